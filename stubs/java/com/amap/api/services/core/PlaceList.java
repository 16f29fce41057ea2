// Part of the AMap stand-in (search services and location): the small place list that PoiSearch,
// GeocodeSearch and AMapLocationClient work on, read from the class-path resource amap/places.json,
// and the device position, taken from the system property "amap.location" ("lat,lng"; default
// 31.2304,121.4737, inside the first store of the backend's seed data).
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {

    public static final class Place {
        public final String title;
        public final String snippet;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String township;
        public final String road;
        public final String number;
        public final LatLonPoint point;

        Place(JSONObject o) {
            title = o.optString("title");
            snippet = o.optString("snippet");
            province = o.optString("province");
            city = o.optString("city");
            cityCode = o.optString("cityCode");
            district = o.optString("district");
            township = o.optString("township");
            road = o.optString("road");
            number = o.optString("number");
            point = new LatLonPoint(o.optDouble("lat"), o.optDouble("lng"));
        }

        public PoiItem toPoiItem(LatLonPoint from) {
            return new PoiItem(this, distance(from, point));
        }
    }

    private static List<Place> places;

    private PlaceList() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceList.class.getClassLoader().getResourceAsStream("amap/places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("amap/places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The device position the location stand-in reports. */
    public static LatLonPoint here() {
        String[] latLng = System.getProperty("amap.location", "31.2304,121.4737").split(",");
        return new LatLonPoint(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
    }

    /** The places sorted by distance from a point, nearest first. */
    public static List<Place> byDistance(final LatLonPoint from) {
        List<Place> sorted = new ArrayList<>(all());
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Integer.compare(distance(from, a.point), distance(from, b.point));
            }
        });
        return sorted;
    }

    /** Metres between two points on the earth's surface. */
    public static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
