/*
 * Shows a paged list of integral records, 20 per request, where pull-to-refresh reloads page 1 and
 * scrolling near the end appends the next page. onCreateView binds the views, then initData wires
 * the refresh listener, the adapter and the scroll listener, and ends by calling onRefresh to load
 * the first page. getCollect moves the shared page counter and issues a GET. On success it either
 * replaces the list (or shows the empty layout) or appends to it; on failure it undoes the page
 * step. The latest response is kept in result so the scroll listener can tell whether a next page
 * exists.
 */
package com.quanolix.ui.paydetail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.IntegralDetailBean;
import com.quanolix.ui.adapter.base.OnRecyclerScrollListener;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.ArrayList;

public class IntegralDetailListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_integral_list)
    RecyclerView rvIntegralList;
    @BindView(R.id.srl_integral_list)
    SwipeRefreshLayout srlIntegralList;
    /**
     * Looked up by id in initData rather than bound; shown in place of the refresh layout when a
     * refresh returns no records.
     */
    View emptyLayout;
    /**
     * 1-based page sent as pageNum; getCollect resets it to 1 on refresh and increments it before
     * each later page.
     */
    private int page = 1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private RcyCommonAdapter adapter;
    /**
     * Latest response handed to onSuccess, whatever its code; loadMore reads its hasNextPage flag,
     * so no further page is asked for before the first response arrives.
     */
    CommonJson<IntegralDetailBean> result;


    public static IntegralDetailListFragment newInstance() {
        return new IntegralDetailListFragment();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integral_details_info_list, container, false);
        // Binding has to happen before initData, which uses the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }


    @SuppressLint("ResourceAsColor")
    private void initData(View view) {
        emptyLayout = view.findViewById(R.id.layout_empty);
        srlIntegralList.setOnRefreshListener(this);
        srlIntegralList.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        srlIntegralList.setRefreshing(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvIntegralList.setLayoutManager(linearLayoutManager);
        adapter = getAdapter();
        rvIntegralList.setAdapter(adapter);
        // loadMore asks for the next page only when the adapter is not finished and the last
        // response reports a next page.
        rvIntegralList.addOnScrollListener(new OnRecyclerScrollListener(adapter, srlIntegralList, linearLayoutManager) {
            @Override
            public void loadMore() {
                if (!adapter.isLoadFinish() && result != null && result.data != null && result.data.isHasNextPage()) {
                    getCollect(false);
                }
            }
        });
        // Starts the first load: the spinner turns on and page 1 is requested.
        onRefresh();
    }


    /**
     * true loads page 1 and replaces the list; false advances page and appends. Example: after
     * page 1 and two scrolls, page is 3; if that request fails, onFailure returns it to 2, so the
     * next scroll asks for page 3 again.
     */
    void getCollect(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.integralPath)
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .bodyType(IntegralDetailBean.class)
                .setContext(getActivity())
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(final Object object) {
                super.onSuccess(object);
                result = (CommonJson<IntegralDetailBean>) object;
                // Code 0 is success; any other code only shows the server message.
                if (result.code == 0) {
                    if (isRefresh) {
                        // A refresh with null data or an empty list hides the refresh layout and
                        // shows the empty layout with its no-data text.
                        if (result.data == null || result.data.getList().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            srlIntegralList.setVisibility(View.GONE);
                            tvNoData.setText("暂无积分");
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            srlIntegralList.setVisibility(View.VISIBLE);
                            adapter.refresh(result.data.getList());
                        }
                    } else {
                        adapter.loadMore(result.data.getList());
                    }
                } else {
                    showToast(result.msg);
                }
                // Runs on both success branches so the spinner always stops once a response is
                // handled.
                srlIntegralList.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // A refresh is not stepped back, so page stays at 1.
                if (!isRefresh) {
                    page--;
                }
                srlIntegralList.setRefreshing(false);
                showToast(msg);
            }
        });
    }


    /**
     * Rows start empty and are filled through refresh and loadMore in getCollect.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<IntegralDetailBean.ListBean>(getActivity(), new ArrayList<IntegralDetailBean.ListBean>(), true, rvIntegralList) {
            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_recycler_pay_detail;
            }

            @Override
            public void convert(RcyViewHolder holder, IntegralDetailBean.ListBean item) {
                TextView title = (TextView) holder.getView(R.id.title);
                TextView mob = (TextView) holder.getView(R.id.mob);
                TextView addressDesc = (TextView) holder.getView(R.id.addressDesc);
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                // Type IN shows the amount with a plus sign and any other type with a minus sign,
                // e.g. number 50 gives "+50" or "-50".
                if (item.getType().equals("IN")) {
                    mob.setText("+" + item.getNumber());
                } else {
                    mob.setText("-" + item.getNumber());
                }
                title.setText(item.getCause());
                addressDesc.setText("积分:" + item.getNowIntegral());
                // The running total is set but made invisible, so the view still takes its space.
                addressDesc.setVisibility(View.INVISIBLE);
                // The record time goes into the view with id tv_delete.
                tvDelete.setText(item.getTime());
            }
        };
    }


    @Override
    public void onRefresh() {
        // Also called by initData for the first load, so the spinner shows during the initial
        // request too.
        srlIntegralList.setRefreshing(true);
        getCollect(true);
    }
}
