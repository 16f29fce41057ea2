/*
 * Drives a phone-number login screen that can also finish a WeChat or Alipay sign-in. If the
 * fragment's arguments carry a non-empty "code" and a "validateType" of "weixin" or "alipay", it
 * posts that code to the matching login path at once. In the default "authCode" mode it shows the
 * other-login views instead. Clicks are routed through onClick: getCode requests an SMS code and
 * starts a 60-second countdown on btnCode, and next posts the mobile number and code with the
 * token held in mWxAlipay. The Alipay button runs authorization on a worker thread and hands the
 * result to mHandlerAlipay, which relaunches MobileActivity with validateType "alipay" and the
 * code.
 */
package com.quanolix.ui.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Person;
import com.quanolix.ui.login.MobileActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.Map;

/**
 * 手机号登录
 */
public class MobileFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach; the Alipay worker thread reads it to build the
     * AuthTask.
     */
    private Activity  activity;
    @BindView(R.id.mob)
    EditText          mob;
    @BindView(R.id.code)
    EditText          code;
    @BindView(R.id.btnCode)
    Button            btnCode;
    @BindView(R.id.next)
    Button            next;
    @BindView(R.id.ll_other)
    View              ll_other;
    @BindView(R.id.other_login)
    View              other_login;
    /**
     * Login mode: "authCode" for plain phone login, or the value copied from the arguments;
     * onCreateView and next() both branch on it.
     */
    String            validateType = "authCode";
    /**
     * Result of a third-party login call. next() sends its token, and outside "authCode" mode
     * next() does nothing while this is still null.
     */
    Person            mWxAlipay    = null;
    /**
     * Schedules the once-a-second countdown ticks for btnCode.
     */
    Handler           mHandler     = new Handler();
    /**
     * Seconds left in the countdown; timeCode decrements it and resets it to 60 when it reaches 0.
     */
    int               time         = 60;

    public static MobileFragment newInstance() {
        MobileFragment fragment = new MobileFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_moble, container, false);
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String code = arguments.getString("code");
            validateType=arguments.getString("validateType");
            // Only a non-empty code with a matching type starts an immediate login post;
            // sendLoginWx's callbacks dismiss this dialog on failure, on an error code, or when
            // the phone still has to be bound.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(validateType) && validateType.equals("weixin")) {
                //微信code
                showProgressDialog();
                sendLoginWx(code, ApiConfig.wechatLoginPath);
            } else if(!TextUtils.isEmpty(code) && !TextUtils.isEmpty(validateType) && validateType.equals("alipay")){
                //支付宝code
                showProgressDialog();
                sendLoginWx(code, ApiConfig.alipayLoginPath);
            }
        }
        // In the default mode the other-login entry points are made visible; in the third-party
        // modes they keep their layout visibility.
        if (validateType.equals("authCode")) {
            other_login.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /* *****************************************************************************
     *
     * 业务方法
     *
     *******************************************************************************/
    void sendLoginWx(String code, String loginPath) {
        // Posts a third-party authorization code with channel "app-login" to loginPath. A status
        // of "validate" means the account still needs a phone number: the result stays in
        // mWxAlipay and the user is asked to bind one, and next() later submits it with that
        // token. Any other successful status logs in directly.
        new HttpClient2.Builder()
                .url(loginPath)
                .param("code", code)
                .param("channel", "app-login")
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson commonJson = (CommonJson) object;
                        if (commonJson.code == 0) {
                            mWxAlipay = (Person) commonJson.data;
                            if (mWxAlipay.status!=null&&mWxAlipay.status.equals("validate")) {
                                dismissProgressDialog();
                                ToastUtils.showLong("请绑定您的手机号");
                            } else {
                                successLogin(true, commonJson);
                                // Only a "Y" integral agreement is written under
                                // "key_integral_role"; any other value leaves an existing
                                // preference as it was.
                                String keySignStatus8 = ((Person) commonJson.data).getIntegralAgreement();
                                if(!TextUtils.isEmpty(keySignStatus8)&&keySignStatus8.equals("Y")){
                                    SPUtils.getInstance().put("key_integral_role","Y");
                                }
                            }
                        } else{
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + commonJson.msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Submits the phone number and SMS code. In "authCode" mode a new Person supplies the token.
     * In the third-party modes the token comes from the sendLoginWx result, and the call is
     * skipped until that result exists.
     */
    void next() {
        if(validateType.equals("authCode")){
             mWxAlipay = new Person();
        }else {
            if (mWxAlipay == null) {
                return;
            }
        }
        // Both fields are checked before the dialog is shown, so an empty field returns without
        // sending any request.
        String mobStr = mob.getText().toString();
        String codeStr = code.getText().toString();
        if (TextUtils.isEmpty(mobStr)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(codeStr)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        // The device id is sent along with the token, mobile and code.
        new HttpClient2.Builder()
                .url(ApiConfig.loginVerificationCodePath)
                .param("token", mWxAlipay.getToken())
                .param("mobile", mobStr)
                .param("code", codeStr)
                .param("deviceId", Utils.getDevicesId(getActivity()))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson commonJson = (CommonJson) object;
                        if (commonJson.code == 0) {
                            successLogin(true, commonJson);
                            String keySignStatus8 = ((Person) commonJson.data).getIntegralAgreement();
                            if(!TextUtils.isEmpty(keySignStatus8)&&keySignStatus8.equals("Y")){
                                SPUtils.getInstance().put("key_integral_role","Y");
                            }
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + commonJson.msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each call schedules one tick a second later. Each tick that is not at zero shows the count,
     * decrements it and calls timeCode again, so the chain keeps itself going. Example: from 60
     * the button shows 60, 59 … 1. On the next tick time is 0, so the prompt text returns, time
     * resets to 60 and the button is clickable again.
     */
    void timeCode(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(time == 0){
                    time = 60;
                    btnCode.setClickable(true);
                    btnCode.setText("获取验证码");
                    // Clears any pending tick so that a leftover callback cannot restart the
                    // count.
                    mHandler.removeCallbacksAndMessages(null);
                    return;
                }
                btnCode.setText(""+(time--));
                timeCode();
            }
        },1000);
    }

    /**
     * isShow controls the progress dialog. A call with false that the server rejects retries once
     * with true; that call shows the dialog and does not retry again.
     */
    void getCode(final boolean isShow) {
        final String mobStr = mob.getText().toString();
        if (TextUtils.isEmpty(mobStr)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(isShow) {
            showProgressDialog();
        }
        Utils.sign(mobStr);
        new HttpClient2.Builder()
                .url(ApiConfig.verificationCodePath)
                .param("mobile", mobStr)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson commonJson = (CommonJson) object;
                        if (commonJson.code == 0) {
                            // On success the login button is enabled and btnCode stays unclickable
                            // until timeCode's countdown reaches zero.
                            next.setEnabled(true);
                            btnCode.setClickable(false);
                            timeCode();
                            Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();;
                        } else {
                            if (!isShow){
                                getCode(true);
                            }
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + commonJson.msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismissProgressDialog();
                    }
                });
    }

    /* *****************************************************************************
     *
     * 点击事件
     *
     *******************************************************************************/
    @OnClick({R.id.btnCode, R.id.next, R.id.tv_xy, R.id.submit_wx, R.id.submit_alipay})
    public void onClick(View view){
        // Each of the five ids listed in @OnClick maps to one action.
        switch (view.getId()){
            // next
            case R.id.next:
                next();
                break;
            // btnCode
            case R.id.btnCode:
                getCode(true);
                break;
            case R.id.tv_xy:
                startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                        .putExtra("url", ApiConfig.protocolUrl)
                        .putExtra("title", getString(R.string.web_title)));
                break;
            // Registers with WeChat, sends an authorization request with scope "snsapi_userinfo",
            // then finishes the host activity. Nothing in this fragment waits for the reply.
            case R.id.submit_wx:
                // build the Wechat context
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                // register the Wechat-app
                api.registerApp("YOUR_WECHAT_APP_ID");
                // send the Wechat-authorize's request
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";     // user's personal info
                req.state = "wechat_sdk_demo";             // state usually is used for verify the weixincallback
                api.sendReq(req);
                getActivity().finish();
                break;
            case R.id.submit_alipay:
                sendAlipay();
                break;
        }
    }
    /**
     * Fetches a signed info string from alipayLoginSignPath, then runs AuthTask.authV2 on a new
     * thread rather than in the callback. The resultStatus and extracted code go to mHandlerAlipay
     * as a Message.
     */
    void sendAlipay(){
        new HttpClient2.Builder()
                .url(ApiConfig.alipayLoginSignPath)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        final CommonJson commonJson = (CommonJson) object;
                        if (commonJson.code == 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    AuthTask authTask = new AuthTask(activity);
                                    Map<String, String> stringMap = authTask.authV2(((Person) commonJson.data).infoStr, true);
                                    LogUtils.e("auth resultStatus="+stringMap.get("resultStatus"));
                                    Message message = new Message();
                                    // resultStatus is parsed into the message's what field, so
                                    // mHandlerAlipay can compare it as an int.
                                    message.what = Integer.valueOf(stringMap.get("resultStatus"));
                                    String result = stringMap.get("result");
                                    // The code is cut from just past "auth_code" plus one
                                    // character up to "&scope". For "…auth_code=abc&scope=…" the
                                    // start is indexOf+10, just past "=", and the result is "abc".
                                    // If "auth_code" is absent, the whole result string is passed
                                    // on.
                                    if (result.contains("auth_code")){
                                        result = result.substring(result.indexOf("auth_code")+10,result.indexOf("&scope"));
                                    }
                                    message.obj = result;
                                    mHandlerAlipay.sendMessage(message);
                                }
                            }).start();
                            // The agreement flag is stored as soon as the sign call succeeds,
                            // before the authorization on the worker thread finishes.
                            String keySignStatus8 = ((Person) commonJson.data).getIntegralAgreement();
                            if(!TextUtils.isEmpty(keySignStatus8)&&keySignStatus8.equals("Y")){
                                SPUtils.getInstance().put("key_integral_role","Y");
                            }
                        } else {
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + commonJson.msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showToast(message);
                    }
                });
    }
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, so
     * worker-thread messages are handled there. Only what == 9000 relaunches MobileActivity with
     * the code and finishes the current activity; any other status shows the failure toast.
     */
    private Handler mHandlerAlipay =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==9000){
                String code = (String) msg.obj;
                Intent intent = new Intent(getActivity(), MobileActivity.class);
                intent.putExtra("validateType", "alipay");
                intent.putExtra("code", code);
                startActivity(intent);
                getActivity().finish();
            }else{
                ToastUtils.showShort("授权失败");
            }
        }
    };
}
