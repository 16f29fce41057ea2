/*
 * RecyclerView adapter for address search results that shows each result as a two-line row and
 * passes only taps on deliverable results to the item listener. The adapter owns its data list:
 * refreshData replaces the contents, loadMoreData appends to them and clearData empties them.
 * onBindViewHolder works out deliverability with the ChannelJson built in the constructor and
 * stores it on the row root as a tag. The row's click listener then reads that tag to choose
 * between a toast and onItemClick.
 */
package com.quanolix.ui.location;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.R;
import com.quanolix.location.AMapUtil;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class PoiListAdapter2 extends RecyclerView.Adapter<PoiListAdapter2.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Created in the constructor and never reassigned, so the null checks in the methods below
     * always pass.
     */
    private ArrayList<PoiItem> data = null;

    private onItemClickListener itemlistener;
    private ChannelJson channelJson = null;

    public PoiListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        channelJson = new ChannelJson(context);
        channelJson.initGson();
        data = new ArrayList<>();
    }

    /**
     * 刷新数据
     */
    public void refreshData(ArrayList<PoiItem> list) {
        // Clears and then adds, so the list holds exactly the new results; passing an empty list
        // leaves it empty.
        if (data != null && data.size() > 0) {
            data.clear();
        }
        if (data != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void loadMoreData(ArrayList<PoiItem> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清理数据
     */
    public void clearData() {
        // Skips the notify when the list is already empty, which avoids a redundant redraw.
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_poi_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PoiItem item = this.data.get(position);
        LatLonPoint point = item.getLatLonPoint();
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        // 在配送范围内，并且门店是打开的；不可用的使用灰色展示
        boolean isInPolygon = channelJson.getPtInPolygon(latLng, channelJson.getChannels());
        // Same rule as the list-view adapter: the all-channel test gives the start value, and the
        // first channel whose outer polygon holds the point turns it false unless that channel's
        // status is "open".
        for (BaoYanShopBean.ListBean l : channelJson.getChannels()) {
            if (AMapUtil.PtInPolygon(latLng, l.outsideLocation)) {
                if (!"open".equals(l.status)) {
                    isInPolygon = false;
                }
                break;
            }
        }

        holder.twoLocationLayout.setVisibility(View.VISIBLE);
        holder.layout.setVisibility(View.GONE);
        String cityName = "";
        String title = "";
        String adName = "";
        if (!TextUtils.isEmpty(item.getCityName())) {
            cityName = item.getCityName();
        }
        if (!TextUtils.isEmpty(item.getAdName())) {
            adName = item.getAdName();
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            title = item.getTitle();
        }
        holder.tv.setTextColor(Color.parseColor("#666666"));
        if (!TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(adName) || !TextUtils.isEmpty(title)) {
            holder.tv.setText(cityName + adName + title);
        } else {
            holder.tv.setText(item.getSnippet());
        }
        String detail = item.getSnippet();
        // Both branches set tv1 because holders are reused; without the else, a snippet from an
        // item previously bound to this holder could stay visible.
        if (!TextUtils.isEmpty(detail)) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv1.setText(detail);
        } else {
            holder.tv1.setText("");
            holder.tv1.setVisibility(View.GONE);
        }
        if (!isInPolygon) {
            holder.tv.setTextColor(Color.parseColor("#999999"));
            holder.tv1.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
            holder.tv1.setTextColor(Color.parseColor("#333333"));
        }

        // The tag carries the bind-time result to the click listener, which reads it back as a
        // boolean.
        holder.rootLayout.setTag(isInPolygon);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing, not even the out-of-range toast.
                if (null != itemlistener) {
                    boolean isInPolygon = (boolean) holder.rootLayout.getTag();
                    if (!isInPolygon) {
                        // Out-of-area rows show a short toast saying the address is outside the
                        // delivery range and never reach onItemClick.
                        ToastUtils.showShort("不在配送范围内");
                        return;
                    }
                    // item is the PoiItem captured at this bind, so a click delivers the result
                    // shown in the row.
                    itemlistener.onItemClick(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return null != data ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poi_item_tv)
        TextView tv;
        @BindView(R.id.poi_item_tv1)
        TextView tv1;
        @BindView(R.id.show_two_location_layout)
        LinearLayout twoLocationLayout;
        @BindView(R.id.poi_item_one_txt)
        TextView oneLocationTxt;
        @BindView(R.id.poi_item_relocation)
        TextView reLocation;
        @BindView(R.id.show_one_location_layout)
        RelativeLayout layout;
        @BindView(R.id.show_two_location_root_layout)
        RelativeLayout rootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(PoiItem item);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemlistener = listener;
    }
}
