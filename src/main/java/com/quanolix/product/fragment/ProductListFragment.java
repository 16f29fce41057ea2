/*
 * Shows a two-column grid of products for one category and lets the user narrow, sort and search
 * that list, then put items in the shopping cart. getProductList and getProductSearch both read
 * the shared sortField, sortMode and commodityTypeLableId fields, which the sort, sales and group
 * popups set before they reload. Only one PopupWindow is held at a time in popupwindow, so each
 * nav button first closes an open popup and otherwise builds a fresh one. Adding to the cart goes
 * from the adapter's Shopping action through dialogShopping, an optional service dialog and
 * addShopping to a fly-to-cart animation. The animation and getShopping share count, which drives
 * the cart badge.
 */
package com.quanolix.product.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.fragment.adapter.ProductListAdapter;
import com.quanolix.common.util.Utils;
import com.quanolix.location.adapter.GroupAdapter;
import com.quanolix.location.adapter.ProductAdapter;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.KeyWord;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.ProductGroup;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.product.ProductActivity;
import com.squareup.picasso.Picasso;
import common.util.StringUtil;

import common.app.WjApplication;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.InputTools;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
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

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * The fragment reads every setting with getArguments().getString and no null check, so callers
 * must attach an arguments bundle with keys such as "commodityTypeId" and "type" before it is
 * shown; newInstance attaches none itself.
 */
public class ProductListFragment extends BaseFragment {

