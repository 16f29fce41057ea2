/*
 * Serves as the application class. attachBaseContext installs MultiDex. onCreate then configures
 * analytics, suppresses the platform hidden-API warning, publishes the instance, optionally
 * overrides the API base URL from saved settings, and starts the vendor SDK, cloud push, the
 * utility library and the crash/upgrade library. getInstance exposes the instance to static
 * helpers such as AppConfigUtil. userLastAddress is a process-wide static kept only in memory.
 */
package com.quanolix.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mobstat.StatService;
import com.quanolix.R;
import com.quanolix.ui.home.HomeActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import common.ApiConfig;
import common.app.BaseApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApplicationUtil extends BaseApplication {
    /**
     * Static and never saved, so every caller shares it and it is lost when the process ends.
     */
    public static String userLastAddress;

    public static ApplicationUtil getInstance() {
        // Casts the inherited instance field, which onCreate assigns after super.onCreate();
        // before that point, the result depends on BaseApplication.
        return (ApplicationUtil) instance;
    }


    public static String getUserLastAddress() {
        return userLastAddress;
    }

    public static void setUserLastAddress(String userLastAddress) {
        ApplicationUtil.userLastAddress = userLastAddress;
    }

    @Override
    public void onCreate() {
        StatService.setDebugOn(false);/*设置false，关闭控制台输出log*/
        StatService.setAppKey("");
        StatService.setStartType(true);
        StatService.autoTrace(this);/*开启活动页面与生命周期的自动检测*/

        StatService.setDebugOn(false);/*设置false，关闭控制台输出log*/
        StatService.setAppKey("");
        StatService.setStartType(true);
        StatService.autoTrace(this);/*开启活动页面与生命周期的自动检测*/

        super.onCreate();
        closeAndroidPDialog();
        // Assigned before the SDK and push setup below, so code run later in onCreate can reach
        // this object through getInstance().
        instance = this;

        /* 本地保存的接口地址优先 */
        String url = SPUtils.getInstance().getString("","");
        // A saved non-empty URL replaces ApiConfig.baseUrl before any SDK starts; an empty or
        // missing value keeps the current ApiConfig value.
        if(!TextUtils.isEmpty(url)){
            ApiConfig.baseUrl = url;
        }

        com.vendor.sdk.core.SdkInitializer.init(this, "", "");
        initCloudChannel(this);
        Utils.init(this);
        initBuyly();
        StatService.autoTrace(this, true, true);

    }

    private void initBuyly() {
        // Auto-init is off, so the Bugly.init call below does the setup once these Beta settings
        // are in place; the check period of 60 * 1000 is in milliseconds, which is one minute.
        Beta.autoInit = false;//自动初始化开关
        Beta.autoCheckUpgrade = true;//自动检查更新开关
        Beta.upgradeCheckPeriod = 60 * 1000;//设置自动检查周期
        Beta.defaultBannerId = R.drawable.bg_person;		//设置更新弹窗默认展示的banner
        Beta.canShowUpgradeActs.add(HomeActivity.class);//只有首页可以显示更新弹窗
        Beta.enableNotification = true;//设置是否显示消息通知
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;//设置自定义升级弹窗的界面布局
        Bugly.init(getApplicationContext(), "", true);
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The callback only logs the device id or the error, and nothing waits on it, so
        // createNotificationChannel runs right after register returns, whatever the outcome.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("移动推送->>> init cloudchannel success "+
                        "deiviceId="+PushServiceFactory.getCloudPushService().getDeviceId());

            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("移动推送->>> init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);

            }
        });
        createNotificationChannel();
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel() {
        // 通知渠道的id
        String id = "";
        // 用户可以看到的通知渠道的名字.
        String name = "";
        // 用户可以看到的通知渠道的描述
        String description = "优鲜商城精选好货,生猛海鲜,送货上门,让你吃个够!";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // NotificationChannel exists only from API 26 (Android O), so older devices skip channel
        // creation entirely.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{ });
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex files are loaded before startup code needs any
        // class they contain.
        MultiDex.install(base);
    }


    private void closeAndroidPDialog(){
        // Each reflective step has its own try block, so a failure in the first still lets the
        // second run; neither failure stops startup, because errors are only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence invoke(null); setting mHiddenApiWarningShown
            // to true on the returned object makes the runtime treat its hidden-API warning as
            // already shown.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
