// Stand-in for AMap (com.amap.api.maps.model.Marker): a marker the map keeps.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable infoWindow;

    /** infoWindow shows this marker's info window on its map. */
    public Marker(MarkerOptions options, Runnable infoWindow) {
        this.options = options;
        this.infoWindow = infoWindow;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void showInfoWindow() {
        infoWindow.run();
    }
}
