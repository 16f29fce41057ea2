/*
 * Shows CommoDitysBean products in a RecyclerView, one item_home_gr_nav_pro row each, with image,
 * name, price, unit and spec, and an optional remark. Rows are drawn from showData. setData
 * replaces and addData appends the same entries in both data and showData, and each then redraws
 * the whole list. A tap on a row, or on its cart icon, goes to the OnActionListener with
 * Action.View or Action.Shopping, the product and its position.
 */
package com.quanolix.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.ChannelJson;
import com.quanolix.R;
import com.quanolix.pojo.CommoDitysBean;
import com.squareup.picasso.Picasso;

import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final LayoutInflater mLayoutInflater;
    private final List<CommoDitysBean> data;
    /**
     * Read by getItemCount and onBindViewHolder; data receives the same entries alongside it.
     */
    private final List<CommoDitysBean> showData;
    private final OnActionListener<CommoDitysBean> listener;

    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    private Context mContext;
    ChannelJson channelJsonl;

    public ProductGroupAdapter(Context context, OnActionListener<CommoDitysBean> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
        channelJsonl = new ChannelJson(context);
        channelJsonl.initGson();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout and GuestViewHolder, which is what makes the cast in
        // onBindViewHolder hold.
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_home_gr_nav_pro, parent, false));
    }

    @Override
    public int getItemCount() {
        return showData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        final CommoDitysBean pro = showData.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Rows stay current because setData and
                // addData call notifyDataSetChanged, which rebinds every visible row.
                listener.onAction(OnActionListener.Action.View, pro, position);
            }
        });
        // The product's image path is appended to a fixed base address. ic_def shows while the
        // image loads and also if loading fails.
        Picasso.with(mContext).load("https://erp.shop.example/" + pro.thum_bnail_image_url).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(viewHolder.iv_avatar);
        viewHolder.tv_Title.setText(pro.commodity_name);
        // Prefixes the yuan sign, so a sale_price of 12.5 shows as ¥12.5.
        viewHolder.tv_price.setText("¥" + pro.sale_price);
        // Unit and spec are joined with no separator, so unit box and spec 500g show as /box500g.
        viewHolder.tv_spec.setText("/" + pro.unit + pro.spec);
        viewHolder.shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(OnActionListener.Action.Shopping, pro, position);
            }
        });
        // isEmpty treats null and "" alike and hides the remark for both. The else branch is
        // needed because a recycled holder may still show the previous item's remark. GONE also
        // frees the space the remark took.
        if (!TextUtils.isEmpty(pro.commoDityShowRemark)) {
            viewHolder.tv_Remark.setVisibility(View.VISIBLE);
            viewHolder.tv_Remark.setText(pro.commoDityShowRemark);
        } else {
            viewHolder.tv_Remark.setVisibility(View.GONE);
        }
    }

    /**
     * Both lists are cleared before adding, so this replaces the list rather than appending. A
     * null argument makes addAll throw after the lists have already been emptied.
     */
    public void setData(List<CommoDitysBean> groups) {
        data.clear();
        showData.clear();
        data.addAll(groups);
        showData.addAll(groups);
        notifyDataSetChanged();
    }


    /**
     * Appends to the end, for example for the next page of results. Entries already present are
     * not checked, so a repeated page shows twice.
     */
    public void addData(List<CommoDitysBean> groups) {
        data.addAll(groups);
        showData.addAll(groups);
        notifyDataSetChanged();
    }


    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.onFootClickListener = listener;
    }


    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }


    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec)
        public TextView tv_spec;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.iv_avatar)
        public ImageView iv_avatar;

        @BindView(R.id.tv_title)
        public TextView tv_Title;

        @BindView(R.id.tv_Remark)
        public TextView tv_Remark;
        @BindView(R.id.cart)
        public ImageView shopping;

        public GuestViewHolder(View view) {
            super(view);
            // Binds through the generated GuestViewHolder_ViewBinding, which throws if any of the
            // six views is missing from the row.
            ButterKnife.bind(this, view);
        }
    }


}
