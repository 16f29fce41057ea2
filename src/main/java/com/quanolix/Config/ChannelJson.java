/*
 * Parses the shop list from the JSON string saved under "storeJson" in SharedPreferences and
 * checks points against each shop's polygons. initGson must run before getChannl or getChannels,
 * because until then baoYanShop is null. readAssetsTxt is a separate static helper that loads an
 * asset file as UTF-8 text.
 */
package com.quanolix.Config;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.quanolix.location.AMapUtil;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ChannelJson {

    public List<BaoYanShopBean.ListBean> baoYanShop;

    Context mContext;

    public ChannelJson(Context mContext) {

        this.mContext = mContext;
    }


    public void initGson(){
        // Each call replaces the whole list with a new parse of the stored string, so it picks up
        // whatever was saved last.
        baoYanShop = JsonUtils.getListFromJSON(BaoYanShopBean.ListBean.class, SPUtils.getInstance().getString("storeJson"));


    }

    public List<LatLng>getChannl(int position,boolean within){

       // within picks the shop's inner polygon and false picks its outer one; position must be a
       // valid index into baoYanShop.
       return within?baoYanShop.get(position).withinLocation:baoYanShop.get(position).outsideLocation;
    }

    public List<BaoYanShopBean.ListBean> getChannels(){

        return baoYanShop;
    }


    /**
     *
     * @param latLng 当前经纬度点
     * @return true为在某个门店的外圈范围内，false 为都不在
     */
    public boolean getPtInPolygon(LatLng latLng,List<BaoYanShopBean.ListBean> list){
        // Only the outer polygon of each shop is tested, and the loop stops at the first hit; an
        // empty list gives false.
        for (BaoYanShopBean.ListBean baoyan : list){
            if (AMapUtil.PtInPolygon(latLng,baoyan.outsideLocation)){
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述：读取assets中的json文件
     */
    public static String readAssetsTxt(Context ctx, String fileName){
        // ".json" is appended to fileName, so "shops" opens shops.json; any IOException is printed
        // and null is returned instead.
        try {
            //读取文件
            InputStream is = ctx.getAssets().open(fileName+".json");
            //获取文件的字节数
            int lenght = is.available();
            //创建byte数组
            byte[]  buffer = new byte[lenght];
            //将文件中的数据写到字节数组中
            is.read(buffer);
            is.close();
            String result = new String(buffer, "utf-8");
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  null;
    }
}
