// Stand-in for apkfuns LogUtils (com.apkfuns.logutils): hands each message on to android.util.Log,
// the first value followed by any further values.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(Object msg, Object... args) {
        Log.d(TAG, text(msg, args));
    }

    public static void i(Object msg, Object... args) {
        Log.i(TAG, text(msg, args));
    }

    public static void w(Object msg, Object... args) {
        Log.w(TAG, text(msg, args));
    }

    public static void e(Object msg, Object... args) {
        Log.e(TAG, text(msg, args));
    }

    private static String text(Object msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
