/*
 * Adapts a list of PayDetail records for a RecyclerView through the HeaderRecyclerViewAdapter
 * hooks. No header is ever used, a loading footer appears once any data has been loaded, and every
 * row uses one layout showing the amount, a title from the operation and channel descriptions, the
 * balance snapshot and the creation date. Callers replace the contents with setData, append pages
 * with addData, and steer the footer with setNoMoreData and setOnFooterClickListener. Row taps go
 * to the OnActionListener with the item and its position.
 */
package com.quanolix.paydetail.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
     * Rows are counted and bound from showData. data receives the same items and is used only in
     * useFooter, to decide whether the footer exists.
     */
    private final List<PayDetail> showData;
    private final List<PayDetail> data;
    private View.OnClickListener onFootClickListener;
    private final LayoutInflater mLayoutInflater;
    private final OnActionListener<PayDetail> listener;
    /**
     * Read only when the footer is bound. setNoMoreData does not notify the adapter, so the change
     * appears at the next rebind, such as the one that setData or addData triggers.
     */
    private boolean noMoreData;
    int selectIndex = 0;
    private Context mContext;
    ChannelJson channelJsonl;
    private String isSelect;
    private String type;

    public PayDetailListAdapter(String isSelect, String type, Context context, OnActionListener<PayDetail> listener) {
        this.type = type;
        this.isSelect = isSelect;
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
        channelJsonl = new ChannelJson(context);
        channelJsonl.initGson();
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    /**
     * True once data holds an item, so an empty first load shows no footer. Only setData can empty
     * data again, so empty pages from addData leave the footer in place.
     */
    @Override
    public boolean useFooter() {
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footerViewHolder = (CashingBillFooterViewHolder) holder;
        // With no more pages, the status text is cleared and made unclickable and the animation is
        // stopped. The footer itself is hidden only while no rows are shown.
        if (noMoreData) {
            footerViewHolder.mTvFootViewStatus.setText("");
            footerViewHolder.mTvFootViewStatus.setClickable(false);
            footerViewHolder.mImFootViewRefreshDrawable.stop();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is restored explicitly because a recycled footer holder may have been
            // hidden by the branch above.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
            footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerViewHolder.mImFootViewRefreshDrawable.start();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            if (getOnFootClickListener() != null) {
                footerViewHolder.mTvFootViewStatus.setClickable(true);
                footerViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_pay_detail, parent, false));
    }

    /**
     * The click callback captures this item and pos. They stay tied to this binding until the next
     * notifyDataSetChanged rebinds the row with fresh values.
     */
    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int pos) {
        GuestViewHolder holder1 = (GuestViewHolder) holder;
        PayDetail item = showData.get(pos);


        holder1.mob.setText(Utils.getMoney(item.amount));
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.View, item, pos);
            }
        });
        // The channel part is added only when channelDesc is non-empty. With operationTypeDesc A
        // and channelDesc B the title is A-B; with channelDesc empty or null it is just A.
        holder1.title.setText(item.operationTypeDesc + ""
                + (TextUtils.isEmpty(item.channelDesc) ? "" : "-" + item.channelDesc));
        holder1.addressDesc.setText("余额:" + Utils.getMoney(item.balanceSnapshot));
        holder1.tv_delete.setText(item.createDate);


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
     * Replaces both lists and rebinds everything. An empty list leaves no rows and, through
     * useFooter, no footer.
     */
    public void setData(List<PayDetail> datas) {
        data.clear();
        showData.clear();
        data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<PayDetail> datas) {
        data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;

        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFooterClickListener) {
        this.onFootClickListener = onFooterClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mob)
        TextView mob;
        @BindView(R.id.addressDesc)
        TextView addressDesc;
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public GuestViewHolder(View itemView1) {
            super(itemView1);
            ButterKnife.bind(this, itemView1);
        }
    }

    /**
     * The constructor casts the refresh ImageView's drawable, so the footer layout must give it an
     * AnimationDrawable or holder creation fails.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {

        private final AnimationDrawable mImFootViewRefreshDrawable;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }


}
