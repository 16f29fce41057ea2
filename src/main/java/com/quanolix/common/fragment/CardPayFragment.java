/*
 * Shows the user's recharge page. It masks the stored mobile number and fetches the balance each
 * time the fragment resumes, and it can build a bottom sheet for picking an amount and a payment
 * channel. Submitting the sheet posts the choice to a signing endpoint. For channel "0" the
 * returned sign string goes to the Alipay SDK on a worker thread, and the result comes back
 * through mHandler; any other channel passes the whole PaySign to WXPayEntryActivity. The amount,
 * the channel and the dialog views are fields shared by the sheet's listeners, the selection
 * helpers and the request builder.
 */
package com.quanolix.common.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.OrderRequest;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.Map;

//充值兑换
public class CardPayFragment extends BaseFragment {
    /**
     * Tags Alipay result messages so mHandler can pick them out from any other message it
     * receives.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_mob)
    TextView tv_mob;

    public static CardPayFragment newInstance() {
        return new CardPayFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_pay, container, false);
        // Must run before tv_mob is used below, because the binding fills tv_mob and wires the two
        // click targets.
        ButterKnife.bind(this, view);
        tvMoney = view.findViewById(R.id.tv_money);
        String mob = SPUtils.getInstance().getString("mob", "");
        // An empty stored value, or one of eight characters or fewer, leaves tv_mob with whatever
        // text the layout gave it.
        if (mob != null && mob.length() > 8) {
            // The pattern is unanchored, so it masks the middle four digits of the first run of
            // eleven digits: "12345678901" becomes "123****8901". A 9- or 10-character value has
            // no such run and is shown unchanged.
            String phone = mob.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_mob.setText(phone);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The generated binding attaches a debouncing listener to both ids, so quick repeated taps are
     * filtered before they reach this method.
     */
    @OnClick({R.id.pay_cz, R.id.pay_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_cz:
                // The recharge button here only shows a "not yet open" notice.
                showToast("暂未开放，敬请期待");
                break;
            case R.id.pay_code:
                startActivity(new Intent(getActivity(), CommonActivity_.class)
                        .putExtra("title", getString(R.string.pay_code_by)));
                break;
        }
    }

//        handlemoney:	充值金额		String
//        type:	支付方式			String(0:支付宝,1:微信)
    protected Dialog dialog_pay;
    /**
     * price and payWay are fields, not dialog locals, so they outlive a dismissed sheet, and
     * showDialog does not reset them when it builds a new one.
     */
    TextView tvAlipay, tvMoney, payA, payB, payC;
    /**
     * Sent as handlemoney. The default "1000" is the payA amount, so submitting without tapping an
     * amount sends that value.
     */
    String price = "1000";
    ImageView ivAliPay, ivWeiPay;
    LinearLayout llWeipay, llAlipay;
    /**
     * "0" takes the Alipay branch in getPaySign; any other value, such as the "1" set by the
     * sheet, takes the WeChat branch.
     */
    String payWay = "0";

    /**
     * Every call builds a new Dialog and view tree and reassigns dialog_pay and all the view
     * fields, so the listeners and helpers always act on the latest sheet.
     */
    public void showDialog() {
        dialog_pay = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_pay_cz, null);

