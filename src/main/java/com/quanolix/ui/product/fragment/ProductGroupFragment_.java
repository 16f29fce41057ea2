/*
 * Shows product categories in a three-column grid and reloads them when the fragment becomes
 * visible and the delivery area may have changed. onCreateView binds the views, reads the stored
 * business id and sets up the list. setUserVisibleHint then runs isLocation, which matches the
 * saved coordinates against each channel's outline polygon, stores the matching channel's id and
 * address, and calls getProductGroup. The request result fills the adapter, shows an empty layout,
 * or shows the error overlay through setError, as an unmatched location also does. isFirstGroup
 * and businessId together decide whether the next visibility change starts another lookup.
 */
package com.quanolix.ui.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.adapter.GroupAdapterNav;
import com.quanolix.pojo.ProductGroup;

import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;
import common.view.TitleBarView;

import java.util.List;

/**
 * 分类
 */
public class ProductGroupFragment_ extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    @BindView(R.id.group_fr_layout_empty)
    View group_fr_layout_empty;
    @BindView(R.id.group_title)
    TextView group_title;

    int curIndex = 0;

    List<ProductGroup> group;
    GroupAdapterNav groupAdapterNav;
    /**
     * Business id seen at the last lookup. It stays null until onCreateView, which keeps
     * setUserVisibleHint from acting before the views exist.
     */
    String businessId;
    /**
     * Title of the last error shown; onclick compares it with 不在配送范围 to decide whether to retry.
     */
    String titleView;
    /**
     * True until a lookup starts, and set back to true by setError, so a failed or unmatched load
     * is tried again the next time the page becomes visible.
     */
    boolean isFirstGroup = true;


    public static ProductGroupFragment_ newInstance() {
        return new ProductGroupFragment_();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_group_, container, false);
        ButterKnife.bind(this, view);
        businessId = Config.getBusinessId(getActivity());
        initListProduct();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A visibility hint delivered before onCreateView found businessId null and did nothing,
        // so it is replayed here once the views are bound.
        if (getUserVisibleHint() && isFirstGroup) {
            setUserVisibleHint(true);
        }
    }

    void load() {
        getProductGroup();
    }

    /**
     * Only the first channel whose outside polygon contains (Config.LATITUDE, Config.LONGITUDE) is
     * used. Its id and address are saved before load, so getProductGroup reads the new id from
     * Config. If no polygon matches, including when the channel list is empty, the 不在配送范围 error is
     * shown and no request is sent.
     */
    void isLocation() {
        ChannelJson channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        boolean loca = true;
        LatLng mListView = new LatLng(Config.LATITUDE, Config.LONGITUDE);
        for (BaoYanShopBean.ListBean baoYan : channelJson.getChannels()) {
            if (AMapUtil.PtInPolygon(mListView, baoYan.outsideLocation)) {
                Config.putBusinessId(getActivity(), baoYan.id);
                Config.putAddress(getActivity(), baoYan.address);
                load();
                loca = false;
                break;
            }
        }
        if (loca) {
            setError("不在配送范围");
        }
    }

    void setSuccess() {
        group_fr_layout_empty.setVisibility(View.GONE);
    }

    @OnClick({R.id.group_layout_empty,R.id.group_iv_empty})
    public void onclick(View view) {
        // Retries only after a load error. In the 不在配送范围 state, or before any error while
        // titleView is still null, the click does nothing.
        if (titleView != null && !titleView.equals("不在配送范围")) {
            showProgressDialog();
            getProductGroup();
        }

    }

    void setError(final String title) {
        isFirstGroup = true;
        titleView = title;
        group_title.setText(title);
        // The overlay also retries on click. Its listener is replaced on every setError call, so
        // it captures the latest title, and the same 不在配送范围 check blocks a request there.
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

    void getProductGroup() {
        // Sends the business id from Config rather than the businessId field, so the request uses
        // whatever isLocation stored last.
        new HttpClient2.Builder()
                .url("/CommoDity/queryCommodity")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("businessType", "1")
                .bodyType(ProductGroup.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        dismissProgressDialog();

                        CommonJsonList product = (CommonJsonList) t;
                        // Only code 200 hides the error overlay; any other code is handled the
                        // same way as a network failure.
                        if (product.code == 200) {
                            setSuccess();
                            group = product.result;
                            if (group != null && group.size() > 0) {

                                groupAdapterNav.setData(product.result);
                                groupAdapterNav.setNoMoreData(true);
                                if (mListViewProduct != null) {
                                    mListViewProduct.showRecyclerView();
                                }

                            } else {
                                if (mListViewProduct != null) {
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
                                }
                            }

                        } else {
                            setError("加载失败,点击页面重新");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        setError("加载失败,点击页面重新");
                    }

                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    // 初始化RecyclerView
    void initListProduct() {

        mListViewProduct.setLoading();

        // Tapping a category opens CommonActivity with the category name and its adapter position
        // as extras.
        groupAdapterNav = new GroupAdapterNav(getActivity(), new OnActionListener<ProductGroup>() { // 创建Adapter
            @Override
            public void onAction(Action action, ProductGroup data, int position) {
            startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.dyGroup))
                        .putExtra("title_", data.commodityTypeName)
                        .putExtra("index", position));
            }

        });
        // SwipeRefreshRecyclerView初始化
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh goes through load straight to getProductGroup, skipping the
                // location lookup.
                load();

            }
        });
        //设置SwipeRefreshRecyclerView样式
        GridLayoutManager managerCommodity = new GridLayoutManager(getActivity(), 3);
        mListViewProduct.getRecyclerView().setLayoutManager(managerCommodity);
        // 设置SwipeRefreshRecyclerView的Adapter
        mListViewProduct.setAdapter(groupAdapterNav);
        // 创建加载更多的Adapter
        ScaleInAnimationAdapter loadMoreAdapter = new ScaleInAnimationAdapter(groupAdapterNav);

        loadMoreAdapter.setDuration(500);

        // This second setAdapter replaces groupAdapterNav with the wrapper, which scales items in
        // over 500 ms. The wrapper still takes its data from groupAdapterNav, so setData calls on
        // groupAdapterNav reach the grid.
        mListViewProduct.setAdapter(loadMoreAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example: if the field holds id A and Config now holds B, flag is true and a new lookup
        // runs. If both ids are A and isFirstGroup is false, nothing reloads. The businessId field
        // is refreshed before isLocation runs.
        if (isVisibleToUser && businessId != null) {
            boolean flag = !businessId.equals(Config.getBusinessId(getActivity()));
            LogUtils.e("flag=" + flag + "---" + businessId + "--" + Config.getBusinessId(getActivity()));
            if (flag||isFirstGroup) {
                isFirstGroup = false;
                businessId = Config.getBusinessId(getActivity());
                isLocation();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onChanged() {
        LogUtils.e("哈哈");
    }

}
