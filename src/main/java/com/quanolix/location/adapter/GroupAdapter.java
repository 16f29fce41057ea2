/*
 * Shows second-level catalogs as a list of names, with the row at selectIndex in green on the blue
 * background and every other row in grey. setData replaces the list, and setSelectIndex moves the
 * highlight. A tap hands the item and its position to the listener as Action.View.
 */
package com.quanolix.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.ProductGroupLevelOneBean;

import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-level catalogs by name with one highlighted (selectIndex); a tap reports View.
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnActionListener<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> listener;
    private final List<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> data = new ArrayList<>();
    private boolean noMoreData;
    /**
     * Starts at 0, so the first row is highlighted until setSelectIndex is called. An index
     * outside the list highlights no row.
     */
    private int selectIndex = 0;

    public GroupAdapter(Context context, OnActionListener<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setData runs again; a null list throws.
     */
    public void setData(List<ProductGroupLevelOneBean.SmallSysClassifyList2Bean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; views are
        // looked up on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_gr_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductGroupLevelOneBean.SmallSysClassifyList2Bean item = data.get(position);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(item.getCatalogName());
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other state.
        if (position == selectIndex) {
            title.setBackgroundResource(R.drawable.textview_blue);
            title.setTextColor(Color.parseColor("#119a26"));
        } else {
            title.setBackgroundResource(R.drawable.textview_gray);
            title.setTextColor(Color.parseColor("#7e7e7e"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not move the highlight itself; the listener has to call
                // setSelectIndex for that.
                listener.onAction(OnActionListener.Action.View, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
