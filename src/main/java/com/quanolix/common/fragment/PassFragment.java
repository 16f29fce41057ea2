/*
 * Collects a new password twice, checks it locally, and sends it with a verification code to the
 * login-password endpoint by HTTP PUT. The phone number, code and type arrive as fragment
 * arguments in onCreateView; only the code travels with the request, and the phone number is kept
 * for storing after success. On a zero result code the fragment clears the activities tracked by
 * ScreenInfo, then success saves the phone number, password, user id and token in SPUtils
 * preferences, returns RESULT_OK to the host's caller and opens HomeActivity. A non-zero code or a
 * transport failure only shows a toast and leaves the form in place.
 */
package com.quanolix.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class PassFragment extends BaseFragment {


    /**
     * Runs the base bar setup first, then switches the status-bar text to a dark font.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Sets no arguments, so callers must attach a Bundle with "mob", "code" and "type" before the
     * fragment is shown; onCreateView reads them through getArguments() without a null check.
     */
    public static PassFragment newInstance() {
        PassFragment fragment = new PassFragment();
        return fragment;
    }

    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.pass1)
    EditText pass1;
    /**
     * mob and code are read from the arguments in onCreateView; next sends code to the server and
     * passes mob on to success.
     */
    String mob;
    String code;
    String type;
    @BindView(R.id.next)
    Button next;
    String deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass, container, false);
        // Binding must happen before any @BindView field is read or the next button can deliver a
        // click.
        ButterKnife.bind(this, view);
        deviceId = Utils.getDevicesId(getActivity());
        mob = getArguments().getString("mob");
        code = getArguments().getString("code");
        type = getArguments().getString("type");
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.next)
    public void onClick() {
        next();
    }

    /**
     * The checks run in order, so a mismatch is reported before emptiness. For "abc" and "" the
     * user sees the mismatch message, while two empty fields pass the equality check and stop at
     * the empty-password message.
     */
    void next() {
        String pss = pass.getText().toString();
        String pss1 = pass1.getText().toString();
        if (!pss.equals(pss1)) {
            showToast("两次密码不一致");
            return;
        }
        if (TextUtils.isEmpty(pss)) {
            showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pss1)) {
            showToast("密码不能为空");
            return;
        }
        // A true result from Utils.getPassWord rejects the password, and the toast names the
        // letters, digits and length it expects.
        if (Utils.getPassWord(pss1)) {
            showToast("密码必须包含字母和数字且大于6位小于12位");
            return;
        }
        // Both callbacks dismiss this progress dialog, so every way out of the request closes it.
        showProgressDialog();
        HttpClient2.Builder builder2 = new HttpClient2.Builder()
                .url(ApiConfig.loginPwdPath)
                .param("password", pss + "")
                .param("code", code)
                .bodyType(Person.class)
                .setContext(getActivity());
        // The response body is parsed into a CommonJson wrapping a Person, and success reads the
        // userId and token from that Person.
        builder2.build().put(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                CommonJson<Person> commonJson = (CommonJson) o;
                if (commonJson.code == 0) {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                    // The tracked activities are cleared before success reports the result,
                    // finishes the host and opens HomeActivity.
                    common.app.ScreenInfo.getInstance().finishAllActivity();
                    success(mob, pss, commonJson);
                } else {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + commonJson.msg);
            }

            @Override
            public void onFailure(String strMsg) {
                super.onFailure(strMsg);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Stores the phone number, password and session under fixed SPUtils keys, reports RESULT_OK to
     * whichever activity started the host, and then finishes the host and launches HomeActivity.
     */
    void success(String mob, String pass, CommonJson<Person> commonJson) {
        SPUtils.getInstance().put("mob", mob);
        SPUtils.getInstance().put("pass", pass);
        SPUtils.getInstance().put("userId", commonJson.data.getUserId()); // the new session, else the next request bounces to login
        SPUtils.getInstance().put("token", commonJson.data.getToken());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
