/*
 * Builds the shop home page as one swipe-refreshable RecyclerView of server-configured sections,
 * where each section's type string picks its layout, its nested adapter and its click routing.
 * isLocation runs first and tests the saved or located position against every stored shop area
 * with AMapUtil.PtInPolygon. A matching open shop becomes the business and onRefresh loads the
 * sections and the search hint; the sections reply then starts the theme image request. Without a
 * match an out-of-range panel replaces the page and a one-shot AMap fix re-runs isLocation. The
 * goods tab section pages its grid through getMenuList, and the outer list and that grid hand
 * scrolling to each other through llManager.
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
import android.support.v4.app.Fragment;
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

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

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
import com.quanolix.order.PayActivity;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.Coupon;
import com.quanolix.pojo.CouponHomeBean;
import com.quanolix.pojo.HomeDermaBean;
import com.quanolix.pojo.HomeDermaItemBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.KeyWord;
import com.quanolix.ui.adapter.base.OnRecyclerScrollListener;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.home.HomeWebviewActivity;
import com.quanolix.ui.home.bean.HomeAllBean;
import com.quanolix.ui.location.AddReceiptAddressActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.app.ScreenInfo;
import common.util.StringUtil;
import common.util.TimeUtil;
import common.view.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onRefresh serves the pull-to-refresh gesture and onChanged answers the base fragment's
 * shop-change callback; both end in the same reload path.
 */
public class NewHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseFragment.OnHotelChangedListener {

