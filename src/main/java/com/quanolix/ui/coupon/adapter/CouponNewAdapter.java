/*
 * Adapts a list of coupons to a RecyclerView with no header, a footer row and one card type per
 * coupon, reading the coupon through its getters. setData and addData fill two parallel lists:
 * data decides whether the footer exists, and showData supplies the rows. setNoMoreData and
 * setNotifyDataSetChanged change the footer state and the highlighted card at their next bind.
 * Each card shows the condition and range values divided by 100, the start and end times, and the
 * use description. A tap reaches the OnActionListener as Action.View, with the coupon and its
 * position.
 */
package com.quanolix.ui.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.quanolix.R;
import com.quanolix.pojo.Coupon;
import com.quanolix.utils.DateUtils;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class CouponNewAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<Coupon> data;
    private final List<Coupon> showData;
    private final OnActionListener<Coupon> listener;
    private Context mContext;
    /**
     * Highlighted card position; the starting value of -1 matches no row.
     */
    int index = -1;

    public CouponNewAdapter(Context context, OnActionListener<Coupon> listener) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        mContext = context;
    }

    /**
     * 头部数据
     */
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
        // With no coupons there is no footer row at all, whatever noMoreData says.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CouponNewAdapter.CashingBillFooterViewHolder(mLayoutInflater.
                inflate(R.layout.view_normal_refresh_footer, parent, false));
    }


    /**
     * Changing it does not notify, so the footer shows the new state only after its next bind.
     */
    private boolean noMoreData;

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        final CouponNewAdapter.CashingBillFooterViewHolder holder1 = (CouponNewAdapter.CashingBillFooterViewHolder) holder;
        // Recycled footer holders keep old state, so each branch sets the text, clickability and
        // animation again.
        if (noMoreData) {
            holder1.mTvFootViewStatus.setText(R.string.no_more_data);
            holder1.mTvFootViewStatus.setClickable(false);
            holder1.mImFootViewRefreshDrawable.stop();
            holder1.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                // Hides the whole footer row when no cards are shown.
                holder1.itemView.setVisibility(View.GONE);
            }
        } else {
            // Undoes any earlier hiding of this recycled footer before it shows the load-more
            // state.
            holder1.itemView.setVisibility(View.VISIBLE);
            holder1.mTvFootViewStatus.setText(R.string.load_more);
            holder1.mImFootViewRefreshDrawable.start();
            holder1.mImFootViewRefresh.setVisibility(View.VISIBLE);
            if (getOnFootClickListener() != null) {
                holder1.mTvFootViewStatus.setClickable(true);
                holder1.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            //内部使用了 ButterKnife
            ButterKnife.bind(this, itemView);
            // Throws ClassCastException when the holder is built unless the footer image holds an
            // AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    //=================================================================================

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new CouponNewAdapter.GuestViewHolder(mLayoutInflater.inflate(R.layout.coupon_item_card, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        CouponNewAdapter.GuestViewHolder holder1 = (CouponNewAdapter.GuestViewHolder) holder;
        final Coupon coupon = showData.get(position);
        holder1.title.setText(coupon.getCouponTitle());
        // The condition value is divided by 100 and wrapped in the text "满…元可用", meaning usable
        // once spending reaches that amount.
        holder1.titleDesc.setText("满" + coupon.getUseCondition() / 100 + "元可用");
        // Appending "" passes text to setText, which would otherwise read a bare int as a resource
        // id.
        holder1.price.setText(coupon.getCouponRange() / 100 + "");
        holder1.Coupon_desc.setText(coupon.getCouponUseDescribe());
        holder1.titleDate.setText("有效期:" + DateUtils.converTime(coupon.getStartTime()) + "-" + DateUtils.converTime(coupon.getEndTime()));
        // Cleared on every bind so a recycled card does not keep store text from an earlier row.
        holder1.titleStore.setText("");
        String title_shopping = coupon.getCouponUseDescribe();
        // TextUtils.isEmpty covers both null and "", and the else branch clears text left on a
        // recycled card.
        if(!TextUtils.isEmpty(title_shopping)){
            holder1.titleShopping.setText(title_shopping);
        }else {
            holder1.titleShopping.setText("");
        }

        // Both branches set a colour so recycled cards lose an earlier green highlight; only the
        // card at index keeps it.
        if(position==index){
            holder1.itemView.setBackgroundColor(Color.parseColor("#119a26"));
        }else{
            holder1.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the card was bound, together with that card's
                // coupon.
                listener.onAction(OnActionListener.Action.View, coupon, position);
            }
        });
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.title_desc)
        TextView titleDesc;
        @BindView(R.id.title_store)
        TextView titleStore;
        @BindView(R.id.title_shopping)
        TextView titleShopping;
        @BindView(R.id.title_date)
        TextView titleDate;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.Coupon_desc)
        TextView Coupon_desc;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getBasicItemCount() {
        // The card count comes from showData, not from data.
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }


    /**
     * Replaces both lists with copies of the given list; a null argument throws
     * NullPointerException from addAll.
     */
    public void setData(List<Coupon> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so repeated coupons appear once per call.
     */
    public void addData(List<Coupon> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }


    private View.OnClickListener onFootClickListener;

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    /**
     * Rebinds every row after moving the highlight; -1 clears it.
     */
    public void setNotifyDataSetChanged(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
