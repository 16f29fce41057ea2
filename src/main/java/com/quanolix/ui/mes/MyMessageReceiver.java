/*
 * Turns each push notification into a message record and stores the full message history in
 * preferences as one JSON array, newest first.
 */
package com.quanolix.ui.mes;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanolix.pojo.PushMes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推送通知接收: keeps each notification as a PushMes at the head of the preference "mes", which
 * MesFragment lists. The extras carry type ("1" ticket, "2" product), businessId, commoDityId, avatar.
 */
public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        PushMes mes = new PushMes();
        mes.title = title;
        mes.content = summary;
        // Stamped with the device's current time at receipt, not a time sent in the push.
        mes.dateTime = TimeUtils.getNowString();
        // Keys absent from the extras leave the matching field null.
        mes.type = extraMap.get("type");
        mes.avatar = extraMap.get("avatar");
        mes.businessId = extraMap.get("businessId");
        mes.commoDityId = extraMap.get("commoDityId");
        // The new message goes in first and the stored ones are appended after it, so a stored [B,
        // A] plus a new C is saved as [C, B, A].
        List<PushMes> list = new ArrayList<>();
        list.add(mes);
        String json = SPUtils.getInstance().getString("mes");
        // An empty or missing preference skips parsing and saves a one-element list.
        if (!TextUtils.isEmpty(json)) {
            list.addAll(new Gson().<List<PushMes>>fromJson(json, new TypeToken<List<PushMes>>() {
            }.getType()));
        }
        SPUtils.getInstance().put("mes", new Gson().toJson(list));
    }
}