    /**
     * Top bar image. setLayoutPadding grows its height once by the status bar height, and theme
     * image 0 from getUserDerma or getSetUserDerma is loaded into it.
     */
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.srl_work_list)
    SwipeRefreshLayout srlWorkList;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shown over the list when the home request fails or no open shop covers the position;
     * errLocation attaches its out-of-range panel inside it.
     */
    @BindView(R.id.fr_layout_empty)
    FrameLayout fr_layout_empty;
    @BindView(R.id.shopping_number)
    TextView shopping_number;
    @BindView(R.id.view_search)
    TextView view_search;
    @BindView(R.id.fr_task)
    LinearLayout frTask;
    @BindView(R.id.fr_menu)
    FrameLayout menuLayout;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    /**
     * Sticky copy of the goods tabs outside the list. The outer scroll listener shows it once the
     * goods section nears the top, and its selection listener reloads the grid through
     * getMenuList.
     */
    @BindView(R.id.tl_tab_two)
    TabLayout tlTab;
    @BindView(R.id.shopping)
    View shopping;
    @BindView(R.id.rl_home_layout)
    RelativeLayout rlHomeLayout;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * In-list tab row of the home_menu section, captured during its bind; it stays null until that
     * section has been bound, which is why the scroll listener checks it.
     */
    TabLayout tl_tab;
    /**
     * Gap view under the goods tabs, shown while scrolling down past the threshold and hidden
     * again on the way back up.
     */
    TextView line;
    ChannelJson channelJson;
    /**
     * iv_bg, iv_banner and iv_menu_bg are captured while binding their sections; the theme code
     * loads images 2, 1 and 3 of list into them only when they are non-null.
     */
    ImageView iv_bg;
    ImageView iv_banner;
    ImageView iv_menu_bg;
    RelativeLayout rl_banner_layout;
    RecyclerView rv_menu_layout;
    RecyclerView rv_derma;
    /**
     * Last bound home_menu section. Its config list has one entry per tab in tab order, so a tab
     * index maps straight to the configDataId used as menuId.
     */
    HomeAllBean.ListBean homeMenuBean;
    PopupWindow popupwindow;
    PopupWindow dermaPopupwindow;
    /**
     * Host activity, used to refresh the cart count after a login check or a successful cart add.
     */
    HomeActivity mHomeActivity;
    /**
     * Outer layout manager. The goods grid listener turns its scrolling off once the grid is
     * scrolled in, and both scroll listeners turn it back on when scrolling up.
     */
    private MyHomeParentLayoutManager llManager;

    /**
     * Kept so errLocation can detach the previous panel before inflating a new one, leaving at
     * most one panel in fr_layout_empty.
     */
    View inflateErr; //不在配送范围
    /**
     * Section list given to the outer adapter; it is replaced only when a successful home reply
     * carries a non-empty list.
     */
    List<HomeAllBean.ListBean> homeAllBeans = new ArrayList<>();
    /**
     * Goods of the home_menu grid: reset to the first tab's goods on each bind, replaced by a
     * first-page reply and extended by later pages.
     */
    List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList = new ArrayList<>();
    private RcyCommonAdapter adapter;

    /**
     * Set in onCreateView and cleared by getdata, so getdata starts onRefresh at most once per
     * created view.
     */
    private boolean init;

    List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> hengGoodsList = new ArrayList<>();
    private RcyCommonAdapter hengGoodsAdapter;
    List<HomeAllBean.ListBean.HomeConfigDateListBean> yetaiList = new ArrayList<>();
    private RcyCommonAdapter entranceAdapter;
    /**
     * Banner image URLs, rebuilt on every bind of a lunbo section and handed to the Banner as its
     * image list.
     */
    List<String> scroll = new ArrayList<>();
    /**
     * Tab names from the last home_menu bind. When it still holds names, both tab rows are emptied
     * before tabs are added again, so a rebind does not double them.
     */
    List<String> sMenu = new ArrayList<>();
    /**
     * Theme image entries parsed from a derma's detailImgUrl. Entries 0 to 3 feed ivBar, the
     * banner, iv_bg and iv_menu_bg. getUserDerma sets it, and a picker item click sets it just
     * before getSetUserDerma reads it.
     */
    List<HomeDermaItemBean> list;
    private RcyCommonAdapter menuAdapter;
    private RcyCommonAdapter lianglanAdapter;
    private RcyCommonAdapter dermaAdapter;
    /**
     * Index of the selected goods tab, shared by both tab rows and by the reflective tab click
     * listeners; 0 until a tab is picked.
     */
    private int tabCheckFlag = 0;
    /**
     * Version of the last applied home layout, sent with the next home request; it starts at 0 and
     * changes only when a reply replaces the sections.
     */
    private long versionData = 0;
    /**
     * 1-based page number of the goods grid; getMenuList moves it before each request and rolls it
     * back when a next-page request fails.
     */
    private int page = 1;
    /**
     * configDataId of the selected goods tab, sent by getMenuList; it stays empty until a tab is
     * picked or tapped.
     */
    private String menuId = "";
    private int topHeight = 0;
    private Map<Integer, int[]> lastPointMap = new HashMap<>();
    private List<HomeAllBean.ListBean.HomeConfigDateListBean> dateListBeans = null;
    private List<Fragment> fragemntList = new ArrayList<>();
    private String goodServiceInfo = null;
    private String goodsCount = "1";
    private RcyCommonAdapter menuGoodsAdapter;
    /**
     * Passed to the receipt-address screen. errLocation sets it to false, and each successful home
     * reply sets it back to true.
     */
    private boolean isCanDelivery = true;
    /**
     * Kept so a rebind of the home_menu section can remove the previous grid listener before
     * adding a new one, leaving one listener that triggers paging.
     */
    private RecyclerView.OnScrollListener menuScrollListener;

    /**
     * Takes no arguments; all views and state are set up in onCreateView.
     */
    public static NewHomeFragment newInstance() {
        NewHomeFragment segmentFragment = new NewHomeFragment();
        return segmentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_new_home, container, false);
        // Binding has to come before initData and isLocation, since both read the bound views
        // straight away.
        ButterKnife.bind(this, view);
        init = true;
        // The cast throws ClassCastException if the host is not a HomeActivity; a null result
        // (fragment not attached) is allowed, and callers check for it.
        mHomeActivity = (HomeActivity) getActivity();
        initData();
        // The first data load starts here, not in initData: isLocation either loads the home data
        // for an open shop covering the position or builds the out-of-range panel and requests a
        // location fix.
        isLocation();
        // A stored mob value gates the cart count refresh and the coupon popup at creation;
        // without it neither request is made here.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            if (mHomeActivity != null) {
                mHomeActivity.getShopping();
            }
            queryCoupon();
        }
        fullScreen(getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client and clears the reference, so a later location() call creates a
        // new client instead of reusing a destroyed one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        setLayoutPadding();
        srlWorkList.setOnRefreshListener(this);
        srlWorkList.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        srlWorkList.setRefreshing(false);
        llManager = new MyHomeParentLayoutManager(getActivity());
        rvWorkList.setLayoutManager(llManager);
        adapter = getAdapter();
        rvWorkList.setAdapter(adapter);
        rvWorkList.setFocusableInTouchMode(false);
        // Paging from the outer list's own scroll listener. It does nothing until getMenuList has
        // stored a reply; after that it asks for the next page while the reply reports more pages,
        // and otherwise only stops the refresh spinner.
        rvWorkList.addOnScrollListener(new OnRecyclerScrollListener(adapter, srlWorkList, llManager) {
            @Override
            public void loadMore() {
                if (homeMenuListBeanCommonJson != null && homeMenuListBeanCommonJson.data != null) {
                    if (homeMenuListBeanCommonJson.data.isHasNextPage()) {
                        getMenuList(false);
                    } else {
                        srlWorkList.setRefreshing(false);
                    }
                }

            }
        });
        // Second outer listener: it swaps the two tab rows at a 100 px threshold and gives
        // scrolling back to the outer list when the user scrolls up.
        rvWorkList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // 上下滑动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) rvWorkList.getLayoutManager();
                // 当前屏幕最后一个子项
                View childAt = manager.getChildAt(rvWorkList.getLayoutManager().getChildCount() - 1);
                // The threshold is the top of the last attached child. Once that top is above 100
                // px, the sticky tlTab replaces the in-list tl_tab; below it, the rows switch
                // back.
                if (childAt != null && childAt.getTop() < 100) {
                    tlTab.setVisibility(View.VISIBLE);
                    // Selecting the tab at tabCheckFlag keeps the sticky row on the same tab as
                    // the grid. A tab that is already selected reaches onTabReselected, which does
                    // nothing here, so a reload happens only when the rows disagree.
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
                if (childAt != null) {
                    // Scrolling down past the threshold shows the gap line. Scrolling up with the
                    // child below 100 px turns the swipe refresh and outer scrolling back on,
                    // undoing what the goods grid listener switched off.
                    if (childAt.getTop() < 100 && dy > 0) {
                        //下滑状态
                        if (line != null) {
                            line.setVisibility(View.VISIBLE);
                        }
                    } else if (dy < 0 && childAt.getTop() > 100) {
                        //上滑状态
                        srlWorkList.setEnabled(true);
                        llManager.setScrollEnabled(true);
                        if (line != null) {
                            line.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Selecting a sticky tab copies the selection to tl_tab, takes that tab's configDataId and
        // reloads the grid from page 1 behind a progress dialog.
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabCheckFlag = tab.getPosition();
                // Tabs are added to tlTab only in the home_menu bind, which also sets tl_tab, so
                // tl_tab is already set whenever a tab here can be selected.
                tl_tab.getTabAt(tabCheckFlag).select();
                if (homeMenuBean != null) {
                    // The config list and the tabs were built in the same loop, so the tab
                    // position indexes the list directly.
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

    public void setLayoutPadding() {
        // Waits for the first layout so getHeight is the measured value, then makes the bar taller
        // by the status bar height: a 150 px bar with a 72 px status bar becomes 222 px.
        rlTask.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because setLayoutParams triggers another layout pass; a listener
                // left attached would add the status bar height again on every pass.
                rlTask.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //获取布局当前高度
                int mToolbarHeight = rlTask.getHeight();

                //高度加上状态栏高度
                ViewGroup.LayoutParams lp = rlTask.getLayoutParams();
                lp.height = rlTask.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                rlTask.setLayoutParams(lp);
            }
        });

        // The same one-shot height adjustment for the top bar image, so both views extend under
        // the status bar by the same amount.
        ivBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //获取布局当前高度
                int mToolbarHeight = ivBar.getHeight();

                //高度加上状态栏高度
                ViewGroup.LayoutParams lp = ivBar.getLayoutParams();
                lp.height = ivBar.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                ivBar.setLayoutParams(lp);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the usable-coupon popup is requested again;
        // queryCoupon returns early when no token is stored.
        if (isVisibleToUser) {
            queryCoupon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved receipt address into the label every time the fragment resumes, so a
        // change made on another screen shows up here.
        setAddress(Config.address);
    }

    /**
     * Starts onRefresh only the first time after a view creation, because onCreateView sets init
     * and this method clears it.
     */
    private void getdata() {
        if (init) {
            init = false;
            onRefresh();
        }
    }

    /**
     * Outer section adapter: getmLayoutId picks a layout from each section's type string, and
     * convert fills it, building nested adapters and click routing for that type.
     */
    private RcyCommonAdapter getAdapter() {
        RcyCommonAdapter adapter = new RcyCommonAdapter<HomeAllBean.ListBean>(getActivity(), new ArrayList<>(), false, rvWorkList) {


            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean data) {
                // Sections differ only by type string. Several branches also store views in fields
                // that the theme loading and the tab logic use later.
                String type = data.getType();
                if ("lunbo".equals(type)) {
                    // The shared scroll list is emptied on every bind so a rebind does not append
                    // the same URLs a second time.
                    if (scroll.size() != 0) {
                        scroll.clear();
                    }
                    // A section with no entries leaves the banner exactly as it was.
                    if (data == null || data.getHomeConfigDateList().size() == 0) {
                        return;
                    }
                    for (int i = 0; i < data.getHomeConfigDateList().size(); i++) {
                        // Each entry's relative url is appended to the image host prefix to form
                        // the banner image address.
                        scroll.add("https://img.shop.example/" + data.getHomeConfigDateList().get(i).getUrl());
                    }
                    Banner banner = holder.getView(R.id.banner);
                    iv_banner = holder.getView(R.id.iv_banner);
                    ViewGroup.LayoutParams params = banner.getLayoutParams();
                    int width = ScreenUtils.getScreenWidth();
                    // Banner height follows the first image's ratio at full screen width, in
                    // integer maths: a 1080 px screen and a 750 x 400 image give 1080 * 400 / 750
                    // = 576 px.
                    int height = width * data.getHomeConfigDateList().get(0).getImgHigh() / data.getHomeConfigDateList().get(0).getImgWide();
                    params.height = height;
                    banner.setLayoutParams(params);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(scroll);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置轮播效果
                    banner.setBannerAnimation(Transformer.Accordion);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                    // Click positions are treated as 1-based: position 1 opens the first config
                    // entry, so the handler reads index position - 1.
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (data.getHomeConfigDateList().size() != 0) {
                                // The entry's type chooses the target: classify opens the
                                // categorised product list with name and dataValue, good opens the
                                // product page with dataValue as commodity id, and activity opens
                                // the activity page; any other type does nothing.
                                String type = data.getHomeConfigDateList().get(position - 1).getType();
                                if (!TextUtils.isEmpty(type)) {
                                    if ("classify".equals(type)) {
                                        //带分类的商品列表
                                        Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                        intent.putExtra("title", data.getHomeConfigDateList().get(position - 1).getName());
                                        intent.putExtra("bigPosition", data.getHomeConfigDateList().get(position - 1).getDataValue());
                                        startActivity(intent);
                                    } else if ("good".equals(type)) {
                                        //商品
                                        List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                        startActivity(new Intent(getActivity(), ProductActivity.class)
                                                .putExtra("scrollImageUrl", (Serializable) images)
                                                .putExtra("commoDityId", data.getHomeConfigDateList().get(position - 1).getDataValue()));
                                    } else if ("activity".equals(type)) {
                                        //活动
                                        startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                                .putExtra("acticityId", data.getHomeConfigDateList().get(position - 1).getDataValue()));
                                    }
                                }
                            }
                        }
                    });
                    // Kept so the theme code can resize the banner container to the theme image
                    // ratio.
                    rl_banner_layout = holder.getView(R.id.rl_banner_layout);
                } else if ("wulan".equals(type)) {
                    // wulan and silan share a layout and differ only in grid columns, five here
                    // and four in the silan branch.
                    RecyclerView rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    // Nested scrolling is switched off so drags on the small grid move the outer
                    // list instead.
                    rv_menu_layout.setNestedScrollingEnabled(false);
                    iv_menu_bg = holder.getView(R.id.iv_menu_bg);
                    rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                    // A new menu adapter is created on each bind, and the field points at the one
                    // built most recently.
                    menuAdapter = getMenuAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(menuAdapter);
                    menuAdapter.refresh(data.getHomeConfigDateList());
                } else if ("silan".equals(type)) {
                    RecyclerView rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    rv_menu_layout.setNestedScrollingEnabled(false);
                    iv_menu_bg = holder.getView(R.id.iv_menu_bg);
                    rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    menuAdapter = getMenuAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(menuAdapter);
                    menuAdapter.refresh(data.getHomeConfigDateList());
                } else if ("yida".equals(type)) {
                    // One large and two small images; entries 0, 1 and 2 go to the left, top and
                    // bottom images.
                    LinearLayout new_banner = holder.getView(R.id.new_banner);
                    ImageView new_banner_left = holder.getView(R.id.new_banner_left);
                    ImageView new_banner_top = holder.getView(R.id.new_banner_top);
                    ImageView new_banner_bot = holder.getView(R.id.new_banner_bot);
                    if (data.getHomeConfigDateList() != null && data.getHomeConfigDateList().size() != 0) {
                        new_banner.setVisibility(View.VISIBLE);
                        // Only lists of 1, 2 or 3 entries load images; a longer list still shows
                        // the block, but this bind loads none of its images.
                        if (data.getHomeConfigDateList().size() == 1) {
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(0).getUrl(), new_banner_left, 0);
                        } else if (data.getHomeConfigDateList().size() == 2) {
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(0).getUrl(), new_banner_left, 0);
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(1).getUrl(), new_banner_top, 0);
                        } else if (data.getHomeConfigDateList().size() == 3) {
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(0).getUrl(), new_banner_left, 0);
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(1).getUrl(), new_banner_top, 0);
                            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getHomeConfigDateList().get(2).getUrl(), new_banner_bot, 0);
                        }
                    } else {
                        // An empty section hides the block and returns before any click handlers
                        // are set.
                        new_banner.setVisibility(View.GONE);
                        return;
                    }

                    // Each image's click needs its own entry: left needs at least one, top at
                    // least two, bottom exactly three; otherwise a short toast says the activity
                    // is not available.
                    new_banner_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList = data.getHomeConfigDateList();
                            if (homeConfigDateList == null | homeConfigDateList.size() <= 0) {
                                ToastUtils.showShort("暂无此活动");
                                return;
                            }
                            if ("classify".equals(data.getHomeConfigDateList().get(0).getType())) {
                                //带分类的商品列表
                                Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                intent.putExtra("title", data.getHomeConfigDateList().get(0).getName());
                                intent.putExtra("bigPosition", data.getHomeConfigDateList().get(0).getDataValue());
                                startActivity(intent);
                            } else if ("good".equals(data.getHomeConfigDateList().get(0).getType())) {
                                //商品
                                List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                startActivity(new Intent(getActivity(), ProductActivity.class)
                                        .putExtra("scrollImageUrl", (Serializable) images)
                                        .putExtra("commoDityId", data.getHomeConfigDateList().get(0).getDataValue()));
                            } else if ("activity".equals(data.getHomeConfigDateList().get(0).getType())) {
                                //活动
                                startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                        .putExtra("acticityId", data.getHomeConfigDateList().get(0).getDataValue()));
                            }
                        }
                    });
                    new_banner_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList = data.getHomeConfigDateList();
                            if (homeConfigDateList == null || homeConfigDateList.size() <= 0 || homeConfigDateList.size() < 2) {
                                ToastUtils.showShort("暂无此活动");
                                return;
                            }
                            if ("classify".equals(data.getHomeConfigDateList().get(1).getType())) {
                                //带分类的商品列表
                                Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                intent.putExtra("title", data.getHomeConfigDateList().get(1).getName());
                                intent.putExtra("bigPosition", data.getHomeConfigDateList().get(1).getDataValue());
                                startActivity(intent);
                            } else if ("good".equals(data.getHomeConfigDateList().get(1).getType())) {
                                //商品
                                List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                startActivity(new Intent(getActivity(), ProductActivity.class)
                                        .putExtra("scrollImageUrl", (Serializable) images)
                                        .putExtra("commoDityId", data.getHomeConfigDateList().get(1).getDataValue()));
                            } else if ("activity".equals(data.getHomeConfigDateList().get(1).getType())) {
                                //活动
                                startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                        .putExtra("acticityId", data.getHomeConfigDateList().get(1).getDataValue()));
                            }
                        }
                    });
                    new_banner_bot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList = data.getHomeConfigDateList();
                            if (homeConfigDateList == null || homeConfigDateList.size() <= 0 || homeConfigDateList.size() != 3) {
                                ToastUtils.showShort("暂无此活动");
                                return;
                            }
                            // The bottom handler reads its entry once and also skips a null entry
                            // before routing by type.
                            HomeAllBean.ListBean.HomeConfigDateListBean bean = homeConfigDateList.get(2);
                            if (bean != null) {
                                if ("classify".equals(bean.getType())) {
                                    //带分类的商品列表
                                    Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                    intent.putExtra("title", bean.getName());
                                    intent.putExtra("bigPosition", bean.getDataValue());
                                    startActivity(intent);
                                } else if ("good".equals(bean.getType())) {
                                    //商品
                                    List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class)
                                            .putExtra("scrollImageUrl", (Serializable) images)
                                            .putExtra("commoDityId", bean.getDataValue()));
                                } else if ("activity".equals(bean.getType())) {
                                    //活动
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                            .putExtra("acticityId", bean.getDataValue()));
                                }
                            }
                        }
                    });
                } else if ("lianglan".equals(type)) {
                    // Two-column image grid; each cell's height is computed per item in
                    // getLianglanAdapter.
                    RecyclerView rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    lianglanAdapter = getLianglanAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(lianglanAdapter);
                    lianglanAdapter.refresh(data.getHomeConfigDateList());
                } else if ("home_menu".equals(type)) {
                    // Captures the in-list tab row, the goods grid and the gap line into fields
                    // that the scroll listeners and tab logic read later.
                    tl_tab = holder.getView(R.id.tl_tab);
                    rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    line = holder.getView(R.id.home_good_gap);
                    // Names left from an earlier bind mean both tab rows already hold tabs, so
                    // both are emptied before the new tabs are added.
                    if (sMenu.size() != 0) {
                        sMenu.clear();
                        tl_tab.removeAllTabs();
                        tlTab.removeAllTabs();
                    }
                    if (data.getHomeConfigDateList() == null || data.getHomeConfigDateList().size() == 0) {
                        return;
                    }
                    // Stored so the sticky tab listener can turn a tab index into its
                    // configDataId.
                    homeMenuBean = data;
                    // Both tab rows receive the same names in the same order, so an index names
                    // the same tab in either row.
                    for (int i = 0; i < data.getHomeConfigDateList().size(); i++) {
                        sMenu.add(data.getHomeConfigDateList().get(i).getName());
                        tl_tab.addTab(tl_tab.newTab().setText(data.getHomeConfigDateList().get(i).getName()));
                        tlTab.addTab(tlTab.newTab().setText(data.getHomeConfigDateList().get(i).getName()));
                    }
                    if (goodsList.size() != 0) {
                        goodsList.clear();
                    }
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    rv_menu_layout.setLayoutManager(layoutManager);
                    rv_menu_layout.setAdapter(menuGoodsAdapter);
                    menuGoodsAdapter = getMenuGoodsAdapter(rv_menu_layout);
                    // The goods grid is wrapped in ScaleInAnimationAdapter with 500 ms item
                    // animations. menuGoodsAdapter stays the inner adapter that refresh calls go
                    // to.
                    ScaleInAnimationAdapter adapterHeaderLoad = new ScaleInAnimationAdapter(menuGoodsAdapter);
                    adapterHeaderLoad.setDuration(500);
                    rv_menu_layout.setAdapter(adapterHeaderLoad);
                    // Removes the previous grid listener first, so a rebind leaves exactly one
                    // paging listener on the grid.
                    if (menuScrollListener != null) {
                        rv_menu_layout.removeOnScrollListener(menuScrollListener);
                    }
                    rv_menu_layout.addOnScrollListener(menuScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            // Fully visible positions are used, so a partly visible row does not
                            // count for either threshold.
                            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                            int totalItemCount = layoutManager.getItemCount();
                            // When scrolling up brings position 2 to the first fully visible slot,
                            // scrolling is handed back to the outer list.
                            if (dy < 0) {
                                if (firstVisibleItem == 2) {
                                    llManager.setScrollEnabled(true);
                                    rv_menu_layout.setFocusableInTouchMode(false);
                                    rv_menu_layout.setFocusable(false);
                                }
                            }

                            if (dy > 0) {
                                // Loads the next page when exactly three items lie past the last
                                // fully visible one: with 20 items and index 17 last visible, 20 -
                                // 17 = 3 calls getMenuList(false).
                                if ((totalItemCount - lastVisibleItem) == 3) {
                                    //已经滑动到最底端;
                                    if (homeMenuListBeanCommonJson != null && homeMenuListBeanCommonJson.data != null) {
                                        if (homeMenuListBeanCommonJson.data.isHasNextPage()) {
                                            getMenuList(false);
                                        } else {
                                            srlWorkList.setRefreshing(false);
                                        }
                                    }
                                }
                                // Past the first two items while scrolling down, the outer list
                                // and the swipe refresh are locked so the grid takes every drag.
                                if (firstVisibleItem > 2) {
                                    llManager.setScrollEnabled(false);
                                    srlWorkList.setEnabled(false);
                                }
                            }
                        }
                    });
                    if (data.getHomeConfigDateList() == null || data.getHomeConfigDateList().size() == 0) {
                        return;
                    }
                    // The grid starts with the first tab's goods taken from the layout reply;
                    // other tabs and later pages come from getMenuList.
                    goodsList.addAll(data.getHomeConfigDateList().get(0).getGoodMaps());
                    menuGoodsAdapter.refresh(goodsList);

                    // Reads each tab's private mView field by reflection and puts a click listener
                    // on it, with the tab index as tag. The listener replaces the tab view's own
                    // click handling, so a tap loads that tab's goods even when the tab is already
                    // selected.
                    for (int i = 0; i < tl_tab.getTabCount(); i++) {
                        TabLayout.Tab tab = tl_tab.getTabAt(i);
                        // A null tab or tab view ends the whole method, leaving the remaining tabs
                        // without the listener.
                        if (tab == null) {
                            return;
                        }
                        Class tabClass = tab.getClass();
                        Field fieldView = null;
                        try {
                            fieldView = tabClass.getDeclaredField("mView");
                            fieldView.setAccessible(true);
                            final View mView = (View) fieldView.get(tab);
                            if (mView == null) {
                                return;
                            }
                            mView.setTag(i);
                            // A tap stores the index as tabCheckFlag and menuId, then reloads the
                            // grid from page 1; the tab row's own selection is not changed by this
                            // listener.
                            mView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int index = (Integer) mView.getTag();
                                    tabCheckFlag = index;
                                    menuId = data.getHomeConfigDateList().get(index).getConfigDataId();
                                    showProgressDialog();
                                    getMenuList(true);
                                }
                            });
                        } catch (Exception e) {
                            // A failed lookup, such as a missing mView field, is logged and the
                            // loop goes on with the next tab.
                            e.printStackTrace();
                        }

                    }
                } else if ("good_lunbo".equals(type)) {
                    // Horizontal strip showing the goods of the section's first entry only.
                    RecyclerView rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    rv_menu_layout.setNestedScrollingEnabled(false);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_menu_layout.setLayoutManager(manager);
                    hengGoodsAdapter = gethengAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(hengGoodsAdapter);
                    if (hengGoodsList.size() != 0) {
                        hengGoodsList.clear();
                    }
                    if (data.getHomeConfigDateList() == null || data.getHomeConfigDateList().size() == 0) {
                        return;
                    }
                    hengGoodsList.addAll(data.getHomeConfigDateList().get(0).getGoodMaps());
                    hengGoodsAdapter.refresh(hengGoodsList);
                } else if ("entrance".equals(type)) {
                    // Four-column grid of all the section's entries, each opening a web page or an
                    // in-app page.
                    RecyclerView rv_menu_layout = holder.getView(R.id.rv_menu_layout);
                    rv_menu_layout.setNestedScrollingEnabled(false);
                    rv_menu_layout.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    entranceAdapter = getentranceAdapter(rv_menu_layout);
                    rv_menu_layout.setAdapter(entranceAdapter);
                    if (yetaiList.size() != 0) {
                        yetaiList.clear();
                    }
                    if (data.getHomeConfigDateList() == null || data.getHomeConfigDateList().size() == 0) {
                        return;
                    }
                    yetaiList.addAll(data.getHomeConfigDateList());
                    entranceAdapter.refresh(yetaiList);
                } else if ("yilan100".equals(type)) {
                    // Single promo image with a name: the height follows the image ratio through
                    // getImgHeight, and a tap on the row routes by the first entry's type.
                    ImageView iv_yilan = holder.getView(R.id.iv_yilan);
                    TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
                    LinearLayout ll_yilan_layout = holder.getView(R.id.ll_yilan_layout);
                    if (data.getHomeConfigDateList().size() != 0) {
                        HomeAllBean.ListBean.HomeConfigDateListBean bean = data.getHomeConfigDateList().get(0);
                        getImgHeight(iv_yilan, bean.getImgHigh(), bean.getImgWide());
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + bean.getUrl(), iv_yilan, 0);
                        tv_goods_name.setText(data.getHomeConfigDateList().get(0).getName());
                    }
                    ll_yilan_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.getHomeConfigDateList().size() != 0) {
                                if ("classify".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //带分类的商品列表
                                    Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                    intent.putExtra("title", data.getHomeConfigDateList().get(0).getName());
                                    intent.putExtra("bigPosition", data.getHomeConfigDateList().get(0).getDataValue());
                                    startActivity(intent);
                                } else if ("good".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //商品
                                    List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class)
                                            .putExtra("scrollImageUrl", (Serializable) images)
                                            .putExtra("commoDityId", data.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //活动
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                            .putExtra("acticityId", data.getHomeConfigDateList().get(0).getDataValue()));
                                }
                            }
                        }
                    });

                } else if ("yilan".equals(type)) {
                    // Only captures iv_bg and its click handler; the image itself is loaded by
                    // getUserDerma or getSetUserDerma.
                    iv_bg = holder.getView(R.id.iv_bg);
                    iv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.getHomeConfigDateList().size() != 0) {
                                if ("classify".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //带分类的商品列表
                                    Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                                    intent.putExtra("title", data.getHomeConfigDateList().get(0).getName());
                                    intent.putExtra("bigPosition", data.getHomeConfigDateList().get(0).getDataValue());
                                    startActivity(intent);
                                } else if ("good".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //商品
                                    List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class)
                                            .putExtra("scrollImageUrl", (Serializable) images)
                                            .putExtra("commoDityId", data.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(data.getHomeConfigDateList().get(0).getType())) {
                                    //活动
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                            .putExtra("acticityId", data.getHomeConfigDateList().get(0).getDataValue()));
                                }
                            }
                        }
                    });
                }


            }

            @Override
            public int getmLayoutId(int viewType) {
                // viewType is used as an index into mDatas, so the adapter hands the position over
                // as the view type; any type not listed, yilan included, gets the two-image promo
                // layout.
                String type = mDatas.get(viewType).getType();
                if ("lunbo".equals(type)) {

                    //轮播图
                    return R.layout.item_view_home_banner;
                } else if ("wulan".equals(type)) {
                    //列兰
                    return R.layout.item_view_home_five;
                } else if ("silan".equals(type)) {
                    //列兰
                    return R.layout.item_view_home_five;
                } else if ("yida".equals(type)) {
                    //大小图
                    return R.layout.item_view_home_one_big_two_samll;
                } else if ("lianglan".equals(type)) {
                    //两排列兰
                    return R.layout.item_view_home_lianglan;
                } else if ("home_menu".equals(type)) {
                    //2品列兰
                    return R.layout.item_view_home_menu;
                } else if ("good_lunbo".equals(type)) {
                    //横滑商品列表
                    return R.layout.item_view_home_lunbo;
                } else if ("entrance".equals(type)) {
                    return R.layout.item_view_home_yetai;
                } else if ("yilan100".equals(type)) {
                    //商品宣传
                    return R.layout.item_view_home_yilan;
                } else {
                    //宣传
                    return R.layout.item_view_home_yilan_two;
                }
            }
        };
        return adapter;
    }

    /**
     * Icon and title cells for the wulan and silan grids; a click routes by the entry's type the
     * same way the banner does.
     */
    private RcyCommonAdapter getMenuAdapter(RecyclerView rv_menu_layout) {
        RcyCommonAdapter lianglanAdapter = new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, rv_menu_layout) {


            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean data) {
                TextView tv_title = holder.getView(R.id.tv_title);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                tv_title.setText(data.getName());
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getUrl(), iv_avatar, 0);
            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_gr_nav;
            }

            @Override
            public void onItemClickListener(int viewType) {
                // viewType is again the item's position in mDatas.
                String type = mDatas.get(viewType).getType();
                if ("classify".equals(type)) {
                    //带分类的商品列表
                    Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                    intent.putExtra("title", mDatas.get(viewType).getName());
                    intent.putExtra("bigPosition", mDatas.get(viewType).getDataValue());
                    startActivity(intent);
                } else if ("good".equals(type)) {
                    //商品
                    List<Images> images = JsonUtils.getListFromJSON(Images.class, "");
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) images)
                            .putExtra("commoDityId", mDatas.get(viewType).getDataValue()));
                } else if ("activity".equals(type)) {
                    //活动
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", mDatas.get(viewType).getDataValue()));
                }
            }
        };
        return lianglanAdapter;
    }

    /**
     * Goods cards for the home_menu grid with label, stock, price and a cart button; tapping a
     * card opens the coupon screen for game goods and the product page for all others.
     */
    private RcyCommonAdapter getMenuGoodsAdapter(RecyclerView rv_menu_layout) {
        RcyCommonAdapter lianglanAdapter = new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean>(getActivity(), new ArrayList<>(), false, rv_menu_layout) {


            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean data) {
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView tv_Remark = holder.getView(R.id.tv_Remark);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                final ImageView iv_shopping = holder.getView(R.id.shopping);
                TextView inventory = holder.getView(R.id.inventory);
                //角标
                ImageView img_remark = holder.getView(R.id.img_remark);
                //描述
                TextView tv_describe = holder.getView(R.id.item_home_two_menu_new_desc);
                String goodDescribe = data.getGoodDescribe();
                // An empty description hides its row, so cards without one are shorter.
                if (!TextUtils.isEmpty(goodDescribe)) {
                    tv_describe.setVisibility(View.VISIBLE);
                    tv_describe.setText(goodDescribe);
                } else {
                    tv_describe.setVisibility(View.GONE);
                }


                //标签
                String labelFlag = data.getLabelFlag();
                // labelFlag img shows the label image when one is set, text shows the label text
                // when one is set, and any other or empty flag hides both.
                if (!TextUtils.isEmpty(labelFlag)) {

                    String labelText = data.getLabelText();
                    if (labelFlag.equals("img")) {
                        String labelImg = data.getLabelImg();
                        if (!TextUtils.isEmpty(labelImg)) {
                            img_remark.setVisibility(View.VISIBLE);
                            BaoyImageLoader.getInstance().displayImage(mContext, "https://img.shop.example/" + labelImg, img_remark);
                        } else {
                            img_remark.setVisibility(View.GONE);
                        }
                    } else if (labelFlag.equals("text")) {
                        tv_Remark.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(labelText)) {
                            tv_Remark.setText(labelText);
                        } else {
                            tv_Remark.setVisibility(View.GONE);
                        }
                    } else {
                        tv_Remark.setVisibility(View.GONE);
                        img_remark.setVisibility(View.GONE);
                    }
                } else {
                    tv_Remark.setVisibility(View.GONE);
                    img_remark.setVisibility(View.GONE);
                }

                BaoyImageLoader.getInstance().displayImage(mContext, "https://img.shop.example/" + data.getThumImageUrl(), iv_avatar);
                title.setText(data.getGoodTitle());
                // Stock and price come from the first SKU only; with no SKU both views are left
                // untouched by this bind.
                if (data.getShopGoodsSkuList().size() != 0) {
                    if (data.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                        // INVISIBLE instead of GONE keeps the sold-out label's space, so cards
                        // with and without stock keep the same height.
                        inventory.setVisibility(View.INVISIBLE);
                    } else {
                        inventory.setVisibility(View.VISIBLE);
                        inventory.setText("已售完");
                    }
                    // The price is built as HTML: the amount in colour after the currency sign,
                    // then a slash, the spec unit and the spec.
                    price.setText(Html.fromHtml("<font color='#e96650'>￥" + Utils.getMoney("" + data.getShopGoodsSkuList().get(0).getTerminalPrice()) + "</font>" + "/" + data.getSpecUnit() + data.getSpec()));
                }
                iv_shopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When Utils.isLogin returns true the cart click ends here without adding
                        // anything.
                        if (Utils.isLogin(getActivity())) {
                            return;
                        }
                        String goodType = data.getGoodType();
                        if (!TextUtils.isEmpty(goodType)) {
                            // o2o goods with a SKU go to the cart directly, or through the service
                            // dialog when service options exist; other non-empty types open the
                            // coupon screen, and an empty type does nothing.
                            if (goodType.equals("o2o")) {
                                if (data.getShopGoodsSkuList().size() != 0) {
                                    List<HomeAllBean.SystemDeploy> systemDeployList = data.getSystemDeployList();
                                    if (systemDeployList != null && systemDeployList.size() > 0) {
                                        AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
                                        addShoppingCartBean.setImgPath(data.getThumImageUrl());
                                        addShoppingCartBean.setPrice("￥" + Utils.getMoney(data.getShopGoodsSkuList().get(0).getTerminalPrice()));
                                        addShoppingCartBean.setStock(data.getGoodTitle() + " ");
                                        addShoppingCartBean.setOnLineStock(data.getShopGoodsSkuList().get(0).getOnLineStock());
                                        addShoppingCartBean.setUnit(data.getSpec());
                                        List<String> serveceStr = new ArrayList<>();
                                        for (HomeAllBean.SystemDeploy systemDeploy : systemDeployList) {
                                            serveceStr.add(systemDeploy.getContent());
                                        }
                                        // The first option's label becomes the dialog title, and
                                        // every option's content becomes one choice.
                                        addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
                                        addShoppingCartBean.setServiceList(serveceStr);
                                        AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), addShoppingCartBean);
                                        dialog.createDialog();
                                        dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                                            @Override
                                            public void onNext(String count) {
                                                // The dialog's service info and chosen count are
                                                // stored in fields just before addShopping reads
                                                // them for this one request.
                                                goodServiceInfo = dialog.getGoodServiceInfo();
                                                goodsCount = count;
                                                addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId(), iv_shopping);
                                            }
                                        });
                                    } else {
                                        addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId(), iv_shopping);
                                    }
                                }
                            } else {
                                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "coupon")
                                        .putExtra("commoDityId", "" + data.getGoodId())
                                        .putExtra("groupCode", "" + data.getGroupCode()));
                            }
                        }
                    }
                });
            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_two_menu_new;
            }

            @Override
            public void onItemClickListener(int viewType) {
                String goodType = mDatas.get(viewType).getGoodType();
                if (!TextUtils.isEmpty(goodType)) {
                    if (goodType.equals("game")) {
                        startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "coupon")
                                .putExtra("commoDityId", "" + mDatas.get(viewType).getGoodId())
                                .putExtra("groupCode", "" + mDatas.get(viewType).getGroupCode()));
                    } else {
                        startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(viewType).getGoodId()));

                    }
                } else {
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(viewType).getGoodId()));
                }

            }
        };
        return lianglanAdapter;
    }

    private RcyCommonAdapter gethengAdapter(RecyclerView rv_menu_layout) {
        RcyCommonAdapter lianglanAdapter = new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean>(getActivity(), new ArrayList<>(), false, rv_menu_layout) {

            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean data) {
                TextView tv_Remark = holder.getView(R.id.tv_Remark);
                TextView title = holder.getView(R.id.tv_title);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_spec = holder.getView(R.id.tv_spec);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                ImageView cart = holder.getView(R.id.cart);
                LinearLayout ll_heng_layout = holder.getView(R.id.ll_heng_layout);
                ViewGroup.LayoutParams params = ll_heng_layout.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // Each card is two fifths of the screen wide, with integer division first: 1080 px
                // gives 1080 / 5 * 2 = 432 px.
                int width1 = (screenWidth / 5) * 2;
                params.width = width1;
                ll_heng_layout.setLayoutParams(params);
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getThumImageUrl(), iv_avatar, 0);
                title.setText(data.getGoodTitle());
                if (StringUtil.isEmpty(data.getRemark())) {
                    tv_Remark.setVisibility(View.GONE);
                } else {
                    tv_Remark.setVisibility(View.VISIBLE);
                    tv_Remark.setText(data.getRemark());
                }
                // Without a SKU only the currency sign is shown as the price.
                if (data.getShopGoodsSkuList().size() > 0) {
                    tv_price.setText("￥" + Utils.getMoney(data.getShopGoodsSkuList().get(0).getTerminalPrice()));
                } else {
                    tv_price.setText("￥");
                }
                tv_spec.setText("/" + data.getSpecUnit() + data.getSpec());
                cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The strip's cart button adds the first SKU directly and never opens the
                        // service dialog.
                        if (Utils.isLogin(getActivity())) {
                            return;
                        }
                        if (data.getShopGoodsSkuList().size() != 0)
                            addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId(), cart);
                    }
                });

            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_gr_nav_pro_new;
            }

            @Override
            public void onItemClickListener(int viewType) {
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(viewType).getGoodId()));
            }
        };
        return lianglanAdapter;
    }

    private RcyCommonAdapter getentranceAdapter(RecyclerView rv_menu_layout) {
        RcyCommonAdapter lianglanAdapter = new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, rv_menu_layout) {


            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean data) {
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                final TextView tv_name = holder.getView(R.id.tv_name);


                // The first load fetches the bitmap only to set the name label's width to the
                // image's pixel width; the image itself is shown by the second load.
                Glide.with(getActivity()).asBitmap().load("https://img.shop.example/" + data.getUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        ViewGroup.LayoutParams params = tv_name.getLayoutParams();
                        params.width = width;
                        tv_name.setLayoutParams(params);
                    }
                });

                // Shows the same image with a placeholder that also stands in on error.
                Glide.with(mContext)
                        .load("https://img.shop.example/" + data.getUrl())
                        .placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def)
                        .into(iv_avatar);
                tv_name.setText(data.getName());
            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_yetai;
            }

            @Override
            public void onItemClickListener(int viewType) {
                Intent intent = new Intent();
                // An entry without dataValue opens the in-app page titled with the paradise
                // string; otherwise dataValue is opened as a web address, titled with the entry
                // name.
                if (StringUtil.isEmpty(mDatas.get(viewType).getDataValue())) {
                    startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.paradise)));
                } else {
                    intent.putExtra("webName", mDatas.get(viewType).getName());
                    intent.putExtra("webUrl", mDatas.get(viewType).getDataValue());
                    intent.setClass(getActivity(), HomeWebviewActivity.class);
                    startActivity(intent);
                }

            }
        };
        return lianglanAdapter;
    }

    private RcyCommonAdapter getLianglanAdapter(RecyclerView rv_menu_layout) {
        RcyCommonAdapter lianglanAdapter = new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, rv_menu_layout) {


            @Override
            public void convert(RcyViewHolder holder, final HomeAllBean.ListBean.HomeConfigDateListBean data) {
                ImageView new_banner_left = holder.getView(R.id.new_banner_left);
                ViewGroup.LayoutParams params = new_banner_left.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // Cell width is half the screen minus 30 px and the height keeps the image ratio:
                // on 1080 px that is 510 px, and a 500 x 300 image gives 510 * 300 / 500 = 306 px.
                int width1 = screenWidth / 2 - 30;
                int height = (width1 * data.getImgHigh()) / data.getImgWide();
                params.height = height;
                new_banner_left.setLayoutParams(params);
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + data.getUrl(), new_banner_left, 0);

            }

            @Override
            public int getmLayoutId(int viewType) {
                //2品列兰
                return R.layout.item_view_home_two_samll;
            }

            @Override
            public void onItemClickListener(int viewType) {
                // Same routing as the other image grids, except that a good entry opens the
                // product page without the image list extra.
                if ("classify".equals(mDatas.get(viewType).getType())) {
                    //带分类的商品列表
                    Intent intent = new Intent(getActivity(), ProductListNewActivity.class);
                    intent.putExtra("title", mDatas.get(viewType).getName());
                    intent.putExtra("bigPosition", mDatas.get(viewType).getDataValue());
                    startActivity(intent);
                } else if ("good".equals(mDatas.get(viewType).getType())) {
                    //商品
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(viewType).getDataValue()));
                } else if ("activity".equals(mDatas.get(viewType).getType())) {
                    //活动
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", mDatas.get(viewType).getDataValue()));
                }
            }
        };
        return lianglanAdapter;
    }

    /**
     * Rows of the theme picker popup; binding shows a name and an image for each theme option.
     */
    private RcyCommonAdapter getDermaAdapter() {
        RcyCommonAdapter adapter = new RcyCommonAdapter<HomeDermaBean>(getActivity(), new ArrayList<>(), false, rv_derma) {
            @Override
            public void convert(RcyViewHolder holder, HomeDermaBean data) {
                TextView tv_derma = holder.getView(R.id.tv_derma);
                ImageView iv_derma = holder.getView(R.id.iv_derma);
                tv_derma.setText(data.getDermaName());
                Glide.with(mContext)
                        .load("https://img.shop.example/" + data.getImgUrl())
                        .placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def)
                        .into(iv_derma);
            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_derma_item;
            }

            @Override
            public void onItemClickListener(int viewType) {
                // Parses the tapped option's image list into the shared field before saving the
                // choice, because getSetUserDerma applies that field once the save succeeds.
                list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, mDatas.get(viewType).getDetailImgUrl());
                getSetUserDerma(mDatas.get(viewType).getDermaId());
            }
        };
        return adapter;
    }

    /**
     * Requests the section list for the current business id, sending versionData; a successful
     * reply always chains getUserDerma so theme images reach the views the adapter captured.
     */
    private void getHomeData() {
        String businessId = Config.getBusinessId(getActivity());
        new HttpClient2.Builder()
                .url(ApiConfig.homeScreenPath)
                .param("groupCode", businessId)
                .param("version", "" + versionData)
                .bodyType(HomeAllBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson data = (CommonJson) object;
                        // Only a successful reply with a non-empty list replaces the sections and
                        // versionData; a successful but empty list leaves the current page and
                        // version unchanged.
                        if (data.data != null && data.code == 0) {
                            List<HomeAllBean.ListBean> list = ((HomeAllBean) data.data).getList();
                            if (list != null && list.size() > 0) {
                                if (homeAllBeans.size() != 0) {
                                    homeAllBeans.clear();
                                }
                                fr_layout_empty.setVisibility(View.GONE);
                                versionData = ((HomeAllBean) data.data).getVersion();
                                homeAllBeans.addAll(((HomeAllBean) data.data).getList());
                                adapter.refresh(homeAllBeans);
                            }
                        } else {
                            // On an error code the empty layout appears only when no sections are
                            // on screen yet.
                            if (homeAllBeans == null || homeAllBeans.size() <= 0) {
                                fr_layout_empty.setVisibility(View.VISIBLE);
                            }
                        }
                        srlWorkList.setRefreshing(false);
                        // Theme images are requested after every successful reply, even when the
                        // sections were not replaced.
                        getUserDerma();
                        // A successful home reply clears the undeliverable mark that errLocation
                        // set.
                        isCanDelivery = true;
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        srlWorkList.setRefreshing(false);
                        showToast(msg);
                        // A failed request shows the empty layout even when sections are already
                        // on screen.
                        fr_layout_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Last message taken from a coupon or theme reply; pullDownCoupon shows it in a toast.
     */
    String mes = "";

    /**
     * Reached from pull-to-refresh, load, onChanged and getdata; it starts the section and keyword
     * requests side by side, and the section reply later starts the theme request.
     */
    @Override
    public void onRefresh() {
        showProgressDialog();
        getHomeData();
        getKeyWord();
    }

    /**
     * flag true restarts the selected tab at page 1 and replaces the grid once the reply arrives;
     * flag false fetches the next page of 20 and appends it.
     */
    void getMenuList(boolean flag) {
        if (flag) {
            page = 1;
        } else {
            // The page moves before the request and a failed next-page request moves it back, so
            // page 3 becomes 4 and returns to 3 when the load fails.
            page++;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.homeGoodsPath)
                .param("configDataId", menuId)
                .param("pageSize", "20")
                .param("pageNum", "" + page)
                .bodyType(HomeMenuListBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        // The reply is stored whatever its code; both scroll listeners read its
                        // hasNextPage flag to decide whether to ask for more.
                        homeMenuListBeanCommonJson = (CommonJson) object;
                        if (homeMenuListBeanCommonJson.code == 0) {
                            // The grid is emptied only when a first-page reply arrives, so the old
                            // goods stay visible during the request.
                            if (flag && goodsList.size() != 0) {
                                goodsList.clear();
                            }
                            goodsList.addAll(homeMenuListBeanCommonJson.data.getList());
                            menuGoodsAdapter.refresh(goodsList);
                        } else {
                            showToast(homeMenuListBeanCommonJson.msg);
                        }
                        srlWorkList.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        if (!flag) {
                            page--;
                        }
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Latest goods page reply; null until the first getMenuList reply, so neither paging listener
     * does anything before a tab has loaded.
     */
    CommonJson<HomeMenuListBean> homeMenuListBeanCommonJson;

    /**
     * Posts one cart line for a goods SKU under the current business id, with a progress dialog
     * until the reply arrives.
     */
    void addShopping(String goodId, String skuId, final ImageView imageView) {
        showProgressDialog();
        HttpClient2 httpClient2;
        // goodServiceInfo is set only by the service dialog and is cleared right after the request
        // is built. The next add without the dialog therefore omits it. goodsCount starts at "1",
        // is set by the dialog for one request only, then reset to "1".
        if (!TextUtils.isEmpty(goodServiceInfo)) {
            httpClient2 = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("goodServiceInfo", goodServiceInfo)
                    .param("count", "" + goodsCount)
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
            goodServiceInfo = null;
        } else {
            httpClient2 = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("count", goodsCount)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
        }
        goodsCount = "1";

        httpClient2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                dismissProgressDialog();
                CommonJson data = (CommonJson) object;
                if (data.code == 0) {
                    // On success the host refreshes its cart badge and an EventBus add event is
                    // posted for other subscribers.
                    if (mHomeActivity != null) {
                        mHomeActivity.getShopping();
                    }
                    EventBus.getDefault().post(new LookCountBean("add"));
                    showToast("添加成功");
                } else {
                    showToast(data.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the user's usable coupons in a popup; it needs a stored token and is called at
     * creation and whenever the page becomes visible.
     */
    void queryCoupon() {
        String mob = null;
        try {
            // Wrapped in try so any failure while reading preferences is treated the same as
            // having no token.
            mob = SPUtils.getInstance().getString("token", "");
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(mob)) return;
        new HttpClient2.Builder()
                .url(ApiConfig.usableCouponListPath)
                .bodyType(CouponHomeBean.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList data = (CommonJsonList) object;
                        // A popup appears only for a successful, non-empty coupon list; nothing is
                        // shown on an error code or an empty list.
                        if (data.code == 0 && data.data != null && data.data.size() != 0) {
                            final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_card, null);
                            dialog.setContentView(view);
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.CENTER);
                            WindowManager.LayoutParams params = window.getAttributes();
                            // The popup is 120 px narrower than the screen and centred.
                            params.width = ScreenInfo.getInstance().getScreenWidth() - 120;
                            window.setAttributes(params);
                            LinearLayout ll_card = (LinearLayout) view.findViewById(R.id.ll_card);
                            for (CouponHomeBean bean : (List<CouponHomeBean>) data.data) {
                                String couponType = bean.getCouponType();
                                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_card, null);
                                TextView title = (TextView) inflate.findViewById(R.id.title);
                                title.setText(bean.getCouponTitle());
                                TextView price = (TextView) inflate.findViewById(R.id.price);
                                price.setText(Utils.getMoney(bean.getCouponRange()));
                                TextView title_desc = (TextView) inflate.findViewById(R.id.title_desc);
                                // reducecount coupons state their threshold as a piece count;
                                // every other type is shown as a money threshold through
                                // Utils.getMoney.
                                if (couponType.equals("reducecount")) {
                                    title_desc.setText("满" + bean.getUseCondition() + "件可用");
                                } else {
                                    title_desc.setText("满" + Utils.getMoney(bean.getUseCondition()) + "元可用");
                                }
                                TextView title_store = (TextView) inflate.findViewById(R.id.title_store);
                                title_store.setText("");
                                TextView title_date = (TextView) inflate.findViewById(R.id.title_date);
                                title_date.setText("有效期:" + TimeUtil.stampToDate(bean.getTimeStart()) + " - " + TimeUtil.stampToDate(bean.getTimeEnd()));
                                ll_card.addView(inflate);
                            }
                            view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * Claims the given coupon ids and shows the reply message as a toast.
     */
    void pullDownCoupon(String couponId) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.collarCouponPath)
                .param("couponIds", couponId)
                .bodyType(Coupon.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJsonList data = (CommonJsonList) object;
                        if (data.data != null && data.code == 0) {
                            mes = data.msg;
                        } else {
                            mes = data.msg;
                        }
                        // The toast is posted through a Handler on the looper of the thread
                        // running this callback, and shows whatever mes holds when it runs.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), mes, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    //获取UI相关列表
    void getUserDerma() {
        // Fetches the user's current theme and applies its images to the top bar, the banner, its
        // container and the two section backgrounds.
        new HttpClient2.Builder()
                .url(ApiConfig.dermaPath)
                .bodyType(HomeDermaBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson data = (CommonJson) object;
                        if (data.data != null && data.code == 0) {
                            // detailImgUrl holds a JSON list of images; entries 0 to 3 are read
                            // below, so the list must hold at least four.
                            list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, ((HomeDermaBean) data.data).getDetailImgUrl());
                            // getImgHeight skips views that are still null, which happens when
                            // this reply arrives before the matching sections are bound.
                            getImgHeight(iv_banner, list.get(1).getHigh(), list.get(1).getWide());
                            getImgHeight(rl_banner_layout, list.get(1).getHigh(), list.get(1).getWide());
                            getImgHeight(iv_bg, list.get(2).getHigh(), list.get(2).getWide());
                            getImgHeight(iv_menu_bg, list.get(3).getHigh(), list.get(3).getWide());
                            Glide.with(getActivity())
                                    .load("https://img.shop.example/" + list.get(0).getUrl())
                                    .placeholder(R.drawable.ic_def)
                                    .error(R.drawable.ic_def)
                                    .into(ivBar);
                            if (iv_banner != null) {
                                Glide.with(getActivity())
                                        .load("https://img.shop.example/" + list.get(1).getUrl())
                                        .placeholder(R.drawable.ic_def)
                                        .error(R.drawable.ic_def)
                                        .into(iv_banner);
                            }

                            if (iv_bg != null) {
                                Glide.with(getActivity())
                                        .load("https://img.shop.example/" + list.get(2).getUrl())
                                        .into(iv_bg);
                            }
                            if (iv_menu_bg != null) {
                                Glide.with(getActivity())
                                        .load("https://img.shop.example/" + list.get(3).getUrl())
                                        .placeholder(R.drawable.ic_def)
                                        .error(R.drawable.ic_def)
                                        .into(iv_menu_bg);
                            }


                        } else {
                            mes = data.msg;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Sets the view height to keep the given ratio at full screen width, skipping null views and
     * zero sizes: a 720 x 200 image on a 1080 px screen gives 1080 * 200 / 720 = 300 px.
     */
    private void getImgHeight(View view, int high, int Wide) {
        if (view != null && high != 0 && Wide != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = ScreenUtils.getScreenWidth();
            int height = width * high / Wide;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    //获取所有肤色
    private void getAllDermaList(final RecyclerView rv_derma) {
        // Fills the picker list that changeDerma has just built; each successful reply creates a
        // new adapter on that list.
        new HttpClient2.Builder()
                .url(ApiConfig.dermaListPath)
                .bodyType(HomeDermaBean.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList data = (CommonJsonList) object;
                        if (data.data != null && data.code == 0) {
                            LinearLayoutManager rvManager = new LinearLayoutManager(getActivity());
                            rv_derma.setLayoutManager(rvManager);
                            dermaAdapter = getDermaAdapter();
                            rv_derma.setAdapter(dermaAdapter);
                            dermaAdapter.refresh(data.data);
                        } else {
                            showToast(data.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Saves the chosen theme with a PUT; on success it closes the picker and applies the images in
     * list, which the item click parsed just before.
     */
    void getSetUserDerma(String dermaId) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.dermaPath)
                .param("dermaId", dermaId)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson data = (CommonJson) object;
                        if (data.code == 0) {
                            // Unlike getUserDerma, this path leaves the banner container's size
                            // alone and loads iv_bg through the circle loader.
                            dermaPopupwindow.dismiss();
                            getImgHeight(iv_banner, list.get(1).getHigh(), list.get(1).getWide());
                            getImgHeight(iv_bg, list.get(2).getHigh(), list.get(2).getWide());
                            getImgHeight(iv_menu_bg, list.get(3).getHigh(), list.get(3).getWide());
                            Glide.with(getActivity())
                                    .load("https://img.shop.example/" + list.get(0).getUrl())
                                    .placeholder(R.drawable.ic_def)
                                    .error(R.drawable.ic_def)
                                    .into(ivBar);
                            if (iv_banner != null) {
                                Glide.with(getActivity())
                                        .load("https://img.shop.example/" + list.get(1).getUrl())
                                        .placeholder(R.drawable.ic_def)
                                        .error(R.drawable.ic_def)
                                        .into(iv_banner);
                            }
                            if (iv_bg != null) {
                                BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://img.shop.example/" + list.get(2).getUrl(), iv_bg, 0);
                            }
                            if (iv_menu_bg != null) {
                                Glide.with(getActivity())
                                        .load("https://img.shop.example/" + list.get(3).getUrl())
                                        .placeholder(R.drawable.ic_def)
                                        .error(R.drawable.ic_def)
                                        .into(iv_menu_bg);
                            }
                        } else {
                            mes = data.msg;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * The label text comes from Config.getReceiptAddress, not from the argument; with no saved
     * receipt address the label is hidden.
     */
    void setAddress(String addressCode) {
        String receiptAddress = Config.getReceiptAddress(getActivity());
        tv_address.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(receiptAddress)) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setText("送至:" + receiptAddress);
        }
    }

    /**
     * Decides whether the current position lies in an open shop's area and switches the page
     * between the shop's home data and the out-of-range panel.
     */
    void isLocation() {
        double y = Config.LATITUDE;
        double x = Config.LONGITUDE;
        // 0,0 in Config means no position yet: the saved last receipt address is tried first, then
        // the stored receipt coordinates. If neither holds values, the area test below runs at
        // 0,0.
        if (y == 0 && x == 0) {
            Address.UserLastReceiptAddress lastReceiptAddress = Config.getLastReceiptAddress();
            if (lastReceiptAddress != null) {
                Config.setReceiptAddress(getActivity(), lastReceiptAddress.getAddress());
                String latitude = lastReceiptAddress.getLatitude();
                String longitude = lastReceiptAddress.getLongitude();
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    y = Double.parseDouble(latitude);
                    x = Double.parseDouble(longitude);
                }
            } else {
                String receiptX = Config.getReceiptX(getActivity());
                String receiptY = Config.getReceiptY(getActivity());
                if (!TextUtils.isEmpty(receiptX) && !TextUtils.isEmpty(receiptY)) {
                    // receiptX holds the longitude and receiptY the latitude, matching how the
                    // values are stored further down. So assigning receiptY to y and receiptX to x
                    // keeps latitude in y.
                    y = Double.parseDouble(receiptY);
                    x = Double.parseDouble(receiptX);
                }
            }
        }
        // Loads the stored shop list; each shop's outsideLocation is then tested against the
        // position.
        channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        boolean isErr = true;
        LatLng latLng = new LatLng(y, x);
        // The first shop whose area contains the position decides the result, whatever its status,
        // because the loop breaks on any match.
        for (BaoYanShopBean.ListBean bean : channelJson.getChannels()) {
            boolean pointInSquare = AMapUtil.PtInPolygon(latLng, bean.outsideLocation);
            if (pointInSquare) {
                // Only an open shop is accepted; a match with any other status still ends the loop
                // and leads to the out-of-range path.
                if ("open".equals(bean.status)) {
                    // Moving to a different shop clears every saved delivery address key, since
                    // that address belonged to the previous shop.
                    if (!Config.getBusinessId(getActivity()).equals(bean.id)) {
                        //切换商铺要清除原有的地址
                        SPUtils.getInstance().put("takeAddressId", "");
                        SPUtils.getInstance().put("address_Name", "");
                        SPUtils.getInstance().put("address_Mob", "");
                        SPUtils.getInstance().put("address", "");
                        SPUtils.getInstance().put("y", "");
                        SPUtils.getInstance().put("x", "");
                    }
                    // The shop becomes the business, and its own coordinates replace the global
                    // position, so later checks run against the shop's location.
                    Config.putTempBusinessId(getActivity(), bean.id);
                    Config.putBusinessId(getActivity(), bean.id);
                    Config.putAddress(getActivity(), bean.address);
                    Config.setReceiptX(getActivity(), String.valueOf(bean.longitude));
                    Config.setReceiptY(getActivity(), String.valueOf(bean.latitude));
                    Config.LATITUDE = bean.latitude;
                    Config.LONGITUDE = bean.longitude;
                    Config.CURRENT_SHOP_NAME = bean.name;
                    // load calls onRefresh, which requests sections and keywords for the new
                    // business id.
                    load(true);
                    fr_layout_empty.setVisibility(View.GONE);
                    setAddress("");
                    isErr = false;
                }
                break;
            }
        }
        // Without an accepted shop the business id and address are cleared, shop controls hidden,
        // the out-of-range panel built and a new location fix requested.
        if (isErr) {
            Config.putBusinessId(getActivity(), "");
            Config.putAddress(getActivity(), "");
            dismissProgressDialog();
            shopping.setVisibility(View.GONE);
            view_search.setVisibility(View.GONE);
            iv_code.setVisibility(View.GONE);
            showErrorLayout("不在配送范围");
            errLocation();
            Toast.makeText(getActivity(), "不在配送范围", Toast.LENGTH_SHORT).show();
            menuLayout.setVisibility(View.GONE);
            location();
        } else {
            menuLayout.setVisibility(View.VISIBLE);
            view_search.setVisibility(View.VISIBLE);
            iv_code.setVisibility(View.VISIBLE);
        }
    }


    /**
     * isRefresh is not read. An exception thrown while starting the requests shows the retry
     * message in the empty layout, whose click calls load again.
     */
    void load(boolean isRefresh) {
        try {
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
            showErrorLayout("加载失败,点击当前页面重试");
        }
    }

    /**
     * Options and client for the AMap locator; the client is created on first use and released in
     * onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    /**
     * Starts the AMap client, created on first use, for one fix, handled by mLocationListener.
     */
    void location() {
        // Reuses the client across calls and attaches the listener only once, when the client is
        // created.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(mLocationListener);
        }
        mLocationOption = new AMapLocationClientOption();
        // Asks AMap for a single fix. The listener also stops the client after its first successful
        // result.
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Handles each fix from the AMap client started by location().
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                LogUtils.e("code=" + aMapLocation.getErrorCode());
                // A failed fix is logged by error code and changes nothing.
                if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    return;
                }
                // A successful fix replaces the global position, city and address, then isLocation
                // tests it against the shop areas before the client is stopped.
                Config.address = aMapLocation.getPoiName();
                Config.LATITUDE = aMapLocation.getLatitude();
                Config.LONGITUDE = aMapLocation.getLongitude();
                Config.cityCode = aMapLocation.getCityCode();
                Config.city = aMapLocation.getCity();
                setAddress(Config.address);
                isLocation();
                mLocationClient.stopLocation();
            }
        }
    };

    //不在配送范围
    private void errLocation() {
        // Builds the out-of-range panel: a link to the address screen, a static image banner and a
        // row for each listed shop with its distance.
        if (inflateErr != null) {
            fr_layout_empty.removeView(inflateErr);
        }
        inflateErr = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store, null);
        inflateErr.findViewById(R.id.top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddReceiptAddressActivity.class).putExtra("isCanDelivery", isCanDelivery));
                getActivity().finish();
            }
        });
        // Marks the position as undeliverable; the address screen opened from here or from the
        // location button receives this flag.
        isCanDelivery = false;
        Banner ef_banner = (Banner) inflateErr.findViewById(R.id.banner_location);
        //设置图片加载器
        ef_banner.setImageLoader(new GlideImageLoader());
        List<Object> images = new ArrayList<>();
        images.add("http://static.shop.example/homepage/sp1.png");
        images.add("http://static.shop.example/homepage/sp2.png");
        images.add("http://static.shop.example/homepage/sp3.png");
        images.add("http://static.shop.example/homepage/sp4.png");
        ef_banner.setImages(images);
        ef_banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Rotates the four static images every 5 seconds with no indicator.
        ef_banner.setDelayTime(5000);
        ef_banner.start();
        LinearLayout ll_shop = (LinearLayout) inflateErr.findViewById(R.id.ll_shop);
        if (channelJson != null) {
            List<BaoYanShopBean.ListBean> channels = channelJson.getChannels();
            if (channels != null && channels.size() > 0) {
                for (int i = 0; i < channels.size(); i++) {
                    // The last channel in the list gets no row: with four channels, rows are built
                    // for indices 0 to 2.
                    if (i != (channels.size() - 1)) {
                        BaoYanShopBean.ListBean item = channels.get(i);

                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_err_location, null);
                        TextView tvName = (TextView) inflate.findViewById(R.id.tvName);
                        tvName.setText(item.name);
                        TextView tvAddress = (TextView) inflate.findViewById(R.id.tvAddress);
                        tvAddress.setText(item.address);

                        TextView tvkm = (TextView) inflate.findViewById(R.id.tvkm);
                        // The distance is divided by 1000 before getKm formats it and km is
                        // appended, so a value of 2500 is passed on as 2.5.
                        double v = Utils.DistanceOfTwoPoints(Config.LATITUDE, Config.LONGITUDE, item.latitude, item.longitude);
                        String m = Utils.getKm(v / 1000) + "km";
                        tvkm.setText(m);
                        ImageView ivShop = (ImageView) inflate.findViewById(R.id.ivShop);
                        Glide.with(getActivity())
                                .load("https://img.shop.example/" + item.image)
                                .placeholder(R.drawable.ic_def)
                                .error(R.drawable.ic_def)
                                .into(ivShop);
                        // City and city code are passed as empty strings, so tapping a row stores
                        // empty values for both.
                        setOnclick(inflate, item.name, item.latitude, item.longitude, "", "", item.status);
                        ll_shop.addView(inflate);
                    }
                }
            }
        }
        // Only one panel is ever attached, because the previous one was removed at the start.
        fr_layout_empty.addView(inflateErr);
    }

    /**
     * Tapping an open shop makes its coordinates the global position and re-runs isLocation, then
     * clears the saved delivery address keys; a shop with any other status only shows a toast.
     * Config.businessId takes the CityCode argument.
     */
    void setOnclick(View view, final String address, final double Latitude, final double Longitude, final String city, final String CityCode, final String status) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("open".equals(status)) {

                    Config.address = address;
                    Config.LATITUDE = Latitude;
                    Config.LONGITUDE = Longitude;
                    Config.cityCode = CityCode;
                    Config.city = city;
                    Config.businessId = CityCode;
                    setAddress(Config.address);
                    isLocation();
                    //切换商铺要清除原有的地址
                    SPUtils.getInstance().put("takeAddressId", "");
                    SPUtils.getInstance().put("address_Name", "");
                    SPUtils.getInstance().put("address_Mob", "");
                    SPUtils.getInstance().put("address", "");
                    SPUtils.getInstance().put("y", "");
                    SPUtils.getInstance().put("x", "");
                } else {
                    showToast("此门店暂未营业,请选择其它门店,谢谢！");
                }

            }
        });
    }

    /**
     * Decodes an asset file into a bitmap; an IOException is logged and null returned.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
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
     * Both views are null-checked, so a call before binding or after the views are gone does
     * nothing.
     */
    public void showErrorLayout(String message) {
        if (title != null) {
            title.setText(message);
        }
        if (fr_layout_empty != null) {
            fr_layout_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero or a negative count hides the cart badge; any positive count is shown as is.
     */
    public void updateShoppingNumber(int shoppingNumber) {
        if (shoppingNumber > 0) {
            shopping_number.setVisibility(View.VISIBLE);
            shopping_number.setText(String.valueOf(shoppingNumber));
        } else {
            shopping_number.setVisibility(View.GONE);
        }
    }


    //主题
    public void initPopupWindowViewMenu() {
        // Builds but does not show a small menu popup one third of the screen wide, offering the
        // coupon code screen, the payment code screen and the theme picker.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popview_home_menu, null, false);
        TextView tv_def = view.findViewById(R.id.tv_def);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        TextView tv_fukuan_code = view.findViewById(R.id.tv_fukuan_code);
        tv_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "code"));
            }
        });

        //付款码
        tv_fukuan_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.title_code_)));
            }
        });

        //肤色判定
        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeDerma must run before showAtLocation because it creates the
                // dermaPopupwindow that is shown.
                popupwindow.dismiss();
                changeDerma();
                dermaPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
        // The popup is focusable and closes on outside touches, so it behaves like a dropdown.
        popupwindow = new PopupWindow(view, ScreenInfo.getInstance().getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //选择肤色弹窗
    public void changeDerma() {
        // Each call inflates a new theme picker, replaces dermaPopupwindow and starts loading its
        // list; the caller shows it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_derma, null, false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        rv_derma = view.findViewById(R.id.rv_derma);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dermaPopupwindow.dismiss();
            }
        });
        // Two thirds of the screen wide and two fifths high, dividing first: 1080 x 1920 gives 720
        // x 768 px.
        dermaPopupwindow = new PopupWindow(view, ScreenInfo.getInstance().getScreenWidth() / 3 * 2, ScreenInfo.getInstance().getScreenHeight() / 5 * 2);
        dermaPopupwindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        dermaPopupwindow.setFocusable(true);
        dermaPopupwindow.setOutsideTouchable(true);

        dermaPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The list fills in asynchronously, after the caller has already shown the popup.
        getAllDermaList(rv_derma);
    }

    /**
     * Caches the store list as JSON under storeJson and its version under storeVersion, sending
     * the cached version with the request; a reply without a list keeps the old JSON but still
     * saves the new version.
     */
    public void getStoreList() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.groupsPath)
                .param("version", "" + (SPUtils.getInstance().getLong("storeVersion")))
                .bodyType(BaoYanShopBean.class)
                .setContext(getActivity())
                .setJsonClazz(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson data = (CommonJson) object;
                        if (data.code == 0) {
                            if (((BaoYanShopBean) data.data).getList() != null) {
                                String objectToJson = JsonUtils.toJson(((BaoYanShopBean) data.data).getList());
                                SPUtils.getInstance().put("storeJson", objectToJson);
                            }
                            SPUtils.getInstance().put("storeVersion", ((BaoYanShopBean) data.data).getVersion());
                        } else {
                            showToast(data.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast(msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Dispatches clicks on the bound header views by view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({2131231251, 2131231526, 2131231799, 2131231161, 2131231117, 2131231642, 2131230929})
    public void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.shopping://购物车
                // Login-gated cases stop when Utils.isLogin returns true, as the cart and coupon
                // cases do here.
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.view_search://搜索
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("title", getString(R.string.productList)).putExtra("commodityTypeId", "0").putExtra("type", "3").putExtra("templateCommodityTypeName", "无分类"));
                break;
            case R.id.iv_code://优惠
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "code"));
                break;
            // Opens the address screen with the delivery flag and finishes this activity, so
            // returning means starting it again.
            case R.id.location://定位
                startActivity(new Intent(getActivity(), AddReceiptAddressActivity.class).putExtra("isCanDelivery", isCanDelivery));
                getActivity().finish();
                break;
            case R.id.layout_empty://未加载成功
                load(true);
                break;
            case R.id.fr_menu://肤色
                changeDerma();
                dermaPopupwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * After a shop change the page reloads, the label re-reads the saved address and an EventBus
     * location event is posted.
     */
    @Override
    public void onChanged() {
        onRefresh();
        setAddress(Config.address);
        EventBus.getDefault().post(new LookCountBean("location"));
    }

    /**
     * Loads hot search keywords for the current business id to set the search box hint.
     */
    void getKeyWord() {
        new HttpClient2.Builder()
                .url(ApiConfig.keywordPath)
                .param("showGroupCode", Config.getBusinessId(getActivity()))
                .bodyType(SearcHotBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson data = (CommonJson) object;
                        if (data.code == 0) {
                            LogUtils.i("请求热门搜素接口返回->>>>" + JsonUtils.toJson(data.data));
                            // The server's head keyword is preferred as the search hint. Otherwise
                            // the first keyword of the first group is used, if that group holds
                            // one.
                            String headKeyWord = ((SearcHotBean) data.data).getHeadKeyWord();
                            if (!TextUtils.isEmpty(headKeyWord)) {
                                view_search.setHint(headKeyWord);
                            } else {
                                List<SearcHotBean.KlistBean> klist = ((SearcHotBean) data.data).getKlist();
                                // An empty keyword group list, or an empty first group, leaves the
                                // current hint unchanged.
                                if (klist.size() > 0) {
                                    List<KeyWord> keywordList = klist.get(0).getKeywordList();
                                    if (keywordList.size() > 0) view_search.setHint(keywordList.get(0).getKeywordName());
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed keyword request is only logged; the hint keeps its previous value.
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        LogUtils.i("请求热门搜索接口出错->>>" + msg);
                    }
                });
    }

    /**
     * Status bar styling for this screen is applied through ImmersionBar on top of the base setup.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
