/*
 * Lets the user type a promo code and redeem it. The bound submit click rejects an empty field
 * with a prompt and otherwise calls next. next posts the code together with the user id, user key
 * and access token read from SharedPreferences. The server message is toasted either way, the
 * field is cleared on success, and a progress dialog covers the request.
 */
package com.quanolix.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.Person;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.StringUtil;

/**
 * 描述：输入优惠券页面
 */

public class CouponNumberFragment extends BaseFragment {
    @BindView(R.id.ed_number)
    EditText edNumber;

    /**
     * Kept so onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;


    public static CouponNumberFragment newInstance() {
        final CouponNumberFragment fragment = new CouponNumberFragment();
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void next(String couponNumber) {
        // Dismissed at the start of both callbacks, so it never outlives the request.
        showProgressDialog();
        new HttpClient2.Builder()
                .url("/CoreUser/ExchangePromoCode")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("userkey", SPUtils.getInstance().getString("userkey"))
                .param("acessToken", SPUtils.getInstance().getString("acessToken"))
                .param("promoCode", couponNumber)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson<Person> rel = (CommonJson<Person>) object;
                        // Success is code 200; edNumber is null-checked because the callback can
                        // arrive after onDestroyView has unbound it.
                        if (rel.code == 200) {
                            if (edNumber != null) {
                                edNumber.setText("");
                            }
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                        // The server message is logged at error level on every response,
                        // successful or not.
                        LogUtils.e("result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        // A network failure shows a fixed "network error" toast, not the failure
                        // message.
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset stop a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Empty input shows a prompt and sends nothing.
        String number = edNumber.getText().toString();
        if (!StringUtil.isEmpty(number)) {
            next(number);
        } else {
            showToast("请输入优惠券码");
        }
    }
}
