// Stand-in for AMap location (com.amap.api.location.AMapLocation): a fix, named after the nearest
// entry of the place list.
package com.amap.api.location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final LatLonPoint point;
    private final PlaceList.Place place;

    AMapLocation(LatLonPoint point, PlaceList.Place place) {
        this.point = point;
        this.place = place;
    }

    public double getLatitude() {
        return point.getLatitude();
    }

    public double getLongitude() {
        return point.getLongitude();
    }

    /**
     * Always 0 in this stub, unlike AMap, where a failed fix gives a nonzero error code.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getPoiName() {
        return place.title;
    }

    public String getAddress() {
        return place.city + place.district + place.snippet;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }
}
