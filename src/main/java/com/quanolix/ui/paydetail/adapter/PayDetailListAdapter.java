/*
 * Shows PayDetail.ListBean entries in a RecyclerView through HeaderRecyclerViewAdapter, with no
 * header and a load-more footer. Callers load the first page with setData and later pages with
 * addData; both copy the items into data and showData and then refresh the whole list. Each row
 * shows the amount, cause, remaining balance and creation time, and a tap goes to the
 * OnActionListener. The footer's look depends on the noMoreData flag and on whether a footer click
 * listener has been set.
 */
package com.quanolix.ui.paydetail.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.ChannelJson;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.PayDetail;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class PayDetailListAdapter extends HeaderRecyclerViewAdapter {
    /**
     * Every item loaded so far. Its size alone decides whether a footer row exists.
     */
    private final List<PayDetail.ListBean> data;
    private final OnActionListener<PayDetail.ListBean> listener;
    /**
     * The rows that are actually bound. setData and addData keep it equal to data, and it supplies
     * the row count, the row lookup and the empty check in the footer.
     */
    private final List<PayDetail.ListBean> showData;
    private final LayoutInflater mLayoutInflater;
    /**
     * Written by setNoMoreData and read only when the footer is bound.
     */
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    ChannelJson channelJsonl;
    private String type;
    int selectIndex = 0;
    private Context mContext;
    private String isSelect;

    public PayDetailListAdapter(String select, String type, Context context, OnActionListener<PayDetail.ListBean> listener) {
        this.type = type;
        this.isSelect = select;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
        channelJsonl =new ChannelJson(context);
        channelJsonl.initGson();
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        // The footer appears only after at least one item has loaded, so an empty list shows
        // neither rows nor a footer.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout
                .view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(final RecyclerView.ViewHolder holder, final int position) {
        CashingBillFooterViewHolder footerViewHolder = (CashingBillFooterViewHolder) holder;
        // With no further pages the footer stops acting as a trigger: the text is blanked, clicks
        // are disabled, the animation stops and the spinner is hidden.
        if (noMoreData) {
            footerViewHolder.mTvFootViewStatus.setText("");
            footerViewHolder.mTvFootViewStatus.setClickable(false);
            footerViewHolder.mImFootViewRefreshDrawable.stop();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
            return;
        } else {
            // A recycled footer may have been hidden by the empty-list case above, so visibility
            // is restored here whenever more data is expected.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
        }
        footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
        footerViewHolder.mImFootViewRefreshDrawable.start();
        footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
        // With no listener set, the prompt still shows but clickability is left as it was. With
        // one, it is reattached on every bind.
        if (getOnFootClickListener() != null) {
            footerViewHolder.mTvFootViewStatus.setClickable(true);
            footerViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_pay_detail, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // position indexes showData directly, so it must lie between 0 and getBasicItemCount()
        // minus 1.
        final PayDetail.ListBean guest = showData.get(position);
        // The amount reads "￥" followed by Utils.getMoney of getMoney(). The balance line below is
        // built the same way, with a "余额:" prefix.
        viewHolder.mob.setText("￥" + Utils.getMoney(guest.getMoney()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the item together with the position it had at this bind, as an
                // Action.View event.
                listener.onAction(OnActionListener.Action.View, guest, position);
            }
        });
        viewHolder.title.setText(guest.getCause());
        viewHolder.addressDesc.setText("余额:￥" + Utils.getMoney(guest.getNowMoney()));
        viewHolder.tv_delete.setText(guest.getCreateTime());
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    /**
     * Replaces the contents: both lists are cleared before the new items go in. Passing an empty
     * list therefore leaves no rows and, through useFooter, no footer.
     */
    public void setData(List<PayDetail.ListBean> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current items without removing anything; repeated items are kept as
     * given.
     */
    public void addData(List<PayDetail.ListBean> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Only stores the flag. The footer reflects it the next time it is bound, for example after
     * setData or addData calls notifyDataSetChanged.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Holds the load-more footer views. The spinner's drawable is fetched once, so bind can start
     * and stop it without looking it up again.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        private final AnimationDrawable mImFootViewRefreshDrawable;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The spinner ImageView in view_normal_refresh_footer must carry an AnimationDrawable,
            // or this cast throws when the footer is created.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Row holder for one entry, with its TextViews wired by ButterKnife.bind in the constructor.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.mob)
        TextView mob;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.addressDesc)
        TextView addressDesc;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
