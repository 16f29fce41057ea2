/*
 * Shows a vertical RecyclerView holding exactly one row, built from an empty TestBean and drawn
 * with the item_goods_details_bao_group layout. onCreateView inflates the layout, binds views and
 * builds the list in initData. Because convert and the click handler are empty, the row shows the
 * layout as inflated and clicks do nothing.
 */
package com.quanolix.ui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.TestBean;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsBaoGroupFragment extends BaseFragment {
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    private RcyCommonAdapter adapter;
    private List<TestBean> testBeans;

    public GoodsDetailsBaoGroupFragment() {
    }

    public static GoodsDetailsBaoGroupFragment newInstance() {
        return new GoodsDetailsBaoGroupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details_bao_group, container, false);
        // Binding must come before initData, because rvWorkList is assigned here and used there.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvWorkList.setLayoutManager(layoutManager);
        testBeans = new ArrayList<>();

        // One placeholder bean gives exactly one row.
        testBeans.add(new TestBean());

        // The adapter is created after testBeans is filled and is handed that same list.
        adapter = getAdapter();
        rvWorkList.setAdapter(adapter);
    }

    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<TestBean>(getActivity(), testBeans, false, rvWorkList) {
            @Override
            public void convert(RcyViewHolder holder, TestBean testBean) {

            }

            // Every view type uses the same row layout.
            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_goods_details_bao_group;
            }

            @Override
            public void onItemClickListener(int position) {

            }
        };
    }
}
