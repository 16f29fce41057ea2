/*
 * Builds the store-driven home screen. It first decides which store serves the current coordinates
 * by testing them against each channel's polygon, then requests a server-defined list of typed
 * sections and inflates one view per section into allLayout, in list order. Control runs
 * onCreateView → initLocation, which either shows the store-picker overlay (inflateErr, optionally
 * after a GPS fix from startLocation that loops back into initLocation) or calls getHomeData →
 * initAllData → getUserDerma, which in turn triggers reSetSkin and getKeyWord. A scroll listener
 * switches between the in-page classify grid, a horizontal classify strip and a pinned copy of the
 * goods tabs, using the summed height allLayoutHeight. State is shared through static Config
 * fields, SPUtils keys such as "mob" and "token", the static map and vpArray, and the overlay
 * references inflateErr and errorLayout.
 */
package com.quanolix.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.quanolix.bean.LookCountBean;
import com.quanolix.bean.SearcHotBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.CustomScrollView;
import com.quanolix.common.view.CustomViewPager2;
import com.quanolix.common.view.GlideImageLoader;
import com.quanolix.location.AMapUtil;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.CouponHomeBean;
import com.quanolix.pojo.HomeDermaBean;
import com.quanolix.pojo.HomeDermaItemBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.KeyWord;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.ui.home.UserSignActivity;
import com.quanolix.ui.home.adapter.SimpleFragmentPageAdapter;
import com.quanolix.ui.home.bean.HomeAllBean;
import com.quanolix.ui.location.AddReceiptAddressActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.bugly.beta.Beta;
import com.youth.banner.Banner;
import com.yyydjk.library.BannerLayout;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment whose views are bound by ButterKnife in onCreateView. Most methods read or
 * write static Config fields, so other screens see the store and coordinates chosen here.
 */
public class NewHomeFragment2 extends BaseFragment {

    /**
     * Search bar; tapping it opens the product list, and getKeyWord replaces its hint with a hot
     * keyword from the server.
     */
    @BindView(R.id.new_home2_view_search)
    TextView view_search;
    /**
     * Delivery address line; setAddress fills it and the scroll listener hides it while the
     * classify strip or pinned tabs are showing.
     */
    @BindView(R.id.new_home_address)
    TextView addressTv;
    /**
     * Scroll container whose Y offset drives the sticky menus, the per-tab scroll memory and the
     * bottom-reached load-more event.
     */
    @BindView(R.id.new_home2_scroll)
    CustomScrollView scrollView;
    /**
     * Holds the horizontal copy of the classify entries built by createTopClassifyLayout; it sits
     * inside horizontalScrollView.
     */
    @BindView(R.id.new_home2_classify_goods_layout)
    LinearLayout topClassifyLayout;
    /**
     * Vertical stack of skin images rebuilt by reSetSkin; a tap on it opens the first "yilan"
     * section's target.
     */
    @BindView(R.id.new_home2_skin_layout)
    LinearLayout skinLayout;
    @BindView(R.id.new_home2_title_layout)
    LinearLayout titleLayout;
    /**
     * Title area whose height sizes the first skin image and whose background becomes that image.
     */
    @BindView(R.id.new_home2_title_root_layout)
    LinearLayout titleRootLayout;
    /**
     * Container for all section views. The scroll logic treats its last child as the goods pager
     * and sums the heights of the others.
     */
    @BindView(R.id.new_home2_all_layout)
    LinearLayout allLayout;
    @BindView(R.id.root_swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.new_home2_layout)
    FrameLayout rootLayout;
    /**
     * Used only as the parent argument when inflating, so inflated rows get
     * LinearLayout.LayoutParams; createTopClassifyLayout casts to that type.
     */
    @BindView(R.id.new_home2_middle_flag_layout)
    LinearLayout flagLayout;
    /**
     * Pinned copy of the goods tabs, bound to the same pager as childMiddleTab and visible only
     * once scrollY reaches allLayoutHeight.
     */
    @BindView(R.id.new_home2_goods_menu_top)
    TabLayout goodsMenuTableTop;
    /**
     * Spacer whose height setLayoutPadding sets to the status bar height.
     */
    @BindView(R.id.new_home2_iv_bar)
    View ivBar;
    /**
     * Wraps topClassifyLayout; visible only when the grid has scrolled half out of view and the
     * pinned tabs are hidden.
     */
    @BindView(R.id.new_home2_goods_classify_layout)
    HorizontalScrollView horizontalScrollView;

    /**
     * Click handler for the search bar, the code icon, the location button and the skin menu. The
     * code and skin actions return early whenever Utils.isLogin reports true, so they run only
     * when it returns false.
     */
    @OnClick({R.id.new_home2_view_search, R.id.new_home2_iv_code, R.id.new_home2_location, R.id.new_home2_fr_menu})
    public void OnclickView(View view) {
        switch (view.getId()) {
            // Opens the full product list with fixed extras: category "0", type "3" and the
            // no-category name.
            case R.id.new_home2_view_search: {
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("title", getString(R.string.productList))
                        .putExtra("commodityTypeId", "0")
                        .putExtra("type", "3")
                        .putExtra("templateCommodityTypeName", "无分类"));
            }
            break;
            case R.id.new_home2_location: {
                // Passes isCanDelivery so the address screen knows whether the current position is
                // served.
                startActivity(new Intent(getActivity(), AddReceiptAddressActivity.class)
                        .putExtra("isCanDelivery", isCanDelivery));
            }
            break;
            case R.id.new_home2_iv_code: {
                if (Utils.isLogin(getActivity())) return;
                startActivity(new Intent(getActivity(), ProductCouponActivity.class)
                        .putExtra("code", "code"));
            }
            break;
            case R.id.new_home2_fr_menu: {
                if (Utils.isLogin(getActivity())) return;
                // changeDerma must run first because it creates dermaPopupwindow; showing before
                // creation would fail with a null popup on the first tap.
                changeDerma();
                // Centres the popup on the activity's decor view; its list is filled
                // asynchronously after it is already showing.
                dermaPopupwindow.showAtLocation(Objects.requireNonNull(getActivity()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
            break;
        }
    }

    private static final String TAG = "NewHomeFragment2";
    /**
     * Skin picker popup; a new instance is created on every changeDerma call and dismissed after a
     * skin is applied.
     */
    private PopupWindow dermaPopupwindow;
    private RecyclerView rv_derma;
    private Handler handler;
    /**
     * Store definitions, including each channel's polygon, status and coordinates, read by
     * initLocation and defaultShopList.
     */
    private ChannelJson channelJson = null;
    /**
     * Host activity saved in onAttach and cleared in onDetach; used as the inflater context in
     * callbacks.
     */
    private Activity activity = null;
    private boolean isRfresh = false;
    /**
     * Maps a goods tab position to the scroll Y last seen while the pinned tabs were visible, so
     * switching tabs can restore where the user was; cleared whenever the view scrolls back above
     * allLayoutHeight.
     */
    private final Map<Integer, Integer> currentYMap = new HashMap<>();
    /**
     * Sum of the heights of every allLayout child except the last, computed once on the first
     * scroll after it is zero. With child heights 300, 200, 150 and 800, it becomes 650, the Y at
     * which the goods pager reaches the top.
     */
    private int allLayoutHeight = 0;
    /**
     * Static map shared across instances; initGoodsMenuTable clears it on every rebuild.
     */
    public static Map<Integer, String> map = new HashMap<>();
    /**
     * Static lookup from goods tab index to the pager; every index of one build maps to the same
     * goodsVP instance.
     */
    public static SparseArray<CustomViewPager2> vpArray = new SparseArray<>();
    /**
     * Sent as the "version" parameter; starts at 0 and is replaced from each successful non-empty
     * response.
     */
    private long versionData = 0;
    /**
     * Sections from the last successful response. When it is empty, a failed request shows
     * errLayout; otherwise the old sections stay on screen.
     */
    private List<HomeAllBean.ListBean> homeAllBeans = new ArrayList<>();
    /**
     * Network error overlay added to rootLayout; initAllData hides it and drops the reference once
     * data arrives.
     */
    private View errorLayout = null;
    //商品
    private List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList = null;
    /**
     * Root of the goods tabs and pager; null means no goods section was built, and reaching the
     * bottom then only resets allLayoutHeight.
     */
    private View goodsLayout = null;
    private TabLayout childMiddleTab = null;
    private CustomViewPager2 goodsVP = null;
    private SimpleFragmentPageAdapter adapter = null;
    /**
     * The five- or four-column grid view whose top and height set the threshold for showing the
     * classify strip.
     */
    private View classifyView = null;
    /**
     * Chooses the scroll branch: true toggles the classify strip around classifyView, false only
     * hides the address near allLayoutHeight. Set from the grid section's isSuspend.
     */
    private boolean iStickGoodClassifyLayout = true;
    /**
     * Banner image URLs; cleared and refilled on every initBanner2 call.
     */
    private List<String> scroll = new ArrayList<>();
    private BannerLayout bannerLayout = null;
    /**
     * False while the store overlay says the position is out of range and true once a store is
     * matched; forwarded to AddReceiptAddressActivity.
     */
    private boolean isCanDelivery = true;

    public static NewHomeFragment2 newInstance() {
        return new NewHomeFragment2();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must precede initSwipe, which uses swipe. The handler and channelJson
        // must exist before initLocation posts work that reads both.
        View root = inflater.inflate(R.layout.layout_new_home3, container, false);
        ButterKnife.bind(this, root);
        initSwipe();
        handler = new Handler();
        channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        initLocation();
        // Coupons are queried here only when a "mob" value is stored; setUserVisibleHint queries
        // again each time the tab is shown.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", "")))
            queryCoupon();
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GPS client if startLocation created one that is still held.
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    private void initSwipe() {
        swipe.setColorSchemeColors(getResources().getColor(R.color.primary));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the store overlay exists no store has been resolved, so the pull is
                // cancelled at once instead of requesting data.
                if (inflateErr != null) swipe.setRefreshing(false);
                else {
                    isRfresh = true;
                    // Passes false because the swipe spinner already shows progress; getHomeData
                    // stops it in both success and failure.
                    getHomeData(false);
                }
            }
        });
    }

