/*
 * Supplies custom marker popups for an AMap map. For a tapped marker, getInfoWindow passes the
 * marker's position to createView. createView finds the channel whose stored coordinates equal
 * that position and inflates a window with that shop's image, name and address. Any null return
 * means this adapter supplies no window, and getInfoContents always returns null, so no
 * content-only variant is offered.
 */
package com.quanolix.ui.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.R;
import com.quanolix.utils.BaoyImageLoader;

import java.util.List;

public class InfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ChannelJson channelJson;

    public InfoWindowAdapter(Context context, ChannelJson channelJson) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.channelJson = channelJson;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker == null) {
            return null;
        }
        LatLng location = marker.getPosition();
        if (location != null && null != location) {
            return createView(location);
        } else {
            return null;
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @SuppressLint("InflateParams")
    private View createView(LatLng latLng) {
        double lng = latLng.longitude;
        double lat = latLng.latitude;
        // A position of exactly 0,0 is treated as no location and gets no window.
        if (lng == 0 && lat == 0) {
            return null;
        }
        if (channelJson == null) {
            return null;
        }

        View view;
        List<BaoYanShopBean.ListBean> list = channelJson.getChannels();
        if (null == list || list.size() <= 0) {
            return null;
        } else {
            String name = "--";
            String image = "--";
            String address = "--";
            // Matching uses exact double equality, so the marker must carry the same coordinates
            // stored in the channel. The loop does not stop at a match, so the last matching
            // channel wins; with no match the three texts stay "--".
            for (BaoYanShopBean.ListBean l : list) {
                double latitude = l.latitude;
                double longitude = l.longitude;
                if (lat == latitude && lng == longitude) {
                    name = l.name;
                    image = l.image;
                    address = l.address;
                }
            }
            view = inflater.inflate(R.layout.location_info_window, null);
            ImageView iv = view.findViewById(R.id.info_window_iv);
            // The image value is appended to a fixed host prefix, so channels store a path rather
            // than a full URL.
            BaoyImageLoader.getInstance().displayImage(context, "https://images.example/" + image, iv);
            TextView tv1 = view.findViewById(R.id.info_window_shop_name);
            tv1.setText(name);
            TextView tv2 = view.findViewById(R.id.info_window_shop_addr);
            tv2.setText(address);
        }
        return view;
    }
}
