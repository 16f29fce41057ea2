/*
 * List adapter for AMap PoiItem search results that draws each result in one of two row styles and
 * greys out results outside an open delivery area. getView builds each row fresh and picks its
 * style from type, which setType sets. With the default -1 a row shows a single line, and the
 * first row adds a relocate link. Any other value shows a title line plus a snippet line. Delivery
 * checks use a ChannelJson created and initialised in the constructor, and taps on the relocate
 * link reach the listener given to setOnReLocationListener.
 */
package com.quanolix.ui.location;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.R;
import com.quanolix.location.AMapUtil;

import java.util.ArrayList;

public class PoiListAdapter extends BaseAdapter {

    /**
     * -1 selects the single-line row style; any other value selects the two-line style.
     */
    private int type = -1;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, not a copy: refreshData and clearData change that same list.
     */
    private ArrayList<PoiItem> data;
    private onReLocationClickListener listener;
    private ChannelJson channelJson = null;
    private boolean isCanDelivery;

    public PoiListAdapter(Context context, ArrayList<PoiItem> data, boolean isCanDelivery) {
        this.context = context;
        this.data = data;
        this.isCanDelivery = isCanDelivery;
        inflater = LayoutInflater.from(context);
        // initGson is called here, before getView reads channels through this object.
        channelJson = new ChannelJson(context);
        channelJson.initGson();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Appends rather than replaces; call clearData first to show a new result set.
     */
    public void refreshData(ArrayList<PoiItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public PoiItem getItems(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so no view state
        // carries over between rows.
        View view = inflater.inflate(R.layout.layout_poi_item, null);
        TextView tv = view.findViewById(R.id.poi_item_tv);
        TextView tv1 = view.findViewById(R.id.poi_item_tv1);

        LinearLayout twoLocationLayout = view.findViewById(R.id.show_two_location_layout);
        RelativeLayout oneLocationLayout = view.findViewById(R.id.show_one_location_layout);

        TextView oneLocationTxt = view.findViewById(R.id.poi_item_one_txt);
        TextView reLocationTxt = view.findViewById(R.id.poi_item_relocation);


        LatLonPoint point = data.get(position).getLatLonPoint();
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        // 在配送范围内，并且门店是打开的；不可用的使用灰色展示
        boolean isInPolygon = channelJson.getPtInPolygon(latLng, channelJson.getChannels());
        // The all-channel polygon test gives the start value. Then the first channel whose outer
        // polygon contains the point decides: if its status is not "open", the result becomes
        // false. Example: a point inside a channel with status "closed" is grey even when
        // getPtInPolygon returned true, while a point inside no polygon keeps the start value.
        for (BaoYanShopBean.ListBean l : channelJson.getChannels()) {
            if (AMapUtil.PtInPolygon(latLng, l.outsideLocation)) {
                if (!"open".equals(l.status)) {
                    isInPolygon = false;
                }
                break;
            }
        }

        if (type == -1) {
            twoLocationLayout.setVisibility(View.GONE);
            oneLocationLayout.setVisibility(View.VISIBLE);
            String cityName = "";
            String title = "";
            String adName = "";
            if (!TextUtils.isEmpty(data.get(position).getCityName())) {
                cityName = data.get(position).getCityName();
            }
            if (!TextUtils.isEmpty(data.get(position).getAdName())) {
                adName = data.get(position).getAdName();
            }
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                title = data.get(position).getTitle();
            }
            // The parts are joined without separators: city "A", district "B" and title "C" give
            // "ABC". Only when all three are empty is the snippet shown instead.
            if (!TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(adName) || !TextUtils.isEmpty(title)) {
                oneLocationTxt.setText(cityName + adName + title);
            } else {

                oneLocationTxt.setText(data.get(position).getSnippet());
            }
            // Only row 0 shows the relocate link; the listener is attached on every row but can
            // only be clicked where the link is visible.
            if (position == 0) {
                reLocationTxt.setVisibility(View.VISIBLE);
            } else {
                reLocationTxt.setVisibility(View.GONE);
            }

            if (!isInPolygon) {
                oneLocationTxt.setTextColor(Color.parseColor("#999999"));
            } else {
                oneLocationTxt.setTextColor(Color.parseColor("#333333"));
            }

            reLocationTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is registered are ignored.
                    if (listener != null) {
                        listener.onReLocationClick();
                    }
                }
            });
        } else {
            twoLocationLayout.setVisibility(View.VISIBLE);
            oneLocationLayout.setVisibility(View.GONE);

            String cityName = "";
            String title = "";
            String adName = "";
            if (!TextUtils.isEmpty(data.get(position).getCityName())) {
                cityName = data.get(position).getCityName();
            }
            if (!TextUtils.isEmpty(data.get(position).getAdName())) {
                adName = data.get(position).getAdName();
            }
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                title = data.get(position).getTitle();
            }
            tv.setTextColor(Color.parseColor("#666666"));
            if (!TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(adName) || !TextUtils.isEmpty(title)) {
                tv.setText(cityName + adName + title);
            } else {

                tv.setText(data.get(position).getSnippet());
            }
            String detail = data.get(position).getSnippet();
            // tv1 is shown only when the snippet is non-empty; because rows are freshly inflated,
            // its visibility otherwise comes from the layout.
            if (!TextUtils.isEmpty(detail)) {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(detail);
            }
            // Out-of-area rows grey both lines, overriding the colour set above.
            if (!isInPolygon) {
                tv.setTextColor(Color.parseColor("#999999"));
                tv1.setTextColor(Color.parseColor("#999999"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
                tv1.setTextColor(Color.parseColor("#333333"));
            }
        }
        return view;
    }

    public void setOnReLocationListener(onReLocationClickListener listener) {
        this.listener = listener;
    }

    public interface onReLocationClickListener {
        void onReLocationClick();
    }


}
