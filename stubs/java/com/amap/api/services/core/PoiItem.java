// Stand-in for AMap search services (com.amap.api.services.core.PoiItem): a place found by a search,
// made from an entry of the place list (see PlaceList).
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final int distance;

    PoiItem(PlaceList.Place place, int distance) {
        this.latLonPoint = place.point;
        this.title = place.title;
        this.snippet = place.snippet;
        this.provinceName = place.province;
        this.cityName = place.city;
        this.adName = place.district;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    /** Metres from the point the search measured from. */
    public int getDistance() {
        return distance;
    }
}
