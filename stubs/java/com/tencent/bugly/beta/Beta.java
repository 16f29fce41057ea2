// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): keeps the app's
// settings; no update server here, so no update is ever offered.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod;
    public static int defaultBannerId;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static boolean enableNotification = true;
    public static int upgradeDialogLayoutId;

    public static void init(Context context, boolean isDebug) {
    }
}
