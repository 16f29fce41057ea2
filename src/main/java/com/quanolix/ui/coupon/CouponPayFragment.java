/*
 * Shows a list of coupons given to the fragment and lets the user pick one for the hosting
 * activity. onCreateView binds the layout and runs initList, which builds the CouponNewAdapter,
 * its tap handler and the list's listeners. onViewCreated then calls getCoupon, which fills the
 * adapter from the couponList field or the "coupons" argument. Picking a row writes the coupon's
 * id and use description to SPUtils preferences, sets RESULT_OK and finishes the activity. The
 * caller therefore reads the choice from preferences, not from a result intent.
 */
package com.quanolix.ui.coupon;

import android.app.Activity;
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
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.Coupon;
import com.quanolix.ui.coupon.adapter.CouponNewAdapter;
import com.blankj.utilcode.util.SPUtils;

import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;

public class CouponPayFragment extends BaseFragment {
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    /**
     * Created in initList; getCoupon dereferences it without a check, so initList must run before
     * any getCoupon call.
     */
    CouponNewAdapter mListAdapter;
    ArrayList<Coupon> couponList;
    double coupon_range;
    /**
     * Held from onCreateView until onDestroyView releases the bound view references.
     */
    private Unbinder unbinder;



    public CouponPayFragment() {
        // Required empty public constructor
    }

    /**
     * The list is kept in a field. If the fragment is recreated the field is null, and the list is
     * read back from the "coupons" argument that CommonActivity sets from its intent extras.
     */
    public static CouponPayFragment newInstance(ArrayList<Coupon> couponList , double coupon_range) {

        CouponPayFragment fragment = new CouponPayFragment();
        fragment.couponList = couponList;
        fragment.coupon_range = coupon_range;
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_pay, container, false);
        // Binding must happen before initList, because initList reads mListView straight away.
        unbinder = ButterKnife.bind(this, rootView);
        initList();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mListAdapter already exists by the time getCoupon uses it.
        getCoupon();
    }

    void getCoupon() {
        if (mListView != null) mListView.setLoading();
        // The field wins when set; the argument bundle is read only when the field is null, and a
        // missing key leaves the list null.
        if (couponList == null && getArguments() != null)
            couponList = (ArrayList<Coupon>) getArguments().getSerializable("coupons");
        // A null list becomes an empty one, because setData copies with addAll and cannot take
        // null.
        mListAdapter.setData(couponList != null ? couponList : new ArrayList<Coupon>());
        // The whole list is local with no paging, so whenever the footer appears it shows the
        // no-more-data state.
        mListAdapter.setNoMoreData(true);
        mListView.setAdapter(mListAdapter);
        if (mListView != null) mListView.showRecyclerView();
    }


    void initList() {
        mListAdapter = new CouponNewAdapter(getActivity(), new OnActionListener<Coupon>() {
            @Override
            public void onAction(Action action, final Coupon couponPackage, int position) {
                if (action.equals(Action.View)) {
                    //使用这张优惠券
                    SPUtils.getInstance().put("couponId",String.valueOf(couponPackage.getCouponId()));
                    SPUtils.getInstance().put("coupon_title",couponPackage.getCouponUseDescribe());
                    // RESULT_OK carries no intent data; the chosen coupon travels only through the
                    // preference values written above.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reruns getCoupon, which reloads the same local list rather
                // than fetching new data.
                getCoupon();
            }
        });
        // The RecyclerView lays out no rows until it has a layout manager.
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isBottom) {
                LogUtils.d("最后了---》" + isBottom);
            }
        });
        //设置刷新失败后点击事件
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
        // Nulling the unbinder makes a repeated onDestroyView skip unbind instead of clearing the
        // bindings a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
