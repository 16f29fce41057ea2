/*
 * Loads the product categories for the current delivery area and shows them in a three-column
 * grid, or shows a message panel instead. Each time the fragment becomes visible, isLocation
 * checks the static device coordinates against each area polygon and stores the matching id. It
 * then calls getProductGroup, whose callback either fills the adapter through setSuccess or calls
 * setError. The isFirstGroup flag and the businessId snapshot decide whether becoming visible
 * starts a load. setError sets isFirstGroup back to true, so a failed or out-of-area load is tried
 * again the next time the fragment becomes visible.
 */
package com.quanolix.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.adapter.GroupAdapterNav;
import com.quanolix.pojo.ProductGroup;

import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;
import common.view.TitleBarView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Shows the product category grid for the stored business id. Nothing is requested in
 * onCreateView; loading starts from setUserVisibleHint, or from onViewCreated when the fragment is
 * already visible, and each load first checks that the device
 * location lies inside a delivery area.
 */
public class ProductGroupFragment_ extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Hidden by setSuccess and shown by setError; setError also gives it a retry click listener.
     */
    @BindView(R.id.group_fr_layout_empty)
    View group_fr_layout_empty;//空页面布局的最外层布局，用以控制显示或隐藏
    @BindView(R.id.group_title)
    TextView group_title;
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;

    /**
     * Created in initListProduct and filled in getProductGroup's success callback; the grid shows
     * it through an animation wrapper.
     */
    GroupAdapterNav groupAdapterNav;

    /**
     * Holds the last list returned with code 200, even when that list is null or empty.
     */
    List<ProductGroup> group;

    /**
     * The last message passed to setError; while it is still null, onclick does nothing.
     */
    String titleView;

    int curIndex = 0;

    /**
     * 储存当前选中的小区id
     */
    String businessId;


    /**
     * True while a load is still due; onViewCreated and setUserVisibleHint clear it before
     * loading, and setError sets it again.
     */
    boolean isFirstGroup = true;
    public ProductGroupFragment_() {}

    public static ProductGroupFragment_ newInstance() {
        return new ProductGroupFragment_();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_group_, container, false);
        // Binding must come before initListProduct, which uses mListViewProduct straight away.
        ButterKnife.bind(this, view);
        // This snapshot is what setUserVisibleHint compares with the stored id to detect an area
        // change.
        businessId = Config.getBusinessId(getActivity());
        initListProduct();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created, because
        // setUserVisibleHint skips its work while getView() is null.
        if (getUserVisibleHint() && isFirstGroup) {
            isFirstGroup = false;
            isLocation();
        }
    }

    void load() {
        getProductGroup();
    }

    /**
     * The first polygon that contains the point wins: with three areas and the point inside the
     * second, the second area's id is stored, load runs and the loop stops. The id is stored
     * before load because getProductGroup reads it from Config when it builds the request. An
     * empty area list, or no match, leads to the out-of-area message.
     */
    void isLocation() {
        ChannelJson channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        LatLng latLng = new LatLng(Config.Latitude, Config.Longitude);
        boolean isFlag = true;
        List<BaoYanShopBean> baoYanShopBeans = channelJson.getChannels();
        //判断定位经纬度是否在小区下
        for (BaoYanShopBean item : baoYanShopBeans
                ) {
            if (AMapUtil.PtInPolygon(latLng, item.outsideLocation)) {
                Config.putBusinessId(getActivity(), item.id);
                isFlag = false;
                load();
                break;
            }
        }
        if (isFlag) {
            setError("不在配送范围");
        }
    }

    void setSuccess() {
        group_fr_layout_empty.setVisibility(View.GONE);
    }

    /**
     * Retries only after a load error has been shown; the out-of-area message never triggers a
     * request here. The progress dialog shown here is dismissed by both result callbacks.
     */
    @OnClick({R.id.group_layout_empty, R.id.group_iv_empty})
    public void onclick(View v) {

        if (titleView != null) {
            if (!titleView.equals("不在配送范围")) {
                //刷新
                showProgressDialog();
                getProductGroup();
            }
        }
    }

    void setError(final String title) {
        // Allows the next visibility change to start a new location check and load.
        isFirstGroup = true;
        titleView = title;
        group_title.setText(title);

        // Replaces any earlier listener; it captures this call's title and retries without a
        // progress dialog.
        group_fr_layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("--" + title + "----" + (title.equals("不在配送范围")));
                if (!title.equals("不在配送范围")) {
                    //刷新
                    getProductGroup();
                }

            }
        });
        group_fr_layout_empty.setVisibility(View.VISIBLE);

    }

    /**
     * 网络请求部分
     */
    void getProductGroup() {
        // Posts the business id that Config holds at call time, with businessType 1, and treats
        // the result as a list of ProductGroup.
        new HttpClient.Builder()
                .url("/CommoDity/queryCommodity")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("businessType", "1")
                .bodyType(ProductGroup.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJsonList<ProductGroup> model = (CommonJsonList<ProductGroup>) result;
                        // Only code 200 counts as success; any other code shows the same retry
                        // message as a network failure.
                        if (model.code == 200) {
                            setSuccess();
                            group = model.result;
                            // A non-empty list fills the grid; a null or empty list keeps the
                            // message panel hidden and shows the list's own empty view with a
                            // no-products text.
                            if (group != null && group.size() > 0) {
                                groupAdapterNav.setData(model.result);
                                groupAdapterNav.setNoMoreData(true);//不显示可加载更多
                                if (mListViewProduct != null) {
                                    mListViewProduct.showRecyclerView();
                                }
                            }else{
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("当前页面没有商品");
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

    void initListProduct() {
        // Puts the list into its loading state until the first response arrives.
        mListViewProduct.setLoading();
        groupAdapterNav = new GroupAdapterNav(getActivity(), new OnActionListener<ProductGroup>() {
            @Override
            public void onAction(Action action, ProductGroup b, int index) {
                // Tapping a category opens CommonActivity with a fixed title, the category name
                // and its position in the grid.
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.dyGroup)).putExtra("title_", b.commodityTypeName).putExtra("index", index));
            }
        });
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes straight to the request and skips the location check, so it
                // reuses the stored business id.
                load();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mListViewProduct.getRecyclerView().setLayoutManager(gridLayoutManager);
        mListViewProduct.setAdapter(groupAdapterNav);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(groupAdapterNav);
        animationAdapter.setDuration(500);
        // The second setAdapter call replaces the first, so the grid shows the scale-in wrapper
        // with 500 ms animations, which delegates to groupAdapterNav.
        mListViewProduct.setAdapter(animationAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getView() != null) {
            // Example: snapshot "A" and stored id "B" give flag true, so the snapshot becomes "B"
            // and a new location check runs. With matching ids, a load runs only while
            // isFirstGroup is still true.
            boolean flag = !businessId.equals(Config.getBusinessId(getActivity()));
            LogUtils.e("flag=" + flag + "---" + businessId + "--" + Config.getBusinessId(getActivity()));
            if (flag || isFirstGroup) {
                isFirstGroup = false;
                businessId = Config.getBusinessId(getActivity());
                isLocation();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 小区切换
     */
    @Override
    public void onChanged() {
        // Only logs. A change of area is picked up through the id comparison in
        // setUserVisibleHint.
        LogUtils.e("哈哈");
    }


}
