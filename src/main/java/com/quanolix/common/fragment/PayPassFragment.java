/*
 * Sets the payment password in three steps. The user requests an SMS verification code for the
 * phone number stored under "mob" in SPUtils, types the code, and then enters the new payment
 * password in a PayCard dialog. The dialog's Pay callback hands the password to next, which sends
 * it with the code by HTTP PUT; on a zero result it stores the password under "byPayPwd" and
 * finishes the host activity. A successful code request disables the code button and starts a
 * once-a-second countdown driven by mHandler and the shared time field, and onDestroyView cancels
 * that countdown and resets the counter.
 */
package com.quanolix.common.fragment;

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
import com.quanolix.common.dialog.PayCard;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.Person;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class PayPassFragment extends BaseFragment {


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static PayPassFragment newInstance(String type) {
        PayPassFragment fragment = new PayPassFragment();
        fragment.type = type;
        return fragment;
    }

    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.code)
    EditText code;
    String type;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.next)
    Button next;
    /**
     * Main-thread handler that schedules each countdown tick. Both onDestroyView and a new
     * successful code request empty its queue, so only one countdown runs at a time.
     */
    Handler mHandler = new Handler();
    /**
     * Seconds left in the resend countdown; 60 is the idle value and is restored when the
     * countdown ends or the view is destroyed.
     */
    int time = 60;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.btnCode, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                // Always passes true, so this request shows the progress dialog and is never
                // retried.
                getCode(true);
                break;
            case R.id.next:
                // The dialog is shown before its listener is attached. Card only logs what it
                // receives, while Pay starts the server request and then closes the dialog.
                final PayCard card=new PayCard(getActivity(), "", "", true);
                card.show();
                card.setClickCard(new PayCard.ClickCard() {
                    @Override
                    public void Card(String Type, IdCard idCard) {
                        LogUtils.e("type="+Type);
                        LogUtils.e("card="+idCard);
                        if(Type.equals("submit")){

                        }
                    }

                    @Override
                    public void Pay(String pass) {
                        next(pass);
                        card.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Checks only that the SMS code is not empty; the password comes from the dialog and is sent
     * unchanged. No progress dialog is shown for this request.
     */
    void next(final String pass) {
        String code_ = code.getText().toString();
        if (TextUtils.isEmpty(code_)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpClient2.Builder builder2 = new HttpClient2.Builder()
                .url(ApiConfig.payPwdPath)
                .param("password", pass + "")
                .param("code", code_)
                .bodyType(Person.class)
                .setContext(getActivity());
        builder2.build().put(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                CommonJson commonJson = (CommonJson) o;
                if (commonJson.code == 0) {
                    SPUtils.getInstance().put("byPayPwd", pass);
                    // The callback can arrive after the fragment has left its activity, so each UI
                    // step checks getActivity first.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + commonJson.msg);
            }

            @Override
            public void onFailure(String strMsg) {
                super.onFailure(strMsg);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Each tick posts the next one 1000 ms later, showing time and then decrementing it. Starting
     * at 60, the button reads 60, 59 and so on down to 1 over the first 60 ticks; the 61st tick,
     * about 61 seconds after the start, finds 0, restores 60 and re-enables the button.
     */
    void timeCode() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    time = 60;
                    btnCode.setClickable(true);
                    btnCode.setText("获取验证码");
                } else {
                    btnCode.setText(time-- + "");
                    timeCode();
                }
            }
        }, 1000);
    }

    /**
     * flag controls whether the progress dialog is shown. Called with false, a non-zero result
     * code triggers one retry with true, and that retry cannot retry again.
     */
    void getCode(boolean flag) {
        if (flag) {
            showProgressDialog();
        }
        HttpClient2.Builder builder2 = new HttpClient2.Builder()
                .url(ApiConfig.verificationCodePath)
                .param("mobile", SPUtils.getInstance().getString("mob", ""))
                .bodyType(Person.class)
                .setContext(getActivity());
        builder2.build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                CommonJson commonJson = (CommonJson) o;
                if (commonJson.code == 0) {
                    // The button stays unclickable until timeCode's final tick. Removing pending
                    // callbacks first keeps a second success from starting two countdowns that
                    // would both decrement time.
                    btnCode.setClickable(false);
                    mHandler.removeCallbacksAndMessages(null);
                    timeCode();
                    Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
                } else {
                    if (!flag) {
                        getCode(true);
                    }
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + commonJson.msg);
            }

            @Override
            public void onFailure(String strMsg) {
                super.onFailure(strMsg);
                dismissProgressDialog();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    @Override
    public void onDestroyView() {
        // Stops any pending tick so none touches btnCode after the view is destroyed, and resets
        // time so a recreated view starts a fresh countdown.
        mHandler.removeCallbacksAndMessages(null);
        time = 60;
        super.onDestroyView();
    }

    /**
     * Decodes Base64 text with the default flags and passes the bytes to BitmapFactory. Any
     * exception is printed and null is returned, and BitmapFactory also returns null for bytes it
     * cannot decode.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