        payA = v.findViewById(R.id.pay_a);
        payA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setView(payA);
                price = "1000";
            }
        });
        payB = v.findViewById(R.id.pay_b);
        payB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setView(payB);
                price = "2000";
            }
        });
        payC = v.findViewById(R.id.pay_c);
        payC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setView(payC);
                price = "3000";
            }
        });

        ivAliPay = v.findViewById(R.id.iv_aliPay);
        ivWeiPay = v.findViewById(R.id.iv_weiPay);
        llAlipay = v.findViewById(R.id.ll_alipay);
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = "0";
                setCheck(ivAliPay);
            }
        });
        llWeipay = v.findViewById(R.id.ll_weipay);
        llWeipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = "1";
                setCheck(ivWeiPay);
            }
        });

        // Dismissing first clears the sheet before getPaySign shows its progress dialog. price and
        // payWay are read at this moment, so the last taps win.
        v.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_pay.dismiss();
                getPaySign();
            }
        });

        dialog_pay.setContentView(v);
        // Pinning the window to the bottom at full screen width, taken from ScreenInfo, makes the
        // dialog behave as an action sheet.
        Window dialogWindow = dialog_pay.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog_pay.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog_pay.show();//展示
    }

    /**
     * Resetting all three buttons before highlighting tv leaves exactly one highlighted, even when
     * tv was already the selected one.
     */
    void setView(TextView tv) {
        payA.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
        payB.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
        payC.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
        tv.setBackgroundResource(R.drawable.bg_btn_yellow_select);
    }

    /**
     * Same reset-then-mark order as setView, applied to the two channel icons.
     */
    void setCheck(ImageView iv) {
        ivAliPay.setImageResource(R.drawable.ic_select_def);
        ivWeiPay.setImageResource(R.drawable.ic_select_def);
        iv.setImageResource(R.drawable.ic_select_);
    }

    //充值签名
    void getPaySign() {
        // Both callbacks close this progress dialog. A non-200 code shows the server's message as
        // a toast.
        showProgressDialog();
        OrderRequest orderRequest = new OrderRequest();
        // The request carries the stored mobile number as userName plus the chosen amount and
        // channel, serialized by Gson into the single "jsons" form parameter.
        orderRequest.userName = SPUtils.getInstance().getString("mob");
        orderRequest.handlemoney = price;
        orderRequest.type = payWay;
        new HttpClient2.Builder()
                .url("/memberPay/payVipSign")
                .param("jsons", new Gson().toJson(orderRequest))
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJson<PaySign> commonJson = (CommonJson<PaySign>) result;
                        if (commonJson.code == 200) {
                            // payWay is read when the response arrives, not when the request was
                            // sent.
                            if (payWay.equals("0")) {
                                final String orderInfo = commonJson.result.sign;
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        aliPay(orderInfo);
                                    }
                                };
                                // payV2 blocks until the user leaves the Alipay flow, so it runs
                                // on its own thread, and aliPay hands the outcome back through
                                // mHandler.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                final PaySign paySign = commonJson.result;
                                Intent intent = new Intent();
                                // WXPayEntryActivity gets the whole PaySign as a Serializable
                                // under "pay" and the marker 3 under "coupon". When the user comes
                                // back, onResume fetches the balance again.
                                intent.putExtra("coupon", 3);
                                intent.setClass(getActivity(), WXPayEntryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pay", paySign);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            }
                        } else {
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    //APP获取余额
    void queryBalance() {
        // Requests the balance with a fixed tm of "0". On code 200 it shows the balance formatted
        // by Utils.getMoney and prefixed with the yuan sign.
        showProgressDialog();
        new HttpClient2.Builder()
                .url("/vip/queryBalance")
                .param("tm", "0")
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJson<Person> commonJson = (CommonJson<Person>) result;
                        if (commonJson.code == 200) {
                            // tvMoney is only set up outside this layout binding and may be absent
                            if (tvMoney != null) {
                                tvMoney.setText("￥" + Utils.getMoney(commonJson.result.balance));
                            }
                        } else {
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * The no-argument Handler attaches to the Looper of the thread that builds the fragment, so
     * the dialog and toast below run there and not on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success here. Every other status, including a
                    // user cancel, shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        queryBalance();
                        // The balance is fetched again before this confirmation opens, and the
                        // positive button only dismisses it.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.title_)
                                .content("支付成功")
                                .positiveText(R.string.submit)
                                .positiveColorRes(R.color.primary)
                                .negativeText(R.string.cancel)
                                .negativeColorRes(R.color.text_grey_line)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付宝返回数据
    void aliPay(String orderInfo) {
        // This runs off the main thread because payV2 waits for the Alipay flow to finish. Passing
        // true asks the SDK to show its own loading indicator.
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        // The raw result map travels as msg.obj and is parsed into a PayResult only in mHandler.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display and the return from the WeChat pay
        // screen, so the balance is fetched again each time.
        queryBalance();
    }
}
