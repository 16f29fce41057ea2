/*
 * Runs the checkout screen for one order and drives payment from order submission to the result.
 * onCreateView reads a PayOrders object and an isGroup flag from the arguments, then fills in
 * totals, discount text, the product list and the saved delivery address. getOrderSubmit is the
 * central step: it first requires a delivery window from showTime and a payment method from
 * dialogPay, then posts the order. On success it hands the returned order to getPay, which
 * requests a signature or charge and branches by payment type to Alipay, WeChat, PayYLUtil, an
 * SMS-code dialog or a password pay. The fields type, receivemoneystartTime/receivemoneyendTime,
 * takeAddressId, couponId, token and submit carry state between these asynchronous steps, and
 * finishActivty ends every successful or failed payment.
 */
package com.quanolix.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.dialog.PayCardList;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.home.adapter.ShoppingAdapter;
import com.quanolix.location.ToastUtil;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.OrderRequest;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.Product;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import common.app.WjApplication;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.FullyLinearLayoutManager;
import common.view.OnActionListener;
import common.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered as an OnHotelChangedListener so that address changes made elsewhere reach setAddress
 * through onChanged.
 */
public class PayFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_coupon)
    TextView tv_money_coupon;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ed_invoice)
    TextView ed_invoice;
    @BindView(R.id.taxNumber_)
    TextView taxNumber_;
    @BindView(R.id.switch_def)
    SwitchCompat switch_def;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_invoiceView)
    View ll_invoiceView;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mob)
    TextView tvMob;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created in initList, which has to run before setData is called on it.
     */
    ShoppingAdapter mListAdapter;
    /**
     * Loaded from preferences in setAddress and sent in both the order request and the payment
     * request. The value "by" switches the address labels.
     */
    String takeAddressId;
    /**
     * Order passed in under the "data" argument. Its dispatchingDate and deliveryTime lists feed
     * the time wheels, and they are replaced when the server answers code 1103.
     */
    PayOrders mPayOrder;
    /**
     * Driven by switch_def and sent only through getPay.
     */
    String isVoucher = "0";//是否开发票 1:是 0:否
    /**
     * HTML list of the names of coupon_type 1 activities, each followed by "<br />". updateCoupon
     * puts it in front of the chosen coupon name.
     */
    String couponMes = "";
    String mob;

    /**
     * Both stay null until setSendTime runs. getOrderSubmit treats an empty start time as "no
     * window chosen" and opens the picker.
     */
    String receivemoneystartTime;//收货开始时间
    String receivemoneyendTime;//收货结束时间
    /**
     * Sum of coupon_range over every coupon_type 1 activity. It is passed to the coupon screen and
     * added to the chosen coupon's price in updateCoupon.
     */
    double couponPrice;
    /**
     * Coupon id from updateCoupon, sent as coupon_id. It stays "" when no coupon is chosen.
     */
    String couponId = "";

    /**
     * Last order-submission response. The password and SMS-code callbacks reuse submit.result when
     * they call getPay again.
     */
    CommonJson<PayOrders> submit;
    int couponIndex;
    /**
     * Read from the arguments. Only when it is true are the product lines attached to the order
     * request.
     */
    boolean isGroup;

    /**
     * Set from the PayDialog choice and reset to -1 when that dialog is closed. It decides both
     * the payment endpoint and how the payment response is handled.
     */
    int type = -1;//-1:未选择 0:支付宝 1:微信 3:绑定银行卡 4/5:银联 6:密码支付
    private String androidType;
    /**
     * SMS verification dialog shown when a bound-card payment answers code 220.
     */
    MaterialDialog dialog_;

    String devicesId;
    /**
     * tokenPayData of the card picked in byPay, sent as "paytoken". It remains "" for every other
     * payment type.
     */
    String token = "";
    /**
     * Delivery-time sheet. showTime creates a new one on each call, and the cancel and submit
     * buttons dismiss it.
     */
    Dialog dialog;

    /**
     * Returns a fragment with no arguments. onCreateView reads "data" and "isGroup" from
     * getArguments, so the caller must attach an arguments bundle first.
     */
    public static PayFragment newInstance() {
        PayFragment marketCategory = new PayFragment();
        return marketCategory;
    }

    /**
     * Inflates the layout, binds the views and fills the screen from the order argument, then
     * wires the discount row and the invoice switch. initList runs before setData because the
     * adapter is only created there.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);
        devicesId = Utils.getDevicesId(getActivity());

        mPayOrder = (PayOrders) getArguments().getSerializable("data");
        isGroup = getArguments().getBoolean("isGroup");
        LogUtils.e(mPayOrder);

        // A missing preference counts as "in45Minutes", so the order's in30minutesTitle toast is
        // shown by default.
        String addressRange = PreferencesUtils.getString(getActivity(), "addressRange", "in45Minutes");

        if (addressRange != null && addressRange.equals("in45Minutes")) {
            Toast toast = Toast.makeText(getActivity(), mPayOrder.in30minutesTitle, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // With no order in the arguments the hosting activity is finished.
        if (mPayOrder == null) {
            getActivity().finish();
        } else {
            List<PayOrders.ActivityListBean> activityList = mPayOrder.activityList;

            // Builds the discount text. coupon_type 1 entries are shown plain, collected into
            // couponMes and summed into couponPrice; other entries are wrapped in red. For
            // example, entries A (type 1, range 5) and B (type 2) give "A<br /><font
            // color='red'>B</font><br />" and couponPrice 5.
            if (activityList != null && activityList.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (PayOrders.ActivityListBean activity : activityList) {
                    if (activity.coupon_type == 1) {//减价
                        buffer.append(activity.activityName);
                        buffer.append("<br />");
                        couponMes += activity.activityName + "<br />";

                        couponPrice += activity.coupon_range;
                    } else {
                        buffer.append("<font color='red'>" + activity.activityName + "</font>");
                        buffer.append("<br />");
                    }
                }
                if (buffer.length() > 1)
                    tvInvoice.setText(Html.fromHtml(buffer.deleteCharAt(buffer.length() - 1).toString()));
            }

            tv_money.setText("￥" + mPayOrder.indentSumMoney);
            tv_money_coupon.setText("-￥" + mPayOrder.favorablePrice);

            tvPrice.setText("￥" + mPayOrder.postagePrice);
            tv_desc.setText(mPayOrder.postagePriceTitle);

            // The coupon screen opens only when the order has coupons. It receives the coupon list
            // and couponPrice and is started with request code 0.
            tvInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPayOrder.couponList != null && mPayOrder.couponList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CommonActivity.class);
                        intent.putExtra("title", getString(R.string.coupon_pay));
                        intent.putExtra("coupons", (Serializable) mPayOrder.couponList);
                        intent.putExtra("coupon_range", couponPrice);

                        startActivityForResult(intent, 0);
                    }
                }
            });
        }
        LogUtils.e(mPayOrder);
        initList();
        setAddress();
        mListAdapter.setData(mPayOrder.commoDitys);
        mListAdapter.setNoMoreData(true);


        // Checking the switch shows the invoice title and tax-number fields and sets isVoucher to
        // "1". Unchecking hides them and sets it back to "0".
        switch_def.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                LogUtils.e("isCheck=" + isCheck);
                if (isCheck) {
                    isVoucher = "1";
                    ll_invoiceView.setVisibility(View.VISIBLE);
                } else {
                    ll_invoiceView.setVisibility(View.GONE);
                    isVoucher = "0";
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets up the product list with a vertical FullyLinearLayoutManager and an adapter whose
     * item-action callback does nothing.
     */
    void initList() {

        mListAdapter = new ShoppingAdapter(getActivity(), new OnActionListener<Product>() {
            @Override
            public void onAction(Action action, Product object, int position) {

            }
        }, 1);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        mListView.setLayoutManager(layoutManager);

        mListView.setAdapter(mListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Butter Knife binds both views to this handler, and the time row opens the delivery-time
     * picker.
     */
    @OnClick({R.id.ll_time, R.id.rl_purchase})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                showTime();
                break;

        }
    }

    /**
     * Called when the shared selection changes. It reloads the address views from preferences.
     */
    @Override
    public void onChanged() {
        setAddress();
    }

    /**
     * Reads the address chosen elsewhere from preferences. When the mobile number is missing, the
     * default placeholder text is shown in its place. With a stored name, takeAddressId "by"
     * changes the time label, while any other id shows the receiver name.
     */
    void setAddress() {


        takeAddressId = PreferencesUtils.getString(getActivity(), "takeAddressId", "");
        mob = PreferencesUtils.getString(getActivity(), "address_Mob", "请选择手机号码");
        tvMob.setText(mob);


        String address_name = PreferencesUtils.getString(getActivity(), "address_Name", "");

        if (!TextUtils.isEmpty(address_name) && !takeAddressId.equals("by"))
            tvAddressName.setText("收货人:" + address_name);

        if (!TextUtils.isEmpty(address_name) && takeAddressId.equals("by"))
            tvTime.setText("期望自提时间");

        String address = PreferencesUtils.getString(getActivity(), "address", "");
        if (!TextUtils.isEmpty(address))
            tvAddress.setText("地址:" + address);
    }


    /**
     * Applies the coupon returned by the coupon screen. The shown discount is the coupon price
     * plus couponPrice; for example, price "3" with couponPrice 5 gives getMoneyPay(8.0). A price
     * that is not numeric makes Double.valueOf throw NumberFormatException.
     */
    public void updateCoupon(int positon, String id, String name, String price) {
        couponIndex = positon;
        couponId = id;
        tvInvoice.setText(Html.fromHtml(couponMes + "<font color='red'>" + name + "</font>"));
        tv_money_coupon.setText("-￥" + Utils.getMoneyPay(Double.valueOf(price) + couponPrice));

    }

    /**
     * Replaces the postage amount and its description that onCreateView set from the order.
     */
    public void couponTitle(String price, String price_name) {
        tvPrice.setText("￥" + price);
        tv_desc.setText(price_name);
    }

    /**
     * Finishes every tracked activity whose class name does not contain "HomeActivity", then opens
     * OrdersActivity. The page extra is inverted: finishActivty(0), used on failure, opens page 1,
     * and finishActivty(1), used on success, opens page 0.
     */
    void finishActivty(int type) {
        List<Activity> activityList = WjApplication.getInstance().getActivityList();
        LogUtils.e(activityList.size());

        for (Activity activity : activityList) {
            if (!activity.getComponentName().getClassName().contains("HomeActivity")) {
                activity.finish();
            }
        }

        startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", type == 0 ? 1 : 0));
    }

    /**
     * Bound-card flow (type 3). It fetches the user's cards and shows them in a PayCardList. If
     * the list is empty or the reply is not 200, the card-binding page opens instead.
     */
    void byPay() {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/baoyanPay/queryUnionCardInfo")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object dataObject) {
                        super.onSuccess(dataObject);
                        dismissProgressDialog();
                        CommonJsonList<IdCard> mCommonJsonList = (CommonJsonList<IdCard>) dataObject;
                        // A null reply, a non-200 code or a null result all fall through to the
                        // card-binding page, the same as an empty list.
                        if (mCommonJsonList != null && mCommonJsonList.code == 200 && mCommonJsonList.result != null) {

                            if (mCommonJsonList.result.size() > 0) {
                                final PayCardList list = new PayCardList(getActivity(), mCommonJsonList.result);
                                list.setOnItemClickListener(new PayCardList.OnItemListener() {
                                    @Override
                                    public void onItem(final IdCard dataObject, String type) {
                                        list.dismiss();
                                        // "0" pays with the picked card, storing its token before
                                        // getOrderSubmit. "1" opens card binding, and "2" asks
                                        // before unbinding the card.
                                        if (type.equals("0")) {
                                            token = dataObject.tokenPayData;
                                            //支付
                                            getOrderSubmit();
                                        } else if (type.equals("1")) {
                                            //添加
                                            startActivity(new Intent(getContext(), CommonActivity_.class)
                                                    .putExtra("title", getContext().getString(R.string.card)));
                                        } else if (type.equals("2")) {
                                            //删除
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setTitle("提示");
                                            builder.setMessage("是否解绑卡号尾号[" + dataObject.accNo + "]");
                                            // The negative button carries the confirm label and is
                                            // the one that calls byPayDelete. The positive button
                                            // only closes both dialogs.
                                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    list.dismiss();
                                                    byPayDelete(dataObject);

                                                }
                                            });
                                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    list.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }

                                    }
                                });
                                list.show();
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
                    public void onFailure(String error) {
                        super.onFailure(error);
                        // Only the progress dialog is cleared on failure, so the user stays on the
                        // pay screen.
                        dismissProgressDialog();
                    }
                });
    }


    void dialogPay() {
        final PayDialog payDialog = new PayDialog(getActivity(), false);
        payDialog.show();

        payDialog.setOnItemClickListenerClose(new PayDialog.OnItemListenerClose() {
            @Override
            public void onClose(int position) {
                // Closing the chooser clears the method, so the next getOrderSubmit opens it
                // again.
                type = -1;
            }
        });

        payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
            @Override
            public void onItem(String type_) {
                if (type_.contains("@@")) {
                    type = Integer.valueOf(type_.split("@@")[0]);
                    androidType = type_.split("@@")[1];
                } else {
                    type = Integer.valueOf(type_);
                }

                if (type == 0 || type == 1 || type == 4 || type == 5) {
                    payDialog.dismiss();
                    getOrderSubmit();
                } else if (type == 3) {
                    byPay();
                } else if (type == 6) {
                    queryPayPwdIsSet();
                }

            }
        });

    }

    /**
     * Must be called once the time window and method are set. Each guard opens the matching picker
     * and returns, so a call with neither set first shows the time sheet. It then posts the order
     * and routes the response by type and server code.
     */
    public void getOrderSubmit() {
        if (TextUtils.isEmpty(receivemoneystartTime)) {
            showTime();
            return;
        }
        if (type == -1) {
            dialogPay();
            return;
        }
        PayOrderRequest mJson = new PayOrderRequest();
        // The coupon is sent in coupon_id; couponId here is always left empty.
        mJson.couponId = "";//信息(优惠劵编号)(无数据时为空)
        mJson.acessToken = PreferencesUtils.getString(getActivity(), "acessToken");
        mJson.userId = PreferencesUtils.getString(getActivity(), "userId");
        mJson.userkey = PreferencesUtils.getString(getActivity(), "userkey");
        mJson.submitType = "1";//提交类型
        mJson.deviceId = devicesId;
        mJson.userPhone = PreferencesUtils.getString(getActivity(), "mob");
        mJson.receivemoneystartTime = receivemoneystartTime;
        mJson.receivemoneyendTime = receivemoneyendTime;
        mJson.businessId = Config.getBusinessId(getActivity());
        mJson.takeAddressId = takeAddressId;//(配送地址编号)
        mJson.coupon_id = couponId;
        mJson.addressRange = PreferencesUtils.getString(getActivity(), "addressRange", "in45Minutes");


        // Product ids and counts are sent only for group orders. In all other cases commoDityIds
        // is left unset in the JSON.
        if (isGroup) {
            List<PayProduct> list = mJson.commoDityIds = new ArrayList<>();

            for (Product mProduct : mPayOrder.commoDitys) {
                PayProduct mPayProduct = new PayProduct();
                mPayProduct.countNumber = "" + mProduct.commoditycount;//购买数量
                mPayProduct.commoDityId = mProduct.commodity_id;
                mPayProduct.process = "";//商品加工要求
                list.add(mPayProduct);
            }
        }


        showProgressDialog();
        new HttpClient.Builder()
                .url("/ident/indentDispose")
                .param("jsons", new Gson().toJson(mJson))
                .bodyType(PayOrders.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object dataObject) {
                        super.onSuccess(dataObject);
                        dismissProgressDialog();
                        submit = (CommonJson<PayOrders>) dataObject;

                        // On code 200 the submitted order goes on to the payment step. Types 4 and
                        // 5 share an endpoint, and type 6 first asks for the pay password.
                        if (submit.code == 200) {
                            if (type == 0 || type == 1) {
                                getPay(submit.result, type, "/pay/paySign", "", "");
                            } else if (type == 3) {
                                getPay(submit.result, type, "/baoyanPay/sendShortMessageOrConsume", "", "");
                            } else if (type == 4) {
                                getPay(submit.result, type, "/unionPay/unionConsume", "", "");
                            } else if (type == 5) {
                                getPay(submit.result, type, "/unionPay/unionConsume", "", "");
                            } else if (type == 6) {
                                final PayCard payCard = new PayCard(getActivity(), "", "", true);
                                payCard.show();
                                payCard.setClickCard(new PayCard.ClickCard() {
                                    @Override
                                    public void Pay(String pwd) {
                                        showProgressDialog();
                                        getPay(submit.result, type, "/pay/paySign", "", pwd);
                                        payCard.dismiss();
                                    }

                                    @Override
                                    public void Card(String cardId, IdCard dataObject) {

                                    }
                                });
                            }
                        } else if (submit.code != 10010) {
                            // Code 10010 ends without any message. Code 1103 loads the server's
                            // new date and slot lists, clears the shown time and reopens the
                            // picker, which preselects the first slot again.
                            if (submit.code == 1103) {
                                tv_date.setText("");
                                mPayOrder.deliveryTime = submit.result.deliveryTime;
                                mPayOrder.dispatchingDate = submit.result.dispatchingDate;

                                Toast.makeText(getActivity(), "请重新选择时间", Toast.LENGTH_SHORT).show();
                                showTime();
                            } else {
                                new MaterialDialog.Builder(getActivity())
                                        .title(R.string.title)
                                        .content(submit.message)
                                        .positiveText(R.string.submit)
                                        .positiveColorRes(R.color.primary)
                                        .negativeText(R.string.cancel)
                                        .negativeColorRes(R.color.text_grey_line)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // In the error dialog, confirming opens the orders
                                                // page only when the code is 1. For every other code
                                                // it just closes.
                                                if (submit.code == 1) {
                                                    startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        // Network or parse failures only show a toast. The order state is kept, so
                        // the user can retry.
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the payment request from the submitted order plus the invoice title, tax number,
     * remark and any password, then posts it to url. The type parameter hides the field, so the
     * callbacks use the value passed in. Codes 200, 220 and 221 count as accepted; any other code
     * shows the server message and calls finishActivty(0).
     */
    public void getPay(PayOrders mOrders, int type, String url, String code, String pwd) {

        showProgressDialog();
        OrderRequest mJson = new OrderRequest();
        mJson.acessToken = PreferencesUtils.getString(getActivity(), "acessToken");
        mJson.userId = PreferencesUtils.getString(getActivity(), "userId");
        mJson.userkey = PreferencesUtils.getString(getActivity(), "userkey");
        mJson.businessId = Config.getBusinessId(getActivity());
        mJson.takeAddressId = takeAddressId;
        mJson.indentId = mOrders.indentId;
        mJson.indentKey = mOrders.indentKey;
        mJson.receiveMoneyStartTime = receivemoneystartTime;
        mJson.receiveMoneyEndTime = receivemoneyendTime;
        String voucherTilte = ed_invoice.getText().toString();
        String taxNumber = taxNumber_.getText().toString();
        mJson.taxNumber = taxNumber;
        mJson.voucherTilte = voucherTilte;
        mJson.isVoucher = isVoucher;
        mJson.remark = remarks.getText().toString();
        mJson.payPwd = pwd;

        String indentOddnumbers = null;
        // Utils.sign returns an array. Element 0 is sent as "indentOddnumbers" and element 1 as
        // "signstr", and the raw order number goes into the JSON only when element 1 equals
        // "sign".
        String[] sign = Utils.sign(mOrders.indentOddNumbers);
        if (sign[1] != null && sign[1].equals("sign")) {
            indentOddnumbers = mOrders.indentOddNumbers;
            mJson.indentOddnumbers = indentOddnumbers;
        }

        new HttpClient.Builder()
                .url(url)
                .param("jsons", new Gson().toJson(mJson))
                .param("type", type + "")
                .param("indentOddnumbers", sign[0])
                .param("signstr", sign[1])
                .param("paytoken", token)
                .param("verificationCode", code)
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object dataObject) {
                        super.onSuccess(dataObject);
                        dismissProgressDialog();
                        CommonJson<PaySign> pay = (CommonJson<PaySign>) dataObject;
                        if (pay.code == 200 || pay.code == 220 || pay.code == 221) {
                            if (type == 0) {
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // new thread and the result comes back through mHandler.
                                final String orderInfo = pay.result.sign;   // 订单信息

                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 调用支付接口，获取支付结果
                                        aliPay(orderInfo);
                                    }
                                };

                                // 异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (type == 1) {
                                // The WeChat payment parameters go to WXPayEntryActivity under
                                // "pay", started with request code 0.
                                final PaySign sign = pay.result;
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WXPayEntryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pay", sign);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            } else if (type == 4) {
                                // Types 4 and 5 both pass the returned tn to PayYLUtil. Type 4
                                // passes true and an empty string; type 5 passes false and the
                                // androidType from the chooser.
                                new PayYLUtil(getActivity()).pay(pay.result.tn, true, "");
                            } else if (type == 5) {
                                new PayYLUtil(getActivity()).pay(pay.result.tn, false, androidType);
                            } else if (type == 3 && pay.code == 220) {
                                // Code 220 on a card payment asks for an SMS code. Confirming with
                                // a non-empty code calls getPay again on the same endpoint with
                                // that code and hides the keyboard; an empty code only shows a
                                // toast.
                                final EditText edCode = new EditText(getActivity());
                                edCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                                edCode.setHint("请输入支付短信验证码");
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                                        .title(R.string.title_code)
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
                                        dialog.dismiss();
                                    }
                                });
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        String str = edCode.getText().toString();
                                        if (!TextUtils.isEmpty(str)) {
                                            dialog.dismiss();
                                            getPay(submit.result, type, "/baoyanPay/sendShortMessageOrConsume", str, "");
                                            InputMethodManager inputMethodManager =
                                                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputMethodManager.hideSoftInputFromWindow( edCode.getWindowToken(), 0);
                                        } else
                                            ToastUtils.showShort(getActivity(), "不能为空");
                                    }
                                });
                            } else if (type == 3 && pay.code == 221) {
                                //不需要验证码
                                finishActivty(1);
                            } else if (type == 6) {
                                // Card payments answered 221 and password payments finish as
                                // successful, which opens the orders page through
                                // finishActivty(1).
                                finishActivty(1);
                            }
                        } else {
                            Toast.makeText(getActivity(), pay.message, Toast.LENGTH_SHORT).show();
                            finishActivty(0);

                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Used for type 6. If the password is set (isSet "1"), the order is submitted and the password
     * card appears after submission. Otherwise the password setup page opens, and a null or
     * non-200 reply does nothing.
     */
    void queryPayPwdIsSet() {
        new HttpClient.Builder()
                .url("/baoyanPay/queryPayPwdIsSet")
                .param("userKey", PreferencesUtils.getString(getActivity(), "userkey"))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object dataObject) {
                        super.onSuccess(dataObject);
                        CommonJson<Person> json = (CommonJson<Person>) dataObject;
                        if (json == null || json.code != 200) return;
                        if (json.result.isSet.equals("1")) {
                            getOrderSubmit();
                        } else {
                            startActivity(new Intent(getActivity(),
                                    CommonActivity_.class).putExtra("title", getString(R.string.pay_pass)));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                    }
                });
    }


    /**
     * The message code aliPay posts to mHandler; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Runs off the main thread. It wraps the payV2 result map in a Message so the result is
     * handled on mHandler's thread.
     */
    void aliPay(final String orderInfo) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(getActivity());
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Log.i("aliPay=", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the fragment, which lets the
     * toasts and finishActivty run there. It parses the Alipay result map with PayResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        setMobclickAgent("pay", "支付宝-支付成功");
                        // Success and failure both leave the screen through finishActivty, with 1
                        // and 0 respectively.
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        finishActivty(1);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        setMobclickAgent("pay", "支付失败");
                        Toast.makeText(getActivity(), "支付宝-支付失败", Toast.LENGTH_SHORT).show();
                        finishActivty(0);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sets the wheel's offset first, then its items, then the selected index.
     */
    void setWheellView(WheelView mview, int offset, int selectedIndex, ArrayList<String> items) {
        mview.setOffset(offset);
        mview.setItems(items);
        mview.setSeletion(selectedIndex);
    }


    /**
     * Opens a bottom sheet with date and time wheels, as wide as the screen. Before it is shown,
     * the first date and first slot are already applied, so a window exists even if the user never
     * scrolls. A missing order or missing or empty lists only show a toast.
     */
    public void showTime() {

        if (mPayOrder == null ||
                mPayOrder.dispatchingDate == null ||
                mPayOrder.deliveryTime == null
                || mPayOrder.deliveryTime.size() == 0) {
            Toast.makeText(getActivity(), "当前时间不可以配送", Toast.LENGTH_LONG).show();
            return;
        }

        if (mPayOrder.deliveryTime != null && mPayOrder.deliveryTime.size() > 0)
            setSendTime(mPayOrder.dispatchingDate.get(0), mPayOrder.deliveryTime.get(0));

        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time, null);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final WheelView date = (WheelView) inflate.findViewById(R.id.wheel_view_date);
        final WheelView time = (WheelView) inflate.findViewById(R.id.wheel_view_time);
        inflate.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit and cancel both just dismiss the sheet, because the time listener has
                // already stored each selection.
                dialog.dismiss();

            }
        });


        // Only the time wheel reports changes. The date is read from the date wheel at that
        // moment, so scrolling the date alone leaves the stored window unchanged until the time
        // wheel moves.
        time.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int id, String item) {


                setSendTime(date.getSeletedItem(), item);
                Log.d("tag", "[Dialog]selectedIndex: " + date.getSeletedItem() + ", item=: " + item);
            }
        });


        setWheellView(date, 1, 0, mPayOrder.dispatchingDate);
        setWheellView(time, 1, 0, mPayOrder.deliveryTime);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WjApplication.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Splits a slot such as "09:00-10:00" on "-". With date D it sets start "D 09:00:00" and end
     * "D 10:00:00", and shows "D 09:00-10:00". A slot without "-" makes times[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    void setSendTime(String sendTime, String time) {
        String[] times = time.split("-");
        tv_date.setText(sendTime + " " + time);
        receivemoneystartTime = sendTime + " " + times[0] + ":00";//收货开始时间
        receivemoneyendTime = sendTime + " " + times[1] + ":00";//收货结束时间
    }

    /**
     * Unbinds the card using its token, orderId and txnTime. A 200 reply shows the server message;
     * any other reply or failure is silent, and the card list is not reloaded.
     */
    void byPayDelete(IdCard idCard) {
        new HttpClient.Builder()
                .url("/baoyanPay/baoyanPayDeleteToken")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("paytoken", idCard.tokenPayData)
                .param("orderId", idCard.orderId)
                .param("txnTime", idCard.txnTime + "")
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object dataObject) {
                        super.onSuccess(dataObject);
                        CommonJson<IdCard> json = (CommonJson<IdCard>) dataObject;
                        if (json == null || json.code != 200) return;
                        //删除成功
                        ToastUtil.show(getActivity(), json.message);
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                    }
                });
    }
}
