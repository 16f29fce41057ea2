// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push): no push channel here; register
// answers success on the main thread with this device's id, without network.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void register(Context context, final CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceId);
            }
        });
    }

    public String getDeviceId() {
        return deviceId;
    }
}
