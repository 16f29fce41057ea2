/*
 * Collects a phone number and a verification code for the flow named by type. btnCode posts the
 * number to verificationCodePath and, on a zero code, starts a one-second Handler countdown shown
 * on the button. next checks that both fields are non-empty, then opens CommonActivity_ with the
 * code, the number and type, without making a request of its own. tv_xy opens the protocol page in
 * CommonActivityWeb. The countdown state lives in time and mHandler, which onDestroyView clears
 * and resets.
 */
package com.quanolix.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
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
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.CommonActivity_;
import com.quanolix.pojo.Person;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class RegFragment extends BaseFragment {

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Stores type directly on the instance; it is forwarded unchanged as the "type" extra when
     * moving to the next screen.
     */
    public static RegFragment newInstance(String type) {
        RegFragment homeFragment = new RegFragment();
        homeFragment.type = type;
        return homeFragment;
    }

    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.btnCode)
    Button btnCode;
    Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown; 60 when idle, and lowered by one on each tick.
     */
    int time = 60;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.tv_xy, R.id.btnCode, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:
                startActivity(new Intent(getActivity(), CommonActivityWeb.class).putExtra("url", ApiConfig.protocolUrl).putExtra("title", getString(R.string.web_title)));
                break;
            case R.id.btnCode:
                getCode(true);
                break;
            // This path only checks that both fields are non-empty; the code is handed to the next
            // screen without being checked here.
            case R.id.next:
                String loginName = mob.getText().toString();
                String loginCode = code.getText().toString();
                if (TextUtils.isEmpty(loginName)) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(loginCode)) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.passNext)).putExtra("code", loginCode).putExtra("mob", loginName).putExtra("type", type));
                break;
        }
    }

    /**
     * Validates the same fields as the next click, then posts the number to verificationCodePath
     * and opens the next screen only when the response code is zero.
     */
    void next() {
        String loginName = mob.getText().toString();
        String loginCode = code.getText().toString();
        if (TextUtils.isEmpty(loginName)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(loginCode)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.verificationCodePath)
                .param("mobile", loginName)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              CommonJson<Person> commonJson = (CommonJson<Person>) object;
                              if (commonJson.code == 0) {
                                  // The extras are the same as on the direct next path in onClick.
                                  startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.passNext)).putExtra("code", loginCode).putExtra("mob", loginName).putExtra("type", type));
                              } else {
                                  Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                              }
                              LogUtils.e("result object=" + commonJson.msg);
                          }

                          @Override
                          public void onFailure(String msg) {
                              super.onFailure(msg);
                              Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                          }
                      }

                );
    }

    /**
     * Schedules one tick a second later; each tick shows the current value and schedules the next.
     * Starting at 60, the button shows 60, 59, ... 1, and on the tick where time is 0 it resets
     * time to 60, re-enables the button and restores its label. A full run therefore takes 61
     * ticks.
     */
    void timeCode() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    time = 60;

                    btnCode.setClickable(true);
                    btnCode.setText("获取验证码");
                    // Removes every callback and message queued on mHandler, so no further ticks
                    // remain after the reset.
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    // Post-decrement: the number shown is the value before this tick subtracts
                    // one.
                    btnCode.setText(time-- + "");
                    timeCode();
                }
            }
        }, 1000);
    }

    /**
     * Requests a verification code for the entered number. The button is disabled while the request
     * is pending; on code 0 it stays disabled and the countdown starts, otherwise it is enabled
     * again. With getNext false, a non-zero code retries once with getNext true, so
     * at most two requests are made.
     */
    void getCode(final boolean getNext) {
        String mobile = mob.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        btnCode.setClickable(false);
        new HttpClient2.Builder()
                .url(ApiConfig.verificationCodePath)
                .param("mobile", mobile)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              dismissProgressDialog();
                              CommonJson<Person> commonJson = (CommonJson<Person>) object;
                              if (commonJson.code == 0) {
                                  btnCode.setClickable(false);
                                  timeCode();

                                  Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
                              } else {
                                  btnCode.setClickable(true);
                                  if (!getNext) {
                                      getCode(true);
                                  }
                                  Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                              }
                              LogUtils.e("result object=" + commonJson.msg);
                          }

                          @Override
                          public void onFailure(String msg) {
                              super.onFailure(msg);
                              dismissProgressDialog();
                              // A transport failure re-enables the button and makes no retry,
                              // unlike a non-zero response code.
                              btnCode.setClickable(true);
                              Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                          }
                      }

                );
    }

    /**
     * Stops any queued countdown tick and resets time, so a recreated view starts again from 60
     * and no tick touches btnCode after the view is gone.
     */
    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        time = 60;
        super.onDestroyView();
    }

    /**
     * Decodes Base64 text with the DEFAULT flags into bytes and then into a Bitmap. It returns
     * null when decoding throws, for example on invalid Base64, or when BitmapFactory cannot read
     * the bytes.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
