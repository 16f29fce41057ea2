/*
 * Shows the goods of one promotion, with a banner and start countdown as the first row, followed
 * by paged goods rows. Startup reads the activity id from the intent and requests the promotion
 * info and the cart count; the info response sets the title, starts the first page load and, for
 * the "jjg" type, may open a points-rule popup. Goods rows open detail screens or add items to the
 * cart, and each successful add reloads the cart count. State is shared through fields: the last
 * page response drives paging, the info response fills the banner row, and the countdown views
 * captured while binding that row are updated by EventBus events.
 */
package com.quanolix.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.HomeMovableBannerBean;
import com.quanolix.bean.HomeMovableDownTimeBean;
import com.quanolix.bean.HomeMovableGoodsBean;
import com.quanolix.bean.HomeMovableInfoBean;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.common.view.IntegralRolePop;
import com.quanolix.pojo.HomeFirstPicBean;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.CountDownUtils;
import com.quanolix.utils.DateUtils;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.GlideImageLoader;
import common.view.TitleBarView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动列表页
 */
public class HomeMovableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tag constant; the code below logs through LogUtils and Log with literal tags rather than
     * this constant.
     */
    private static final String TAG = "HomeMovableActivity";
    @BindView(R.id.home_movable_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Built by getAdapter in initData; its first row is always the banner placeholder and the
     * other rows are goods.
     */
    private RcyCommonAdapter adapter;
    @BindView(R.id.srl_movable_list)
    SwipeRefreshLayout srlMovableList;
    @BindView(R.id.rv_movable_list)
    RecyclerView rvMovableList;
    /**
     * Looked up in initData rather than bound, and shown in place of the list when a refresh
     * returns no goods.
     */
    View emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.home_movable_shopping_number)
    TextView shoppingNumber;
    /**
     * One-based page number. getMovableList advances it before each next-page request and moves it
     * back if that request fails.
     */
    private int page = 1;
    /**
     * Latest goods page response. The scroll listener reads its hasNextPage flag to decide whether
     * to load another page.
     */
    CommonJson<HomeMovableGoodsBean> rel;
    /**
     * Promotion info from getBannerList. The banner row reads its image JSON, start time and
     * server time when it binds, so it stays null until that response arrives.
     */
    CommonJson<HomeMovableInfoBean> movableInfo = null;
    /**
     * Banner row views captured in convert for position 0; they remain null until that row has
     * been bound.
     */
    Banner banner;
    RelativeLayout rlBannerLayout;
    /**
     * Countdown text views written by the post subscriber; each is null until the banner row is
     * bound.
     */
    TextView tvDownDay;
    TextView tvDownHour;
    TextView tvDownMinute;
    TextView tvDownSecond;
    /**
     * Countdown container. Its visibility also tells onDestroy whether a countdown was started.
     */
    LinearLayout llTimeLayout;
    /**
     * Promotion id read from the intent extra "acticityId" and inserted into the info and goods
     * request paths.
     */
    private String acticityId = "";
    /**
     * Backing list handed to the adapter. Index 0 holds an empty placeholder bean so that position
     * 0 renders the banner layout.
     */
    List<HomeMovableGoodsBean.ListBean> listBeans = new ArrayList<>();
    // banner图片集合
    List<String> scroll = new ArrayList<String>();
    /**
     * Prevents overlapping goods requests, so a scroll that fires several times near the bottom
     * sends only one page request at a time.
     */
    private boolean isRunning = false;
    /**
     * Service choice set by the add-to-cart dialog and read by addShopping, which clears it after
     * building the request.
     */
    private String goodServiceInfo = null;
    /**
     * Quantity sent by addShopping. The dialog sets it from the user's number, and the direct add
     * path resets it to "1".
     */
    private String goodsCount = "1";

    /**
     * Handles taps on the cart entry in this screen's layout.
     */
    @OnClick({R.id.home_movable_shopping_layout})
    public void onClick(View view) {
        // The ButterKnife binding lists only this one view id, so this check always passes when
        // the method is called through the binding.
        if (view.getId() == R.id.home_movable_shopping_layout) {
            //跳转购物车，登录状态判断
            if (Utils.isLogin(this)) {
                // When Utils.isLogin returns true the tap does nothing; only the false result goes
                // on to the cart jump.
                return;
            }
            // Finishes the instance of this screen that ScreenInfo has on record, then posts
            // JumpCartBean with the tag "homeMovable" so that a subscriber elsewhere can switch to
            // the cart, and finally finishes this instance.
            if (ScreenInfo.getInstance().getActivity(HomeMovableActivity.class) != null) {
                ScreenInfo.getInstance().getActivity(HomeMovableActivity.class).finish();
            }
            EventBus.getDefault().post(new JumpCartBean("homeMovable"));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_movable);
        ButterKnife.bind(this);
        // Registration is needed for the post subscriber to receive countdown events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Starts the info and cart-count requests before initData wires up the list. Their results
        // are applied only in the callbacks.
        getIntentData();
        initData();
        // Switches the status bar to dark icons and text for the light page background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        // emptyLayout must be looked up here, before any goods response arrives, because the
        // refresh callback toggles its visibility.
        emptyLayout = findViewById(R.id.layout_empty);
        srlMovableList.setOnRefreshListener(this);

        srlMovableList.setColorSchemeResources(R.color.random1,
                R.color.random2,
                R.color.random3,
                R.color.random4);
        // Starts with no spinner; getBannerList switches it on right before it requests the first
        // page.
        srlMovableList.setRefreshing(false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMovableList.setLayoutManager(manager);
        adapter = getAdapter();
        adapter.setHasStableIds(true);
        rvMovableList.setAdapter(adapter);
        // Infinite scroll: the next page is requested while the user is still scrolling down, a
        // few rows before the end.
        rvMovableList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = manager.getItemCount();
                int lastPosition = manager.findLastCompletelyVisibleItemPosition();
                // Only downward scrolls (dy > 0) trigger paging; upward scrolls and layout passes
                // with dy 0 are ignored.
                if (dy > 0) {
                     /*是否接近底部*/
                    if ((totalItemCount - lastPosition) == 3) {
                        // No paging happens before the first goods response has been stored in
                        // rel.
                        if (rel != null && rel.data != null) {
                             /*是否还有下一页*/
                            if (rel.data.isHasNextPage()) {
                                // Passing false advances page by one and appends the results to
                                // the end of listBeans.
                                getMovableList(false);
                            } else {
                                // Calls the adapter's loadMore with null when the last response
                                // reports no further pages.
                                adapter.loadMore(null);
                            }
                        }
                    }
                }
            }

        });
        // Shows only the back arrow; the right button is hidden and its click handler does
        // nothing.
        titleBar.setRightVisable(false);
        titleBar.setLeftVisable(true);
        titleBar.setTitleBarListener(new TitleBarView.ClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void getIntentData() {
        // The promotion id comes only from this intent extra, and every later request path is
        // built from it.
        acticityId = getIntent().getStringExtra("acticityId");
        LogUtils.d("acticityId->>>" + acticityId);
        // The goods list is not requested here. getBannerList starts it from its success callback,
        // so the list loads after the info response.
        getBannerList();
        // Fetches the cart badge count independently of the promotion requests.
        getShopping();

    }

    /**
     * 查询活动商品列表
     */
    private void getMovableList(final boolean isRefresh) {
        // Returns at once while a request is in flight, and then page is left unchanged.
        if (isRunning) {
            return;
        }
        // Cleared in both callbacks, so a request that never calls back would block all later
        // loads.
        isRunning = true;

        // A refresh restarts at page 1; any other call moves to the next page before the request
        // is sent.
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }

        // GET on the promotion's "/goods" path with the business id, the page number and a fixed
        // page size of 20.
        new HttpClient2.Builder()
                .url(ApiConfig.activityPath + acticityId + "/goods")
                .param("shopShowGroup", Config.getBusinessId(this))
                .param("pageNum", "" + page)
                .param("pageSize", "20")
                .bodyType(HomeMovableGoodsBean.class)
                .setContext(this)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // The spinner stops on every successful response, whatever the result
                        // code.
                        srlMovableList.setRefreshing(false);
                        rel = (CommonJson<HomeMovableGoodsBean>) response;
                        // Stores the server time from each response; the label time window in the
                        // goods rows uses it as the current time.
                        Config.CURRENT_TIME_STAMP = rel.timestamp;
                        if (rel.code == 0) {
                            // A refresh replaces the whole list, while a next-page response only
                            // appends to it.
                            if (isRefresh) {
                                // A refresh with no goods shows the empty view with the text
                                // "暂无活动" and hides the list.
                                if (rel.data.getList() != null && rel.data.getList().size() != 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                    srlMovableList.setVisibility(View.VISIBLE);

                                    //添加banner 占位布局
                                    listBean = new HomeMovableGoodsBean.ListBean();
                                    // Rebuilds the list as the placeholder bean followed by this
                                    // page. The placeholder at index 0 makes the adapter render
                                    // the banner row first.
                                    if (listBeans.size() != 0) {
                                        listBeans.clear();
                                    }
                                    listBeans.addAll(rel.data.getList());
                                    listBeans.add(0, listBean);
                                    adapter.refresh(listBeans);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    srlMovableList.setVisibility(View.GONE);
                                    tvNoData.setText("暂无活动");
                                }
                            } else {
                                // Next-page results are appended after the existing rows. No
                                // placeholder is added because index 0 already holds one.
                                listBeans.addAll(rel.data.getList());
                                adapter.refresh(listBeans);
                            }
                        } else {
                            // A non-zero code shows the server message; page keeps the value it
                            // was advanced to for this request.
                            showToast(rel.msg);
                        }
                        isRunning = false;
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        srlMovableList.setRefreshing(false);
                        showToast(message);
                        // Only a failed next-page request moves page back. Example: page 3 fails
                        // and goes back to 2, so the next scroll asks for 3 again.
                        if (!isRefresh) {
                            page--;
                        }
                        isRunning = false;
                    }
                });

    }

    /**
     * Placeholder bean for the banner row, recreated on each refresh that returns goods.
     */
    HomeMovableGoodsBean.ListBean listBean;

    /**
     * Runs only for "jjg" promotions. It first caches an image for the points popup and then shows
     * the popup.
     */
    private void createRolePop() {
        String mobile = SPUtils.getInstance().getString("mob");
        // With no stored "mob" value there is no request and no popup.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Requests the picture list of type "integral_exchange".
        new HttpClient2.Builder()
                .url(ApiConfig.firstPicturePath)
                .param("type", "integral_exchange")
                .bodyType(HomeFirstPicBean.class)
                .setContext(this)
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJsonList list = (CommonJsonList) response;
                        Config.CURRENT_TIME_STAMP = list.timestamp;
                        if (list != null && list.code == 0) {
                            List<HomeFirstPicBean> datas = list.data;
                            // Only the first picture is used. Its path, with the image host prefix
                            // added, is stored under "integral_img".
                            if (datas != null && datas.size() > 0) {
                                String url = datas.get(0).getUrl();
                                SPUtils.getInstance().put("integral_img", "https://images.example/" + url);
                            }

                        }
                        // The popup is shown whether or not a picture came back; the failure
                        // callback below shows it too.
                        showPop();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showPop();

                    }
                });
    }

    /**
     * Shows the points-rule popup only while the stored "key_integral_role" flag is "N", which is
     * also its default.
     */
    private void showPop() {
        if (SPUtils.getInstance().getString("key_integral_role", "N").equals("N")) {
            IntegralRolePop pop = new IntegralRolePop(this);
            pop.show(rootLayout, Gravity.CENTER);
            pop.setOnConfirmClickListener(new IntegralRolePop.onButtonConfirmListener() {
                @Override
                public void onConfirmClick() {
                    // Stores "Y" before anything else happens, so the close and dismiss handlers
                    // below see "Y" and leave the screen open.
                    SPUtils.getInstance().put("key_integral_role", "Y");
                    userAgreeIntegralConsume();
                }
            });

            pop.setOnCloseClickListener(new IntegralRolePop.onCloseClickListener() {
                @Override
                public void onCloseClick() {
                    // Closing without agreeing finishes the screen, because the flag is still "N".
                    if (SPUtils.getInstance().getString("key_integral_role", "N").equals("N")) {
                        finish();
                    }
                }
            });

            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the popup in any other way while the flag is still "N" also
                    // finishes the screen.
                    if (SPUtils.getInstance().getString("key_integral_role", "N").equals("N")) {
                        finish();
                    }

                }
            });
        }
    }

    /**
     * PUT with the stored userId. A code of 0 stores "Y" again; a failure changes nothing, and the
     * flag already set locally on confirm remains.
     */
    private void userAgreeIntegralConsume() {
        String userId = SPUtils.getInstance().getString("userId");
        new HttpClient2.Builder()
                .url(ApiConfig.agreeIntegralConsumePath)
                .param("userId", userId)
                .bodyType(Object.class)
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJson json = (CommonJson) response;
                        Config.CURRENT_TIME_STAMP = json.timestamp;
                        if (json.code == 0) {
                            SPUtils.getInstance().put("key_integral_role", "Y");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }


    /**
     * 查询活动描述
     */
    void getBannerList() {
        // GET on the promotion's "/info" path. Its result sets the title, feeds the banner row and
        // starts the goods load.
        new HttpClient2.Builder()
                .url(ApiConfig.activityPath + acticityId + "/info")
                .bodyType(HomeMovableInfoBean.class)
                .setContext(this)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        // Kept in a field because the adapter reads it later when it binds the
                        // banner row.
                        movableInfo = (CommonJson<HomeMovableInfoBean>) response;
                        Config.CURRENT_TIME_STAMP = movableInfo.timestamp;
                        if (movableInfo.code == 0) {
                            // Sets the title only for a zero code; a non-zero code shows the
                            // server message instead.
                            titleBar.setTitle(movableInfo.data.getActivityName());
                            Log.d("banner", JsonUtils.toJson(movableInfo));
                        } else {
                            showToast(movableInfo.msg);
                        }

                        // The spinner is switched on and the first goods page is requested after
                        // every successful info response, whatever its code.
                        srlMovableList.setRefreshing(true);
                        getMovableList(true);

                        // A null data object yields a null type, so no popup is shown.
                        String activityTypeCode = movableInfo.data != null ? movableInfo.data.getActivityTypeCode() : null;
                        // Only the "jjg" promotion type leads to the points-rule popup.
                        if (!TextUtils.isEmpty(activityTypeCode) && activityTypeCode.equals("jjg")) {
                            createRolePop();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showToast(message);
                        // llTimeLayout is null until the banner row has been bound, so it is
                        // checked before hiding.
                        if (llTimeLayout != null) {
                            llTimeLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }


    /**
     * Position 0 always uses the banner layout and every other position uses the goods row layout.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<HomeMovableGoodsBean.ListBean>(this, new ArrayList<>(), true, rvMovableList) {
            @Override
            public int getmLayoutId(int position) {
                int itemType = 0;
                if (position == 0) {
                    itemType = R.layout.item_movable_banner;
                } else {
                    itemType = R.layout.item_home_gr_group_movable_list;
                }
                return itemType;
            }

            @Override
            public void convert(RcyViewHolder holder, HomeMovableGoodsBean.ListBean listBean1) {
                // Finds the row's index with indexOf on the adapter data, and index 0 means the
                // banner placeholder.
                int poistion = mDatas.indexOf(listBean1);
                if (poistion == 0) {
                    banner = holder.getView(R.id.banner);
                    rlBannerLayout = holder.getView(R.id.rl_banner_layout);
                    tvDownDay = holder.getView(R.id.tv_down_day);
                    tvDownHour = holder.getView(R.id.tv_down_hour);
                    tvDownMinute = holder.getView(R.id.tv_down_minute);
                    tvDownSecond = holder.getView(R.id.tv_down_second);
                    llTimeLayout = holder.getView(R.id.ll_time_layout);
                    //设置图片集合
                    if (scroll.size() != 0) {
                        scroll.clear();
                    }
                    List<HomeMovableBannerBean> bannerBeanList = null;
                    // The image list is parsed from the JSON string in the info response's imgUrl
                    // field.
                    if (movableInfo != null && movableInfo.data != null && movableInfo.data.getImgUrl() != null) {
                        bannerBeanList = JsonUtils.getListFromJSON(
                                HomeMovableBannerBean.class, movableInfo.data.getImgUrl());
                    }

                    // With no banner images the method returns here, so the image setup and the
                    // countdown setup below are both skipped.
                    if (bannerBeanList == null || bannerBeanList.size() == 0) return;

                    int len = bannerBeanList.size();
                    for (int i = 0; i < len; i++) {
                        String imgUrl = bannerBeanList.get(i).getActivityurl();
                        LogUtils.d("imgUrl->>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + imgUrl);
                        // Each image path gets the image host prefix before it is given to the
                        // banner.
                        scroll.add("https://images.example/" + imgUrl);
                    }

                    ViewGroup.LayoutParams parentParams = rlBannerLayout.getLayoutParams();
                    int bannerHeight;
                    int measuredHeight;
                    // Despite its name, this holds the screen width, which is the banner's display
                    // width.
                    measuredHeight = ScreenUtils.getScreenWidth(HomeMovableActivity.this);

                    //根据 图片 宽高比 例算出 高
                    bannerHeight = measuredHeight * bannerBeanList.get(0).getHigh() / bannerBeanList.get(0).getWide();
                    // Uses integer math. Example: width 1080 with high 400 and wide 750 gives 1080
                    // * 400 / 750 = 576 px. Only the first image's size is used.
                    parentParams.height = bannerHeight;
                    rlBannerLayout.setLayoutParams(parentParams);

                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(scroll);
                    // Pages every 3000 ms with the accordion transition.
                    banner.setDelayTime(3000);
                    banner.setBannerAnimation(Transformer.Accordion);
                    banner.start();

                    long timeRemain = 0;
                    try {
                        // Time from the server's "now" to the promotion start. On a ParseException
                        // timeRemain stays 0 and the countdown stays hidden.
                        timeRemain = CountDownUtils.calLastedTime(CountDownUtils.String2Date(movableInfo.data.getStartTime()), CountDownUtils.String2Date(movableInfo.data.getNow()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The countdown appears only before the start. The post subscriber fills the
                    // day, hour, minute and second views from countdown events.
                    if (timeRemain > 0) {
                        llTimeLayout.setVisibility(View.VISIBLE);
                        CountDownUtils.downTime(timeRemain);
                    } else {
                        llTimeLayout.setVisibility(View.GONE);
                    }
                } else {
                    LinearLayout jjgLayout = (LinearLayout) holder.getView(R.id.activity_jjg_layout); //加价购布局
                    LinearLayout otherLayout = (LinearLayout) holder.getView(R.id.activity_other_layout); //其他活动布局

                    TextView jjgTerminalPriceTv = (TextView) holder.getView(R.id.jjg_terminal_price);
                    TextView jjgMoneyBigTv = (TextView) holder.getView(R.id.jjg_money_big);
                    TextView jjgMoneySmallTv = (TextView) holder.getView(R.id.jjg_money_small);
                    TextView jjgIntegralTv = (TextView) holder.getView(R.id.jjg_integral_tv);

                    TextView tvRemark = (TextView) holder.getView(R.id.tv_Remark);
                    ImageView imgRemark = (ImageView) holder.getView(R.id.img_remark);
                    TextView tvTitle = holder.getView(R.id.title);
                    TextView tvTitleNumber = holder.getView(R.id.title_number);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
                    RelativeLayout layoutSoldOut = holder.getView(R.id.home_movable_sold_out_layout);
                    ImageView ivPro = holder.getView(R.id.iv_pro);
                    ImageView ivShopping = holder.getView(R.id.iv_shopping);
                    TextView descTextView = holder.getView(R.id.tv_desc);
                    // Hidden first so that a recycled row does not keep an earlier description; it
                    // is shown again only when goodMaps has a non-empty description.
                    descTextView.setVisibility(View.INVISIBLE);
                    HomeMovableGoodsBean.ListBean.GoodMapsBean goodMaps = listBean1.getGoodMaps();
                    if (goodMaps != null) {
                        String goodDescribe = goodMaps.getGoodDescribe();
                        if (!TextUtils.isEmpty(goodDescribe)) {
                            descTextView.setVisibility(View.VISIBLE);
                            descTextView.setText(goodDescribe);
                        } else {
                            descTextView.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (listBean1.getGoodMaps() != null) {
                        BaoyImageLoader.getInstance().displayCircleImage(HomeMovableActivity.this,
                                "https://images.example/" + listBean1.getGoodMaps().getThumImageUrl(), ivPro, 0);
                        tvTitle.setText(listBean1.getGoodMaps().getGoodTitle());
                        tvTitleNumber.setText("规格:" + listBean1.getGoodMaps().getSpecDesc());
                    }

                    String activityTypeCode = listBean1.getActivityTypeCode();
                    // Defaults to the standard price layout; only "jjg" swaps it for the
                    // add-on-price layout.
                    otherLayout.setVisibility(View.VISIBLE);
                    jjgLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(activityTypeCode)) {
                        if (activityTypeCode.equals("integral")) {
                            // Points goods show the activity price divided by 100 after the "积分:"
                            // label.
                            tvPrice.setText("积分:" + (listBean1.getActivityPrice() / 100));
                        } else if (activityTypeCode.equals("jjg")) {
                            //加价购
                            otherLayout.setVisibility(View.GONE);
                            jjgLayout.setVisibility(View.VISIBLE);
                            // Only the first SKU's prices are shown in the add-on-price layout.
                            List<HomeMovableGoodsBean.ListBean.GoodMapsBean.ShopGoodsSkuListBean> shopGoodsSkuList = listBean1.getGoodMaps().getShopGoodsSkuList();
                            int jjgTerminalPrice = shopGoodsSkuList.get(0).getTerminalPrice();
                            // The terminal price is drawn struck through as the reference price.
                            jjgTerminalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            jjgTerminalPriceTv.setText("¥" + Utils.getMoney(jjgTerminalPrice));
                            jjgIntegralTv.setText(Utils.doubleTransInt(String.valueOf(shopGoodsSkuList.get(0).getAddPriceBuyDeductIntegration())) + "积分");

                            String addPriceBuyDeductPrice = Utils.getMoney(shopGoodsSkuList.get(0).getAddPriceBuyDeductPrice());
                            // The amount is split at the decimal point into a large part and a
                            // small part. Example: "12.50" gives "¥12." and "50". Both views are
                            // set only when a dot is present.
                            if (!TextUtils.isEmpty(addPriceBuyDeductPrice) && addPriceBuyDeductPrice.contains(".")) {
                                jjgMoneyBigTv.setText("¥" + addPriceBuyDeductPrice.substring(0, addPriceBuyDeductPrice.indexOf(".")) + ".");
                                jjgMoneySmallTv.setText(addPriceBuyDeductPrice.substring(addPriceBuyDeductPrice.indexOf(".") + 1, addPriceBuyDeductPrice.length()));
                            }
                        } else {
                            // Any other non-empty type, and an empty type below, shows the
                            // formatted activity price after "活动价￥:".
                            tvPrice.setText("活动价￥:" + Utils.getMoney(listBean1.getActivityPrice()) + "");
                        }
                    } else {
                        tvPrice.setText("活动价￥:" + Utils.getMoney(listBean1.getActivityPrice()) + "");
                    }
                    // An original price of 0 leaves the field empty instead of showing a zero
                    // struck-through price.
                    if (!StringUtil.isEmpty("" + listBean1.getOriginalPrice()) && listBean1.getOriginalPrice() == 0) {
                        tvOriginalPrice.setText("");
                    } else {
                        tvOriginalPrice.setText("原价￥:" + Utils.getMoney(listBean1.getOriginalPrice()) + "");
                    }

                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    String status = listBean1.getStatus();
                    // An empty status leaves the sold-out overlay and cart icon as the recycled
                    // view had them.
                    if (!TextUtils.isEmpty(status)) {
                        if (status.equals("soldOut")) {
                            layoutSoldOut.setVisibility(View.VISIBLE);
                            ivShopping.setImageResource(R.drawable.ic_tab_cart);
                        } else {
                            layoutSoldOut.setVisibility(View.GONE);
                            ivShopping.setImageResource(R.drawable.ic_tab_cart_press);
                        }
                    }

                    // The cart icon has its own handler, separate from the row click. It acts on
                    // status "active" and "soldOut" and ignores the others.
                    ivShopping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As in onClick, a true result from Utils.isLogin stops the tap here.
                            if (Utils.isLogin(HomeMovableActivity.this)) {
                                return;
                            }
                            if ("active".equals(status)) {
                                HomeMovableGoodsBean.ListBean.GoodMapsBean goodMaps = listBean1.getGoodMaps();
                                String goodType = goodMaps.getGoodType();
                                // Goods of type "game" open the coupon product screen with its
                                // code, good id and group code, instead of adding to the cart.
                                if (!TextUtils.isEmpty(goodType) && goodType.equals("game")) {
                                    Intent intent = new Intent(HomeMovableActivity.this, ProductCouponActivity.class);
                                    intent.putExtra("code", "coupon");
                                    intent.putExtra("commoDityId", "" + goodMaps.getGoodId());
                                    intent.putExtra("groupCode", "" + goodMaps.getGroupCode());
                                    startActivity(intent);
                                } else {
                                    // A goods entry with an empty SKU list does nothing, because
                                    // showAddShopCartDialog reads its first SKU.
                                    if (listBean1.getGoodMaps().getShopGoodsSkuList().size() != 0) {
                                        showAddShopCartDialog(listBean1);
                                    }
                                }
                            } else if ("soldOut".equals(status)) {
                                ToastUtils.showShort("当前商品已售完");
                            }
                        }
                    });

                    //角标
                    HomeMovableGoodsBean.ListBean.GoodMapsBean goodMaps1 = listBean1.getGoodMaps();
                    if (goodMaps1 != null) {
                        String labelFlag = goodMaps1.getLabelFlag();
                        // Label type "img" shows only the image label, "text" shows only the text
                        // label, and any other value hides both. An empty type leaves them
                        // unchanged.
                        if (!TextUtils.isEmpty(labelFlag)) {//判断角标类型
                            String labelText = goodMaps1.getLabelText();
                            if (labelFlag.equals("img")) { //图片角标
                                String labelImg = goodMaps1.getLabelImg();
                                tvRemark.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(labelImg)) {
                                    imgRemark.setVisibility(View.VISIBLE);
                                    // Loads the label image with the image host prefix added; an
                                    // empty path hides the image view.
                                    BaoyImageLoader.getInstance().displayImage(mContext, "https://images.example/" + labelImg, imgRemark);
                                } else {
                                    imgRemark.setVisibility(View.GONE);
                                }
                            } else if (labelFlag.equals("text")) { //文字角标
                                imgRemark.setVisibility(View.GONE);
                                tvRemark.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(labelText)) {
                                    tvRemark.setText(labelText);
                                } else {
                                    tvRemark.setVisibility(View.GONE);
                                }
                            } else {
                                imgRemark.setVisibility(View.GONE);
                                tvRemark.setVisibility(View.GONE);
                            }
                        }

                        //判断商品角标时间
                        String lableStartTime = goodMaps.getLableStartTime();
                        String lableEndTime = goodMaps.getLableEndTime();
                        if (!TextUtils.isEmpty(lableStartTime) && !TextUtils.isEmpty(lableEndTime)) {
                            long time2Stamp = DateUtils.time2Stamp(lableStartTime);
                            long nowStamp;
                            // Uses the server time saved from the last response; only the value -1
                            // falls back to the device clock.
                            if (Config.CURRENT_TIME_STAMP == -1) {
                                nowStamp = DateUtils.getNowStamp();
                            } else {
                                nowStamp = Config.CURRENT_TIME_STAMP;
                            }

                            // Outside the window the label is hidden, even if the type checks
                            // above showed it. A time exactly equal to either bound counts as
                            // inside.
                            if (nowStamp > DateUtils.time2Stamp(lableEndTime) || nowStamp < time2Stamp) {
                                imgRemark.setVisibility(View.GONE);
                                tvRemark.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onItemClickListener(int poistion) {
                // Taps on an empty list and on position 0, the banner, are ignored.
                if (mDatas == null || mDatas.size() <=0){
                    return;
                }
                if (poistion > 0) {
                    // Only "active" goods open a screen. "over", "wait" and "soldOut" show a toast
                    // instead.
                    if (mDatas.get(poistion).getStatus().equals("active")) {
                       if(Utils.isLogin(HomeMovableActivity.this)){
                           return;
                       }
                        HomeMovableGoodsBean.ListBean.GoodMapsBean goodMaps = mDatas.get(poistion).getGoodMaps();
                        if (goodMaps == null) return;
                        String goodType = goodMaps.getGoodType();
                        String activityTypeCode = mDatas.get(poistion).getActivityTypeCode();
                        // The checks run in this order: a "jjg" promotion adds through the cart
                        // dialog, then "game" goods open the coupon screen, and all others open
                        // the product screen by good id.
                        if (!TextUtils.isEmpty(activityTypeCode) && activityTypeCode.equals("jjg")) { //加价购
                            showAddShopCartDialog(mDatas.get(poistion));
                        } else if (!TextUtils.isEmpty(goodType) && goodType.equals("game")) {
                            Intent intent = new Intent(HomeMovableActivity.this, ProductCouponActivity.class);
                            intent.putExtra("code", "coupon");
                            intent.putExtra("commoDityId", "" + goodMaps.getGoodId());
                            intent.putExtra("groupCode", "" + goodMaps.getGroupCode());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(HomeMovableActivity.this, ProductActivity.class).putExtra("commoDityId", mDatas.get(poistion).getGoodId()));
                        }
                    } else if (mDatas.get(poistion).getStatus().equals("over")) {
                        showToast("活动已结束");
                    } else if (mDatas.get(poistion).getStatus().equals("wait")) {
                        showToast("活动尚未开始");
                    } else if (mDatas.get(poistion).getStatus().equals("soldOut")) {
                        showToast("已售空");
                    }
                }
            }

        };
    }

    /**
     * With service options it opens a dialog and adds to the cart only after the user confirms;
     * without them it adds at once.
     */
    private void showAddShopCartDialog(HomeMovableGoodsBean.ListBean listBean) {
        if (listBean != null) {

            List<HomeMovableGoodsBean.SystemDeploy> systemDeployList = listBean.getGoodMaps().getSystemDeployList();

            // The dialog opens only when service options exist. Otherwise the goods are added at
            // once with a count of one and the first SKU.
            if (systemDeployList != null && systemDeployList.size() > 0) {
                AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
                addShoppingCartBean.setImgPath(listBean.getGoodMaps().getThumImageUrl());
                String activityTypeCode = listBean.getActivityTypeCode();
                if (!TextUtils.isEmpty(activityTypeCode)) {
                    if (activityTypeCode.equals("integral")) {
                        // Points goods show the price as points, the activity price divided by
                        // 100, as in the list row.
                        addShoppingCartBean.setPrice("积分:" + (listBean.getActivityPrice() / 100));
                    } else {
                        addShoppingCartBean.setPrice("￥" + Utils.getMoney(listBean.getActivityPrice()));
                    }
                } else {
                    addShoppingCartBean.setPrice("￥" + Utils.getMoney(listBean.getActivityPrice()));
                }

                // The dialog's stock text holds the goods title followed by a space.
                addShoppingCartBean.setStock(listBean.getGoodMaps().getGoodTitle() + " ");
                int onLineStock = 0;
                try {
                    // Any exception here, such as an empty SKU list, gives a stock of 0.
                    onLineStock = listBean.getGoodMaps().getShopGoodsSkuList().get(0).getOnLineStock();
                } catch (Exception e) {
                    onLineStock = 0;
                }

                addShoppingCartBean.setOnLineStock(onLineStock);
                addShoppingCartBean.setUnit(listBean.getGoodMaps().getSpec());

                List<String> contentList = new ArrayList<>();
                // Collects one content entry per service option, while the section title comes
                // from the first option's label name.
                for (HomeMovableGoodsBean.SystemDeploy systemDeploy : systemDeployList) {
                    contentList.add(systemDeploy.getContent());
                }

                addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
                addShoppingCartBean.setServiceList(contentList);
                AddShoppingCartDialog dialog = new AddShoppingCartDialog(this, addShoppingCartBean);
                dialog.createDialog();

                dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                    @Override
                    public void onNext(String number) {
                        // The chosen service and quantity are kept in fields because addShopping
                        // reads them from there instead of taking them as parameters.
                        goodServiceInfo = dialog.getGoodServiceInfo();
                        goodsCount = number;

                        addShopping(listBean.getGoodId(),
                                listBean.getGoodMaps().getShopGoodsSkuList().get(0).getGoodSkuId(),
                                listBean.getActivityTypeCode(), listBean.getActivityRuleId());
                    }
                });
            } else {
                // The direct add always sends a quantity of one, replacing any count left over
                // from an earlier dialog.
                goodsCount = "1";
                addShopping(listBean.getGoodId(),
                        listBean.getGoodMaps().getShopGoodsSkuList().get(0).getGoodSkuId(),
                        listBean.getActivityTypeCode(), listBean.getActivityRuleId());
            }
        }
    }

    /**
     * POST to the cart path. Four builds cover the two cases of having or not having service info
     * and of "jjg" or another type.
     */
    void addShopping(String goodId, String skuId, String activityTypeCode, String activityRuleId) {
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        int integralFlag = 0;
        // Points are flagged for both "integral" and "jjg" goods. activityTypeCode may be
        // null or empty here.
        if ("integral".equals(activityTypeCode) || "jjg".equals(activityTypeCode)) {
            integralFlag = 1;
        }

        HttpClient2 httpClient2;
        // Service info is sent only when the dialog set it, and only "jjg" requests add the
        // activity rule id.
        if (!TextUtils.isEmpty(goodServiceInfo)) {
            if ("jjg".equals(activityTypeCode)) { //jjg
                httpClient2 = new HttpClient2.Builder()
                        .url(ApiConfig.shopcartInfoPath)
                        .param("goodId", goodId)
                        .param("skuId", skuId)
                        .param("count", goodsCount)
                        .param("groupCode", Config.getBusinessId(this))
                        .param("integral", integralFlag != 0 ? "Y" : "N")
                        .param("goodServiceInfo", goodServiceInfo)

                        .param("activityRuleId", activityRuleId)
                        .bodyType(Integer.class)
                        .setContext(this)
                        .build();
            } else {
                httpClient2 = new HttpClient2.Builder()
                        .url(ApiConfig.shopcartInfoPath)
                        .param("goodId", goodId)
                        .param("skuId", skuId)
                        .param("count", goodsCount)
                        .param("groupCode", Config.getBusinessId(this))
                        .param("integral", integralFlag != 0 ? "Y" : "N")
                        .param("goodServiceInfo", goodServiceInfo)
                        .bodyType(Integer.class)
                        .setContext(this)
                        .build();
            }
            // Cleared after use so that a later direct add does not send this service choice
            // again.
            goodServiceInfo = null;
        } else {
            if ("jjg".equals(activityTypeCode)) {
                httpClient2 = new HttpClient2.Builder()
                        .url(ApiConfig.shopcartInfoPath)
                        .param("goodId", goodId)
                        .param("skuId", skuId)
                        .param("count", goodsCount)
                        .param("groupCode", Config.getBusinessId(this))
                        .param("integral", integralFlag != 0 ? "Y" : "N")
                        .param("activityRuleId", activityRuleId)
                        .bodyType(Integer.class)
                        .setContext(this)
                        .build();
            } else {
                httpClient2 = new HttpClient2.Builder()
                        .url(ApiConfig.shopcartInfoPath)
                        .param("goodId", goodId)
                        .param("skuId", skuId)
                        .param("count", goodsCount)
                        .param("groupCode", Config.getBusinessId(this))
                        .param("integral", integralFlag != 0 ? "Y" : "N")
                        .bodyType(Integer.class)
                        .setContext(this)
                        .build();
            }

        }
        // The chosen request is sent as a POST.
        httpClient2
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        dismissProgressDialog();
                        CommonJson json = (CommonJson) response;
                        Config.CURRENT_TIME_STAMP = json.timestamp;
                        if (json.code == 0) {
                            // A successful add reloads the cart badge and posts
                            // LookCountBean("add") for other subscribers.
                            getShopping();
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
                        // Any failure shows a fixed error toast instead of the failure message.
                        showToast("数据异常");
                    }
                });

    }

    @Override
    public void onRefresh() {
        srlMovableList.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlMovableList.setRefreshing(false);
            }
        }, 600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown is cancelled only when its layout is visible, which is the only case in
        // which convert started it.
        if (llTimeLayout != null && llTimeLayout.getVisibility() == View.VISIBLE) {
            CountDownUtils.cancelTime();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(HomeMovableDownTimeBean sendTimeBean) {
        Log.i("EventBus", "reciver thread:-->>" + Thread.currentThread().getName());
        if (sendTimeBean != null) {
            // An empty day value hides the day view; otherwise the value is shown with the "天"
            // suffix.
            if (StringUtil.isEmpty(sendTimeBean.getDay())) {
                tvDownDay.setVisibility(View.GONE);
            } else {
                tvDownDay.setText(sendTimeBean.getDay() + "天");
            }

            // One-character values are padded to two. Example: "7" shows as "07" and "12" stays
            // "12". Minutes and seconds are padded the same way.
            if (sendTimeBean.getHour().length() > 1) {
                tvDownHour.setText(sendTimeBean.getHour());
            } else {
                tvDownHour.setText("0" + sendTimeBean.getHour());
            }

            if (sendTimeBean.getMinute().length() > 1) {
                tvDownMinute.setText(sendTimeBean.getMinute());
            } else {
                tvDownMinute.setText("0" + sendTimeBean.getMinute());
            }
            if (sendTimeBean.getSecond().length() > 1) {
                tvDownSecond.setText(sendTimeBean.getSecond());
            } else {
                tvDownSecond.setText("0" + sendTimeBean.getSecond());
            }

        }

    }

    /**
     * 购物车数量
     */
    private int count = 0;

    /**
     * Fetches the cart item count for the badge, using the current shop code rather than the
     * business id used by the other requests.
     */
    private void getShopping() {
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .bodyType(Integer.class)
                .setContext(this)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJson json = (CommonJson) response;
                        Config.CURRENT_TIME_STAMP = json.timestamp;
                        // A non-zero code shows the server message and leaves the badge unchanged;
                        // a failure changes nothing.
                        if (json.code == 0) {
                            if (json.data != null) {
                                shoppingNumber.setVisibility(View.VISIBLE);
                                // The badge shows the count but hides again when the count is 0 or
                                // less, and it is also hidden when the data is null.
                                count = (Integer) json.data;
                                shoppingNumber.setText(count + "");
                                if (count <= 0) {
                                    shoppingNumber.setVisibility(View.GONE);
                                }
                            } else {
                                shoppingNumber.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShort(json.msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

}
