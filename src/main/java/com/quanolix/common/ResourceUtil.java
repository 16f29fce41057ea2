package com.quanolix.common;

/**
 * App resources read without a screen at hand.
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return ApplicationUtil.getInstance().getString(resId);
    }
}
