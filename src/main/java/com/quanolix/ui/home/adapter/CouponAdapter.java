/*
 * Turns a list of goods entries into coupon rows for a RecyclerView, with no header and a
 * load-more footer. Callers replace the list with setData or extend it with addData, and each adds
 * the same entries to data and showData and then redraws. Rows are bound from showData, while the
 * footer exists whenever data is non-empty. The footer's appearance depends on the noMoreData flag
 * and an optional click listener. Row taps go to the constructor's listener with an action that
 * tells a row tap from a tap on the shopping icon.
 */
package com.quanolix.ui.home.adapter;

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
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.HeavenListBean;
import com.quanolix.utils.BaoyImageLoader;

import common.util.StringUtil;
import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是我的优惠券的适配器
 */

public class CouponAdapter extends HeaderRecyclerViewAdapter {
        private final LayoutInflater mLayoutInflater;
        /**
         * data and showData always receive the same entries in the same calls. showData drives the
         * row count and binding, and data only decides whether the footer exists.
         */
        private final List<HeavenListBean.ListBean> data;
        private final OnActionShoppingListener<HeavenListBean.ListBean> listener;
        private final List<HeavenListBean.ListBean> showData;
        /**
         * Read only when the footer binds.
         */
        private boolean noMoreData;
        private View.OnClickListener onFootClickListener;
        private Context mContext;

        public CouponAdapter(Context context,OnActionShoppingListener<HeavenListBean.ListBean> listener) {
                mLayoutInflater = LayoutInflater.from(context);
                data = new ArrayList<>();
                showData = new ArrayList<>();
                this.listener = listener;
                this.mContext = context;
        }

        @Override
        public boolean useHeader() {
                // With this false, the null holder and the empty bind method below are never used.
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
                // The footer appears only after at least one entry has been loaded. The null test
                // never fails, because data is final and assigned in the constructor.
                return data != null && data.size() > 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
                return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
                CashingBillFooterViewHolder footerViewHolder = (CashingBillFooterViewHolder) holder;
                // With no more data, the text is emptied and the spinner is stopped and hidden.
                // The whole footer is hidden only when there are no rows to show.
                if (noMoreData) {
                        footerViewHolder.mTvFootViewStatus.setText("");
                        footerViewHolder.mTvFootViewStatus.setClickable(false);
                        footerViewHolder.mImFootViewRefreshDrawable.stop();
                        footerViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
                        if (showData.isEmpty()) {
                                footerViewHolder.itemView.setVisibility(View.GONE);
                        }
                } else {
                        // Making the footer visible again undoes a hide from an earlier bind of
                        // the same holder, and the spinner animation restarts.
                        footerViewHolder.itemView.setVisibility(View.VISIBLE);
                        footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
                        footerViewHolder.mImFootViewRefreshDrawable.start();
                        footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
                        // Without a footer click listener, the status text keeps whatever
                        // clickability and listener it already had.
                        if (getOnFootClickListener() != null) {
                                footerViewHolder.mTvFootViewStatus.setClickable(true);
                                footerViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
                        }
                }
        }

        public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.tv_normal_refresh_footer_status)
                TextView mTvFootViewStatus;
                @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
                ImageView mImFootViewRefresh;
                /**
                 * Taken from the footer image in the constructor, so that image must hold an
                 * AnimationDrawable or the cast throws.
                 */
                private final AnimationDrawable mImFootViewRefreshDrawable;

                public CashingBillFooterViewHolder(View view) {
                        super(view);
                        // Binding must come first, because the next line reads mImFootViewRefresh.
                        ButterKnife.bind(this, view);
                        mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
                }
        }


        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
                return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_coupon, parent, false));
        }

        /**
         * Trims trailing zeros from a decimal string, then any point left at the end. For example,
         * "12.500" becomes "12.5", and "12.000" becomes "12." and then "12". A string with no
         * point, or with the point first, such as "100" or ".50", is returned unchanged, so zeros
         * in whole numbers are kept. A null argument throws.
         */
        public static String subZeroAndDot(String s) {
                if (s.indexOf(".") > 0) {
                        s = s.replaceAll("0+?$", "");//去掉多余的0
                        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
                }
                return s;
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
                final GuestViewHolder viewHolder = (GuestViewHolder) holder;
                // position indexes showData directly.
                final HeavenListBean.ListBean item = showData.get(position);
                if (!StringUtil.isEmpty(item.getThumImageUrl())){
                        //加载自己项目的的基本URL
                        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://shop-images.example/"+item.getThumImageUrl(), viewHolder.iv_avatar, 0);
                } else {
                        // Clearing the image stops a recycled holder from keeping the previous
                        // row's picture.
                        viewHolder.iv_avatar.setImageDrawable(null);
                }
                viewHolder.desc.setText(item.getGoodDescribe());
                viewHolder.title.setText(item.getGoodTitle());
                // Only the first SKU's price and stock are shown. A row with an empty SKU list
                // shows no price and no sold-out label.
                if (item.getShopGoodsSkuList().size() != 0) {
                        viewHolder.shopping.setText("￥" + Utils.getMoney(item.getShopGoodsSkuList().get(0).getTerminalPrice()));
                } else {
                        viewHolder.shopping.setText("");
                }
                viewHolder.price.setText(item.getStartTime() + "-" + item.getEndTime());
                // Listeners are replaced on each bind and capture the item and position of this
                // bind. Both actions also pass the avatar view.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                listener.onAction(OnActionShoppingListener.Action.View, item, position, viewHolder.iv_avatar);
                        }
                });
                viewHolder.ivShopping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                listener.onAction(OnActionShoppingListener.Action.Shopping, item, position, viewHolder.iv_avatar);
                        }
                });
                // The sold-out label appears only when the first SKU's stock is zero or below.
                // INVISIBLE, unlike GONE, keeps the label's space in the row.
                if (item.getShopGoodsSkuList().size() != 0) {
                        if (item.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                                viewHolder.inventory.setVisibility(View.INVISIBLE);
                        } else {
                                viewHolder.inventory.setVisibility(View.VISIBLE);
                                viewHolder.inventory.setText("已售完");
                        }
                } else {
                        viewHolder.inventory.setVisibility(View.INVISIBLE);
                }
            // An empty or null remark collapses its row with GONE.
            if (!TextUtils.isEmpty(item.getRemark())) {
              viewHolder.tv_Remark.setVisibility(View.VISIBLE);
              viewHolder.tv_Remark.setText(item.getRemark());
            } else {
              viewHolder.tv_Remark.setVisibility(View.GONE);
            }
        }

        @Override
        public int getBasicItemCount() {
                return showData.size();
        }

        @Override
        public int getBasicItemType(int position) {
                // There is a single row type, so onCreateBasicItemViewHolder ignores viewType.
                return 0;
        }

    int selectIndex = 0;

    /**
     * Replaces both lists and redraws everything. A null list throws after the old entries have
     * already been cleared.
     */
    public void setData(List<HeavenListBean.ListBean> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for entries already present, so a page loaded twice shows its rows
     * twice.
     */
    public void addData(List<HeavenListBean.ListBean> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Does not redraw, so a visible footer changes only on its next bind. A caller has to follow
     * this with setData, addData or another notify call for the change to show.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }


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
        @BindView(R.id.iv_shopping)
        ImageView ivShopping;


        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
