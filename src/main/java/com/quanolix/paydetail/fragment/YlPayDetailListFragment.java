/*
 * Shows a paged list of records from /baoyanPay/queryQrcodeRecordList in a swipe-refresh recycler
 * view, 20 rows at a time. onCreateView binds the views and keeps the Unbinder, sets up the
 * adapter and listeners in initListProduct, then requests the first page. A refresh or onChanged
 * resets page to 1 and reloads, and reaching the end of the list requests page + 1. onDestroyView
 * unbinds, which nulls the list view, so the async callbacks check it before use.
 */
package com.quanolix.paydetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.paydetail.adapter.YlPayDetailListAdapter;
import com.quanolix.pojo.PayDetail;

import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

public class YlPayDetailListFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener{


    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound view.
     */
    Unbinder unbinder;
    YlPayDetailListAdapter productAdapter;
    /**
     * This is the 1-based page number sent as pageNum. The success callback uses the value captured
     * when the request was sent, and page 1 there means replace rather than append.
     */
    int page=1;

    /**
     * Nothing in this class assigns these two fields, so the adapter is built with null for both.
     */
    String isSelect,type_;

    public YlPayDetailListFragment() {
    }

    public static YlPayDetailListFragment newInstance() {
        YlPayDetailListFragment fragment = new YlPayDetailListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        // Binding must happen before initListProduct, which calls methods on mListViewProduct
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initListProduct();
        // The first request goes out with page 1, so its rows replace whatever the adapter held.
        getAddress();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void getAddress(){
        LogUtils.e("page="+page);
        // Fixed at send time, so a late reply is handled by the page it asked for and not by
        // page's current value.
        final int requestedPage = page;
        new HttpClient.Builder()
                .url("/baoyanPay/queryQrcodeRecordList")
                .param("pageNum",""+page)
                .param("pageSize","20")
                .bodyType(PayDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList<PayDetail> result = (CommonJsonList<PayDetail>) object;
                        if (result.code == 200) {
                            if (requestedPage == 1){
                                // A page-1 reply resets the list instead of appending, so a
                                // refresh does not duplicate rows.
                                productAdapter.setData(result.result);
                            }else {
                                productAdapter.addData(result.result);
                            }
                            // Exactly 20 rows leaves more loading possible. Any other count, such
                            // as 7, tells the adapter that the list has ended.
                            productAdapter.setNoMoreData(result.result.size() != 20);
                            // onDestroyView's unbind sets this field to null, so a reply that
                            // arrives after the view is gone skips this call.
                            if (mListViewProduct != null) {
                                mListViewProduct.showRecyclerView();
                            }
                        }else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), result.message,Toast.LENGTH_SHORT).show();
                            }
                        }
                        LogUtils.e("result object=" + result.message);
                    }
                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        // This undoes the increment of a failed load-more only while page still
                        // matches it. For example, if page 4 fails, page drops back to 3, so the
                        // next scroll retries 4. If a refresh already reset page to 1, it is left
                        // alone.
                        if (requestedPage > 1 && page == requestedPage) {
                            page--;
                        }
                        if (mListViewProduct != null) {
                            mListViewProduct.showRecyclerView();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This calls the binding's unbind, which sets mListViewProduct to null. A second call
        // would throw.
        unbinder.unbind();
    }

    void initListProduct(){
        // The adapter gets an empty action listener, so row actions are ignored.
        productAdapter = new YlPayDetailListAdapter(isSelect,type_,getActivity(), new OnActionListener<PayDetail>() {
            @Override
            public void onAction(Action action, PayDetail PayDetail, int position) {

            }
        });

        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 first makes getAddress request page 1 and replace the list.
                page=1;
                getAddress();
            }
        });
        // A LinearLayoutManager is set so the recycler lays out its rows in a vertical list.
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isScrollToEnd) {
                LogUtils.d("最后了---》"+isScrollToEnd);
                if (isScrollToEnd){
                    // Incremented before the request so getAddress sends the next page number.
                    page++;
                    getAddress();
                }
            }
        });

        mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG","setOnTryListener");
            }
        });

        mListViewProduct.setAdapter(productAdapter);
        // The loading state stays until the first response calls showRecyclerView.
        mListViewProduct.setLoading();
    }

    /**
     * This reloads from page 1 so the new data replaces the list.
     */
    @Override
    public void onChanged() {
        // The reload goes through getAddress, so it shares the same page-1 replace path as a
        // pull-to-refresh.
        page=1;
        getAddress();
    }
}
