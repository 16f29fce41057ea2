/*
 * Shows the user's saved products as a paged, pull-to-refresh list for the current business id.
 * Each row opens a product screen on tap, and a long press asks for confirmation before removing
 * the item. onCreateView binds the views and calls initData, which builds the adapter, hooks a
 * paging scroll listener and starts the first refresh. getCollect fetches one page of 20 items: a
 * refresh replaces the adapter contents and a load-more appends to them. The page field and the
 * last response in rel are shared between the request callbacks and the scroll listener, and a
 * successful delete reloads from page 1.
 */
package com.quanolix.common.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Products;
import com.quanolix.ui.adapter.base.OnRecyclerScrollListener;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Container shown instead of the list when there is nothing to display; it is looked up by id
     * in initData rather than bound, so it is null until initData has run.
     */
    View emptyLayout;
    @BindView(R.id.srl_work_list)
    SwipeRefreshLayout srlWorkList;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Raw-typed adapter holding Products.ListBean rows; created once in initData and fed by
     * getCollect through refresh or loadMore.
     */
    private RcyCommonAdapter adapter;
    /**
     * This is the page number of the last request, stepped back when a load-more does not
     * succeed. It starts at 1 and every refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Most recent collection-list response, replaced by every successful callback even when its
     * code is nonzero; the scroll listener reads rel.data.isHasNextPage() from it to decide
     * whether another page exists.
     */
    CommonJson<Products> rel;

    /**
     * Takes no arguments, so the fragment carries no state in its arguments bundle.
     */
    public static CollectFragment newInstance() {
        final CollectFragment fragment = new CollectFragment();
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Draws status bar icons in a dark colour for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // Binding must come before initData, because initData uses srlWorkList and rvWorkList
        // straight away.
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    /**
     * 获取我的收藏商品
     */
    void getCollect(final boolean isRefresh) {
        // Without a business id no request is sent: the empty view shows a "not in delivery range"
        // message and page is left unchanged.
        if (StringUtil.isEmpty(Config.getBusinessId(getActivity()))) {
            emptyLayout.setVisibility(View.VISIBLE);
            srlWorkList.setVisibility(View.GONE);
            tvNoData.setText("不在配送范围");
            return;
        }
        String group = Config.getBusinessId(getActivity());
        // Page is set before the request so the request carries the new value; for example, after
        // pages 1 and 2 have loaded, page is 2 and the next load-more asks for page 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // GET with pageNum, a fixed pageSize of 20 and the business id as shopShowGroup; the body
        // is parsed as Products.
        new HttpClient2.Builder()
                .url(ApiConfig.collectPath)
                .param("pageNum", page + "")
                .param("pageSize", "20")
                .param("shopShowGroup", group)
                .bodyType(Products.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        rel = (CommonJson<Products>) object;
                        // The server timestamp is saved globally, where convert later compares it
                        // with label start and end times.
                        Config.CURRENT_TIME_STAMP = rel.timestamp;
                        if (rel.code == 0) {
                            if (isRefresh) {
                                // An empty first page shows the "no favorites yet" empty view;
                                // otherwise the list is shown again and the adapter contents are
                                // replaced.
                                if (rel.data == null || rel.data.getList().size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    srlWorkList.setVisibility(View.GONE);
                                    tvNoData.setText("暂无收藏");
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    srlWorkList.setVisibility(View.VISIBLE);
                                    adapter.refresh(rel.data.getList());
                                }
                            } else {
                                // Load-more appends whatever the page returned, including an empty
                                // list.
                                adapter.loadMore(rel.data.getList());
                            }
                        } else {
                            // A rejected load-more steps page back so the next scroll retries the
                            // same page; for example, page goes from 2 to 3, the server answers a
                            // nonzero code, page returns to 2, and the next attempt again asks for
                            // 3.
                            if (!isRefresh) {
                                page--;
                            }
                            showToast(rel.msg);
                        }
                        // The spinner is stopped on every path through onSuccess, whatever the
                        // code.
                        srlWorkList.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // A transport failure rolls page back in the same way as a rejected
                        // load-more.
                        if (!isRefresh) {
                            page--;
                        }
                        srlWorkList.setRefreshing(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * 取消收藏
     */
    void getCollectDelete( String goodId) {
        // Sends a DELETE whose path is collectGoodsPath with the goods id appended directly; a
        // code of 0 reloads from page 1 so the removed row disappears and paging restarts.
        new HttpClient2.Builder()
                .url(ApiConfig.collectGoodsPath + goodId)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .del(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson<Integer> msg = (CommonJson<Integer>) object;
                        // The delete response also updates the shared timestamp used for label
                        // windows.
                        Config.CURRENT_TIME_STAMP = msg.timestamp;
                        if (msg.code == 0) {
                            getCollect(true);
                        } else {
                            showToast(msg.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast(msg);
                    }
                });
    }

    //加入购物车
    void addShopping(String commoDityId) {
        // The progress dialog opens before the request and is dismissed at the start of both
        // callbacks.
        showProgressDialog();
        // POST to the cart endpoint with the user id from SharedPreferences, the current business
        // id and a quantity of 1; setList(true) goes with the response being read as
        // CommonJsonList. Unlike the list and delete calls, success here is code 200.
        new HttpClient2.Builder()
                .url("/shop/insertShopCart")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("commodityId", commoDityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", "")
                .param("activitytype", "0")
                .param("count", "1")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJsonList msg = (CommonJsonList) object;
                        if (msg.code == 200) {
                            showToast("加入购物车成功");
                        } else {
                            showToast(msg.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        // A failure shows a fixed "data error" toast rather than the failure
                        // message.
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("ResourceAsColor")
    private void initData(View view) {
        // Must be assigned before onRefresh at the end of this method, because getCollect may show
        // or hide it.
        emptyLayout = view.findViewById(R.id.layout_empty);
        srlWorkList.setOnRefreshListener(this);
        srlWorkList.setColorSchemeResources(R.color.random1, R.color.random2, R.color.random3, R.color.random4);
        // The spinner starts off; onRefresh below switches it on for the first load.
        srlWorkList.setRefreshing(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvWorkList.setLayoutManager(manager);
        adapter = getAdapter();
        rvWorkList.setAdapter(adapter);
        // Paging hook: loadMore asks for the next page only when the adapter is not finished
        // loading and the last response reports a next page.
        rvWorkList.addOnScrollListener(new OnRecyclerScrollListener(adapter, srlWorkList, manager) {
            @Override
            public void loadMore() {
                if (!adapter.isLoadFinish() && rel.data != null && rel.data.isHasNextPage()) {
                    getCollect(false);
                }

            }
        });
        // The first load goes through onRefresh so it shows the spinner and starts at page 1, like
        // a swipe.
        onRefresh();

    }

    private RcyCommonAdapter getAdapter() {

        // Starts with an empty list; rows arrive later through refresh and loadMore.
        RcyCommonAdapter<Products.ListBean> adapter = new RcyCommonAdapter<Products.ListBean>(getActivity(), new ArrayList<Products.ListBean>(), true, rvWorkList) {

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_collect;
            }

            @Override
            public void onItemClickListener(int position) {
                String goodType = "";
                String goodId = "";
                String groupCode = "";
                // Taps are ignored when there is no data, so mDatas.get cannot be reached on an
                // empty list.
                if (mDatas == null || mDatas.size() <= 0) {
                    return;
                } else {
                    goodType = mDatas.get(position).getGoodType();
                    goodId = mDatas.get(position).getGoodId();
                    groupCode = mDatas.get(position).getGroupCode();
                }
                //游戏券 ：goodType为game
                if (!TextUtils.isEmpty(goodType) && goodType.equals("game")) {
                    // Items whose goodType is "game" open the coupon product screen with code
                    // "coupon", the goods id and the group code; every other type opens the normal
                    // product screen with the goods id only.
                    startActivity(new Intent(getActivity(), ProductCouponActivity.class)
                            .putExtra("code", "coupon")
                            .putExtra("commoDityId", goodId)
                            .putExtra("groupCode", groupCode));

                } else {
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("commoDityId", goodId));

                }
            }

            @Override
            public void onItemLongClickListener(final int position) {
                // Confirmation dialog; only the positive button deletes, using the goods id of the
                // row at the position that was long-pressed.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.title_)
                        .content("是否取消此商品")
                        .positiveText(R.string.submit)
                        .positiveColorRes(R.color.primary)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_grey_line)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                getCollectDelete(mDatas.get(position).getGoodId());

                            }
                        })
                        .show();
            }

            @Override
            public void convert(RcyViewHolder holder, Products.ListBean item) {
                // Fills one row: image, title, first-SKU price, sold-out or off-shelf overlay,
                // spec text, and an optional label shown only inside its time window.
                ImageView imgAvatar = (ImageView) holder.getView(R.id.iv_avatar);
                TextView tvRemark = (TextView) holder.getView(R.id.tv_Remark);
                ImageView imgRemark = (ImageView) holder.getView(R.id.img_remark);
                TextView tvGoodTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvSpec = (TextView) holder.getView(R.id.tv_spec);

                RelativeLayout collect_down_layout = (RelativeLayout) holder.getView(R.id.collect_down_layout);
                TextView collect_down_tv = (TextView) holder.getView(R.id.collect_down_tv);
                // The thumbnail path is appended to a fixed host prefix and drawn as a circle.
                BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://shop.example/" + item.getThumImageUrl(), imgAvatar, 0);
                tvGoodTitle.setText(item.getGoodTitle());
                // The price comes from the first SKU's terminal price, formatted by Utils.getMoney
                // and prefixed with ¥; with no SKUs the price text is not set.
                if (item.getShopGoodsSkuList() != null && item.getShopGoodsSkuList().size() != 0) {
                    tvPrice.setText("¥" + Utils.getMoney("" + item.getShopGoodsSkuList().get(0).getTerminalPrice()));
                }

                // The overlay is hidden first so that only the stock and status checks below can
                // show it.
                collect_down_layout.setVisibility(View.GONE);

                List<Products.ListBean.ShopGoodsSkuListBean> list = item.getShopGoodsSkuList();
                if (list != null && list.size() > 0) {
                    Products.ListBean.ShopGoodsSkuListBean goodsBean = list.get(0);

                    // Zero or negative stock shows "sold out today"; the status check runs
                    // afterwards, so an off-shelf item with no stock shows "off shelf".
                    if (goodsBean.getOnLineStock() <= 0) {
                        collect_down_layout.setVisibility(View.VISIBLE);
                        collect_down_tv.setText("今日售完");
                    }
                    String goodStatus = goodsBean.getGoodStatus();//商品状态：N下架
                    if (!TextUtils.isEmpty(goodStatus) && goodStatus.equals("N")) {
                        collect_down_layout.setVisibility(View.VISIBLE);
                        collect_down_tv.setText("已下架");
                    }
                }

                tvSpec.setText("规格:" + item.getSpecDesc());
                // Both label views start hidden. Flag "img" shows the image only when labelImg is
                // non-empty, flag "text" shows the text only when labelText is non-empty, and any
                // other flag shows neither.
                imgRemark.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                String labelFlag = item.getLabelFlag();//标签标示符 img or text
                if (!TextUtils.isEmpty(labelFlag)) {
                    String labelText = item.getLabelText();
                    if (labelFlag.equals("img")) {
                        String labelImg = item.getLabelImg();
                        if (!TextUtils.isEmpty(labelImg)) {
                            imgRemark.setVisibility(View.VISIBLE);
                            BaoyImageLoader.getInstance().displayImage(getActivity(), "https://shop.example/" + labelImg, imgRemark);
                        } else {
                            imgRemark.setVisibility(View.GONE);
                        }
                    } else if (labelFlag.equals("text")) {
                        tvRemark.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(labelText)) {
                            tvRemark.setText(labelText);
                        } else {
                            tvRemark.setVisibility(View.GONE);
                        }
                    }

                }

                //标签开始结束时间
                String lableStartTime = item.getLableStartTime();
                String lableEndTime = item.getLableEndTime();
                // The window applies only when both times are set. Now is the last server
                // timestamp, or device time when it is -1, and the label is hidden outside start
                // to end inclusive; for example, with start 1000 and end 2000, a now of 2500 hides
                // it and a now of 2000 keeps it.
                if (!TextUtils.isEmpty(lableStartTime) && !TextUtils.isEmpty(lableEndTime)) {
                    long labStart = DateUtils.time2Stamp(lableStartTime);
                    long sysTime = Config.CURRENT_TIME_STAMP;
                    if (sysTime == -1) {
                        sysTime = DateUtils.getNowStamp();
                    }
                    long labEnd = DateUtils.time2Stamp(lableEndTime);
                    if (sysTime > labEnd || sysTime < labStart) {
                        imgRemark.setVisibility(View.GONE);
                        tvRemark.setVisibility(View.GONE);
                    }
                }
            }
        };
        return adapter;
    }


    @Override
    public void onRefresh() {
        // Called by the swipe gesture and by initData; it turns the spinner on and reloads from
        // page 1.
        srlWorkList.setRefreshing(true);
        getCollect(true);
    }
}