    /**
     * Each time the tab becomes visible, coupons are re-queried. Sections are built only when
     * allLayout is empty and data is already loaded, which covers initAllData having returned
     * early while the tab was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            queryCoupon();
            if (allLayout != null) {
                int size = homeAllBeans.size();
                int childCount = allLayout.getChildCount();
                if (childCount > 0) return;
                if (size > 0) initAllData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab refreshes the address text. If the store overlay is still up,
        // initLocation re-runs the store test with the current Config coordinates.
        if (getUserVisibleHint()) {
            setAddress();
            if (inflateErr != null) initLocation();
        }
    }

    /**
     * Makes the scroll view visible and installs the listener that coordinates the sticky headers;
     * called from initLocation once a store is matched.
     */
    private void initScrollView() {
        scrollView.setVisibility(View.VISIBLE);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //首次滚动时累加除最后一个子View外的高度
                if (allLayout != null)
                    if (allLayoutHeight == 0) {
                        int childCount = allLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (childCount - 1 != i) {
                                View view = allLayout.getChildAt(i);
                                int height = view.getHeight();
                                allLayoutHeight = allLayoutHeight + height;
                            }
                        }
                    }
                //菜单栏
                if (iStickGoodClassifyLayout) {
                    if (classifyView != null) {
                        //没有经过切换菜单栏处理
                        int menuLayoutVisibility = goodsMenuTableTop.getVisibility();
                        // Threshold is half-way through the grid. With classifyView top 400 and
                        // height 200, the strip appears at scrollY 500 and hides again below it.
                        if (scrollY >= classifyView.getTop() + classifyView.getHeight() / 2) {
                            // The strip is shown only while the pinned tabs are GONE, so the two
                            // never appear together from this branch.
                            if (menuLayoutVisibility == View.GONE) {
                                addressTv.setVisibility(View.GONE);
                                horizontalScrollView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The address comes back only if a receipt address is stored;
                            // otherwise it stays hidden.
                            if (!TextUtils.isEmpty(Config.getReceiptAddress(getActivity())))
                                addressTv.setVisibility(View.VISIBLE);
                            horizontalScrollView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without the strip, the address hides half an address-height before the goods
                    // pager reaches the top. With allLayoutHeight 650 and address height 40, that
                    // is at scrollY 630.
                    int addressHeight = addressTv.getHeight();
                    if (scrollY >= allLayoutHeight - (addressHeight / 2)) {
                        addressTv.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(Config.getReceiptAddress(getActivity())))
                            addressTv.setVisibility(View.VISIBLE);
                    }
                }
                // From here on the pinned tabs replace both strip and address, and the current Y
                // is stored under the selected tab so onPageSelected can return to it.
                if (scrollY >= allLayoutHeight) {
                    horizontalScrollView.setVisibility(View.GONE);
                    goodsMenuTableTop.setVisibility(View.VISIBLE);
                    addressTv.setVisibility(View.GONE);
                    int selectedTabPosition = goodsMenuTableTop.getSelectedTabPosition();
                    synchronized (currentYMap) {
                        currentYMap.put(selectedTabPosition, scrollView.getScrollY());
                    }
                } else {
                    goodsMenuTableTop.setVisibility(View.GONE);
                    // Leaving the pinned zone forgets all saved positions, so a tab switch after
                    // scrolling back down jumps to the pager top instead of a stale Y.
                    currentYMap.clear();
                }
                // The bottom listener is replaced on every scroll event; only the most recent
                // instance is active.
                scrollView.setOnScrollToBottomLintener(new CustomScrollView.OnScrollToBottomListener() {
                    @Override
                    public void onScrollBottomListener(boolean isBottom) {
                        //滑动到底部，自动加载更多
                        if (isBottom) {
                            if (goodsLayout == null) {
                                allLayoutHeight = 0;
                            } else {
                                // Posts "load_more_home_goods_list" with the selected tab's config
                                // id and position for any EventBus subscriber. childMiddleTab and
                                // homeConfigDateList share indexes, so the position picks the
                                // matching entry.
                                if (homeConfigDateList != null && homeConfigDateList.size() > 0) {
                                    //获取当前菜单栏选中的位置
                                    int currentPosition = childMiddleTab.getSelectedTabPosition();
                                    MessageEvent event = new MessageEvent();
                                    event.setAction("load_more_home_goods_list");
                                    event.setCatalogId(homeConfigDateList.get(currentPosition).getConfigDataId());
                                    event.setPosition(currentPosition);
                                    EventBus.getDefault().post(event);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the home sections for the stored business id, falling back to
     * Config.CURRENT_SHOP_CODE when none is stored. isShowProgress adds a blocking dialog on top
     * of the swipe spinner.
     */
    private void getHomeData(boolean isShowProgress) {
        swipe.setEnabled(true);
        String businessId = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(businessId)) businessId = Config.CURRENT_SHOP_CODE;
        if (isShowProgress) showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.homeScreenPath)
                .param("groupCode", businessId)
                .param("version", versionData + "")
                .bodyType(HomeAllBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson json = (CommonJson) data;
                        // The server timestamp is copied to the global config before the result
                        // code is checked.
                        Config.CURRENT_TIME_STAMP = json.timestamp;
                        if (json.data != null && json.code == 0) {
                            List<HomeAllBean.ListBean> list = ((HomeAllBean) json.data).getList();
                            // An empty or missing list leaves the current sections and version
                            // untouched.
                            if (list != null && list.size() > 0) {
                                // Replaces the cached sections and version, rebuilds every view
                                // through initAllData, then starts the skin request; getUserDerma
                                // also loads keywords.
                                if (homeAllBeans.size() != 0) homeAllBeans.clear();
                                versionData = ((HomeAllBean) json.data).getVersion();
                                homeAllBeans.addAll(((HomeAllBean) json.data).getList());
                                initAllData();
                                getUserDerma();
                            }
                        } else {
                            // On a non-zero code or missing data, the error overlay appears only
                            // if nothing was loaded before. "refresh_all_list" is still posted so
                            // subscribers can refresh.
                            if (homeAllBeans == null || homeAllBeans.size() <= 0)
                                errLayout();
                            MessageEvent event = new MessageEvent();
                            event.setAction("refresh_all_list");
                            EventBus.getDefault().post(event);
                        }
                        swipe.setRefreshing(false);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        swipe.setRefreshing(false);
                        dismissProgressDialog();
                        showToast(msg);
                        // As on success, a failure after a previous load keeps the old sections
                        // and only shows the message.
                        if (homeAllBeans == null || homeAllBeans.size() <= 0) errLayout();
                    }
                });
    }

    /**
     * Adds the retry overlay over rootLayout. Nothing is added while the tab is hidden. Tapping it
     * hides the overlay, shows the progress dialog and runs the whole store-resolution flow again
     * through initLocation.
     */
    private void errLayout() {
        if (!getUserVisibleHint()) return;
        errorLayout = LayoutInflater.from(activity).inflate(R.layout.layout_empty2, flagLayout, false);
        TextView title = errorLayout.findViewById(R.id.title);
        title.setText("网络错误,请重试!");
        LinearLayout empty = errorLayout.findViewById(R.id.layout_empty);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorLayout != null)
                    if (errorLayout.getVisibility() == View.VISIBLE) {
                        errorLayout.setVisibility(View.GONE);
                    }
                showProgressDialog();
                initLocation();
            }
        });
        rootLayout.addView(errorLayout);
    }

