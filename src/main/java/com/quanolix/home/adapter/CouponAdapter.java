/*
 * Shows product coupons in a RecyclerView with a load-more footer and no header, using
 * HeaderRecyclerViewAdapter's split into header, basic rows and footer. Callers fill it through
 * setData or addData, which copy the products into data and showData and then redraw; rows are
 * bound from showData, and row taps go to the OnActionShoppingListener. The footer exists only
 * while data is non-empty. Its look follows noMoreData, which setNoMoreData stores without
 * redrawing, so the flag shows up on the next rebind.
 */
package com.quanolix.home.adapter;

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

import com.quanolix.R;
import com.quanolix.pojo.Products;
import com.squareup.picasso.Picasso;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final OnActionShoppingListener<Products> listener;
    private final List<Products> data;
    /**
     * Rows are drawn from showData; data gets the same additions and here only decides whether the
     * footer exists.
     */
    private final List<Products> showData;
    int selectIndex=0;
    private Context mContext;
    private View.OnClickListener onFootClickListener;               //点击加载更多监听

    public CouponAdapter(Context mContext, OnActionShoppingListener<Products> listener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = mContext;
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

    /**
     * With an empty list no footer row is added at all, so an empty page shows nothing below the
     * rows.
     */
    @Override
    public boolean useFooter() {
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, final int footerPosition) {

        // The cast holds because onCreateFooterViewHolder only ever creates
        // CashingBillFooterViewHolder.
        final CashingBillFooterViewHolder mCashingBillFooterViewHolder = (CashingBillFooterViewHolder) holder;
        // No more data gives a blank, non-clickable status and a stopped, hidden spinner;
        // otherwise the load_more text shows and the spinner animates.
        if (noMoreData) {
            mCashingBillFooterViewHolder.mTvFootViewStatus.setText("");
            mCashingBillFooterViewHolder.mTvFootViewStatus.setClickable(false);

            mCashingBillFooterViewHolder.mImFootViewRefreshDrawable.stop();
            mCashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // The whole footer is hidden only when there are no rows; with rows it keeps the
            // visibility it already had.
            if (showData.isEmpty()) {
                mCashingBillFooterViewHolder.itemView.setVisibility(View.GONE);
            }

        } else {
            mCashingBillFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            mCashingBillFooterViewHolder.mTvFootViewStatus.setText(R.string.load_more);

            mCashingBillFooterViewHolder.mImFootViewRefreshDrawable.start();
            mCashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);

            // The click listener is attached only when one has been set; otherwise the status
            // view's clickable state is left as it was.
            if (getOnFootClickListener() != null) {
                mCashingBillFooterViewHolder.mTvFootViewStatus.setClickable(true);
                mCashingBillFooterViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int basicItemType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_coupon, parent, false));
    } /**
     * 使用该方法后商品的原价显示为 原价 格式，1.00 会转为 1
     */


    public static String subZeroAndDot(String s) {
        // Trimming runs only when a dot appears after the first character, so "100" keeps its
        // zeros and ".50" is returned unchanged; "1.00" becomes "1." and then "1", and "2.50"
        // becomes "2.5". s must not be null.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // Every basic row is a GuestViewHolder, since onCreateBasicItemViewHolder creates no other
        // type.
        final GuestViewHolder viewHolder = (GuestViewHolder) holder;
        final Products item = showData.get(position);
        if (item.thum_bnail_image_url != null) {
            // The image path is appended to a fixed base URL; ic_def shows both while loading and
            // on failure.
            Picasso.with(mContext).load("https://images.example:8443/"+item.thum_bnail_image_url).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(viewHolder.iv_avatar);
        } else {
            // Cancelling first stops an older load started for this recycled view from replacing
            // the default image.
            Picasso.with(mContext).cancelRequest(viewHolder.iv_avatar);
            viewHolder.iv_avatar.setImageResource(R.drawable.ic_def);
        }
        viewHolder.desc.setText(item.commodity_describe);
        viewHolder.title.setText(item.commodity_name);
        // The terminal price is trimmed by subZeroAndDot, so "12.00" is shown as ￥12.
        viewHolder.shopping.setText("￥"+subZeroAndDot(item.terminalPrice));
        viewHolder.price.setText(item.valid);
        // A tap sends Action.View with the product, the position it had when bound, and the image
        // view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.View, item, position, viewHolder.iv_avatar);
            }
        });
        // Stock above zero hides the sold-out label but keeps its space (INVISIBLE); zero or less
        // shows it.
        if (item.inventory>0) {
            viewHolder.inventory.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.inventory.setVisibility(View.VISIBLE);
            viewHolder.inventory.setText("卖完了");
        }
        // An empty or null remark uses GONE, so the row closes up the space the remark would take.
        if (!TextUtils.isEmpty(item.commoDityShowRemark)) {
            viewHolder.tv_Remark.setVisibility(View.VISIBLE);
            viewHolder.tv_Remark.setText(item.commoDityShowRemark);
        }else {
            viewHolder.tv_Remark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Empties both lists, fills them from the argument and redraws every row and the footer.
     */
    public void setData(List<Products> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists; notifyDataSetChanged rebinds every row and the footer, which
     * picks up the current noMoreData.
     */
    public void addData(List<Products> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the index and rebinds every row.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.inventory)
        TextView inventory;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.shopping)
        TextView shopping;
        @BindView(R.id.tv_Remark)
        TextView tv_Remark;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 加载更多
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The footer image's drawable must be an AnimationDrawable, or this cast throws;
            // onBindFooterView starts and stops it.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }
    /**
     * Selects the footer's look; it starts false, so the footer first shows as load-more.
     */
    private boolean noMoreData;


    /**
     * 设置加载更多按钮点击事件
     */
    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Only stores the flag; the footer changes the next time it is bound, for example after
     * setData, addData or setSelectIndex.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
