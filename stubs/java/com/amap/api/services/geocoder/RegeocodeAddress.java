// Stand-in for AMap search services (com.amap.api.services.geocoder.RegeocodeAddress): the address of
// a point, taken from the nearest entry of the place list, and the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
    private final PlaceList.Place nearest;
    private final ArrayList<PoiItem> pois;

    RegeocodeAddress(PlaceList.Place nearest, ArrayList<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public String getProvince() {
        return nearest.province;
    }

    public String getCity() {
        return nearest.city;
    }

    public String getDistrict() {
        return nearest.district;
    }

    public String getTownship() {
        return nearest.township;
    }

    public List<RegeocodeRoad> getRoads() {
        return Collections.singletonList(new RegeocodeRoad(nearest.road));
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(nearest.number);
    }

    public String getBuilding() {
        return nearest.title;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
