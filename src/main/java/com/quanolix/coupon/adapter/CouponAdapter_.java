/*
 * Feeds a RecyclerView of coupon cards from showData, with no header and a load-more footer shown
 * once any coupons are loaded. Callers replace the list with setData or append pages with addData;
 * each keeps data and showData in step and refreshes the whole list. setNoMoreData decides whether
 * the footer offers to load more or says there is no more data. Card taps go to the
 * OnActionListener as a Select action carrying the coupon and its index.
 */
package com.quanolix.coupon.adapter;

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

import com.quanolix.R;
import com.quanolix.pojo.Coupon;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter_ extends HeaderRecyclerViewAdapter {
    /**
     * data decides whether the footer is used, while showData is what the cards are bound from.
     * setData and addData give both lists the same coupons.
     */
    private final List<Coupon> data;
    private final List<Coupon> showData;
    private final OnActionListener<Coupon> listener;
    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public CouponAdapter_(Context mContext, OnActionListener<Coupon> listener) {
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext=mContext;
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

    /**
     * Read only in onBindFooterView, so a change shows on the footer's next bind, such as after
     * notifyDataSetChanged.
     */
    private boolean noMoreData;

    @Override
    public boolean useFooter() {
        // No footer while the list is empty, so an empty first page shows neither cards nor a
        // load-more row.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(
                mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footerViewHolder = (CashingBillFooterViewHolder) holder;
        // With no more data, the footer shows fixed text, stops and hides the spinner, and tapping
        // the text does nothing.
        if (noMoreData) {
            footerViewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerViewHolder.mTvFootViewStatus.setClickable(false);
            footerViewHolder.mImFootViewRefreshDrawable.stop();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // With no cards to show, the whole footer row is hidden as well.
            if (showData.isEmpty()) {
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is set back explicitly because a recycled footer may have been hidden in
            // the branch above.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
            footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerViewHolder.mImFootViewRefreshDrawable.start();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The status text becomes clickable only when a footer listener is set, which lets a
            // tap request the next page.
            if (getOnFootClickListener() != null) {
                footerViewHolder.mTvFootViewStatus.setClickable(true);
                footerViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.coupon_item_card_, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        GuestViewHolder guestViewHolder = (GuestViewHolder) holder;
        // position is used directly as an index into showData.
        final Coupon item = this.showData.get(position);

        guestViewHolder.title.setText(item.commodity_name);
        guestViewHolder.title_desc.setText(item.commodity_describe);
        guestViewHolder.titleStore.setText(item.company_name);
        guestViewHolder.commoDitycost.setText("￥"+item.commoDitycost);
        // carType "1" picks the alternate logo and card background; null or any other value gets
        // the default pair.
        if (item.carType!=null && item.carType.equals("1")){
            guestViewHolder.iv_logo.setImageResource(R.drawable.ic_coupon_bg_);
            guestViewHolder.itemView.setBackgroundResource(R.drawable.bg_coupon_focused_);
        }else {
            guestViewHolder.iv_logo.setImageResource(R.drawable.ic_coupon_bg);
            guestViewHolder.itemView.setBackgroundResource(R.drawable.bg_coupon_focused);
        }
        guestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so the adapter needs a non-null
                // listener from its constructor before any card is tapped.
                listener.onAction(OnActionListener.Action.Select, item, position);

            }
        });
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
     * Clears both lists before copying, so passing an empty list empties the adapter and also
     * drops the footer.
     */
    public void setData(List<Coupon> vos) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(vos);
        this.showData.addAll(vos);

        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists and redraws every row, not only the new ones.
     */
    public void addData(List<Coupon> vos) {
        this.data.addAll(vos);
        this.showData.addAll(vos);

        notifyDataSetChanged();

    }

    /**
     * Null until setOnFooterClickListener is called. onBindFooterView reads it through the getter
     * on each bind.
     */
    private View.OnClickListener onFootClickListener;

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return this.onFootClickListener;
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_desc)
        TextView title_desc;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.title_store)
        TextView titleStore;
        @BindView(R.id.commoDitycost)
        TextView commoDitycost;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The bound image's drawable must be an AnimationDrawable, or this cast throws. The
            // footer starts or stops it according to noMoreData.
            this.mImFootViewRefreshDrawable = (AnimationDrawable) this.mImFootViewRefresh.getDrawable();


        }
    }

    /**
     * Set this before notifying the adapter so the footer rebinds with the new state.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
