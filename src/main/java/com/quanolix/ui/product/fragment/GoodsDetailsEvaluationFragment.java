/*
 * Shows a paged list of evaluations for one goods id, with pull-to-refresh and loading on scroll.
 * initData sets up the list with two placeholder beans and then calls onRefresh, which requests
 * page 1. Scrolling calls getCollect(false) for the next page unless the adapter reports that
 * loading is finished. A successful first page replaces the adapter's rows, and later pages append
 * to them. An empty first page hides the list and shows the empty layout with a message.
 */
package com.quanolix.ui.product.fragment;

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

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.TestBean;
import com.quanolix.ui.adapter.base.OnRecyclerScrollListener;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class GoodsDetailsEvaluationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_evauation_list)
    RecyclerView rvEvauationList;
    @BindView(R.id.srl_evaluation_list)
    SwipeRefreshLayout srlEvaluationList;
    /**
     * Found by hand in initData rather than by the view binding.
     */
    View emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private RcyCommonAdapter adapter;
    private List<TestBean> testBeans;
    /**
     * The page number last sent to the server. getCollect sets it before each request.
     */
    private int page = 1;
    /**
     * Set only by newInstance(String) and held in this field alone, not in the arguments bundle.
     * newInstance() leaves it empty, so the request sends an empty goodIds.
     */
    private String goodsId = "";

    public GoodsDetailsEvaluationFragment() {
    }

    public static GoodsDetailsEvaluationFragment newInstance(String goodId) {
        GoodsDetailsEvaluationFragment fragment = new GoodsDetailsEvaluationFragment();
        fragment.goodsId = goodId;
        return fragment;
    }

    public static GoodsDetailsEvaluationFragment newInstance() {
        return new GoodsDetailsEvaluationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details_evaluation, container, false);
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initData(View view) {
        emptyLayout = view.findViewById(R.id.layout_empty);
        srlEvaluationList.setOnRefreshListener(this);
        srlEvaluationList.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        srlEvaluationList.setRefreshing(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvEvauationList.setLayoutManager(layoutManager);
        testBeans = new ArrayList<>();

        // These two placeholder rows stay visible until a first page with data replaces them.
        testBeans.add(new TestBean());
        testBeans.add(new TestBean());

        adapter = getAdapter();
        rvEvauationList.setAdapter(adapter);
        // The listener receives the adapter, the swipe layout and the layout manager. This
        // fragment only overrides loadMore, which stops requesting once isLoadFinish is true.
        rvEvauationList.addOnScrollListener(new OnRecyclerScrollListener(adapter, srlEvaluationList, layoutManager) {
            @Override
            public void loadMore() {
                if (!adapter.isLoadFinish()) {
                    getCollect(false);
                }
            }
        });
        // The initial load goes through onRefresh, so the spinner shows and page resets to 1.
        onRefresh();
    }

    /**
     * 请求收藏
     */
    void getCollect(final boolean isRefresh) {
        // Refresh resets page to 1, and load more advances it first. For example, after a refresh
        // page is 1, and the first load more asks for page 2.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Each request asks for 20 items of the current page for goodsId, and the page number is
        // sent as a string.
        new HttpClient2.Builder()
                .url(ApiConfig.goodEvaluateInfoPath)
                .param("goodIds", goodsId)
                .param("pageNum", "" + page)
                .param("pageSize", "20")
                .bodyType(Products.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson json = (CommonJson) data;
                        // Only code 0 is treated as success. Any other code shows the server's msg
                        // as a toast.
                        if (json.code == 0) {
                            if (isRefresh) {
                                // A null body or a zero-length list on the first page switches to
                                // the empty layout.
                                if (json.data == null || ((Products) json.data).getList().size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    srlEvaluationList.setVisibility(View.GONE);
                                    tvNoData.setText("暂无收藏");
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    srlEvaluationList.setVisibility(View.VISIBLE);
                                    adapter.refresh(((Products) json.data).getList());
                                }
                                srlEvaluationList.setRefreshing(false);
                            } else {
                                // Load-more results are appended without the null check used on
                                // refresh.
                                adapter.loadMore(((Products) json.data).getList());
                            }
                        } else {
                            showToast(json.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Stops the spinner for both refresh and load-more failures.
                        srlEvaluationList.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<TestBean>(getActivity(), testBeans, true, rvEvauationList) {
            @Override
            public void convert(RcyViewHolder holder, TestBean testBean) {

            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_goods_details_bao_group;
            }

            @Override
            public void onItemClickListener(int position) {

            }
        };
    }

    @Override
    public void onRefresh() {
        // Runs both from the swipe gesture and from initData, and always reloads from page 1.
        srlEvaluationList.setRefreshing(true);
        getCollect(true);
    }
}
