/*
 * Fragment for browsing products by category, with sorting and adding to the cart. On first load
 * it fetches the top-level categories and picks the one at index_. It then fetches that category's
 * sub-categories and builds a scrolling radio tab bar and a popup grid from them, both indexed by
 * posIndex. Each selection, whether from a tab, the grid or a sort button, stores bigId/samllId
 * and sortField/sortMode, then requests a page of products. Loading runs through getdata, which
 * needs init set by onCreateView and fires once until isFlag is re-armed. Adding an item posts it
 * to the cart, then flies an icon along a curve to the cart button.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.location.adapter.GroupAdapter;
import com.quanolix.location.adapter.GroupProductAdapterNav;
import com.quanolix.pojo.GroupListSmallAssortBean;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.ProductGroup;
import com.quanolix.pojo.Products;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.adapter.TextAdapter;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.MyGridView;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab fragment of HomeActivity; selection and sort state live in plain fields shared by the click
 * handlers and the network callbacks that run back on them.
 */
public class ProductGroupFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.iv_group_arrow)
    ImageView iv_group_arrow;
    @BindView(R.id.iv_arrow_group)
    ImageView iv_arrow_group;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    @BindView(R.id.ll_activity_tabbar_content)
    LinearLayout ll_activity_tabbar_content;
    @BindView(R.id.hs_activity_tabbar)
    HorizontalScrollView hs_activity_tabbar;
    TextAdapter mTextAdapter;
    @BindDimen(R.dimen.lv_na)
    int lv_na;
    PopupWindow popupwindow;
    HomeActivity mHomeActivity;
    String title = "到家分类";
    /**
     * Position in the top-level category response whose entry this fragment shows; when it is out
     * of range nothing is shown.
     */
    int index_ = 0;
    /**
     * Page number sent to the product list request; every reselection or resort sets it back to 1.
     */
    int page = 1;
    /**
     * Parent category id; together with samllId it is set by setUpdateProduct, and
     * getGroupProductList clears one of the two before sending.
     */
    String bigId = null;
    String samllId = null;
    String commodityTypeId;
    String commodityTypeName;
    GroupAdapter mListAdapter;
    GroupProductAdapterNav productAdapter;
    @BindView(R.id.tv_All)
    TextView tv_All;
    /**
     * True when the selected tab is the synthetic "全部" (all) entry, which queries by parent id
     * instead of sub-category id.
     */
    boolean isAll = true;
    /**
     * Index into titleList of the current tab, shared by the tab bar, the popup grid and
     * resorting.
     */
    int posIndex = 0;
    boolean flagRef = false;
    /**
     * Sub-category entries; index 0 is always the "全部" entry inserted by getProductList, and the
     * rest come from the server.
     */
    List<GroupListSmallAssortBean.SmallSysClassifyListBean> titleList = null;
    RadioGroup myRadioGroup;
    @BindView(R.id.group_fr_layout_empty)
    View group_fr_layout_empty;
    @BindView(R.id.group_layout_empty)
    View group_layout_empty;

    /**
     * Set once the views are bound, so getdata cannot load before onCreateView even if the
     * visibility hint arrives first.
     */
    private boolean init;
    @BindView(R.id.group_title)
    TextView group_title;
    @BindView(R.id.tv_Sales)
    TextView tv_Sales;
    @BindView(R.id.tv_Price)
    TextView tv_Price;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.ll_shop_layout)
    RelativeLayout llShopLayout;
    /**
     * Defaults to sales descending until a sort button or productSortDef changes it.
     */
    private String sortField = "total_sales";
    private String sortMode = "desc";
    int curIndex = 0;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * index_ selects which top-level category this instance shows, and title replaces the default
     * label.
     */
    public static ProductGroupFragment newInstance(String title, int index_) {
        ProductGroupFragment fragment = new ProductGroupFragment();
        fragment.title = title;
        fragment.index_ = index_;
        return fragment;
    }

    public static ProductGroupFragment newInstance() {
        ProductGroupFragment fragment = new ProductGroupFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_group, container, false);
        // Views must be bound before the setup calls below, because they touch the injected views
        // directly.
        ButterKnife.bind(this, view);
        // Arms getdata; actual loading waits for onResume or setUserVisibleHint.
        init = true;
        mHomeActivity = (HomeActivity) getActivity();
        businessId = Config.getBusinessId(getActivity());
        initList();
        setLayoutPadding();
        initListProduct();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void load() {
        getProductGroup();
    }

    /**
     * Grows the shop header by the status bar height once its first layout is known, e.g. 48px
     * measured plus a 24px bar gives 72px.
     */
    public void setLayoutPadding() {
        llShopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override

            public void onGlobalLayout() {
                // The listener removes itself first, otherwise each relayout caused by the new
                // height would add the status bar height again.
                llShopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = llShopLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = llShopLayout.getLayoutParams();
                layoutParams.height = llShopLayout.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                llShopLayout.setLayoutParams(layoutParams);
            }
        });
    }

    void setSuccess() {
        group_fr_layout_empty.setVisibility(View.GONE);
    }

    @OnClick({R.id.group_layout_empty, R.id.group_iv_empty, R.id.fl_arrow_group, R.id.tv_Sales, R.id.tv_Price, R.id.search, R.id.cart})
    public void onclick(View view) {
        // Retry from the empty view is allowed only after an error was shown (titleView set) and
        // only when it is not the out-of-delivery-range message, which a reload cannot change.
        if (view.getId() == R.id.group_layout_empty || view.getId() == R.id.group_iv_empty) {
            if (titleView != null && !titleView.equals("不在配送范围")) {
                getProductGroup();
            }
        } else if (view.getId() == R.id.fl_arrow_group) {
            // The same arrow toggles the category popup, which is rebuilt on every open so it
            // reflects the current titleList and posIndex.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
            } else {
                initPopupWindowView_Buy();
                // initPopupWindowView_Buy returns before creating a popup while no sub-categories
                // are loaded, so this null check covers the first open.
                if (popupwindow != null) {
                    popupwindow.showAsDropDown(view, 0, 0); // 显示popupWindow(菜单)
                }
            }
        } else if (view.getId() == R.id.tv_Sales) {
            // A new sort order starts again from the first page.
            page = 1;
            productDesc(true);
        } else if (view.getId() == R.id.tv_Price) {
            page = 1;
            productDesc(false);
        } else if (view.getId() == R.id.search) {
            startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("title", getString(R.string.productList)).putExtra("commodityTypeId", "0").putExtra("type", "3").putExtra("templateCommodityTypeName", "无分类"));
        } else if (view.getId() == R.id.cart) {
            // Utils.isLogin returning true stops here; otherwise the home activity switches to
            // fragment index 3.
            if (Utils.isLogin(getActivity())) return;
            mHomeActivity.setCurrentFragment(3);
        }


    }


    /**
     * Resets the sort to price ascending and clears both button highlights. It does not reload;
     * callers follow it with setUpdateProduct.
     */
    void productSortDef() {
        setSort("terminalPrice", "asc");
        tv_Sales.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        tv_Price.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_down_hyd);
    }

    /**
     * Toggles a sort using each button's tag as its last direction. Sales starts ascending (tag
     * null) and alternates asc, desc, asc. Price starts descending with the up arrow, then
     * ascending with the down arrow. Then it reloads the sub-category at posIndex.
     */
    void productDesc(boolean flag) {
        tv_Sales.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        tv_Price.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
        iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow);
        if (flag) {
            tv_Sales.setTextColor(getContext().getResources().getColor(R.color.primary));
            Object str = tv_Sales.getTag();
            if (str == null || !str.toString().equals("asc")) {
                tv_Sales.setTag("asc");
                setSort("total_sales", "asc");
            } else {
                tv_Sales.setTag("desc");
                setSort("total_sales", "desc");
            }
        } else {
            Object str = tv_Price.getTag();
            if (str == null || !str.toString().equals("desc")) {
                tv_Price.setTag("desc");
                setSort("terminalPrice", "desc");
                iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_up_hyd);
            } else {
                tv_Price.setTag("asc");
                setSort("terminalPrice", "asc");
                iv_group_arrow.setImageResource(R.drawable.ic_filtrate_arrow_down_hyd);
            }
            tv_Price.setTextColor(getContext().getResources().getColor(R.color.primary));

        }
        LogUtils.e("posIndex=" + posIndex);
        // With no sub-categories loaded there is nothing to reload; the new sort is kept for the
        // next request.
        if (titleList != null && titleList.size() > 0) {
            setUpdateProduct(titleList.get(posIndex));
        }

    }

    //全部频道
    public void initPopupWindowView_Buy() {
        // Nothing to list before getProductList has filled titleList, so no popup is created.
        if (titleList == null || titleList.size() == 0) return;
        iv_arrow_group.setImageResource(R.drawable.deliver_arrow_up);
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_group_list, null, false);
        MyGridView gr_nav = (MyGridView) mPopView.findViewById(R.id.gr_nav);
        // Highlights the current tab in the grid adapter before the popup shows.
        mTextAdapter.NotifyData(posIndex);
        gr_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                posIndex = position;
                mTextAdapter.NotifyData(posIndex);
                // Picking from the grid drops any user sort back to price ascending before
                // loading.
                productSortDef();
                setUpdateProduct(titleList.get(position));
                if (!titleList.isEmpty()) {
                    // Keeps the tab bar in step. The check does fire onCheckedChanged, but that
                    // listener only scrolls, because the radio button was not pressed, so products
                    // load only once.
                    myRadioGroup.check(myRadioGroup.getChildAt(posIndex).getId());
                }
                popupwindow.dismiss();
            }
        });

        // Ceiling of size / 3 for a three-column grid, e.g. 7 entries give 7 / 3 = 2 plus 1 for
        // the remainder, so 3 rows.
        int row = titleList.size() % 3 == 0 ? titleList.size() / 3 : titleList.size() / 3 + 1;
        // Width is the screen minus the lv_na dimension. Height is 40dp per row, e.g. 3 rows at
        // density 2 give 240px.
        popupwindow = new PopupWindow(mPopView, ScreenInfo.getInstance().getScreenWidth() - lv_na, row * (int) (dp2px(getActivity(), 40)));
        // A background plus focusable and outside-touchable let a touch outside the popup dismiss
        // it.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        // Whatever closes the popup, the arrow returns to its closed state here.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arrow_group.setImageResource(R.drawable.deliver_arrow);
            }
        });

    }

    /**
     * Left edge of the last checked tab, used to scroll the tab strip.
     */
    int mCurrentCheckedRadioLeft;

    /**
     * Rebuilds the tab strip from titleList each time sub-categories arrive, replacing any earlier
     * RadioGroup.
     */
    void initNav() {
        if (ll_activity_tabbar_content != null && ll_activity_tabbar_content.getChildCount() > 0) {
            ll_activity_tabbar_content.removeAllViews();
        }
        myRadioGroup = new RadioGroup(getActivity());
        myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
        ll_activity_tabbar_content.addView(myRadioGroup);
        for (int i = 0; i < titleList.size(); i++) {
            GroupListSmallAssortBean.SmallSysClassifyListBean title = titleList.get(i);
            RadioButton btn = new RadioButton(getActivity());
            btn.setButtonDrawable(android.R.color.transparent);
            btn.setBackgroundResource(R.drawable.radiobtn_selector);
            btn.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
            // Each tab is a fixed 80dp wide, so the strip scrolls horizontally when the tabs
            // exceed the screen.
            btn.setLayoutParams(new LinearLayout.LayoutParams((int) (dp2px(getActivity(), 80)), ViewGroup.LayoutParams.MATCH_PARENT, 17));
            btn.setTextSize(13);
            btn.setGravity(Gravity.CENTER);
            btn.setText(title.getCatalogName());
            btn.setSingleLine();
            // The tag stores the tab's index into titleList, which the change listener reads back.
            btn.setTag(i);
            myRadioGroup.addView(btn);
        }

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                LogUtils.e("触发了改变事情=======start========>");
                RadioButton radioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                int index = (int) radioButton.getTag();
                mCurrentCheckedRadioLeft = radioButton.getLeft();
                // Scrolls so the checked tab sits one tab width (80dp) from the left edge, e.g. a
                // tab at 400px at density 2 scrolls to 400 - 160 = 240.
                int screenWidth = (int) dp2px(getActivity(), 80);
                hs_activity_tabbar.smoothScrollTo(mCurrentCheckedRadioLeft - screenWidth, 0);
                // Programmatic checks, from this method's initial check or a grid choice, are not
                // pressed, so they only scroll; a real tap continues and loads products.
                if (!radioButton.isPressed()) return;
                LogUtils.e("触发了改变事情=====stop==========>");
                posIndex = index;

                GroupListSmallAssortBean.SmallSysClassifyListBean title = titleList.get(index);
                setUpdateProduct(title);
            }
        });
        // Selects the first ("全部") tab. This only scrolls; getProductList loads its products
        // separately.
        if (!titleList.isEmpty()) {
            myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
        }

    }

    /**
     * Copies both ids from the entry. The "全部" name decides isAll, which tells getGroupProductList
     * which id to drop. Both branches then load with the current sort and page.
     */
    void setUpdateProduct(GroupListSmallAssortBean.SmallSysClassifyListBean title) {
        bigId = title.getParentCatalogId();
        samllId = title.getCatalogId();
        if (title.getCatalogName().equals("全部")) {
            isAll = true;
            getGroupProductList();
        } else {
            isAll = false;
            getGroupProductList();
        }
    }

    /**
     * Converts dp to pixels by the display density, e.g. 80dp at density 3 is 240px.
     */
    float dp2px(Context mContext, float dp) {
        return mContext.getResources().getDisplayMetrics().density * dp;
    }


    String titleView;

    /**
     * Stores the message for onclick's retry check and makes the whole error layout retry on tap,
     * except for the out-of-delivery-range message.
     */
    void setError(String str) {
        titleView = str;
        group_title.setText(str);
        group_fr_layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("--" + str + "----" + str.equals("不在配送范围"));
                if (!str.equals("不在配送范围")) {
                    getProductGroup();
                }
            }
        });
        group_fr_layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 拿分组大类
     */
    void getProductGroup() {
        // An empty business id is sent as null rather than an empty string.
        String groupCode = !StringUtil.isEmpty(Config.getBusinessId(getActivity())) ? Config.getBusinessId(getActivity()) : null;
        new HttpClient2.Builder()
                .url(ApiConfig.classifyInfoPath)
                .param("level", "1")
                .param("groupCode", groupCode)
                .bodyType(ProductGroup.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJsonList<ProductGroup> dates = (CommonJsonList<ProductGroup>) response;
                        // A nonzero code shows the retry message. Tapping it calls this method
                        // again. Otherwise the category at index_ is shown, and its
                        // sub-categories and products are requested with its id.
                        if (dates.code != 0) {
                            setError("数据异常,点击重试");
                        } else if (dates.data != null && index_ < dates.data.size()) {
                            setSuccess();
                            // Appending "" turns the id into the string passed on as catalogIds.
                            commodityTypeId = dates.data.get(index_).commodityTypeId + "";
                            commodityTypeName = dates.data.get(index_).commodityTypeName;
                            // The chain continues: sub-categories, then the tab bar, then the
                            // first page of products.
                            getProductList(commodityTypeId);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        setError("数据异常,点击重试");
                    }
                });
    }


    /**
     * 按标签名分组，每组前插入一个分组标题项
     */
    public List<GroupProducts> getList(List<GroupProducts> list) {
        // Groups items by label, keeping labels in first-seen order because the map is a
        // LinkedHashMap. A header item flagged isGroup goes before each group, e.g. labels A, B, A
        // give [A header, A1, A2, B header, B1].
        Map<String, List<GroupProducts>> map = new LinkedHashMap<>();
        for (GroupProducts student : list) {
            List<GroupProducts> tempList = map.get(student.commodityTypeLableName);
            if (tempList == null) {
                tempList = new ArrayList<>();
                tempList.add(student);
                map.put(student.commodityTypeLableName, tempList);
            } else {
                tempList.add(student);
                map.put(student.commodityTypeLableName, tempList);
            }
        }
        List<GroupProducts> newList = new LinkedList<>();
        for (Map.Entry<String, List<GroupProducts>> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            List<GroupProducts> mList = entry.getValue();
            GroupProducts studentOne = new GroupProducts();
            studentOne.commodityTypeLableName = key.toString();
            studentOne.isGroup = true;
            newList.add(studentOne);
            for (GroupProducts student : mList) {
                newList.add(student);
            }

        }
        return newList;

    }

    /**
     * Shows the total in the "全部" label, capped so that any total from 99 up reads "99+", e.g. 5
     * gives "全部(5)" and 120 gives "全部(99+)".
     */
    void setAll(int num) {
        if (num < 99) {
            tv_All.setText("全部(" + num + ")");
        } else {
            tv_All.setText("全部(" + 99 + "+)");
        }
    }

    public void setSort(String sortField, String sortMode) {
        this.sortField = sortField;
        this.sortMode = sortMode;
    }

    /**
     * Fetches the sub-categories of catalogIds from the same endpoint as the top level. Only the
     * first returned element is read, and a synthetic "全部" entry with an empty catalog id and the
     * parent id is put in front.
     */
    void getProductList(String catalogIds) {
        new HttpClient2.Builder()
                .url(ApiConfig.classifyInfoPath)
                .param("level", "1")
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("catalogIds", catalogIds)
                .bodyType(GroupListSmallAssortBean.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJsonList<GroupListSmallAssortBean> dates = (CommonJsonList<GroupListSmallAssortBean>) response;
                        if (dates.code == 0) {
                            if (dates.data != null && dates.data.size() != 0) {
                                // A null sub-category list still yields a tab bar holding only the
                                // "全部" entry.
                                titleList = dates.data.get(0).getSmallSysClassifyList();//解析二级标题栏
                                if (titleList == null) titleList = new ArrayList<>();
                                GroupListSmallAssortBean.SmallSysClassifyListBean title = new GroupListSmallAssortBean.SmallSysClassifyListBean();
                                title.setParentCatalogId(commodityTypeId);
                                title.setCatalogName("全部");
                                title.setCatalogId("");
                                titleList.add(0, title);
                                // A new category list resets the selection to the first tab.
                                posIndex = 0;
                                initNav();
                            }
                            // Loads the first tab's products. If the response had no data, a
                            // titleList kept from an earlier call is reloaded instead.
                            if (titleList != null && !titleList.isEmpty()) {
                                setUpdateProduct(titleList.get(0));
                            }
                            if (mListViewProduct != null) {
                                mListViewProduct.showRecyclerView();
                            }
                        } else {
                            if (mListViewProduct != null) {
                                mListViewProduct.showRecyclerView();
                            }
                            Toast.makeText(getActivity(), dates.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mListViewProduct != null) {
                            mListViewProduct.showErrorLayout("数据异常");
                        }
                    }
                });
    }

    void initList() {
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setAdapter(mListAdapter);
    }

    void initListProduct() {
        productAdapter = new GroupProductAdapterNav(getActivity(), null);
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListViewProduct.setAdapter(productAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config.ref_location is a shared static flag; consuming it re-arms getdata so the full
        // load chain runs again on this resume.
        if (Config.ref_location) {
            Config.ref_location = false;
            isFlag = true;
            init = true;
        }
        // Only loads while this tab is the one shown; hidden tabs wait for setUserVisibleHint.
        if (getUserVisibleHint()) {
            getdata();
        }
    }

    boolean isFlag = true;

    /**
     * Runs load at most once per arming: isFlag is cleared before loading and set again only by
     * onResume after a location refresh.
     */
    private void getdata() {
        if (init && isFlag) {
            isFlag = false;
            load();
        }
    }

    @Override
    public void onChanged() {
        LogUtils.e("哈哈");
    }

    @BindView(R.id.shopping_number)
    TextView shopping_number;

    /**
     * Shows the cart badge for positive counts and hides it for zero or below.
     */
    public void updateShoppingNumber(int number) {
        if (number > 0) {
            shopping_number.setVisibility(View.VISIBLE);
            shopping_number.setText(String.valueOf(number));
        } else {
            shopping_number.setVisibility(View.GONE);
        }
    }

    /**
     * 按当前大类或小类分页查询商品
     */
    void getGroupProductList() {
        // Puts the list into its loading state and shows the progress dialog, which every callback
        // path except an error code dismisses.
        mListViewProduct.setLoading();
        showProgressDialog();
        // Sales sorting maps to "trueNumber" whichever direction is set. Price maps to
        // "salePriceDesc" or "salePriceAsc" by sortMode.
        String orderFlag = sortField.equals("total_sales") ? "trueNumber" : (sortMode.equals("desc") ? "salePriceDesc" : "salePriceAsc");
        // Only one id is sent: "全部" queries the whole parent category and a real tab queries its
        // own sub-category.
        if (isAll) {
            samllId = null;
        } else {
            bigId = null;
        }

        new HttpClient2.Builder()
                .url(ApiConfig.classifyGoodsListPath)
                .param("bigClassifyId", bigId)
                .param("smallClassifyId", samllId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .param("orderFlag", orderFlag)
                .bodyType(Products.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        dismissProgressDialog();
                        // The last response is kept in goodsList.
                        goodsList = (CommonJson<Products>) response;

                        if (goodsList.code == 0) {
                            if (goodsList.data != null && goodsList.data.getList() != null) {
                                int p = page;
                                // A full page of 20 suggests more may exist; anything shorter
                                // marks the end, e.g. 13 items set no-more-data.
                                productAdapter.setNoMoreData(goodsList.data.getList().size() == 20 ? false : true);
                                if (mListViewProduct != null) {
                                    mListViewProduct.showRecyclerView();
                                }
                                // The server's total feeds the "全部" label, not the number of items
                                // on this page.
                                setAll(goodsList.data.getTotal());
                            } else {
                                if (mListViewProduct != null) {
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
                                }
                                setAll(0);
                            }
                        } else {
                            Toast.makeText(getActivity(), goodsList.msg, Toast.LENGTH_SHORT).show();
                            mListViewProduct.showErrorLayout("当前页面没有商品");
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


    String businessId;


    CommonJson<Products> goodsList;


    /**
     * Adds a goods and SKU pair to the cart. On code 0 it flies an icon from the tapped image to
     * the cart, refreshes the home activity's count and posts a LookCountBean("add") event to
     * EventBus.
     */
    void addShopping(String goodsId, String skuId, final ImageView view) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoPath)
                .param("goodId", goodsId)
                .param("skuId", skuId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        dismissProgressDialog();
                        CommonJson<Integer> dates = (CommonJson<Integer>) response;
                        if (dates.code == 0) {
                            addCart(view);
                            if (mHomeActivity != null) {
                                mHomeActivity.getShopping();
                            }
                            EventBus.getDefault().post(new LookCountBean("add"));
                            showToast("添加成功");
                        } else {
                            showToast(dates.msg);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getdata();
        }
    }

    @BindView(R.id.ll)
    LinearLayout rl;
    /**
     * Reused buffer that getPosTan fills with the current point on the curve each frame.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Measures the current flight curve; replaced on every addCart call.
     */
    private PathMeasure mPathMeasure;

    /**
     * Builds a quadratic curve in rl's coordinates from the tapped image to the cart icon, then
     * moves a temporary 100x100 icon along it.
     */
    private void addCart(final ImageView view) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);  //设置图片显示大小
        // The temporary icon is added for the flight and removed when the animation ends.
        rl.addView(goods, params);


        //增加空白布局的位置
        int[] parentLocation = new int[2];
        // All positions are read in window coordinates, then offset by rl's origin so the curve is
        // in rl's own coordinate space.
        rl.getLocationInWindow(parentLocation);
        //增加图片的位置
        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);
        // Moves the start point 100px up and left of the tapped image's window position.
        startLoc[0] -= 100;
        startLoc[1] -= 100;
        //  购物车的位置
        int[] endLoc = new int[2];
        // The cart's window position gives the end point.
        cart.getLocationInWindow(endLoc);

        // 开始掉落的商品的起始点：商品起始点-空白布局起始点+商品图片的一半
        float startX = startLoc[0] - parentLocation[0] + view.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + view.getHeight() / 2;

        // 图片移动的目标点X：购物车起始点-空白布局起始点+购物车图标的1/5
        float toX = endLoc[0] - parentLocation[0] + cart.getWidth() / 5;
        // 图片移动的目标点Y：购物车的起始点-空白布局起始点
        float toY = endLoc[1] - parentLocation[1];

        //开始绘制贝塞尔曲线
        Path path2 = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path2.moveTo(startX, startY);
        //使用二阶贝塞尔曲棣额：有一个控制点，和一个终点
        //绘制贝塞尔曲线的终点
        path2.quadTo((startX + toX) / 2, startY, toX, toY);

        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        mPathMeasure = new PathMeasure(path2, false);

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // The control point is the horizontal midpoint at the start height, so the icon drifts
        // sideways before falling toward the cart. For example, start (100,900) and end (600,50)
        // give control (350,900). The path length is covered in 600ms at constant speed.
        valueAnimator.setDuration(600);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Each frame turns the animated distance into a point on the curve through mPathMeasure.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // ★★★★★获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                // Translation is set in rl's coordinates, matching how startX/startY and toX/toY
                // were computed.
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });


        // The end listener is added after start, but the animation finishes on a later frame, so
        // onAnimationEnd still arrives; only the empty start callback could be missed.
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the cart badge is made visible and the temporary icon is removed, so
                // repeated adds leave no stray views.
                shopping_number.setVisibility(View.VISIBLE);

                // 把移动的图片imageview从父布局里移除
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
