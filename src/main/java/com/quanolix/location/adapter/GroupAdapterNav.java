/*
 * Shows product groups as a list of their commodityTypeName in the same row layout as the catalog
 * list. setData replaces the whole list and redraws it. A tap hands the group and its position to
 * the listener as Action.View, and no row is highlighted.
 */
package com.quanolix.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.ProductGroup;

import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Product groups by name; a tap reports View.
 */
public class GroupAdapterNav extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnActionListener<ProductGroup> listener;
    private final List<ProductGroup> data = new ArrayList<>();
    private boolean noMoreData;

    public GroupAdapterNav(Context context, OnActionListener<ProductGroup> listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setData runs again.
     */
    public void setData(List<ProductGroup> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_gr_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductGroup item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.commodityTypeName);
        // Set on each bind so a recycled row reports its current item; the position is the one
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.View, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
