/*
 * Redeems an exchange code the user types in. A button click reads the editor text, shows a toast
 * and stops when it is empty, and otherwise passes the code to receiveCoupon. receiveCoupon posts
 * the stored userId, the code and type "exchange", then reports the server's result or a network
 * failure in a short toast. The progress dialog opened at the start of receiveCoupon is closed on
 * every exit path, including the early return.
 */
package com.quanolix.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

/**
 * The only click handled is the exchange button, and any other id falls through without effect.
 */
public class ExChangeCouponFragment extends BaseFragment {

    @BindView(R.id.exchange_coupon_edit)
    EditText exChangeEdit;

    @OnClick({R.id.exchange_coupon_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_coupon_btn:
                //将编辑框内容转换成String
                String code = exChangeEdit.getText().toString();
                //输入框无字符串返回提示
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showShort("请输入您的兑换码");
                    return;
                }
                //领取优惠券
                receiveCoupon(code);
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static ExChangeCouponFragment newInstance() {
        return new ExChangeCouponFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ex_change_coupon, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The code is checked for emptiness again here. The method returns without a request or any
     * message when the userId stored through SPUtils is missing or empty.
     */
    private void receiveCoupon(String code) {
        showProgressDialog();
        // The userId is read from SPUtils' default preferences under the key "userId".
        String userId = SPUtils.getInstance().getString("userId");
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(code)){
            dismissProgressDialog();
            return;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.receiveCouponPath)
                .bodyType(Object.class)
                .param("userId",userId)
                .param("code",code)
                .param("type","exchange")
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson<Object> model = (CommonJson<Object>) object;
                        // Code 0 means the code was redeemed, and any other code shows the
                        // server's own msg text.
                        if (model.code == 0) {
                            ToastUtils.showShort("兑换成功");
                        }else {
                            ToastUtils.showShort(model.msg);
                        }

                    }

                    @Override
                    public void onFailure(String errorString) {
                        super.onFailure(errorString);
                        dismissProgressDialog();
                        ToastUtils.showShort("网络失败,请重试");
                        //网络异常
                    }
                });
    }
}
