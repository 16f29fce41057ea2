// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): the device here has no
// positioning. startLocation reports, once and later on the main thread, the position set in the
// system property "amap.location" ("lat,lng"; default 31.2304,121.4737, inside the first store of
// the backend's seed data), see services.core.PlaceList.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                LatLonPoint here = PlaceList.here();
                listener.onLocationChanged(new AMapLocation(here, PlaceList.byDistance(here).get(0)));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        handler.removeCallbacks(fix);
        listener = null;
    }
}
