/*
 * Shows wallet transaction records, 20 per page, in a swipe-refresh list backed by
 * PayDetailListAdapter. onCreateView binds the view, sets up the adapter and listeners in
 * initListProduct, then loads the current page through getAddress. Pull-to-refresh and onChanged
 * reset page to 1. Reaching the bottom while the latest response reports a next page increments
 * page and loads again. getAddress sends a GET, replaces or appends rows according to the page it
 * asked for, and marks no more data when fewer than 20 records return.
 */
package com.quanolix.ui.paydetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.PayDetail;
import com.quanolix.ui.paydetail.adapter.PayDetailListAdapter;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

public class PayDetailListFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {


    /**
     * Passed unchanged to the adapter along with isSelect; nothing in this class assigns either.
     */
    String type_;
    String isSelect;
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    /**
     * Latest response from getAddress, whatever its code; the scroll listener checks its
     * hasNextPage before loading more.
     */
    CommonJson<PayDetail> rel;
    /**
     * The 1-based page sent as pageNum. Callers set it before calling getAddress, which steps it
     * back only when a later page fails.
     */
    int page = 1;
    PayDetailListAdapter productAdapter;
    private Unbinder unbinder;

    public static PayDetailListFragment newInstance() {
        return new PayDetailListFragment();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transaction_info_list, container, false);
        // Kept so onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, view);
        initListProduct();
        // Must follow initListProduct, because the callbacks use productAdapter.
        getAddress();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    void getAddress() {
        // Captured at call time so both callbacks act on the page this request sent, not on
        // whatever page holds later.
        final int requestedPage = page;
        new HttpClient2.Builder()
                .url(ApiConfig.walletPath)
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .bodyType(PayDetail.class)
                .setContext(getActivity())
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(final Object object) {
                super.onSuccess(object);
                rel = (CommonJson<PayDetail>) object;
                // Code 0 is success; any other code only shows the server message.
                if (rel.code == 0) {
                    // The page requested by this call chooses between replace and append, even if
                    // page has changed by the time the response arrives.
                    if (requestedPage == 1) {
                        productAdapter.setData(rel.data.getList());

                    } else {
                        productAdapter.addData(rel.data.getList());
                    }
                    // A full page of 20 leaves more loading possible; e.g. 7 records mark the end
                    // of the data.
                    productAdapter.setNoMoreData(rel.data.getList().size() == 20 ? false : true);
                    // After onDestroyView the field is null, so a late response skips the view.
                    if (mListViewProduct != null)
                        mListViewProduct.showRecyclerView();
                } else {
                    showToast( rel.msg);
                }
                LogUtils.e("result object=" + rel.msg);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showToast(msg);
                // Example: page 3 fails while page is still 3, so page returns to 2; if a refresh
                // has already reset page to 1, it is left alone.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                if (mListViewProduct != null)
                    mListViewProduct.showRecyclerView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unbinding so a repeated onDestroyView skips the second unbind, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }


    void initListProduct() {
        // The action listener does nothing here.
        productAdapter = new PayDetailListAdapter(isSelect, type_, getActivity(), new OnActionListener<PayDetail.ListBean>() {
            @Override
            public void onAction(Action action, PayDetail.ListBean obj, int position) {

            }
        });


        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getAddress();
            }
        });
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // A bottom signal is ignored until a response with data has arrived and reports a next
        // page.
        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
                if(rel != null && rel.data != null && rel.data.isHasNextPage()){
                    if (isBottom) {
                        page++;
                        getAddress();
                    }
                }
            }
        });
        mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "setOnTryListener");
            }

        });
        mListViewProduct.setAdapter(productAdapter);
        mListViewProduct.setLoading();
    }


    @Override
    public void onChanged() {
        // Reloads the list from page 1.
        page = 1;
        getAddress();
    }
}
