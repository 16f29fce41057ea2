/*
 * Runs the splash screen. When the stored isStart flag is 1 it fades in the background and, after
 * 3.2 s, fetches an ad list; it shows the ads with a skip countdown or goes straight to
 * HomeActivity. Otherwise it finishes at once and opens SpActivity. In both cases onCreate
 * requests the store list and, when a token is stored, the user's last delivery address, caching
 * both in SPUtils. Each request builds an HttpClient2 and calls get at once, because building
 * replaces the shared client's builder.
 */
package com.quanolix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.Config;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseActivity;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.HomeFirstPicBean;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.SpActivity;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadingActivity extends BaseActivity {

    @BindView(R.id.bg_rel)
    RelativeLayout bgRel;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_Ad)
    ImageView iv_Ad;
    /**
     * Carries the delayed ad load and every countdown tick; onDestroy clears it.
     */
    Handler osTime = new Handler();
    /**
     * Seconds left on the skip label, counted down by time().
     */
    int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fullScreen(this);
        if (SPUtils.getInstance().getInt("isStart") == 1) {
            startAlphaAnimation();
            // The 3200 ms delay is longer than the 3000 ms fade, so the ad request starts only
            // after the fade has finished.
            osTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, 3200);
        } else {
            finish();
            startActivity(new Intent(this, SpActivity.class));
        }
        // Runs in both branches, so the store and address requests start even while finishing
        // toward SpActivity.
        Config.firstIn = true;
        getStoreListss();
        initLastUserReceiptAddress();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending loadAd or tick so none of them runs after the activity is gone.
        osTime.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //获取到用户最后的收货地址 并赋值
    private void initLastUserReceiptAddress() {
        String token = SPUtils.getInstance().getString("token");
        // Without a stored token the request is skipped; HttpClient2 sends the token as a header.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        HttpClient2 builder = new HttpClient2.Builder()
                .url(ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class)
                .build();
        builder.get(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                CommonJson<Address.UserLastReceiptAddress> commonJson = (CommonJson<Address.UserLastReceiptAddress>) o;
                // Code 0 with data caches the address both in ApplicationUtil and under
                // "userlastAddress"; code 1019 clears the stored login fields instead.
                if (commonJson.code == 0) {
                    if (commonJson.data != null) {
                        Address.UserLastReceiptAddress lastAddress = commonJson.data;
                        String a = JsonUtils.toJson(lastAddress);
                        ApplicationUtil.setUserLastAddress(a);
                        SPUtils.getInstance().put("userlastAddress",a);
                    }
                } else if (commonJson.code == 1019){
                    SPUtils.getInstance().put("mob","");
                    SPUtils.getInstance().put("pass","");
                    SPUtils.getInstance().put("userId","");
                    SPUtils.getInstance().put("user_name","");
                    SPUtils.getInstance().put("user_avatar","");
                    SPUtils.getInstance().put("token","") ;
                }

            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
            }
        });
    }

    /**
     * On API 21+ content is laid out under a transparent status bar; on API 19–20 the status bar
     * is made translucent; below 19 nothing changes.
     */
    public void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {//19 or 20
            if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * Ticks once a second: starting from 3 the label reads "跳过2", then "跳过1", then "跳过0", and at
     * that last tick loadHome runs.
     */
    void time() {
        osTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                time -= 1;
                tv_time.setText("跳过" + time);
                // The next tick is posted before the zero check, so stopping at zero relies on the
                // removeMessages call below.
                time();
                if (time == 0) {
                    osTime.removeMessages(0);
                    loadHome();
                }
            }
        }, 1000);
    }

    /**
     * Fades the background from transparent to opaque over 3 s.
     */
    private void startAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(3000);
        bgRel.startAnimation(animation);
    }

    private void startAlphaAnimationLogo() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(3000);
    }

    //加载广告
    void loadAd() {
        // setList(true) makes the reply arrive as a CommonJsonList of HomeFirstPicBean.
        HttpClient2 builder = new HttpClient2.Builder()
                .url(ApiConfig.firstPicturePath)
                .bodyType(HomeFirstPicBean.class)
                .setContext(this)
                .setList(true)
                .build();
        builder.get(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                CommonJsonList<HomeFirstPicBean> commonJson = (CommonJsonList<HomeFirstPicBean>) o;
                if (commonJson.code == 0) {
                    ArrayList<String> images = new ArrayList<>();
                    HashMap<String, Object> res = new HashMap<>();
                    // Each item's getUrl() is appended to a fixed image host.
                    for (int i = 0; i < commonJson.data.size(); i++) {
                        images.add("https://images.example/" + commonJson.data.get(i).getUrl());
                    }
                    adSetImage(images);
                } else {
                    // A non-zero code, like a failed request, skips the ad and goes straight home.
                    loadHome();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                loadHome();
            }
        });
    }

    /**
     * Shows the banner and skip label; the banner turns every 3000 ms with the Accordion
     * transition, and the countdown starts alongside it.
     */
    void adSetImage(ArrayList<String> images) {
        tv_time.setVisibility(View.VISIBLE);
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.start();
        time();
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping skip cancels pending ticks and goes home at once.
                if (osTime != null) {
                    osTime.removeMessages(0);
                }
                loadHome();
            }
        });
    }


    /**
     * Finishes the splash first so it is not left behind HomeActivity.
     */
    void loadHome() {
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        Intent intentd = getIntent();
        // For a launch intent with scheme "by", the query businessId=5&commoDityId=9 becomes
        // extras businessId "5" and commoDityId "9".
        if (intentd != null && intentd.getScheme() != null && intentd.getScheme().equals("by")) {
            Uri uri = intentd.getData();
            LogUtils.e(uri.getScheme() + "--" + uri.getQuery());
            //你可以通过如下方法获得你想要的参数.
            String name = uri.getQueryParameter("businessId");
            String age = uri.getQueryParameter("commoDityId");
            intent.putExtra("businessId", name);
            intent.putExtra("commoDityId", age);
        }
        startActivity(intent);
    }
    /**
     * 获得店铺列表
     */
    public void getStoreListss() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog();

        new HttpClient2.Builder()
                .url(ApiConfig.groupsPath)
                .param("version", SPUtils.getInstance().getLong("storeVersion") + "")
                .bodyType(BaoYanShopBean.class)
                .setContext(this)
                .setJsonClazz(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        CommonJson<BaoYanShopBean> commonJson = ((CommonJson<BaoYanShopBean>) o);
                        if (commonJson.code == 0) {
                            // The list is cached only when present, but on code 0 the version is
                            // always saved.
                            if (commonJson.data.getList() != null) {
                                String a = JsonUtils.toJson(commonJson.data.getList());
                                SPUtils.getInstance().put("storeJson",a);
                            }
                           SPUtils.getInstance().put("storeVersion",commonJson.data.getVersion());
                        } else {
                            showToast(commonJson.msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showToast(message);
                        dismissProgressDialog();
                    }
                });
    }
}