    /**
     * Fetches the user's current skin, whose detailImgUrl is a JSON string parsed into
     * HomeDermaItemBean rows for reSetSkin. Keywords and the Beta init start right away, without
     * waiting for the skin response.
     */
    void getUserDerma() {
        new HttpClient2.Builder()
                .url(ApiConfig.dermaPath)
                .bodyType(HomeDermaBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson json = (CommonJson) data;
                        if (json.data != null && json.code == 0) {
                            List<HomeDermaItemBean> list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, ((HomeDermaBean) json.data).getDetailImgUrl());
                            reSetSkin(list);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
        getKeyWord();
        Beta.init(getActivity(), false);
    }

    /**
     * Rebuilds allLayout from homeAllBeans. The store overlay and error overlay are dropped before
     * the visibility check, so they disappear even for a hidden tab; the rebuild itself waits
     * until the tab is visible.
     */
    private void initAllData() {
        if (homeAllBeans == null) return;
        if (homeAllBeans.size() <= 0) return;
        if (inflateErr != null) {
            inflateErr.setVisibility(View.GONE);
            removeStoreOverlay();
            inflateErr = null;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
            errorLayout = null;
        }
        if (!getUserVisibleHint()) return;
        showProgressDialog();
        // Children are added in list order, so the server's section order is the on-screen order.
        // Unknown types are skipped.
        allLayout.removeAllViews();
        for (int i = 0; i < homeAllBeans.size(); i++) {
            HomeAllBean.ListBean listBean = homeAllBeans.get(i);
            switch (listBean.getType()) {
                case "wulan": {//五栏
                    // A non-empty isSuspend other than "N" enables the classify strip; "N" or
                    // empty disables it. With two grid sections, the later one wins.
                    String isSuspend = listBean.getIsSuspend();
                    if (!TextUtils.isEmpty(isSuspend))
                        iStickGoodClassifyLayout = !isSuspend.equals("N");
                    else iStickGoodClassifyLayout = false;
                    initGoodsClassify(listBean.getHomeConfigDateList(), 5);
                }
                break;
                case "silan": {//四栏
                    String isSuspend = listBean.getIsSuspend();
                    if (!TextUtils.isEmpty(isSuspend))
                        iStickGoodClassifyLayout = !isSuspend.equals("N");
                    else iStickGoodClassifyLayout = false;
                    initGoodsClassify(listBean.getHomeConfigDateList(), 4);
                }
                break;
                case "yilan100": {//一栏style100
                    setOneAdBg(listBean.getHomeConfigDateList());
                }
                break;
                case "yilan": {//一栏style70
                    setOneAdBg70(listBean.getHomeConfigDateList());
                }
                break;
                case "lianglan": {//两栏
                    initTowColumnActivity(listBean.getHomeConfigDateList());
                }
                break;
                case "lunbo": {//轮播
                    initBanner2(listBean.getHomeConfigDateList());
                }
                break;
                // The tab list is stored in the field first because initGoodsMenuTable and the
                // scroll callbacks read it from there.
                case "home_menu": {//商品菜单
                    homeConfigDateList = listBean.getHomeConfigDateList();
                    initGoodsMenuTable();
                }
                break;
                case "yida": {//一大两小
                    createOneBigTwoSmallAD(listBean.getHomeConfigDateList());
                }
                break;
                default:
                    break;
            }
        }
        // When a "mob" value is stored, switchStore runs once per process; the static
        // Config.iSwitch flag blocks later calls.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob"))) {
            if (!Config.iSwitch) {
                switchStore();
                Config.iSwitch = true;
            }
        }
        dismissProgressDialog();
    }

