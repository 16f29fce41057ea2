package com.quanolix.location;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Map geometry helpers.
 */
public class AMapUtil {

    /**
     * @return true when the point lies inside the polygon (ray casting; longitude as x, latitude as y).
     */
    public static boolean PtInPolygon(LatLng point, List<LatLng> polygon) {
        boolean inside = false;
        int n = polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
