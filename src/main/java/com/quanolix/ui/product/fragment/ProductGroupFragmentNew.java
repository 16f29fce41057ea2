/*
 * Shows a three-level product catalogue: a vertical list of level-two classes for the level-one id
 * in bigPosition, a TabLayout of level-three classes for the chosen row, and a paged, sortable
 * product list for the chosen tab. Each request's success handler starts the next:
 * getProductGroup, then getProductList, then setupTabIcons and getGroupProductList. Taps on the
 * left list, the tabs, the grid popup, the sort labels, pull-to-refresh and scrolling to the
 * bottom re-enter this chain at the matching step. The steps pass no arguments between them;
 * shared fields (bigPosition, parentCatalogId, samllId, isAll, page, posIndex, sortField,
 * sortMode) decide what each request asks for. A cart-count badge is loaded on start, and
 * addShopping plays a curved fly-to-cart icon animation after a successful add.
 */
package com.quanolix.ui.product.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.ProductClassifyListPop;
import com.quanolix.location.adapter.GroupAdapter;
import com.quanolix.location.adapter.GroupProductAdapterNav;
import com.quanolix.pojo.CurrentProductClassfiy;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.ProductGroupLevelOneBean;
import com.quanolix.pojo.ProductGroupLevelThreeBean;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.Products2;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.adapter.TextAdapter;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.squareup.picasso.Picasso;
import com.google.gson.reflect.TypeToken;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.GsonUtils;
import common.util.StringUtil;
import common.view.MyGridView;
import common.view.OnActionListener;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ProductGroupFragmentNew extends BaseFragment implements BaseFragment.OnHotelChangedListener {


    @BindView(R.id.hs_activity_tabbar)
    HorizontalScrollView hs_activity_tabbar;
    @BindView(R.id.ll_activity_tabbar_content)
    LinearLayout ll_activity_tabbar_content;


    /**
     * Level-two class list; initList gives it mListAdapter, and getProductGroup fills that adapter
     * with the level-one response.
     */
    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;

    /**
     * Product list wrapper that also owns pull-to-refresh, the bottom-of-list callback and the
     * loading, empty and error states; its adapter is the ScaleInAnimationAdapter that wraps
     * productAdapter.
     */
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    /**
     * Banner for the selected level-two class; getImgHeight sets its height from the image size,
     * and tapping it navigates according to pickUpYype and dataValue.
     */
    @BindView(R.id.iv_small_method_bg)
    ImageView ivSmallMethodBg;
    /**
     * Starts with the "title" argument; when isTitleCanShow is "Y" a tap opens the level-one
     * popup, and a pick there replaces the text.
     */
    @BindView(R.id.tv_method_title)
    TextView tvMethodTitle;

    /**
     * Error overlay: setError shows it and sets its retry tap, and setSuccess hides it after a
     * good level-one load.
     */
    @BindView(R.id.group_fr_layout_empty)
    View group_fr_layout_empty;
    @BindView(R.id.group_layout_empty)
    View group_layout_empty;
    @BindView(R.id.group_title)
    TextView group_title;

    GroupAdapter mListAdapter;

    @BindView(R.id.shopping_number)
    TextView shopping_number;

    String title = "到家分类";

    String businessId;

    /**
     * Catalog id of the selected level-two row, kept as a string and sent as catalogIds in the
     * level-two request.
     */
    String commodityTypeId;

    String commodityTypeName;

    /**
     * Navigation payload for a banner tap, read together with pickUpYype, whose value picks the
     * target screen.
     */
    private String dataValue;

    private String pickUpYype;

    int mCurrentCheckedRadioLeft;


    @BindView(R.id.tv_All)
    TextView tv_All;
    @BindView(R.id.tv_Price)
    TextView tv_Price;
    @BindView(R.id.tv_Sales)
    TextView tv_Sales;

    /**
     * Level-one catalog id. It comes from the "bigPosition" argument or a popup pick, is sent as
     * catalogIds in the level-one request, and is the parent id when the "全部" tab is fetched.
     */
    String bigPosition = "";

    /**
     * Used to mark the cached level-one entry whose name equals it, and shown in tvMethodTitle.
     */
    private String methodName = "";//显示的头部title

    /**
     * Only "Y" enables the level-one popup and its arrow.
     */
    private String flag = "N";


    /**
     * Subtracted from the screen width to size the grid popup.
     */
    @BindDimen(R.dimen.lv_na)
    int lv_na;

    /**
     * Parent for the temporary flying icon; all addCart coordinates are made relative to its
     * window position.
     */
    @BindView(R.id.ll)
    FrameLayout rl;

    /**
     * Row of the level-two list that is selected after each level-one load; it is not reassigned
     * in this class, so that row is the first.
     */
    int index_ = 0;

    /**
     * 1-based page number sent as pageNum. Sort taps, tab changes and refresh reset it to 1, and
     * reaching the bottom increments it.
     */
    int page = 1;
    @BindView(R.id.ll_title)
    RelativeLayout titleLayout;

    /**
     * Catalog id of the selected level-three tab; getGroupProductList sends it as classifyId when
     * isAll is false.
     */
    String samllId = null;

    /**
     * Parent id of the selected tab, that is, the level-two id. It is sent as classifyId for the
     * "全部" tab and as the parent id otherwise.
     */
    String parentCatalogId = null;

    /**
     * True when the selected tab is named "全部"; it switches the level, id and parent params of the
     * product request.
     */
    boolean isAll = true;

    /**
     * Name of the last tab picked in the TabLayout; setAll puts it before the count.
     */
    private String threeName = "";

    /**
     * Copies of the cached level-one classes with a checked flag, shown by listPop; onCreateView
     * fills it once.
     */
    private List<CurrentProductClassfiy> currentProductClassfiyList = new ArrayList<>();

    /**
     * Cart icon; addCart ends the flying animation at its top edge.
     */
    @BindView(R.id.cart)
    ImageView cart;

    /**
     * One tab per titleList entry, in the same order, so a tab position indexes titleList.
     */
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.iv_group_arrow)
    ImageView iv_group_arrow;


    /**
     * Points down by default; it turns 180 degrees while listPop is showing and back when it is
     * dismissed.
     */
    @BindView(R.id.fragment_product_group_new_arrow_img)
    ImageView arrow;

    @BindView(R.id.ll_sort_layout)
    LinearLayout llSortLayout;

    /**
     * Index into titleList of the current tab, shared by the tabs, the grid popup and productDesc;
     * it is reset to 0 whenever new tabs load.
     */
    int posIndex = 0;

    boolean flagRef = false;

    /**
     * Position of the last tapped level-two row.
     */
    int curIndex = 0;

    boolean isFlag = true;


    /**
     * Created only when isTitleCanShow is "Y"; otherwise it stays null and the title tap is not
     * wired.
     */
    private ProductClassifyListPop listPop;


    /**
     * Stores the title on the field without setting arguments, so onCreateView reads no arguments
     * and keeps the field defaults.
     */
    public static ProductGroupFragmentNew newInstance(String title) {
        ProductGroupFragmentNew newInstance = new ProductGroupFragmentNew();
        newInstance.title = title;
        return newInstance;
    }

    public static ProductGroupFragmentNew newInstance() {
        ProductGroupFragmentNew newInstance = new ProductGroupFragmentNew();
        return newInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bind views before anything below reads the @BindView fields.
        View view = inflater.inflate(R.layout.fragment_product_group_new, container, false);
        ButterKnife.bind(this, view);

        // A missing key makes getString return null, which replaces that field's default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bigPosition = arguments.getString("bigPosition");
            methodName = arguments.getString("title");
            flag = arguments.getString("isTitleCanShow");
            parentCatalogId = arguments.getString("parentCatalogId");
        }


        //初始化分类列表数据
        List<CurrentProductClassfiy> productClassifyList = (List<CurrentProductClassfiy>) GsonUtils.fromJson(CacheDoubleUtils.getInstance().getString("productClassifyList"), new TypeToken<List<CurrentProductClassfiy>>() {
        }.getType());
        // The level-one list is parsed from JSON cached under "productClassifyList"; an absent or
        // empty cache leaves the popup list empty.
        if (productClassifyList != null && productClassifyList.size() > 0) {
            for (int i = 0; i < productClassifyList.size(); i++) {
                CurrentProductClassfiy bean = productClassifyList.get(i);
                String catalogName = bean.getCatalogName();
                String catalogId = bean.getCatalogId();
                // Each entry is copied into a new object holding only the id, name and icon, with
                // checked set to "N", so marking the popup never changes the cached beans.
                CurrentProductClassfiy classfiy = new CurrentProductClassfiy();
                classfiy.setCatalogId(catalogId);
                classfiy.setCatalogName(catalogName);
                classfiy.setCheckedl("N");
                classfiy.setIconUrl(bean.getIconUrl());
                // An entry whose name matches the title argument is marked "Y"; with duplicate
                // names, each match is marked.
                if (methodName.equals(catalogName)) {
                    classfiy.setCheckedl("Y");
                }
                currentProductClassfiyList.add(classfiy);
            }
        }


        businessId = Config.getBusinessId(getActivity());
        tvMethodTitle.setText(methodName);
        // load starts the level-one request, and its success handler uses mListAdapter and
        // productAdapter, so initList and initListProduct must create both before the response is
        // handled.
        load();
        initList();
        initListProduct();
        // Fills the cart badge independently of the catalogue chain.
        getShopping();


        //isTitleCanShow 为 Y 时才显示分类弹窗
        if (!TextUtils.isEmpty(flag) && flag.equals("Y")) {
            listPop = new ProductClassifyListPop(getActivity(), currentProductClassfiyList);
            arrow.setVisibility(View.VISIBLE);
            listPop.setOnPopProductClassifyItemClickListener(new ProductClassifyListPop.OnPopProductClassifyItemClickListener() {
                @Override
                public void onOtemClick(int position) {

                    // A popup pick replaces the level-one id and reruns the whole chain from the
                    // level-one request, keeping index_ as the selected row.
                    bigPosition = currentProductClassfiyList.get(position).getCatalogId();
                    getProductGroup();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvMethodTitle.setText(currentProductClassfiyList.get(position).getCatalogName());
                        }
                    });
                }
            });
            listPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //动画旋转到初始位置
                    arrow.clearAnimation();
                    // 360 degrees looks the same as 0, so the arrow points down again after being
                    // turned 180 on show.
                    arrow.setRotation(360);
                }
            });
            tvMethodTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shown under the title bar; the arrow turns to show that the list is open.
                    listPop.showAsDropDown(titleLayout);
                    arrow.setRotation(180);
                }
            });
        }


        return view;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar icons over this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void load() {
        // The progress dialog is dismissed in both the success and the failure handler of
        // getProductGroup.
        showProgressDialog();
        getProductGroup();
    }

    void setSuccess() {
        // Hides only the full-screen error overlay; the product list keeps its own state.
        group_fr_layout_empty.setVisibility(View.GONE);
    }


    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.group_layout_empty, R.id.group_iv_empty, R.id.fl_arrow_group, R.id.tv_Sales, R.id.tv_Price, R.id.search, R.id.cart, R.id.fr_back, R.id.iv_small_method_bg})
    public void onclick(View view) {

        if (view.getId() == R.id.group_layout_empty || view.getId() == R.id.group_iv_empty) {

            // titleView is null until setError has run, so a tap on the empty view before any
            // error does nothing; the out-of-range title also blocks a retry.
            if (titleView == null)
                return;

            if (titleView.equals("不在配送范围"))
                return;

            showProgressDialog();
            getProductGroup();

        } else if (view.getId() == R.id.fl_arrow_group) {

            // A second tap on the arrow while the grid popup is open closes it rather than
            // building a new one.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                return;
            } else {
                initPopupWindowView_Buy(view);
            }

        } else if (view.getId() == R.id.tv_Sales) {
            // Sort taps restart at page 1; productDesc stores the sort and refetches the current
            // tab.
            page = 1;
            productDesc(true);
        } else if (view.getId() == R.id.tv_Price) {
            page = 1;
            productDesc(false);
        } else if (view.getId() == R.id.search) {

            // Opens the general product list with type "3" and commodityTypeId "0" rather than a
            // class from this screen.
            startActivity(new Intent(getActivity(), ProductListActivity.class)
                    .putExtra("title", getString(R.string.productList)).putExtra("commodityTypeId", "0")
                    .putExtra("type", "3")
                    .putExtra("templateCommodityTypeName", "无分类"));
        } else if (view.getId() == R.id.cart) {

            // When Utils.isLogin returns true the tap does nothing; otherwise a JumpCartBean
            // tagged "homeSort" goes to EventBus subscribers and the host activity closes.
            if (Utils.isLogin(getActivity()))
                return;
            EventBus.getDefault().post(new JumpCartBean("homeSort"));
            getActivity().finish();

        } else if (view.getId() == R.id.fr_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.iv_small_method_bg) {
            //跳转绑定
            if ("classify".equals(pickUpYype)) {
                //一级分类
                startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                        .putExtra("title", getString(R.string.productList))
                        .putExtra("bigPosition", dataValue));
            } else if ("good".equals(pickUpYype)) {
                //商品
                startActivity(new Intent(getActivity(), ProductActivity.class)
                        .putExtra("commoDityId", dataValue));
            } else if ("activity".equals(pickUpYype)) {
                //活动
                startActivity(new Intent(getActivity(), HomeMovableActivity.class)
                        .putExtra("acticityId", dataValue));
            } else if ("web".equals(pickUpYype)) {
                //H5
                startActivity(new Intent(getActivity(), CommonActivityWeb.class).putExtra("url", ApiConfig.baseUrl + dataValue)
                        .putExtra("title", getString(R.string.web_title)));
            }

        }
    }

    /**
     * Resets only the sort state and the labels (ascending price, both labels in the default
     * colour, down arrow); it does not refetch, and the labels' toggle tags keep their old values.
     */
    void productSortDef() {
        setSort("terminalPrice", "asc");
        tv_Sales.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        tv_Price.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_down_hyd);
    }

    /**
     * Toggle examples: the first Sales tap (tag null) sorts sales ascending and the next one
     * descending. The first Price tap sorts descending with the up arrow, and the next ascending
     * with the down arrow. getGroupProductList maps total_sales to the same orderFlag in either
     * direction.
     */
    void productDesc(boolean isDesc) {
        tv_Sales.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        tv_Price.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow);
        if (isDesc) {
            tv_Sales.setTextColor(getContext().getResources().getColor(R.color.primary));
            Object tag = tv_Sales.getTag();
            if (tag != null && tag.toString().equals("asc")) {
                tv_Sales.setTag("desc");
                setSort("total_sales", "desc");
            } else {
                tv_Sales.setTag("asc");
                setSort("total_sales", "asc");
            }
        } else {
            Object tag = tv_Price.getTag();
            if (tag != null && tag.toString().equals("desc")) {
                tv_Price.setTag("asc");

                iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_down_hyd);
                setSort("terminalPrice", "asc");

            } else {
                tv_Price.setTag("desc");
                setSort("terminalPrice", "desc");

                iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_up_hyd);
            }
            tv_Price.setTextColor(getContext().getResources().getColor(R.color.primary));
        }

        LogUtils.e("posIndex=" + posIndex);
        // Refetches the current tab through setUpdateProduct; with no tabs loaded the sort is only
        // stored.
        if (titleList != null && titleList.size() > 0)
            setUpdateProduct(titleList.get(posIndex));
    }

    GroupProductAdapterNav productAdapter;


    /******************* 列表查看更多 **********************/


    @BindView(R.id.iv_arrow_group)
    ImageView iv_arrow_group;

    /**
     * Grid popup listing the same level-three classes as the tabs; it is rebuilt on every open.
     */
    PopupWindow popupwindow;

    RadioGroup myRadioGroup;

    TextAdapter mTextAdapter;


    /**
     * Builds a grid of titleList with posIndex highlighted. A pick stores the index, resets the
     * sort to ascending price, fetches that class and selects the matching tab before closing.
     */
    public void initPopupWindowView_Buy(View view) {

        // With no level-three classes there is nothing to show, so the arrow stays unchanged.
        if (titleList == null || titleList.size() == 0) {
            return;
        }
        iv_arrow_group.setImageResource(R.drawable.deliver_arrow_up);

        View customView_Buy = LayoutInflater.from(getActivity()).inflate(R.layout.popview_group_list, null, false);
        MyGridView mGoodsGridView = (MyGridView) customView_Buy.findViewById(R.id.gr_nav);

        mTextAdapter = new TextAdapter(getActivity(), titleList);
        mGoodsGridView.setAdapter(mTextAdapter);

        // Highlights the current tab so the grid opens in step with the TabLayout.
        mTextAdapter.NotifyData(posIndex);
        mGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                posIndex = i;
                mTextAdapter.NotifyData(i);

                productSortDef();
                if (titleList != null && titleList.size() > 0)
                    setUpdateProduct(titleList.get(i));

                if (!titleList.isEmpty()) {
                    // Keeps the TabLayout in step with the grid. When the tab actually changes,
                    // its listener also runs, resets page to 1 and fetches that class.
                    tlTab.getTabAt(posIndex).select();
                }

                popupwindow.dismiss();

            }
        });
        int n2 = titleList.size() % 3;
        int n = titleList.size() / 3;

        /**
         * 测量数据
         * */
        popupwindow = new PopupWindow(customView_Buy, ScreenInfo.getInstance().getScreenWidth() - lv_na, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with focusable and outside-touchable lets a tap outside the popup
        // dismiss it.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);

        // Restores the down arrow however the popup is closed.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arrow_group.setImageResource(R.drawable.deliver_arrow);
            }
        });

        // A tap on the popup's own blank area also closes it.
        customView_Buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupwindow.dismiss();
            }
        });
        /**
         * 显示位置
         */
        popupwindow.showAsDropDown(view, 0, 0);
    }


    //刷新数据
    void setUpdateProduct(ProductGroupLevelThreeBean.SmallSysClassifyList3Bean bean) {
        // Both branches take the same ids from the bean; only isAll differs. For example, a "全部"
        // entry with parent 12 and id 30 sets isAll true, and the product request then asks for
        // class 12 under bigPosition.
        if (bean.getCatalogName().equals("全部")) {
            parentCatalogId = bean.getParentCatalogId();
            samllId = bean.getCatalogId();
            isAll = true;
        } else {
            samllId = bean.getCatalogId();
            parentCatalogId = bean.getParentCatalogId();
            isAll = false;
        }

        // An empty id fetches nothing. page is not reset here, so callers that need page 1 set it
        // first.
        if (!StringUtil.isEmpty(samllId))
            getGroupProductList();
    }

    float dp2px(Context context, float dpValue) {
        // Scales dp by the display density, for example 10 dp at density 3.0 gives 30 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * Last text passed to setError; onclick checks it before retrying from the empty view.
     */
    String titleView;


    /**
     * Each call replaces the overlay's click listener with one tied to this title, so a retry from
     * the overlay reruns the level-one request unless the title is the out-of-range one.
     */
    void setError(String title) {

        titleView = title;
        group_title.setText(title);

        group_fr_layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("--" + title + "----" + title.equals("不在配送范围"));
                if (!title.equals("不在配送范围")) {
                    getProductGroup();
                }
            }
        });

        group_fr_layout_empty.setVisibility(View.VISIBLE);


    }

    /******************* 主要商品种类列表 **********************/
    List<ProductGroupLevelThreeBean.SmallSysClassifyList3Bean> titleList = null;

    void getProductGroup() {
        // Level-one request: catalogIds is bigPosition and groupCode is the current business id.
        // The response is a list of ProductGroupLevelOneBean.
        new HttpClient2.Builder().url(ApiConfig.classifyInfoPath)
                .param("level", "1")
                .param("catalogIds", bigPosition)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(ProductGroupLevelOneBean.class)
                .setContext(getActivity()).setList(true).build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJsonList<ProductGroupLevelOneBean> json = (CommonJsonList<ProductGroupLevelOneBean>) data;
                        // code 0 means success; any other code, like a network failure, shows the
                        // error overlay with a retry tap.
                        if (json.code == 0) {

                            // An empty result shows an error in the product list and stops the
                            // chain, leaving the overlay as it was.
                            if (json.data == null || json.data.size() == 0) {
                                if (mListViewProduct != null)
                                    mListViewProduct.showErrorLayout("当前页面没有商品");
                                return;
                            }
                            setSuccess();
                            // Only the first level-one entry is read; its level-two list feeds the
                            // left column.
                            List<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> smallSysClassifyList2 = json.data.get(0).getSmallSysClassifyList2();
                            // 设置分类条
                            if ("Y".equals(smallSysClassifyList2.get(index_).getSortFlag()))
                                llSortLayout.setVisibility(View.GONE);
                            else
                                llSortLayout.setVisibility(View.GONE);

                            // The url field holds a JSON array of images; the first image's height
                            // and width set the banner height, and its path is appended to a fixed
                            // image host.
                            if (!StringUtil.isEmpty(smallSysClassifyList2.get(index_).getUrl())) {//一级图片展示

                                List<Images> smallMethodBg = JsonUtils.getListFromJSON(Images.class, smallSysClassifyList2.get(index_).getUrl());
                                if (smallMethodBg.size() != 0) {
                                    ivSmallMethodBg.setVisibility(View.VISIBLE);
                                    getImgHeight(ivSmallMethodBg, smallMethodBg.get(0).getHigh(), smallMethodBg.get(0).getWide());
                                    BaoyImageLoader.getInstance()
                                            .displayCircleImage(getActivity(), "https://images.shop.example/" + smallMethodBg.get(0).getImageUrl(), ivSmallMethodBg, 0);
                                }

                            } else {
                                ivSmallMethodBg.setVisibility(View.GONE);
                            }


                            // Selects row index_ and copies that row's id, name, navigation type,
                            // payload and parent into the shared fields before the level-two
                            // request reads them.
                            mListAdapter.setData(smallSysClassifyList2);
                            mListAdapter.setNoMoreData(true);
                            mListAdapter.setSelectIndex(index_);
                            commodityTypeId = "" + smallSysClassifyList2.get(index_).getCatalogId();
                            commodityTypeName = smallSysClassifyList2.get(index_).getCatalogName();
                            pickUpYype = smallSysClassifyList2.get(index_).getType();
                            dataValue = smallSysClassifyList2.get(index_).getDataValue();
                            parentCatalogId = smallSysClassifyList2.get(index_).getParentCatalogId();
                            // Each new level-two load starts with ascending price.
                            productSortDef();
                            getProductList(commodityTypeId, smallSysClassifyList2.get(index_).getAllFlag());

                        } else {
                            setError("数据异常,点击重试");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        dismissProgressDialog();
                        setError("数据异常,点击重试");
                    }
                });
    }

    /**
     * Keeps the image's aspect ratio across the screen width minus 80 dp. For example, 1080 px
     * minus 240 px at density 3 gives 840, and 840 × 400 / 1200 = 280 px; a width of 0 throws
     * ArithmeticException.
     */
    private void getImgHeight(View view, int h, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 80)) * h / width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Items of the last product page received; it is replaced by every successful response.
     */
    private List<Products2.DataBean> list = null;

    /**
     * Groups items by label in first-seen order and puts a header item before each group. Labels
     * A, B, A give [A header, A1, A3, B header, B2]; an empty input gives an empty list.
     */
    public List<GroupProducts> getList(List<GroupProducts> mList) {
        LinkedHashMap<String, List<GroupProducts>> map = new LinkedHashMap<>();
        List<GroupProducts> group1;

        for (GroupProducts item : mList) {
            group1 = map.get(item.commodityTypeLableName);//将原来集合中的数据存进去

            if (group1 == null) {
                group1 = new ArrayList<>();
                group1.add(item);
                map.put(item.commodityTypeLableName, group1);

            } else {
                group1.add(item);
                map.put(item.commodityTypeLableName, group1);
            }
        }
        List<GroupProducts> list2 = new LinkedList<>();//将其添加到新的集合中

        //生成含标题组元素的List集合
        Set<Map.Entry<String, List<GroupProducts>>> entrys = map.entrySet();

        for (Map.Entry<String, List<GroupProducts>> entry : entrys) {
            String keyStr = entry.getKey(); /*获取map集合中的key值*/
            List<GroupProducts> values = entry.getValue();  /*获取key值对应的值。因为一个key值对应了多个数据*/
            List<GroupProducts> listTitle = values;  /*把values的值存入集合中*/

            GroupProducts item1 = new GroupProducts();//将分类名添加到新的集合中
            item1.commodityTypeLableName = keyStr;
            item1.isGroup = true;
            list2.add(item1);

            for (GroupProducts item : listTitle) {
                list2.add(item);
            }
        }
        return list2;
    }

    /**
     * Caps the count shown after the tab name; the check is < 99, so exactly 99 already shows
     * "(99+)", and 0 shows "(0)".
     */
    void setAll(int total) {
        if (total < 99) {
            tv_All.setText(threeName + "(" + total + ")");
        } else {
            tv_All.setText(threeName + "(99+)");
        }
    }

    /**
     * Defaults before any load; productSortDef changes them to ascending price when each level-two
     * selection loads.
     */
    private String sortField = "total_sales";
    private String sortMode = "desc";

    /**
     * Only stores the sort; the next getGroupProductList reads both fields.
     */
    public void setSort(String sortField, String sortMode) {
        this.sortField = sortField;
        this.sortMode = sortMode;
    }

    /******************* ListGrid列表商品主要分类 **********************/

    void getProductList(String catalogId, String allFlag) {

        // Level-two request: catalogIds is the selected level-two id. The response lists the
        // level-three classes that become the tabs.
        HttpClient2 httpClient = new HttpClient2.Builder().url(ApiConfig.classifyInfoPath)
                .param("level", "2")
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("catalogIds", catalogId)
                .bodyType(ProductGroupLevelThreeBean.class)
                .setContext(getActivity()).setList(true).build();

        // Clears the old tabs before the response arrives, so tabs from the previous row do not
        // stay visible while it loads.
        if (titleList != null) {
            titleList.clear();
        }
        if (tlTab != null)
            tlTab.removeAllTabs();
        //加载数据
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJsonList<ProductGroupLevelThreeBean> json = (CommonJsonList<ProductGroupLevelThreeBean>) data;
                if (json.code == 0) {
                    // No level-three classes: both ids are cleared and products are fetched
                    // anyway, with isAll left from the previous tab deciding which params are
                    // sent.
                    if (json.data == null || json.data.size() == 0) {
                        parentCatalogId = null;
                        samllId = null;
                        getGroupProductList();

                        return;
                    }
                    // The first level-three class becomes current; its ids are set before
                    // getGroupProductList reads them.
                    titleList = json.data.get(0).getSmallSysClassifyList3();

                    posIndex = 0;
                    setupTabIcons();

                    parentCatalogId = titleList.get(0).getParentCatalogId();

                    samllId = titleList.get(0).getCatalogId();

                    getGroupProductList();

                } else {
                    // A non-zero code shows the server message; the tabs stay empty.
                    Toast.makeText(getActivity(), json.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // The null check covers a response that arrives when no view is bound.
                if (mListViewProduct != null)
                    mListViewProduct.showErrorLayout("数据异常");
            }
        });
    }

    /**
     * Tabs are added first and given views in a second pass, since getTabAt needs the tab to
     * exist.
     */
    private void setupTabIcons() {


        if (tlTab != null)
            tlTab.removeAllTabs();

        for (int j = 0; j < titleList.size(); j++) {
            tlTab.addTab(tlTab.newTab());
        }

        for (int i = 0; i < titleList.size(); i++) {//设置文字和选项卡内容图片
            tlTab.getTabAt(i).setCustomView(getTabView(i));
        }


        // Set after the tabs are added, so the automatic selection of the first tab does not run
        // it and getProductList makes the first fetch itself; each call replaces the earlier
        // listener.
        tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;

                posIndex = tab.getPosition();

                // The tab position indexes titleList, which holds one entry per tab.
                ProductGroupLevelThreeBean.SmallSysClassifyList3Bean bean1 = titleList.get(tab.getPosition());

                setUpdateProduct(bean1);
                // The name is stored after the fetch has started.
                threeName = bean1.getCatalogName();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //头部图标
    public View getTabView(int position) {

        // Inflates a custom tab view per entry: the name always, the icon only when iconUrl is
        // non-empty, loaded from the fixed image host as a circle.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_method_tab, null);
        TextView tv = view.findViewById(R.id.txt_title);
        tv.setText(titleList.get(position).getCatalogName());//设置标题

        ImageView topBanner = view.findViewById(R.id.img_title);

        if (!StringUtil.isEmpty(titleList.get(position).getIconUrl())) {
            topBanner.setVisibility(View.VISIBLE);
            BaoyImageLoader.getInstance()
                    .displayCircleImage(getActivity(), "https://images.shop.example/" + titleList.get(position).getIconUrl(), topBanner, 0);
        } else {
            topBanner.setVisibility(View.GONE);
        }

        return view;
    }

    void initList() {

        //一级分割
        mListAdapter = new GroupAdapter(getActivity(), new OnActionListener<ProductGroupLevelOneBean.SmallSysClassifyList2Bean>() {
            @Override
            public void onAction(OnActionListener.Action action, ProductGroupLevelOneBean.SmallSysClassifyList2Bean item, int position) {

                // Old tabs are removed at once so they do not stay visible while the new ones
                // load.
                if (tlTab != null)
                    tlTab.removeAllTabs();

                curIndex = position;
                mListAdapter.setSelectIndex(position);
                commodityTypeId = "" + item.getCatalogId();
                commodityTypeName = item.getCatalogName();
                pickUpYype = item.getType();
                dataValue = item.getDataValue();


                if (!StringUtil.isEmpty(item.getUrl())) {//一级图片
                    List<Images> smallMethodBg = JsonUtils.getListFromJSON(Images.class, item.getUrl());
                    if (smallMethodBg.size() != 0) {
                        ivSmallMethodBg.setVisibility(View.VISIBLE);
                        getImgHeight(ivSmallMethodBg, smallMethodBg.get(0).getHigh(), smallMethodBg.get(0).getWide());
                        // Here the banner loads through Picasso with a placeholder and error image
                        // rather than BaoyImageLoader.
                        Picasso.with(getActivity())
                                .load("https://images.shop.example/" + smallMethodBg.get(0).getImageUrl())
                                .placeholder(R.drawable.ic_def)
                                .error(R.drawable.ic_def)
                                .into(ivSmallMethodBg);

                    }

                } else {
                    ivSmallMethodBg.setVisibility(View.GONE);
                }

                if ("Y".equals(item.getSortFlag()))
                    llSortLayout.setVisibility(View.GONE);
                else
                    llSortLayout.setVisibility(View.GONE);


                // Resets to ascending price before the new row's products are fetched.
                productSortDef();
                getProductList(commodityTypeId, item.getAllFlag());
            }
        });

        // A vertical LinearLayoutManager for the level-two column.
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setAdapter(mListAdapter);
    }


    /**
     * Rebuilt by each addCart call and read by its update listener on every frame.
     */
    private PathMeasure mPathMeasure;
    //小球动画
    private float[] mCurrentPosition = new float[2];


    /******************* ListGrid列表商品主要分类结束 **********************/

    void initListProduct() {

        // The adapter's listener is wired here; a Shopping action reaches it together with the
        // tapped view.
        productAdapter = new GroupProductAdapterNav(getActivity(), new OnActionShoppingListener<Products2.DataBean>() {
            @Override
            public void onAction(OnActionShoppingListener.Action action, Products2.DataBean item, int position, View view) {
                if (action == OnActionShoppingListener.Action.Shopping) {
                    boolean isImageView = view instanceof ImageView;
                }
            }
        });
        // Pull-to-refresh reloads page 1 of the current selection with the current sort.
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getGroupProductList();
            }
        });

        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // 实现滑动监听
        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
                // A next page is requested only when goodsList reports one and the list is at its
                // bottom; page is incremented first so the request reads the new number.
                if (goodsList != null && goodsList.data.isHasNextPage() && isBottom) {
                    page++;
                    getGroupProductList();
                }
            }
        });
        // The reload button only writes a log line.
        mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });

        mListViewProduct.setAdapter(productAdapter);

        // The wrapper replaces the plain adapter and scales items in over 500 ms; data still goes
        // in through productAdapter.
        ScaleInAnimationAdapter wrapper = new ScaleInAnimationAdapter(productAdapter);
        wrapper.setDuration(500);
        mListViewProduct.setAdapter(wrapper);

        // The loading state shows until the first product response changes it.
        mListViewProduct.setLoading();
    }

    /**
     * Cleared before each product request; it is read by the bottom-of-list check.
     */
    CommonJson<Products> goodsList;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The hotel-change callback only writes a log line.
     */
    @Override
    public void onChanged() {
        LogUtils.e("哈哈");
    }

    /**
     * The badge shows only for positive totals; 0 or less hides it.
     */
    public void updateShoppingNumber(int total) {
        if (total > 0) {
            shopping_number.setVisibility(View.VISIBLE);
            shopping_number.setText(total + "");
        } else {
            shopping_number.setVisibility(View.GONE);
        }
    }


    void getGroupProductList() {

        // Shows the loading state on every fetch, including a later page.
        mListViewProduct.setLoading();
        String orderFlag = "";
        // Sales maps to "trueNumber" whatever the mode; price maps to "salePriceDesc" or
        // "salePriceAsc". For example, terminalPrice asc sends "salePriceAsc".
        if (sortField.equals("total_sales")) {
            orderFlag = "trueNumber";
        } else {
            if (sortMode.equals("desc")) {
                orderFlag = "salePriceDesc";
            } else {
                orderFlag = "salePriceAsc";
            }
        }

        if (goodsList != null) {

            goodsList = null;
        }


        // The "全部" tab asks for its level-two class (parentCatalogId) under bigPosition (the
        // level-one id); any other tab for its level-three class (samllId) under parentCatalogId.
        // Pages are 20 items each, and page is 1-based.
        HttpClient2 httpClient = new HttpClient2.Builder().url(ApiConfig.classifyGoodsListPath)
                .param("level", isAll ? "2" : "3")
                .param("classifyId", isAll ? parentCatalogId : samllId)
                .param("parentCatalogLevel", isAll ? "1" : "2")
                .param("parentCatalogId", isAll ? bigPosition : parentCatalogId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .param("orderFlag", orderFlag)
                .bodyType(Object.class)
                .setContext(getActivity()).build();

        //加载数据
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The untyped response is turned back into JSON and parsed into Products2 to reach
                // its typed fields.
                String json = JsonUtils.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    Products2 products = JsonUtils.fromJSON(Products2.class, json);
                    if (products != null) {
                        if (products.getCode() == 0) {

                            list = products.getData();
                            // An empty page shows the empty layout and sets the count label to 0.
                            if (list.size() <= 0) {
                                mListViewProduct.showEmptyLayout("当前页面没有商品");
                                setAll(0);
                            } else {
                                // Page 1 replaces the adapter contents and later pages append.
                                if (page == 1) {
                                    productAdapter.setData(list);
                                } else
                                    productAdapter.addData(list);


                                if (mListViewProduct != null)
                                    mListViewProduct.showRecyclerView();
                                // Called after every non-empty page.
                                productAdapter.setNoMoreData(true);
                            }

                        }
                    } else {
                        // An unparsable body sets the count to 0 and shows an error.
                        setAll(0);
                        mListViewProduct.showErrorLayout("当前页面没有商品");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // Failures show a retry message in the list area.
                if (mListViewProduct != null)
                    mListViewProduct.showErrorLayout("网络繁忙，请刷新重试");
            }
        });
    }

    void addShopping(String skuId, String commodityId, ImageView curView) {

        // Posts an add-to-cart request. On code 0 it plays the fly animation from curView,
        // refreshes the badge, posts LookCountBean("add") to EventBus subscribers and shows a
        // toast; other codes show the server message.
        showProgressDialog();
        new HttpClient2.Builder().url(ApiConfig.shopcartInfoPath)
                .param("goodId", skuId)
                .param("skuId", commodityId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity()).build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJson<Integer> json = (CommonJson<Integer>) data;
                        if (json.code == 0) {
                            addCart(curView);
                            getShopping();
                            EventBus.getDefault().post(new LookCountBean("add"));
                            showToast("添加成功");
                        } else {
                            showToast(json.msg);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void getShopping() {

        // Without a business id there is no cart to count, so no request is sent.
        String businessId1 = Config.getBusinessId(getActivity());

        if (businessId1 == null || TextUtils.isEmpty(businessId1))
            return;

        HttpClient2 httpClient = new HttpClient2.Builder().url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity()).build();

        //加载数据
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJson<Integer> json = (CommonJson<Integer>) data;
                // A code-0 reply with null data hides the badge; other codes and failures leave it
                // as it was.
                if (json.code == 0) {
                    if (json.data != null) {
                        int total = json.data;
                        updateShoppingNumber(total);
                    } else
                        updateShoppingNumber(0);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        });
    }

    /**
     * Flies a 100 × 100 icon along a quadratic curve from the tapped image to the cart in 600 ms,
     * then removes it. All points are made relative to rl because translation moves the icon from
     * rl's origin.
     */
    private void addCart(ImageView img) {
        //动画内容大小
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rl.addView(goods, params);

        // 开始掉落的商品的起始点：商品起始点-父布局起始点+该商品图片高度尺寸(可注释)
        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);


        // 得到商品图片的坐标（即商品起始点）
        int[] startLoc = new int[2];
        img.getLocationInWindow(startLoc);
        // Example: with rl at (0, 200) and a 60 × 60 image at (900, 1000), the start becomes (800,
        // 900) and then (830, 730) relative to rl.
        startLoc[0] -= 100;
        startLoc[1] -= 100;

        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);
        float startX = startLoc[0] - parentLocation[0] + img.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + img.getHeight() / 2;

        // 购物车终点坐标
        float toX = endLoc[0] - parentLocation[0] + cart.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];
        //计算中间动画的插值坐标（二阶贝塞尔曲线）
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is at the horizontal midpoint on the start's height, (470, 730) in the
        // example, so the icon leaves sideways and then curves toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        // mPathMeasure用来计算贝塞尔曲线的坐标
        mPathMeasure = new PathMeasure(path, false);

        //属性动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The animated value is a distance along the path, from 0 to its full length, so linear
        // timing gives constant speed.
        valueAnimator.setDuration(600);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是中间距离点的坐标值
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // 开始执行动画
        valueAnimator.start();

        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Added after start() but still in time, since the end is reported only after the 600
            // ms run; on end the badge is shown and the icon removed.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 移除该动画图片imageView
                shopping_number.setVisibility(View.VISIBLE);
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
}
