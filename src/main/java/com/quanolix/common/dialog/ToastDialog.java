/*
 * Builds a MaterialDialog around a caller-supplied view, shows it as a toast-type window 300 dp
 * wide, and dismisses it after the given delay. The constructor itself calls show(), so creating
 * an instance displays it. The delayed dismiss is posted on the custom view and skips destroyed
 * BaseActivity hosts.
 */
package com.quanolix.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quanolix.common.BaseActivity;

/**
 * @说明：吐丝框
 */
public class ToastDialog extends MaterialDialog {

    /**
     * Toast样的Dialog
     *
     * @param context
     * @param customView 显示的内容视图
     * @param time       自动消失前的延时（毫秒）
     */
    public ToastDialog(final Context context, View customView, int time) {
        super(new MaterialDialog.Builder(context).customView(customView, false));
        ViewGroup.LayoutParams layoutParams = getWindow().getAttributes();
        // 300 dp at density 2 gives 600 px, through SizeFactory's truncation and clamp to at least
        // 1.
        layoutParams.width = SizeFactory.dip2Px(context, 300);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
        // The window type is set before show() runs below it.
        getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();

        //时间自动消失
        customView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A BaseActivity context is cast to SimulatedDestroyActivity, and dismiss is
                // skipped once it reports destroyed; any other context is dismissed
                // unconditionally.
                if (context instanceof BaseActivity) {
                    if (!((SimulatedDestroyActivity) context).isDestroyed()) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        }, time);
    }
}
