/*
 * Runs the login form: submit checks the user name and password, posts them with the device id to
 * the login endpoint, and acts on the reply code. With code 200, a user flagged as old goes on to
 * a password step; anyone else has credentials and tokens saved by success. Code 220 opens a
 * dialog for a verification code, which verifyCode checks before calling the same success step.
 * loginName, loginPass, relLogin and dialog_ are fields because the asynchronous callbacks read
 * them after isCheckLogin has returned. The isLogin argument decides whether a finished login also
 * opens the home screen.
 */
package com.quanolix.login.fragment;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.Utils;
import com.quanolix.home.HomeActivity;
import com.quanolix.pojo.Person;

import common.pojo.CommonJson;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.TitleBarView;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.findPass)
    TextView findPass;
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    @BindView(R.id.ip)
    TextView ip;
    /**
     * Login reply kept so that a later accepted verification code can hand this same result to
     * success.
     */
    CommonJson<Person> relLogin;
    String loginName;
    String loginPass;
    /**
     * Verification-code dialog, held in a field so the verify callback can dismiss it once the
     * server accepts the code.
     */
    MaterialDialog dialog_;
    String devicesId;
    /**
     * When true, success only returns RESULT_OK to the caller without starting HomeActivity; it
     * stays false when the arguments are missing or lack the key.
     */
    boolean isLogin;

    /**
     * Creates the fragment without arguments; LoginActivity attaches the intent extras afterwards
     * through setArguments.
     */
    public static LoginFragment newInstance() {
        LoginFragment homeFragment = new LoginFragment();
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, root);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLogin = bundle.getBoolean("isLogin");
        }
        // Read once per view creation and sent with both the login request and the verify request.
        devicesId = Utils.getDevicesId(getActivity());
        titleBarView.setRightVisable(true);
        titleBarView.setTitleBarListener(new TitleBarView.ClickListener() {
            @Override
            public void leftClick() {
                getActivity().finish();
            }

            @Override
            public void rightClick() {
                // The right title-bar action opens CommonActivity with the register title and type
                // "1"; find-password below opens the same screen with type "2".
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.reg)).putExtra("type", "1"));
            }
        });
        return root;
    }

    @OnClick({R.id.findPass, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findPass:
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.findPass)).putExtra("type", "2"));
                break;
            case R.id.submit:
                isCheckLogin();
                break;
        }
    }

    /**
     * Copies both inputs into fields first, because the request callbacks, verifyCode and success
     * read loginName and loginPass later. TextUtils.isEmpty rejects only zero length, so input
     * made of spaces passes and is sent unchanged.
     */
    void isCheckLogin() {
        loginName = mob.getText().toString();
        loginPass = pass.getText().toString();
        if (TextUtils.isEmpty(loginName)) {
            ToastUtils.showShort(getActivity(), "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(loginPass)) {
            ToastUtils.showShort(getActivity(), "密码不能为空");
            return;
        }
        // Both callbacks dismiss this progress dialog, so a success reply and a failure each close
        // it.
        showProgressDialog();
        new HttpClient.Builder()
                .url("/CoreUser/userLogin")
                .param("userName", loginName)
                .param("userPwd", loginPass)
                .param("deviceId", devicesId)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                dismissProgressDialog();
                relLogin = (CommonJson<Person>) obj;
                if (relLogin.code == 200) {
                    // isOldUser "1" sends the user to CommonActivity_ with type "3" and the
                    // entered name as mob, and saves nothing; this fragment stays open. A null
                    // isOldUser counts as a normal user.
                    if (relLogin.result.isOldUser != null && relLogin.result.isOldUser.equals("1")) {
                        startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.passNext)).putExtra("code", "is null").putExtra("mob", loginName).putExtra("type", "3"));
                    } else {
                        success(loginName, loginPass, relLogin);

                    }
                } else if (relLogin.code == 220) {
                    // 弹出提示请输入验证码
                    final EditText edCode = new EditText(getActivity());
                    // Digits-only field; cancelable(false) below means back presses and outside
                    // taps do not close the dialog.
                    edCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edCode.setHint("请输入验证码");
                    MaterialDialog.Builder dbuilder = new MaterialDialog.Builder(getActivity())
                            .title(R.string.title_code)
                            .customView(edCode, true)
                            .positiveText(R.string.submit)
                            .cancelable(false)
                            .positiveColorRes(R.color.primary)
                            .negativeText(R.string.cancel)
                            .negativeColorRes(R.color.text_grey_line);
                    dialog_ = dbuilder.build();
                    dialog_.show();
                    dbuilder.autoDismiss(false);
                    dbuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog_.dismiss();
                        }
                    });
                    dbuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // An empty code only shows a toast; otherwise the keyboard is hidden
                            // and the code goes to verifyCode.
                            String code = edCode.getText().toString();
                            if (!TextUtils.isEmpty(code)) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edCode.getWindowToken(), 0); //强制隐藏键盘
                                verifyCode(code);
                            } else {
                                ToastUtils.showShort(getActivity(), "不能为空");
                            }
                        }
                    });
                } else {
                    // Any other reply code shows the server's message and leaves the form ready
                    // for another try.
                    Toast.makeText(getActivity(), relLogin.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                // The progress dialog is closed before showing the failure text, so the form
                // becomes usable again.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the typed code for the stored login name. Utils.sign returns an array whose first
     * element is sent as phone and whose second is sent as signstr. On code 200 it closes the
     * dialog and calls success with relLogin from the earlier login reply, not with this reply.
     */
    void verifyCode(String code) {
        String authCode[] = Utils.sign(loginName);
        new HttpClient.Builder()
                .url("Code/verifyCode")
                .param("phone", authCode[0])
                .param("authCode", code)
                .param("deviceId", devicesId)
                .param("osType", "1")
                .param("signstr", authCode[1])
                .param("authType", "1")
                .bodyType(Person.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<Person> relcode = (CommonJson<Person>) obj;
                if (relcode.code == 200) {
                    dialog_.dismiss();
                    success(loginName, loginPass, relLogin);
                } else {
                    Toast.makeText(getActivity(), relcode.message, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + relcode.message);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Transport failures show a fixed network-error text rather than msg, unlike the
                // login request.
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves the user name, password, user id, user key and both tokens under fixed preference
     * keys, then sets RESULT_OK and finishes the host activity. The startActivity call after
     * finish still works because the fragment remains attached until the activity is destroyed.
     * HomeActivity opens only when isLogin is false.
     */
    void success(String loginName, String loginPass, CommonJson<Person> relLogin) {
        PreferencesUtils.putString(getActivity(), "mob", loginName);
        PreferencesUtils.putString(getActivity(), "pass", loginPass);
        PreferencesUtils.putString(getActivity(), "userId", relLogin.result.userId);
        PreferencesUtils.putString(getActivity(), "userkey", relLogin.result.userKey);
        PreferencesUtils.putString(getActivity(), "acessToken", relLogin.result.acessToken);
        PreferencesUtils.putString(getActivity(), "token", relLogin.result.token);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        if (!isLogin)
            startActivity(new Intent(getActivity(), HomeActivity.class));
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
