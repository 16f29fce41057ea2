/*
 * Shows a store picker. onCreate binds the views and calls initData, which starts a rotating
 * banner of four fixed image URLs and inflates one row per store from ChannelJson into the ll_shop
 * layout. Each row shows the store's name, address, a distance from Config's current coordinates
 * and a Picasso-loaded image. Tapping a row checks that the store is open, writes it into Config's
 * static fields and persisted settings and clears the stored address keys. It then either returns
 * RESULT_OK to the caller or restarts HomeActivity in a fresh task, depending on the inType extra.
 * storeIsOpen makes a similar selection after a server open-status lookup.
 */
package com.quanolix.location;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.StoreInfoBean;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.util.Utils;
import com.quanolix.ui.home.HomeActivity;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.GlideImageLoader;
import common.view.TitleBarView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocationNewActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.banner_location)
    Banner bannerLocation;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.ll_shop)
    LinearLayout linearLayoutShop;


    ChannelJson channelJson;
    /**
     * Overwritten from the launching intent's "inType" extra; when StringUtil.isEmpty reports it
     * empty, the screen returns a result, and otherwise selecting a store restarts the home
     * screen.
     */
    private String inType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_new);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // ButterKnife.bind must follow setContentView so the annotated fields are found in the
        // inflated layout, and it must precede initData, which uses bannerLocation and
        // linearLayoutShop.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        inType = getIntent().getStringExtra("inType");
        channelJson = new ChannelJson(this);
        // initGson is called before getChannels reads the store list below.
        channelJson.initGson();

        bannerLocation.setImageLoader(new GlideImageLoader());
        List<String> images = new ArrayList<String>();
        images.add("http://banner.example/homepage/sp1.png");
        images.add("http://banner.example/homepage/sp2.png");
        images.add("http://banner.example/homepage/sp3.png");
        images.add("http://banner.example/homepage/sp4.png");
        bannerLocation.setImages(images);

        //设置banner样式
        bannerLocation.setBannerStyle(0);
        //设置轮播时间
        bannerLocation.setDelayTime(5000);

        // start runs after the loader, images, style and 5000 ms slide delay are set, so the
        // banner begins with this configuration.
        bannerLocation.start();


        if (channelJson != null) {
            List<BaoYanShopBean.ListBean> list = channelJson.getChannels();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {

                    // The final list entry is never given a row; with three stores only indexes 0
                    // and 1 are shown.
                    if (i == list.size() - 1)
                        continue;
                    BaoYanShopBean.ListBean shop = list.get(i);
                    // Inflated with a null parent, so the layout_ attributes on the row's root are
                    // not applied; addView gives the row the container's default parameters.
                    View root = LayoutInflater.from(this).inflate(R.layout.item_home_err_location, null);
                    ((TextView) root.findViewById(R.id.tvName)).setText(shop.name);
                    ((TextView) root.findViewById(R.id.tvAddress)).setText(shop.address);

                    // The value from Utils.DistanceOfTwoPoints is divided by 1000 before
                    // formatting, so a result of 2500 is passed to getKm as 2.5 and shown with a
                    // "km" suffix.
                    double distance = Utils.DistanceOfTwoPoints(Config.LATITUDE, Config.LONGITUDE, shop.latitude, shop.longitude) / 1000.0;
                    String disString = Utils.getKm(distance) + "km";
                    ((TextView) root.findViewById(R.id.tvkm)).setText(disString);

                    ImageView imageView = (ImageView) root.findViewById(R.id.ivShop);
                    // shop.image is appended to a fixed base URL; the ic_def drawable shows while
                    // loading and stays if the load fails.
                    String urls = "https://images.example/" + shop.image;
                    Picasso.with(this).load(urls).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(imageView);

                    // Each listener captures its own row's shop, so a tap selects that row's
                    // store.
                    setOnClick2(root, shop);

                    linearLayoutShop.addView(root);
                }
            }

        }
    }

    void setOnClick2(View root, BaoYanShopBean.ListBean shop) {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A store whose status is anything other than "open" gets a toast, and no state
                // changes.
                if (shop == null) return;
                if (!shop.status.equals("open")) {
                    showToast("此门店暂未营业,请选择其它门店,谢谢！");
                    return;
                }
                // The store becomes the active business in Config's static fields and is also
                // persisted through putBusinessId.
                Config.address = shop.address;
                Config.businessId = shop.id;
                Config.ref_location = true;
                Config.putBusinessId(LocationNewActivity.this, shop.id);

                //  no select store account
                SPUtils.getInstance().put("takeAddressId", "");
                SPUtils.getInstance().put("address_Name", "");
                SPUtils.getInstance().put("address_Mob", "");
                SPUtils.getInstance().put("address", "");

                // Both the plain and the selected_ address keys are blanked, so no saved delivery
                // address from before the switch remains in the shared settings.
                SPUtils.getInstance().put("selected_address_group_code", "");
                SPUtils.getInstance().put("selected_takeAddressId", "");
                SPUtils.getInstance().put("selected_address_Name", "");
                SPUtils.getInstance().put("selected_address_Mob", "");
                SPUtils.getInstance().put("selected_address", "");

                // Receipt X gets the longitude and Y the latitude, as strings. Config's current
                // coordinates are overwritten too, so code reading them, like the distance in
                // initData, now measures from this store.
                Config.setReceiptAddress(LocationNewActivity.this, shop.address);
                Config.setReceiptUserName(LocationNewActivity.this, shop.name);
                Config.setReceiptX(LocationNewActivity.this, shop.longitude + "");
                Config.setReceiptY(LocationNewActivity.this, shop.latitude + "");
                Config.LONGITUDE = shop.longitude;
                Config.LATITUDE = shop.latitude;
                Config.immediatelyPay = false;
                // With an empty inType the caller gets RESULT_OK with no extras and must read the
                // choice from Config. Otherwise HomeActivity starts with CLEAR_TASK and NEW_TASK,
                // which clears the existing task so the home screen becomes its only activity.
                if (StringUtil.isEmpty(inType)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = new Intent(LocationNewActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }


    /**
     * Returns null when the asset can't be opened, because the IOException is caught and image
     * keeps its initial null; decodeStream also yields null for data it can't decode.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;

    }


    //  判断是否营业
    public void storeIsOpen(final String address, final double Latitude, final double Longitude, final String CityCode) {
        // CityCode is sent as groupCode and, if the group is open, is also stored as the business
        // id; the progress dialog is dismissed in both callbacks.
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.groupInfoPath)
                .param("groupCode", CityCode)
                .bodyType(StoreInfoBean.class)
                .setContext(this)
                .setList(true)
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                // The cast matches setList(true) with StoreInfoBean as the body type; code 0 means
                // success, and any other code shows the server's msg.
                CommonJsonList<StoreInfoBean> storeInfoBean = (CommonJsonList<StoreInfoBean>) data;
                if (storeInfoBean.code == 0) {
                    if (storeInfoBean.data == null || storeInfoBean.data.size() == 0) {
                        showToast("此门店暂未营业,请选择其它门店,谢谢！");
                        return;
                    }
                    // Only the first returned entry's open flag decides; "Y" means open, and any
                    // other value shows the closed toast.
                    if (storeInfoBean.data.get(0).getOpenFlag().equals("Y")) {
                        Config.address = address;
                        Config.businessId = CityCode;
                        Config.ref_location = true;
                        Config.LONGITUDE = Longitude;
                        Config.LATITUDE = Latitude;
                        Config.putBusinessId(LocationNewActivity.this, CityCode);
                        // finish only schedules the end of the activity, so the preference writes
                        // below still run.
                        setResult(RESULT_OK);
                        finish();


                        //  no select store account
                        SPUtils.getInstance().put("takeAddressId", "");
                        SPUtils.getInstance().put("address_Name", "");
                        SPUtils.getInstance().put("address_Mob", "");
                        SPUtils.getInstance().put("address", "");
                    } else {
                        showToast("此门店暂未营业,请选择其它门店,谢谢！");
                    }
                } else {
                    showToast(storeInfoBean.msg);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure the dialog is closed and nothing else is shown or changed.
                super.onFailure(errMsg);
                dismissProgressDialog();
            }
        });

    }
}
