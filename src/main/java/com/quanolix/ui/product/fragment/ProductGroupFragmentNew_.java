/*
 * Shows the first-level product categories of the current shop as a three-column grid with
 * pull-to-refresh, and opens a product list for a tapped category. onCreateView binds views, sets
 * the init flag and builds the adapter. Every load goes through onRefresh, which starts the
 * spinner and calls getProductGroup; its HTTP callback either fills the adapter or shows the empty
 * layout. The init flag gates getdata, so visibility changes and onResume fetch only when a reload
 * is due: after view creation, after Config.ref_location is set elsewhere, or when the grid has no
 * child views.
 */
package com.quanolix.ui.product.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.pojo.ProductGroupLevelOneBean;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupFragmentNew_ extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    String businessId;
    /**
     * Set when a reload is pending; getdata consumes it, so each set causes at most one onRefresh
     * through that path.
     */
    private boolean init;
    View emptyLayout;

    public static ProductGroupFragmentNew_ newInstance() {
        ProductGroupFragmentNew_ fragment = new ProductGroupFragmentNew_();
        return fragment;
    }

    @BindView(R.id.ll_shop_layout)
    RelativeLayout llShopLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_method)
    RecyclerView rvMethod;
    @BindView(R.id.srl_method)
    SwipeRefreshLayout srlMethod;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status bar icons for this fragment's screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_group_new_, container, false);
        ButterKnife.bind(this, view);
        // Marks a pending load that the next visible onResume or setUserVisibleHint carries out
        // through getdata.
        init = true;
        businessId = Config.getBusinessId(getActivity());
        // Must come after bind, since it reads llShopLayout.
        setLayoutPadding();
        initData(view);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initData(View view) {
        emptyLayout = view.findViewById(R.id.layout_empty);
        srlMethod.setOnRefreshListener(this);
        srlMethod.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        srlMethod.setRefreshing(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvMethod.setLayoutManager(gridLayoutManager);
        // The adapter starts with an empty list; the request callback fills it later through
        // refresh.
        adapter = getMethodAdapter();
        rvMethod.setAdapter(adapter);
        // In a pager the visibility hint can arrive before the view exists, when
        // setUserVisibleHint cannot load, so a fragment that is already visible loads here.
        if (ProductGroupFragmentNew_.this.getUserVisibleHint()){
            onRefresh();
        }

    }

    private RcyCommonAdapter getMethodAdapter() {
        RcyCommonAdapter<ProductGroupLevelOneBean> rcyCommonAdapter = new RcyCommonAdapter<ProductGroupLevelOneBean>(getActivity(), new ArrayList<>(), false, rvMethod) {
            @Override
            public void convert(RcyViewHolder holder, ProductGroupLevelOneBean bean) {

                TextView tvMethod = holder.getView(R.id.tv_title);
                ImageView iv_item_product_list_image = holder.getView(R.id.iv_avatar);
                tvMethod.setText(bean.getCatalogName());
                // The bean's icon path is appended to a fixed image host before it is loaded as a
                // circle.
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/"+bean.getIconUrl(), iv_item_product_list_image, 0);
            }

            @Override
            public int getmLayoutId(int position) {
                return R.layout.item_method_new;
            }

            // position indexes the adapter's list; a category with no second-level entries does
            // nothing, otherwise the product list opens on its first second-level catalog, with
            // the first-level catalog id passed as bigPosition.
            @Override
            public void onItemClickListener(int position) {
                if (mDatas != null && mDatas.size() > 0) {
                    List<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> smallSysClassifyList2 = mDatas.get(position).getSmallSysClassifyList2();
                    if (smallSysClassifyList2 != null && smallSysClassifyList2.size() > 0) {
                        startActivity(new Intent(getActivity(), ProductListNewActivity.class)
                                .putExtra("fromFlag", 2)
                                .putExtra("isTitleCanShow", "Y")
                                .putExtra("title", mDatas.get(position).getCatalogName())
                                .putExtra("levelTwoCatalogId", smallSysClassifyList2.get(0).getCatalogId())
                                .putExtra("bigPosition", mDatas.get(position).getCatalogId()));
                    }
                } else {
                    return;
                }
            }
        };
        return rcyCommonAdapter;
    }

    private RcyCommonAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setLayoutPadding() {
        // The header height is known only after layout, so the change waits for the first global
        // layout pass.
        llShopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is added once; setLayoutParams triggers another
                // layout pass, which would otherwise grow the header again each time.
                llShopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llShopLayout.getHeight();//获取长度
                ViewGroup.LayoutParams para = llShopLayout.getLayoutParams();
                // Extends the header by the status bar height so its content sits below the bar,
                // e.g. a 120 px header with a 60 px status bar becomes 180 px.
                para.height = llShopLayout.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                llShopLayout.setLayoutParams(para);

            }
        });
    }

    @OnClick(R.id.iv_search)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), ProductListActivity.class));
                break;
        }
    }

    /**
     * Last parsed response, overwritten by each successful request.
     */
    CommonJsonList<ProductGroupLevelOneBean> rel = null;

    /**
     * isRefresh chooses whether the data replaces the grid; onRefresh, the only shown caller,
     * passes true, and with false a successful response changes nothing but the spinner.
     */
    void getProductGroup(final boolean isRefresh) {
        // Without a shop code no request is made, and the empty layout replaces the grid with an
        // out-of-delivery-range message.
        if (StringUtil.isEmpty(Config.CURRENT_SHOP_CODE)){
            emptyLayout.setVisibility(View.VISIBLE);
            srlMethod.setVisibility(View.GONE);
            tvNoData.setText("不在配送范围");
        }else {
            String SHOP_CODE = Config.CURRENT_SHOP_CODE;
            // Requests level-one categories for the shop; the cast in onSuccess relies on the
            // client returning a CommonJsonList of ProductGroupLevelOneBean for this bodyType and
            // setList(true).
            new HttpClient2.Builder().url(ApiConfig.classifyInfoPath)
                    .param("level", "1").param("groupCode", SHOP_CODE)
                    .bodyType(ProductGroupLevelOneBean.class).setContext(getActivity()).setList(true).build()
                    .get(new HttpCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            super.onSuccess(obj);
                            rel = (CommonJsonList<ProductGroupLevelOneBean>) obj;
                            // Code 0 means success; any other code shows the server message and
                            // leaves the grid as it was.
                            if (rel.code == 0) {
                                if (isRefresh) {
                                    // An empty or missing list swaps the grid for the empty layout
                                    // with a no-data message; a non-empty one swaps back and
                                    // replaces the adapter data.
                                    if (rel.data == null || rel.data.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        srlMethod.setVisibility(View.GONE);
                                        tvNoData.setText("暂无数据");
                                    } else {
                                        emptyLayout.setVisibility(View.GONE);
                                        srlMethod.setVisibility(View.VISIBLE);
                                        adapter.refresh(rel.data);
                                    }
                                }
                            } else {
                                showToast(rel.msg);
                            }
                            // Stops the spinner started by onRefresh, whatever the response code.
                            srlMethod.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            srlMethod.setRefreshing(false);
                            showToast(msg);
                        }
                    });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A one-shot signal set outside this class; clearing it here makes the next visible resume
        // reload once.
        if (Config.ref_location) {
            Config.ref_location = false;
            init = true;
        }
        // Only a fragment that is visible in its pager loads on resume.
        if(getUserVisibleHint()){
            getdata();
        }
    }

    private void getdata() {
        // Test-and-clear keeps repeated resumes and visibility changes from reloading unless
        // something has set init again.
        if (init) {
            init = false;
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // No child views in the grid means nothing has been shown yet, so becoming visible
                // forces a load; before onCreateView rvMethod is null and only the current init
                // value decides.
                if (rvMethod != null && rvMethod.getChildCount() <= 0) {
                    this.init = true;
                }
                getdata();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Starts the spinner itself so a programmatic call shows it the same way as a pull
        // gesture.
        srlMethod.setRefreshing(true);
        getProductGroup(true);
    }
}
