/*
 * Runs a QR-code payment screen. On view creation it looks up the order for the scanned code and
 * fills in the amount and payee. On submit it converts the amount to cents, fetches the user's
 * cards and checks that a payment password is set, then shows a PayCard dialog. Picking a card
 * queries discounts into marketResult and shows the reduced price; entering the password posts the
 * payment and polls its status every two seconds through osTime. infoStatus, price, name,
 * cardDialog and marketResult are shared between these steps, so each step depends on an earlier
 * response having arrived.
 */
package com.quanolix.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.yl.PayActivitys;
import com.quanolix.pojo.yl.PayInfo;
import com.quanolix.pojo.yl.PayStatus;

import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;

import java.text.DecimalFormat;

public class YLPayFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_mark)
    EditText  ed_mark;
    /**
     * QR code passed to queryOrderInfo. It is set through newInstance and kept in the arguments.
     */
    String code;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Default label until onViewClicked copies the payee name; it is shown in the card dialog and
     * passed to the result screen.
     */
    String name = "无法获取信息";
    /**
     * Created in queryPayPwdIsSet just after the first payActivity request; the queryMarket
     * success callback writes the discounted price into it.
     */
    PayCard cardDialog;
    /**
     * After a submit this holds the amount in cents as a whole-number string, which payActivity
     * and payYL parse with Integer.valueOf.
     */
    String price = "";
    /**
     * Order returned by queryOrderInfo; it stays null until pay succeeds, and submit clicks are
     * ignored while it is null.
     */
    PayInfo infoStatus = null;

    /**
     * Drives status polling; its pending callbacks are cleared on success, on a "fail" status and
     * in onDestroy.
     */
    Handler osTime = new Handler();

    /**
     * Last queryMarket response, stored even when its code is not 200; the Pay callback needs it
     * and its result to be non-null.
     */
    CommonJson<PayActivitys> marketResult;


    /**
     * Allows at most two decimals, but it checks the text before the edit: for dest "12.3", typing
     * "4" is accepted, and after that "12.34" splits into "12" and "34", so every further
     * insertion returns "" and is rejected. With dest "12.", split drops the trailing empty part
     * and gives one element, so digits are still allowed. A "." typed into an empty field becomes
     * "0.".
     */
    private InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            LogUtils.i("", "source=" + source + ",start=" + start + ",end=" + end + ",dest=" +
                    dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                return "";
            }

            return null;
        }
    };

    /**
     * Keeps the code both in the field and in the arguments, so a fragment recreated from its
     * arguments with a null field can still read it back in onCreateView.
     */
    public static YLPayFragment newInstance(String title) {
        YLPayFragment fragment = new YLPayFragment();
        fragment.code = title;
        Bundle args = new Bundle();
        args.putString("code", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payly, container, false);
        ButterKnife.bind(this, view);
        // The arguments are used only when the field is null.
        if (code == null && getArguments() != null) {
            code = getArguments().getString("code");
        }
        // Every view creation starts a new order query with a progress dialog.
        pay(code);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onChanged() {

    }

    /**
     * Fetches the user's card list. A null response, a non-200 code, a null result or an empty
     * list opens CommonActivity_ with the card title instead of paying. Otherwise the list is
     * passed on to queryPayPwdIsSet. The progress dialog is dismissed in both callbacks.
     */
    void byPayCards(){
        showProgressDialog();
        new HttpClient.Builder()
                .url("/baoyanPay/queryUnionCardInfo")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .setList(true).build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJsonList<IdCard> json = (CommonJsonList<IdCard>) data;
                if (json == null || json.code != 200 || json.result == null) {
                    startActivity(new Intent(getContext(), CommonActivity_.class)
                            .putExtra("title", getContext().getString(R.string.card)));
                } else {
                    if(json.result.size()>0) {
                        queryPayPwdIsSet(json);
                    } else {
                        startActivity(new Intent(getContext(), CommonActivity_.class)
                                .putExtra("title", getContext().getString(R.string.card)));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
            }
        });
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Nothing happens until pay has loaded the order.
        if (infoStatus == null) {
            return;
        }
        price = edPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort(getActivity(), "价格不能为空");
            return;
        }
        // Converts yuan to cents, for example "12.5" becomes 1250. The result is rounded to the
        // nearest cent.
        price = "" + ((int) Math.round(Double.valueOf(price) * 100));
        // The card flow starts only when the order carries a payee name; otherwise only price is
        // updated.
        if (infoStatus != null && infoStatus.payeeInfo.name != null) {
            name = infoStatus.payeeInfo.name;
            byPayCards();
        }

    }

    /**
     * A fixed order amount (txnAmt in cents, above zero) is shown in yuan and the field is locked,
     * for example 1250 becomes "12.50". The filter is installed after setText, so the preset text
     * is not filtered, but later edits are.
     */
    void setView() {
        if (infoStatus.txnAmt > 0) {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String num = df.format(infoStatus.txnAmt / 100f);//返回的是String类型
            edPrice.setText(num);
            edPrice.setFocusable(false);
        }
        edPrice.setFilters(new InputFilter[]{lengthFilter});
        tvName.setText(infoStatus.payeeInfo.name);
    }

    /**
     * Queries the order for the QR code. On success it keeps the order in infoStatus and fills the
     * view. On a non-200 code or a failure it locks the price field, so no amount can be typed.
     */
    void pay(String code) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/baoyanPay/queryOrderInfo")
                .param("qrCode", code)
                .bodyType(PayInfo.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJson json = (CommonJson) data;
                if (json.code == 200) {
                    infoStatus = (PayInfo) json.result;
                    setView();

                } else {
                    // The server message is shown, and infoStatus stays null, so submit does
                    // nothing.
                    edPrice.setFocusable(false);
                    Toast.makeText(getActivity(), json.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                edPrice.setFocusable(false);
                super.onFailure(msg);
            }
        });
    }


    /**
     * Asks queryMarket for the discounts that apply to the chosen card at the entered price in
     * cents. On a 200 reply with coupons, the total minus all offsets goes to the dialog in yuan:
     * price "1000" with offsets 200 and 50 gives 750, shown as "7.50". Without coupons the dialog
     * price is left unchanged.
     */
    void payActivity(final PayInfo infoStatus, final String price, IdCard card) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/baoyanPay/queryMarket")
                .param("txnNo", infoStatus.txnNo)
                .param("txnAmt", price)
                .param("currencyCode", infoStatus.currencyCode)
                .param("payeeInfoStr", infoStatus.payeeInfoStr)
                .param("tokenPayData", card.tokenPayData)
                .param("cardAttr", card.payCardType)
                .param("mobile", PreferencesUtils.getString(getActivity(), "mob", ""))
                .param("deviceID", Utils.getDevicesId(getActivity()))
                .param("deviceType", "1")
                .param("qrCodeType", infoStatus.qrCodeType)
                .param("reservePhone", card.userPhone)
                .bodyType(PayActivitys.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                // Stored before the code check, so a later Pay click can still use a non-200
                // response if its result is set.
                YLPayFragment.this.marketResult = (CommonJson<PayActivitys>) data;
                if (marketResult.code == 200) {
                    int total = Integer.valueOf(price);
                    if (marketResult.result != null && marketResult.result.couponInfo != null && marketResult.result.couponInfo.size() > 0) {

                        int priceActivity = 0;
                        String title = "";
                        // Every coupon reduces the displayed total, as in payYL. title ends up as
                        // the label of the last recognised type.
                        for (PayActivitys.CouponInfoBean info : marketResult.result.couponInfo) {
                            priceActivity += info.offstAmt;
                            if (info.type.equals("CP01")) {
                                title = "抵金券";
                            } else if (info.type.equals("DD01")) {
                                title = "随机立减";
                            } else if (info.type.equals("CP02")) {
                                title = "抵金券2";
                            }
                        }
                        total = total - priceActivity;
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        String num = df.format(total / 100f);//返回的是String类型

                        cardDialog.setPrice(num, title);
                    }

                } else {
                    Toast.makeText(getActivity(), marketResult.message, Toast.LENGTH_SHORT).show();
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
     * Each run first schedules the next run 2000 ms later and then queries the status, so polling
     * repeats until removeCallbacksAndMessages cancels the queued run.
     */
    void payStatus() {
        osTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                payStatus();
                paymentQuery(infoStatus);
            }
        }, 2000);
    }

    /**
     * Posts the payment using the discount response. txnAmt is the original cents minus every
     * coupon offset, and origTxnAmt is the undiscounted price. The only caller passes a non-null
     * activitys, whose coupon, payer and risk strings are read directly. The password typed in the
     * dialog is sent as payPwd.
     */
    void payYL(PayInfo infoStatus, PayActivitys activitys, String price, String payPwd) {


        int total = Integer.valueOf(price);
        if (activitys != null && activitys.couponInfo != null && activitys.couponInfo.size() > 0) {
            int priceActivity = 0;
            for (PayActivitys.CouponInfoBean info : activitys.couponInfo) {
                priceActivity += info.offstAmt;
            }

            total = total - priceActivity;
        }
        String payerComments = ed_mark.getText().toString();
        if(TextUtils.isEmpty(payerComments)){
            payerComments="";
        }

        new HttpClient.Builder()
                .url("/baoyanPay/qrcodePayment")
                .param("txnNo", infoStatus.txnNo)
                .param("txnAmt", "" + total)
                .param("currencyCode", infoStatus.currencyCode)
                .param("origTxnAmt", "" + price)
                .param("couponInfoStr", activitys.couponInfoStr)
                .param("payerInfoStr", activitys.payerInfoStr)
                .param("riskInfoStr", activitys.riskInfoStr)
                .param("payerComments", payerComments)
                .param("payPwd", payPwd)
                .param("userKey", PreferencesUtils.getString(getActivity(), "userkey", ""))
                .bodyType(PayInfo.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJson json = (CommonJson) data;
                // Code 200 starts polling behind a progress dialog, 204 opens the payment-password
                // screen, and any other code shows the server message.
                if (json.code == 200) {
                    //支付已提交，轮询支付结果
                    showProgressDialog();
                    payStatus();

                }else if(json.code==204){
                    //没有设置支付密码
                    startActivity(new Intent(getActivity(), CommonActivity_.class)
                            .putExtra("title",getString(R.string.pay_pass)));
                }else {

                    Toast.makeText(getActivity(), json.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    /**
     * Checks the transaction by txnNo, with type "0". Response code "00" stops polling, opens
     * CommonActivity with the payee name and the amount returned by the server, and finishes the
     * host activity. Any other code shows respMsg while polling goes on.
     */
    void paymentQuery(final PayInfo infoStatus) {
        new HttpClient.Builder()
                .url("/baoyanPay/paymentQuery")
                .param("type", "0")
                .param("evidNo", infoStatus.txnNo)
                .bodyType(PayStatus.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJson json = (CommonJson) data;
                if (json.code == 200 && json.result != null) {
                    // The dialog is dismissed on every 200 reply, even though polling may
                    // continue.
                    dismissProgressDialog();
                    PayStatus payStatus = (PayStatus) json.result;
                    if (payStatus.respCode.equals("00")) {
                        osTime.removeCallbacksAndMessages(null);
                        getActivity().startActivity(new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.pay_result))
                                .putExtra("name", name)
                                .putExtra("price", ((PayStatus) json.result).txnAmt)
                        );
                        getActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), ((PayStatus) json.result).respMsg, Toast.LENGTH_LONG).show();
                    }
                    // Checked separately from respCode: a "fail" status ends polling whatever the
                    // code was.
                    if (payStatus.status.equals("fail")) {
                        osTime.removeCallbacksAndMessages(null);
                        Toast.makeText(getActivity(), ((PayStatus) json.result).respMsg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), json.message, Toast.LENGTH_SHORT).show();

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
     * Clearing the handler here stops any queued poll from running after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (osTime != null) {
            osTime.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Continues only when isSet is "1". It requests discounts for the first card, then opens the
     * card dialog with the whole list. In the dialog, the "submit" card action asks for discounts
     * again for the selected card, and Pay sends the payment with the entered value as the
     * password. If no password is set, it opens the payment-password screen.
     */
    void queryPayPwdIsSet(CommonJsonList<IdCard> cardS){
        new HttpClient.Builder()
                .url("/baoyanPay/queryPayPwdIsSet")
                .param("userKey", PreferencesUtils.getString(getActivity(), "userkey"))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

                CommonJson<Person> json = (CommonJson<Person>) data;
                if (json != null && json.code == 200) {
                    if(json.result.isSet.equals("1")){
                        payActivity(infoStatus, price, cardS.result.get(0));
                        cardDialog = new PayCard(getActivity(), name, price, cardS.result);
                        cardDialog.show();
                        cardDialog.setClickCard(new PayCard.ClickCard() {
                            @Override
                            public void Card(String id, IdCard card) {
                                LogUtils.e("type=" + id);
                                LogUtils.e("card=" + card);
                                if (id.equals("submit")) {
                                    payActivity(infoStatus, price, card);
                                }
                            }

                            @Override
                            public void Pay(String id) {
                                // A Pay click is ignored until a queryMarket response with a
                                // result has arrived.
                                if (marketResult != null && marketResult.result != null) {
                                    payYL(infoStatus, marketResult.result, price, id);
                                }
                            }
                        });
                    }else{
                        startActivity(new Intent(getActivity(), CommonActivity_.class)
                                .putExtra("title", getString(R.string.pay_pass)));
                    }

                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });

    }

}
