/*
 * Shows one status page of the user's coupons, with two header texts that switch between a coupon
 * list and a card coupon list. onCreateView binds the views and builds both adapters, and
 * onViewCreated then posts a request for the page's status. The reply is kept in rel so that
 * header clicks can swap lists without fetching again, and flag records which list a reply should
 * fill. Both adapters share the one SwipeRefreshRecyclerView, so whichever adapter was set last is
 * the one shown.
 */
package com.quanolix.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity_;
import com.quanolix.coupon.adapter.CouponAdapter;
import com.quanolix.coupon.adapter.CouponAdapter_;
import com.quanolix.pojo.Coupon;

import common.pojo.CommonJson;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

public class CouponItemFragment extends BaseFragment {
    /**
     * Status code sent to the server and used to decide what tapping a card coupon does.
     */
    String employstatus;
    public static CouponItemFragment newInstance(String employstatus) {
        CouponItemFragment fragment = new CouponItemFragment();
        // Set both directly and in the arguments, so a fragment recreated by the system can read
        // it back from the arguments in onCreateView.
        fragment.employstatus = employstatus;
        Bundle args = new Bundle();
        args.putString("employstatus", employstatus);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    @BindView(R.id.item)
    TextView item;
    @BindView(R.id.item1)
    TextView item1;

    CouponAdapter_ mListAdapter_;

    CouponAdapter mListAdapter;
    // true: show the coupon list, false: show the card coupon list
    boolean flag = true;

    /**
     * Last reply from the server, stored before its code is checked; header clicks read it.
     */
    CommonJson<com.quanolix.pojo.CouponList> rel;

    /**
     * Starts at 20 and is replaced by the reply's aging value, then sent with the card detail
     * screen as "time".
     */
    int time = 20;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only recovers the status when the field is empty, which happens after the system
        // recreates the fragment without newInstance.
        if (employstatus == null && getArguments() != null) {
            employstatus = getArguments().getString("employstatus");
        }
        View view = inflater.inflate(R.layout.fragment_coupon_item, container, false);
        butterknife.ButterKnife.bind(this,view);
        // initList must run first: it is the one that sets mListAdapter on the list, while
        // initList_ only builds the card adapter and registers the listeners again.
        initList();
        initList_();
        return view;
    }


    @OnClick({R.id.item,R.id.item1})
    public void Onclick(View view){
        if (view.getId() == R.id.item){
            item.setTextColor(Color.parseColor("#119a26"));
            item1.setTextColor(Color.parseColor("#666666"));
            flag = true;
            // Without a loaded reply only the colours and flag change; the next fetch then fills
            // the list that flag selects.
            if (rel != null && rel.result != null) {
                mListAdapter.setData(rel.result.userCouponList);
                mListAdapter.setNoMoreData(true);
                mListView.setAdapter(mListAdapter);
            }
        }else if (view.getId() == R.id.item1){
            item.setTextColor(Color.parseColor("#666666"));
            item1.setTextColor(Color.parseColor("#119a26"));
            flag =false;
            // Unlike the coupon branch, this also requires the card list itself to be present
            // before swapping adapters.
            if (rel!=null&&rel.result!=null&&rel.result.userCardCouponList!=null){
                mListAdapter_.setData(rel.result.userCardCouponList);
                mListAdapter_.setNoMoreData(true);
                mListView.setAdapter(mListAdapter_);
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch waits until onCreateView has bound mListView and built both adapters, because
        // the reply handler uses them.
        getCoupon();
    }

    void getCoupon() {

        if (mListView != null) {
            mListView.setLoading();
        }

        // Posts the stored userId and this page's status; the reply body is parsed as CouponList.
        new HttpClient.Builder().url("/CoreUser/queryUserAllCoupon")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("employstatus",employstatus)
                .bodyType(com.quanolix.pojo.CouponList.class)
                .setContext(getActivity()).build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // The cast is unchecked and relies on bodyType above producing a
                        // CommonJson of CouponList.
                        rel = (CommonJson<com.quanolix.pojo.CouponList>) object;
                        // Only code 200 fills the list; any other code shows the server's message
                        // as a toast.
                        if (rel.code == 200) {
                            if (rel.result != null) {
                                time = rel.result.aging;
                                // flag picks the list to show, so a reply that arrives after a
                                // header click shows the list chosen by that click.
                                if (flag){
                                    mListAdapter.setData(rel.result.userCouponList);
                                    mListAdapter.setNoMoreData(true);
                                    mListView.setAdapter(mListAdapter);
                                }else {
                                    mListAdapter_.setData(rel.result.userCardCouponList);
                                    mListAdapter_.setNoMoreData(true);
                                    mListView.setAdapter(mListAdapter_);
                                }
                                if (mListView != null) {
                                    mListView.showRecyclerView();
                                }
                            } else {
                                // A successful reply with no result shows the empty layout instead
                                // of the list.
                                if (mListView != null) {
                                    mListView.showEmptyLayout("无优惠券");
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.message);
                    }
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // Network failures show a fixed toast and leave the list in its loading
                        // state.
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    void initList() {
        // Taps on plain coupon rows do nothing.
        mListAdapter = new CouponAdapter(getActivity(), new OnActionListener<Coupon>() {
            @Override
            public void onAction(Action action, Coupon o, int position) {

            }
        });
        // Pull to refresh repeats the same request for this status.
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

    void initList_() {
        // What a card coupon tap does depends on the status: "1" opens its detail screen, "3" and
        // "2" only show a toast.
        mListAdapter_ = new CouponAdapter_(getActivity(), new OnActionListener<Coupon>() {
            @Override
            public void onAction(Action action, Coupon o, int position) {

                if (employstatus.equals("1")){
                    // Opens the shared activity with the card's id, code, price, name, description
                    // and date, plus time from the last reply.
                    startActivity(new Intent(getActivity(), CommonActivity_.class)
                            .putExtra("card_ID",o.card_ID)
                            .putExtra("time",time)
                            .putExtra("code",o.card_uniqueness)
                            .putExtra("price",o.commoDitycost)
                            .putExtra("titleName",o.commodity_name)
                            .putExtra("desc",o.commodity_describe)
                            .putExtra("date",o.time)
                            .putExtra("title", getString(R.string.title_code__)));
                }else if (employstatus.equals("3")){
                    ToastUtils.showShort(getActivity(),"亲已经使用了");
                }else if (employstatus.equals("2")){
                    ToastUtils.showShort(getActivity(),"亲已经过期了");
                }
            }
        });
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
