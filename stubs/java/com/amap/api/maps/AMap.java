// Stand-in for AMap's map (com.amap.api.maps.AMap): keeps the camera, areas and markers the code
// adds. Each marker is shown as its icon in the MapView and reports a tap to the marker-click
// listener; an info window is the view the InfoWindowAdapter gives, shown in the MapView.
package com.amap.api.maps;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private CameraUpdate camera;
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private View infoWindow;

    AMap(MapView view) {
        this.view = view;
    }

    /**
     * Only stored; AMap moves the map to this target and zoom.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Only listed, never drawn or returned, unlike AMap, which draws the polygon and returns it.
     */
    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(marker[0]);
            }
        });
        markers.add(marker[0]);
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        }
        icon.setContentDescription(options.getTitle());
        icon.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker[0]);
                }
            }
        });
        // Placed as a plain child view, ignoring the marker's position, unlike AMap, which draws
        // it at that point.
        view.addView(icon);
        return marker[0];
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    private void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
        if (infoWindowAdapter == null) {
            return;
        }
        infoWindow = infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null) {
            infoWindow = infoWindowAdapter.getInfoContents(marker);
        }
        if (infoWindow != null) {
            view.addView(infoWindow);
        }
    }
}
