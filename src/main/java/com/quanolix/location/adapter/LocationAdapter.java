/*
 * Lists places from a search with their title and snippet. Each bind checks the place's
 * coordinates against the store areas in a ChannelJson loaded when the adapter is built. Places
 * inside an area are drawn dark and reported as Action.View on tap. Places outside are grey and
 * reported as Action.Select.
 */
package com.quanolix.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.quanolix.Config.ChannelJson;
import com.quanolix.R;

import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found by a search. A tap reports View for a place inside a store's delivery area and
 * Select for one outside (shown grey).
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final OnActionListener<PoiItem> listener;
    private final ChannelJson channelJson;
    private final List<PoiItem> data = new ArrayList<>();
    private boolean noMoreData;

    public LocationAdapter(Context context, OnActionListener<PoiItem> listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Built and initialised once per adapter, so every bind reuses the same parsed channel
        // data.
        channelJson = new ChannelJson(context);
        channelJson.initGson();
    }

    public void setData(List<PoiItem> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<PoiItem> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_poi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PoiItem item = data.get(position);
        LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        // Computed on each bind from the place's LatLonPoint and also captured for the click
        // listener, so the colour and the reported action always agree.
        final boolean inRange = channelJson.getPtInPolygon(latLng, channelJson.getChannels());
        // The layout carries a one-line and a two-line variant; each bind shows the two-line one
        // and hides the other, so a recycled row cannot keep the wrong state.
        holder.itemView.findViewById(R.id.show_two_location_layout).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.show_one_location_layout).setVisibility(View.GONE);
        holder.tv.setText(item.getTitle());
        holder.tv1.setText(item.getSnippet());
        // The same colour goes to both lines: #333333 inside a delivery area, #999999 outside.
        int color = Color.parseColor(inRange ? "#333333" : "#999999");
        holder.tv.setTextColor(color);
        holder.tv1.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(inRange ? OnActionListener.Action.View : OnActionListener.Action.Select, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the two text views so binds skip the lookups; the layout switches above are still
     * found on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv1;

        ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.poi_item_tv);
            tv1 = view.findViewById(R.id.poi_item_tv1);
        }
    }
}
