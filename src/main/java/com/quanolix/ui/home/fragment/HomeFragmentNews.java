/*
 * Builds a home-screen fragment whose scrolling list is assembled from server-configured modules.
 * Each module row, such as a banner carousel, icon grids, image blocks, a tabbed goods grid, a
 * horizontal goods strip or an entrance grid, picks its own layout and nested adapter. A refresh
 * fetches the module list and the hot search keyword, and once the modules arrive it fetches the
 * user's skin images, which resize and repaint the header and row backgrounds. The tabbed goods
 * row pages its goods through getMenuList, and scroll listeners pass scrolling between the outer
 * list and the inner grid while two tab strips stay in step. The AMap location, or a store picked
 * from a fallback list, is matched against store delivery polygons to choose the business id that
 * requests send; outside every open store the content is hidden and a store list is shown instead.
 */
package com.quanolix.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.HomeMenuListBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.bean.SearcHotBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.common.view.MyHomeParentLayoutManager;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.LocationActivity;
import com.quanolix.location.LocationNewActivity;
import com.quanolix.order.PayActivity;
import com.quanolix.pojo.Coupon;
import com.quanolix.pojo.CouponHomeBean;
import com.quanolix.pojo.HomeDermaBean;
import com.quanolix.pojo.HomeDermaItemBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.KeyWord;
import com.quanolix.ui.adapter.base.OnRecyclerScrollListener;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.CustomGestureDetector;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.home.HomeWebviewActivity;
import com.quanolix.ui.home.bean.HomeAllBean;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import org.greenrobot.eventbus.EventBus;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.util.TimeUtil;
import common.view.GlideImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe:新版首页
 */
