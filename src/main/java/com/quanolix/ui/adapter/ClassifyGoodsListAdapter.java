/*
 * Shows a category's goods in a RecyclerView through HeaderRecyclerViewAdapter hooks: basic rows
 * come from goodsList, no header is used, and a footer row appears once the list has data. Callers
 * set or replace the list with setGoodsList or refreshGoodsList. They may prepend older items with
 * addDataToHeadList, which requires a list to be set first. Each bind wires the row and the cart
 * button to the listener with the bound item and position.
 */
package com.quanolix.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.RoundImageView;
import com.quanolix.pojo.Products2;
import com.quanolix.utils.BaoyImageLoader;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.List;

/**
 * Goods of a category, one row each, with a footer row after them. A row tap reports View, the
 * cart button Shopping with the row's image view.
 */
public class ClassifyGoodsListAdapter extends HeaderRecyclerViewAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final OnActionShoppingListener<Products2.DataBean> listener;
    /**
     * The adapter keeps the caller's reference, so addDataToHeadList changes the caller's list
     * too.
     */
    private List<Products2.DataBean> goodsList;

    public ClassifyGoodsListAdapter(Context context, OnActionShoppingListener<Products2.DataBean> listener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /** Shows this list (kept, not copied). */
    public void setGoodsList(List<Products2.DataBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void refreshGoodsList(List<Products2.DataBean> goodsList) {
        setGoodsList(goodsList);
    }

    /**
     * Puts an earlier page in front of the rows.
     *
     * @return the position of the last row put in front
     */
    public int addDataToHeadList(List<Products2.DataBean> list) {
        // Throws NullPointerException if no list was set yet, and the list must be modifiable.
        // Example: rows A,B plus new X,Y,Z gives X,Y,Z,A,B and returns 2, the last new row's
        // index.
        goodsList.addAll(0, list);
        notifyDataSetChanged();
        return list.size() - 1;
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
        // A null or empty list gives no footer, so an empty screen shows no refresh footer row.
        return goodsList != null && goodsList.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false)) {
        };
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_product_list_two, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        final Products2.DataBean item = goodsList.get(position);
        viewHolder.iv_avatar.setRectAdius(20);
        BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://erp.shop.example/" + item.getThumImageUrl(), viewHolder.iv_avatar, 0);
        viewHolder.title.setText(item.getGoodTitle());
        // Only the first SKU drives the stock label and price; an item with none hides the label
        // and clears the price.
        if (item.getShopGoodsSkuList() != null && item.getShopGoodsSkuList().size() > 0) {
            Products2.DataBean.ShopGoodsSkuListBean sku = item.getShopGoodsSkuList().get(0);
            // INVISIBLE keeps the label's space in the layout. With stock 3 the label is hidden;
            // with stock 0 it shows.
            viewHolder.inventory.setVisibility(sku.getOnLineStock() > 0 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.inventory.setText("已售完");
            // The price text is an HTML fragment: a colored ￥ amount from Utils.getMoney on the
            // int price, then a slash and the item's spec.
            viewHolder.price.setText(Html.fromHtml("<font color='#e96650'>￥" + Utils.getMoney(sku.getTerminalPrice()) + "</font>" + "/" + item.getSpec()));
        } else {
            // Needed because a recycled holder would otherwise keep the previous row's label and
            // price.
            viewHolder.inventory.setVisibility(View.INVISIBLE);
            viewHolder.price.setText("");
        }
        // Listeners are set again on each bind, so they capture this bind's item and position.
        // After notifyDataSetChanged the visible rows are rebound, which keeps them current.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.View, item, position, viewHolder.iv_avatar);
            }
        });
        viewHolder.shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.Shopping, item, position, viewHolder.iv_avatar);
            }
        });
    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as zero rows, so nothing is shown before setGoodsList.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // All goods rows share one type because they all use the same layout.
        return 0;
    }

    /**
     * Looks up the five child views once per holder, so binding does no view searches.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView inventory;
        TextView price;
        RoundImageView iv_avatar;
        ImageView shopping;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            inventory = itemView.findViewById(R.id.inventory);
            price = itemView.findViewById(R.id.price);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            shopping = itemView.findViewById(R.id.shopping);
        }
    }
}
