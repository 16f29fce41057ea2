/*
 * Shows a product list in a RecyclerView through HeaderRecyclerViewAdapter, with no header row and
 * a load-more footer row. setData replaces the list and addData appends to it, and both refresh
 * the whole view. Each row is filled from showData by position, and taps on the row or its cart
 * icon are passed to the listener with Action.View or Action.Shopping, together with the item, its
 * position and the avatar view. The footer shows a spinning loading image until
 * setNoMoreData(true). That flag does not refresh the list, so the footer changes only on its next
 * bind.
 */
package com.quanolix.common.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.RoundImageView;
import com.quanolix.pojo.Products;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.squareup.picasso.Picasso;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends HeaderRecyclerViewAdapter {
    /**
     * data and showData are filled by the same calls, so they hold the same items. data decides
     * whether a footer exists, and showData supplies row count, row content and footer hiding.
     */
    private final List<Products.ListBean> data;
    private final List<Products.ListBean> showData;
    private final LayoutInflater mLayoutInflater;

    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;
    private final OnActionShoppingListener<Products.ListBean> listener;
    private Context mContext;
    int selectIndex = 0;

    public ProductListAdapter(Context context,OnActionShoppingListener<Products.ListBean> listener) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        mContext = context;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parentView, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder headerHolder, int position) {

    }

    @Override
    public boolean useFooter() {
        // The footer row appears only after at least one item is loaded, so an empty list has no
        // footer at all.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parentView, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parentView, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footerHolder = (CashingBillFooterViewHolder) holder;
        // With no more data, the text is cleared and made unclickable and the animation is
        // stopped. The whole footer is hidden only when showData is empty.
        if (noMoreData) {
            footerHolder.mTvFootViewStatus.setText("");
            footerHolder.mTvFootViewStatus.setClickable(false);
            footerHolder.mImFootViewRefreshDrawable.stop();
            footerHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset here because a recycled footer holder may still be hidden from
            // an earlier bind.
            footerHolder.itemView.setVisibility(View.VISIBLE);
            footerHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerHolder.mImFootViewRefreshDrawable.start();
            footerHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The footer click listener is attached only when one is set. Once noMoreData is set,
            // only clickability is turned off and the listener object stays attached.
            if (getOnFootClickListener() != null) {
                footerHolder.mTvFootViewStatus.setClickable(true);
                footerHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parentView, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_product_list_two, parentView, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        final GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // The position indexes showData directly, so it must be below getBasicItemCount.
        final Products.ListBean item = showData.get(position);

        // The thumbnail path is appended to the fixed image host. A null path clears the avatar.
        if (item.getThumImageUrl() != null) {
            viewHolder.iv_avatar.setRectAdius(20);
            BaoyImageLoader.getInstance().displayCircleImage(mContext,"https://erp.shop.example/" + item.getThumImageUrl(), viewHolder.iv_avatar, 0);
        } else {
            viewHolder.iv_avatar.setImageDrawable(null);
        }

        viewHolder.title.setText(item.getGoodTitle());



        // Listeners are recreated on every bind so they capture this row's current item and
        // position; a row that moves without being rebound reports its old position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.View, item, position,viewHolder.iv_avatar);
            }
        });

        viewHolder.shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.Shopping, item, position,viewHolder.iv_avatar);
            }
        });

        // Only the first SKU sets stock and price. With an empty SKU list the inventory label is
        // hidden and the price is cleared.
        int onlineStock = 0;
        if (item.getShopGoodsSkuList().size() != 0) {
            onlineStock = item.getShopGoodsSkuList().get(0).getOnLineStock();
            // INVISIBLE keeps the label's space in the row, and a stock of 0 or less shows the
            // sold-out text.
            if (onlineStock > 0) {
                viewHolder.inventory.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.inventory.setVisibility(View.VISIBLE);
                viewHolder.inventory.setText("已售完");
            }

            // The price is the first SKU's terminal price formatted by getMoney, and only that
            // part is coloured. The shown text is "￥" plus that value, then "/", the spec unit and
            // the spec.
            String sTerminalPrice = Utils.getMoney(item.getShopGoodsSkuList().get(0).getTerminalPrice()+"");
            viewHolder.price.setText(Html.fromHtml("<font color='#e96650'>￥" + sTerminalPrice + "</font>" + "/" + item.getSpecUnit() + item.getSpec()));

        } else {
            viewHolder.inventory.setVisibility(View.INVISIBLE);
            viewHolder.price.setText("");
        }

        String tv_remark = item.getRemark();
        // The remark is set first, so the label handling below can override its text and
        // visibility.
        if (!TextUtils.isEmpty(tv_remark)) {
            viewHolder.tv_Remark.setVisibility(View.VISIBLE);
            viewHolder.tv_Remark.setText(tv_remark);
        } else {
            viewHolder.tv_Remark.setVisibility(View.GONE);
        }

        //标签：img-显示图片标签；text-显示文字标签
        String img = item.getLabelFlag();
        // "img" shows the label image and "text" reuses tv_Remark for the label text. Any other
        // value leaves ivRemark hidden.
        viewHolder.ivRemark.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(img)){
            // An image label is loaded from the image host with ic_def as both placeholder and
            // error drawable.
            if(img.equals("img")){
                String image = item.getLabelImg();
                if(!TextUtils.isEmpty(image)){
                    viewHolder.ivRemark.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load("https://erp.shop.example/" + image).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(viewHolder.ivRemark);
                }else{
                    viewHolder.ivRemark.setVisibility(View.GONE);
                }
            }else if(img.equals("text")){
                String text = item.getLabelText();
                if(!TextUtils.isEmpty(text)){
                    viewHolder.tv_Remark.setVisibility(View.VISIBLE);
                    viewHolder.tv_Remark.setText(text);
                }else{
                    viewHolder.tv_Remark.setVisibility(View.GONE);
                }
            }
        }
        String lableStartTime = item.getLableStartTime();
        String lableEndTime = item.getLableEndTime();
        // When both bounds are set, labels and the remark are hidden outside the window and the
        // endpoints count as inside. For example, with an end of 12:00 and a current time of
        // 12:01, time > endTime and both views are hidden. A stored CURRENT_TIME_STAMP of -1
        // selects the device clock.
        if(!TextUtils.isEmpty(lableStartTime) && !TextUtils.isEmpty(lableEndTime)) {
            long startTime = DateUtils.time2Stamp(lableStartTime);
            long time = Config.CURRENT_TIME_STAMP == -1 ? DateUtils.getNowStamp() : Config.CURRENT_TIME_STAMP;
            long endTime = DateUtils.time2Stamp(lableEndTime);
            if (time > endTime) {
                viewHolder.ivRemark.setVisibility(View.GONE);
                viewHolder.tv_Remark.setVisibility(View.GONE);
            } else if (time < startTime) {
                viewHolder.ivRemark.setVisibility(View.GONE);
                viewHolder.tv_Remark.setVisibility(View.GONE);
            }
        }

        // An empty description clears the text.
        String goodDesc = item.getGoodDescribe();
        if(!TextUtils.isEmpty(goodDesc)){
            viewHolder.goodDesc.setText(goodDesc);
        } else {
            viewHolder.goodDesc.setText("");
        }
    }

    @Override
    public int getBasicItemCount() {
        // The row count excludes the footer row, which the base class adds through useFooter.
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every product row uses the same single view type.
        return 0;
    }

    /**
     * Both lists are cleared before copying, so the new list fully replaces the old items and the
     * footer state is re-evaluated on refresh.
     */
    public void setData(List<Products.ListBean> list) {

        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends a further page to both lists and refreshes every row, not just the inserted range.
     */
    public void addData(List<Products.ListBean> list) {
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
     * This only sets the flag. The caller must trigger a refresh, for example through setData or
     * addData, before the footer shows the change.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        /**
         * This is read once per holder. The footer image must hold an AnimationDrawable, or the
         * cast in the constructor throws ClassCastException.
         */
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills these fields through the generated binding class, which assigns
            // them directly, so they cannot be private.
            ButterKnife.bind(this, itemView);
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.inventory)
        TextView inventory;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.iv_avatar)
        RoundImageView iv_avatar;
        @BindView(R.id.shopping)
        ImageView shopping;
        @BindView(R.id.tv_Remark)
        TextView tv_Remark;
        @BindView(R.id.iv_remark)
        ImageView ivRemark;
        @BindView(R.id.item_product_list_two_desc)
        TextView goodDesc;

        public GuestViewHolder(View itemView) {
            super(itemView);
            // The bind must finish before onBindBasicItemView reads any of this holder's fields.
            ButterKnife.bind(this, itemView);
        }

    }
}
