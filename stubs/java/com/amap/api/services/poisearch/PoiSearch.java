// Stand-in for AMap place search (com.amap.api.services.poisearch.PoiSearch): searches the small
// place list (core.PlaceList) for places in the query's city whose name, address or district holds
// the keyword, nearest to the device first, one page at a time (pages count from 0). The answer
// comes later on the main thread with code 1000, to the listener set by then.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        /**
         * The category is stored but never read by search(), unlike AMap, which limits results to
         * that place type.
         */
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = search();
                if (listener != null) {
                    // The code is always 1000 here, unlike AMap, which reports other codes when a
                    // search fails.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private PoiResult search() {
        // Results come from the local list, ordered by distance from PlaceList.here(), where AMap
        // queries its server.
        LatLonPoint here = PlaceList.here();
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
        String city = query.city == null ? "" : query.city.trim();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.byDistance(here)) {
            boolean inCity = city.isEmpty() || place.city.contains(city) || city.contains(place.city)
                    || city.equals(place.cityCode);
            boolean named = place.title.toLowerCase().contains(keyword)
                    || place.snippet.toLowerCase().contains(keyword)
                    || place.district.toLowerCase().contains(keyword);
            if (inCity && named) {
                found.add(place.toPoiItem(here));
            }
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)));
    }
}
