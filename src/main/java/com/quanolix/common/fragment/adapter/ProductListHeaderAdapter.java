/*
 * RecyclerView adapter built on HeaderRecyclerViewAdapter. It shows a product grid from its own
 * copy of the data, and, when headerUrl is non-empty, a full-width header image above the grid.
 * The footer is switched off. Each cell loads its thumbnail with Picasso and sends taps to one
 * OnActionShoppingListener, passing the product, its position and the thumbnail view.
 */
package com.quanolix.common.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.Products;
import com.squareup.picasso.Picasso;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Product grid; when a header image url is given, position 0 is that image across the full width.
 * A cell tap reports View, the cart button Shopping with the cell's image view.
 */
public class ProductListHeaderAdapter extends HeaderRecyclerViewAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final OnActionShoppingListener<Products> listener;
    /**
     * Fixed at construction. An empty or null value turns the header off for the adapter's whole
     * life.
     */
    private final String headerUrl;
    /**
     * The adapter's own list. setData replaces its contents, so later changes to the caller's list
     * do not show until setData is called again.
     */
    private final List<Products> showData = new ArrayList<>();

    public ProductListHeaderAdapter(Context context, OnActionShoppingListener<Products> listener, String headerUrl) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.headerUrl = headerUrl;
    }

    /**
     * The list must not be null, because addAll throws on null. The whole grid is redrawn after
     * every call, with no item-level animation.
     */
    public void setData(List<Products> list) {
        showData.clear();
        showData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is set only when a GridLayoutManager is already attached at this point;
        // any other layout manager keeps its own sizing. Example: with 2 spans and a header,
        // position 0 takes both columns and each product takes one, so products sit two per row
        // under the image.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return useHeader() && position == 0 ? ((GridLayoutManager) manager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean useHeader() {
        return !TextUtils.isEmpty(headerUrl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header is a plain ImageView built in code, full width and wrap content. With
        // adjustViewBounds, its height follows the loaded image's aspect ratio.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
        // ic_def shows while the image loads and stays if loading fails.
        Picasso.with(mContext).load(headerUrl).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into((ImageView) holder.itemView);
    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mLayoutInflater.inflate(R.layout.item_home_gr_nav_pro, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        final GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        // The position given by the base class is used directly as the index into showData.
        final Products pro = showData.get(position);
        // The product's relative image path is added to a fixed host address.
        Picasso.with(mContext).load("https://erp.shop.example/" + pro.thum_bnail_image_url).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(viewHolder.iv_avatar);
        viewHolder.tv_Title.setText(pro.commodity_name);
        viewHolder.tv_price.setText("¥" + pro.terminalPrice);
        // unit and spec are joined directly after a slash, for example "/" plus "box" plus "12"
        // gives "/box12".
        viewHolder.tv_spec.setText("/" + pro.unit + pro.spec);
        // Both branches set the visibility, because recycled holders would otherwise keep the
        // remark state of the product they showed before.
        if (!TextUtils.isEmpty(pro.commoDityShowRemark)) {
            viewHolder.tv_Remark.setVisibility(View.VISIBLE);
            viewHolder.tv_Remark.setText(pro.commoDityShowRemark);
        } else {
            viewHolder.tv_Remark.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind, so they capture this bind's product and position
        // and not a recycled holder's old ones.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.View, pro, position, viewHolder.iv_avatar);
            }
        });
        viewHolder.shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionShoppingListener.Action.Shopping, pro, position, viewHolder.iv_avatar);
            }
        });
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // A single basic view type, so every product cell uses the same layout.
        return 0;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_Title;
        TextView tv_price;
        TextView tv_spec;
        TextView tv_Remark;
        ImageView shopping;

        GoodsViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_Title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            tv_Remark = itemView.findViewById(R.id.tv_Remark);
            shopping = itemView.findViewById(R.id.cart);
        }
    }
}