    /**
     * Builds one large left image and two small right images. Images are assigned by count: 1
     * fills left, 2 fills left and top, 3 fills all; a list longer than three loads no image.
     */
    private void createOneBigTwoSmallAD(List<HomeAllBean.ListBean
            .HomeConfigDateListBean> list) {
        if (list == null) return;
        if (list.size() <= 0) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_view_home_one_big_two_samll, flagLayout, false);
        ImageView ivLeft = view.findViewById(R.id.new_banner_left);
        ImageView ivTop = view.findViewById(R.id.new_banner_top);
        ImageView ivBot = view.findViewById(R.id.new_banner_bot);
        if (list.size() == 1) {
            String imgUrlTop = list.get(0).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlTop, ivLeft, 0);
        } else if (list.size() == 2) {
            String imgUrlTop = list.get(0).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlTop, ivLeft, 0);
            String imgUrlBot = list.get(1).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlBot, ivTop, 0);
        } else if (list.size() == 3) {
            String imgUrlTop = list.get(0).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlTop, ivLeft, 0);
            String imgUrlLeft = list.get(1).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlLeft, ivTop, 0);
            String imgUrlRight = list.get(2).getUrl();
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrlRight, ivBot, 0);
        }
        // Each slot routes by its entry's type: "classify" opens the category list, "good" the
        // product page, "activity" the activity page, "web" a web view when the value is
        // non-empty, and "integral" the points screen unless Utils.isLogin reports true.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    if ("classify".equals(list.get(0).getType())) {
                        startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                .putExtra("title", list.get(0).getName())
                                .putExtra("bigPosition", list.get(0).getDataValue()));
                    } else if ("good".equals(list.get(0).getType())) {
                        List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                        startActivity(new Intent(getActivity(), ProductActivity.class)
                                .putExtra("scrollImageUrl", (Serializable) data)
                                .putExtra("commoDityId", list.get(0).getDataValue()));
                    } else if ("activity".equals(list.get(0).getType())) {
                        startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                .putExtra("acticityId", list.get(0).getDataValue()));
                    } else if (list.get(0).getType().equals("web")) {
                        if (TextUtils.isEmpty((list.get(0).getDataValue()))) return;
                        startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                .putExtra("url", list.get(0).getDataValue())
                                .putExtra("title", getString(R.string.web_title)));
                    } else if (list.get(0).getType().equals("integral")) {
                        if (Utils.isLogin(getActivity())) return;
                        startActivity(new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.exchange_integral)));
                    }
                } else ToastUtils.showShort("暂无此活动");
            }
        });
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    // The top slot needs at least two entries; otherwise a short toast is shown.
                    if (list.size() >= 2) {
                        if ("classify".equals(list.get(1).getType())) {
                            startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                    .putExtra("title", list.get(1).getName())
                                    .putExtra("bigPosition", list.get(1).getDataValue()));
                        } else if ("good".equals(list.get(1).getType())) {
                            List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                            startActivity(new Intent(getActivity(), ProductActivity.class)
                                    .putExtra("scrollImageUrl", (Serializable) data)
                                    .putExtra("commoDityId", list.get(1).getDataValue()));
                        } else if ("activity".equals(list.get(1).getType())) {
                            startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                    .putExtra("acticityId", list.get(1).getDataValue()));
                        } else if (list.get(1).getType().equals("web")) {
                            if (TextUtils.isEmpty((list.get(1).getDataValue()))) return;
                            startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                    .putExtra("url", list.get(1).getDataValue())
                                    .putExtra("title", getString(R.string.web_title)));
                        } else if (list.get(1).getType().equals("integral")) {
                            if (Utils.isLogin(getActivity())) return;
                            startActivity(new Intent(getActivity(), CommonActivity.class)
                                    .putExtra("title", getString(R.string.exchange_integral)));
                        }
                    } else ToastUtils.showShort("暂无此活动");
                } else ToastUtils.showShort("暂无此活动");
            }
        });
        ivBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    // The bottom slot acts only when exactly three entries exist, matching the
                    // image assignment above.
                    if (list.size() == 3) {
                        HomeAllBean.ListBean.HomeConfigDateListBean listBean = list.get(2);
                        if (listBean != null) {
                            if ("classify".equals(listBean.getType())) {
                                startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                        .putExtra("title", listBean.getName())
                                        .putExtra("bigPosition", listBean.getDataValue()));
                            } else if ("good".equals(listBean.getType())) {
                                List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                                startActivity(new Intent(getActivity(), ProductActivity.class)
                                        .putExtra("scrollImageUrl", (Serializable) data)
                                        .putExtra("commoDityId", listBean.getDataValue()));
                            } else if ("activity".equals(listBean.getType())) {
                                startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                        .putExtra("acticityId", listBean.getDataValue()));
                            } else if (listBean.getType().equals("web")) {
                                if (TextUtils.isEmpty((listBean.getDataValue()))) return;
                                startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                        .putExtra("url", listBean.getDataValue())
                                        .putExtra("title", getString(R.string.web_title)));
                            } else if (listBean.getType().equals("integral")) {
                                if (Utils.isLogin(getActivity())) return;
                                startActivity(new Intent(getActivity(), CommonActivity.class)
                                        .putExtra("title", getString(R.string.exchange_integral)));
                            }
                        }

                    } else ToastUtils.showShort("暂无此活动");
                } else ToastUtils.showShort("暂无此活动");
            }
        });
        allLayout.addView(view);
    }

    /**
     * Rebuilds the goods tabs and pager from homeConfigDateList. It creates one GoodsFragment per
     * entry, carrying its index and config, and binds both tab layouts to the same pager so their
     * selection stays in sync.
     */
    private void initGoodsMenuTable() {
        if (homeConfigDateList == null) return;
        if (homeConfigDateList.size() <= 0) return;
        if (map.size() > 0) map.clear();
        if (vpArray.size() > 0) vpArray.clear();
        // Old child fragments must go before the new adapter attaches; otherwise the child
        // fragment manager still holds pages from the previous build.
        clearFragmentCache();//清除旧的子Fragment
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        goodsLayout = LayoutInflater.from(activity).inflate(R.layout.home_goods, flagLayout, false);
        childMiddleTab = goodsLayout.findViewById(R.id.new_home2_goods_menu_middle_child);
        goodsVP = goodsLayout.findViewById(R.id.new_home2_vp_child);
        childMiddleTab.setVisibility(View.VISIBLE);
        goodsMenuTableTop.removeAllTabs();
        childMiddleTab.removeAllTabs();
        for (int i = 0; i < homeConfigDateList.size(); i++) {
            HomeAllBean.ListBean.HomeConfigDateListBean homeFloorName = homeConfigDateList.get(i);
            titles.add(homeFloorName.getName());
            GoodsFragment fragment = new GoodsFragment();
            fragment.setIndex(i);
            fragment.setList(homeFloorName);
            fragments.add(fragment);
            vpArray.put(i, goodsVP);
        }
        // The adapter is reused across rebuilds and only given new fragments and titles.
        if (adapter == null)
            adapter = new SimpleFragmentPageAdapter(this.getChildFragmentManager(), fragments, titles);
        else adapter.setNewFragments(fragments, titles);
        goodsVP.setAdapter(adapter);
        // Keeping every page alive lets each tab hold its loaded list while the user switches.
        goodsVP.setOffscreenPageLimit(homeConfigDateList.size());
        // resetHeight is given the page index; starting at 0 matches the first tab, which is
        // selected after setup.
        goodsVP.resetHeight(0);
        adapter.notifyDataSetChanged();
        goodsMenuTableTop.setupWithViewPager(goodsVP);
        childMiddleTab.setupWithViewPager(goodsVP);
        goodsVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager for the newly selected page before any scroll correction.
                goodsVP.resetHeight(position);
                if (goodsMenuTableTop.getVisibility() == View.VISIBLE) {
                    // When pinned, switching tabs restores that tab's saved Y, or else scrolls to
                    // 10 px above the top of allLayout's last child. The scroll is posted so it
                    // runs after the page change lays out.
                    if (currentYMap.containsKey(position)) {
                        final int currentY = currentYMap.get(position);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, currentY);
                            }
                        });
                    } else {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (allLayout != null) {
                                    int childCount = allLayout.getChildCount();
                                    View childAt = allLayout.getChildAt(childCount - 1);
                                    int top = childAt.getTop();
                                    scrollView.scrollTo(0, top - 10);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        allLayout.addView(goodsLayout);
    }

    /**
     * Removes every fragment held by the child fragment manager in one transaction, but only when
     * a previous pager with an adapter exists. commit schedules the removal rather than running it
     * inline.
     */
    private void clearFragmentCache() {
        if (goodsVP != null)
            if (goodsVP.getAdapter() != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    if (fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            transaction.remove(fragment);
                        }
                    }
                }
                transaction.commit();
            }
    }

    /**
     * Two-column grid for "lianglan". Scrolling is disabled on the layout manager so the grid lays
     * out all rows inside the outer scroll view.
     */
    private void initTowColumnActivity(List<HomeAllBean.ListBean.HomeConfigDateListBean> list) {
        if (list == null) return;
        if (list.size() <= 0) return;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        View view = LayoutInflater.from(activity).inflate(R.layout.item_view_home_lianglan, flagLayout, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_menu_layout);
        recyclerView.setLayoutManager(gridLayoutManager);
        RcyCommonAdapter menuAdapter = getLianglanAdapter(recyclerView);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.refresh(list);
        allLayout.addView(view);
    }

    /**
     * Full-width single image. Height = screenWidth × imgHigh ÷ imgWide; on a 1080 px screen a
     * 750×300 image is 432 px high. A zero height defaults to 128, and a zero width defaults to
     * the screen width, giving exactly 128 px.
     */
    private void setOneAdBg(List<HomeAllBean.ListBean.HomeConfigDateListBean> list) {
        if (list == null) return;
        if (list.size() <= 0) return;
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        String imgUrl = list.get(0).getUrl();
        // With no image URL, the section adds no view at all.
        if (TextUtils.isEmpty(imgUrl)) return;
        int high = list.get(0).getImgHigh();
        int wide = list.get(0).getImgWide();
        if (high == 0) high = 128;
        if (wide == 0) wide = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams layoutParamsLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenWidth() * high) / wide);
        view.setLayoutParams(layoutParamsLayout);
        BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrl, view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("classify".equals(list.get(0).getType())) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                            .putExtra("title", list.get(0).getName())
                            .putExtra("bigPosition", list.get(0).getDataValue()));
                } else if ("good".equals(list.get(0).getType())) {
                    List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("scrollImageUrl", (Serializable) data)
                            .putExtra("commoDityId", list.get(0).getDataValue()));
                } else if ("activity".equals(list.get(0).getType())) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", list.get(0).getDataValue()));
                } else if (list.get(0).getType().equals("web")) {
                    if (TextUtils.isEmpty((list.get(0).getDataValue()))) return;
                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                            .putExtra("url", list.get(0).getDataValue())
                            .putExtra("title", getString(R.string.web_title)));
                } else if (list.get(0).getType().equals("integral")) {
                    if (Utils.isLogin(getActivity())) return;
                    startActivity(new Intent(getActivity(), CommonActivity.class)
                            .putExtra("title", getString(R.string.exchange_integral)));
                }
            }
        });
        allLayout.addView(view);
    }

    /**
     * Variant for "yilan". Unlike setOneAdBg, a missing URL or a zero size still adds the view,
     * with default layout params and no image, and it stays clickable.
     */
    private void setOneAdBg70(List<HomeAllBean.ListBean.HomeConfigDateListBean> list) {
        if (list == null) return;
        if (list.size() <= 0) return;
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        String imgUrl = list.get(0).getUrl();
        int high = list.get(0).getImgHigh();
        int wide = list.get(0).getImgWide();
        if (!TextUtils.isEmpty(imgUrl) && high != 0 && wide != 0) {
            LinearLayout.LayoutParams layoutParamsLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (ScreenUtils.getScreenWidth() * high) / wide);
            view.setLayoutParams(layoutParamsLayout);
            BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + imgUrl, view, 0);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("classify".equals(list.get(0).getType())) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                            .putExtra("title", list.get(0).getName())
                            .putExtra("bigPosition", list.get(0).getDataValue()));
                } else if ("good".equals(list.get(0).getType())) {
                    List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("scrollImageUrl", (Serializable) data)
                            .putExtra("commoDityId", list.get(0).getDataValue()));
                } else if ("activity".equals(list.get(0).getType())) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", list.get(0).getDataValue()));
                } else if (list.get(0).getType().equals("web")) {
                    if (TextUtils.isEmpty((list.get(0).getDataValue()))) return;
                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                            .putExtra("url", list.get(0).getDataValue())
                            .putExtra("title", getString(R.string.web_title)));
                } else if (list.get(0).getType().equals("integral")) {
                    if (Utils.isLogin(getActivity())) return;
                    startActivity(new Intent(getActivity(), CommonActivity.class)
                            .putExtra("title", getString(R.string.exchange_integral)));
                }
            }
        });
        allLayout.addView(view);
    }

    /**
     * Builds a non-scrolling grid with number columns (5 for "wulan", 4 for "silan"). It keeps the
     * view in classifyView for the scroll threshold and builds the same entries into the
     * horizontal strip.
     */
    private void initGoodsClassify(List<HomeAllBean.ListBean.HomeConfigDateListBean> list, int number) {
        //number 为每行的列数
        if (list == null) return;
        if (list.size() <= 0) return;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), number) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        classifyView = LayoutInflater.from(activity).inflate(R.layout.item_view_home_five, flagLayout, false);
        RecyclerView recyclerView = classifyView.findViewById(R.id.rv_menu_layout);
        recyclerView.setLayoutManager(gridLayoutManager);
        RcyCommonAdapter menuAdapter = getMenuAdapter(recyclerView);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.refresh(list);
        allLayout.addView(classifyView);
        createTopClassifyLayout(list);
    }

    //创建顶部分类View
    private void createTopClassifyLayout(List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList) {
        if (homeConfigDateList == null && homeConfigDateList.size() <= 0) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    topClassifyLayout.removeAllViews();
                    for (HomeAllBean.ListBean.HomeConfigDateListBean model : homeConfigDateList) {
                        // Inflating against flagLayout is what makes the later cast to
                        // LinearLayout.LayoutParams valid.
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_gr_nav, flagLayout, false);
                        ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText(model.getName());
                        String url = model.getUrl();
                        BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + url, iv_avatar, 0);
                        view.setTag(model);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeAllBean.ListBean.HomeConfigDateListBean tag = (HomeAllBean.ListBean.HomeConfigDateListBean) v.getTag();
                                String type = tag.getType();
                                if (TextUtils.isEmpty(type)) return;
                                if ("classify".equals(type)) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                            .putExtra("title", tag.getName())
                                            .putExtra("bigPosition", tag.getDataValue()));
                                } else if ("good".equals(type)) {
                                    List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class)
                                            .putExtra("scrollImageUrl", (Serializable) data)
                                            .putExtra("commoDityId", tag.getDataValue()));
                                } else if ("activity".equals(type)) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                            .putExtra("acticityId", tag.getDataValue()));
                                } else if (type.equals("signature")) {
                                    if (Utils.isLogin(getActivity())) return;
                                    startActivity(new Intent(getActivity(), UserSignActivity.class));
                                } else if (type.equals("web")) {
                                    if (TextUtils.isEmpty((tag.getDataValue()))) return;
                                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                            .putExtra("url", tag.getDataValue())
                                            .putExtra("title", getString(R.string.web_title)));
                                } else if (type.equals("integral")) {
                                    if (Utils.isLogin(getActivity())) return;
                                    startActivity(new Intent(getActivity(), CommonActivity.class)
                                            .putExtra("title", getString(R.string.exchange_integral)));
                                }
                            }
                        });
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();//先得到布局参数的对象
                        // Margins are 20 raw pixels on each side, not dp.
                        layoutParams.setMargins(20, 0, 20, 0);
                        view.setLayoutParams(layoutParams);
                        topClassifyLayout.addView(view);
                    }
                    handler.removeCallbacks(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Banner for "lunbo". Every entry's URL is prefixed with the image host. The banner height
     * follows the first entry's ratio, for example 1080 × 400 ÷ 750 = 576 px; with a zero width it
     * keeps the layout's own height.
     */
    private void initBanner2(List<HomeAllBean.ListBean.HomeConfigDateListBean> homeConfigDateList) {
        //图片url
        if (scroll != null) scroll.clear();
        if (homeConfigDateList == null) return;
        if (homeConfigDateList.size() <= 0) return;
        if (homeConfigDateList != null && homeConfigDateList.size() > 0) {
            for (int i = 0; i < homeConfigDateList.size(); i++) {
                String url = homeConfigDateList.get(i).getUrl();
                scroll.add("https://images.example/" + url);
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.new_banner, flagLayout, false);
        bannerLayout = view.findViewById(R.id.banner);
        bannerLayout.setSliderTransformDuration(1000);
        ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
        int height = homeConfigDateList.get(0).getImgHigh();
        int wide = homeConfigDateList.get(0).getImgWide();
        if (wide != 0) layoutParams.height = (ScreenUtils.getScreenWidth() * height) / wide;
        bannerLayout.setLayoutParams(layoutParams);
        bannerLayout.setImageLoader(new GlideImageLoader());
        bannerLayout.setViewUrls(scroll);
        // Clicks are routed by the clicked entry's type like the other sections. Any exception
        // during routing is caught and printed.
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    if (homeConfigDateList.size() == 0) return;
                    if (position > homeConfigDateList.size()) return;
                    String type = homeConfigDateList.get(position).getType();
                    if (TextUtils.isEmpty(type)) return;
                    if ("classify".equals(type)) {
                        startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                .putExtra("title", homeConfigDateList.get(position).getName())
                                .putExtra("bigPosition", homeConfigDateList.get(position).getDataValue()));
                    } else if ("good".equals(type)) {
                        List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                        startActivity(new Intent(getActivity(), ProductActivity.class)
                                .putExtra("scrollImageUrl", (Serializable) data)
                                .putExtra("commoDityId", homeConfigDateList.get(position).getDataValue()));
                    } else if ("activity".equals(type)) {
                        startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                .putExtra("acticityId", homeConfigDateList.get(position).getDataValue()));
                    } else if (homeConfigDateList.get(position).getType().equals("web")) {
                        if (TextUtils.isEmpty((homeConfigDateList.get(position).getDataValue()))) return;
                        startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                .putExtra("url", homeConfigDateList.get(position).getDataValue())
                                .putExtra("title", getString(R.string.web_title)));
                    } else if (homeConfigDateList.get(position).getType().equals("integral")) {
                        if (Utils.isLogin(getActivity())) return;
                        startActivity(new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.exchange_integral)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        allLayout.addView(view);
    }

    /**
     * Sizes ivBar to the status bar height so the title content starts below it.
     */
    public void setLayoutPadding() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivBar.setLayoutParams(pl);
    }

    /**
     * Adapter for the classify grid. "classify" clicks also pass fromFlag 1, which the other
     * routing blocks do not. "signature" opens UserSignActivity unless Utils.isLogin reports true.
     */
    private RcyCommonAdapter getMenuAdapter(RecyclerView recyclerView) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, recyclerView) {
            @Override
            public void convert(RcyViewHolder holder, HomeAllBean.ListBean.HomeConfigDateListBean menu) {
                TextView tv_title = holder.getView(R.id.tv_title);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                tv_title.setText(menu.getName());
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://images.example/" + menu.getUrl(), iv_avatar, 0);
            }

            @Override
            public int getmLayoutId(int pos) {
                return R.layout.item_home_gr_nav;
            }

            @Override
            public void onItemClickListener(int pos) {
                String type = mDatas.get(pos).getType();
                if ("classify".equals(type)) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                            .putExtra("fromFlag", 1)
                            .putExtra("title", mDatas.get(pos).getName())
                            .putExtra("bigPosition", mDatas.get(pos).getDataValue()));
                } else if ("good".equals(type)) {
                    List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("scrollImageUrl", (Serializable) data)
                            .putExtra("commoDityId", mDatas.get(pos).getDataValue()));
                } else if ("activity".equals(type)) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", mDatas.get(pos).getDataValue()));
                } else if (type.equals("signature")) {
                    if (Utils.isLogin(getActivity())) return;
                    startActivity(new Intent(getActivity(), UserSignActivity.class));
                } else if (mDatas.get(pos).getType().equals("web")) {
                    if (TextUtils.isEmpty((mDatas.get(pos).getDataValue()))) return;
                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                            .putExtra("url", mDatas.get(pos).getDataValue())
                            .putExtra("title", getString(R.string.web_title)));
                } else if (mDatas.get(pos).getType().equals("integral")) {
                    if (Utils.isLogin(getActivity())) return;
                    startActivity(new Intent(getActivity(), CommonActivity.class)
                            .putExtra("title", getString(R.string.exchange_integral)));
                }
            }
        };
    }

    /**
     * Adapter for the two-column section; each image is sized from its own ratio.
     */
    private RcyCommonAdapter getLianglanAdapter(RecyclerView recyclerView) {
        return new RcyCommonAdapter<HomeAllBean.ListBean.HomeConfigDateListBean>(getActivity(), new ArrayList<>(), false, recyclerView) {
            @Override
            public void convert(RcyViewHolder holder, HomeAllBean.ListBean.HomeConfigDateListBean image) {
                ImageView iv_avatar = holder.getView(R.id.new_banner_left);
                ViewGroup.LayoutParams layoutParams = iv_avatar.getLayoutParams();
                // Width per cell is half the screen minus 30 px, and the multiplication runs
                // before the division. On a 1080 px screen with a 345×200 image: (540 − 30) × 200
                // ÷ 345 = 295 px. A zero imgWide throws here.
                layoutParams.height = ((ScreenUtils.getScreenWidth() / 2) - 30) * image.getImgHigh() / image.getImgWide();
                iv_avatar.setLayoutParams(layoutParams);
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://images.example/" + image.getUrl(),
                        iv_avatar, 0);
            }

            @Override
            public int getmLayoutId(int pos) {
                return R.layout.item_view_home_two_samll;
            }

            @Override
            public void onItemClickListener(int pos) {
                // This router passes no scrollImageUrl for "good", and its "integral" branch has
                // no Utils.isLogin check, unlike the other sections.
                if ("classify".equals(mDatas.get(pos).getType())) {
                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                            .putExtra("title", mDatas.get(pos).getName())
                            .putExtra("bigPosition", mDatas.get(pos).getDataValue()));
                } else if ("good".equals(mDatas.get(pos).getType())) {
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("commoDityId", mDatas.get(pos).getDataValue()));
                } else if ("activity".equals(mDatas.get(pos).getType())) {
                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                            .putExtra("acticityId", mDatas.get(pos).getDataValue()));
                } else if (mDatas.get(pos).getType().equals("web")) {
                    if (TextUtils.isEmpty((mDatas.get(pos).getDataValue()))) return;
                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                            .putExtra("url", mDatas.get(pos).getDataValue())
                            .putExtra("title", getString(R.string.web_title)));
                } else if (mDatas.get(pos).getType().equals("integral")) {
                    startActivity(new Intent(getActivity(), CommonActivity.class)
                            .putExtra("title", getString(R.string.exchange_integral)));
                }
            }
        };
    }

    /**
     * Store-picker overlay. Non-null means no serving store is resolved yet; refresh, onResume and
     * initAllData all check it.
     */
    private View inflateErr = null;
    /**
     * Set when a GPS attempt fails; the overlay's top bar then retries GPS instead of opening the
     * address screen.
     */
    private boolean isLocationFailed = false;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created per GPS attempt in startLocation and destroyed by its own callback or by onDestroy.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Resolves the serving store on the next handler turn. Coordinates come from
     * Config.LATITUDE/LONGITUDE, or, when both are zero, from the last receipt address, whose
     * strings are parsed as doubles and whose address text is also stored. The first channel whose
     * polygon check returns true decides the outcome.
     */
    private void initLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inflateErr != null)
                    if (inflateErr.getVisibility() == View.VISIBLE) {
                        inflateErr.setVisibility(View.GONE);
                    }
                boolean iContinueCodeStore = true;
                double latitude = Config.LATITUDE;
                double longitude = Config.LONGITUDE;
                if (latitude == 0 && longitude == 0) {
                    Address.UserLastReceiptAddress lastReceiptAddress = Config.getLastReceiptAddress();
                    if (lastReceiptAddress != null) {
                        String latitudeStr = lastReceiptAddress.getLatitude();//纬度
                        String longitudeStr = lastReceiptAddress.getLongitude();//经度
                        if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
                            latitude = Double.parseDouble(latitudeStr);
                            longitude = Double.parseDouble(longitudeStr);
                        }
                        Config.setReceiptAddress(getActivity(), lastReceiptAddress.getAddress());
                    }
                }
                // Both coordinates must be non-zero for the lookup; a single zero coordinate skips
                // the channel test and goes to the overlay.
                if (latitude != 0 && longitude != 0) {
                    LatLng latLng = new LatLng(latitude, longitude);
                    for (BaoYanShopBean.ListBean bean : channelJson.getChannels()) {
                        boolean result = AMapUtil.PtInPolygon(latLng, bean.outsideLocation);
                        if (result) {
                            // An open store stops the search and becomes current. A matching but
                            // non-open store clears the receipt address and also stops the search,
                            // leaving iContinueCodeStore true so the overlay appears.
                            if ("open".equals(bean.status)) {
                                iContinueCodeStore = false;
                                String mob = SPUtils.getInstance().getString("mob","");
                                // The store is persisted through Config only when a "mob" value is
                                // stored; the static current-store fields below are updated either
                                // way.
                                if (mob!=null && !mob.equals("")){
                                    Config.putTempBusinessId(getActivity(), bean.id);
                                    Config.putBusinessId(getActivity(), bean.id);
                                    Config.putAddress(getActivity(), bean.address);
                                    Config.setReceiptX(getActivity(), bean.longitude + "");
                                    Config.setReceiptY(getActivity(), bean.latitude + "");
                                }
                                Config.LATITUDE = bean.latitude;
                                Config.LONGITUDE = bean.longitude;
                                Config.CURRENT_SHOP_NAME = bean.name;
                                Config.CURRENT_SHOP_CODE = bean.id;
                                // LAST_SHOP_CODE takes the first matched id. A later match with a
                                // different id clears the saved selected_* address preferences and
                                // calls switchStore.
                                if (TextUtils.isEmpty(Config.LAST_SHOP_CODE)) {
                                    Config.LAST_SHOP_CODE = bean.id;
                                }
                                if (!Config.LAST_SHOP_CODE.equals(bean.id)) {
                                    //门店ID不同，需要重新选择门店
                                    SPUtils.getInstance().put("selected_address_group_code", "");
                                    SPUtils.getInstance().put("selected_takeAddressId", "");
                                    SPUtils.getInstance().put("selected_address_Name", "");
                                    SPUtils.getInstance().put("selected_address_Mob", "");
                                    SPUtils.getInstance().put("selected_address", "");
                                    SPUtils.getInstance().put("selected_y", "");
                                    SPUtils.getInstance().put("selected_x", "");
                                    SPUtils.getInstance().put("selected_businessId", "");
                                    switchStore();
                                }
                                break;
                            } else {
                                Config.setReceiptAddress(getActivity(), null);
                                break;
                            }
                        }
                    }
                }
                // With no open store, the overlay is built, and GPS starts only if there were no
                // usable coordinates. Coordinates outside every open polygon show the overlay
                // without starting GPS.
                if (iContinueCodeStore) {
                    defaultShopList(channelJson);
                    if (latitude == 0 && longitude == 0) {
                        startLocation();
                    }
                } else {
                    isCanDelivery = true;
                    // A matched store marks delivery possible. Without a network the error overlay
                    // replaces the page; otherwise the page is prepared, the sections are
                    // requested with a dialog, and a LookCountBean "query" event is posted.
                    if (!NetworkUtils.isConnected()) {
                        dismissProgressDialog();
                        errLayout();
                        ToastUtils.showShort("无网络可用");
                    } else {
                        setLayoutPadding();
                        initScrollView();
                        getHomeData(true);
                        setAddress();
                        EventBus.getDefault().post(new LookCountBean("query"));
                    }
                }
                handler.removeCallbacks(this);
            }
        });
    }

    /**
     * With a stored "mob", the text shows the saved receipt address; without it,
     * Config.CURRENT_ADDRESS. Either way the view is hidden when the chosen value is empty, and
     * both texts use the same delivery prefix.
     */
    private void setAddress() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            String receiptAddress = Config.getReceiptAddress(getActivity());
            addressTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(receiptAddress)) {
                addressTv.setVisibility(View.GONE);
            } else {
                addressTv.setText("送至:" + receiptAddress);
            }
        } else {
            String s = Config.CURRENT_ADDRESS;
            if (!TextUtils.isEmpty(s)) {
                addressTv.setVisibility(View.VISIBLE);
                addressTv.setText("送至:" + s);
            } else {
                addressTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the overlay banner's auto-play before detaching, so it does not keep cycling once the
     * overlay is gone. The inflateErr reference itself is left for callers to clear.
     */
    private void removeStoreOverlay() {
        if (inflateErr == null) return;
        Banner banner = inflateErr.findViewById(R.id.banner_location);
        banner.stopAutoPlay();
        rootLayout.removeView(inflateErr);
    }

    private TextView locationDescTv;

    /**
     * Builds the out-of-range overlay. It disables pull-to-refresh and shows a four-image banner
     * cycling every 5000 ms, plus one row per channel. It returns before building anything while
     * the tab is hidden; any previous overlay is removed first, so only one is attached.
     */
    private void defaultShopList(ChannelJson channelJson) {
        // An empty channel list also adds the error overlay, but the store overlay is still built
        // afterwards.
        if (channelJson == null || channelJson.getChannels().size() <= 0) errLayout();
        swipe.setEnabled(false);
        if (!getUserVisibleHint()) return;
        removeStoreOverlay();
        try {
            inflateErr = LayoutInflater.from(activity).inflate(R.layout.layout_store, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View topLayout = inflateErr.findViewById(R.id.top_layout);
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar retries GPS after a failed fix; otherwise it opens the address
                // screen, like store_location does.
                if (isLocationFailed) {
                    startLocation();
                } else {
                    startActivity(new Intent(getActivity(), AddReceiptAddressActivity.class)
                            .putExtra("isCanDelivery", isCanDelivery));
                }
            }
        });
        inflateErr.findViewById(R.id.store_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddReceiptAddressActivity.class)
                        .putExtra("isCanDelivery", isCanDelivery));
            }
        });
        locationDescTv = inflateErr.findViewById(R.id.tv_desc);
        locationDescTv.setText("当前位置不在配送范围内,搜搜其他收货地址");
        locationDescTv.setTextColor(Color.parseColor("#666666"));
        isCanDelivery = false;
        Banner banner_location = inflateErr.findViewById(R.id.banner_location);
        banner_location.setImageLoader(new common.view.GlideImageLoader());
        List<String> images = new ArrayList<>();
        images.add("http://banner.example/homepage/sp1.png");
        images.add("http://banner.example/homepage/sp2.png");
        images.add("http://banner.example/homepage/sp3.png");
        images.add("http://banner.example/homepage/sp4.png");
        banner_location.setImages(images);
        banner_location.setBannerStyle(0);
        banner_location.setDelayTime(5000);
        banner_location.start();
        LinearLayout ll_shop = inflateErr.findViewById(R.id.ll_shop);
        if (channelJson != null) {
            List<BaoYanShopBean.ListBean> channels = channelJson.getChannels();
            if (channels != null && channels.size() > 0) {
                for (int i = 0; i < channels.size(); i++) {
                    // The loop breaks at the last index, so the final channel in the list gets no
                    // row.
                    if (i == channels.size() - 1) break;
                    final BaoYanShopBean.ListBean shop = channels.get(i);
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_home_err_location, null);
                    TextView tvName = view.findViewById(R.id.tvName);
                    tvName.setText(shop.name);
                    TextView tvAddress = view.findViewById(R.id.tvAddress);
                    tvAddress.setText(shop.address);
                    TextView tvkm = view.findViewById(R.id.tvkm);
                    // The distance from the current Config coordinates to the shop is in metres
                    // and is divided by 1000 for the km label; 2350 m becomes 2.35 before
                    // Utils.getKm formats it.
                    double distance = Utils.DistanceOfTwoPoints(Config.LATITUDE, Config.LONGITUDE, shop.latitude, shop.longitude);
                    tvkm.setText(Utils.getKm(distance / 1000.0) + "km");
                    ImageView ivShop = view.findViewById(R.id.ivShop);
                    BaoyImageLoader.getInstance().displayImage(getActivity(), "https://images.example/" + shop.image, ivShop);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing an open shop copies its address and coordinates into
                            // Config, then re-runs initLocation to test those coordinates against
                            // the polygons. A non-open shop only gets a long toast.
                            if ("open".equals(shop.status)) {
                                Config.address = shop.address;
                                Config.LATITUDE = shop.latitude;
                                Config.LONGITUDE = shop.longitude;
                                Config.CURRENT_ADDRESS = shop.address;
                                Config.setReceiptAddress(getActivity(), shop.address);
                                initLocation();
                            } else ToastUtils.showLong("此门店暂未营业,请选择其它门店,谢谢！");
                        }
                    });
                    ll_shop.addView(view);
                }
            }
        }
        rootLayout.addView(inflateErr);
    }

    /**
     * Sets the search hint for the current business id, which falls back to CURRENT_SHOP_CODE.
     * headKeyWord is used when non-empty; otherwise the first keyword of the first group is used,
     * if both lists are non-empty.
     */
    private void getKeyWord() {//请求后台接口
        String businessId = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(businessId)) businessId = Config.CURRENT_SHOP_CODE;
        new HttpClient2.Builder()
                .url(ApiConfig.keywordPath)
                .param("showGroupCode", businessId)
                .bodyType(SearcHotBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson json = (CommonJson) data;
                        // A non-zero code shows the server message. The dialog and spinner are
                        // dismissed only on success, and a failure is just logged.
                        if (json.code == 0) {
                            LogUtils.i(TAG, "请求热门搜素接口返回->>>>" + JsonUtils.toJson(json.data));
                            SearcHotBean bean = (SearcHotBean) json.data;
                            String headKeyWord = bean.getHeadKeyWord();
                            if (!TextUtils.isEmpty(headKeyWord))
                                view_search.setHint(headKeyWord);
                            else {
                                List<SearcHotBean.KlistBean> klist = bean.getKlist();
                                if (klist.size() > 0 && klist.get(0).getKeywordList().size() > 0) {
                                    SearcHotBean.KlistBean klistBean = klist.get(0);//列表中所有关键词
                                    List<KeyWord> keywordList = klistBean.getKeywordList();
                                    KeyWord keyWord = keywordList.get(0);
                                    view_search.setHint(keyWord.getKeywordName());
                                }
                            }
                        } else Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        LogUtils.e(TAG, "请求热门搜索接口出错->>>" + msg);
                    }
                });
    }

