/*
 * Feeds a header/footer RecyclerView adapter with product rows plus a load-more footer. setData
 * replaces the same products in both data and showData, and addData appends to both. showData sets
 * the row count, while data decides whether a footer exists at all. The footer's look depends on
 * the noMoreData flag and the footer click listener, both set from outside. Neither setter
 * notifies the adapter, so the footer changes only when it is next bound.
 */
package com.quanolix.ui.community.adapter;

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
import com.quanolix.pojo.Products;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends HeaderRecyclerViewAdapter {

    int selectIndex = 0;
    private final LayoutInflater mLayoutInflater;
    /**
     * Full product list; only its size is read, and it decides whether the footer is shown.
     */
    private final List<Products> data;
    /**
     * Products bound to rows; filled together with data by setData and addData.
     */
    private final List<Products> showData;
    private final OnActionShoppingListener<Products> listener;
    private Context mContext;

    public CommunityAdapter(Context context, OnActionShoppingListener<Products> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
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
        // With no products there is no footer, so an empty list shows neither rows nor a load-more
        // spinner.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CommunityAdapter.CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder viewHolder = (CashingBillFooterViewHolder) holder;
        // When no more pages remain, the text is cleared, the animation stopped and the spinner
        // hidden, leaving an inert footer; the whole footer is hidden only if there are no rows.
        if (noMoreData) {
            viewHolder.mTvFootViewStatus.setText("");
            viewHolder.mTvFootViewStatus.setClickable(false);
            viewHolder.mImFootViewRefreshDrawable.stop();
            viewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()){
                viewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is restored because a recycled footer may have been hidden by the branch
            // above.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.mTvFootViewStatus.setText(R.string.load_more);
            viewHolder.mImFootViewRefreshDrawable.start();
            viewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Clicks are turned on only when a listener was set; otherwise the text keeps whatever
            // clickable state it already had.
            if(getOnFootClickListener()!=null){
                viewHolder.mTvFootViewStatus.setClickable(true);
                viewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_community, parent, false));
    }

    /**
     * Strips trailing zeros and then a trailing dot from a decimal string: 12.500 becomes 12.5,
     * and 12.000 becomes 12 once the zeros and then the dot are gone. Strings with no dot, such as
     * 100, or starting with a dot are returned unchanged. A null argument throws.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // The lazy 0+? still removes the whole trailing run of zeros, because the match must
            // reach the end of the string.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder guestViewHolder = (GuestViewHolder) holder;
        Products product = showData.get(position);

    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    public void setData(List<Products> data) {
        // Both lists are cleared and refilled from the argument, so the caller's own list is not
        // held.
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addData(List<Products> data) {
        // Appends with no duplicate check, then rebinds every row.
        this.data.addAll(data);
        this.showData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Footer holder whose constructor caches the spinner's AnimationDrawable so that footer
     * binding can start and stop it.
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
            // The cast requires the footer image's drawable to be an AnimationDrawable; any other
            // drawable throws ClassCastException here.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read on each footer bind; true switches the footer to its finished, non-loading state.
     */
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    /**
     * 设置脚部点击事件
     *
     * @param onFootClickListener 脚部点击事件
     */
    public void setOnFooterClickListener(View.OnClickListener onFootClickListener){
        this.onFootClickListener=onFootClickListener;
    }

    /**
     * 获取脚部点击事件
     *
     * @return 脚部点击事件
     */
    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * 是否还有更过的数据
     * @param noMoreData 是否还有更过的数据
     */
    public void setNoMoreData(boolean noMoreData){
        this.noMoreData=noMoreData;
    }
}
