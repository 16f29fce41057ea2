/*
 * Lists coupons given by the caller so the user can pick one, with no network request. The list
 * comes from the fields set in newInstance, or from the "coupons" and "coupon_range" arguments
 * when the field is empty. Tapping a coupon puts its index, id, title and range in a result
 * intent, sets RESULT_OK on the host activity and finishes it.
 */
package com.quanolix.coupon;

import android.app.Activity;
import android.content.Intent;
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

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.coupon.adapter.CouponAdapter;
import com.quanolix.pojo.Coupon;

import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;

public class CouponPayFragment extends BaseFragment{
    ArrayList<Coupon> couponList;

    /**
     * Value from the caller that is returned unchanged as "coupon_price" with the chosen coupon.
     */
    double coupon_range;

    public static CouponPayFragment newInstance(ArrayList<Coupon> couponList,double coupon_range) {
        CouponPayFragment fragment = new CouponPayFragment();
        // Only fields are set here, not arguments, so after the system recreates the fragment the
        // list must come from arguments set elsewhere.
        fragment.couponList = couponList;
        fragment.coupon_range = coupon_range;
        return fragment;
    }

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    CouponAdapter mListAdapter;
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_pay, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = butterknife.ButterKnife.bind(this,view);
        initList();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getCoupon();
    }


    void getCoupon() {
        if (mListView != null) {
            mListView.setLoading();
        }
        // Reads the arguments only when the field is empty; a list passed to newInstance always
        // takes precedence.
        if (couponList == null && getArguments() != null) {
            couponList = (ArrayList<Coupon>) getArguments().getSerializable("coupons");
            coupon_range = getArguments().getDouble("coupon_range");
        }
        // A missing list becomes an empty one, so the view shows an empty list rather than
        // failing.
        mListAdapter.setData(couponList != null ? couponList : new ArrayList<Coupon>());
        // The whole list is already here, so there is never more to load.
        mListAdapter.setNoMoreData(true);
        mListView.setAdapter(mListAdapter);
        if (mListView != null) {
            mListView.showRecyclerView();
        }

    }

    void initList() {
        mListAdapter = new CouponAdapter(getActivity(), new OnActionListener<Coupon>() {
            @Override
            public void onAction(Action action, Coupon o, int position) {
                // Only the View action selects a coupon; other actions are ignored.
                if (action.equals(Action.View)){
                    Intent intent = new Intent();
                    intent.putExtra("couponIndex",position);
                    intent.putExtra("couponId",String.valueOf(o.coupon_id));
                    intent.putExtra("coupon_title",o.coupon_title);
                    intent.putExtra("coupon_range",o.coupon_range);
                    // Note the swap: "coupon_range" holds the chosen coupon's own range, while
                    // "coupon_price" holds this fragment's coupon_range.
                    intent.putExtra("coupon_price",coupon_range);
                    // Setting the result before finish lets the calling activity read the choice
                    // in its result callback.
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
            }
        });
        // Refresh only rebinds the same local list; nothing is fetched again.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCoupon();
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
            }
        });
        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListView.setAdapter(mListAdapter);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second unbind call, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
