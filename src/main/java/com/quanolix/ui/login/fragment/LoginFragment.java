/*
 * Handles password login. A submit click runs isCheckLogin, which checks both fields and posts the
 * username and password. Code 0 goes to success, which saves the user data through SPUtils and
 * then requests the last receipt address. Code 220 instead builds a dialog for a verification
 * code, whose positive handler passes the entered code to verifyCode; a 200 reply there leads into
 * the same success path. The fields loginName, loginPass, relLogin and dialog_ are shared across
 * these asynchronous callbacks. The address request ends the flow on success and on failure: it
 * finishes the host activity and, unless the isLogin argument was true, starts HomeActivity on a
 * fresh task.
 */
package com.quanolix.ui.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.ToastUtils;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.findPass)
    TextView findPass;
    /**
     * Read from the arguments bundle. It stays false when there are no arguments, which makes the
     * address step open HomeActivity after finishing.
     */
    boolean isLogin;
    @BindView(R.id.ip)
    TextView ip;
    /**
     * Read once when the view is created, and later sent as deviceId in verifyCode.
     */
    String devicesId;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this,rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLogin = bundle.getBoolean("isLogin");
        }
        devicesId = Utils.getDevicesId(getActivity());
        return rootView;
    }

    @OnTextChanged(value = R.id.mob, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedMob(CharSequence charSequence, int start, int before, int count) {
        LogUtils.e("--------------" + charSequence);
        // Submit is enabled only while the phone field has text, so clearing the field disables it
        // again. The password field is not checked here, which is why isCheckLogin still validates
        // both fields.
        if (TextUtils.isEmpty(charSequence)) {
            submit.setEnabled(false);
        } else {
            submit.setEnabled(true);
        }
    }

    /**
     * 检测是否正确登陆进去
     */
    String loginName;
    String loginPass;

    /**
     * Copies both fields into loginName and loginPass, which verifyCode and the success path reuse
     * later, so these must be set before either of them runs. An empty name or password only shows
     * a toast and returns, with no request and no progress dialog.
     */
    void isCheckLogin() {
        loginName = mob.getText().toString();
        loginPass = pass.getText().toString();
        if (TextUtils.isEmpty(loginName)) {
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(loginPass)) {
            showToast("密码不能为空");
            return;
        }
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.passwordLoginPath)
                .param("username", loginName)
                .param("password", loginPass)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Kept in a field because the 220 branch needs it later: after verifyCode
                        // gets a 200 reply, it passes this saved reply to success.
                        relLogin = (CommonJson<Person>) object;
                        // Code 0 is a finished login and 220 asks for an extra verification code.
                        // Any other code shows the server message and closes the progress dialog.
                        if (relLogin.code == 0) {
                            success(loginName, loginPass, relLogin);
                        } else if (relLogin.code == 220) {
                            // The progress dialog is closed before the code dialog opens, so the
                            // two are never shown together.
                            dismissProgressDialog();
                            final EditText edCode = new EditText(getActivity());
                            edCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                            edCode.setHint("请输入验证码");
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity()).title(R.string.title_code)
                                    .customView(edCode, true)
                                    .positiveText(R.string.submit)
                                    .cancelable(false)
                                    .positiveColorRes(R.color.primary)
                                    .negativeText(R.string.cancel)
                                    .negativeColorRes(R.color.text_grey_line);
                            dialog_ = builder.build();
                            dialog_.show();
                            builder.autoDismiss(false);
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog_.dismiss();
                                }
                            });
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String code = edCode.getText().toString();
                                    // An empty code shows a toast and sends nothing. Otherwise the
                                    // soft keyboard is hidden before the request starts.
                                    if (!TextUtils.isEmpty(code)) {
                                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputMethodManager.hideSoftInputFromWindow(edCode.getWindowToken(), 0);
                                        verifyCode(code);
                                    } else {
                                        ToastUtils.showShort(getActivity(), "不能为空");
                                    }
                                    LogUtils.e(code);
                                }
                            });
                        } else {
                            showToast(relLogin.msg);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        showToast(error);
                    }
                });

    }

    MaterialDialog dialog_;
    CommonJson<Person> relLogin;

    /**
     * 验证码
     */
    void verifyCode(String code) {
        // Utils.sign must return at least two values: the first is sent as phone and the second as
        // signstr.
        String signstr[] = Utils.sign(loginName);
        new HttpClient2.Builder()
                .url("Code/verifyCode")
                .param("phone", signstr[0])
                .param("authCode", code)
                .param("deviceId", devicesId)
                .param("osType", "1")
                .param("signstr", signstr[1])
                .param("authType", "1")
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson rel = (CommonJson) object;
                        // This endpoint signals success with 200, unlike the login endpoint's 0.
                        // On 200 the code dialog closes and the login reply saved in relLogin
                        // completes the login.
                        if (rel.code == 200) {
                            dialog_.dismiss();
                            success(loginName, loginPass, relLogin);
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stores the login data in the default SPUtils preferences, then always starts the address
     * request. This happens even when relLogin or its data is null and nothing was saved.
     */
    void success(String mob, String pwd, CommonJson<Person> relLogin) {
        //保存到本地
        if (relLogin != null && relLogin.data != null) {
            Person.NewUserImg userImg = relLogin.data.getNewUserImg();
            if (userImg != null) {
                String json = JsonUtils.toJson(userImg);
                // The image data is written under NewUserReg only when it serializes to a
                // non-empty JSON string.
                if (!TextUtils.isEmpty(json)) {
                    SPUtils.getInstance().put("NewUserReg", json);
                }
            }
            SPUtils.getInstance().put("mob", mob);
            SPUtils.getInstance().put("pass", pwd);
            SPUtils.getInstance().put("userId", relLogin.data.getUserId());
            SPUtils.getInstance().put("user_avatar", relLogin.data.getWxImg());
            SPUtils.getInstance().put("user_name", relLogin.data.getWxTureName());
            SPUtils.getInstance().put("token", relLogin.data.getToken());
            SPUtils.getInstance().put("userkey", relLogin.data.userKey);
            SPUtils.getInstance().put("acessToken", relLogin.data.acessToken);
            String integralAgreement = relLogin.data.getIntegralAgreement();
            // The key is written only for exactly "Y"; any other value leaves an earlier stored
            // value as it was.
            if (!TextUtils.isEmpty(integralAgreement) && integralAgreement.equals("Y")) {
                SPUtils.getInstance().put("key_integral_role", "Y");
            }
        }
        initLastUserReceiptAddress();
    }

    @OnClick({R.id.findPass, R.id.submit})
    public void onClick(View view) {
        // Both bound ids share this handler. Anything other than submit is the findPass link,
        // which opens CommonActivity with a title extra and type "2".
        if (view.getId() == R.id.submit) {
            isCheckLogin();
        } else {
            startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.findPass)).putExtra("type", "2"));
        }
    }

    /**
     * Resets the cached coordinates and receipt X/Y before asking for this user's last receipt
     * address. If the request fails or returns no address, no values from before this login
     * remain.
     */
    private void initLastUserReceiptAddress() {
        Config.LATITUDE = 0.0;
        Config.LONGITUDE = 0.0;
        Config.setReceiptX(getActivity(), "");
        Config.setReceiptY(getActivity(), "");

        new HttpClient2.Builder().url(ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson<Address.UserLastReceiptAddress> entry = (CommonJson<Address.UserLastReceiptAddress>) object;
                        // Only code 0 with non-null data saves the address, to Config,
                        // ApplicationUtil and SPUtils. In every case the flow goes on to finish
                        // the activity.
                        if (entry.code == 0) {
                            final Address.UserLastReceiptAddress data = entry.data;
                            if (data != null) {
                                String json = JsonUtils.toJson(data);
                                Config.setReceiptAddress(getActivity(), data.getAddress());
                                Config.CURRENT_ADDRESS = data.getAddress();
                                ApplicationUtil.setUserLastAddress(json);
                                SPUtils.getInstance().put("userlastAddress", json);
                            }
                        }
                        if (getActivity() == null) return; // the user left the login screen meanwhile
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        // When isLogin is false, HomeActivity starts with CLEAR_TASK and NEW_TASK,
                        // replacing the back stack, and receives show_which_page 4.
                        if (!isLogin) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("show_which_page", 4);
                            startActivity(intent);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        // Ends the same way as success, so a failed address request does not block
                        // the login. Here the progress dialog is dismissed before the null check,
                        // whereas on success it is dismissed last.
                        if (getActivity() == null) return;
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        if (!isLogin) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("show_which_page", 4);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
