// Stand-in for the UnionPay SDK (com.unionpay.UPPayAssistEx): no UnionPay plugin here. startPay and
// startSEPay report the plugin as usable and then answer unpaid: the calling Activity's
// onActivityResult gets "cancel" in pay_result. installUPPayPlugin does nothing, and there is no
// phone-maker pay (SE pay) on this device.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int PLUGIN_VALID = 0;
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo,
                               String mode) {
        answerCancel(context);
        return PLUGIN_VALID;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo,
                                 String mode, String seType) {
        answerCancel(context);
        return PLUGIN_VALID;
    }

    public static void installUPPayPlugin(Context context) {
    }

    public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, null, "01", "no SE pay on this device");
            }
        });
    }

    private static void answerCancel(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(context, REQUEST_CODE, Activity.RESULT_CANCELED,
                            new Intent().putExtra("pay_result", "cancel"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
