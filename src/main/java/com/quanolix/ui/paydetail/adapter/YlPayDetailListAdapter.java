/*
 * Shows PayDetail records in a RecyclerView through HeaderRecyclerViewAdapter, with no header and
 * a load-more footer. setData loads a first page and addData appends further ones; both keep data
 * and showData identical and refresh the whole list. Each row derives a sign and a title from
 * origReqType, then shows txnAmt, merName and createDate; a tap goes to the OnActionListener. The
 * footer's state follows the noMoreData flag and the optional footer click listener.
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

public class YlPayDetailListAdapter extends HeaderRecyclerViewAdapter {
    /**
     * Every record loaded so far. Whether it is empty decides if the footer row exists.
     */
    private final List<PayDetail> data;
    private final OnActionListener<PayDetail> listener;
    /**
     * The records bound to rows. It always mirrors data, and it gives the row count, the lookup by
     * position and the empty check in the footer.
     */
    private final List<PayDetail> showData;
    private final LayoutInflater mLayoutInflater;
    /**
     * Set through setNoMoreData and consulted only when the footer is bound.
     */
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    ChannelJson channelJsonl;
    private String type;
    int selectIndex = 0;
    private Context mContext;
    private String isSelect;

    public YlPayDetailListAdapter(String select, String type, Context context, OnActionListener<PayDetail> listener) {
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
        // A footer is shown only once something has loaded, so an empty list has no footer at all.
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
        // With no more pages the footer is turned inert: blank text, no clicks, the animation
        // stopped and the spinner gone. If there are also no rows, the whole footer is hidden.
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
            // This restores a footer that an earlier bind of the same holder may have hidden.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
        }
        footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
        footerViewHolder.mImFootViewRefreshDrawable.start();
        footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
        // The click listener is attached only when one was set with setOnFooterClickListener;
        // otherwise clickability is left as it was.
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
        // position is used directly as an index into showData.
        final PayDetail guest = showData.get(position);
        // The sign comes from origReqType. For either of the two listed codes the amount shows as
        // "-" plus Utils.getMoney of txnAmt; for any other value it shows as "+". For example,
        // "0310000903" with a formatted amount of "12.00" shows "-12.00".
        if (guest.origReqType.equals("0130000903")||guest.origReqType.equals("0310000903")) {
            viewHolder.mob.setText("-" + Utils.getMoney(guest.txnAmt));
        } else{
            viewHolder.mob.setText("+" + Utils.getMoney(guest.txnAmt));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record and its position at bind time to the listener as an
                // Action.View event.
                listener.onAction(OnActionListener.Action.View, guest, position);
            }
        });
        String tag;
        // The same two codes pick the title: "消费" for them and "退款" for anything else. Sign and
        // title therefore always agree for a row.
        if (guest.origReqType.equals("0130000903")||guest.origReqType.equals("0310000903")) {
            tag = "消费";
        }
        else {
            tag = "退款";
        }
        viewHolder.title.setText(tag);
        // The shared row layout's views are reused: merName goes into addressDesc and createDate
        // into tv_delete.
        viewHolder.addressDesc.setText(guest.merName);
        viewHolder.tv_delete.setText(guest.createDate);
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
     * Clears both lists before copying the new records in. An empty list leaves no rows and no
     * footer.
     */
    public void setData(List<PayDetail> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing records; nothing is removed or deduplicated.
     */
    public void addData(List<PayDetail> data) {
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
     * Only records the flag. The footer shows the change at its next bind, for example after
     * setData or addData triggers notifyDataSetChanged.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Load-more footer views. The spinner's animation is fetched once so bind can start and stop
     * it.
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
            // The spinner ImageView in view_normal_refresh_footer must hold an AnimationDrawable,
            // or this cast throws when the footer holder is built.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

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
