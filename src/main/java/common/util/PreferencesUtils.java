package common.util;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * Preferences of the old screens. They use the same store as SPUtils.getInstance(), so a login
 * kept by either is seen by both.
 */
public class PreferencesUtils {

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
