/*
 * Pays a scanned QR-code order and polls for its outcome. onCreateView binds the views and calls
 * pay(code), which loads the order into infoStatus; setView then fills the payee and any fixed
 * amount. Submit turns the typed amount into cents in price and fetches the user's cards. If cards
 * exist and a payment password is set, queryPayPwdIsSet opens the PayCard dialog and payActivity
 * loads coupons into marketResult. The dialog's Pay callback runs payYL, which starts payStatus
 * polling paymentQuery every 2 seconds on osTime until a success or fail status, or onDestroy,
 * removes the pending callbacks.
 */
package com.quanolix.ui.product.fragment;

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
import com.quanolix.HttpClient2;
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
import com.blankj.utilcode.util.SPUtils;

import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;

import java.text.DecimalFormat;

public class YLPayFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_mark)
    EditText ed_mark;
    /**
     * QR text sent as qrCode to the order lookup; only newInstance sets it.
     */
    String code;
    /**
     * Latest coupon reply. payActivity sets it to null before each request, so Pay does nothing
     * until the reply for the most recently chosen card has arrived.
     */
    CommonJson<PayActivitys> marketResult;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Payee name shown on the result page; onViewClicked replaces the default with the order's
     * payee name.
     */
    String name = "无法获取信息" ;
    /**
     * After onViewClicked this holds the amount in cents as text, such as "1880". It is passed as
     * gold/txnAmt to the coupon and payment calls.
     */
    String price = "";
    PayCard cardDialog;
    /**
     * Order returned by queryOrderInfo. It stays null until that call answers with code 200, and
     * submit ignores clicks until then.
     */
    PayInfo infoStatus = null ;
    /**
     * Runs the 2-second status polling; every pending callback is removed on a "00" reply, on a
     * "fail" status and in onDestroy.
     */
    Handler osTime = new Handler() ;


    public static YLPayFragment newInstance(String code) {
        YLPayFragment fragment = new YLPayFragment();
        fragment.code = code;
        return fragment;
    }

    public YLPayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payly, container, false);
        ButterKnife.bind(this, view);
        // The order request starts only after ButterKnife.bind, because its reply writes into
        // edPrice and tvName.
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
     * 获取银行卡
     */
    void byPayCards() {
        // The dialog shown here is dismissed in both callbacks.
        showProgressDialog();
        new HttpClient2.Builder()
                .url( "/baoyanPay/queryUnionCardInfo")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        CommonJsonList bean = (CommonJsonList) o;
                        if (bean != null && bean.code == 200 && bean.result != null) {
                            // A non-empty card list goes on to the password check. An empty list,
                            // or a reply without code 200 or without a result, opens the page
                            // titled with R.string.card instead.
                            if (bean.result.size() > 0) {
                                queryPayPwdIsSet(bean);
                            } else {
                                startActivity(new Intent(getContext(), CommonActivity_.class)
                                        .putExtra("title", getContext().getString(R.string.card)));
                            }
                        } else {
                            startActivity(new Intent(getContext(), CommonActivity_.class)
                                    .putExtra("title", getContext().getString(R.string.card)));

                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Clicks before the order has loaded are dropped.
        if(infoStatus==null){
            return;
        }
        price = edPrice.getText().toString();
        // Only an empty field is checked here; the text is then parsed as a float.
        if (TextUtils.isEmpty(price)) {
            showToast("价格不能为空");
            return;
        }
        // Converts yuan text to integer cents, rounded, e.g. "18.80" becomes "1880".
        price = Math.round(Float.valueOf(price)*100)+"";
        // If the payee has no name, nothing further happens and no card lookup is made.
        if (infoStatus != null&&infoStatus.payeeInfo.name != null) {
            name = infoStatus.payeeInfo.name;
            byPayCards();
        }
    }

    void setView() {
        // txnAmt is in cents, and a positive value fixes the amount. For example, 1880 shows
        // "18.80" and the field can no longer take focus. A zero amount leaves the field editable.
        if (infoStatus.txnAmt > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            String str = df.format(infoStatus.txnAmt / 100.0f);
            edPrice.setText(str);
            edPrice.setFocusable(false);
        }
        // The two-decimal filter applies whether or not the amount was prefilled.
        edPrice.setFilters(new InputFilter[]{lengthFilter});
        tvName.setText(infoStatus.payeeInfo.name);
    }


    void pay(String code) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url( "/baoyanPay/queryOrderInfo")
                .param("qrCode", code)
                .bodyType(PayInfo.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        CommonJson<PayInfo> bean = (CommonJson<PayInfo>) o;

                        // On any other code the field is locked and infoStatus stays null, so
                        // submit has no effect for this order.
                        if (bean.code == 200) {
                            infoStatus = bean.result ;
                            setView();
                        }else{
                            edPrice.setFocusable(false);
                            Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Network failure also locks the price field.
                        dismissProgressDialog();
                        edPrice.setFocusable(false);
                        super.onFailure(errorMsg);
                    }
                });
    }


    /**
     * 查询优惠券
     * @param price
     * @param gold
     */
    void payActivity(PayInfo price, String gold,IdCard card) {
        // payActivity runs once for the first card and again whenever a card is submitted in the
        // dialog.
        showProgressDialog();
        marketResult = null;
        new HttpClient2.Builder()
                .url( "/baoyanPay/queryMarket")
                .param("txnNo", price.txnNo)
                .param("txnAmt", gold)
                .param("currencyCode", price.currencyCode)
                .param("payeeInfoStr", price.payeeInfoStr)
                .param("tokenPayData", card.tokenPayData)
                .param("cardAttr", card.payCardType)
                .param("mobile", SPUtils.getInstance().getString("mob", ""))
                .param("deviceID", Utils.getDevicesId(getActivity()))
                .param("deviceType", "1")
                .param("qrCodeType", price.qrCodeType)
                .param("reservePhone", card.userPhone)
                .bodyType(PayActivitys.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        marketResult = (CommonJson<PayActivitys>) o;
                        if (marketResult.code == 200) {
                            int off = 0 ;
                            // gold is the cents string built in onViewClicked.
                            int txnAmt = Integer.valueOf(gold);
                            String name = "" ;
                            // With no coupons, the dialog keeps the price it was opened with and
                            // the label is not changed.
                            if(marketResult.result!=null&&marketResult.result.couponInfo!=null&&marketResult.result.couponInfo.size()>0){
                                for(PayActivitys.CouponInfoBean couponInfoBean : marketResult.result.couponInfo){
                                    // Every coupon reduces the shown price, as in payYL, and the
                                    // label is that of the last recognised coupon type. For
                                    // example, "1000" with one CP01 of 200 shows "8.00".
                                    off+=couponInfoBean.offstAmt ;
                                    if(couponInfoBean.type.equals("CP01")){
                                        name = "抵金券" ;
                                    }else if(couponInfoBean.type.equals("DD01")){
                                        name = "随机立减" ;
                                    }else if(couponInfoBean.type.equals("CP02")){
                                        name = "抵金券2" ;
                                    }
                                }
                                DecimalFormat df =new DecimalFormat("0.00");
                                String str=df.format((txnAmt-off)/100.0f);
                                // Updates the dialog created in queryPayPwdIsSet with the
                                // discounted amount and the coupon label.
                                cardDialog.setPrice(str , name);
                            }
                        }else{
                            // Error replies here show the message field, while the other calls
                            // show msg.
                            Toast.makeText(getActivity(), marketResult.message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Each run schedules the next one before querying, so a query is sent every 2 seconds until
     * the handler's callbacks are removed.
     */
    void payStatus(){
        osTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                payStatus();
                paymentQuery(infoStatus);
            }
        },2000);

    }


    /**
     * 银联通交易支付
     * @param price
     * @param activitys
     * @param gold
     * @param pwd
     */
    void payYL(PayInfo price ,PayActivitys activitys , String gold , String pwd){

        // The sent amount is the original cents minus every coupon offset. For example, gold
        // "1000" with offsets 200 and 50 sends txnAmt 750 and origTxnAmt "1000".
        int txnAmt = Integer.valueOf(gold);
        int offst =txnAmt ;
        if(activitys!=null&&activitys.couponInfo!=null&&activitys.couponInfo.size()>0){
            int off = 0 ;
            for(PayActivitys.CouponInfoBean couponInfoBean : activitys.couponInfo){
                off+=couponInfoBean.offstAmt ;
            }
            offst -= off ;
        }
        String payerComments = ed_mark.getText().toString();
        // An empty remark is sent as "".
        if(TextUtils.isEmpty(payerComments)){
            payerComments = "" ;
        }
        new HttpClient2.Builder()
                .url( "/baoyanPay/qrcodePayment")
                .param("txnNo", price.txnNo)
                .param("txnAmt", offst+"")
                .param("currencyCode", price.currencyCode)
                .param("origTxnAmt", gold+"")
                .param("couponInfoStr", activitys.couponInfoStr)
                .param("payerInfoStr", activitys.payerInfoStr)
                .param("riskInfoStr", activitys.riskInfoStr)
                .param("payerComments", payerComments)
                .param("payPwd", pwd)
                .param("userKey", SPUtils.getInstance().getString("userkey", ""))
                .bodyType(PayInfo.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        CommonJson bean = (CommonJson) o ;
                        // On 200 the progress dialog stays up while polling runs. On 204 the
                        // payment-password page opens. Any other code shows msg.
                        if(bean.code==200){
                            showProgressDialog();
                            payStatus();
                        }else if(bean.code==204){
                            startActivity(new Intent(getActivity() , CommonActivity_.class).putExtra("title" , getString(R.string.pay_pass)));
                        }else{
                            Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                    }
                });
    }



    /**
     * 银联通查询
     * @param yl
     */
    void paymentQuery(PayInfo yl) {

        // type "0" with evidNo set to the order's txnNo asks for the state of the payment that
        // payYL submitted.
        new HttpClient2.Builder()
                .url( "/baoyanPay/paymentQuery")
                .param("type", "0")
                .param("evidNo", yl.txnNo)
                .bodyType(PayStatus.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        CommonJson<PayStatus> bean = (CommonJson<PayStatus>) o;

                        // Each reply with a result closes the progress dialog. A reply without
                        // code 200 or without a result shows msg and leaves polling running.
                        if (bean.code == 200&&bean.result!=null) {
                            dismissProgressDialog();
                            PayStatus ps = bean.result ;
                            // "00" stops polling, opens the result page with the payee name and
                            // the amount from the reply, and finishes the hosting activity.
                            if(ps.respCode.equals("00")){
                                osTime.removeCallbacksAndMessages(null);
                                getActivity().startActivity(new Intent(getActivity(), CommonActivity.class)
                                        .putExtra("title", getString(R.string.pay_result))
                                        .putExtra("name", name)
                                        .putExtra("price" , bean.result.txnAmt));
                                getActivity().finish();
                            }else {
                                // Any other respCode shows respMsg on every poll; polling stops
                                // only when status is "fail".
                                Toast.makeText(getActivity(), bean.result.respMsg, Toast.LENGTH_LONG).show();
                            }
                            if(ps.status.equals("fail")){
                                osTime.removeCallbacksAndMessages(null);
                                Toast.makeText(getActivity(), bean.result.respMsg, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Keeps the amount to at most two decimal places. Returning null accepts the typed text, and
     * returning "" drops it.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            LogUtils.i("", "source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
            //首位输入小数点时补0
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Once the text already has two digits after the point, such as "12.34", every further
            // insertion is rejected, wherever the cursor is.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                return "";
            }
            return null;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending status polls so that none run after the fragment is destroyed.
        if(osTime!=null){
            osTime.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Checks whether a payment password is set. isSet 1 opens the card dialog; another value opens
     * the page titled with R.string.pay_pass. A reply without code 200 does nothing.
     */
    void queryPayPwdIsSet(CommonJsonList<IdCard> o) {
        new HttpClient2.Builder()
                .url("/baoyanPay/queryPayPwdIsSet")
                .param("userKey", SPUtils.getInstance().getString("userkey"))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o1) {
                        super.onSuccess(o1);
                        CommonJson<Person> result = (CommonJson<Person>) o1;
                        if (result != null && result.code == 200) {
                            if (result.result.isSet == 1) {
                                // The coupon query starts for the first card while the dialog
                                // opens with the full list, which comes from the card list passed
                                // in as o.
                                payActivity(infoStatus,price,o.result.get(0));
                                cardDialog  = new PayCard(getActivity(), name, price,o.result);
                                cardDialog.show();
                                cardDialog.setClickCard(new PayCard.ClickCard() {
                                    @Override
                                    public void Card(String type, IdCard card) {
                                        LogUtils.e("type=" + type);
                                        LogUtils.e("card=" + card);
                                        // Only the "submit" action starts a coupon query for the
                                        // chosen card.
                                        if (type.equals("submit")) {
                                            payActivity(infoStatus, price, card);
                                        }
                                    }
                                    @Override
                                    public void Pay(String pwd) {
                                        // Pay is skipped until the current card's coupon reply
                                        // has arrived with a result.
                                        if(marketResult!=null&&marketResult.result!=null){
                                            payYL(infoStatus , marketResult.result , price , pwd);
                                        }
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), CommonActivity_.class)
                                        .putExtra("title", getString(R.string.pay_pass))
                                );
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                    }
                });
    }
}
