// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push): no push channel here; register
// answers success on the main thread with this device's id, without network, then delivers the
// notifications of the system property "push.notifications" (a JSON array of {title, summary,
// extras: {key: value}}) in order to the app's MessageReceiver (broadcast MessageReceiver.ACTION).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void register(final Context context, final CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceId);
                deliver(context, System.getProperty("push.notifications"));
            }
        });
    }

    private static void deliver(Context context, String notifications) {
        if (notifications == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray(notifications);
            for (int i = 0; i < list.length(); i++) {
                JSONObject n = list.getJSONObject(i);
                HashMap<String, String> extraMap = new HashMap<>();
                JSONObject extras = n.has("extras") ? n.getJSONObject("extras") : new JSONObject();
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extraMap.put(key, extras.getString(key));
                }
                context.sendBroadcast(new Intent(MessageReceiver.ACTION).setPackage(context.getPackageName())
                        .putExtra("title", n.optString("title")).putExtra("summary", n.optString("summary"))
                        .putExtra("extraMap", extraMap));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("push.notifications: " + e.getMessage(), e);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }
}
