// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly, crash reports and updates): registers without
// network; nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
