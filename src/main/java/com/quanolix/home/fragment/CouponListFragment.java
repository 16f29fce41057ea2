/*
 * Shows a horizontally scrolling row of coupon categories above a pull-to-refresh list of coupon
 * products. When the fragment first becomes visible, getCouponGroup posts a request for the
 * categories, and a non-empty reply lets initNav build one radio button per category. Checking a
 * button stores that category in couponGroup, and getcouponList then fetches its products into
 * productAdapter. couponGroup is the state shared by the tabs, the refresh gesture and the list
 * request: until a tab has been checked, refreshing requests the categories again instead of the
 * products. The reply callbacks use the views bound in onCreateView.
 */
package com.quanolix.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.home.adapter.CouponAdapter;
import com.quanolix.pojo.CouponGroup;
import com.quanolix.pojo.ProductGroup;
import com.quanolix.pojo.Products;
import com.quanolix.product.ProductCouponActivity;

import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.List;

public class CouponListFragment extends BaseFragment {
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    @BindView(R.id.hs_activity_tabbar)
    HorizontalScrollView hs_activity_tabbar;
    @BindView(R.id.ll_activity_tabbar_content)
    LinearLayout ll_activity_tabbar_content;
    private String channel;
    @BindDimen(R.dimen.income_height)
    int height;

    @BindDimen(R.dimen.income_height_x1)
    int income_height_x1;
    CouponAdapter productAdapter;
    /**
     * Left edge, in pixels, of the most recently checked tab, as read in the check listener; it is
     * used only to compute the scroll target.
     */
    int mCurrentCheckedRadioLeft;
    String businessId;
    String businessType;
    String commoDityTypeId;
    /**
     * Categories from the last successful group request; each tab's tag is its index into this
     * list, so replacing the list without rebuilding the tabs would make the tags point at other
     * categories.
     */
    List<CouponGroup> titleList;
    List<ProductGroup> groupsDialog = null;
    List<ProductGroup> groupsItem = null;
    /**
     * The selected category; it stays null until a tab is checked, which makes getcouponList
     * return early and makes a refresh reload the categories.
     */
    CouponGroup couponGroup = null;

    public static CouponListFragment newInstance() {

        CouponListFragment fragment = new CouponListFragment();

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen right after inflating because initListProduct reads
        // mListViewProduct, which stays null until ButterKnife.bind fills it.
        View mView = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ButterKnife.bind(this, mView);
        initListProduct();
        mListViewProduct.showRecyclerView();
        return mView;
    }

    /**
     * dip像素转换
     */
    float dp2px(Context context, float dipValue) {
        // Multiplies by the screen density, so 80 dp at density 2.0 gives 160.0 px; callers
        // truncate the result with an int cast.
        float scale = context.getResources().getDisplayMetrics().density;
        float pxValue = dipValue * scale;
        return pxValue;
    }

