/*
 * Loads one order from the server and renders its detail screen, then runs the actions the
 * customer can take on it: paying, refunding, cancelling and buying again. onCreateView reads the
 * indentId argument and calls onChanged, which fetches the order through getOrdersDetail. On a
 * zero code the response is kept in rel and ordersDetailsBean and drawn by initList, which also
 * copies the order number into mOrder for the pay and cancel calls. Payment starts in getPay and
 * branches on the chosen pay type into getPaySign, getbyPay or queryPayPwdIsSet; a successful
 * result either reloads the order through onChanged or finishes the host activity. Refunds go
 * through isRefund, and repurChase asks the server to rebuild the cart and then closes the order
 * screens.
 */
package com.quanolix.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.GameItemCodePop;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.OrderRequest;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.OrdersDetailsBean;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.Refunds;
import com.quanolix.pojo.UserGamesOrderInfo;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.quanolix.utils.JsonUtils;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnHotelChangedListener so onChanged can be triggered from outside to reload the
 * order. onCreateView casts the host to OrderDetailActivity, so this fragment can only be attached
 * to that activity.
 */
public class OrderDetailFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.tv_down_hour)
    TextView tvDownHour;
    @BindView(R.id.tv_down_minute)
    TextView tvDownMinute;
    @BindView(R.id.tv_down_second)
    TextView tvDownSecond;
    @BindView(R.id.tv_order_Status_desc)
    TextView tvOrderStatusDesc;
    /**
     * Progress row holding the four step markers; setInitStatus hides it for finished, cancelled,
     * refunded, rated and closed orders and shows rlOrderStatus instead.
     */
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.order_detail_root)
    LinearLayout rootLayout;
    @BindView(R.id.tv_mob)
    TextView tvMob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.ll_list_view)
    LinearLayout ll_list_view;
    /**
     * Whole-order refund button; initList switches its label and visibility by pay status, and
     * onClick reads rel.data to decide what a tap does.
     */
    @BindView(R.id.btn_refund)
    Button btnRefund;
    /**
     * Buy-again button. setInitStatus shows it for statuses 4, 5, 6 and 8, and initList hides it
     * again for scanned orders, game items and items paid with both money and points.
     */
    @BindView(R.id.btn_shopping)
    Button buyAgain;

    /**
     * Step markers for statuses 1, 2, 3 and 9 in that order; setInitStatus swaps the matching one
     * to ic_round_sel.
     */
    @BindView(R.id.checkbox1)
    ImageView checkbox1;
    @BindView(R.id.checkbox2)
    ImageView checkbox2;
    @BindView(R.id.checkbox3)
    ImageView checkbox3;
    @BindView(R.id.checkbox4)
    ImageView checkbox4;
    @BindView(R.id.order_detail_bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Labels under the first three markers; title3 is also reused, with its text changed, when the
     * status is 9.
     */
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.ll_time_layout)
    LinearLayout llTimeLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_Status)
    TextView tvOrderStatus;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    /**
     * Panel with a fixed status title and description, shown for statuses 4 to 8 and for a null
     * status in place of the progress row.
     */
    @BindView(R.id.rl_order_status)
    RelativeLayout rlOrderStatus;

    /**
     * Latest detail response, assigned on every successful request whatever its code. It stays
     * null until the first response arrives, and the refund button in onClick reads rel.data.
     */
    CommonJson<OrdersDetailsBean> rel;
    /**
     * Set only when the detail response code is 0; getPaySign builds its goodIds list from it.
     */
    private OrdersDetailsBean ordersDetailsBean = null;

    /**
     * Status bar with dark icons and text, for the light header of this screen.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Pay order number taken from the fragment arguments; onChanged passes it to getOrdersDetail
     * on every reload.
     */
    String indentId;
    /**
     * Host activity; its visibility() method is called after a successful payment or cancel.
     */
    OrderDetailActivity ordersActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Order used by the pay, cancel and buy-again calls. initList fills its pay order number,
     * indentoddnumbers and indentId from the loaded detail, so those calls see an empty order
     * until the first load succeeds.
     */
    Orders mOrder = new Orders();
    /**
     * Pay type last chosen in getPay's onPay callback. The getbyPay callback branches on this
     * field, and getPaySign uses it as the payMode for pay ways other than 0, 1 and 6.
     */
    int type;
    /**
     * Extra value from the pay chooser, passed on to PayYLUtil when the pay type is 5.
     */
    String androidType;

    /**
     * Sets no arguments, so the caller must add a Bundle with indentId before the fragment is
     * attached; otherwise getArguments() returns null in onCreateView.
     */
    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        // getString returns null when the key is absent, and that null is then sent as the
        // payOrderSn parameter.
        indentId = getArguments().getString("indentId");
        ordersActivity = (OrderDetailActivity) getActivity();

        // Starts the detail request before the view is returned. This works because
        // ButterKnife.bind already ran, so initList finds the bound views when the callback
        // arrives.
        onChanged();
        return view;
    }

    /**
     * Despite the parameter name, the value is a pay status as a string: initList passes "" +
     * payStatus and ordersCancel passes "5". Statuses 1, 2, 3 and 9 mark one step in the progress
     * row. Statuses 4 to 8 hide that row and fill the fixed status panel instead, and a null value
     * shows the contact-support panel. Any other string changes nothing.
     */
    void setInitStatus(String indentId) {
        if (indentId != null) {
            if (indentId.equals("1")) {
                setCheckbox(checkbox1, R.drawable.ic_round_sel);
                setView(title1, View.VISIBLE);
            } else if (indentId.equals("2")) {
                setCheckbox(checkbox2, R.drawable.ic_round_sel);
                setView(title2, View.VISIBLE);
            } else if (indentId.equals("3")) {
                setCheckbox(checkbox3, R.drawable.ic_round_sel);
                setView(title3, View.VISIBLE);
            } else if (indentId.equals("9")) {
                setCheckbox(checkbox4, R.drawable.ic_round_sel);
                title3.setText("已送达");
                setView(title3, View.VISIBLE);
            } else if (indentId.equals("4")) {
                rlOrderStatus.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.GONE);
                tvOrderStatus.setText("交易成功");
                tvOrderStatusDesc.setText("订单完成,欢迎下次光临");
                buyAgain.setVisibility(View.VISIBLE);
            } else if (indentId.equals("5")) {
                rlOrderStatus.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.GONE);
                tvOrderStatus.setText("订单取消");
                tvOrderStatusDesc.setText("订单已取消，欢迎下次光临");
                buyAgain.setVisibility(View.VISIBLE);
            } else if (indentId.equals("6")) {
                rlOrderStatus.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.GONE);
                tvOrderStatus.setText("已退款");
                tvOrderStatusDesc.setText("订单完成，欢迎下次光临");
                buyAgain.setVisibility(View.VISIBLE);
            } else if (indentId.equals("7")) {//已评价
                rlOrderStatus.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.GONE);
                tvOrderStatus.setText("已评价");
                tvOrderStatusDesc.setText("订单完成，欢迎下次光临");
            } else if (indentId.equals("8")) {//订单已关闭
                rlOrderStatus.setVisibility(View.VISIBLE);
                llOrderStatus.setVisibility(View.GONE);
                tvOrderStatus.setText("订单关闭");
                tvOrderStatusDesc.setText("订单未付款,超时自动关闭");
                buyAgain.setVisibility(View.VISIBLE);
            }
        } else {
            rlOrderStatus.setVisibility(View.VISIBLE);
            llOrderStatus.setVisibility(View.GONE);
            tvOrderStatus.setText("订单异常(联系客服)");
            tvOrderStatusDesc.setText("抱歉给你带来不便,感谢理解");
        }
    }

    void setCheckbox(ImageView checkbox, int resId) {
        checkbox.setImageResource(resId);
    }

    void setView(TextView textView, int v) {
        textView.setVisibility(v);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fetches the order by its pay order number and closes the progress dialog on both success and
     * failure. A code of 0 stores the body and redraws the screen; any other code only toasts the
     * server message, leaving the previous drawing in place. A network failure shows a generic
     * toast and leaves rel unchanged.
     */
    void getOrdersDetail(String orderKey) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.orderInfoPath)
                .param("payOrderSn", orderKey)
                .bodyType(OrdersDetailsBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        // The cast relies on HttpClient2 wrapping the body in CommonJson when
                        // bodyType is OrdersDetailsBean.
                        rel = (CommonJson<OrdersDetailsBean>) data;
                        if (rel.code == 0) {
                            ordersDetailsBean = rel.data;
                            initList(rel.data);
                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        ToastUtils.showShort("网络异常");
                    }
                });
    }

    /**
     * Builds a centred dialog for a late order: card_name goes into the header sentence, tag is
     * shown as the offered item, and btn_next only closes the dialog.
     */
    private void showDialog(String tag, String card_name) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_item_card_coupon_chidao, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Divides before multiplying, so the result is rounded down: a 1080 px screen gives 360 *
        // 2 = 720, and a 1000 px screen gives 333 * 2 = 666 rather than 667.
        lp.width = ScreenInfo.getInstance().getScreenWidth() / 3 * 2; // 宽度

        dialogWindow.setAttributes(lp);

        TextView button = view.findViewById(R.id.price_tag);
        TextView button1 = view.findViewById(R.id.price_content);

        button.setText("您的\n" + card_name + "订单迟到了，为表歉意，奉上：");
        button1.setText(tag);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * rid must exist inside view; otherwise findViewById returns null and setText throws.
     */
    void setTextView(View view, int rid, String title) {
        TextView textView = (TextView) view.findViewById(rid);
        textView.setText(title);
    }

    void setVisibility(View view, int rid, int visibility) {
        View view2 = view.findViewById(rid);
        view2.setVisibility(visibility);
    }

    /**
     * Despite the name, this wires the per-item refund button. A tap starts an "offline" refund of
     * that single line item through isRefund, which sends both the pay order number and the line
     * item number.
     */
    void setOnClickListener(View view, int rid, int visibility, OrdersDetailsBean.OrderListsBean ordersBean) {
        View view2 = view.findViewById(rid);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefund(ordersBean, "offline");
            }
        });
        view2.setVisibility(visibility);
    }

    /**
     * Turns the item's button into a view-refund link that opens CommonActivity for that line
     * item. The extra is spelled "offLine" here, while isRefund compares against "offline"; the
     * two values are separate and each spelling must stay as it is. The grey text sets it apart
     * from the active refund button.
     */
    void setVisibilityTextView(View view, int rid, int visibility, OrdersDetailsBean.OrderListsBean ordersBean) {
        TextView view2 = (TextView) view.findViewById(rid);
        view2.setText("查看退款");
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(
                        new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.refunds_view))
                                .putExtra("indentChildrenId", ordersBean.getOrderListSn())
                                .putExtra("refundType", "offLine")
                );
            }
        });
        view2.setTextColor(getResources().getColor(R.color.text_grey_dark_));
        view2.setVisibility(visibility);
    }

    void setLoadImage(View view, int rid, String url) {
        ImageView imageView = (ImageView) view.findViewById(rid);
        // The server sends image paths relative to a fixed host, so the host is prefixed here; the
        // image is drawn as a circle.
        BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://images.example/" + url, imageView, 0);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are ignored until the view is
     * added. The tag lets views be told apart; product rows later replace it with the mother goods
     * id.
     */
    private View newView(int xmlId, String tag) {
        View view = LayoutInflater.from(getActivity()).inflate(xmlId, null);
        view.setTag(tag);
        return view;
    }

    /**
     * Name and address are written only when non-empty, so an empty value leaves the earlier text
     * in place. The phone number is always written.
     */
    void setAddress(String name, String mob, String address) {
        if (!TextUtils.isEmpty(name)) {
            tvAddressName.setText("收货人:" + name);
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText("地址:" + address);
        }
        tvMob.setText(mob);
    }

    /**
     * Draws a loaded order: bottom buttons by pay status, the status panel through setInitStatus,
     * the header fields, and a newly inflated summary view with one row per line item. That
     * summary replaces whatever ll_list_view held before. A null order returns before anything
     * changes, mOrder included.
     */
    void initList(OrdersDetailsBean orders) {
        if (null == orders) {
            return;
        }
        // Shows the bottom bar first; only the unpaid branch below hides it again.
        bottomLayout.setVisibility(View.VISIBLE);
        //1未付款 2已付款 3配送中 4已完成 5已取消 6已退款 7已评价 8订单已关闭 9:已送达
        if (orders.getPayStatus() == 2) {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText("申请退款");
        } else if (orders.getPayStatus() == 6) {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText("查看退款");
        } else {
            if (orders.getPayStatus() == 1) {
                bottomLayout.setVisibility(View.GONE);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setAction("refresh_time");
                messageEvent.setValue(orders.getTimePaId());
                EventBus.getDefault()
                        .post(messageEvent);
            } else {
                btnRefund.setVisibility(View.GONE);
            }
        }

        mOrder.setPayOrderSn(orders.getPayOrderSn());
        // The same order number goes into all three fields; getbyPay sends indentoddnumbers and
        // indentId and signs indentoddnumbers, so these fields must be filled before any pay call.
        mOrder.indentoddnumbers = mOrder.indentId = orders.getPayOrderSn();
        // Converts the int status to the string setInitStatus expects, for example 3 becomes "3".
        setInitStatus("" + orders.getPayStatus());
        // Name and phone are written only when an address is present.
        if (orders.getAddress() != null) {
            setAddress(orders.getName(), orders.getTel(), orders.getAddress());
        }
        tvOrderTime.setText(orders.getBuyTime());
        tvOrderNumber.setText(orders.getPayOrderSn());


        // Runs after setInitStatus so that a scanned order ("Y") hides buy-again even when its
        // status would show it.
        String scanFlag = orders.getScanFlag();
        if (!TextUtils.isEmpty(scanFlag) && scanFlag.equals("Y")) {
            buyAgain.setVisibility(View.GONE);
        }

        // String concatenation turns a null mode into "null", so equals cannot throw. A mode that
        // matches none of the three leaves tvPay as it was.
        String payMode = "" + orders.getPayMode();

        if (payMode.equals("WeChat")) {
            tvPay.setText("微信支付");
        } else if (payMode.equals("ALIPAY")) {
            tvPay.setText("支付宝");
        } else if (payMode.equals("yuePay")) {
            tvPay.setText("余额支付");
        }
        // Summary card that holds the order totals plus a row for each line item; it is added to
        // ll_list_view at the end.
        View view = newView(R.layout.item_orders_view_pay, null);


        setTextView(view, R.id.tv_numbers, "订单号:" + orders.getPayOrderSn());
        // The card's status label uses its own wording, separate from the panel text set by
        // setInitStatus; a status outside 1 to 9 leaves it empty.
        String status = "";
        if (orders.getPayStatus() == 1) {
            status = "待支付";
        } else if (orders.getPayStatus() == 2) {
            status = "待配送";
        } else if (orders.getPayStatus() == 3) {
            status = "配送中";
        } else if (orders.getPayStatus() == 4) {
            status = "确认收货";
        } else if (orders.getPayStatus() == 5) {
            status = "订单取消";
        } else if (orders.getPayStatus() == 6) {
            status = "已退款";
        } else if (orders.getPayStatus() == 7) {
            status = "已评价";
        } else if (orders.getPayStatus() == 8) {
            status = "已关闭";
        } else if (orders.getPayStatus() == 9) {
            status = "已送达";
        }
        setTextView(view, R.id.tv_order_status, status);

        // Only the start time is checked. The window is shown as the start date followed by start
        // and end hours and minutes, joined by a dash.
        if (!StringUtil.isEmpty(orders.getGatherStarTime())) {
            setTextView(view, R.id.tvSendTime, TimeUtil.getYMD(orders.getGatherStarTime()) + " "
                    + TimeUtil.getHM(orders.getGatherStarTime()) + "-"
                    + TimeUtil.getHM(orders.getGatherEndTime()));
        }

        setTextView(view, R.id.tv_remarks, orders.getRemarks());
        setTextView(view, R.id.tv_Vouchertilte, orders.getInvoiceInformation());
        orders.getIntegral();
        // Every amount goes through Utils.getMoney before display: paid money, money paid through
        // payToMoney, freight and coupon discount.
        setTextView(view, R.id.tv_money, "￥" + Utils.getMoney(orders.getPayMoney()));
        setTextView(view, R.id.tv_money_coupon, "￥" + Utils.getMoney(orders.getPayToMoney()));
        setTextView(view, R.id.tv_freight, "￥" + Utils.getMoney(orders.getFreight()));
        setTextView(view, R.id.tv_Offer, "￥" + Utils.getMoney(orders.getCouponPayMoney()));
        LinearLayout ll_view = view.findViewById(R.id.ll_view);
        List<OrdersDetailsBean.OrderListsBean> list = orders.getOrderList();
        // One product row is inflated per line item; an empty or null list leaves the card with
        // totals only.
        if (null != list && list.size() > 0) {
            for (OrdersDetailsBean.OrderListsBean product : list) {
                View ll = newView(R.layout.item_orders_view_product, null);
                String businessType = product.getBusinessType();
                // A game item has no buy-again. Its arrow expands a list of game cards that is
                // fetched from the server on each expand. The arrow is hidden for statuses 1, 5, 6
                // and 8, which have no usable cards.
                if (!TextUtils.isEmpty(businessType) && businessType.equals("game")) {
                    buyAgain.setVisibility(View.GONE);
                    LinearLayout gameLsitLayout = ll.findViewById(R.id.ll_free);
                    ImageView ima_ = ll.findViewById(R.id.tv_show_more);
                    int payStatus = orders.getPayStatus();
                    if (payStatus == 1 || payStatus == 5 || payStatus == 6 || payStatus == 8) {
                        ima_.setVisibility(View.GONE);
                    } else {
                        ima_.setVisibility(View.VISIBLE);
                    }
                    ima_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The expanded flag sits on the order object, so every game row of
                            // this order shares it; expanding one row makes the next tap on any
                            // row collapse instead.
                            if (!orders.isiShow()) {
                                String userId = SPUtils.getInstance().getString("userId");
                                new HttpClient2.Builder()
                                        .url(ApiConfig.gameOrderInfoPath)
                                        .param("userId", userId)
                                        .param("orderListSn", product.getOrderListSn())
                                        .bodyType(Object.class)
                                        .setContext(getActivity())
                                        .build()
                                        .get(new HttpCallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                super.onSuccess(data);
                                                // Clears the list before filling it so repeated
                                                // fetches do not stack rows.
                                                gameLsitLayout.removeAllViews();
                                                if (ObjectUtils.isNotEmpty(data)) {
                                                    ima_.setRotation(180f);
                                                    // The body is requested as a plain Object, so it is
                                                    // serialised back to JSON and parsed into
                                                    // UserGamesOrderInfo. Its code is parsed from a
                                                    // string, and a non-numeric code throws
                                                    // NumberFormatException.
                                                    UserGamesOrderInfo userGamesOrderInfo = JsonUtils.fromJSON(UserGamesOrderInfo.class, JsonUtils.toJson(data));
                                                    int code = Integer.valueOf(userGamesOrderInfo.getCode()).intValue();
                                                    if (code == 0) {
                                                        List<UserGamesOrderInfo.DataBean> dataBeans = userGamesOrderInfo.getData();
                                                        if (dataBeans != null && dataBeans.size() > 0) {
                                                            for (final UserGamesOrderInfo.DataBean dataBean : dataBeans) {
                                                                // Each card row is tagged with the card id, which
                                                                // tells the rows apart within gameLsitLayout.
                                                                View ll = newView(R.layout.item_orders_game_list, "item_orders_game_lsit" + dataBean.getId());
                                                                TextView price = ll.findViewById(R.id.item_orders_game_list_price);//价格
                                                                price.setText(Utils.getMoney(dataBean.getGoodPrice()));
                                                                TextView title = ll.findViewById(R.id.item_orders_game_list_title);//标题
                                                                title.setText(dataBean.getGroupName());
                                                                TextView type = ll.findViewById(R.id.item_orders_game_list_type);//内容
                                                                type.setText(dataBean.getGoodName());
                                                                TextView time = ll.findViewById(R.id.item_orders_game_list_time);//时间
                                                                // If either date cannot be converted, the validity
                                                                // line is hidden instead of showing a partial range.
                                                                try {
                                                                    time.setText("有效期:" + DateUtils.converTime(dataBean.getCardStarttime()) + "-" + DateUtils.converTime(dataBean.getCardEndtime()));
                                                                } catch (Exception e) {
                                                                    time.setVisibility(View.GONE);
                                                                }

                                                                ImageView coding = ll.findViewById(R.id.item_orders_game_list_code);//二维码图片
                                                                ImageView imageView = ll.findViewById(R.id.item_orders_game_list_status);
                                                                // Card state 1 shows the usable icon and the QR
                                                                // code; states 2 and 3 show the expired or used icon
                                                                // and hide the code. Any other value keeps the
                                                                // layout defaults.
                                                                int cardIsemploy = dataBean.getCardIsemploy();
                                                                switch (cardIsemploy) {
                                                                    case 1:
                                                                        imageView.setImageResource(R.drawable.ic_item_game_can_use);
                                                                        coding.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    case 2:
                                                                        imageView.setImageResource(R.drawable.ic_item_game_out_of_date);
                                                                        coding.setVisibility(View.GONE);
                                                                        break;
                                                                    case 3:
                                                                        imageView.setImageResource(R.drawable.ic_item_game_used);
                                                                        coding.setVisibility(View.GONE);
                                                                        break;
                                                                }
                                                                // Tapping the code opens GameItemCodePop anchored on
                                                                // the root layout. Closing that popup collapses the
                                                                // list and clears the shared flag, so the next arrow
                                                                // tap fetches again.
                                                                coding.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        GameItemCodePop gameItemCodePop = new GameItemCodePop(getActivity());
                                                                        gameItemCodePop.setOrderInfo(dataBean);
                                                                        gameItemCodePop.show(rootLayout);
                                                                        gameItemCodePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                                            @Override
                                                                            public void onDismiss() {
                                                                                gameLsitLayout.removeAllViews();
                                                                                ima_.setRotation(360f);
                                                                                orders.setiShow(false);
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                                gameLsitLayout.addView(ll);
                                                            }
                                                            // The flag is set only after at least one card was
                                                            // added. An empty reply leaves it false, so the next
                                                            // tap fetches again rather than collapsing.
                                                            orders.setiShow(true);
                                                            ima_.setImageResource(R.drawable.ic_up_arrow);
                                                            gameLsitLayout.requestLayout();
                                                        }
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onFailure(String msg) {
                                                super.onFailure(msg);
                                                showToast(msg);
                                            }
                                        });
                            } else {
                                ima_.setRotation(360f);
                                gameLsitLayout.removeAllViews();
                                orders.setiShow(false);
                                ima_.setImageResource(R.drawable.ic_up_arrow);
                            }

                        }
                    });
                }
                ImageView ima_ = ll.findViewById(R.id.tv_show_more);
                setTextView(ll, R.id.title, product.getGoodName());
                setLoadImage(ll, R.id.iv_pro, product.getGoodImg());
                setTextView(ll, R.id.title_number, "规格:" + product.getSpecDesc());
                // With no points, the row shows the unit price per spec and the money paid. With
                // points only, it shows them twice. When both are positive, the block below
                // overrides both labels: for example points 50, payMoney 1000, price 500 and
                // sumIntegral 100 show the paid money from 1000, a " + 100" points suffix, and a
                // unit price from 500 plus 50 points.
                int newCount = product.getIntegral();
                int payMoney = product.getPayMoney();
                if (newCount <= 0) {//没有积分
                    setTextView(ll, R.id.tv_goods_unit_price, "单价:￥" + Utils.getMoney(product.getPrice()) + "/" + product.getSpec());
                    setTextView(ll, R.id.tv_price, "￥" + Utils.getMoney(payMoney));
                } else {
                    setTextView(ll, R.id.tv_goods_unit_price, "积分:" + newCount);
                    setTextView(ll, R.id.tv_price, newCount + "/积分");
                }
                setTextView(ll, R.id.tv_spec, "数量:" + product.getNumber() + product.getSpec());
                if (newCount > 0 && payMoney > 0) {
                    int payMoney2 = product.getPrice();
                    int sumIntegral = product.getSumIntegral();
                    setTextView(ll, R.id.tv_price, "￥" + Utils.getMoney(payMoney));
                    setTextView(ll, R.id.item_orders_jjg_integral_tv, " + " + sumIntegral + "积分");
                    setTextView(ll, R.id.tv_goods_unit_price, "单价￥" + Utils.getMoney(payMoney2) + " + " + newCount + "积分" + "/" + product.getSpec());
                    buyAgain.setVisibility(View.GONE);
                }
                // The member price is never shown on this screen.
                TextView tv_member_price = ll.findViewById(R.id.tv_member_price);
                tv_member_price.setVisibility(View.GONE);
                //1未付款 2已付款 3配送中 4已完成 5已取消 6已退款 7已评价 8订单关闭 9:已送达
                if (orders.getPayStatus() == 3 || orders.getPayStatus() == 9) {
                    if (product.getProtectDroitProcessStatus() != null && product.getProtectDroitProcessStatus().equals("refunded")) {//已退款
                        setVisibilityTextView(ll, R.id.btn_cancel, View.VISIBLE, product);
                        setVisibility(ll, R.id.line_view, View.VISIBLE);
                    } else {
                        if (!"game".equals(product.getBusinessType())) {//游戏没有退款按钮
                            setOnClickListener(ll, R.id.btn_cancel, View.VISIBLE, product);
                            setVisibility(ll, R.id.line_view, View.VISIBLE);
                        }

                    }
                } else {
                    setVisibility(ll, R.id.btn_cancel, View.GONE);
                    setVisibility(ll, R.id.line_view, View.GONE);
                }
                // The row's tag holds the mother goods id used to open the product page. It is
                // cleared when that id or the business type is empty and for game items, and it
                // overwrites the tag newView set.
                String goodMomId = product.getMotherGoodId();//母商品的id
                if (TextUtils.isEmpty(goodMomId) || TextUtils.isEmpty(businessType) || businessType.equals("game")) {
                    ll.setTag(null);
                } else {
                    ll.setTag(goodMomId);
                }
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the tag instead of the local variable, so whatever was stored just
                        // above decides the action. With no id, non-game rows report that the
                        // goods are off the shelf, and game rows do nothing.
                        String goodMomId = (String) view.getTag();
                        if (!TextUtils.isEmpty(goodMomId)) {
                            startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("motherGoodId", goodMomId));
                        } else {
                            if (!"game".equals(businessType)) {
                                ToastUtils.showShort("该商品已下架");
                            }

                        }
                    }
                });

                ll_view.addView(ll);
            }
        }
        // A click listener that does nothing makes the card clickable, so taps on its empty areas
        // are consumed here and do not reach the views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Clears the earlier card so that a reload after onChanged replaces the summary rather
        // than adding a second one.
        if (ll_list_view != null) {
            ll_list_view.removeAllViews();
        }
        ll_list_view.addView(view);
    }

    /**
     * Handles three buttons. The phone button opens the dialer with a fixed number through
     * ACTION_DIAL, which needs no call permission. The refund button works on the whole order, and
     * the buy-again button shows progress that repurChase's callback later closes.
     */
    @OnClick({R.id.btn_refund, R.id.btn_shopping, R.id.btn_ph})
    void onClick(View view) {
        if (view.getId() == R.id.btn_ph) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "10000000000"));
            startActivity(intent);
        } else if (view.getId() == R.id.btn_refund) {
            // Returns quietly when the last response carried no data; rel itself must already be
            // set by a response.
            if (this.rel.data == null) {
                return;
            }
            //1未付款 2已付款 3配送中 4已完成 5已取消 6已退款 7已评价 8订单关闭 9:已送达
            if (this.rel.data.getPayStatus() == 2) {//整单退款
                // isRefund in "online" mode reads only the pay order number, so a bean carrying
                // just that field is enough.
                OrdersDetailsBean.OrderListsBean orderListsBean = new OrdersDetailsBean.OrderListsBean();
                orderListsBean.setPayOrderSn(this.rel.data.getPayOrderSn());
                isRefund(orderListsBean, "online");
            } else if (this.rel.data.getPayStatus() == 6) {//已退款
                startActivity(
                        new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.refunds_view))
                                .putExtra("indentChildrenId", this.rel.data.getPayOrderSn())
                                .putExtra("refundType", "onLine")
                );
            }
        } else if (view.getId() == R.id.btn_shopping) {
            showProgressDialog();
            repurChase();
        }
    }

    /**
     * Counts finished addShopping callbacks. When the count equals bufferIds.size(), for example
     * on the third callback with three ids, dismiss closes progress, finishes the host and opens
     * the cart screen.
     */
    int i = 0;

    void dismiss() {
        i++;
        LogUtils.e(i + "===" + bufferIds.size());
        if (i == bufferIds.size()) {
            dismissProgressDialog();
            getActivity().finish();
            startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.shoppongTitle)));
        }
    }

    /**
     * Expected number of addShopping callbacks that dismiss waits for.
     */
    List<String> bufferIds = new ArrayList<>();

    /**
     * Adds one unit of a commodity to the cart at a fixed path. dismiss runs on both success and
     * failure, so the counter moves forward even when an add fails. The success toast appears only
     * for code 200 on the list-type response.
     */
    void addShopping(String commodityId) {
        new HttpClient2.Builder()
                .url("/shop/insertShopCart")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", "")
                .param("activitytype", "0")
                .param("count", "1")
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismiss();
                        if (((CommonJsonList) result).code == 200) {
                            showToast("加入购物车成功");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismiss();
                    }
                });
    }

    /**
     * Opens the RequestOrder pay chooser for mOrder. The chosen type is saved in the type and
     * androidType fields before the flow branches: 0 and 1 request a sign through getPaySign, 3
     * first collects a pay token, 4 and 5 call unionConsume, and 6 first checks that a pay
     * password exists. Any other type only closes the progress dialog.
     */
    public void getPay() {
        if (mOrder == null) {
            return;
        }
        showProgressDialog();
        RequestOrder requestOrder = new RequestOrder(getActivity());
        requestOrder.getPay(mOrder);
        requestOrder.setOnPayClickListener(new RequestOrder.OnPayListener() {
            @Override
            public void onPay(int payId, String flaId) {
                type = payId;
                androidType = flaId;
                dismissProgressDialog();
                if (type == 0 || type == 1) {
                    getPaySign(mOrder, "" + type, "");
                } else if (type == 3) {
                    // Type 3 first obtains a pay token through RequestIdCard and then calls the
                    // consume endpoint with no SMS code; getbyPay asks for the code if the server
                    // answers 220.
                    RequestIdCard requestIdCard = new RequestIdCard(getActivity());
                    requestIdCard.byPay();
                    requestIdCard.setOnItemClickListener(new RequestIdCard.OnCardListener() {
                        @Override
                        public void onItem(String payToken) {
                            getbyPay(mOrder, payToken, "/baoyanPay/sendShortMessageOrConsume", "", "3", "");
                        }
                    });
                } else if (type == 4 || type == 5) {
                    getbyPay(mOrder, "", "/unionPay/unionConsume", "", "" + type, "");
                } else if (type == 6) {
                    queryPayPwdIsSet(mOrder, "" + type);
                }
            }

            // Both the error and result callbacks only close the progress dialog opened above.
            @Override
            public void err() {
                dismissProgressDialog();
            }

            @Override
            public void setResult(Object result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Asks the server whether a pay password is set. If it is, PayCard collects it and the Pay
     * callback passes it to getPaySign; otherwise the pay-password settings screen opens. A
     * non-zero code or a network failure does nothing visible.
     */
    void queryPayPwdIsSet(final Orders order, final String index) {
        new HttpClient2.Builder()
                .url(ApiConfig.hasPayPwdPath)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson<Person> result = (CommonJson<Person>) data;
                        if (result != null && result.code == 0) {
                            if (result.data.isSet == 1) {
                                final PayCard payCard = new PayCard(getActivity(), "", "", true);
                                payCard.show();
                                payCard.setClickCard(new PayCard.ClickCard() {
                                    @Override
                                    public void Card(String userId, IdCard idCards) {

                                    }

                                    @Override
                                    public void Pay(final String payPwd) {
                                        showProgressDialog();
                                        getPaySign(order, "" + index, payPwd);
                                        payCard.dismiss();
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.pay_pass)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * Requests a payment sign for the order. Pay way "0", "1" and "6" map to ALIPAY, WeChat and
     * yuePay, the same strings initList shows in tvPay; any other value sends the type field as
     * the mode. The password is sent only for "6", and null is passed otherwise.
     */
    void getPaySign(final Orders order, final String payWay, final String payPwd) {
        showProgressDialog();
        String payMode = "";
        if (payWay.equals("0")) {
            payMode = "ALIPAY";
        } else if (payWay.equals("1")) {
            payMode = "WeChat";
        } else if (payWay.equals("6")) {
            payMode = "yuePay";
        } else {
            payMode = "" + type;
        }

        // Joins the goods ids of the loaded detail with commas; ids 11, 12 and 13 give "11,12,13"
        // once the trailing comma is removed. With no loaded detail the parameter is an empty
        // string.
        StringBuilder sb = new StringBuilder();
        if (ordersDetailsBean != null) {
            List<OrdersDetailsBean.OrderListsBean> orderList = ordersDetailsBean.getOrderList();

            if (orderList != null && orderList.size() > 0) {
                for (OrdersDetailsBean.OrderListsBean product : orderList) {
                    sb.append(product.getGoodId());
                    sb.append(",");
                }

                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
        }
        new HttpClient2.Builder()
                .url(ApiConfig.orderPayPath)
                .param("goodIds", sb.toString())
                .param("orderPaySn", order.getPayOrderSn())
                .param("payMode", payMode)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("payWay", "ANDROID")
                .param("payPwd", payWay.equals("6") ? payPwd : null)
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJson<PaySign> result = (CommonJson<PaySign>) data;
                        // For "0" the sign string is paid through the Alipay SDK on a new thread,
                        // because PayTask.payV2 blocks until the payment ends. For "1" the PaySign
                        // is serialised into WXPayEntryActivity, started with request code 0.
                        if (result.code == 0) {
                            if (payWay.equals("0")) {
                                final String orderInfo = result.data.sign;

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        aliPay(orderInfo);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (payWay.equals("1")) {
                                PaySign paySign = result.data;
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WXPayEntryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pay", paySign);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            } else if (type == 3) {
                            } else if (type == 4 || type == 5) {
                            }
                            // Alipay and WeChat report their outcome later, through mHandler and
                            // WXPayEntryActivity, so the screen stays open for them; other methods
                            // close it here and post the refresh event.
                            if (!payWay.equals("0") && !payWay.equals("1")) {
                                getActivity().finish();
                                Toast.makeText(getActivity(), "成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault()
                                        .post(new LookCountBean("orderDetails_back_refresh"));
                            }
                        } else {
                            // A non-zero code shows the server message and leaves the screen open.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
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
     * 调起支付宝支付，结果交给 mHandler 处理
     */
    void aliPay(String orderInfo) {
        // Runs on the worker thread started in getPaySign, so the result cannot touch views here;
        // it is posted to mHandler with SDK_PAY_FLAG.
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * what code that marks an Alipay result in mHandler messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. handleMessage is where the Alipay result updates the screen.
     * Success reloads the order, calls the host's visibility(), posts the refresh event and logs
     * an analytics event; anything else logs a failure and toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the map returned by payV2; only its status decides the
                    // branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ordersActivity.visibility();
                        onChanged();
                        EventBus.getDefault()
                                .post(new LookCountBean("orderDetails_back_refresh"));
                        setMobclickAgent("pay", "支付宝-支付成功");
                        ToastUtils.showShort("支付成功");
                    } else {
                        setMobclickAgent("pay", "支付宝-支付失败");
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * =========================================================================
     * 取消订单
     * =========================================================================
     */
    public void ordersCancel() {
        if (mOrder == null) {
            return;
        }
        showProgressDialog();
        OrdersCancel ordersCancel = new OrdersCancel(getActivity());
        ordersCancel.ordersCancel(mOrder);
        ordersCancel.setBaseRequest(new BaseRequestResult() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                onChanged();
                getActivity().setResult(Activity.RESULT_OK);
                ordersActivity.visibility();
                // Shows the cancelled state immediately, because the reload started by onChanged
                // above completes later.
                setInitStatus("5");
            }

            @Override
            public void err(Object ex) {
                dismissProgressDialog();
                Toast.makeText(getActivity(), "" + ex, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests refund details from the server. "online" sends only the pay order number; "offline"
     * also sends the line item number. Any other type leaves both null and still sends the
     * request. Code 0 with data opens the refund form with the Refunds object and request code 0;
     * otherwise the server message is toasted.
     */
    public void isRefund(OrdersDetailsBean.OrderListsBean ordersBean, String refundType) {
        String indentoddnumbers = null;
        String indentChildrenId = null;
        if (refundType.equals("online")) {//整单退款
            indentoddnumbers = ordersBean.getPayOrderSn();
        } else if (refundType.equals("offline")) {//非整单退款
            indentoddnumbers = ordersBean.getPayOrderSn();
            indentChildrenId = ordersBean.getOrderListSn();
        }
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.fullRefundPath)
                .param("orderPaySn", indentoddnumbers)
                .param("orderListSn", indentChildrenId)
                .bodyType(Refunds.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJson<Refunds> result = (CommonJson<Refunds>) data;
                        if (result.code == 0 && result.data != null) {
                            startActivityForResult(
                                    new Intent(getActivity(), CommonActivity.class)
                                            .putExtra("title", getString(R.string.refunds_title))
                                            .putExtra("RefundsBean", (Serializable) result.data), 0);
                        } else {
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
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
     * Reloads with the indentId captured in onCreateView; it is also called after a successful
     * payment or cancel.
     */
    @Override
    public void onChanged() {
        getOrdersDetail(indentId);
    }


    /**
     * Posts a pay request built from mOrder and the user's stored userId, access token and user
     * key, wrapped as JSON. The order number is also passed through Utils.sign, whose two results
     * go out as indentOddnumbers and signstr. The reply is handled by the type field: for type 3,
     * a 220 asks for an SMS code and 221 shows the message; 4 and 5 pass the returned tn to
     * PayYLUtil; 6 reloads the order; anything else toasts the message.
     */
    void getbyPay(Orders order, String payToken, final String url, final String verificationCode, final String payType, String payPwd) {
        showProgressDialog();

        OrderRequest orderRequest = new OrderRequest();
        orderRequest.userId = SPUtils.getInstance().getString("userId");
        orderRequest.indentOddnumbers = order.indentoddnumbers;
        orderRequest.indentId = order.indentId;
        orderRequest.businessId = Config.getBusinessId(getActivity());
        orderRequest.indentKey = order.indentKey;
        orderRequest.acessToken = SPUtils.getInstance().getString("acessToken");
        orderRequest.userId = SPUtils.getInstance().getString("userId");
        orderRequest.userkey = SPUtils.getInstance().getString("userkey");
        orderRequest.payPwd = payPwd;
        String[] _signs = Utils.sign(order.indentoddnumbers);
        new HttpClient2.Builder()
                .url(url)
                .param("jsons", new Gson().toJson(orderRequest))
                .param("indentOddnumbers", _signs[0])
                .param("signstr", _signs[1])
                .param("paytoken", payToken)
                .param("type", payType)
                .param("verificationCode", verificationCode)
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        CommonJson<Orders> ordersCommonJson = (CommonJson<Orders>) data;
                        if (type == 3 && ordersCommonJson.code == 220) {
                            final EditText editText = new EditText(getActivity());
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editText.setHint("请输入支付短信验证码");
                            // Numeric SMS-code dialog that cannot be closed by touching outside
                            // it.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                                    .title(R.string.title_code) //标题
                                    .customView(editText, true)    //自定义对话框
                                    .positiveText(R.string.submit) //确定按钮
                                    .cancelable(false)             //触摸边界，不消散
                                    .positiveColorRes(R.color.primary)//确定按钮颜色
                                    .negativeText(R.string.cancel) //取消按钮
                                    .negativeColorRes(R.color.text_grey_line);
                            // Kept in a field so the dialog stays reachable after this callback
                            // returns.
                            dialog_ = builder.build();
                            dialog_.show();
                            builder.autoDismiss(false);
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//取消事件
                                    dialog.dismiss();
                                }
                            });
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {//确定事件
                                    // An empty code toasts and keeps the dialog open. A non-empty
                                    // code closes it, sends the same consume request again with
                                    // the code, and hides the keyboard.
                                    String code = editText.getText().toString();
                                    if (!TextUtils.isEmpty(code)) {
                                        dialog.dismiss();
                                        getbyPay(order, payToken, "/baoyanPay/sendShortMessageOrConsume", code, payType, "");
                                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(editText.getWindowToken(), 0);     //强制隐藏键盘
                                    } else {
                                        showToast("不能为空");
                                    }
                                    LogUtils.e(code);
                                }
                            });
                        } else if (type == 3 && ordersCommonJson.code == 221) {
                            showToast(ordersCommonJson.msg);
                        } else if (type == 4) {
                            PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                            // For type 4 PayYLUtil is called with true and no extra value; for
                            // type 5 it gets false and the androidType chosen in getPay.
                            payYLUtil.pay(ordersCommonJson.result.tn, true, "");
                        } else if (type == 5) {
                            PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                            payYLUtil.pay(ordersCommonJson.result.tn, false, androidType);
                        } else if (type == 6) {
                            ordersActivity.visibility();
                            onChanged();
                            setMobclickAgent("pay", "支付宝-支付成功");
                        } else {

                            Toast.makeText(getActivity(), ordersCommonJson.msg, Toast.LENGTH_SHORT).show();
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
     * The SMS-code dialog built by getbyPay for type 3.
     */
    MaterialDialog dialog_;

    /**
     * Asks the server to put this order's goods back into the cart. Nothing is sent until a detail
     * load has filled mOrder's order number. The shop code comes from Config.CURRENT_SHOP_CODE,
     * while getPaySign uses Config.getBusinessId.
     */
    void repurChase() {
        final String indentId = mOrder.getPayOrderSn();
        if (TextUtils.isEmpty(indentId)) {
            return;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.repurchasePath)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .param("orderPaySn", indentId)
                .bodyType(Object.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        dismissProgressDialog();
                        // The body arrives as a plain Object and is re-serialised to read its
                        // fields. A missing code throws JSONException, which shows the
                        // network-error toast.
                        String json = JsonUtils.toJson(data);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.getString("code");
                            // On code "0" a JumpCartBean event is posted for the cart screen,
                            // every open order-list and order-detail activity tracked by
                            // ScreenInfo is finished, and so is the host. Any other code only
                            // closes the progress dialog.
                            if (code.equals("0")) {
                                ToastUtils.showShort(jsonObject.optString("msg"));//回到购物车 再来一单
                                EventBus.getDefault().post(new JumpCartBean("repurChase"));
                                // Each screen is looked up separately because either one may
                                // already be closed, in which case getActivity returns null and it
                                // is skipped.
                                if (ScreenInfo.getInstance().getActivity(OrderDetailActivity.class) != null) {
                                    ScreenInfo.getInstance().getActivity(OrderDetailActivity.class).finish();
                                }
                                if (ScreenInfo.getInstance().getActivity(OrdersActivity.class) != null) {
                                    ScreenInfo.getInstance().getActivity(OrdersActivity.class).finish();
                                }
                                getActivity().finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("网络错误,请重试");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }


}
