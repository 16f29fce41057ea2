/*
 * Shows push messages in a RecyclerView with a load-more footer and no header. setData replaces
 * the two parallel lists and addData appends to them. Rows are drawn from showData, while data
 * decides whether a footer exists at all. A row click is passed to the OnActionListener given at
 * construction, with the View action, the item and its position. The footer's look follows the
 * noMoreData flag, which is read only when the footer is next bound.
 */
package com.quanolix.ui.mes.adapter;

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
import com.quanolix.pojo.PushMes;
import com.squareup.picasso.Picasso;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class MesListAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Only setData and addData change this list and showData, and both change the two lists
     * together. So they hold the same items in the same order.
     */
    private final List<PushMes> data;
    private final List<PushMes> showData;
    /**
     * The default is false, which shows the load-more text with a running spinner. When true, the
     * footer shows empty text and no spinner.
     */
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;

    private final OnActionListener<PushMes> listener;
    ChannelJson channelJsonl;

    public MesListAdapter(Context mContext, OnActionListener<PushMes> actionListener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = actionListener;
        this.mContext = mContext;
        channelJsonl = new ChannelJson(mContext);
        channelJsonl.initGson();
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int headerPosition) {

    }

    @Override
    public boolean useFooter() {
        // There is no footer row while the list is empty, for example before the first setData or
        // addData. A list of 3 messages gives 3 rows plus 1 footer.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int footerPosition) {
        CashingBillFooterViewHolder hold = (CashingBillFooterViewHolder) holder;
        // With noMoreData true, the text is blanked and made unclickable, and the spinner is
        // stopped and hidden. A finished list therefore ends in a silent footer.
        if (this.noMoreData) {
            hold.mTvFootViewStatus.setText("");
            hold.mTvFootViewStatus.setClickable(false);
            hold.mImFootViewRefreshDrawable.stop();
            hold.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                hold.itemView.setVisibility(View.GONE);
            }
        } else {
            // Footer holders are reused, so visibility hidden in the branch above has to be
            // restored here.
            hold.itemView.setVisibility(View.VISIBLE);
            hold.mTvFootViewStatus.setText(R.string.load_more);
            hold.mImFootViewRefreshDrawable.start();
            hold.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // With no footer listener registered, the status text's clickable state and listener
            // stay as they were before.
            if (getOnFootClickListener() != null) {
                hold.mTvFootViewStatus.setClickable(true);
                hold.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_pushmes, parent, false));
    }

    @Override
    public void onBindBasicItemView(final RecyclerView.ViewHolder h, final int position) {
        final GuestViewHolder holder = (GuestViewHolder) h;
        // position counts basic items only and indexes showData directly. With 3 messages,
        // position 2 is the third message.
        final PushMes item = showData.get(position);
        holder.title.setText(item.title);
        // A new click listener is made on each bind, so it captures the item and position
        // currently shown rather than those of a row this holder showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(OnActionListener.Action.View, item, position);
            }
        });
        holder.tv_content.setText(item.content);
        holder.tv_time.setText(item.dateTime);
        // The avatar is treated as a path appended to a fixed base address. Both the placeholder
        // and the error image are ic_def.
        if (item.avatar!=null){
            Picasso.with(mContext).load("https://erp.example/"+item.avatar).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(holder.iv_pro);
        } else {
            // The holder may come from a row whose image request is still running. Cancelling that
            // request keeps a late image from replacing the default avatar set next.
            Picasso.with(mContext).cancelRequest(holder.iv_pro);
            holder.iv_pro.setImageResource(R.drawable.ic_def);
        }

    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row returns view type 0, so one holder type and one layout serve all message rows.
        return 0;
    }

    /**
     * An empty list clears the adapter and, through useFooter, removes the footer. A null list
     * makes addAll throw.
     */
    public void setData(List<PushMes> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. notifyDataSetChanged redraws every row and the footer.
     */
    public void addData(List<PushMes> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    int selectIndex = 0;

    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.iv_pro)
        ImageView iv_pro;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_time)
        TextView tv_time;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        /**
         * This is taken once from the image's drawable when the holder is built. The cast requires
         * the footer image to hold an AnimationDrawable, otherwise construction throws
         * ClassCastException.
         */
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Only stores the flag. The footer shows the new state once it is bound again, for example
     * after a later setData, addData or scroll.
     */
    public void setNoMoreData(boolean loadAll) {
        noMoreData = loadAll;
    }

}