    /**
     * Builds the tab row from titleList, which must already be set. Each button is 80 dp wide.
     * Every button has the same weight of 17, so any extra width in the group is shared equally
     * among them.
     */
    void initNav() {
        RadioGroup radioGroup = new RadioGroup(getActivity());
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        ll_activity_tabbar_content.addView(radioGroup);
        for (int i = 0; i < titleList.size(); i++) {
            CouponGroup group = titleList.get(i);
            RadioButton radioButton = new RadioButton(getActivity());
            // A transparent button drawable hides the radio circle, so the button looks like a
            // tab; the selector background and the text colour list mark the checked state.
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
            radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
            LinearLayout.LayoutParams mlayoutParams = new LinearLayout.LayoutParams((int) dp2px(getActivity(), 80),
                    ViewGroup.LayoutParams.MATCH_PARENT, 17);
            radioButton.setLayoutParams(mlayoutParams);
            radioButton.setTextSize(15);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setText(group.toString());
            radioButton.setTag(i);
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener ignores checkedId and reads the checked button back from the group,
                // then maps it to a category through its Integer tag.
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                int idx = (Integer) checkedRadioButton.getTag();
                mCurrentCheckedRadioLeft = checkedRadioButton.getLeft();//获取当前被选中的RadioButton距离左侧的距离
                // Scrolling to the button's left edge minus 140 dp keeps the chosen tab away from
                // the left edge. At density 2.0, a button at x = 480 px scrolls the bar to 480 -
                // 280 = 200 px; the scroll view clamps negative targets for early buttons to 0.
                int s = (int) dp2px(getActivity(), 140);
                hs_activity_tabbar.smoothScrollTo(mCurrentCheckedRadioLeft - s, 0);//水平滚动
                couponGroup = titleList.get(idx);
                getcouponList();
            }
        });
        // The listener is attached before this check, so checking the first button runs it and
        // loads the first category's products without a tap. RadioGroup gives each added child an
        // id, so getChildAt(0).getId() is a valid target. With an empty list, no tab is checked.
        if (!titleList.isEmpty()) {
            radioGroup.check(radioGroup.getChildAt(0).getId());
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    boolean isFirst=true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The categories load only the first time the fragment is reported visible; isFirst is
        // cleared before the request, so later visibility changes don't repeat it. This can run
        // before the view exists, and getCouponGroup then skips only its null-checked list step.
        if (isVisibleToUser&&isFirst){
            isFirst=false;
            getCouponGroup();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 卡券列表分类获得
     */
    void getCouponGroup() {
        if (mListViewProduct != null) {
            mListViewProduct.showRecyclerView();
        }
        // Posts to the category endpoint and asks HttpClient for a list of CouponGroup; the
        // listener receives that list as a CommonJsonList.
        new HttpClient.Builder()
                .url("/CommoDity/queryNewBusinessComPany")
                .bodyType(CouponGroup.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJsonList<CouponGroup> dataList = (CommonJsonList<CouponGroup>) result;
                        // Only a 200 code with at least one category builds the tabs. A 200 with a
                        // null or empty list changes nothing, and any other code shows the
                        // server's message.
                        if (dataList.code == 200) {
                            if (dataList.result != null && dataList.result.size() > 0) {
                                // An exception while building the tabs is shown as a toast with
                                // its message instead of being propagated.
                                try {
                                    titleList = dataList.result;
                                    initNav();
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), dataList.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        // A failed request reaches only the base listener: no tabs are built and
                        // no toast is shown here.
                        super.onFailure(result);
                    }
                });
    }

    /**
     * Sets up the list with the adapter, the refresh callback and a vertical LinearLayoutManager;
     * it reads mListViewProduct, so it must follow ButterKnife.bind.
     */
    void initListProduct() {
        productAdapter = new CouponAdapter(getActivity(), new OnActionShoppingListener<Products>() {
            @Override
            public void onAction(Action action, Products products, int num, View view) {
                // Tapping an item opens ProductCouponActivity with the fixed code "coupon", the
                // item's business company id, and its commodity id converted to a String.
                startActivity(new Intent(getActivity(), ProductCouponActivity.class)
                        .putExtra("code", "coupon")
                        .putExtra("businessId", products.business_company_id)
                        .putExtra("commoDityId", "" + products.commodity_id));
            }
        });
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (couponGroup != null) {
                    getcouponList();
                } else {
                    getCouponGroup();
                }
            }
        });
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListViewProduct.setAdapter(productAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Changes the alpha of the list view only: 1.0 is opaque and 0.0 is invisible.
     */
    public void backgroundAlpha(float bgAlpha) {
        mListViewProduct.setAlpha(bgAlpha);
    }

    /**
     * 卡券列表获取
     */
    void getcouponList() {
        // Without a selected category there are no request parameters, so nothing is fetched.
        if (couponGroup == null) {
            return;
        }
        // Requests the products for couponGroup's business id, type id and business type as a list
        // of Products, sorted by commodity_number in ascending order.
        new HttpClient.Builder()
                .url("CommoDity/queryMaxTypeCommoDity")
                .param("businessId", couponGroup.businessId)
                .param("commoDityTypeId", couponGroup.commoDityTypeId)
                .param("businessType", couponGroup.businessType)
                .param("sortField", "commodity_number")
                .param("sortMode", "ASC")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        mListViewProduct.showRecyclerView();
                        CommonJsonList<Products> dataList = (CommonJsonList<Products>) result;
                        if (dataList.code == 200) {
                            // A null result shows the empty-state message. An empty but non-null
                            // list goes to the adapter like any other list, so the list is shown
                            // with no rows.
                            if (dataList.result == null) {
                                if (mListViewProduct != null) {
                                    mListViewProduct.showEmptyLayout("当前页面没有卡券");
                                }
                            } else {
                                // The adapter receives the whole response and is marked as having
                                // no more data; no further request is made for this category.
                                productAdapter.setData(dataList.result);
                                productAdapter.setNoMoreData(true);
                                if (mListViewProduct != null) {
                                    mListViewProduct.showRecyclerView();
                                }
                            }
                        } else {
                            // Non-200 codes show the server message, and the adapter is left
                            // untouched.
                            Toast.makeText(getActivity(), dataList.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errors) {
                        super.onFailure(errors);
                        // Network failures show a fixed network-error toast.
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
