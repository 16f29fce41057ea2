/*
 * Saves and reads app settings in the default SharedPreferences, keyed by the text of string
 * resources, and records which screens have already shown their guide. The saveConfig overloads
 * and getConfigWith readers share one lazily created SharedPreferences, which needs
 * ApplicationUtil.getInstance() to return the running application. Guide tracking goes through
 * SPUtils rather than sp: setIsGuided appends a name to a pipe-joined string, and activityIsGuided
 * splits that string and searches it.
 */
package com.quanolix.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;

import com.blankj.utilcode.util.SPUtils;

import java.util.Collections;
import java.util.Set;

/**
 * 持久化存储工具类
 */
public class AppConfigUtil {

    protected static SharedPreferences sp;

    /*用于判断是否已经引导完成，按照使用先后，以一个“|”拼接多个activity名称*/
    private static final String KEY_GUIDE_ACTIVITY="guide_activity";

    /**
     * Creates sp on first use from the application context and reuses it afterward, so every read
     * and write goes through the same instance.
     */
    private static SharedPreferences getPerferences() {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(ApplicationUtil.getInstance());
        }
        return sp;
    }

    public static void saveConfig(@StringRes int key, String value) {
        String keyStr = ResourceUtil.getString(key);
        // commit() writes synchronously before returning, so the value is stored when saveConfig
        // returns; its boolean result is not checked.
        getPerferences().edit().putString(keyStr, value).commit();
    }

    public static void saveConfig(@StringRes int key, Set<String> value) {
        String keyStr = ResourceUtil.getString(key);
        getPerferences().edit().putStringSet(keyStr, value).commit();
    }

    public static void saveConfig(@StringRes int key, boolean value) {
        String keyStr = ResourceUtil.getString(key);
        getPerferences().edit().putBoolean(keyStr, value).commit();
    }

    public static void saveConfig(@StringRes int key, int value) {
        String keyStr = ResourceUtil.getString(key);
        getPerferences().edit().putInt(keyStr, value).commit();
    }

    public static void saveConfig(@StringRes int key, float value) {
        String keyStr = ResourceUtil.getString(key);
        getPerferences().edit().putFloat(keyStr, value).commit();
    }

    public static void saveConfig(@StringRes int key, long value) {
        String keyStr = ResourceUtil.getString(key);
        getPerferences().edit().putLong(keyStr, value).commit();
    }

    public static String getConfigWithString(@StringRes int key) {
        String keyStr = ResourceUtil.getString(key);
        return getPerferences().getString(keyStr, "");
    }

    public static int getConfigWithInt(@StringRes int key) {
        String keyStr = ResourceUtil.getString(key);
        // Integer.MIN_VALUE marks a missing key; use the two-argument overload when that value
        // could really be stored.
        return getPerferences().getInt(keyStr, Integer.MIN_VALUE);
    }

    public static int getConfigWithInt(@StringRes int key, int defaultValue) {
        String keyStr = ResourceUtil.getString(key);
        return getPerferences().getInt(keyStr, defaultValue);
    }

    public static long getConfigWithLong(@StringRes int key) {
        String keyStr = ResourceUtil.getString(key);
        return getPerferences().getLong(keyStr, Long.MIN_VALUE);
    }

    public static boolean getConfigWithBoolean(@StringRes int key, boolean defaultValue) {
        String keyStr = ResourceUtil.getString(key);
        return getPerferences().getBoolean(keyStr, defaultValue);
    }

    public static Set<String> getConfigWithSet(@StringRes int key) {
        String keyStr = ResourceUtil.getString(key);
        return getPerferences().getStringSet(keyStr, Collections.<String> emptySet());
    }

    public static float getConfigWithFloat(@StringRes int key) {
        String keyStr = ResourceUtil.getString(key);
        // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative
        // one, so a missing key reads as a tiny positive number.
        return getPerferences().getFloat(keyStr, Float.MIN_VALUE);
    }

    public static boolean activityIsGuided(Context context,String activityName) {
        boolean isGuided =false;
        /********************数据校验****************************************/
        if (context==null) return isGuided;
        if (activityName==null || "".equalsIgnoreCase(activityName)) return isGuided;
        /******************** 从SP获取已引导的activity名*****************************************/
        String activitys=SPUtils.getInstance().getString(KEY_GUIDE_ACTIVITY,"-1");
        // The bar is escaped because split takes a regular expression, where a bare | would split
        // between every character. With nothing saved, the default "-1" yields one element. For
        // example, "-1|Home|Cart" becomes ["-1", "Home", "Cart"], and "cart" matches the third
        // entry because the comparison ignores case.
        String[] activityArr=activitys.split("\\|");
        /******************** 判断该activity是否在已引导的activity中.*****************************************/
        for (String compareStr:activityArr){
            if (activityName.equalsIgnoreCase(compareStr)){
                isGuided=true;
                break;
            }
        }
        return isGuided;
    }

    /**
     * Appends without checking for an existing entry, so repeated calls add duplicates; lookup
     * still works because it stops at the first match. On an empty store, the first call for Home
     * saves "-1|Home".
     */
    public static void setIsGuided(Context context,String activityName) {
        /********************数据校验****************************************/
        if (context==null) return;
        if (activityName==null || "".equalsIgnoreCase(activityName)) return;
        /******************** 从SP获取已经引导的activity名*****************************************/
        String activitys=SPUtils.getInstance().getString(KEY_GUIDE_ACTIVITY,"-1");
        /******************** 拼接引导完成的activity名*****************************************/
        StringBuilder sb=new StringBuilder(activitys).append("|").append(activityName);
        /******************** 保存新的activity到SPUtils*****************************************/
        SPUtils.getInstance().put(KEY_GUIDE_ACTIVITY,sb.toString());
    }

    }
