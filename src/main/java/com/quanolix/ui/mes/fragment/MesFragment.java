/*
 * Lists push messages that were saved earlier as JSON under the preference key "mes". When the
 * view is created, it binds the list view, builds the adapter, decodes the stored list once,
 * appends it and marks that no more data will come. Tapping a row of type "1" opens
 * ProductCouponActivity and tapping one of type "2" opens ProductActivity, each with the message's
 * businessId and commoDityId. Rows of any other type do nothing. Pull-to-refresh, scrolling and
 * the reload button only switch the view back to the list or write a log line.
 */
package com.quanolix.ui.mes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.PushMes;
import com.quanolix.ui.mes.adapter.MesListAdapter;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.List;

public class MesFragment extends BaseFragment {


    public static MesFragment newInstance() {
        return new MesFragment();
    }

    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;

    MesListAdapter productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mes, container, false);
        // Binding has to happen before initListProduct, which uses mListViewProduct straight away.
        ButterKnife.bind(this, view);

        initListProduct();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void initListProduct() {
        productAdapter = new MesListAdapter(getActivity(), new OnActionListener<PushMes>() {
            @Override
            public void onAction(Action action, PushMes s, int position) {
                if (action.equals(Action.View)) {
                    // Only the strings "1" and "2" lead anywhere. The coupon screen gets an extra
                    // "code" set to "coupon" on top of the two ids.
                    if (s.type.equals("1")){
                        Intent intent = new Intent(getActivity(), ProductCouponActivity.class);
                        intent.putExtra("code","coupon");
                        intent.putExtra("businessId", s.businessId);
                        intent.putExtra("commoDityId", s.commoDityId);
                        startActivity(intent);
                    }else if (s.type.equals("2")){
                        //商品
                        Intent intent = new Intent(getActivity(), ProductActivity.class);
                        intent.putExtra("businessId", s.businessId);
                        intent.putExtra("commoDityId", s.commoDityId);
                        startActivity(intent);
                    }

                }
            }
        });
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh does not read the stored JSON again. It only switches the widget back
                // to showing the list.
                mListViewProduct.showRecyclerView();
            }
        });
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
            }
        });

        mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        // The adapter is attached before data is loaded, so addData's notify reaches the
        // RecyclerView that is already attached.
        mListViewProduct.setAdapter(productAdapter);

        // setLoading and showRecyclerView bracket a synchronous read and decode on the calling
        // thread. Nothing is fetched from the network here.
        mListViewProduct.setLoading();
        String json = SPUtils.getInstance().getString("mes");
        // isEmpty covers both a null and an empty string. In that case nothing is added, so the
        // list stays empty and useFooter keeps the footer away.
        if (!TextUtils.isEmpty(json)){
            // The anonymous TypeToken subclass keeps the generic List<PushMes> type, so Gson
            // builds PushMes objects instead of plain maps.
            List<PushMes> list = new Gson().fromJson(json,
                    new TypeToken<List<PushMes>>() {
                    }.getType());
            productAdapter.addData(list);
        }
        mListViewProduct.showRecyclerView();
        // The flag is set after addData's notify and is read when the footer is next bound. The
        // footer then shows no load-more text or spinner.
        productAdapter.setNoMoreData(true);

    }


}
