// Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService): settings are taken and page
// tracing is a no-op, without network.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean on) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean trackStart) {
    }

    public static void autoTrace(Context context) {
    }

    public static void autoTrace(Context context, boolean trackFragments, boolean trackWebViews) {
    }
}
