// Stand-in for AMap geocoding (com.amap.api.services.geocoder.GeocodeSearch): names a point after the
// nearest entry of the small place list (core.PlaceList) and lists the places within the query's
// radius, nearest first. The answer comes later on the main thread with code 1000, to the listener
// set by then (callers may set it after asking).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "amap";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PlaceList.Place> places = PlaceList.byDistance(query.point);
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (PlaceList.Place place : places) {
                    PoiItem item = place.toPoiItem(query.point);
                    if (item.getDistance() <= query.radius) {
                        pois.add(item);
                    }
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(places.get(0), pois)), 1000);
                }
            }
        });
    }
}
