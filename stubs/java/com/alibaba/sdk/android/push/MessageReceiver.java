// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push): the receiver base class an app
// extends and declares in its manifest (action com.alibaba.sdk.android.push.RECEIVE); it hands each
// notification CloudPushService delivers to onNotification.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                (Map<String, String>) intent.getSerializableExtra("extraMap"));
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);
}
