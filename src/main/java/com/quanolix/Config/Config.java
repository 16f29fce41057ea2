/*
 * Holds app-wide static state for location, the current shop, pay flags and test mode, and wraps
 * SharedPreferences keys read and written through SPUtils. businessId and address are also cached
 * in static fields: the getters load them from preferences only while the field is empty or holds
 * the placeholder, and the setters update the field and preferences together. The temp business id
 * and the receipt getters skip the cache and read preferences on every call. getLastReceiptAddress
 * turns the stored JSON of the user's last address into an object.
 */
package com.quanolix.Config;

import android.content.Context;
import android.text.TextUtils;

import com.quanolix.common.ApplicationUtil;
import com.quanolix.pojo.Address;
import com.blankj.utilcode.util.SPUtils;

import common.util.GsonUtils;

/**
 * 全局变量参数
 */
public class Config {
    public static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

    public static final String  USER_ACTION_SET_ID ="YOUR_USER_ACTION_SET_ID";
    /**门店编号**/


    public static String CURRENT_SHOP_CODE; //门店编号
    public static String LAST_SHOP_CODE; //临时门店编号
    public static  String address = "定位失败,点击重试";
    public static double Latitude = 0.0d;
    public static double Longitude = 0.0d;

    public static double LATITUDE = 0.0d;
    public static double LONGITUDE = 0.0d;

    public static String CURRENT_SHOP_NAME = "春申店";
    public static String CURRENT_ADDRESS = "";
    public static double CURRENT_LOCATION_LON = 0.0;
    public static double CURRENT_LOCATION_LAT = 0.0;
    public static long CURRENT_TIME_STAMP = -1;

    public static String cityCode = "021";
    public static  String city = "上海";

    /**
     * 是否开启测试模式
     */
    public static boolean iSwitch = false;

    /**
     * Both arrays hold six values, so any index that is valid in lat is also valid in lon.
     */
    public static double[] lat = {31.103654, 31.281726, 31.320695, 31.120094, 31.209241, 31.324719};
    public static double[] lon = {121.396327, 121.439496, 121.472591, 121.580271, 121.561945, 120.734112};

    /**
     * AddressActivity reads this flag when backing out: while it is true, it only finishes itself
     * instead of restarting the home screen.
     */
    public static boolean immediatelyPay = false;//立即支付
    public static String immediatelyPayGoodId = ""; //立即支付所需的商品id
    public static int immiediatelyPayGoodsCount = 1;//立即支付所需的商品数量

    public static boolean firstIn = false;


    public static boolean isPay = false;

    public static int SIZE = 5000;
    public static int SIZE1 = 3000;

    public static String businessId = "";
    public static String getBusinessId(Context context) {
        // The stored value is read again on every call while the cache is empty, so a missing key
        // keeps returning "" until putBusinessId sets a value.
        if(TextUtils.isEmpty(businessId)){
            businessId =  SPUtils.getInstance().getString("businessId","");
        }
        return businessId;
    }

    /**
     * Writing the field as well as the preference lets later getBusinessId calls return the value
     * without going to storage.
     */
    public static void putBusinessId(Context context,String businessId) {
        Config.businessId =businessId;
        SPUtils.getInstance().put("businessId",businessId);
    }

    public static String getTempBusinessId(Context context) {
        // Not cached, so this always reflects the last putTempBusinessId write, or "" if there was
        // none.
        return   SPUtils.getInstance().getString("tempbusinessId","");
    }

    public static void putTempBusinessId(Context context,String businessId) {
        SPUtils.getInstance().put("tempbusinessId",businessId);
    }

    /**
     * address starts as non-empty placeholder text. The stored value is read while the field is
     * empty or still holds that placeholder.
     */
    public static  String getAddress(Context context){
        if (TextUtils.isEmpty(address) || "定位失败,点击重试".equals(address)){
            // The current field is the fallback, so if no address was ever stored the placeholder
            // text comes back unchanged.
            address =  SPUtils.getInstance().getString("address",address);
        }
        return address;
    }

    public static void putAddress(Context context,String address) {
        Config.address =address;
        SPUtils.getInstance().put("address",address);
    }

    public static boolean ref_location = false;//标志是否刷新位置

    public static String version ="未知";

    public static String getReceiptAddress(Context context){

        // All receipt getters go straight to preferences with no cache; only this one passes an
        // explicit "" default.
        return SPUtils.getInstance().getString("userReceiptAddress","");
    }
    public static void setReceiptAddress(Context context,String str ){

        SPUtils.getInstance().put("userReceiptAddress",str);
    }

    public static String getReceiptAddressId(Context context){

        return SPUtils.getInstance().getString("takeAddressId");
    }
    public static void setReceiptAddressId(Context context,String str ){

        SPUtils.getInstance().put("takeAddressId",str);
    }

    public static String getReceiptUserName(Context context){
        return SPUtils.getInstance().getString("address_Name");
    }
    public static void setReceiptUserName(Context context,String str ){
        SPUtils.getInstance().put("address_Name",str);
    }
    public static String getReceiptUserTel(Context context){

        return SPUtils.getInstance().getString("address_Mob");
    }
    public static void setReceiptUserTel(Context context,String str ){

        SPUtils.getInstance().put("address_Mob",str);
    }

    /**
     * The coordinates are stored and returned as strings under "user_x" and "user_y", not as
     * numbers.
     */
    public static String getReceiptX(Context context){

        return SPUtils.getInstance().getString("user_x");
    }
    public static void setReceiptX(Context context,String str ){

        SPUtils.getInstance().put("user_x",str);
    }

    public static String getReceiptY(Context context){

        return  SPUtils.getInstance().getString("user_y");
    }
    public static void setReceiptY(Context context,String str ){

        SPUtils.getInstance().put("user_y",str);
    }

    public static Address.UserLastReceiptAddress getLastReceiptAddress(){
        String lastAddress = ApplicationUtil.getUserLastAddress();
        // If nothing is stored, null is returned before any parsing, so callers must handle a null
        // result.
        if(TextUtils.isEmpty(lastAddress)){
            return null;
        }
        return GsonUtils.fromJson(lastAddress, Address.UserLastReceiptAddress.class);
    }





}
