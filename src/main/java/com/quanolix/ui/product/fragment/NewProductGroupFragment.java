/*
 * Shows a shop's goods in three category levels: a drop-down under the title picks the top
 * category, a side list picks the second level, and tabs or a grid pop-up pick the third. initData
 * reads the fragment arguments and starts three independent requests: the top-level list for the
 * title drop-down, the cart count for the badge, and the category tree for the current top-level
 * id. The tree's response fills the side list and tabs and then calls queryGoodsList.
 * queryGoodsList pages goods up or down using the items' indexs values and a version string, and
 * it shares pageNum, goodsList, version and the three catalog id fields with the scroll, refresh
 * and tab handlers. Adding to the cart posts a request, then flies an icon into the cart and
 * reloads the badge count.
 */
package com.quanolix.ui.product.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.common.view.ProductClassifyListPop;
import com.quanolix.pojo.ClassifyInfo;
import com.quanolix.pojo.CurrentProductClassfiy;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.ProductGroupLevelOneBean;
import com.quanolix.pojo.Products2;
import com.quanolix.ui.adapter.ClassifyGoodsListAdapter;
import com.quanolix.ui.adapter.ClassifyInfoAdapter;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.adapter.TextAdapter2;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.app.ScreenInfo;
import common.util.GsonUtils;
import common.util.StringUtil;
import common.view.MyGridView;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description:  商品分类界面
 */