    @BindView(R.id.tv_Groups)
    TextView tv_Groups;
    @BindView(R.id.iv_group_arrow)
    ImageView ivGroupArrow;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.tv_shopping)
    TextView tv_shopping;
    @BindView(R.id.iv_shopping_arrow)
    ImageView ivShoppingArrow;
    @BindView(R.id.bg_nav)
    LinearLayout bg_nav;
    @BindView(R.id.cart)
    ImageView cart;

    @BindView(R.id.ll)
    RelativeLayout rl;

    @BindView(R.id.shopping_number)
    TextView shopping_number;


    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;

    /**
     * Not bound by ButterKnife: both lists are looked up in the group popup's layout each time
     * initPopupWindowView_ListView runs, so they stay null until the group popup has been opened
     * once.
     */
    SwipeRefreshRecyclerView mListView;
    SwipeRefreshRecyclerView mListViewProduct_dialog;


    /**
     * mListAdapter feeds the group popup's category column, productAdapter the main grid and
     * productAdapter_dialog the label grid inside the group popup.
     */
    GroupAdapter mListAdapter;
    ProductListAdapter productAdapter;
    ProductAdapter productAdapter_dialog;

    /**
     * Empty strings until the user picks a sort or sales option; they are sent unchanged with
     * every list and search request.
     */
    String sortField = "";
    String sortMode = "";
    String keyWord;
    /**
     * Label filter sent with each list request; set by tapping a label in the group popup and
     * cleared back to empty by the all-categories row.
     */
    String commodityTypeLableId = "";

    /**
     * Height used by the sort and sales popups; income_height_x1 below reads the same dimension
     * and sizes the group popup.
     */
    @BindDimen(R.dimen.income_height_x1)
    int height;

    @BindDimen(R.dimen.search_height_x1)
    int height_search;

    @BindDimen(R.dimen.income_height_x1)
    int income_height_x1;

    /**
     * The one popup currently built; every init method overwrites it, and the nav handlers use
     * isShowing on it to toggle.
     */
    PopupWindow popupwindow;
    /**
     * Holds the "commodityTypeId" argument and is the category sent by the default list reload.
     */
    String commodityId;
    View curView;
    String commodityTypeIdFather;
    String templateCommodityTypeName;

    /**
     * Product whose Shopping button was last tapped; showDialog, less, sum and addShopping all
     * read it.
     */
    Products productDetail;
    Dialog dialog;

    /**
     * Index 0 to 2 of the highlighted row in the sort popup; cur_buy does the same for the sales
     * popup, so the choice survives rebuilding the popup.
     */
    int cur = 0;
    int cur_buy = 0;
    /**
     * Quantity chosen in the service dialog, sent as "count" by addShopping and reset to 1
     * whenever that dialog is dismissed.
     */
    int numberCount = 1;
    /**
     * Name of the selected service chip, sent as "process"; dialogShopping clears it before each
     * add.
     */
    String process;

    /**
     * Starts as the "type" argument but getProductList rewrites it on every call; "1" switches the
     * list endpoint and "3" puts the screen in search mode.
     */
    String type;
    List<KeyWord> keyWords;
    MyGridView gr_nav;

    TextView stock;
    TextView tv_number;
    ImageView iv_product;
    String commodityTypeId;
    /**
     * Index of the last selected service chip; -1 means none. It is kept across dialogs, so a
     * reopened dialog re-highlights the same position.
     */
    int indexDialog = -1;
    String commodityTypeCommodityInfoId = "";

    @BindView(R.id.line)
    View line;

    /**
     * Returns a bare fragment; the caller still has to set the arguments bundle that onCreateView
     * reads.
     */
    public static ProductListFragment newInstance() {
        return new ProductListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, view);


        // The argument key "commodityTypeId" lands in commodityId; the commodityTypeId field is
        // set only later from a tapped category.
        commodityId = getArguments().getString("commodityTypeId");
        templateCommodityTypeName = getArguments().getString("templateCommodityTypeName");
        commodityTypeIdFather = getArguments().getString("commodityTypeIdFather");
        type = getArguments().getString("type");
        commodityTypeCommodityInfoId = getArguments().getString("commodityTypeCommodityInfoId");
        // Turns a missing or empty id into "" so the request parameter is never null.
        if (TextUtils.isEmpty(commodityTypeCommodityInfoId)) {
            commodityTypeCommodityInfoId = "";
        }
        // The adapter and refresh listener must exist before any request below can deliver data
        // into them.
        initListProduct();
        mListViewProduct.showRecyclerView();

        // Type "3" is search mode: the nav bar is hidden and the keyword popup opens instead of a
        // category list being loaded.
        if (type != null && type.equals("3")) {
            showProgressDialog();
            // Waits 1000 ms before anchoring the search popup to the line view; isAdded guards
            // against the fragment being detached by then, and the progress dialog is dismissed
            // either way.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        setSearch(line);
                    dismissProgressDialog();
                }
            }, 1000);

            bg_nav.setVisibility(View.GONE);

        } else {

            // With a null view setGroup opens no popup, so only the category list load that
            // follows has an effect here.
            setGroup(null);
            getProductList(false, commodityId);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Stores the sort column and direction that the next list or search request will send.
     */
    void setModel(String field, String mode) {
        sortField = field;
        sortMode = mode;
    }

    /**
     * Puts the list in its loading state and posts the filters; custom=true forces type to "2",
     * otherwise type is re-read from the arguments, which also decides the endpoint.
     */
    void getProductList(boolean custom, String commodityId) {
        mListViewProduct.setLoading();

        if (!custom)
            type = getArguments().getString("type");
        else
            type = "2";

        // Type "1" uses the max-type endpoint; any other value, including null, uses the general
        // query.
        String method = "/CommoDity/queryAllCommoDity";
        if (type != null && type.equals("1"))
            method = "/CommoDity/queryMaxTypeCommoDity";
        new HttpClient.Builder()
                .url(method)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("sortField", sortField)
                .param("sortMode", sortMode)
                .param("businessType", "1")
                .param("commoDityTypeId", commodityId)
                .param("commodityTypeLableId", commodityTypeLableId)
                .param("commodityTypeCommodityInfoId", commodityTypeCommodityInfoId)
                .bodyType(Products.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<Products>>() {
                    @Override
                    public void onSuccess(CommonJsonList<Products> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        // Only code 200 counts as success; any other code shows the server's
                        // message in a toast.
                        if (commonJsonList.code == 200) {

                            // A null result shows the empty layout and returns before setData, so
                            // the adapter still holds the previous rows underneath.
                            if (commonJsonList.result == null) {
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
                                return;
                            }

                            // The whole result arrives in one response, so paging is turned off
                            // straight away.
                            productAdapter.setData(commonJsonList.result);
                            productAdapter.setNoMoreData(true);

                            if (mListViewProduct != null)
                                mListViewProduct.showRecyclerView();

                        } else
                            Toast.makeText(getActivity(), commonJsonList.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);

                    }
                });
    }

    /**
     * Fires on every character typed in the search field: clearing the field reloads the category
     * list, while any text closes an open popup and runs a name search.
     */
    @OnTextChanged(value = {R.id.search}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s))
            getProductList(false, commodityId);
        else {

            if (popupwindow != null)
                popupwindow.dismiss();

            keyWord = s.toString();
            getProductSearch(keyWord);
        }
    }


    /**
     * Searches by product name only; unlike getProductList it sends no category, label or info id,
     * but it does keep the current sort.
     */
    void getProductSearch(String commoDityName) {
        new HttpClient.Builder()
                .url("/CommoDity/queryLinkCommoDity")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("sortField", sortField)
                .param("sortMode", sortMode)
                .param("businessType", "1")
                .param("commoDityName", commoDityName)
                .bodyType(Products.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<Products>>() {
                    @Override
                    public void onSuccess(CommonJsonList<Products> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        if (commonJsonList.code == 200) {

                            if (commonJsonList.result == null) {
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("没有商品哦");

                                return;
                            }

                            productAdapter.setData(commonJsonList.result);
                            productAdapter.setNoMoreData(true);
                            if (mListViewProduct != null)
                                mListViewProduct.showRecyclerView();

                        } else
                            Toast.makeText(getActivity(), commonJsonList.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);

                    }
                });
    }

    /**
     * Builds the main grid adapter and wires refresh; it runs once from onCreateView, before any
     * request can use productAdapter.
     */
    void initListProduct() {
        productAdapter = new ProductListAdapter(getActivity(), new OnActionShoppingListener<Products>() {
            @Override
            public void onAction(Action action, Products data, int position, View target) {
                // Shopping stores the tapped view and product so addShopping can later animate
                // from that view, then logs an analytics event with the name and id.
                if (action.equals(Action.Shopping)) {

                    if (Utils.isLogin(getActivity()))
                        return;
                    curView = target;
                    productDetail = data;
                    dialogShopping();
                    //友盟
                    setMobclickAgent("shopping", data.commodity_name + "(" + data.commodity_id + ")");

                } else if (action.equals(Action.View)) {

                    // View opens the product page with the business id and the product id
                    // converted to a string.
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("businessId", Config.getBusinessId(getActivity()))
                            .putExtra("commoDityId", "" + data.commodity_id));
                }
            }
        });


        // Pull to refresh repeats the name search while in search mode, otherwise reloads the
        // category list.
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // type is read here after getProductList may have changed it, so after a label
                // pick (type "2") refresh takes the list branch.
                if (type != null && type.equals("3")) {
                    getProductSearch(keyWord);
                    productAdapter.setNoMoreData(true);
                    if (mListViewProduct != null)
                        mListViewProduct.showRecyclerView();
                } else
                    getProductList(false, commodityId);
            }
        });

        // Two columns; despite the variable name this is a grid manager.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);

        mListViewProduct.getRecyclerView().setLayoutManager(linearLayoutManager);
        mListViewProduct.setAdapter(productAdapter);


        // The second setAdapter replaces the first, so the grid shows items through a 500 ms
        // scale-in wrapper while data still goes to productAdapter.
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(productAdapter);
        scaleInAnimationAdapter.setDuration(500);
        mListViewProduct.setAdapter(scaleInAnimationAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Plays the rotate animation on one nav arrow: 0 is group, 1 is sales, any other value is
     * sort, the same mapping setOpen and setRes use.
     */
    void animation(int item) {

        Animation transparent2opaque = AnimationUtils.loadAnimation(getActivity(), R.anim.nav_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        transparent2opaque.setInterpolator(lin);

        if (item == 0)
            ivGroupArrow.startAnimation(transparent2opaque);
        else if (item == 1)
            ivShoppingArrow.startAnimation(transparent2opaque);
        else
            ivSortArrow.startAnimation(transparent2opaque);
    }

    /**
     * Shows the down arrow; the nav handlers call it 200 ms after a popup opens, once the rotation
     * has had time to run.
     */
    void setOpen(int item) {
        if (item == 0)
            ivGroupArrow.setImageResource(R.drawable.ic_nav_arrow_down);
        else if (item == 1)
            ivShoppingArrow.setImageResource(R.drawable.ic_nav_arrow_down);
        else
            ivSortArrow.setImageResource(R.drawable.ic_nav_arrow_down);
    }

    /**
     * Shows the up arrow again; each popup's dismiss listener calls it with that popup's index.
     */
    void setRes(int item) {
        if (item == 0)
            ivGroupArrow.setImageResource(R.drawable.ic_nav_arrow_up);
        else if (item == 1)
            ivShoppingArrow.setImageResource(R.drawable.ic_nav_arrow_up);
        else
            ivSortArrow.setImageResource(R.drawable.ic_nav_arrow_up);
    }

    /**
     * One handler for the nav bar, the back button and the cart icon, chosen by view id.
     */
    @OnClick({R.id.nav_group, R.id.nav_asc, R.id.nav_shopping, R.id.im_back, R.id.cart})
    public void groupOnClick(View view) {
        switch (view.getId()) {

            case R.id.nav_group:
                setGroup(view);
                break;

            case R.id.nav_asc:
                // A second tap while a popup is showing just closes it; otherwise the sort popup
                // is built and dropped below the tapped view.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                } else {
                    initPopupWindowView();
                    popupwindow.showAsDropDown(view, 0, 0);

                    // Swaps to the down arrow after 200 ms so the arrow change follows the
                    // rotation started by animation(2).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setOpen(2);
                        }
                    }, 200);

                    //动画开始
                    animation(2);
                }
                break;


            case R.id.nav_shopping:
                // Same toggle as the sort case, but for the sales popup, arrow index 1.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                } else {
                    initPopupWindowView_Buy();
                    popupwindow.showAsDropDown(view, 0, 0);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setOpen(1);
                        }
                    }, 200);

                    //动画开始
                    animation(1);
                }

                break;

            case R.id.im_back:
                // Hides the keyboard before finishing so it is not left open over the previous
                // screen.
                InputTools.HideKeyboard(view);
                getActivity().finish();
                break;

            case R.id.cart:
                // Does not open the cart when Utils.isLogin returns true; otherwise opens the
                // shared activity with the cart title.
                if (Utils.isLogin(getActivity()))
                    return;

                startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.shoppongTitle)));
                break;
        }
    }

    /**
     * Toggles the group popup below the given view; a null view does nothing at all.
     */
    void setGroup(View view) {
        if (view != null) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                return;
            } else {
                initPopupWindowView_ListView();
                popupwindow.showAsDropDown(view, 0, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setOpen(0);
                    }
                }, 200);

                //动画开始
                animation(0);
            }
        }

    }


    /**
     * Unlike a plain dismiss this also clears popupwindow, but only when the popup was showing.
     */
    void popupWindowDismiss() {
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
    }

    /**
     * Highlights the first view, greys the other two and copies the chosen label into the nav bar:
     * flag 1 writes tv_shopping, any other non-zero flag writes tv_sort, and 0 writes neither. For
     * example setCur(tv_asc, tv_def, tv_desc, 2) puts tv_asc's text in tv_sort, then closes the
     * popup.
     */
    void setCur(TextView textView, TextView textView2, TextView textView3, int flag) {
        textView.setTextColor(getResources().getColor(R.color.primary));

        textView3.setTextColor(getResources().getColor(R.color.colorPrimary));
        textView2.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (flag == 1)
            tv_shopping.setText(textView.getText().toString());
        else if (flag != 0)
            tv_sort.setText(textView.getText().toString());

        popupWindowDismiss();
    }

    /**
     * 设置商品列表的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims only the product list, not the window: 0.6 while a popup is open and 1 once its
        // dismiss listener runs.
        mListViewProduct.setAlpha(bgAlpha);

    }

    /**
     * 创建PopuWindow的View
     * 创建PopuWindow对象
     */
    public void initPopupWindowView() {

        // The nav bar is tinted while the popup is open; the dismiss listener sets it back to
        // white.
        backgroundAlpha(0.6f);
        bg_nav.setBackgroundColor(getResources().getColor(R.color.text_grey_line));

        // 获取自定义布局文件popview_item.xml的视图
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item, null, false);

        TextView tv_def = (TextView) customView.findViewById(R.id.tv_def);
        TextView tv_desc = (TextView) customView.findViewById(R.id.tv_desc);
        TextView tv_asc = (TextView) customView.findViewById(R.id.tv_asc);

        // Highlights the row matching cur so the previous choice shows when the popup is rebuilt.
        if (cur == 0)
            tv_def.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        else if (cur == 1)
            tv_desc.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        else if (cur == 2)
            tv_asc.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));

        // Each row records its index in cur, updates highlight and nav text, stores a
        // terminalPrice sort and reloads the list.
        tv_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur = 0;
                setCur(tv_def, tv_desc, tv_asc, 2);
                setModel("terminalPrice", "desc");
                getProductList(false, commodityId);
            }
        });

        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur = 1;
                setCur(tv_desc, tv_def, tv_asc, 2);
                setModel("terminalPrice", "desc");
                getProductList(false, commodityId);
            }
        });

        // The ascending row is the only one here that sends "asc".
        tv_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur = 2;
                setCur(tv_asc, tv_def, tv_desc, 2);
                setModel("terminalPrice", "asc");
                getProductList(false, commodityId);
            }
        });


        // Full screen width and the income_height_x1 dimension for height.
        popupwindow = new PopupWindow(customView, WjApplication.getInstance().getScreenWidth(), height);

        // The background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key close the popup, which then runs the dismiss listener.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);

        // Undoes what opening did: arrow back up, list alpha back to 1 and nav bar back to white.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                setRes(2);
                backgroundAlpha(1f);
                bg_nav.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

    }


    /**
     * Same toggle shape as setGroup but for the keyword popup; onCreateView passes the line view
     * after the delay.
     */
    void setSearch(View view) {
        if (view != null) {
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                return;
            } else {
                initPopupWindowSearch();
                popupwindow.showAsDropDown(view, 0, 0);
            }
        }

    }

    /**
     * Builds the keyword popup; it is not set focusable or outside-touchable, so it closes through
     * iv_close or a keyword tap.
     */
    public void initPopupWindowSearch() {

        // 获取自定义布局文件popview_item_search.xml的视图
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item_search, null, false);

        popupwindow = new PopupWindow(customView, WjApplication.getInstance().getScreenWidth(), height_search);

        customView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupwindow.dismiss();
            }
        });

        gr_nav = (MyGridView) customView.findViewById(R.id.gr_nav);

        // Uses the position as an index into keyWords, so keyWords must already be loaded; the
        // keyword's toString becomes the search term.
        gr_nav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupwindow.dismiss();
                getProductSearch(keyWords.get(position).toString());
            }
        });

        popupwindow.setBackgroundDrawable(new BitmapDrawable());

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });

        // Fills the grid asynchronously; until the response arrives the grid has no adapter.
        getKeyWord();

    }


    /**
     * Same layout and flow as the sort popup, but rows store cur_buy, sort on total_sales and pass
     * flag 1 so the label goes to tv_shopping.
     */
    public void initPopupWindowView_Buy() {

        backgroundAlpha(0.6f);
        bg_nav.setBackgroundColor(getResources().getColor(R.color.text_grey_line));
        // 获取自定义布局文件popview_item_buy.xml的视图
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item_buy, null, false);


        TextView tv_def = (TextView) customView.findViewById(R.id.tv_def);
        TextView tv_desc = (TextView) customView.findViewById(R.id.tv_desc);
        TextView tv_asc = (TextView) customView.findViewById(R.id.tv_asc);

        if (cur_buy == 0)
            tv_def.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        else if (cur_buy == 1)
            tv_desc.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        else if (cur_buy == 2)
            tv_asc.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));

        tv_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur_buy = 0;
                setCur(tv_def, tv_desc, tv_asc, 1);
                setModel("total_sales", "desc");
                getProductList(false, commodityId);
            }
        });

        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur_buy = 1;
                setCur(tv_desc, tv_def, tv_asc, 1);
                setModel("total_sales", "desc");
                getProductList(false, commodityId);
            }
        });

        tv_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur_buy = 2;
                setCur(tv_asc, tv_def, tv_desc, 1);
                setModel("total_sales", "asc");
                getProductList(false, commodityId);
            }
        });


        // Full screen width with the same height as the sort popup.
        popupwindow = new PopupWindow(customView, WjApplication.getInstance().getScreenWidth(), height);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);

        // Restores the sales arrow (index 1), list alpha and nav colour.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {

                setRes(1);
                backgroundAlpha(1f);
                bg_nav.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

    }

    /**
     * Builds the left column from two local entries with no request: an all-categories row with id
     * "0" and the parent category named by the templateCommodityTypeName argument.
     */
    void getProductGroup() {
        List<ProductGroup> productGroups = new ArrayList<>();
        ProductGroup productGroup_all = new ProductGroup();
        productGroup_all.commodityTypeName = "全部分类";
        productGroup_all.commodityTypeId = "0";

        ProductGroup productGroup_Father = new ProductGroup();
        productGroup_Father.commodityTypeName = templateCommodityTypeName;

        // This local shadows the field, so the original argument is used even after getProductList
        // has rewritten the field.
        String type = getArguments().getString("type");

        // For type "1" the parent row uses this screen's own category id, otherwise the separate
        // father id argument.
        if (type != null && type.equals("1"))
            productGroup_Father.commodityTypeId = commodityId;
        else
            productGroup_Father.commodityTypeId = commodityTypeIdFather;

        productGroups.add(productGroup_all);
        productGroups.add(productGroup_Father);

        // No row starts selected (-1); a selection appears once a category other than all is
        // tapped.
        mListAdapter.addData(productGroups);
        mListAdapter.setNoMoreData(true);
        mListAdapter.setSelectIndex(-1);

        // The label grid stays hidden until getProductList_dialog returns for a tapped category.
        mListViewProduct_dialog.setVisibility(View.GONE);
        if (mListView != null)
            mListView.showRecyclerView();
    }


    /**
     * Groups rows by label name in first-seen order and returns one header per label. Example:
     * rows labelled A, B, A give map A→[1st,3rd], B→[2nd] and return two headers, A then B, each
     * with isGroup true and the label id of its first row.
     */
    public List<GroupProducts> getList(List<GroupProducts> list) {

        Map<String, List<GroupProducts>> map = new LinkedHashMap<>();
        for (GroupProducts objDto : list) {
            List<GroupProducts> oList = map.get(objDto.commodityTypeLableName);
            if (oList == null) {
                oList = new ArrayList<>();
                oList.add(objDto);
                map.put(objDto.commodityTypeLableName, oList);
            } else {
                oList.add(objDto);
                map.put(objDto.commodityTypeLableName, oList);
            }
        }

        // Only the header entries are returned; the grouped rows in the map are not added to this
        // list.
        List<GroupProducts> groupsList = new LinkedList<>();

        Set<Map.Entry<String, List<GroupProducts>>> entrySet = map.entrySet();
        for (Map.Entry<String, List<GroupProducts>> entry : entrySet) {
            Object key = entry.getKey();
            Object val = entry.getValue();
            List<GroupProducts> value = entry.getValue();

            GroupProducts categoryProduct = new GroupProducts();
            categoryProduct.commodityTypeLableName = key.toString();
            categoryProduct.isGroup = true;

            if (value != null && value.size() > 0)
                categoryProduct.commodityTypeLableId = value.get(0).commodityTypeLableId;

            groupsList.add(categoryProduct);
            // Logs the number of labels with each key and its group.
            LogUtils.e(map.size() + "   key=" + key + "   val=" + val);
        }

        return groupsList;
    }


    /**
     * Loads the search keywords and, on success, binds them to the keyword grid of the popup built
     * just before.
     */
    void getKeyWord() {
        new HttpClient.Builder()
                .url("CommoDity/queryKeyWord")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("businessType", "1")
                .bodyType(KeyWord.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<KeyWord>>() {
                    @Override
                    public void onSuccess(CommonJsonList<KeyWord> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        if (commonJsonList.code == 200) {
                            // A null result becomes an empty list so the item click and MyAdapter
                            // can index keyWords safely.
                            keyWords = commonJsonList.result == null ? new ArrayList<>() : commonJsonList.result;
                            myAdapter = new MyAdapter(getActivity(), keyWords);
                            gr_nav.setAdapter(myAdapter);
                        } else
                            Toast.makeText(getActivity(), commonJsonList.message, Toast.LENGTH_SHORT).show();
                    }

                    // Also marks the label grid as failed when it exists, then shows a network
                    // toast.
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (mListViewProduct_dialog != null)
                            mListViewProduct_dialog.showErrorLayout("数据异常");
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Loads the products of one category and turns them into label headers for the right-hand grid
     * of the group popup.
     */
    void getProductList_dialog(String commodityId) {
        new HttpClient.Builder()
                .url("/CommoDity/querySingleCommoDityType")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commoDity", commodityId)
                .param("businessType", "1")
                .bodyType(GroupProducts.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<GroupProducts>>() {
                    @Override
                    public void onSuccess(CommonJsonList<GroupProducts> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        if (commonJsonList.code == 200) {
                            mListViewProduct_dialog.setVisibility(View.VISIBLE);
                            List<GroupProducts> list = commonJsonList.result == null ? new ArrayList<>() : commonJsonList.result;


                            // Only the headers from getList reach the adapter, so the grid shows
                            // one cell per label.
                            list = getList(list);
                            productAdapter_dialog.setData(list);


                            if (mListViewProduct_dialog != null)
                                mListViewProduct_dialog.showRecyclerView();

                        } else {

                            // The list leaves its loading state even on a server error, so the
                            // spinner does not stay up.
                            if (mListViewProduct_dialog != null)
                                mListViewProduct_dialog.showRecyclerView();

                            Toast.makeText(getActivity(), commonJsonList.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (mListViewProduct_dialog != null)
                            mListViewProduct_dialog.showErrorLayout("数据异常");
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Wires the category column; it needs mListView from the freshly inflated popup.
     */
    void initListDialog() {
        mListAdapter = new GroupAdapter(getActivity(), new OnActionListener<ProductGroup>() {
            @Override
            public void onAction(Action action, ProductGroup data, int position) {
                // The all row is recognised by its display name, not by its id; tapping it clears
                // the label filter, closes the popup and reloads this category.
                if (data.commodityTypeName != null && data.commodityTypeName.equals("全部分类")) {
                    popupWindowDismiss();
                    commodityTypeLableId = "";
                    getProductList(false, commodityId);
                } else {
                    // Any other category is highlighted and remembered in commodityTypeId so the
                    // label grid's refresh can reload the same one.
                    mListAdapter.setSelectIndex(position);
                    commodityTypeId = data.commodityTypeId + "";
                    getProductList_dialog(commodityTypeId);
                }

            }
        });

        // Refreshing the category column only ends the refresh state; the two rows are built
        // locally and need no reload.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListView != null)
                    mListView.showRecyclerView();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mListView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mListView.setAdapter(mListAdapter);


        if (mListView != null)
            mListView.showRecyclerView();
    }

    /**
     * Wires the label grid; the trailing 1 is passed to ProductAdapter as given.
     */
    void initListProduct_dialog() {
        productAdapter_dialog = new ProductAdapter(getActivity(), new OnActionListener<GroupProducts>() {
            @Override
            public void onAction(Action action, GroupProducts productGroup, int position) {
                // Tapping a label closes the popup and reloads with only that label id: the
                // category is "" and custom=true forces type "2", so the general endpoint is used.
                popupWindowDismiss();

                commodityTypeLableId = productGroup.commodityTypeLableId;
                LogUtils.e(commodityTypeLableId);
                getProductList(true, "");
            }
        }, 1);

        mListViewProduct_dialog.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the category last chosen in the left column.
                getProductList_dialog(commodityTypeId);
            }
        });

        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        mListViewProduct_dialog.getRecyclerView().setLayoutManager(linearLayoutManager);
        mListViewProduct_dialog.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isAtEnd) {
                LogUtils.d("最后了---》" + isAtEnd);
            }
        });
        mListViewProduct_dialog.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListViewProduct_dialog.setAdapter(productAdapter_dialog);
        // Stays in loading state until getProductList_dialog delivers data or an error.
        mListViewProduct_dialog.setLoading();
    }

    /**
     * 创建PopuWindow的View
     * 创建PopuWindow对象
     */
    public void initPopupWindowView_ListView() {

        // Same dimming and nav tint as the other popups, undone by the dismiss listener below.
        backgroundAlpha(0.6f);
        bg_nav.setBackgroundColor(getResources().getColor(R.color.text_grey_line));

        // 获取自定义布局文件popview_item_list.xml的视图
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popview_item_list, null, false);

        // Both lists are looked up again each time, so the adapters below always attach to the
        // popup being built now.
        mListView = (SwipeRefreshRecyclerView) customView.findViewById(R.id.mSwipeRefreshRecyclerView);
        mListViewProduct_dialog = (SwipeRefreshRecyclerView) customView.findViewById(R.id.ProductSwipeRefreshRecyclerView);

        // Order matters: the adapters must exist before getProductGroup fills mListAdapter and
        // hides mListViewProduct_dialog.
        initListDialog();
        initListProduct_dialog();

        getProductGroup();

        // Full screen width and the income_height_x1 dimension for height.
        popupwindow = new PopupWindow(customView, WjApplication.getInstance().getScreenWidth(), income_height_x1);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                // Restores the group arrow (index 0), list alpha and nav colour.
                setRes(0);
                backgroundAlpha(1f);
                bg_nav.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

    }


    /**
     * Posts the cart insert for the current user with quantity numberCount and the chosen service
     * name; the progress dialog is dismissed on both success and failure.
     */
    void addShopping(String commodityId) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/shop/insertShopCart")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", process == null ? "" : process)
                .param("activitytype", "0")
                .param("count", numberCount + "")
                .bodyType(Products.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<Products>>() {
                    @Override
                    public void onSuccess(CommonJsonList<Products> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        dismissProgressDialog();
                        if (commonJsonList.code == 200) {
                            // The fly-to-cart animation runs only when the tapped view was an
                            // ImageView; other views just get the toast.
                            if (curView instanceof ImageView) {
                                ImageView imageView = (ImageView) curView;
                                addCart(imageView);
                            }
                            ToastUtils.showShort(getActivity(), "添加成功");
                        } else {
                            ToastUtils.showShort(getActivity(), commonJsonList.message);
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
     * Clears any earlier service choice, then shows the service dialog when the product has
     * services or adds it straight away with the current quantity.
     */
    void dialogShopping() {
        process = null;

        if (productDetail != null && productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        } else
            if (productDetail != null)
                addShopping(productDetail.commodity_id);

    }

    /**
     * Reports whether any service chip in the list is marked selected; false for a null or empty
     * list.
     */
    boolean isWork(ArrayList<ViewServiceWork> list) {
        if (list == null)
            return false;

        for (ViewServiceWork viewServiceWork : list) {
            if (viewServiceWork.flag)
                return true;
        }
        return false;
    }


    /**
     * Lowers the quantity but not below 1. Example: inventory 5, quantity 3 becomes 2 and the
     * stock line reads 3 plus the unit text.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else
            ToastUtils.showShort(getActivity(), "不能低于一件商品");
    }

    /**
     * Raises the quantity up to the inventory. Example: inventory 5, quantity 4 becomes 5 and
     * stock shows 0; another tap shows the out-of-stock toast.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else
            ToastUtils.showShort(getActivity(), "库存不足");

    }


    /**
     * Builds a bottom sheet for productDetail with image, price, spec, stock, quantity stepper and
     * one chip per service.
     */
    public void showDialog() {
        // A new list per dialog, so chips from an earlier dialog are no longer touched by
        // setTextViewBg.
        textViews = new ArrayList<>();

        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        LinearLayout tag = (LinearLayout) dialogView.findViewById(R.id.ll_service_type);
        iv_product = (ImageView) dialogView.findViewById(R.id.iv_product);

        TextView terminalPrice = (TextView) dialogView.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) dialogView.findViewById(R.id.spec);
        stock = (TextView) dialogView.findViewById(R.id.stock);
        tv_number = (TextView) dialogView.findViewById(R.id.tv_number);
        ImageView less = (ImageView) dialogView.findViewById(R.id.less);
        ImageView sum = (ImageView) dialogView.findViewById(R.id.sum);
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productDetail != null)
                    sum();
            }
        });

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                less();
            }
        });
        // The stock line shows inventory minus the current quantity; with quantity 1 and inventory
        // 10 it shows 9.
        tv_number.setText(numberCount + "");
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText(productDetail.terminalPrice + "");
        spec.setText("/" + productDetail.unit + productDetail.spec);
        // Loads only the first scroll image; the try/catch keeps a Picasso exception from stopping
        // the dialog being built.
        if (productDetail != null && productDetail.scrollImageUrl != null && productDetail.scrollImageUrl.size() > 0) {
            try {
                Picasso.with(getActivity()).load("https://shop.example:8443/" + productDetail.scrollImageUrl.get(0).imageUrl).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_product);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {

            int size = productDetail.serviceList.size();

            // Each service becomes a grey chip whose tag is its index, which the click handler
            // reads back to find its position.
            for (int i = 0; i < size; i++) {
                final ServiceWork work = productDetail.serviceList.get(i);

                final TextView textView = new TextView(getActivity());
                textView.setText(work.commodity_service_name);
                textView.setTag(i);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(layoutParams);

                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = work;

                textViews.add(viewServiceWork);

                // Reapplies the remembered selection to the chips created so far, so the chip at
                // indexDialog is highlighted once it has been added.
                if (indexDialog != -1)
                    setTextViewBg(indexDialog);


                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        // The tag is the int set above, turned into text and parsed back, then
                        // becomes the new selection.
                        indexDialog = Integer.valueOf(textView.getTag() + "");
                        setTextViewBg(indexDialog);

                    }
                });

                tag.addView(textView);

            }

        }


        // Next closes the dialog and adds the product with the current quantity and any chosen
        // service.
        dialogView.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (productDetail != null)
                    addShopping(productDetail.commodity_id);
            }
        });
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();

        // Anchors the dialog to the bottom and stretches it to the full screen width.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WjApplication.getInstance().getScreenWidth();

        window.setAttributes(params);

        // Every way of closing the dialog, including Next, sets the quantity back to 1 once the
        // dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 在Dissmiss时执行的操作
                numberCount = 1;


            }
        });

        dialog.show();
    }

    /**
     * Chips of the dialog now showing, in service order; index i matches tag i.
     */
    ArrayList<ViewServiceWork> textViews;

    /**
     * Marks exactly one chip: the one at index gets the orange border and flag, and its service
     * name goes into process; all others are reset to grey. An index with no chip leaves every
     * chip grey.
     */
    void setTextViewBg(int index) {

        for (int i = 0, size = textViews.size(); i < size; i++) {
            ViewServiceWork tag = textViews.get(i);
            if (i == index) {
                tag.textView.setBackgroundResource(R.drawable.textview_border);
                tag.textView.setTextColor(Color.parseColor("#e96650"));
                tag.flag = true;
                process = tag.serviceWork.commodity_service_name;
            } else {
                tag.flag = false;
                tag.textView.setTextColor(Color.parseColor("#7e7e7e"));
                tag.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }
        }
    }


    /**
     * Adapter for the keyword grid; each cell shows the keyword's toString.
     */
    private class MyAdapter extends BaseAdapter {

        // 填充数据的list
        private List<KeyWord> title;
        // 用来导入布局
        private LayoutInflater inflater = null;

        // 构造器
        public MyAdapter(Context context, List<KeyWord> title) {

            this.inflater = LayoutInflater.from(context);
            this.title = title;

        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return title != null ? title.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not provided; the click handler reads keyWords by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell and its cached TextView, so the lookup by id happens only
            // when a cell is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_home_gr_search, null);
                holder = new ViewHolder();

                holder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            KeyWord str = title.get(position);
            holder.tv_Title.setText(str.toString());
            return convertView;
        }

        public final class ViewHolder {
            public TextView tv_Title;
        }
    }

    MyAdapter myAdapter;

    /**
     * Path of the current fly-to-cart animation, read in its update listener; mCurrentPosition
     * receives each point.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];
    /**
     * Cart badge total: getShopping rebuilds it from the server and each finished fly-to-cart
     * animation adds 1.
     */
    int count = 0;
    @Override
    public void onResume() {
        super.onResume();

        // The cart is queried only when a "mob" preference is stored, so the badge is refreshed on
        // each resume.
        if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(),"mob","")))
            getShopping();
    }

    /**
     * Loads the user's cart and sums each line's commoditycount into the badge.
     */
    void getShopping() {
        // Reset before the request so the sum starts from zero rather than adding to the previous
        // total.
        count = 0;
        new HttpClient.Builder()
                .url("/shop/queryShopCart") //接口的地址,不用输入全路径
                .param("password", Utils.MD5(PreferencesUtils.getString(getActivity(), "pass","")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(Product.class).setContext(getActivity()).setList(true).build()
                .post(new OnResultListener<CommonJsonList<Product>>() {
                    @Override
                    public void onSuccess(CommonJsonList<Product> commonJsonList) {
                        super.onSuccess(commonJsonList);
                        if (commonJsonList.code == 200) {
                            List<Product> var = commonJsonList.result;

                            // Example: lines with counts 2 and 3 show 2 then 5; an empty or null
                            // cart hides the badge.
                            if (var != null && var.size() > 0) {
                                for (Product product : var) {
                                    shopping_number.setVisibility(View.VISIBLE);
                                    count += product.commoditycount;
                                    shopping_number.setText(count + "");
                                }
                            } else {
                                shopping_number.setVisibility(View.GONE);
                            }
                        } else
                            Toast.makeText(getActivity(), commonJsonList.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);

                    }
                });
    }


    /**
     * Flies a 100×100 cart icon from the tapped view to the cart icon along a curve inside rl,
     * then bumps the badge.
     */
    private void addCart(final ImageView iv_product) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);


        // The icon is added to rl so its translation is measured from rl's top-left, which is why
        // every point below subtracts rl's window location.
        rl.addView(goods, layoutParams);

        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);

        int[] startLoc = new int[2];
        iv_product.getLocationInWindow(startLoc);

        // The start point is shifted 100 px up and left before centring below.
        startLoc[0] = startLoc[0] - 100;
        startLoc[1] = startLoc[1] - 100;

        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);

        // Example: view at (400, 900), size 200×200, rl at (0, 200): the shifted start (300, 800)
        // gives startX 400 and startY 700.
        float startX = startLoc[0] - parentLocation[0] + iv_product.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + iv_product.getHeight() / 2;

        // Aims at one fifth across the cart icon's top edge; a cart at (900, 100) with width 100
        // and rl at (0, 200) gives (920, -100).
        float toX = endLoc[0] - parentLocation[0] + cart.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the icon drifts sideways
        // first and then curves toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());

        valueAnimator.setDuration(600);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());

        // Each frame turns the current distance into an x/y point on the path and moves the icon
        // there.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition

                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 提取当前的坐标值,然后设置到金币上
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });



        //开始执行动画
        valueAnimator.start();
        // When the 600 ms run ends, the badge is shown with count plus one and the temporary icon
        // is removed from rl.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animLeft) {
            }

            @Override
            public void onAnimationEnd(Animator animEnd) {
                count += 1;
                shopping_number.setVisibility(View.VISIBLE);
                shopping_number.setText(String.valueOf(count));
                rl.removeView(goods);
            }
            @Override
            public void onAnimationCancel(Animator animCancel) {
            }
            @Override
            public void onAnimationRepeat(Animator animRepeat) {
            }
        });
    }

}
