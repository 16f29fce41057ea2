package com.quanolix.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.GroupProducts;

import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Product label groups by name; a tap reports View.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnActionListener<GroupProducts> listener;
    private final List<GroupProducts> data = new ArrayList<>();

    public ProductAdapter(Context context, OnActionListener<GroupProducts> listener, int type) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<GroupProducts> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_gr_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupProducts item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.commodityTypeLableName);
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
