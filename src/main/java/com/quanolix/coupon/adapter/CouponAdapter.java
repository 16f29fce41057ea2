/*
 * Adapter that shows coupon cards plus a load-more footer and no header. setData replaces the
 * coupons and addData appends them, and both redraw the whole list. Each card binds from showData
 * and reports taps to the listener with the coupon and its position. The footer shows either a
 * running spinner with a load-more label or a no-more-data label, depending on the noMoreData
 * flag. One card can be highlighted through setNotifyDataSetChanged.
 */
package com.quanolix.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.pojo.Coupon;

import common.util.TimeUtil;
import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends HeaderRecyclerViewAdapter {
    /**
     * Position of the highlighted card; -1 matches no position, so nothing is highlighted until
     * setNotifyDataSetChanged is called.
     */
    int index = -1;
    private final LayoutInflater mLayoutInflater;
    private final List<Coupon> data;
    /**
     * Kept in step with data, because setData and addData give both lists the same coupons; only
     * showData drives binding and the item count.
     */
    private final List<Coupon> showData;
    private final OnActionListener<Coupon> listener;
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    private Context mContext;

    public CouponAdapter(Context context, OnActionListener<Coupon> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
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
        // The footer is requested only once at least one coupon is held, so an empty list shows
        // neither the spinner nor the no-more-data label.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder tempHolder = (CashingBillFooterViewHolder) holder;
        // noMoreData is read only here, and setNoMoreData does not trigger a refresh, so a new
        // label appears on the next bind, such as after setData or addData.
        if (noMoreData) {
            tempHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            tempHolder.mTvFootViewStatus.setClickable(false);
            tempHolder.mImFootViewRefreshDrawable.stop();
            tempHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // Hides the whole footer row when the flag is set and no coupons are shown; the other
            // branch makes the row visible again, because holders are reused.
            if (showData.isEmpty())
                tempHolder.itemView.setVisibility(View.GONE);
        } else {
            tempHolder.itemView.setVisibility(View.VISIBLE);
            tempHolder.mTvFootViewStatus.setText(R.string.load_more);
            tempHolder.mImFootViewRefreshDrawable.start();
            tempHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The footer listener is attached only when one has been set; otherwise the clickable
            // state left by an earlier bind stays as it was.
            if (getOnFootClickListener() != null) {
                tempHolder.mTvFootViewStatus.setClickable(true);
                tempHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.coupon_item_card, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        final GuestViewHolder tempHolder = (GuestViewHolder) holder;
        final Coupon item = showData.get(position);
        tempHolder.title.setText(item.coupon_title);
        // Builds the threshold label from use_condition, so a value of 50 gives "满50元可用" on the
        // card.
        tempHolder.titleDesc.setText("满" + item.use_condition + "元可用");
        tempHolder.price.setText(item.coupon_range);
        tempHolder.Coupon_desc.setText(item.coupon_describe);
        tempHolder.titleDate.setText("有效期:" + TimeUtil.stampToDate(item.start_date) + " - " + TimeUtil.stampToDate(item.end_date));
        tempHolder.titleStore.setText(item.company_name);

        // Both branches set a colour, which resets a recycled view that was highlighted at another
        // position.
        if (position == index) {
            tempHolder.itemView.setBackgroundColor(Color.parseColor("#119a26"));
        } else {
            tempHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        tempHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and is the coupon's index in showData;
                // every bind replaces the previous click listener.
                listener.onAction(OnActionListener.Action.View, item, position);
            }
        });
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces rather than appends, so afterwards both lists hold exactly the given coupons; a
     * null list throws from addAll after both lists have already been cleared.
     */
    public void setData(List<Coupon> coupons) {

        data.clear();
        showData.clear();
        data.addAll(coupons);
        showData.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * Appends with no duplicate check, so passing the same coupons twice shows them twice.
     */
    public void addData(List<Coupon> coupons) {
        data.addAll(coupons);
        showData.addAll(coupons);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public void setNotifyDataSetChanged(int pos) {
        index = pos;
        notifyDataSetChanged();
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean b) {
        this.noMoreData = b;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, which fills mImFootViewRefresh; the cast throws
            // unless that image's drawable is an AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.price)
        TextView price;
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
        @BindView(R.id.Coupon_desc)
        TextView Coupon_desc;
        @BindView(R.id.isSelect)
        ImageView isSelect;

        public GuestViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }
}
