/*
 * Starts a UnionPay payment for a transaction number through UPPayAssistEx, either in plugin mode
 * or through startSEPay with a mode given by the caller. In plugin mode, a startPay result equal
 * to PLUGIN_NEED_UPGRADE or PLUGIN_NOT_INSTALLED opens a dialog that offers to install the plugin,
 * and this needs mContext to be an Activity context.
 */
package com.quanolix.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.unionpay.UPPayAssistEx;

public class PayYLUtil {
    Context mContext;

    public PayYLUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Compared with the code startPay returns to decide whether to offer the install dialog.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    private final String mMode = "00";

    /**
     * 银联支付，根据流水号调起支付
     *
     * @param tn           流水号
     * @param isPluginMode true：使用插件进行银联支付
     */
    public void pay(String tn, boolean isPluginMode, String mode) {
        LogUtils.e("" + tn);
        // An empty or null tn returns silently, with no dialog or log of a result.
        if (TextUtils.isEmpty(tn)) {
            return;
        }
        if (isPluginMode) { // 使用插件进行银联支付
            String ltn = tn;
            int ret = UPPayAssistEx.startPay(mContext, null, null, ltn, "");
            if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                Log.e("", " plugin not found or need upgrade!!!");

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

                // The negative button, labelled 确定, installs the plugin; the positive one, 取消,
                // only closes the dialog.
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UPPayAssistEx.installUPPayPlugin(mContext);
                                dialog.dismiss();
                            }
                        });

                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
            Log.e("", ret + "");
        } else {
            // Non-plugin mode passes the caller's mode to startSEPay and only logs what it
            // returns.
            LogUtils.e("pay" + UPPayAssistEx.startSEPay(mContext, null, null, tn, "", mode));
        }
    }

}
