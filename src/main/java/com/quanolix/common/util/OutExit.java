/*
 * Sends a logout POST to the user/login/logout endpoint as soon as it is built, and only logs the
 * result: the response serialized to JSON, or the error message.
 */
package com.quanolix.common.util;

import android.content.Context;

import com.quanolix.HttpClient2;
import com.quanolix.pojo.Person;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;

import common.ApiConfig;
import common.http.HttpCallback;

public class OutExit {

    Context mContext;
    public OutExit(Context context) {
        mContext=context;
        // out() runs inside the constructor, so creating an OutExit is itself the logout request;
        // calling out() again sends another one.
        out();
    }

    public void out(){
        HttpClient2 build = new HttpClient2.Builder()
                .url(ApiConfig.baseUrl + "user/login/logout")
                .bodyType(Person.class)
                .setContext(mContext)
                .build();

        // Neither callback clears any local state, so local cleanup on logout has to happen
        // elsewhere.
        build.post(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                LogUtils.i("退出登录-》》》》"+JsonUtils.toJson(t));
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                LogUtils.e(msg);
            }
        });
    }
}
