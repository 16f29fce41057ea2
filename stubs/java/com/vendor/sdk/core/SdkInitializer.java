// Stand-in for the vendor SDK start-up (com.vendor.sdk.core.SdkInitializer): nothing to start here.
package com.vendor.sdk.core;

import android.content.Context;

public class SdkInitializer {

    public static void init(Context context, String appId, String appKey) {
    }
}