public class HomeFragmentNews extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseFragment.OnHotelChangedListener {


    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreateView, so they are
     * null until that call has run.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Sticky copy of the goods tabs, shown above the list only while the tabbed goods row is at
     * the top; its tabs are added in the same order as those of tl_tab, so positions match.
     */
    @BindView(R.id.tl_tab_two)
    TabLayout tlTab;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fr_menu)
    FrameLayout menuLayout;
    @BindView(R.id.fr_task)
    LinearLayout frTask;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_home_layout)
    RelativeLayout rlHomeLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.shopping_number)
    TextView shopping_number;
    @BindView(R.id.view_search)
    TextView view_search;
    /**
     * Container for the out-of-range view; showErrorLayout makes it visible and isLocation hides
     * it again when an open store is matched.
     */
    @BindView(R.id.fr_layout_empty)
    FrameLayout fr_layout_empty;
    /**
     * Outer adapter for the module rows, created by getAdapter; its rows are replaced as a whole
     * on each successful home fetch.
     */
    private RcyCommonAdapter adapter;
    private RcyCommonAdapter dermaAdapter;
    /**
     * Module rows from the last home response; cleared in onRefresh and again before the response
     * is copied in, then handed to adapter.refresh.
     */
    List<HomeAllBean.ListBean> homeAllBeans = new ArrayList<>();
    /**
     * Goods shown in the tabbed grid. They are seeded from the first tab's goodMaps when the row
     * binds, replaced on a tab refresh and appended to for each later page.
     */
    List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList = new ArrayList<>();
    /**
     * Goods for the horizontal strip, rebuilt from the first config entry each time that row
     * binds.
     */
    List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> hengGoodsList = new ArrayList<>();
    /**
     * Skin images parsed from a skin's detailImgUrl JSON. Indices 0 to 3 are read as top bar,
     * banner, yilan image and menu background, so a skin used here needs at least four entries.
     */
    List<HomeDermaItemBean> list;
    /**
     * Entrance entries, rebuilt each time the entrance row binds.
     */
    List<HomeAllBean.ListBean.HomeConfigDateListBean> yetaiList = new ArrayList<>();
    /**
     * Full image URLs for the carousel, cleared and refilled each time a banner row binds.
     */
    List<String> scroll = new ArrayList<>();
    /**
     * Names of the goods tabs; when it is non-empty on rebind, old tabs exist and are removed from
     * both strips first.
     */
    List<String> sMenu = new ArrayList<>();
    /**
     * Index of the selected goods tab. Both tab strips and the menuId lookup share it, and it
     * starts at the first tab.
     */
    private int tabCheckFlag = 0;
    /**
     * Version sent with the home request; it starts at 0 and takes the version from each
     * successful response.
     */
    private long versionData = 0;
    /**
     * Goods page number: reset to 1 on refresh, increased before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Stops overlapping load-more requests from the two scroll listeners; set before the request
     * and cleared in both callbacks.
     */
    private boolean isLoadingMore = false;
    /**
     * configDataId of the selected tab, sent to the goods endpoint; empty until a tab is selected
     * or clicked.
     */
    private String menuId = "";
    /**
     * The tabbed goods module as last bound, kept so a tab position can be mapped to its
     * configDataId.
     */
    HomeAllBean.ListBean homeMenuBean;
    /**
     * Last goods-page response. Both load-more paths read its hasNextPage flag, so no further page
     * is asked for until a first getMenuList call has succeeded.
     */
    CommonJson<HomeMenuListBean> homeMenuListBeanCommonJson;
    private int topHeight = 0;
    /**
     * Store channels with delivery polygons, built in isLocation and reused by errLocation for the
     * fallback store list.
     */
    ChannelJson channelJson;

    /**
     * Host activity, used to refresh the cart count; null-checked before each use.
     */
    HomeActivity mHomeActivity;
    @BindView(R.id.shopping)
    View shopping;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    @BindView(R.id.srl_work_list)
    SwipeRefreshLayout srlWorkList;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    /**
     * Outer list manager. Scrolling is switched off when the goods grid takes over and back on
     * when the grid returns to its first item.
     */
    private MyHomeParentLayoutManager llManager;
    /**
     * Skin list inside the skin popup, replaced each time changeDerma inflates a new popup.
     */
    RecyclerView rv_derma;
    /**
     * Menu popup, rebuilt by initPopupWindowViewMenu on every menu click.
     */
    PopupWindow popupwindow;
    PopupWindow dermaPopupwindow;
    /**
     * Current out-of-range view inside fr_layout_empty, kept so errLocation can remove it before
     * adding a new one.
     */
    View inflateErr;


    /**
     * Row views captured while rows bind, so that skin images can later resize and repaint them.
     * Each stays null until a row of its type has been bound, and the last bound row wins.
     */
    ImageView iv_banner;
    ImageView iv_bg;
    ImageView iv_menu_bg;

    /**
     * Banner container, resized by getUserDerma to the skin banner's ratio.
     */
    RelativeLayout rl_banner_layout;
    /**
     * Tab strip inside the goods row; set when that row binds and null before.
     */
    TabLayout tl_tab;
    /**
     * Goods grid inside the goods row; it also reports left and right swipes to a listener.
     */
    CustomGestureDetector rv_menu_layout;
    /**
     * Divider in the goods row, shown while the grid owns scrolling and hidden when the outer list
     * takes it back.
     */
    TextView line;


    private RcyCommonAdapter menuAdapter;
    private RcyCommonAdapter menuGoodsAdapter;

    private RcyCommonAdapter lianglanAdapter;
    private RcyCommonAdapter entranceAdapter;
    private RcyCommonAdapter hengGoodsAdapter;
    /**
     * Service choice from the add-to-cart dialog; set only between the dialog's confirm and the
     * addShopping call that follows it.
     */
    private String goodServiceInfo = null;
    /**
     * Quantity sent by addShopping; the dialog path overwrites it and addShopping resets it to one
     * after building the request.
     */
    private String goodsCount  = "1";



    public static HomeFragmentNews newInstance() {
        return new HomeFragmentNews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        ButterKnife.bind(this, view);
        // Marks the view as new, so the first getdata call, whether from onResume or
        // setUserVisibleHint, starts exactly one refresh.
        init = true;
        mHomeActivity = (HomeActivity) getActivity();

        // With no address yet, the retry text is shown and a one-shot location request starts; its
        // result calls setAddress and isLocation again.
        if (TextUtils.isEmpty(Config.address)) {
            Config.address = "定位失败,点击重试";
            location();
        }
        // initData must run before isLocation, because isLocation can call onRefresh, whose
        // results are put into the adapter set up there.
        initData();
        isLocation();
        setAddress(Config.address);
        // Only when a non-empty mob value is stored are the cart count refreshed and the available
        // coupons queried.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            if (mHomeActivity != null) {
                mHomeActivity.getShopping();
            }
            queryCoupon();
        }
        fullScreen(getActivity());

        return view;
    }


    private boolean init;

    @SuppressLint("ResourceAsColor")
    private void initData() {
        setLayoutPadding();
        srlWorkList.setOnRefreshListener(this);
        srlWorkList.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        // Clears any spinner. The first load comes from getdata, not from the swipe layout.
        srlWorkList.setRefreshing(false);

        llManager = new MyHomeParentLayoutManager(getActivity());
        rvWorkList.setLayoutManager(llManager);
        adapter = getAdapter();
        rvWorkList.setAdapter(adapter);
        // Load more for the outer list. When the base listener asks for more, the next goods page
        // is fetched only if the last page response says more exist; otherwise the spinner is
        // cleared.
        rvWorkList.addOnScrollListener(new OnRecyclerScrollListener(adapter, srlWorkList, llManager) {

            @Override
            public void loadMore() {
                if (homeMenuListBeanCommonJson != null) {
                    if (homeMenuListBeanCommonJson.data != null) {
                        if (homeMenuListBeanCommonJson.data.isHasNextPage()) {
                            getMenuList(false);
                        } else {
                            srlWorkList.setRefreshing(false);
                        }
                    }
                }
            }
        });

        // Moves the sticky tabs and scroll ownership as the list moves. The goods row sits in the
        // outer list, but its grid scrolls by itself.
        rvWorkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Measures the last laid-out child of the outer list. A top under 100 px shows the
                // sticky tlTab with the current tab reselected and hides tl_tab; otherwise the
                // reverse. For example, a top of 80 px shows the sticky strip.
                View view = ((LinearLayoutManager) rvWorkList.getLayoutManager()).getChildAt(rvWorkList.getLayoutManager().getChildCount() - 1);
                if (view != null && view.getTop() < 100) {
                    tlTab.setVisibility(View.VISIBLE);
                    if (tlTab.getTabAt(tabCheckFlag) != null) {
                        tlTab.getTabAt(tabCheckFlag).select();

                    }
                    if (tl_tab != null) {
                        tl_tab.setVisibility(View.GONE);
                    }

                } else {
                    tlTab.setVisibility(View.GONE);
                    if (tl_tab != null) {
                        tl_tab.setVisibility(View.VISIBLE);
                    }

                }


                // Scrolling down with that child near the top turns off outer scrolling and swipe
                // refresh, so the grid gets the gesture. Scrolling up with it below 100 px turns
                // swipe refresh back on; the grid's listener restores outer scrolling.
                if (view != null) {
                    if (view.getTop() < 100 && dy > 0) {
                        llManager.setScrollEnabled(false);
                        srlWorkList.setEnabled(false);
                        if (line != null) {
                            line.setVisibility(View.VISIBLE);
                        }
                    } else if (dy < 0 && view.getTop() > 100) {
                        srlWorkList.setEnabled(true);
                        if (line != null) {
                            line.setVisibility(View.GONE);
                        }

                    }

                }

            }
        });
        // Selecting a sticky tab mirrors the choice onto tl_tab, looks up that tab's configDataId
        // and reloads page 1 behind a progress dialog.
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabCheckFlag = tab.getPosition();
                // tlTab only has tabs once the goods row has bound, and tl_tab is created at that
                // same time, so it exists here.
                tl_tab.getTabAt(tabCheckFlag).select();
                if (homeMenuBean != null) {
                    menuId = homeMenuBean.getHomeConfigDateList().get(tabCheckFlag).getConfigDataId();
                }
                showProgressDialog();
                getMenuList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    /**
     * Heights are read in a one-shot global layout listener, because views report zero height
     * before layout. Each listener removes itself first, so the status bar height is added once
     * and not on every later pass. For example, a 150 px bar with a 72 px status bar becomes 222
     * px.
     */
    public void setLayoutPadding() {
        rlTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                rlTask.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                rlTask.getHeight();
                ViewGroup.LayoutParams params = rlTask.getLayoutParams();
                params.height = rlTask.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                rlTask.setLayoutParams(params);
            }
        });

        ivBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                ivBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivBar.getHeight();
                ViewGroup.LayoutParams params = ivBar.getLayoutParams();
                params.height = ivBar.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                ivBar.setLayoutParams(params);
            }
        });

    }

    /**
     * The pager calls this as visibility changes. A visible fragment runs getdata, which loads
     * only once, and checks coupons each time it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getdata();
            queryCoupon();
        }
    }

    /**
     * Covers a fragment that is already visible when it resumes, so the first refresh does not
     * depend on the order of pager callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            getdata();
        }
    }

    /**
     * Consumes the init flag, so only the first caller after view creation starts onRefresh; later
     * calls do nothing until the view is created again.
     */
    private void getdata() {
        if (init) {
            init = false;
            onRefresh();
        }

    }

    /**
     * Multi-type adapter for the outer list. getmLayoutId picks a layout from the row's type
     * string, and convert runs the matching branch, building a nested adapter for that row.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<HomeAllBean.ListBean>(getActivity(), new ArrayList<>(), false, rvWorkList) {
            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean homeAllBean) {
                String type = homeAllBean.getType();
                // Banner row: the URL list is rebuilt, the banner is sized to the first image's
                // ratio, and clicks are routed by the clicked entry's type.
                if ("lunbo".equals(type)) {//轮播
                    if (scroll.size() != 0) {
                        scroll.clear();
                    }
                    if (homeAllBean == null) return;
                    if (homeAllBean.getHomeConfigDateList().size() == 0) return;
                    // Each stored image path gets the image host prefix; the carousel loads the
                    // resulting URLs through GlideImageLoader.
                    for (int i = 0; i < homeAllBean.getHomeConfigDateList().size(); i++) {
                        scroll.add("https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(i).getUrl());
                    }

                    Banner banner = (Banner) holder.getView(R.id.banner);
                    iv_banner = (ImageView) holder.getView(R.id.iv_banner);
                    ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                    // The banner spans the screen width at the first image's aspect ratio. A 1080
                    // px screen and a 750×400 image give 1080 * 400 / 750 = 576 px. Integer
                    // division drops the remainder, and imgWide must not be zero.
                    layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) * homeAllBean.getHomeConfigDateList().get(0).getImgHigh() / homeAllBean.getHomeConfigDateList().get(0).getImgWide();
                    banner.setLayoutParams(layoutParams);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(scroll);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置轮播图片间的动画效果
                    banner.setBannerAnimation(Transformer.Accordion);

                    //banner设置方法全部调用完毕时最后调用
                    banner.start();

                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (homeAllBean.getHomeConfigDateList().size() == 0) return;
                            // The click position is used as one-based, so position - 1 indexes the
                            // config list. classify opens the product list, good opens the product
                            // page and activity opens the activity page; other types do nothing.
                            String type = homeAllBean.getHomeConfigDateList().get(position - 1).getType();
                            if (TextUtils.isEmpty(type)) return;
                            if ("classify".equals(type)) {
                                startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeAllBean.getHomeConfigDateList().get(position - 1).getName()).putExtra("bigPosition", homeAllBean.getHomeConfigDateList().get(position - 1).getDataValue()));
                            } else if ("good".equals(type)) {
                                List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeAllBean.getHomeConfigDateList().get(position - 1).getDataValue()));
                            } else if ("activity".equals(type)) {
                                startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeAllBean.getHomeConfigDateList().get(position - 1).getDataValue()));
                            }
                        }
                    });

                    // Kept for getUserDerma, which resizes it to the skin banner's ratio.
                    rl_banner_layout = (RelativeLayout) holder.getView(R.id.rl_banner_layout);
                } else if ("wulan".equals(type)) {//5个
                    // Five-column icon grid. The silan branch below differs only in having four
                    // columns, and both share one item layout.
                    RecyclerView rl_menu_layout = (RecyclerView) holder.getView(R.id.rv_menu_layout);
                    // Captured so a skin's menu background can later be sized and loaded into it.
                    iv_menu_bg = (ImageView) holder.getView(R.id.iv_menu_bg);
                    rl_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                    menuAdapter = getMenuAdapter(rl_menu_layout);
                    rl_menu_layout.setAdapter(menuAdapter);
                    menuAdapter.refresh(homeAllBean.getHomeConfigDateList());


                } else if ("silan".equals(type)) { //4个
                    RecyclerView rl_menu_layout = (RecyclerView) holder.getView(R.id.rv_menu_layout);
                    iv_menu_bg = (ImageView) holder.getView(R.id.iv_menu_bg);
                    rl_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    menuAdapter = getMenuAdapter(rl_menu_layout);
                    rl_menu_layout.setAdapter(menuAdapter);
                    menuAdapter.refresh(homeAllBean.getHomeConfigDateList());
                } else if ("yida".equals(type)) {
                    // One large image on the left and two small ones on the right. A null or empty
                    // list hides the block and returns before any click listener is set.
                    LinearLayout rl_right_repeat_menu_layout = (LinearLayout) holder.getView(R.id.new_banner);
                    ImageView new_banner_left_bg_iv = (ImageView) holder.getView(R.id.new_banner_left);
                    ImageView right_top_two_menu_iv = (ImageView) holder.getView(R.id.new_banner_top);
                    ImageView right_bottom_two_menu_iv = (ImageView) holder.getView(R.id.new_banner_bot);

                    if (homeAllBean.getHomeConfigDateList() == null || homeAllBean.getHomeConfigDateList().size() == 0) {
                        rl_right_repeat_menu_layout.setVisibility(View.GONE);
                        return;
                    } else {
                        rl_right_repeat_menu_layout.setVisibility(View.VISIBLE);
                    }

                    // Images are loaded only for lists of one, two or three entries, filling left,
                    // top right and bottom right in list order.
                    if (homeAllBean.getHomeConfigDateList().size() == 1) {
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(0).getUrl(), new_banner_left_bg_iv, 0);
                    } else if (homeAllBean.getHomeConfigDateList().size() == 2) {
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(0).getUrl(), new_banner_left_bg_iv, 0);
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(1).getUrl(), right_top_two_menu_iv, 0);
                    } else if (homeAllBean.getHomeConfigDateList().size() == 3) {
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(0).getUrl(), new_banner_left_bg_iv, 0);
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(1).getUrl(), right_top_two_menu_iv, 0);
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeAllBean.getHomeConfigDateList().get(2).getUrl(), right_bottom_two_menu_iv, 0);
                    }


                    // Each slot reads its entry when clicked and routes by type as the banner
                    // does; when the list holds no entry the toast says there is no such activity.
                    new_banner_left_bg_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeAllBean.getHomeConfigDateList().size() > 0 & homeAllBean.getHomeConfigDateList() != null) {
                                if ("classify".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeAllBean.getHomeConfigDateList().get(0).getName()).putExtra("bigPosition", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("good".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                }
                            } else {
                                ToastUtils.showShort("暂无此活动");
                            }
                        }
                    });

                    // The top-right slot needs at least two entries and uses the second.
                    right_top_two_menu_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeAllBean.getHomeConfigDateList() == null || homeAllBean.getHomeConfigDateList().size() <= 0) {
                                ToastUtils.showShort("暂无此活动");
                                return;
                            }
                            if (homeAllBean.getHomeConfigDateList().size() >= 2) {
                                if ("classify".equals(homeAllBean.getHomeConfigDateList().get(1).getType())) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeAllBean.getHomeConfigDateList().get(1).getName()).putExtra("bigPosition", homeAllBean.getHomeConfigDateList().get(1).getDataValue()));
                                } else if ("good".equals(homeAllBean.getHomeConfigDateList().get(1).getType())) {
                                    List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeAllBean.getHomeConfigDateList().get(1).getDataValue()));
                                } else if ("activity".equals(homeAllBean.getHomeConfigDateList().get(1).getType())) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeAllBean.getHomeConfigDateList().get(1).getDataValue()));
                                }
                            } else {
                                ToastUtils.showShort("暂无此活动");
                            }
                        }
                    });


                    // The bottom-right slot acts only when the list holds exactly three entries
                    // and uses the third; other sizes show the toast.
                    right_bottom_two_menu_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeAllBean.getHomeConfigDateList() == null || homeAllBean.getHomeConfigDateList().size() <= 0) {
                                ToastUtils.showShort("暂无此活动");
                                return;
                            }
                            if (homeAllBean.getHomeConfigDateList().size() == 3) {
                                HomeAllBean.ListBean.HomeConfigDateListBean homeConfigDateListBean = homeAllBean.getHomeConfigDateList().get(2);
                                if (homeConfigDateListBean != null) {
                                    if ("classify".equals(homeConfigDateListBean.getType())) {
                                        startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeConfigDateListBean.getName()).putExtra("bigPosition", homeConfigDateListBean.getDataValue()));
                                    } else if ("good".equals(homeConfigDateListBean.getType())) {
                                        List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                        startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeConfigDateListBean.getDataValue()));
                                    } else if ("activity".equals(homeConfigDateListBean.getType())) {
                                        startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeConfigDateListBean.getDataValue()));
                                    }
                                }
                            }else {
                                ToastUtils.showShort("暂无此活动");
                            }
                        }
                    });
                } else if ("lianglan".equals(type)) {//两栏

                    // Two-column image grid; item heights come from each image's ratio in
                    // getLianglanAdapter.
                    RecyclerView rl_two_menu_layout = (RecyclerView) holder.getView(R.id.rv_menu_layout);

                    rl_two_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    lianglanAdapter = getLianglanAdapter(rl_two_menu_layout);
                    rl_two_menu_layout.setAdapter(lianglanAdapter);

                    lianglanAdapter.refresh(homeAllBean.getHomeConfigDateList());
                } else if ("home_menu".equals(type)) {//flatab商品列表


                    // Captures the inner tab strip, goods grid and divider that the scroll
                    // handoff, tab sync and getMenuList use later.
                    tl_tab = (TabLayout) holder.getView(R.id.tl_tab);
                    rv_menu_layout = (CustomGestureDetector) holder.getView(R.id.rv_menu_layout);
                    line = (TextView) holder.getView(R.id.home_good_gap);

                    // On rebind, old tabs are removed from both strips, so the new names are not
                    // added a second time.
                    if (sMenu.size() != 0) {
                        sMenu.clear();

                        tl_tab.removeAllTabs();
                        tlTab.removeAllTabs();
                    }
                    if (homeAllBean.getHomeConfigDateList() == null)
                        return;
                    if (homeAllBean.getHomeConfigDateList().size() == 0)
                        return;
                    // Stored only for a non-empty list, so tab positions always map to a config
                    // entry.
                    homeMenuBean = homeAllBean;

                    // Adds every tab to both strips in the same order, so a position in one strip
                    // names the same entry in the other.
                    for (int i = 0; i < homeAllBean.getHomeConfigDateList().size(); i++) {
                        sMenu.add(homeAllBean.getHomeConfigDateList().get(i).getName());
                        tl_tab.addTab(tl_tab.newTab().setText(homeAllBean.getHomeConfigDateList().get(i).getName()));
                        tlTab.addTab(tlTab.newTab().setText(homeAllBean.getHomeConfigDateList().get(i).getName()));
                    }
                    if (goodsList.size() != 0) {
                        goodsList.clear();
                    }

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    rv_menu_layout.setLayoutManager(gridLayoutManager);
                    menuGoodsAdapter = getMenuGoodsAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(menuGoodsAdapter);

                    //添加监听滑动事件
                    rv_menu_layout.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The grid's own scroll listener: it hands scrolling back to the outer
                            // list at the top and loads more near the end.
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                            // 获取最后一个完全显示的ItemPosition
                            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                            // 总数量
                            int itemCount = layoutManager.getItemCount();


                            // Scrolling up while the grid's first item is fully visible gives
                            // scrolling back to the outer list, undoing the lock set by the outer
                            // listener.
                            if (dy < 0 && firstCompletelyVisibleItemPosition == 0) {
                                //上滑动

                                llManager.setScrollEnabled(true);

                                rv_menu_layout.setFocusableInTouchMode(false);
                            }


                            // Fires when exactly three items remain after the last fully visible
                            // one. With 20 items and index 17 last visible, 20 - 17 = 3 triggers a
                            // fetch. The same hasNextPage check as the outer listener applies.
                            if (dy > 0 && itemCount - lastVisibleItem == 3) {
                                if (homeMenuListBeanCommonJson != null) {
                                    if (homeMenuListBeanCommonJson.data != null) {
                                        if (homeMenuListBeanCommonJson.data.isHasNextPage()) {
                                            getMenuList(false);
                                        } else {
                                            srlWorkList.setRefreshing(false);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    // Horizontal swipes on the grid move the selection one tab right or left on
                    // both strips. Selecting on tlTab then reloads through its listener.
                    rv_menu_layout.setOnPagerScolledListener(new CustomGestureDetector.onPagerScolledListener() {
                        @Override
                        public void onLeftScolled() {
                            ToastUtils.showShort("左滑...");
                            int selectedTabPosition = tl_tab.getSelectedTabPosition();
                            int tabCount = tl_tab.getTabCount();
                            // Moves right only while a tab after the current one exists. With four
                            // tabs and tab 3 selected, nothing happens.
                            if (selectedTabPosition >= 0 && selectedTabPosition < tabCount - 1) {
                                tl_tab.getTabAt(selectedTabPosition + 1).select();
                                tlTab.getTabAt(selectedTabPosition + 1).select();
                            }


                        }

                        @Override
                        public void onRightScolled() {
                            ToastUtils.showShort("右滑...");
                            if (tl_tab != null) {
                                int selectedTabPosition = tl_tab.getSelectedTabPosition();
                                if (selectedTabPosition > 0) {
                                    tl_tab.getTabAt(selectedTabPosition - 1).select();
                                    tlTab.getTabAt(selectedTabPosition - 1).select();
                                }
                            }
                        }
                    });
                    if (homeAllBean.getHomeConfigDateList() == null)
                        return;
                    if (homeAllBean.getHomeConfigDateList().size() == 0)
                        return;
                    // The first tab's goods come from the module data. Other tabs are loaded from
                    // the server by getMenuList.
                    goodsList.addAll(homeAllBean.getHomeConfigDateList().get(0).getGoodMaps());
                    menuGoodsAdapter.refresh(goodsList);


                    // Reads the private mView field of TabLayout.Tab by reflection to put a click
                    // listener on each tab view, with the tab index as its tag. A click sets
                    // tabCheckFlag and menuId from that index and reloads page 1. A field that
                    // cannot be read is printed and skipped; a null tab or view ends the loop.
                    for (int i = 0; i < tl_tab.getTabCount(); i++) {
                        TabLayout.Tab tab = tl_tab.getTabAt(i);
                        if (tab == null) return;
                        Class<?> clazz = tab.getClass();
                        try {
                            Field tabView = clazz.getDeclaredField("mView");
                            tabView.setAccessible(true);
                            final View view = (View) tabView.get(tab);
                            if (view == null) return;
                            view.setTag(i);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int clickedFlag = (int) view.getTag();
                                    tabCheckFlag = clickedFlag;
                                    menuId = homeAllBean.getHomeConfigDateList().get(clickedFlag).getConfigDataId();
                                    getMenuList(true);

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if ("good_lunbo".equals(type)) {//横向滑动商品
                    // Horizontal goods strip showing the first config entry's goods.
                    RecyclerView rl_heng_menu_layout = (RecyclerView) holder.getView(R.id.rv_menu_layout);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rl_heng_menu_layout.setLayoutManager(linearLayoutManager);
                    hengGoodsAdapter = gethengAdapter(rl_heng_menu_layout);
                    rl_heng_menu_layout.setAdapter(hengGoodsAdapter);

                    if (hengGoodsList.size() != 0) {
                        hengGoodsList.clear();
                    }
                    if (homeAllBean.getHomeConfigDateList() == null)
                        return;
                    if (homeAllBean.getHomeConfigDateList().size() == 0)
                        return;
                    hengGoodsList.addAll(homeAllBean.getHomeConfigDateList().get(0).getGoodMaps());
                    hengGoodsAdapter.refresh(hengGoodsList);
                } else if ("entrance".equals(type)) {

                    // Four-column entrance grid; every config entry becomes one cell.
                    RecyclerView rl_heng_yetai_layout = (RecyclerView) holder.getView(R.id.rv_menu_layout);
                    rl_heng_yetai_layout.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    entranceAdapter = getentranceAdapter(rl_heng_yetai_layout);
                    rl_heng_yetai_layout.setAdapter(entranceAdapter);


                    if (yetaiList.size() != 0) {
                        yetaiList.clear();

                    }
                    if (homeAllBean.getHomeConfigDateList() == null)
                        return;
                    if (homeAllBean.getHomeConfigDateList().size() == 0)
                        return;
                    yetaiList.addAll(homeAllBean.getHomeConfigDateList());
                    entranceAdapter.refresh(yetaiList);
                } else if ("yilan100".equals(type)) {

                    // A single image sized to full width at its ratio, with a name below. The
                    // whole layout routes clicks by the first entry's type.
                    final ImageView iv_yilan = (ImageView) holder.getView(R.id.iv_yilan);
                    TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
                    LinearLayout ll_yilan_layout = (LinearLayout) holder.getView(R.id.ll_yilan_layout);
                    if (homeAllBean.getHomeConfigDateList().size() != 0) {
                        HomeAllBean.ListBean.HomeConfigDateListBean homeConfigDateListBean = homeAllBean.getHomeConfigDateList().get(0);
                        getImgHeight(iv_yilan, homeConfigDateListBean.getImgHigh(), homeConfigDateListBean.getImgWide());
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeConfigDateListBean.getUrl(), iv_yilan, 0);
                        tv_goods_name.setText(homeAllBean.getHomeConfigDateList().get(0).getName());
                    }


                    ll_yilan_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeAllBean.getHomeConfigDateList().size() != 0) {
                                if ("classify".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeAllBean.getHomeConfigDateList().get(0).getName()).putExtra("bigPosition", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("good".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                }
                            }

                        }
                    });

                } else if ("yilan".equals(type)) {//易兰


                    // Only the click is bound here. getUserDerma sizes the image and loads it from
                    // the skin's third entry.
                    iv_bg = (ImageView) holder.getView(R.id.iv_bg);

                    iv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeAllBean.getHomeConfigDateList().size() != 0) {
                                if ("classify".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", homeAllBean.getHomeConfigDateList().get(0).getName()).putExtra("bigPosition", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("good".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(homeAllBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", homeAllBean.getHomeConfigDateList().get(0).getDataValue()));
                                }
                            }

                        }
                    });
                }


            }

            // Any type not listed, including yilan, falls to the last layout. convert binds only
            // the listed types, so another unknown type gets that layout with nothing bound.
            @Override
            public int getmLayoutId(int position) {
                String type = mDatas.get(position).getType();

                if ("lunbo".equals(type)) {//轮播
                    return R.layout.item_view_home_banner;
                } else if ("wulan".equals(type)) {//五栏
                    return R.layout.item_view_home_five;
                } else if ("silan".equals(type)) {//四栏
                    return R.layout.item_view_home_five;
                } else if ("yida".equals(type)) {//一大二小
                    return R.layout.item_view_home_one_big_two_samll;
                } else if ("lianglan".equals(type)) {//两栏
                    return R.layout.item_view_home_lianglan;
                } else if ("home_menu".equals(type)) {//flatab商品列表
                    return R.layout.item_view_home_menu;
                } else if ("good_lunbo".equals(type)) {//横向滑动商品
                    return R.layout.item_view_home_lunbo;
                } else if ("entrance".equals(type)) {
                    return R.layout.item_view_home_yetai;
                } else if ("yilan100".equals(type)) {
                    return R.layout.item_view_home_yilan;
                } else {//易兰
                    return R.layout.item_view_home_yilan_two;
                }
            }
        };
    }


    /**
     * Icon grid adapter for five- and four-column rows. Each cell shows a name and a rounded
     * image, and a click routes by entry type to the product list, product page or activity page.
     */
    private RcyCommonAdapter getMenuAdapter(RecyclerView rl_recycle_six_menu_layout) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, rl_recycle_six_menu_layout) {
            @Override
            public void convert(RcyViewHolder holder, HomeAllBean.ListBean.HomeConfigDateListBean hengGoodMapsListBean) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                tv_title.setText(hengGoodMapsListBean.getName());
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + hengGoodMapsListBean.getUrl(), iv_avatar, 0);
            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_home_gr_nav;
            }

            @Override
            public void onItemClickListener(int position) {
                String type = mDatas.get(position).getType();
                if ("classify".equals(type)) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", mDatas.get(position).getName()).putExtra("bigPosition", mDatas.get(position).getDataValue()));
                } else if ("good".equals(type)) {
                    List<Images> list = JsonUtils.getListFromJSON(Images.class, "");
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) list).putExtra("commoDityId", mDatas.get(position).getDataValue()));
                } else if ("activity".equals(type)) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", mDatas.get(position).getDataValue()));
                }
            }
        };
    }

    /**
     * @describe:菜单商品
     */
    private RcyCommonAdapter getMenuGoodsAdapter(RecyclerView rl_menu_layout) {
        // Goods grid adapter: the description shows only when non-empty, a label appears as an
        // image or as text, and the first SKU supplies stock and price.
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean>(getActivity(), new ArrayList<>(), false, rl_menu_layout) {
            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean item) {
                TextView title = (TextView) holder.getView(R.id.title);
                TextView price = (TextView) holder.getView(R.id.price);
                TextView tvRemark = (TextView) holder.getView(R.id.tv_Remark);
                ImageView thumImageUrl = (ImageView) holder.getView(R.id.iv_avatar);
                final ImageView shopping = (ImageView) holder.getView(R.id.shopping);
                TextView inventory = (TextView) holder.getView(R.id.inventory);
                ImageView imgRemark = (ImageView) holder.getView(R.id.img_remark);
                TextView tv_desc = (TextView) holder.getView(R.id.item_home_two_menu_new_desc);
                String desc = item.getGoodDescribe();
                if (!TextUtils.isEmpty(desc)) {
                    tv_desc.setVisibility(View.VISIBLE);
                    tv_desc.setText(desc);
                } else {
                    tv_desc.setVisibility(View.GONE);
                }
                //商品标签
                String labelFlag = item.getLabelFlag();
                // An img label shows its image when a path is set, and a text label shows its text
                // or hides the view when empty; with no flag neither label view is changed.
                if (!TextUtils.isEmpty(labelFlag)) {
                    String labelText = item.getLabelText();
                    if (labelFlag.equals("img")) {
                        String labelImg  = item.getLabelImg();
                        if (!TextUtils.isEmpty(labelImg)) {
                            imgRemark.setVisibility(View.VISIBLE);
                            BaoyImageLoader.getInstance().displayImage(mContext, "https://shop-images.example/" + labelImg, imgRemark);
                        } else {
                            imgRemark.setVisibility(View.GONE);
                        }
                    } else if (labelFlag.equals("text")) {
                        tvRemark.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(labelText)) {
                            tvRemark.setText(labelText);
                        } else {
                            tvRemark.setVisibility(View.GONE);

                        }
                    }
                }
                BaoyImageLoader.getInstance().displayImage(mContext, "https://shop-images.example/" + item.getThumImageUrl(), thumImageUrl);
                // 商品名称
                title.setText(item.getGoodTitle());

                // Stock and price come from the first SKU only. Stock above zero hides the
                // sold-out mark, and the price is HTML with the amount in red, then a slash, the
                // spec unit and the spec.
                if (item.getShopGoodsSkuList().size() != 0) {
                    // 可用库存不大于0 为已售完
                    if (item.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                        inventory.setVisibility(View.INVISIBLE);
                    } else {
                        inventory.setVisibility(View.VISIBLE);
                        inventory.setText("已售完");
                    }
                    price.setText(Html.fromHtml("<font color='#e96650'>￥" + Utils.getMoney("" + item.getShopGoodsSkuList().get(0).getTerminalPrice()) + "</font>/" + item.getSpecUnit() + item.getSpec()));
                }

                shopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A true result from Utils.isLogin ends the click without adding anything.
                        if (Utils.isLogin(getActivity()))
                            return;
                        // Goods without SKUs cannot be added, because the request needs the first
                        // SKU's id.
                        if (item.getShopGoodsSkuList().size() != 0) {

                            // Goods with service options go through AddShoppingCartDialog first,
                            // which collects a count and service info. Other goods are added at
                            // once with a count of one.
                            List<HomeAllBean.SystemDeploy> systemDeployList = item.getSystemDeployList();
                            if(systemDeployList!=null && systemDeployList.size()>0){
                                // 创建自定义对象
                                AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
                                addShoppingCartBean.setImgPath(item.getThumImageUrl());
                                addShoppingCartBean.setPrice("￥"+Utils.getMoney(item.getShopGoodsSkuList().get(0).getTerminalPrice()));
                                addShoppingCartBean.setStock(item.getGoodTitle()+" ");
                                addShoppingCartBean.setOnLineStock(item.getShopGoodsSkuList().get(0).getOnLineStock());
                                addShoppingCartBean.setUnit(item.getSpec());
                                List<String> serviceList = new ArrayList<>();
                                for(HomeAllBean.SystemDeploy systemDeploy:systemDeployList){
                                    serviceList.add(systemDeploy.getContent());
                                }
                                // The dialog's service title comes from the first deploy entry's
                                // label, while the option list holds the content of every entry.
                                addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
                                addShoppingCartBean.setServiceList(serviceList);
                                final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), addShoppingCartBean);
                                dialog.createDialog();
                                dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                                    @Override
                                    public void onNext(String goodsCount) {
                                        // 加入购物车回调
                                        //添加购物车
                                        goodServiceInfo = dialog.getGoodServiceInfo();
                                        // Both fields must be set before addShopping, which reads
                                        // them while building its request and then resets them.
                                        HomeFragmentNews.this.goodsCount = goodsCount;
                                        addShopping(item.getGoodId(), item.getShopGoodsSkuList().get(0).getGoodSkuId(), shopping);
                                    }
                                });
                            }else {
                                addShopping(item.getGoodId(), item.getShopGoodsSkuList().get(0).getGoodSkuId(), shopping);
                            }
                        }
                    }
                });
            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_home_two_menu_new;
            }

            @Override
            public void onItemClickListener(int position) {
                // A tap on the card opens the product page by goodId; the cart icon has its own
                // listener.
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(position).getGoodId()));
            }
        };
    }

    /**
     * @describe:两栏模式
     */
    private RcyCommonAdapter getLianglanAdapter(RecyclerView recyclerView) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, recyclerView) {

            @Override
            public void convert(RcyViewHolder holder, HomeAllBean.ListBean.HomeConfigDateListBean homeDermaItemBean) {
                ImageView iv_avatar = (ImageView) holder.getView(R.id.new_banner_left);
                ViewGroup.LayoutParams layoutParams = iv_avatar.getLayoutParams();
                // Each cell is half the screen less 30 px wide and keeps its image's ratio. A 1080
                // px screen and a 500×300 image give (540 - 30) * 300 / 500 = 306 px.
                layoutParams.height = (ScreenUtils.getScreenWidth(getActivity()) / 2 - 30) * homeDermaItemBean.getImgHigh() / homeDermaItemBean.getImgWide();
                iv_avatar.setLayoutParams(layoutParams);
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + homeDermaItemBean.getUrl(), iv_avatar, 0);

            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_view_home_two_samll;
            }

            @Override
            public void onItemClickListener(int position) {

                // Routes by type as the other grids do, except that the good branch sends only the
                // product id.
                if ("classify".equals(mDatas.get(position).getType())) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class).putExtra("title", mDatas.get(position).getName()).putExtra("bigPosition", mDatas.get(position).getDataValue()));
                } else if ("good".equals(mDatas.get(position).getType())) {
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(position).getDataValue()));
                } else if ("activity".equals(mDatas.get(position).getType())) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", mDatas.get(position).getDataValue()));
                }
            }
        };
    }


    private RcyCommonAdapter getentranceAdapter(RecyclerView rl_heng_menu_layout) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, rl_heng_menu_layout) {

            @Override
            public void convert(RcyViewHolder holder, HomeAllBean.ListBean.HomeConfigDateListBean homeDermaItemBean) {
                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                // Glide loads the same image as a bitmap only to set the name label's width to the
                // bitmap's pixel width, while Picasso shows it in the icon. The width is applied
                // whenever Glide finishes.
                Glide.with(getActivity()).asBitmap().load("https://shop-images.example/" + homeDermaItemBean.getUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = tv_name.getLayoutParams();
                        layoutParams.width = width;
                        tv_name.setLayoutParams(layoutParams);
                    }
                });
                Picasso.with(mContext).load("https://shop-images.example/" + homeDermaItemBean.getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_avatar);
                tv_name.setText(homeDermaItemBean.getName());
            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_home_yetai;
            }

            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent();
                // An entry with no dataValue opens the common activity with a fixed title;
                // otherwise its dataValue is opened as a web page titled with its name.
                if (StringUtil.isEmpty(mDatas.get(position).getDataValue())) {
                    startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.paradise)));
                } else {
                    intent.putExtra("webName", mDatas.get(position).getName());//标题
                    intent.putExtra("webUrl", mDatas.get(position).getDataValue());
                    intent.setClass(getActivity(), HomeWebviewActivity.class);
                    startActivity(intent);
                }

            }
        };
    }


    /**
     * @describe:横幅模式
     */
    private RcyCommonAdapter gethengAdapter(RecyclerView recyclerView) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean>(getActivity(), new ArrayList<>(), false, recyclerView) {

            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean hengGoodMapsListBean) {
                TextView new_item_good_remark = (TextView) holder.getView(R.id.tv_Remark);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_spec = (TextView) holder.getView(R.id.tv_spec);
                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                final ImageView cart = (ImageView) holder.getView(R.id.cart);

                LinearLayout ll_heng_layout = (LinearLayout) holder.getView(R.id.ll_heng_layout);
                ViewGroup.LayoutParams layoutParams = ll_heng_layout.getLayoutParams();
                // Each item is two fifths of the screen width: 1080 / 5 * 2 = 432 px. The division
                // runs first, so the remainder of the division by 5 is dropped before doubling.
                layoutParams.width = ScreenUtils.getScreenWidth(getActivity()) / 5 * 2;
                ll_heng_layout.setLayoutParams(layoutParams);

                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/" + hengGoodMapsListBean.getThumImageUrl(), iv_avatar, 0);
                tv_title.setText(hengGoodMapsListBean.getGoodTitle());
                if (StringUtil.isEmpty(hengGoodMapsListBean.getRemark())) {
                    new_item_good_remark.setVisibility(View.GONE);
                } else {
                    new_item_good_remark.setVisibility(View.VISIBLE);
                    new_item_good_remark.setText(hengGoodMapsListBean.getRemark());
                }
                // With no SKU the price shows only the currency sign; the spec line is set either
                // way.
                if (hengGoodMapsListBean.getShopGoodsSkuList().size() > 0) {
                    tv_price.setText("￥" + Utils.getMoney(hengGoodMapsListBean.getShopGoodsSkuList().get(0).getTerminalPrice()));
                } else {
                    tv_price.setText("￥");
                }
                tv_spec.setText("/" + hengGoodMapsListBean.getSpecUnit()+hengGoodMapsListBean.getSpec());

                // Adds the first SKU at once, with no service dialog, so the count sent is the
                // default one.
                cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isLogin(getActivity()))
                            return;
                        if (hengGoodMapsListBean.getShopGoodsSkuList().size() == 0) return;
                        addShopping(hengGoodMapsListBean.getGoodId(), hengGoodMapsListBean.getShopGoodsSkuList().get(0).getGoodSkuId(), cart);
                    }
                });
            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_home_gr_nav_pro_new;
            }

            @Override
            public void onItemClickListener(int position) {
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(position).getGoodId()));
            }
        };
    }

    /**
     * @describe:首页模块列表
     */
    private void getHomeData() {
        // Fetches the module list for the current business id and sends the last known version. On
        // code 0 the rows are replaced and the adapter refreshed; any success then stops the
        // spinner and requests the skin.
        String groupCode = Config.getBusinessId(getActivity());
        new HttpClient2.Builder().url(ApiConfig.homeScreenPath)
                .param("groupCode", groupCode)
                .param("version", "" + versionData)
                .bodyType(HomeAllBean.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                CommonJson<HomeAllBean> homeAllBeanJson = (CommonJson<HomeAllBean>) response;
                if (homeAllBeanJson.data != null && homeAllBeanJson.code == 0) {
                    if (homeAllBeans.size() != 0) {
                        homeAllBeans.clear();
                    }
                    // The returned version is stored before the rows, so the next request sends
                    // it.
                    versionData = homeAllBeanJson.data.getVersion();
                    homeAllBeans.addAll(homeAllBeanJson.data.getList());

                    adapter.refresh(homeAllBeans);
                }

                srlWorkList.setRefreshing(false);
                // The skin is fetched after every successful response. Its handler resizes row
                // views captured during binding, so rows bound by now get the skin's sizes.
                getUserDerma();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
                srlWorkList.setRefreshing(false);
                // On failure the rows stay as they were, and only the spinner and progress dialog
                // are cleared.
                showToast(message);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Full reload: clears the rows, shows progress, then requests the modules and the hot
        // keyword independently of each other.
        if (homeAllBeans.size() != 0) {
            homeAllBeans.clear();
        }
        showProgressDialog();
        getHomeData();
        getKeyWord();
    }

    void getMenuList(final boolean isRefresh) {
        // true loads page 1 of the selected tab and replaces the grid; false loads the next page
        // and appends. Only load-more calls are blocked by isLoadingMore, so a refresh can overlap
        // one that is in flight.
        if (isRefresh) {
            page = 1;
        } else {
            if (isLoadingMore) return;
            isLoadingMore = true;
            page++;
        }
        // Each page asks for 20 goods of the tab named by menuId.
        new HttpClient2.Builder().url(ApiConfig.homeGoodsPath)
                .param("configDataId", menuId)
                .param("pageSize", "20")
                .param("pageNum", "" + page)
                .bodyType(HomeMenuListBean.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                if (!isRefresh) {
                    isLoadingMore = false;
                }
                // Stored before the code check, so both load-more paths see the latest hasNextPage
                // flag.
                homeMenuListBeanCommonJson = (CommonJson<HomeMenuListBean>) response;
                if (homeMenuListBeanCommonJson.code == 0) {
                    if (isRefresh) {
                        if (goodsList.size() != 0) {
                            goodsList.clear();
                        }
                    }

                    // A refresh clears the list first, so a tab switch shows only the new tab's
                    // goods; a load more appends to what is there.
                    goodsList.addAll(homeMenuListBeanCommonJson.data.getList());
                    menuGoodsAdapter.refresh(goodsList);

                    if (isRefresh) {
                        // Only a refresh scrolls the grid to its first item, so a new tab starts
                        // from the top.
                        rv_menu_layout.smoothScrollToPosition(0);
                    }


                } else {
                    showToast(homeMenuListBeanCommonJson.msg);
                }
                srlWorkList.setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                // A failed load more lowers the page number again, so the next attempt asks for
                // the same page. If page 3 fails, page goes back to 2 and the retry asks for 3.
                if (!isRefresh) {
                    isLoadingMore = false;
                    page--;
                }
                srlWorkList.setRefreshing(false);
            }
        });

    }


    /**
     * 加入购物车
     */
    void addShopping(String goodId, String skuId, final ImageView imageView) {
        showProgressDialog();

        HttpClient2 addBToken;
        // Service info from the dialog goes with this request only. It is cleared once the request
        // is built, so a later plain add does not send it. goodsCount holds the count set by the
        // dialog for this request and is reset to "1" once the request is built.
        if(!TextUtils.isEmpty(goodServiceInfo)){
            addBToken = new HttpClient2.Builder().url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("goodServiceInfo", goodServiceInfo)
                    .param("count",""+goodsCount)
                    .bodyType(Integer.class).setContext(getActivity()).build();
            goodServiceInfo = null;
        }else {
            addBToken = new HttpClient2.Builder().url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("count", goodsCount)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .bodyType(Integer.class).setContext(getActivity()).build();
        }
        goodsCount = "1";

        // On code 0 the host activity refreshes the cart count and an add event is posted on the
        // default EventBus; any other code shows the server message.
        addBToken.post(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                CommonJson json = (CommonJson) response;
                if (json.code == 0) {
                    if (mHomeActivity != null) {
                        mHomeActivity.getShopping();
                    }
                    EventBus.getDefault().post(new LookCountBean("add"));
                    showToast("添加成功");
                } else {
                    showToast(json.msg);
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs a stored token; an empty token, or a read that throws, skips the request.
     */
    void queryCoupon() {
        String couponUserId = null;
        try {
            couponUserId = SPUtils.getInstance().getString("token", "");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(couponUserId)) return;
        new HttpClient2.Builder().url(ApiConfig.usableCouponListPath).bodyType(CouponHomeBean.class).setList(true).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                CommonJsonList<CouponHomeBean> commonJsonList = (CommonJsonList<CouponHomeBean>) response;
                // Nothing is shown for a missing or empty list. The dialog is built only for a
                // non-empty list with code 0.
                if (commonJsonList.data == null || commonJsonList.data.size() == 0) return;
                if (commonJsonList.code == 0) {
                    final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_card, null);
                    dialog.setContentView(view);
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    // The dialog is the screen width less 120 px: 960 px on a 1080 px screen.
                    lp.width = ScreenInfo.getInstance().getScreenWidth() - 120;
                    dialogWindow.setAttributes(lp);

                    LinearLayout cardLayout = (LinearLayout) view.findViewById(R.id.ll_card);
                    // One card is inflated per coupon, with title, amount, condition, an empty
                    // store line and the validity range, and added to the dialog in list order.
                    for (CouponHomeBean coupon : commonJsonList.data) {
                        String couponType = coupon.getCouponType();
                        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_card, null);
                        ((TextView) itemView.findViewById(R.id.title)).setText(coupon.getCouponTitle());
                        ((TextView) itemView.findViewById(R.id.price)).setText(Utils.getMoney(coupon.getCouponRange()));
                        TextView tvDesc = (TextView) itemView.findViewById(R.id.title_desc);
                        // A reducecount coupon states its condition as an item count; any other
                        // type formats it as an amount of money.
                        if (couponType.equals("reducecount")) {
                            tvDesc.setText("满" + coupon.getUseCondition()+"件可用");
                        } else {
                            tvDesc.setText("满" + Utils.getMoney(coupon.getUseCondition())+"元可用");
                        }
                        ((TextView) itemView.findViewById(R.id.title_store)).setText("");
                        ((TextView) itemView.findViewById(R.id.title_date)).setText("有效期:" + TimeUtil.stampToDate(coupon.getTimeStart()) + " - " + TimeUtil.stampToDate(coupon.getTimeEnd()));
                        cardLayout.addView(itemView);
                    }
                    view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();

                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });
    }

    /**
     * Last server message from the coupon-claim or skin calls; pullDownCoupon's toast reads it
     * when the posted task runs.
     */
    String mes = "";

    /**
     * Claims the given coupon ids and shows the server message either way. The toast is posted
     * through a Handler on the current thread's looper, so it runs after this callback returns.
     */
    void pullDownCoupon(String couponId) {
        showProgressDialog();
        new HttpClient2.Builder().url(ApiConfig.collarCouponPath).param("couponIds", couponId).bodyType(Coupon.class).setList(true).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                CommonJsonList<Coupon> couponJsonList = (CommonJsonList<Coupon>) response;
                if (couponJsonList.data != null && couponJsonList.code == 0) {

                    mes = couponJsonList.msg;
                } else {
                    mes = couponJsonList.msg;
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), mes, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
            }
        });

    }

    /**
     * @describe:获取用户皮肤
     */
    void getUserDerma() {
        // Fetches the user's skin and parses its detailImgUrl into list. Each target is resized to
        // full width at its entry's ratio, then loaded: entry 0 the top bar, 1 the banner and its
        // container, 2 the yilan image, 3 the menu background.
        new HttpClient2.Builder().url(ApiConfig.dermaPath).bodyType(HomeDermaBean.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                CommonJson<HomeDermaBean> commonJson = (CommonJson<HomeDermaBean>) response;
                if (commonJson.data != null && commonJson.code == 0) {

                    list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, commonJson.data.getDetailImgUrl());

                    // The list must hold at least four entries. getImgHeight skips targets whose
                    // rows have not bound yet.
                    getImgHeight(iv_banner, list.get(1).getHigh(), list.get(1).getWide());
                    getImgHeight(rl_banner_layout, list.get(1).getHigh(), list.get(1).getWide());
                    getImgHeight(iv_bg, list.get(2).getHigh(), list.get(2).getWide());
                    getImgHeight(iv_menu_bg, list.get(3).getHigh(), list.get(3).getWide());


                    Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(0).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(ivBar);
                    if (iv_banner != null) Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(1).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_banner);

                    // The yilan image is loaded with Glide without a placeholder; the others use
                    // Picasso with the default image as placeholder and on error.
                    if (iv_bg != null) Glide.with(getActivity()).load("https://shop-images.example/" + list.get(2).getUrl()).into(iv_bg);
                    if (iv_menu_bg != null) Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(3).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_menu_bg);


                } else {
                    // A failed skin response changes nothing on screen; only its message is
                    // stored.
                    mes = commonJson.msg;
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * @describe:按屏幕宽度适配图片高度
     */
    private void getImgHeight(View view, int imgHigh, int imgWide) {
        // Sets the height so the view spans the screen width at the image's ratio. A 1080 px
        // screen and a 750×300 entry give 432 px. A null view is ignored, and imgWide must not be
        // zero.
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (ScreenUtils.getScreenWidth(getActivity()) * imgHigh / imgWide);
        view.setLayoutParams(layoutParams);

    }


    //获取皮肤列表
    private void getAllDermaList(final RecyclerView recyclerView) {

        // Loads every skin into the popup's list. The manager and adapter are set only on success,
        // so a failed load leaves the list empty and shows a toast.
        new HttpClient2.Builder().url(ApiConfig.dermaListPath).bodyType(HomeDermaBean.class).setList(true).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                CommonJsonList<HomeDermaBean> commonListJson = (CommonJsonList<HomeDermaBean>) response;
                if (commonListJson.data != null && commonListJson.code == 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    dermaAdapter = getDermaAdapter();
                    recyclerView.setAdapter(dermaAdapter);
                    dermaAdapter.refresh(commonListJson.data);

                } else {
                    showToast(commonListJson.msg);
                }

            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
            }
        });
    }

    /**
     * Skin list adapter: a name and a preview image per skin; a tap saves that skin.
     */
    private RcyCommonAdapter getDermaAdapter() {
        return new RcyCommonAdapter<HomeDermaBean>(getActivity(), new ArrayList<HomeDermaBean>(), false, rv_derma) {

            @Override
            public void convert(RcyViewHolder holder, HomeDermaBean homeDermaBean) {
                TextView tv_derma = (TextView) holder.getView(R.id.tv_derma);
                ImageView iv_derma = (ImageView) holder.getView(R.id.iv_derma);
                tv_derma.setText(homeDermaBean.getDermaName());
                Picasso.with(mContext).load("https://shop-images.example/" + homeDermaBean.getImgUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_derma);

            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_home_derma_item;
            }

            @Override
            public void onItemClickListener(int position) {
                // Parses the picked skin's images into list before the save request, because
                // getSetUserDerma's success handler repaints from list.
                list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, mDatas.get(position).getDetailImgUrl());
                getSetUserDerma(mDatas.get(position).getDermaId());
            }
        };
    }


    /**
     * @describe:设置用户皮肤
     */
    void getSetUserDerma(String dermaId) {
        // Saves the chosen skin with a PUT. On code 0 it closes the skin popup built by
        // changeDerma, then resizes and repaints the same four targets from list.
        showProgressDialog();
        new HttpClient2.Builder().url(ApiConfig.dermaPath).param("dermaId", dermaId).bodyType(Integer.class).setContext(getActivity()).build().put(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                CommonJson<Integer> commonJson = (CommonJson<Integer>) response;
                if (commonJson.code == 0) {
                    dermaPopupwindow.dismiss();
                    getImgHeight(iv_banner, list.get(1).getHigh(), list.get(1).getWide());
                    getImgHeight(iv_bg, list.get(2).getHigh(), list.get(2).getWide());
                    getImgHeight(iv_menu_bg, list.get(3).getHigh(), list.get(3).getWide());
                    Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(0).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(ivBar);
                    Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(1).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_banner);
                    // Here the yilan image goes through the rounded loader instead of Glide, so it
                    // matches the rows' other images.
                    BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://shop-images.example/" + list.get(2).getUrl(), iv_bg, 0);
                    Picasso.with(getActivity()).load("https://shop-images.example/" + list.get(3).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_menu_bg);
                } else {
                    mes = commonJson.msg;
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
            }
        });

    }


    /**
     * Shows the address after a fixed prefix and makes the label visible, even when it was hidden
     * before.
     */
    void setAddress(String address) {
        tv_address.setText("送至:" + address);
        tv_address.setVisibility(View.VISIBLE);

    }



    /**
     * Matches the current coordinates against each store's delivery polygon. A match with an open
     * store sets the business id, reloads and shows the store controls. Otherwise the business id
     * is cleared, the controls are hidden, and the out-of-range view with a store list is shown.
     */
    void isLocation() {
        view_search.setVisibility(View.VISIBLE);
        channelJson = new ChannelJson(getActivity());
        channelJson.initGson();

        LatLng latLng =new LatLng(Config.Latitude, Config.Longitude);

        boolean location = true;
        List<BaoYanShopBean.ListBean> channels = channelJson.getChannels();
        for (BaoYanShopBean.ListBean listBean : channels) {
            // The first channel whose polygon contains the point ends the search, open or not;
            // only an open one is adopted, so a closed match counts as out of range.
            if(AMapUtil.PtInPolygon(latLng,listBean.outsideLocation)){
                //在配送范围内
                if("open".equals(listBean.status)){
                    // Moving to a different store clears the saved delivery-address entries, so an
                    // address from the old store is not reused.
                    if(!Config.getBusinessId(getActivity()).equals(listBean.id)){
                        SPUtils.getInstance().put("takeAddressId","");
                        SPUtils.getInstance().put("address_Name","");
                        SPUtils.getInstance().put("address_Mob","");
                        SPUtils.getInstance().put("address","");
                        SPUtils.getInstance().put("y","");
                        SPUtils.getInstance().put("x","");
                    }
                    // The business id must be stored before load, because onRefresh's requests
                    // read it as their group code.
                    Config.putBusinessId(getActivity(),listBean.id);
                    load(true);
                    fr_layout_empty.setVisibility(View.GONE);
                    location = false;
                }
                break;
            }
        }
        // Out of range: requests that follow send an empty business id until a store is matched
        // again.
        if(location){
            //不在配送范围
            Config.putBusinessId(getActivity(),"");
            dismissProgressDialog();

            shopping.setVisibility(View.GONE);
            view_search.setVisibility(View.GONE);
            iv_code.setVisibility(View.GONE);

            showErrorLayout("不在配送范围");
            errLocation();
            Toast.makeText(getActivity(), "不在配送范围", Toast.LENGTH_SHORT).show();
            menuLayout.setVisibility(View.GONE);

        }else{
            menuLayout.setVisibility(View.VISIBLE);
            view_search.setVisibility(View.VISIBLE);
            shopping.setVisibility(View.VISIBLE);
            iv_code.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Wraps onRefresh so that an exception thrown there shows the retry error layout instead.
     */
    void load(final boolean isRefresh) {
        try {
            onRefresh();
        } catch (final Exception e) {
            e.printStackTrace();
            showErrorLayout("加载失败,点击当前页面重试");
        }

    }

    /**
     * Location client and options, created by location() and released in onDestroyView.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a failed fix is ignored. The error code is logged, and a
            // successful result's fields are copied into Config as they are.
            if (amapLocation != null) {
                LogUtils.e("code=" + amapLocation.getErrorCode());
                if (amapLocation.getErrorCode() != 0) return;
                Config.address = amapLocation.getPoiName();
                Config.Latitude = amapLocation.getLatitude();
                Config.Longitude = amapLocation.getLongitude();
                Config.cityCode = amapLocation.getCityCode();
                Config.city = amapLocation.getCity();
                setAddress(Config.address);
                isLocation();
            }
        }
    };


    /**
     * Asks for a one-shot location that prefers the latest fix. Results go to mLocationListener,
     * which updates Config and runs isLocation again.
     */
    void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置单次定位
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Stops and destroys the location client before the view goes away and clears the field, so a
     * later location() call creates a new client.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Rebuilds the out-of-range view. The old copy is removed first so views do not stack up, and
     * a tap on its top area opens the location picker.
     */
    private void errLocation() {
        if (inflateErr != null) fr_layout_empty.removeView(inflateErr);
        inflateErr = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store, null);
        inflateErr.findViewById(R.id.top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0);
            }
        });
        // A fixed four-image carousel changes every 5 seconds on the out-of-range view.
        Banner banner = (Banner) inflateErr.findViewById(R.id.banner_location);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        ArrayList<String> list = new ArrayList<>();
        list.add("http://banner-images.example/homepage/sp1.png");
        list.add("http://banner-images.example/homepage/sp2.png");
        list.add("http://banner-images.example/homepage/sp3.png");
        list.add("http://banner-images.example/homepage/sp4.png");
        banner.setImages(list);
        //设置banner样式
        banner.setBannerStyle(0);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // The store list is built only when channelJson exists, which isLocation creates before it
        // calls this.
        LinearLayout llShop = (LinearLayout) inflateErr.findViewById(R.id.ll_shop);
        if(channelJson!=null){
            List<BaoYanShopBean.ListBean> channels = channelJson.getChannels();
            if (channels != null && channels.size() > 0) {
                for (int i = 0; i < channels.size(); i++) {
                    if (i != channels.size() - 1) {
                        BaoYanShopBean.ListBean listBean = channels.get(i);
                        // Each row shows the store's name, address, image and distance. The
                        // distance is divided by 1000 before it is formatted and labelled km.
                        // setOnclick binds the row to the store's coordinates and status.
                        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_err_location, null);
                        ((TextView)itemView.findViewById(R.id.tvName)).setText(listBean.name);
                        ((TextView)itemView.findViewById(R.id.tvAddress)).setText(listBean.address);
                        //算距离
                        double distance = Utils.DistanceOfTwoPoints(Config.Latitude, Config.Longitude, listBean.latitude, listBean.longitude);
                        ((TextView)itemView.findViewById(R.id.tvkm)).setText(Utils.getKm(distance / 1000) + "km");
                        ImageView imageView = (ImageView) itemView.findViewById(R.id.ivShop);
                        Picasso.with(getActivity()).load("https://shop-images.example/" + listBean.image).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(imageView);
                        setOnclick(itemView,listBean.name,listBean.latitude,listBean.longitude,"","",listBean.status);
                        llShop.addView(itemView);
                    }
                }
            }

        }


        // Added last, after the banner and store rows are filled in.
        fr_layout_empty.addView(inflateErr);
    }

    /**
     * Only an open store is adopted. Its name becomes the address and its coordinates feed
     * isLocation, which matches them against the polygons and reloads; the saved delivery-address
     * entries are then cleared.
     */
    void setOnclick(View view,final String address,final double Latitude,final double Longitude,final String city,final String CityCode,final String status) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("open".equals(status)){
                    Config.address = address;
                    Config.Latitude = Latitude;
                    Config.Longitude = Longitude;
                    Config.cityCode = CityCode;
                    Config.city = city;
                    Config.businessId = CityCode;
                    setAddress(Config.address);
                    isLocation();
                    SPUtils.getInstance().put("takeAddressId","");
                    SPUtils.getInstance().put("address_Name","");
                    SPUtils.getInstance().put("address_Mob","");
                    SPUtils.getInstance().put("address","");
                    SPUtils.getInstance().put("y","");
                    SPUtils.getInstance().put("x","");
                }else {
                    showToast("此门店暂未营业,请选择其它门店,谢谢！");
                }
            }
        });
    }

    /**
     * 根据图片的文件名获取资源文件，转换为位图
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        // Returns null when the asset cannot be opened or read; the exception is only printed.
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * The null checks let it run when the views are not bound.
     */
    public void showErrorLayout(String m) {
        if (title != null) {
            title.setText(m);
        }
        if (fr_layout_empty != null) {
            fr_layout_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButterKnife sends clicks on the listed ids here. The KITKAT requirement comes from the
     * four-argument showAsDropDown used for the menu.
     */
    @OnClick({
            R.id.layout_empty,// 拉去新数据,加载数据
            R.id.location,// 定位
            R.id.shopping,//购物车
            R.id.iv_code,//支付码
            R.id.view_search,// 搜索
            R.id.fr_menu,
            2131230929
    })
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void OnclickView(View view) {
        Intent intent;
        switch (view.getId()) {
            // A tap on the empty layout retries the full reload.
            case R.id.layout_empty: {// 拉去数据
                load(true);
            }
            break;
            // Refreshes the cached store list and opens the location picker, whose result returns
            // to this fragment with request code 0.
            case R.id.location:// 定位
                getStoreList();
                intent = new Intent(getActivity(), LocationNewActivity.class);
                startActivityForResult(intent, 0);
                break;
            // The cart and payment-code screens open only when Utils.isLogin returns false.
            case R.id.shopping:// 购物车
                if (Utils.isLogin(getActivity()))
                    return;
                intent = new Intent(getActivity(), PayActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_code:// 支付码
                if (Utils.isLogin(getActivity()))
                    return;
                intent = new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.title_code_));
                startActivity(intent);
                break;
            case R.id.view_search:// 搜索
                startActivity(new Intent(getActivity(), ProductListActivity.class).
                        putExtra("title", getString(R.string.productList)).
                        putExtra("commodityTypeId", "0").
                        putExtra("type", "3").
                        putExtra("templateCommodityTypeName", "无分类"));
                break;
            // Builds a new menu popup on every click and drops it below the title bar, shifted 30
            // px left.
            case R.id.fr_menu:
                if (Utils.isLogin(getActivity())) {
                    return;
                }

                initPopupWindowViewMenu();
                popupwindow.showAsDropDown(frTask, -30, 0, 5);
                break;



        }
    }

    /**
     * Store-change callback from BaseFragment: reloads, shows the current address and posts a
     * location event for other listeners.
     */
    @Override
    public void onChanged() {
        onRefresh();
        setAddress(Config.address);
        EventBus.getDefault().post(new LookCountBean("location"));
    }


    /**
     * Sets the search hint from the head keyword, or, when that is empty, from the first keyword
     * of the first group. A server error shows its message, and a network failure is only logged.
     */
    void getKeyWord() {

        new HttpClient2.Builder().url(ApiConfig.keywordPath)
                .param("showGroupCode", Config.getBusinessId(getActivity()))
                .bodyType(SearcHotBean.class)
                .setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                CommonJson<SearcHotBean> json = (CommonJson<SearcHotBean>) response;
                if (json.code == 0) {
                    LogUtils.i("请求热门搜素接口返回->>>>" + JsonUtils.toJson(json.data));
                    String headKeyWord = json.data.getHeadKeyWord();
                    if (!TextUtils.isEmpty(headKeyWord)) {
                        view_search.setHint(headKeyWord);
                    } else {
                        List<SearcHotBean.KlistBean> klist = json.data.getKlist();
                        if (klist.size() > 0) {

                            List<KeyWord> keywordList = klist.get(0).getKeywordList();

                            if (keywordList.size() > 0) view_search.setHint(keywordList.get(0).getKeywordName());
                        }

                    }

                } else {
                    Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                LogUtils.i("请求热门搜索接口出错->>>" + message);
            }
        });
    }

    /**
     * A positive count shows the badge with that number; zero or below hides it.
     */
    public void updateShoppingNumber(int count) {
        if(count>0){
            shopping_number.setVisibility(View.VISIBLE);
            shopping_number.setText(String.valueOf(count));
        }else{
            shopping_number.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the cached store version and, on code 0, stores the returned list as JSON under
     * storeJson and the new version under storeVersion. A null list leaves the cached JSON as it
     * was.
     */
    public void getStoreList() {
        showProgressDialog();
        new HttpClient2.Builder().url(ApiConfig.groupsPath).param("version", "" + SPUtils.getInstance().getLong("storeVersion")).bodyType(BaoYanShopBean.class).setContext(getActivity()).setJsonClazz(true).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                dismissProgressDialog();
                CommonJson json = (CommonJson) response;

                if (json.code == 0) {
                    if (((BaoYanShopBean)json.data).getList() != null) {
                        String toJson = JsonUtils.toJson(((BaoYanShopBean)json.data).getList());
                        SPUtils.getInstance().put("storeJson", toJson);
                    }
                    SPUtils.getInstance().put("storeVersion", ((BaoYanShopBean)json.data).getVersion());
                } else {
                    showToast(json.msg);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the menu popup with three actions: a coupon-code product screen, the payment code and
     * a skin change. The payment code checks Utils.isLogin first, as the main click handler does.
     */
    public void initPopupWindowViewMenu() {

        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_home_menu, null, false);
        TextView def = (TextView) customView.findViewById(R.id.tv_def);
        TextView tv_desc = (TextView) customView.findViewById(R.id.tv_desc);
        final TextView fukuanCode = (TextView) customView.findViewById(R.id.tv_fukuan_code);
        def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "code"));
            }
        });

        fukuanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(getActivity())) return;
                Intent intent = new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.title_code_));
                startActivity(intent);
            }
        });

        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu is closed before changeDerma builds the skin popup, which must exist
                // before it is shown.
                popupwindow.dismiss();
                changeDerma();
                dermaPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });


        // A third of the screen wide, 360 px on a 1080 px screen. The background drawable and
        // focus let an outside tap close it.
        popupwindow = new PopupWindow(customView, ScreenInfo.getInstance().getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        //修改popupWindow的背景
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * @describe:更换皮肤
     */
    public void changeDerma() {

        // Inflates a new skin popup each time, two thirds of the screen wide and two fifths of it
        // high (720 × 768 px on 1080 × 1920), and starts loading the skins into it; the caller
        // shows it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_derma, null, false);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        rv_derma = (RecyclerView) inflate.findViewById(R.id.rv_derma);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dermaPopupwindow.dismiss();
            }
        });
        dermaPopupwindow = new PopupWindow(inflate, ScreenInfo.getInstance().getScreenWidth() / 3 * 2, ScreenInfo.getInstance().getScreenHeight() / 5 * 2);
        //修改popupWindow的背景
        dermaPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        dermaPopupwindow.setFocusable(true);
        dermaPopupwindow.setOutsideTouchable(true);

        dermaPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        getAllDermaList(rv_derma);

    }


    /**
     * Adds dark status-bar text and icons to the base immersion-bar setup.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }





}