public class NewProductGroupFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Grid pop-up toggle arrow: initPopupWindowView_Buy turns it to 180 degrees when the pop-up
     * opens, and the pop-up's dismiss listener turns it back to 360.
     */
    @BindView(R.id.iv_arrow_group)
    ImageView arrow;
    /**
     * Built again on every open by initPopupWindowView_Buy. The arrow click uses isShowing on the
     * latest instance to decide between dismissing and building a new one.
     */
    PopupWindow popupwindow;    //弹窗
    /**
     * Grid adapter for the third-level pop-up, replaced on each open; its item handler marks the
     * checked cell through NotifyData and setChecked.
     */
    TextAdapter2 mTextAdapter;
    /*布局控件*/
    @BindView(R.id.tv_method_title)
    TextView tvTitle;   // 顶部标题
    /**
     * Stays hidden until initTitle runs, which happens only after a non-empty top-level list
     * arrives.
     */
    @BindView(R.id.fragment_product_group_new_arrow_img)
    ImageView classifyArrow;   // 顶部标题有折叠导航时候的下拉箭头图标
    @BindView(R.id.new_product_group_classfiy_icon)
    ImageView classifyImg;  //  二级分类图片
    /**
     * Target of the add-to-cart flight: addCart reads its window position and width to find where
     * the icon lands.
     */
    @BindView(R.id.fragment_product_group_new_cart)
    ImageView cart;   //  购物车
    /**
     * Set by updateShoppingNumber, and also made visible when the cart animation ends.
     */
    @BindView(R.id.fragment_product_group_new_shopping_number)
    TextView cartGoodsNumberTxt; // 角标
    /**
     * Wraps the goods RecyclerView plus the swipe refresh, loading, empty and error states that
     * the request callbacks switch between.
     */
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView goodsListRecyclerView; // 商品列表
    /**
     * Second-level list; its adapter's checked position decides which child the scroll handler,
     * pop-up and goToOtherPage read. Its width is subtracted from the screen width for the banner
     * height and the pop-up width.
     */
    @BindView(R.id.fragment_product_group_new_goods_sencod_level)
    ListView levelTwoListView;  //二级分类导航
    @BindView(R.id.tl_tab)
    TabLayout levelThirdTable;   //  三级分类导航
    /**
     * Parent that hosts the flying cart icon; addCart computes start and end points relative to
     * this view's window position.
     */
    @BindView(R.id.ll)
    LinearLayout rl; //  点击加入购车动画展示父控件
    /**
     * Shown or hidden together with the third-level tabs, and used as the anchor for the grid
     * pop-up.
     */
    @BindView(R.id.fragment_new_product_tablayout)
    LinearLayout tabRootLayout;
    /**
     * Preferred anchor for the top-level drop-down in click.
     */
    @BindView(R.id.new_fragment_product_group_title_layout)
    RelativeLayout titleLayout;
    /**
     * Fragment field; onCreateView declares its own local of the same name.
     */
    private View v;
    /* 默认标题 */
    private String title = "到家分类";
    /**
     * Version string used by queryGoodsList when the caller passes an empty one; tab clicks and
     * grid picks copy it from the first loaded item before clearing goodsList.
     */
    private String version;
    /*当前大分类名字*/
    private String currentBigCatalogName = null;
    /*商品集合*/
    private List<Products2.DataBean> goodsList;
    /*普通顶部标题切换选择*/
    private String flag = "Y";
    /*一级分类跳转标记*/
    private int fromFlag = -1;
    /*获取当前大分类集合*/
    private List<CurrentProductClassfiy> currentProductClassfiyList = new ArrayList();

    /**
     * Null until initTitle runs, and the title click returns while it is null.
     */
    private ProductClassifyListPop listPop = null;

    /*一级分类数据集合*/
    private List<ClassifyInfo.DataBean> dataList = null;

    /*当前一级分类id*/
    private String levelOneCatalogId = null;
    /*当前二级分类id*/
    private String levelTwoCatalogId = null;
    /*当前三级分类id*/
    private String levelThreeCatalogId = null;

    /*二级分类适配器*/
    private ClassifyInfoAdapter classifyInfoAdapter;

    /**
     * Built by initGoodsListView on every first load, together with new scroll and refresh
     * listeners.
     */
    private ClassifyGoodsListAdapter goodsListAdapter;

    /**
     * Parses goods responses; the category tree is parsed with JsonUtils instead.
     */
    private Gson gson = new Gson();

    /**
     * Page index sent to the server. It is 0 on a first load; loading down uses the last item's
     * indexs plus 1 and loading up uses the first item's indexs minus 1, never below 0. Example:
     * the last item has indexs 4, so the next downward request asks for page 5.
     */
    private int pageNum = 0;


    /**
     * Keeps onScrolled from starting a second load-more while one is pending. It is cleared when
     * an appended page arrives, when the server returns a non-zero code, or when the request
     * fails.
     */
    private boolean isLoadMore = false;
    /**
     * Keeps the upward load started from scrolling or pull-to-refresh from being issued twice;
     * cleared after an upward response, a non-zero code or a failure.
     */
    private boolean isRefresh = false;
    /**
     * Service choice from the add-to-cart dialog; addShopping sends it with one request and then
     * sets it back to null.
     */
    private String goodServiceInfo = null;
    /**
     * Quantity sent by addShopping; the dialog sets it, and addShopping resets it to "1" once the
     * request is built.
     */
    private String goodsCount = "1";

    /**
     * Routes every clickable header view by id; the third-level arrow toggles the grid pop-up, and
     * the second-level image runs goToOtherPage.
     */
    @OnClick({R.id.fragment_product_group_new_search, R.id.fl_shopping, R.id.iv_arrow_group, R.id.new_product_group_classfiy_icon, R.id.new_fragment_product_group_back, R.id.fragment_new_product_group_title_layout})
    public void click(View view) {
        switch (view.getId()) {
            // Search opens the product list with fixed extras: type id "0" and type "3".
            case R.id.fragment_product_group_new_search:
                /*跳转到搜索界面*/
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("title", getString(R.string.productList)).putExtra("commodityTypeId", "0").putExtra("type", "3").putExtra("templateCommodityTypeName", "无分类"));
                break;
            /*标题点击事件*/
            case R.id.fragment_new_product_group_title_layout:
                // The title drop-down is disabled by flag, and nothing happens before
                // getProductGroup has built listPop.
                if (TextUtils.isEmpty(flag) || flag.equals("N")) {
                    return;
                } else {
                    if (listPop == null) {
                        return;
                    }
                    // Anchors under titleLayout when it is bound, otherwise under classifyArrow.
                    // If showing throws, the drop-down is retried under the title text.
                    try{
                        if (listPop != null && titleLayout != null) {
                            listPop.showAsDropDown(titleLayout);
                        } else {
                            listPop.showAsDropDown(classifyArrow);
                        }
                    }catch (Exception e){
                        listPop.showAsDropDown(tvTitle);
                    }
                    // The dismiss listener set in initTitle turns the arrow back to 360.
                    classifyArrow.setRotation(180);
                }
                break;
            case R.id.new_fragment_product_group_back:
                getActivity().finish();
                break;
            case R.id.fl_shopping:
                /*未登录*/
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                /*发送事件*/
                EventBus.getDefault().post(new JumpCartBean("homeSort"));
                /*返回*/
                getActivity().finish();
                break;
            case R.id.new_product_group_classfiy_icon:
                /*点击切换页面*/
                goToOtherPage();
                break;
            case R.id.iv_arrow_group:
                // Second tap on the arrow closes the open pop-up; otherwise a fresh one is built
                // and shown under the tab row.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                } else {
                    initPopupWindowView_Buy(tabRootLayout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the title on the field and sets no arguments, so initData picks up ids only if the
     * caller adds a bundle itself.
     */
    public static NewProductGroupFragment newInstance(String title) {
        NewProductGroupFragment fragment = new NewProductGroupFragment();
        fragment.title = title;
        return fragment;
    }

    public static NewProductGroupFragment newInstance() {
        NewProductGroupFragment fragment = new NewProductGroupFragment();
        return fragment;
    }

    /**
     * Requests dark status-bar text for this screen after the base setup.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Views are bound before initData so that the request callbacks started there can use them.
     * All three requests are asynchronous, so their results may arrive in any order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_product_group, container, false);
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Arguments: "title" gives the top-level name, "bigPosition" the top-level id, plus
        // "levelTwoCatalogId" and "fromFlag". getInt returns 0 when the key is absent, so fromFlag
        // stays -1 only when there is no bundle at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentBigCatalogName = bundle.getString("title");
            levelOneCatalogId = bundle.getString("bigPosition");
            levelTwoCatalogId = bundle.getString("levelTwoCatalogId");
            fromFlag = bundle.getInt("fromFlag");
        }
        // The top-level list, the cart count and the category tree are requested independently;
        // only the tree request depends on levelOneCatalogId.
        getProductGroup();

        getShopping();
        queryClassifyInfo();

    }


    /*获取顶部分类导航集合*/
    private void getProductGroup() {
        // Unlike the other requests here, this one sends only the current shop code (or null) and
        // does not consult Config.getBusinessId.
        String groupCode = null;
        if (!StringUtil.isEmpty(Config.CURRENT_SHOP_CODE)) {
            groupCode = Config.CURRENT_SHOP_CODE;
        }
        // Asks for level 1 entries as a list body, so the callback receives a CommonJsonList whose
        // data holds ProductGroupLevelOneBean items.
        new HttpClient2
                .Builder()
                .url(ApiConfig.classifyInfoPath)
                .param("level", "1")
                .param("groupCode", groupCode)
                .param("fromFlag", fromFlag + "")
                .bodyType(ProductGroupLevelOneBean.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        // The cast relies on setList(true) above producing a list-shaped response.
                        CommonJsonList u = (CommonJsonList) t;
                        if (u.code == 0) {
                            List<ProductGroupLevelOneBean> list = u.data;
                            if (list != null && list.size() > 0) {
                                // Each server entry becomes an unchecked drop-down item, except
                                // the one whose name equals currentBigCatalogName, which is marked
                                // "Y". Items are appended, so a second successful call would add
                                // them again.
                                for (ProductGroupLevelOneBean bean : list) {
                                    CurrentProductClassfiy c = new CurrentProductClassfiy();
                                    c.setCatalogId(bean.getCatalogId());
                                    String name = bean.getCatalogName();
                                    c.setCatalogName(bean.getCatalogName());
                                    c.setCheckedl("N");
                                    c.setIconUrl(bean.getIconUrl());
                                    if (currentBigCatalogName != null && currentBigCatalogName.equals(name)) {
                                        c.setCheckedl("Y");
                                    }
                                    currentProductClassfiyList.add(c);
                                }

                                // Called only for a non-empty list; on an empty list or an error
                                // code the title keeps no drop-down and stays unclickable.
                                initTitle();
                            }
                        } else {
                            showToast(u.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /*初始化标题*/
    private void initTitle() {
        // The title shows the argument name, not a name taken from the list, until the user picks
        // an item.
        tvTitle.setText(currentBigCatalogName);

        // The drop-down is built over the shared list, so later additions to
        // currentProductClassfiyList are visible to it.
        listPop = new ProductClassifyListPop(getActivity(), currentProductClassfiyList);
        classifyArrow.setVisibility(View.VISIBLE);

        // Picking an entry switches levelOneCatalogId to that entry and reloads the category tree.
        // That reload rebuilds the side list, tabs and goods for the new top-level category.
        listPop.setOnPopProductClassifyItemClickListener(new ProductClassifyListPop.OnPopProductClassifyItemClickListener() {
            @Override
            public void onOtemClick(int position) {
                if (currentProductClassfiyList != null && currentProductClassfiyList.size() > 0) {
                    levelOneCatalogId = currentProductClassfiyList.get(position).getCatalogId();
                    // The title update is posted to the UI thread before the tree request starts.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            /*设置当前名称*/
                            tvTitle.setText(currentProductClassfiyList.get(position).getCatalogName());
                        }
                    });
                    /*获取当前大分类数据*/
                    queryClassifyInfo();
                }
            }
        });
        // Resets the arrow that the title click turned to 180.
        listPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                classifyArrow.clearAnimation();
                classifyArrow.setRotation(360);
            }
        });
    }


    /**
     * 查询当前大分类数据
     */
    private void queryClassifyInfo() {
        // Puts the goods area into its loading state while the tree loads. The shop code comes
        // from Config.getBusinessId, with the current shop code as fallback.
        goodsListRecyclerView.setLoading();
        String groupCode = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(groupCode)) {
            groupCode = Config.CURRENT_SHOP_CODE;
        }
        // Asks for the level 1 entry identified by levelOneCatalogId, with its second- and
        // third-level children. The body is read as a plain object and converted below.
        new HttpClient2
                .Builder()
                .url(ApiConfig.classifyInfoPath)
                .param("level", "1")
                .param("catalogIds", levelOneCatalogId)
                .param("groupCode", groupCode)
                .bodyType(Object.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        goodsListRecyclerView.setRefreshing(false);
                        // The generic object is turned back into JSON so that it can be parsed
                        // into ClassifyInfo; an empty result ends the callback.
                        String result = JsonUtils.toJson(t);
                        LogUtils.d("查询一级分类和二级分类->>>" + result);
                        if (TextUtils.isEmpty(result)) return;
                        ClassifyInfo classifyInfo = JsonUtils.fromJSON(ClassifyInfo.class, result);
                        if (classifyInfo != null) {
                            // Every successful response here stores the server timestamp in the
                            // shared Config.
                            Config.CURRENT_TIME_STAMP = classifyInfo.getTimestamp();
                            // The code is compared as the string "0" here, while goods responses
                            // use an int code.
                            if (classifyInfo.getCode().equals("0")) {
                                // Replaces the tree that the scroll handler, pop-up, banner image
                                // and goToOtherPage read through dataList.get(0).
                                dataList = classifyInfo.getData();
                                // Only the entry whose id equals `levelOneCatalogId` is set up.
                                // Its first second-level child, if any, becomes the default, and
                                // goods load as a first load without a version.
                                for (int index = 0; index < dataList.size(); index++) {
                                    /*设置当前一级分类id*/
                                    if (dataList.get(index).getCatalogId().equals(levelOneCatalogId)) {
                                        levelOneCatalogId = dataList.get(index).getCatalogId();
                                        /*设置当前二级默认第一个*/
                                        levelTwoCatalogId = dataList.get(index).getSmallSysClassifyList2().isEmpty() ? null : dataList.get(index).getSmallSysClassifyList2().get(0).getCatalogId();
                                        /*二级分类集合*/
                                        List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean> l2 = dataList.get(index).getSmallSysClassifyList2();
                                        /*初始化二级分类界面*/
                                        initClassifyInfoView(l2);
                                        /*三级分类集合*/
                                        List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean> l3 = l2.isEmpty() ? null : l2.get(0).getSmallSysClassifyList3();
                                        /*加载当前三级分类界面*/
                                        initClassifyTab(l3);
                                        /*设置分类小图标*/
                                        updateClassifyImage(0);
                                        /*获取当前分类展示商品数据*/
                                        if (!l2.isEmpty()) {
                                            // initClassifyInfoView has just set levelTwoCatalogId
                                            // to the first child and levelOneCatalogId to its
                                            // parent, so the first page of that child is requested
                                            // with pagingFlag 1 and version "0". When no entry
                                            // matches levelOneCatalogId, no list, tabs or goods
                                            // are set up.
                                            queryGoodsList(levelTwoCatalogId, "2", levelOneCatalogId, "1", 1, "0", true);
                                        }

                                    }
                                }
                            } else {
                                // A non-zero code shows the server message and leaves the earlier
                                // tree in place.
                                ToastUtils.showShort(classifyInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only the refresh indicator is stopped and the message logged; the list
                        // keeps its current state.
                        super.onFailure(msg);
                        goodsListRecyclerView.setRefreshing(false);
                        LogUtils.i("查询二级分类onFailure->>>" + msg);
                    }
                });
    }


    /**
     * 查询商品列表
     *
     * @param classifyId           分类id
     * @param level                分类id等级
     * @param parentCatalogId      上一级分类id
     * @param parentCatalogLevel   上一级分类id等级
     * @param pagingFlag           是否是获取数据标志 1：向下滑动加载   -1:向上滑动加载
     * @param isClassifySwitchFlag 数据版本（为空时取当前版本，"0"表示不带版本查询）
     * @param isFirstLoad          是否首次加载
     */
    private void queryGoodsList(String classifyId, String level, String parentCatalogId, String parentCatalogLevel, final int pagingFlag, String isClassifySwitchFlag, boolean isFirstLoad) {

        // The indicator is stopped in both callbacks below.
        goodsListRecyclerView.setRefreshing(true);
        // Example of upward paging: the first item has indexs 3, so pageNum becomes 2; with indexs
        // 0 it stays 0. When the list is empty and this is not a first load, pageNum keeps its
        // previous value, which the tab handlers set to 0 first.
        if (isFirstLoad) {
            pageNum = 0;
        } else {
            if (goodsList != null && goodsList.size() > 0) {
                if (pagingFlag == 1) {
                    pageNum = goodsList.get(goodsList.size() - 1).getIndexs() + 1;
                } else if (pagingFlag == -1) {
                    if (goodsList.get(0).getIndexs() > 0) {
                        pageNum = goodsList.get(0).getIndexs() - 1;
                    } else {
                        pageNum = 0;
                    }
                }
            }
        }

        // An empty version falls back to the field version; "0" is kept as given and selects the
        // unversioned request.
        if (TextUtils.isEmpty(isClassifySwitchFlag)) {
            isClassifySwitchFlag = version;
        }
        HttpClient2 httpClient2 = null;
        String groupCode = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(groupCode)) {
            groupCode = Config.CURRENT_SHOP_CODE;
        }
        // Three request shapes: without a version (empty or "0") pageNum and pageSize are sent;
        // with a version and pageNum 0 a map is used that includes pageNum only for upward paging;
        // with a version and a later page every parameter is sent. pageSize carries pagingFlag, so
        // it is 1 or -1 here.
        if ((TextUtils.isEmpty(isClassifySwitchFlag)) || isClassifySwitchFlag.equals("0")) {
            // Only the unversioned shape switches the view into its loading state.
            goodsListRecyclerView.setLoading();
            httpClient2 = new HttpClient2
                    .Builder()
                    .url(ApiConfig.classifyGoodsListPath)
                    .param("level", level)
                    .param("classifyId", classifyId)
                    .param("parentCatalogId", parentCatalogId)
                    .param("parentCatalogLevel", parentCatalogLevel)
                    .param("groupCode", groupCode)
                    .param("pageNum", pageNum + "")
                    .param("pageSize", pagingFlag + "")
                    .param("orderFlag", "salePriceAsc")
                    .bodyType(Object.class)
                    .setContext(getActivity())
                    .build();
        } else {
            // At page 0 a downward versioned request leaves pageNum out, and an upward one sends
            // it as "0".
            if (pageNum == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("level", level);
                map.put("classifyId", classifyId);
                map.put("parentCatalogLevel", parentCatalogLevel);
                map.put("parentCatalogId", parentCatalogId);
                map.put("groupCode", groupCode);
                if (pagingFlag == -1) {
                    map.put("pageNum", pageNum + "");
                }
                map.put("pageSize", pagingFlag + "");
                map.put("version", isClassifySwitchFlag);
                map.put("orderFlag", "salePriceAsc");
                httpClient2 = new HttpClient2
                        .Builder()
                        .url(ApiConfig.classifyGoodsListPath)
                        .param(map)
                        .bodyType(Object.class)
                        .setContext(getActivity())
                        .build();
            } else {
                httpClient2 = new HttpClient2
                        .Builder()
                        .url(ApiConfig.classifyGoodsListPath)
                        .param("level", level)
                        .param("classifyId", classifyId)
                        .param("parentCatalogId", parentCatalogId)
                        .param("parentCatalogLevel", parentCatalogLevel)
                        .param("groupCode", groupCode)
                        .param("pageNum", pageNum + "")
                        .param("pageSize", pagingFlag + "")
                        .param("version", isClassifySwitchFlag)
                        .param("orderFlag", "salePriceAsc")
                        .bodyType(Object.class)
                        .setContext(getActivity())
                        .build();
            }
        }


        // Logs the final parameters, including the version actually sent.
        LogUtils.d("查询商品列表参数：clssifyId->>>" + classifyId + "{" + level + "}" + "parentCatalogId->>>" + parentCatalogId + "{" + parentCatalogLevel + "}" + "pageNum->>>" + pageNum + "pageSize->>>" + pagingFlag + "version->>>" + isClassifySwitchFlag);
        httpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                goodsListRecyclerView.setRefreshing(false);
                String result = JsonUtils.toJson(t);
                LogUtils.d("查询商品列表->>>" + result);
                // An empty body shows the "no data" layout.
                if (TextUtils.isEmpty(result)) {
                    goodsListRecyclerView.showEmptyLayout("查询无数据");
                    return;
                }
                Products2 products2 = gson.fromJson(result, Products2.class);
                if (products2 != null) {
                    // The server timestamp is stored before the code is checked.
                    Config.CURRENT_TIME_STAMP = products2.getTimestamp();
                    if (products2.getCode() == 0) {
                        goodsListRecyclerView.showRecyclerView();
                        // Downward results: a first load replaces the list; a later page is
                        // appended to it and frees isLoadMore. When the old list was empty or
                        // null, the response is used as it stands.
                        if (pagingFlag == 1) {
                            if (goodsList != null && goodsList.size() > 0) {
                                if (isFirstLoad) {
                                    goodsList.clear();
                                    goodsList = products2.getData();
                                } else {
                                    List<Products2.DataBean> temp = products2.getData();
                                    int size = temp.size();
                                    goodsList.addAll(temp);
                                    isLoadMore = false;
                                }

                            } else {
                                goodsList = products2.getData();
                            }
                            // A first load rebuilds the adapter and its listeners through
                            // initGoodsListView; later pages hand the merged list to the existing
                            // adapter.
                            if (isFirstLoad) {
                                initGoodsListView();
                            } else {
                                goodsListAdapter.refreshGoodsList(goodsList);
                            }
                            // Level "3" requests come from a tab or grid pick, so the list jumps
                            // back to its top.
                            if (level.equals("3")) {
                                goodsListRecyclerView.getRecyclerView().scrollToPosition(0);
                            }
                        } else if (pagingFlag == -1) {
                            List<Products2.DataBean> temp = products2.getData();
                            if (temp.size() > 0) {
                                if (temp.get(0).getIndexs() < goodsList.get(0).getIndexs()) {
                                    int position = goodsListAdapter.addDataToHeadList(temp);
                                    goodsListRecyclerView.getRecyclerView().scrollToPosition(position + 1);
                                }
                            }
                            isRefresh = false;
                        }
                        // Shows the empty message over the list when no goods remain after
                        // merging.
                        if (goodsList.size() <= 0) {
                            goodsListRecyclerView.showEmptyLayout("当前分类无数据");
                        }
                    } else {
                        // A non-zero code frees both paging guards without changing the view.
                        isLoadMore = false;
                        isRefresh = false;
                    }
                } else {
                    // A body that Gson parses to null also shows the "no data" layout.
                    goodsListRecyclerView.showEmptyLayout("查询无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                goodsListRecyclerView.setRefreshing(false);
                // A failed request shows the retry layout and frees both paging guards so that
                // scrolling can try again.
                goodsListRecyclerView.showErrorLayout("网络错误,请重试");
                isLoadMore = false;
                isRefresh = false;
            }
        });
    }


    /**
     * 初始化二级分类定位到默认页面
     */
    private void initClassifyInfoView(final List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean> dataList) {
        // With no second-level children, the previous adapter and item listener stay in place.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // Selects the first child and takes the level-two id and its parent id from it,
        // overwriting levelOneCatalogId with the server's parent id.
        classifyInfoAdapter = new ClassifyInfoAdapter(getActivity(), dataList);
        String bg = dataList.get(0).getUrlBgColor();
        classifyInfoAdapter.setChecked(0);
        levelTwoCatalogId = dataList.get(0).getCatalogId();
        levelOneCatalogId = dataList.get(0).getParentCatalogId();
        levelTwoListView.setAdapter(classifyInfoAdapter);

        // The side list's background follows the selected child's color field.
        reSetLevelTwoClassifyBg(bg);
        // Tapping a child selects it, recolors the list and updates both ids. It then rebuilds the
        // tabs from that child's third level, updates the banner, and makes a fresh unversioned
        // first load of that child's goods.
        levelTwoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyInfoAdapter.setChecked(position);
                ClassifyInfo.DataBean.SmallSysClassifyList2Bean smallSysClassifyList2Bean = dataList.get(position);
                String bg = smallSysClassifyList2Bean.getUrlBgColor();
                reSetLevelTwoClassifyBg(bg);
                String parentCatalogId = smallSysClassifyList2Bean.getParentCatalogId();
                String catalogId = smallSysClassifyList2Bean.getCatalogId();
                levelTwoCatalogId = catalogId;
                levelOneCatalogId = parentCatalogId;
                initClassifyTab(dataList.get(position).getSmallSysClassifyList3());
                updateClassifyImage(position);
                queryGoodsList(catalogId, "2", parentCatalogId, "1", 1, "0", true);
            }
        });

    }

    private void reSetLevelTwoClassifyBg(String bg) {
        // The default light gray is kept for an empty value or one that already contains '#'. An
        // 8-character value loses its last two characters and gets "19" in front, giving 8 digits
        // for Color.parseColor: "AABBCCDD" becomes "#19AABBCC". Any other value just gets '#' in
        // front, so "FF0000" gives "#FF0000". Color.parseColor throws on a string that is not a
        // valid color.
        int bgcolor = Color.parseColor("#EEEEEE");
        if (!TextUtils.isEmpty(bg) && !bg.contains("#")) {
            if (bg.length() == 8) {
                bg = "19" + bg.substring(0, bg.length() - 2);
                bgcolor = Color.parseColor("#" + bg);
            } else {
                bgcolor = Color.parseColor("#" + bg);
            }
        }
        levelTwoListView.setBackgroundColor(bgcolor);
    }


    /**
     * Shows the banner for the second-level child at position, read from dataList.get(0). The url
     * field is either a JSON array, recognized by a trailing ']' and using its first element, or a
     * single object. Any exception, including a failed parse, is caught and printed, which leaves
     * the image as it was.
     */
    private void updateClassifyImage(int position) {
        try {
            if (dataList != null || dataList.size() > 0) {
                String imgStr = dataList.get(0).getSmallSysClassifyList2().get(position).getUrl();
                if (!TextUtils.isEmpty(imgStr)) {

                    if (imgStr.endsWith("]")) {
                        List<ClassifyInfo.Url> imgUrls = (List<ClassifyInfo.Url>) GsonUtils.fromJson(imgStr, new TypeToken<List<ClassifyInfo.Url>>() {
                        }.getType());
                        if (imgUrls != null && imgUrls.size() > 0) {
                            ClassifyInfo.Url url = imgUrls.get(0);
                            if (!TextUtils.isEmpty(url.getImageUrl())) {
                                String wide = url.getWide();
                                String high = url.getHigh();
                                // Missing width or height falls back to 750 and 428, so the banner
                                // keeps a fixed ratio.
                                if (TextUtils.isEmpty(wide)) {
                                    wide = "750";
                                }
                                if (TextUtils.isEmpty(high)) {
                                    high = "428";
                                }
                                getImgHeight(classifyImg, Integer.valueOf(high), Integer.valueOf(wide));
                                classifyImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                classifyImg.setVisibility(View.VISIBLE);
                                // The stored image path is appended to the fixed image host
                                // prefix.
                                BaoyImageLoader.getInstance().displayImage(getActivity(), "https://shop-images.example/" + url.getImageUrl(), classifyImg);
                            } else {
                                classifyImg.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The single-object form of the url field is handled here.
                        ClassifyInfo.Url url = JsonUtils.fromJSON(ClassifyInfo.Url.class, imgStr);
                        if (!TextUtils.isEmpty(url.getImageUrl())) {
                            String wide = url.getWide();
                            String high = url.getHigh();
                            if (TextUtils.isEmpty(wide)) {
                                wide = "750";
                            }
                            if (TextUtils.isEmpty(high)) {
                                high = "428";
                            }
                            getImgHeight(classifyImg, Integer.valueOf(high), Integer.valueOf(wide));
                            classifyImg.setScaleType(ImageView.ScaleType.FIT_XY);
                            BaoyImageLoader.getInstance().displayImage(getActivity(), "https://shop-images.example/" + url.getImageUrl(), classifyImg);
                        } else {
                            classifyImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    classifyImg.setVisibility(View.GONE);
                }
            } else {
                classifyImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero width or height returns before the division. The height keeps the given ratio across
     * the space beside the side list: screen 1080 and list width 270 give 810 * 428 / 750 = 462 in
     * integer arithmetic. The list width reads 0 before its first layout pass.
     */
    private void getImgHeight(View view, int high, int wide) {
        if (high == 0 || wide == 0) {
            return;
        }
        ViewGroup.LayoutParams vp = view.getLayoutParams();
        //计算ImageView在不改变宽高比的情况下的理论高度
        vp.height = (ScreenUtils.getScreenWidth() - levelTwoListView.getWidth()) * high / wide;

        view.setLayoutParams(vp);
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsListView() {
        // Handles two actions from the goods rows: Shopping on an ImageView adds to the cart, and
        // View opens the product page.
        goodsListAdapter = new ClassifyGoodsListAdapter(getActivity(), new OnActionShoppingListener<Products2.DataBean>() {
            @Override
            public void onAction(Action action, final Products2.DataBean model, final int i, View v) {

                if (action == Action.Shopping && v instanceof ImageView) {
                    final ImageView curView = (ImageView) v;
                    // Returns without adding when Utils.isLogin returns true.
                    if (Utils.isLogin(getActivity())) {
                        return;
                    }
                    if (goodsList == null || goodsList.size() == 0) {
                        return;
                    }
                    /*定义商品服务集合*/
                    List<Products2.SystemDeploy> systemDeployList = goodsList.get(i).getSystemDeployList();

                    Products2.DataBean data = goodsList.get(i);
                    if (systemDeployList == null || systemDeployList.size() <= 0) {
                        final String good_id = goodsList.get(i).getGoodId();
                        final String sku_id = goodsList.get(i).getShopGoodsSkuList().get(0).getGoodSkuId();
                        addShopping(good_id, sku_id, curView);
                    } else {
                        AddShoppingCartDialog.AddShoppingCartBean bean = new AddShoppingCartDialog.AddShoppingCartBean();
                        if (data != null) {
                            // 商品图片
                            bean.setImgPath(data.getThumImageUrl());
                            // Price and stock in the dialog come from the first SKU.
                            Products2.DataBean.ShopGoodsSkuListBean skubean = data.getShopGoodsSkuList().get(0);
                            //商品价格

                            if (skubean != null) {
                                // The price is shown with a yuan sign and Utils.getMoney
                                // formatting.
                                bean.setPrice("￥ " + Utils.getMoney(skubean.getTerminalPrice()));
                            } else {
                                bean.setPrice("");
                            }
                            //商品规格
                            bean.setStock(data.getGoodTitle() + " ");
                            //是否有货
                            bean.setOnLineStock(data.getShopGoodsSkuList().get(0).getOnLineStock());

                            //单位
                            bean.setUnit(data.getSpec());
                            /*是否需要显示*/
                            if (systemDeployList != null && systemDeployList.size() > 0) {
                                // Every service entry adds its content line, and the dialog title
                                // comes from the first entry's label.
                                List<String> contentList = new ArrayList<String>();
                                /*设置服务信息集合*/
                                for (Products2.SystemDeploy s : systemDeployList) {
                                    contentList.add(s.getContent());
                                }
                                /*设置服务标题*/
                                bean.setServiceTitle(systemDeployList.get(0).getLabelName());
                                /*设置服务集合*/
                                bean.setServiceList(contentList);
                            }
                            final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), bean);
                            dialog.createDialog();
                            dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {

                                @Override
                                public void onNext(String count) {
                                    // Ids are read again from goodsList at index i when the user
                                    // confirms, not captured when the dialog opened.
                                    String good_id = goodsList.get(i).getGoodId();
                                    String sku_id = goodsList.get(i).getShopGoodsSkuList().get(0).getGoodSkuId();
                                    // Both fields are set before addShopping, which reads them for
                                    // this one request and then resets them.
                                    goodServiceInfo = dialog.getGoodServiceInfo();
                                    goodsCount = count;
                                    addShopping(good_id, sku_id, curView);
                                }
                            });
                        }
                    }
                } else if (action == Action.View) {
                    // Opens the product page for the tapped row.
                    if (goodsList == null || goodsList.size() == 0) {
                        return;
                    }
                    String commodityId = goodsList.get(i).getGoodId();
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", commodityId));
                }
            }
        });

        // Layout manager that logs layout IndexOutOfBoundsExceptions instead of crashing.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        goodsListRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // The plain adapter is set and then replaced by the scale-in wrapper, which animates items
        // over 500 ms and delegates to it.
        goodsListRecyclerView.setAdapter(goodsListAdapter);
        ScaleInAnimationAdapter mWrappedAdapter = new ScaleInAnimationAdapter(goodsListAdapter);
        /*动画时间*/
        mWrappedAdapter.setDuration(500);
        goodsListRecyclerView.setAdapter(mWrappedAdapter);
        goodsListAdapter.setGoodsList(goodsList);

        // Drives paging and tab sync: near the bottom while moving down it loads the next page; at
        // the top while moving up it may load the previous page; and it selects the tab matching
        // the row just above the first fully visible one.
        goodsListRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                /*下滑加载*/
                MyLinearLayoutManager linearLayoutManager = (MyLinearLayoutManager) recyclerView.getLayoutManager();
                // Load-more fires when the last fully visible position equals itemCount minus 2
                // while scrolling down: with 22 items, that is when position 20 is fully visible.
                // isLoadMore blocks repeats until the response arrives.
                int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int lastPosition = linearLayoutManager.getItemCount() - 2;
                try {
                    if (lastVisiblePosition == lastPosition && dy > 0 && goodsList != null && goodsList.size() > 0 && !isLoadMore) {
                        isLoadMore = true;
                        // The next page carries the last item's version. The level-two id is
                        // re-read from the side list's checked child in dataList.get(0), so this
                        // request is always at level 2.
                        String tempVersion = goodsList.get(goodsList.size() - 1).getClassifyShopGoodsVersion();
                        levelTwoCatalogId = dataList.get(0).getSmallSysClassifyList2().get(classifyInfoAdapter.getChecked()).getCatalogId();
                        /*下滑加载*/
                        queryGoodsList(levelTwoCatalogId, "2", levelOneCatalogId, "1", 1, tempVersion, false);
                    }
                    /*向上滑动  数据为倒序*/
                    int visibleFirstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    /*首次获取当前分页获取当前版本数据*/
                    if (goodsList != null && goodsList.size() > 0) {
                        // Upward loading needs the top item fully visible, an upward scroll,
                        // visible tabs and a selected tab other than the first; isRefresh blocks
                        // repeats.
                        if (visibleFirstItemPosition == 0 && dy < 0) {
                            if (levelThirdTable != null && levelThirdTable.getVisibility() == View.VISIBLE) {
                                int checkedPosition = levelThirdTable.getSelectedTabPosition();
                                if (checkedPosition > 0) {
                                    if (!isRefresh) {
                                        isRefresh = true;
                                        String tempVersion = goodsList.get(0).getClassifyShopGoodsVersion();
                                        queryGoodsList(levelTwoCatalogId, "2", levelOneCatalogId, "1", -1, tempVersion, false);
                                    }
                                }

                            }


                        }
                        /*刷新完成后带动 三级分类状态改变*/
                        if (goodsList != null && goodsList.size() > 0) {
                            // The row just above the first fully visible one supplies the catalog
                            // id for the tab: with position 5 fully visible, goodsList item 4 is
                            // used. When no row is fully visible the index becomes -2, and the
                            // catch below absorbs the exception.
                            if (visibleFirstItemPosition - 1 != -1) {
                                String catalogId = goodsList.get(visibleFirstItemPosition - 1).getTitleCatalogId();
                                refreshTab(catalogId);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Pull-to-refresh: with the first tab selected and the tabs visible, the spinner is just
        // stopped. With another tab selected, the page before the first item is requested using
        // its version; queryGoodsList then recomputes pageNum from the first item, so the 0 set
        // here is replaced.
        goodsListRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (levelThirdTable.getSelectedTabPosition() == 0) {
                    if (levelThirdTable != null && levelThirdTable.getVisibility() == View.VISIBLE) {
                        int checkedPosition = levelThirdTable.getSelectedTabPosition();
                        if (checkedPosition > 0) {
                            if (!isRefresh) {
                                isRefresh = true;
                                String tempVersion = goodsList.get(0).getClassifyShopGoodsVersion();
                                queryGoodsList(levelTwoCatalogId, "2", levelOneCatalogId, "1", -1, tempVersion, false);
                            }
                        } else {
                            /*停止刷新*/
                            goodsListRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }
                } else {
                    if (goodsList != null && goodsList.size() > 0) {
                        String version = goodsList.get(0).getClassifyShopGoodsVersion();
                        pageNum = 0;
                        queryGoodsList(levelTwoCatalogId, "2", levelOneCatalogId, "1", -1, version, false);
                    }
                }
            }
        });


    }

    /**
     * 初始化当前分类的三级导航栏
     */
    private void initClassifyTab(List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean> dataList) {

        // Old tabs are removed before the new ones are added, and an empty or null list hides the
        // tab row and shows an empty message.
        if (levelThirdTable != null) {
            levelThirdTable.removeAllTabs();
        }
        if (dataList != null && dataList.size() > 0) {
            tabRootLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < dataList.size(); index++) {
                levelThirdTable.addTab(levelThirdTable.newTab());
            }
            // The first third-level id becomes the default.
            levelThreeCatalogId = dataList.get(0).getCatalogId();
            for (int index = 0; index < dataList.size(); index++) {
                TabLayout.Tab tabs = levelThirdTable.getTabAt(index);
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_method_tab, null);
                final TextView txtTitle = (TextView) v.findViewById(R.id.txt_title);
                txtTitle.setText(dataList.get(index).getCatalogName());
                ImageView img = (ImageView) v.findViewById(R.id.img_title);
                if (!StringUtil.isEmpty(dataList.get(index).getIconUrl())) {
                    img.setVisibility(View.VISIBLE);
                    BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://shop-images.example/" + dataList.get(index).getIconUrl(), img, 0);
                } else {
                    img.setVisibility(View.GONE);
                }
                tabs.setCustomView(v);
                /*设置tabLayout点击事件*/
                if (tabs.getCustomView() != null) {
                    // The tab's own view gets the tag "catalogId#index", for example "abc#2".
                    // refreshTab, the tab click listener and the grid pop-up split it at '#' to
                    // recover the id and position.
                    View tabView = ((View) tabs.getCustomView().getParent());
                    tabView.setTag(dataList.get(index).getCatalogId() + "#" + index);
                    tabView.setOnClickListener(mTabOnClickListener);
                }
            }

        } else {
            tabRootLayout.setVisibility(View.GONE);
            goodsListRecyclerView.showEmptyLayout("暂无数据");
        }

    }


    /**
     * With no tabs the row is hidden. Otherwise the row is shown and the tab whose tag id equals
     * catalogId is selected. After the loop levelThreeCatalogId holds the last tab's id, or that
     * tab's full tag when it matched.
     */
    private void refreshTab(String catalogId) {
        if (levelThirdTable != null) {
            int tabCount = levelThirdTable.getTabCount();
            if (tabCount <= 0) {
                tabRootLayout.setVisibility(View.GONE);
            } else {
                if (tabRootLayout.getVisibility() == View.GONE) {
                    tabRootLayout.setVisibility(View.VISIBLE);
                }
                for (int index = 0; index < tabCount; index++) {
                    TabLayout.Tab tabs = levelThirdTable.getTabAt(index);
                    String tag = (String) ((View) tabs.getCustomView().getParent()).getTag();
                    String tagCatalogId = tag.substring(0, tag.indexOf("#"));
                    levelThreeCatalogId = tagCatalogId;
                    if (levelThreeCatalogId.equals(catalogId)) {
                        levelThreeCatalogId = tag;
                        tabs.select();
                    }
                }
            }
        }
    }


    /**
     * tablayout 点击事件监听
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        // Tab clicks are ignored while the list is scrolling.
        @Override
        public void onClick(View v) {
            if (goodsListRecyclerView.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            String tag = (String) v.getTag();
            String catalogId = tag.substring(0, tag.indexOf("#"));
            String tempPagingFlag = tag.substring(tag.indexOf("#") + 1, tag.length());
            levelThreeCatalogId = catalogId;

            // The first tab reloads the whole second-level child through refrehAllData. Any other
            // tab copies the first item's version, empties the list and requests that third-level
            // id at level 3 under the level-two id. Because the list is now empty, queryGoodsList
            // keeps pageNum 0 and treats the response as a fresh list.
            if (Integer.valueOf(tempPagingFlag) == 0) {
                refrehAllData();
            } else {

                if (goodsList != null && goodsList.size() > 0) {
                    version = goodsList.get(0).getClassifyShopGoodsVersion();
                    goodsList.clear();
                }
                pageNum = 0;
                queryGoodsList(levelThreeCatalogId, "3", levelTwoCatalogId, "2", 1, version, false);
                goodsListRecyclerView.getRecyclerView().smoothScrollBy(0, 0);
            }
        }
    };


    /**
     * Reloads the checked second-level child from its first page without a version. Nothing
     * happens when no adapter exists yet, nothing is checked (-1) or the tree is empty.
     */
    private void refrehAllData() {
        if (classifyInfoAdapter != null) {
            int position = classifyInfoAdapter.getChecked();
            if (position == -1 || dataList.size() <= 0) {
                return;
            }
            ClassifyInfo.DataBean.SmallSysClassifyList2Bean smallSysClassifyList2Bean = (ClassifyInfo.DataBean.SmallSysClassifyList2Bean) classifyInfoAdapter.getItem(position);
            String parentCatalogId = smallSysClassifyList2Bean.getParentCatalogId();
            String catalogId = smallSysClassifyList2Bean.getCatalogId();
            levelTwoCatalogId = catalogId;
            levelOneCatalogId = parentCatalogId;
            queryGoodsList(catalogId,
                    "2",
                    parentCatalogId,
                    "1",
                    1,
                    "0",
                    true);
        }
    }

    /**
     * 捕获LinearLayoutManager布局时抛出的越界异常
     */
    private class MyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Context-only constructor passed straight to the base manager.
         */
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * XML-attribute constructor passed straight to the base manager.
         */
        public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * An IndexOutOfBoundsException during layout is logged, and that layout pass is dropped
         * instead of crashing.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * The base fragment's change callback has no effect on this screen.
     */
    @Override
    public void onChanged() {

    }

    /**
     * A positive count shows the badge with that number; zero or less hides it.
     */
    public void updateShoppingNumber(int count) {
        if (count > 0) {
            cartGoodsNumberTxt.setVisibility(View.VISIBLE);
            cartGoodsNumberTxt.setText(String.valueOf(count));
        } else {
            cartGoodsNumberTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Returns when the stored "mob" preference is empty or when no shop code can be found. A null
     * count in a successful reply shows as 0; a non-zero code leaves the badge unchanged.
     */
    public void getShopping() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            return;
        }

        String groupCode = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(groupCode)) {
            groupCode = Config.CURRENT_SHOP_CODE;
        }
        if (groupCode == null || TextUtils.isEmpty(groupCode)) {
            return;
        }
        new HttpClient2.Builder().url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", groupCode)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        CommonJson u = (CommonJson) t;
                        // The timestamp is stored before the code is checked.
                        Config.CURRENT_TIME_STAMP = u.timestamp;
                        if (u.code == 0) {
                            if (u.data != null) {
                                int count = (Integer) u.data;
                                updateShoppingNumber(count);
                            } else {
                                updateShoppingNumber(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }


    /**
     * Last grid position picked in the pop-up, passed to NotifyData when the grid opens again.
     */
    int posIndex = 0;

    /**
     * 三级分类导航选择列表
     *
     * @param v
     */
    public void initPopupWindowView_Buy(View v) {
        // Builds the third-level grid for the checked second-level child of dataList.get(0) and
        // checks the cell matching the currently selected tab.
        if (dataList == null || dataList.size() == 0)
            return;
        int position = 0;
        int tabCount = levelThirdTable.getTabCount();
        if (tabCount > 0) {
            for (int index = 0; index < tabCount; index++) {
                TabLayout.Tab tabs = levelThirdTable.getTabAt(index);
                if (tabs.isSelected()) {
                    position = index;
                }
            }
        }
        // The dismiss listener below turns the arrow back.
        arrow.setRotation(180);
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_group_list, null, false);
        final MyGridView gr_nav = (MyGridView) customView.findViewById(R.id.gr_nav);

        // Reads the third level through the side list's checked position, so the side list adapter
        // must already exist.
        List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean> smallSysClassifyList3 = dataList.get(0).getSmallSysClassifyList2().get(classifyInfoAdapter.getChecked()).getSmallSysClassifyList3();
        mTextAdapter = new TextAdapter2(getActivity(), smallSysClassifyList3);
        gr_nav.setAdapter(mTextAdapter);
        mTextAdapter.NotifyData(posIndex);
        mTextAdapter.setChecked(position);
        gr_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                // The grid position is used directly as a tab index, so the grid items and the
                // tabs need the same order. posIndex is stored even when the scroll check below
                // returns early.
                posIndex = position;
                // The first cell selects the first tab, closes the pop-up and reloads the whole
                // second-level child.
                if (position == 0) {
                    levelThirdTable.getTabAt(position).select();
                    mTextAdapter.setChecked(position);
                    popupwindow.dismiss();
                    refrehAllData();
                    return;
                }

                // Other cells are ignored while the list scrolls; when idle they load that
                // third-level id like a tab click and then select the tab.
                if (goodsListRecyclerView.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                TabLayout.Tab tabs = levelThirdTable.getTabAt(position);
                String tag = (String) ((View) tabs.getCustomView().getParent()).getTag();
                String catalogId = tag.substring(0, tag.indexOf("#"));
                levelThreeCatalogId = catalogId;
                if (goodsList != null && goodsList.size() > 0) {
                    version = goodsList.get(0).getClassifyShopGoodsVersion();
                    goodsList.clear();
                }
                pageNum = 0;
                queryGoodsList(levelThreeCatalogId, "3", levelTwoCatalogId, "2", 1, version, false);
                mTextAdapter.NotifyData(position);
                levelThirdTable.getTabAt(position).select();
                popupwindow.dismiss();
            }
        });

        int monCount = dataList.size() % 3;
        int groupCount = dataList.size() / 3;
        // The pop-up spans the screen width minus the side list. It is focusable, accepts outside
        // touches and has a background drawable, so a tap outside closes it.
        popupwindow = new PopupWindow(customView, ScreenInfo.getInstance().getScreenWidth() - levelTwoListView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setRotation(360);
            }
        });

        // A tap on the pop-up's own background also closes it.
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });

        popupwindow.showAsDropDown(v);
    }


    /*开始设置跳转界面*/

    private void goToOtherPage() {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean> dataBeans = dataList.get(0).getSmallSysClassifyList2();
        if (dataBeans == null || dataBeans.size() <= 0) {
            return;
        }
        int checked = classifyInfoAdapter.getChecked();
        try {
            if ("classify".equals(dataBeans.get(checked).getType())) {
                return;
            } else if ("good".equals(dataBeans.get(checked).getType())) {
                List<Images> scrollImageUrl = JsonUtils.getListFromJSON(Images.class, "");
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("scrollImageUrl", (Serializable) scrollImageUrl).putExtra("commoDityId", dataBeans.get(checked).getDataValue()));
                return;
            } else if ("activity".equals(dataBeans.get(checked).getType())) {
                startActivity(new Intent(getActivity(), HomeMovableActivity.class).putExtra("acticityId", dataBeans.get(checked).getDataValue()));
                return;
            } else if (dataBeans.get(checked).getType().equals("web")) {
                if (TextUtils.isEmpty(dataBeans.get(checked).getDataValue())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivityWeb.class).putExtra("url", dataBeans.get(checked).getDataValue()).putExtra("title", getString(R.string.web_title)));
                return;
            } else {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Posts one cart add. `goodsCount` holds the count chosen in the dialog and is reset to "1"
     * after each request is built.
     */
    void addShopping(String id, String skuId, final ImageView curView) {

        // The progress dialog is closed in both callbacks. The shop code comes from
        // Config.getBusinessId, with the current shop code as fallback.
        showProgressDialog();
        HttpClient2 httpClient;
        String groupCode = Config.getBusinessId(getActivity());
        if (TextUtils.isEmpty(groupCode)) {
            groupCode = Config.CURRENT_SHOP_CODE;
        }
        // Service info from the dialog is sent with this request only; clearing it stops a later
        // direct add from carrying it.
        if (!TextUtils.isEmpty(goodServiceInfo)) {
            httpClient = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", id)
                    .param("skuId", skuId)
                    .param("goodServiceInfo", goodServiceInfo)
                    .param("count", goodsCount)
                    .param("groupCode", groupCode)
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
            goodServiceInfo = null;
        } else {
            httpClient = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", id)
                    .param("skuId", skuId)
                    .param("count", goodsCount)
                    .param("groupCode", groupCode)
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
        }


        goodsCount = "1";

        // On success the icon flies to the cart, the badge count is reloaded and
        // LookCountBean("add") is posted; a non-zero code shows the server message instead.
        httpClient.post(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                dismissProgressDialog();
                CommonJson u = (CommonJson) t;
                Config.CURRENT_TIME_STAMP = u.timestamp;
                if (u.code == 0) {
                    addCart(curView);
                    getShopping();
                    /*发送数量*/
                    EventBus.getDefault().post(new LookCountBean("add"));
                    showToast("添加成功");
                } else {
                    showToast(u.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                // A failed request closes the progress dialog and shows a generic toast.
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Read by the animation's update listener through this field. A second addCart before the
     * first flight ends replaces it, and both running animations then follow the newer path.
     */
    private PathMeasure mPathMeasure;
    /**
     * Reused buffer that getPosTan fills on every frame.
     */
    private float[] mCurrentPosition = new float[2];

    //购物车动画
    private void addCart(final ImageView v) {
        //2、构造动画（两个坐标之间的贝塞尔运动轨迹）
        //（1）创建执行动画的“人”
        // 2.1、动画执行的人
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        // A 100 x 100 cart icon is added to the host layout and removed when the flight ends.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rl.addView(goods, params);
        //（2）测量出动画执行的开始点坐标 和结束点坐标
        // 2.2、动画的起点
        int[] parentLocation = new int[2];
        // All points are made relative to the host layout by subtracting its window position.
        rl.getLocationInWindow(parentLocation);

        int[] startLoc = new int[2];
        v.getLocationInWindow(startLoc);
        // The start point is shifted 100 pixels left and up from the tapped view, then moved to
        // that view's center. Example: view at (900, 600), size 60 x 60, host at (0, 200) gives
        // startX 900 - 100 + 30 = 830 and startY 600 - 100 - 200 + 30 = 330.
        startLoc[0] -= 100;
        startLoc[1] -= 100;

        // 购物车位置
        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);

        // 2.3、开始掉落的商品
        float startX = startLoc[0] - parentLocation[0] + v
                .getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + v.getHeight() / 2;
        // 商品掉落后的终点坐标：购物车起始点-父布局起始点+购物车图片的1/5
        float toX = endLoc[0] - parentLocation[0] + cart
                .getWidth() / 5;
        // Example end point: cart at (960, 100) with width 50 and host at (0, 200) gives toX 960 +
        // 10 = 970 and toY 100 - 200 = -100.
        float toY = endLoc[1] - parentLocation[1];
        //（3）初始化一个Path对象，利用moveTo startX,startY设置为起始点,用quadTo因为是贝塞尔曲线所以有两个点，第一个点为控制点，第二个点为终点
        //控制点的x坐标为起点与终点x坐标的中点，y坐标为起点的y坐标
        //画布Path
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // mPathMeasure用来计算path 路径的坐标
        mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the curve from 0 to its full length over 600 ms at constant
        // speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure
                .getLength());
        valueAnimator.setDuration(600);

        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator
                .AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值
                float value = (Float) animation.getAnimatedValue();

                // 获取当前点坐标封装到mCurrentPosition
                boolean isGetTangent = mPathMeasure.getPosTan(value,
                        mCurrentPosition, null);

                // The point on the curve for the current distance becomes the icon's translation.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });

        //开始动画
        valueAnimator.start();


        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends the badge is shown and the temporary icon is removed from
                // the host layout.
                cartGoodsNumberTxt.setVisibility(View.VISIBLE);
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }


        });
    }

}
