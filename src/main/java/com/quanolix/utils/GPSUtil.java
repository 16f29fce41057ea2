package com.quanolix.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location service state.
 */
public class GPSUtil {

    /** @return true when GPS is switched on. */
    public static boolean isGPSToggle(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
