/*
 * Base activity that sets app and context in onCreate, keeps one lazily created progress dialog
 * that is dismissed in onDestroy, and sends toasts and click analytics. Subclasses must call
 * super.onCreate before using app or context.
 */
package com.quanolix.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quanolix.common.dialog.CommonUI;
import com.quanolix.common.dialog.SimulatedDestroyActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's activities: progress dialog, toasts, and the {@code app}/{@code context} fields.
 */
public class BaseActivity extends AppCompatActivity implements SimulatedDestroyActivity {
    public ApplicationUtil app;
    public Context context;
    protected Dialog dialog;

    /**
     * app and context are assigned only after super.onCreate returns, so a subclass sees them null
     * until it has called super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.d("onCreate", getClass().getName());
        super.onCreate(savedInstanceState);
        app = ApplicationUtil.getInstance();
        context = this;
    }

    /**
     * Dismissing the dialog before super.onDestroy means no dialog stays showing on a window that
     * is going away.
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * 显示加载框
     */
    protected void showProgressDialog() {
        // The first call creates the dialog with empty text, which CommonUI turns into a
        // LightLoader that is already shown. Later calls reuse that dialog and show it only if it
        // is hidden.
        if (dialog == null) {
            dialog = CommonUI.ShowProgressDialog(this, "");
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    protected void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 用吐司的形式显示文本内容信息
     */
    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    public void showErrorNetWorkToast() {
        showToast("网络异常，请检查网络");
    }

    /*** 友盟统计 点击 事件统计 */
    public void setMobclickAgent(String key, String value) {
        // Each event carries one attribute, "type", whose value is the given value, under the
        // event id given by key.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", value);
        MobclickAgent.onEvent(this, key, map);
    }
}
