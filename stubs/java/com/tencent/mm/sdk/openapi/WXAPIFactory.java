// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WeChat is not installed here, so this plays the
// WeChat app. sendReq answers later on the main thread through the app's own wxapi.WXEntryActivity /
// wxapi.WXPayEntryActivity (their handleIntent -> onResp path), as WeChat calls an app back:
// pay -> user cancelled (unpaid), sign-in -> a new auth code, share -> done.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {

    /**
     * appId and checkSignature are ignored here, while the SDK keeps the appId for its requests.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private static final String TYPE = "wx_resp_type";
        private static final String ERR_CODE = "wx_resp_err_code";
        private static final String TRANSACTION = "wx_resp_transaction";
        private static final String CODE = "wx_resp_code";

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * Always true here, whatever the device holds; the SDK checks the installed WeChat app.
         */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            final Intent answer = new Intent();
            String entry;
            // Every pay request is answered as cancelled by the user, unlike WeChat, which reports
            // the user's real choice.
            if (req instanceof PayReq) {
                entry = ".wxapi.WXPayEntryActivity";
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                        .putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            } else if (req instanceof SendAuth.Req) {
                entry = ".wxapi.WXEntryActivity";
                // The auth code is 32 hex characters from a random UUID with its dashes removed,
                // not one issued by WeChat.
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                        .putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                        .putExtra(CODE, UUID.randomUUID().toString().replace("-", ""));
            } else if (req instanceof SendMessageToWX.Req) {
                entry = ".wxapi.WXEntryActivity";
                answer.putExtra(TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                        .putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK);
            } else {
                return false;
            }
            answer.putExtra(TRANSACTION, req.transaction);
            answer.setClassName(context.getPackageName(), context.getPackageName() + entry);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The entry screen that sent the request gets the answer as a new intent
                    // (singleTop); otherwise the entry screen is started with it.
                    if (context instanceof Activity && !((Activity) context).isFinishing()
                            && context.getClass().getName().equals(answer.getComponent().getClassName())) {
                        new Instrumentation().callActivityOnNewIntent((Activity) context, answer);
                    } else {
                        context.getApplicationContext().startActivity(
                                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(TYPE, 0)) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    ((SendAuth.Resp) resp).code = intent.getStringExtra(CODE);
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