//换肤View

    public void changeDerma() {
        // Builds the skin picker popup. Its size is computed with integer division first: on
        // 1080×1920 it is 1080/3×2 = 720 wide and 1920/5×2 = 768 high. The skin list is requested
        // now and filled when the response arrives.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_home_derma, null, false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        rv_derma = view.findViewById(R.id.rv_derma);
        final int screenWidth = ScreenInfo.getInstance().getScreenWidth();
        final int screenHeight = ScreenInfo.getInstance().getScreenHeight();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dermaPopupwindow.dismiss();
            }
        });
        dermaPopupwindow = new PopupWindow(view, screenWidth / 3 * 2, screenHeight / 5 * 2);
        //必须设置背景，否则点击屏幕上的其他位置不关闭弹窗
        dermaPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击popWindow外屏幕其它地方弹窗取消
        dermaPopupwindow.setFocusable(true);
        // With the background set above, focusable and outside-touchable let a tap outside the
        // popup dismiss it.
        dermaPopupwindow.setOutsideTouchable(true);
        dermaPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        getAllDermaList(rv_derma);
    }

    /**
     * Image rows of the last skin tapped in the picker, kept until the PUT in getSetUserDerma
     * succeeds and reSetSkin applies them.
     */
    private List<HomeDermaItemBean> list;

    /**
     * Fetches all skins as a list response and installs a fresh linear adapter on each success; an
     * error code or a failure only shows a toast.
     */
    private void getAllDermaList(RecyclerView recyclerView) {
        new HttpClient2.Builder()
                .url(ApiConfig.dermaListPath)
                .bodyType(HomeDermaBean.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJsonList jsonList = (CommonJsonList) data;
                        if (jsonList.data != null && jsonList.code == 0) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(layoutManager);
                            RcyCommonAdapter dermaAdapter = getDermaAdapter();
                            recyclerView.setAdapter(dermaAdapter);
                            dermaAdapter.refresh(jsonList.data);
                        } else showToast(jsonList.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Each picker row shows the skin name and its preview image. Tapping parses that skin's
     * detailImgUrl into list, then asks the server to set the skin.
     */
    private RcyCommonAdapter getDermaAdapter() {
        return new RcyCommonAdapter<HomeDermaBean>(getActivity(), new ArrayList<>(), false, rv_derma) {
            @Override
            public void convert(RcyViewHolder holder, HomeDermaBean model) {
                TextView tv_derma = holder.getView(R.id.tv_derma);
                ImageView iv_derma = holder.getView(R.id.iv_derma);
                tv_derma.setText(model.getDermaName());
                BaoyImageLoader.getInstance().displayImage2(mContext, "https://images.example/" + model.getImgUrl(),
                        iv_derma);
            }

            @Override
            public int getmLayoutId(int pos) {
                return R.layout.item_home_derma_item;
            }

            @Override
            public void onItemClickListener(int pos) {
                //网络请求，换肤操作
                list = JsonUtils.getListFromJSON(HomeDermaItemBean.class, mDatas.get(pos).getDetailImgUrl());
                getSetUserDerma(mDatas.get(pos).getDermaId());
            }
        };
    }

    /**
     * Sends the chosen dermaId with PUT. Only on code 0 does it close the popup and apply the rows
     * saved in list, so a rejected request leaves the current skin unchanged.
     */
    private void getSetUserDerma(String dermaId) {
        new HttpClient2.Builder()
                .url(ApiConfig.dermaPath)
                .param("dermaId", dermaId)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJson json = (CommonJson) data;
                        if (json.code == 0) {
                            dermaPopupwindow.dismiss();
                            reSetSkin(list);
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
     * Replaces the skin stack with one full-width image per row. Each row gets a first-pass
     * height: the title bar's current height for row 0, otherwise high + 120. getImgHeight then
     * overrides it with the ratio height when both high and wide are non-zero; for example,
     * 750×200 on a 1080 px screen gives 288 px.
     */
    private void reSetSkin(List<HomeDermaItemBean> list) {
        if (list == null) return;
        if (list.size() <= 0) return;
        skinLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            HomeDermaItemBean item = list.get(i);
            int high = item.getHigh();
            int wide = item.getWide();
            String url = item.getUrl();
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParamsLayout;
            if (i == 0) {
                int titleHeight = titleRootLayout.getHeight();
                layoutParamsLayout = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), titleHeight);
            } else {
                layoutParamsLayout = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                        high + 120);
            }
            iv.setLayoutParams(layoutParamsLayout);
            getImgHeight(iv, high, wide);
            // The same URL is loaded into the view by both Glide and BaoyImageLoader.
            Glide.with(mActivity).load("https://images.example/" + url).into(iv);
            BaoyImageLoader.getInstance().
                    displayImage(getActivity(), "https://images.example/" + url, iv);
            skinLayout.addView(iv);
        }
        // A tap on the skin area routes through the first "yilan" section's first entry, using the
        // same type rules as the sections, and stops after that section.
        skinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeAllBeans != null)
                {
                    if (homeAllBeans.size() > 0) {
                        for (HomeAllBean.ListBean listBean : homeAllBeans) {
                            if (listBean.getType().equals("yilan")) {
                                if ("classify".equals(listBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                            .putExtra("title", listBean.getHomeConfigDateList().get(0).getName())
                                            .putExtra("bigPosition", listBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("good".equals(listBean.getHomeConfigDateList().get(0).getType())) {
                                    List<Images> data = JsonUtils.getListFromJSON(Images.class, "");
                                    startActivity(new Intent(getActivity(), ProductActivity.class)
                                            .putExtra("scrollImageUrl", (Serializable) data)
                                            .putExtra("commoDityId", listBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if ("activity".equals(listBean.getHomeConfigDateList().get(0).getType())) {
                                    startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                                            .putExtra("acticityId", listBean.getHomeConfigDateList().get(0).getDataValue()));
                                } else if (listBean.getHomeConfigDateList().get(0).getType().equals("web")) {
                                    if (TextUtils.isEmpty((listBean.getHomeConfigDateList().get(0).getDataValue())))
                                        return;
                                    startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                            .putExtra("url", listBean.getHomeConfigDateList().get(0).getDataValue())
                                            .putExtra("title", getString(R.string.web_title)));
                                } else if (listBean.getHomeConfigDateList().get(0).getType().equals("integral")) {
                                    if (Utils.isLogin(getActivity())) return;
                                    startActivity(new Intent(getActivity(), CommonActivity.class)
                                            .putExtra("title", getString(R.string.exchange_integral)));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });
        // The first skin image also becomes the title bar's background through a ViewTarget.
        // setBackground exists only from API 16, hence the version check.
        Glide.with(mActivity).load("https://images.example/" + list.get(0).getUrl()).into(new ViewTarget<View, Drawable>(titleRootLayout) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(resource.getCurrent());
                }
            }
        });
    }

    /**
     * Sets width to the screen width and height to the ratio height; zero in either dimension
     * leaves the params unchanged.
     */
    private void getImgHeight(View iv, int high, int wide) {
        if (high == 0 || wide == 0) return;
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth() * high / wide;
        layoutParams.width = ScreenUtils.getScreenWidth();
        iv.setLayoutParams(layoutParams);
    }

    /**
     * Shows a dialog listing usable coupons when a token is stored. Because setUserVisibleHint
     * calls it on every show, the dialog appears each time usable coupons come back. Empty data or
     * a non-zero code shows nothing.
     */
    private void queryCoupon() {
        String token = null;
        try {
            token = SPUtils.getInstance().getString("token", "");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(token)) return;
        new HttpClient2.Builder()
                .url(ApiConfig.usableCouponListPath)
                .bodyType(CouponHomeBean.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJsonList json = (CommonJsonList) data;
                        JsonUtils.toJson(data);
                        if (json.data == null || json.data.size() == 0) return;
                        if (json.code == 0) {
                            Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
                            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_card, null);
                            dialog.setContentView(view);
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.CENTER);
                            WindowManager.LayoutParams wl = window.getAttributes();
                            // The dialog is the screen width minus 120 px, centred.
                            wl.width = ScreenInfo.getInstance().getScreenWidth() - 120;
                            window.setAttributes(wl);
                            LinearLayout llCard = view.findViewById(R.id.ll_card);
                            View childView;
                            for (CouponHomeBean bean : (List<CouponHomeBean>) json.data) {
                                String couponType = bean.getCouponType();
                                childView = LayoutInflater.from(activity).inflate(R.layout.dialog_item_card, null);
                                TextView title = childView.findViewById(R.id.title);
                                title.setText(bean.getCouponTitle());
                                TextView price = childView.findViewById(R.id.price);
                                // Amounts go through Utils.getMoney. A "reducecount" coupon states
                                // its condition as an item count, and every other type as a money
                                // amount.
                                price.setText(Utils.getMoney(bean.getCouponRange()));
                                TextView titleDesc = childView.findViewById(R.id.title_desc);
                                if (couponType.equals("reducecount")) {
                                    titleDesc.setText("满" + bean.getUseCondition() + "件可用");
                                } else {
                                    titleDesc.setText("满" + Utils.getMoney(bean.getUseCondition()) + "元可用");
                                }
                                TextView titleStore = childView.findViewById(R.id.title_store);
                                titleStore.setText("");
                                TextView titleDate = childView.findViewById(R.id.title_date);
                                // The validity row appears only when a start time exists; both
                                // timestamps are formatted with TimeUtil.stampToDate.
                                if (!TextUtils.isEmpty(bean.getTimeStart())) {
                                    titleDate.setVisibility(View.VISIBLE);
                                    titleDate.setText("有效期:"
                                            + TimeUtil.stampToDate(bean.getTimeStart())
                                            + " - " +
                                            TimeUtil.stampToDate(bean.getTimeEnd()));
                                } else {
                                    titleDate.setVisibility(View.GONE);
                                }
                                llCard.addView(childView);
                            }
                            childView = view.findViewById(R.id.btn_next);
                            childView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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

    //获取GPS定位
    private void startLocation() {
        // Gets coordinates for initLocation. Cached GPS values, when both are non-zero, are reused
        // without a new fix; otherwise a one-shot high-accuracy fix with an 8000 ms HTTP timeout
        // is requested.
        if (getUserVisibleHint()) showProgressDialog("正在定位...");
        LogUtils.d(TAG, "开始定位->" + System.currentTimeMillis());
        double longitude = Config.CURRENT_LOCATION_LON;
        double latitude = Config.CURRENT_LOCATION_LAT;
        if (longitude != 0 && latitude != 0) {
            Config.LATITUDE = latitude;
            Config.LONGITUDE = longitude;
            dismissProgressDialog();
            initLocation();
            return;
        }
        mLocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setHttpTimeOut(8000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The callback stops and destroys the client it was created with, even if a later call has
        // already replaced mLocationClient.
        final AMapLocationClient locationClient = mLocationClient;
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation)
                {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    // A null result or a zero coordinate counts as failure: the overlay label
                    // turns red and isLocationFailed is set, but only if the overlay label exists.
                    if (latitude == 0 || longitude == 0) {
                        if (locationDescTv != null) {
                            locationDescTv.setText("当前GPS定位失败,请重试!");
                            locationDescTv.setTextColor(Color.RED);
                            isLocationFailed = true;
                        }
                    } else {
                        // A good fix updates the address, coordinates, city, cached GPS values and
                        // receipt address in Config, then re-runs initLocation with the new
                        // position.
                        Config.address = aMapLocation.getPoiName();
                        Config.LATITUDE = aMapLocation.getLatitude();
                        Config.LONGITUDE = aMapLocation.getLongitude();
                        Config.cityCode = aMapLocation.getCityCode();
                        Config.city = aMapLocation.getCity();
                        Config.CURRENT_LOCATION_LAT = aMapLocation.getLatitude();
                        Config.CURRENT_LOCATION_LON = aMapLocation.getLongitude();
                        Config.setReceiptAddress(getActivity(), aMapLocation.getAddress());//收货地址
                        Config.CURRENT_ADDRESS = aMapLocation.getAddress();
                        isLocationFailed = false;
                        initLocation();
                    }
                } else if (locationDescTv != null) {
                    locationDescTv.setText("当前GPS定位失败,请重试!");
                    locationDescTv.setTextColor(Color.RED);
                    isLocationFailed = true;
                }
                // The client is torn down after the first callback whatever the outcome, so each
                // attempt delivers at most one result.
                locationClient.stopLocation();
                locationClient.onDestroy();
                dismissProgressDialog();
            }
        });
        //启动定位
        mLocationClient.startLocation();

    }

}
