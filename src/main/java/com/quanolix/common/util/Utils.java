package com.quanolix.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.location.AMapUtil;
import com.quanolix.ui.login.LoginActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;

/**
 * App helpers: login state, money text (amounts come in fen), device id, signing, distances.
 */
public class Utils {

    /**
     * @return true when nobody is logged in; the login screen is then opened and the caller stops.
     */
    public static boolean isLogin(Context context) {
        if (isCheckLogin(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    /** @return true when nobody is logged in. */
    public static boolean isCheckLogin(Context context) {
        return TextUtils.isEmpty(SPUtils.getInstance().getString("mob"));
    }

    public static String getDevicesId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** @return {value, MD5 signature of the value} */
    public static String[] sign(String value) {
        return new String[]{value, MD5(value)};
    }

    public static String MD5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return true when the password is NOT letters and digits together, 6 to 12 long. */
    public static boolean getPassWord(String password) {
        return !password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,12}$");
    }

    /** Fen to yuan, two decimals: "1250" -> "12.50". */
    public static String getMoney(String fen) {
        return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getMoney(int fen) {
        return getMoney(String.valueOf(fen));
    }

    /** Yuan with two decimals. */
    public static String getMoneyPay(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "12.0" -> "12": drops a zero fraction. */
    public static String doubleTransInt(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /** Kilometres with one decimal. */
    public static String getKm(double km) {
        return new BigDecimal(km).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Distance in metres between two points (haversine). */
    public static double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /**
     * @return true when the point lies in the delivery area (outer ring) of the store with this code.
     */
    public static boolean getLatLng(ChannelJson channelJson, String code, double latitude, double longitude) {
        for (BaoYanShopBean.ListBean shop : channelJson.getChannels()) {
            if (shop.id != null && shop.id.equals(code)) {
                return AMapUtil.PtInPolygon(new LatLng(latitude, longitude), shop.outsideLocation);
            }
        }
        return false;
    }
}
