/*
 * Shows QR code payment records, 20 per page, from a POST to a fixed path. The response is read as
 * a CommonJsonList, where code 200 means success. initListProduct wires refresh, scroll and the
 * adapter, then getAddress loads the current page, replacing rows for page 1 and appending them
 * otherwise. Pull-to-refresh and onChanged reset page to 1. Every bottom signal increments page
 * and sends a request, since no next-page flag is kept.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.PayDetail;
import com.quanolix.ui.paydetail.adapter.YlPayDetailListAdapter;

import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

public class YlPayDetailListFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {


    /**
     * Passed unchanged to the adapter along with isSelect; nothing in this class assigns either.
     */
    String type_;
    String isSelect;
    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    int page = 1;
    YlPayDetailListAdapter productAdapter;
    /**
     * Kept so onDestroyView can clear the bound field.
     */
    Unbinder unbinder;

    public static YlPayDetailListFragment newInstance() {
        return new YlPayDetailListFragment();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initListProduct();
        getAddress();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    void getAddress() {
        LogUtils.e("page="+page);
        // Captured so the callbacks act on the page this request sent.
        final int requestedPage = page;
        new HttpClient2.Builder()
                .url("/baoyanPay/queryQrcodeRecordList")
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .bodyType(PayDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build().post(new HttpCallback() {
            @Override
            public void onSuccess(final Object object) {
                super.onSuccess(object);
                CommonJsonList<PayDetail> list = (CommonJsonList<PayDetail>) object;
                // Success here is code 200, and the rows are in result rather than data.
                if (list.code == 200) {

                    // The requested page number chooses between replace and append.
                    if (requestedPage == 1) {
                        productAdapter.setData(list.result);

                    } else {
                        productAdapter.addData(list.result);
                    }
                    // Fewer than 20 rows mark the last page; exactly 20 keep loading possible.
                    productAdapter.setNoMoreData(list.result.size() == 20 ? false : true);
                    if (mListViewProduct != null)
                        mListViewProduct.showRecyclerView();
                } else {
                    // Any other code shows the server message as a short toast.
                    Toast.makeText(getActivity(), list.msg, Toast.LENGTH_SHORT).show();

                }

                LogUtils.e("result object=" + list.msg);
            }

            @Override
            public void onFailure(String msg) {
                // Only the superclass handling runs here, with no toast; a failed later page is
                // stepped back.
                super.onFailure(msg);
                // Steps back only while page still equals the failed page; a reset to 1 by a
                // refresh is kept.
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
        // Clears the bound field, so late callbacks see a null mListViewProduct and skip the view.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }


    void initListProduct() {
        // The action listener does nothing here.
        productAdapter = new YlPayDetailListAdapter(isSelect, type_, getActivity(), new OnActionListener<PayDetail>() {
            @Override
            public void onAction(Action action, PayDetail obj, int position) {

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
        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
                // Each bottom signal loads the next page; e.g. with page 1 shown, reaching the
                // bottom sets page to 2 and appends the result.
                if (isBottom) {
                    page++;
                    getAddress();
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
