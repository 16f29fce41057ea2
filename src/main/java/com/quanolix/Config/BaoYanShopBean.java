package com.quanolix.Config;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * The store list (list) and its version. Each store has a delivery area: withinLocation is the
 * ring drawn on the map, outsideLocation the ring deliveries are checked against.
 */
public class BaoYanShopBean {

    private long version;
    private List<ListBean> list;

    public long getVersion() {
        return version;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String id;
        public String name;
        public String address;
        public String image;
        public String phoneNumber;
        public String status;
        public double latitude;
        public double longitude;
        public List<LatLng> withinLocation;
        public List<LatLng> outsideLocation;
    }
}
