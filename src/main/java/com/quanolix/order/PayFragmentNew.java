/*
 * Runs the order-confirmation and payment screen for either the cart or a single buy-now item. It
 * loads an order summary from initializeOrderPath, shows the cart lines, totals, coupon and
 * delivery slot, sends a settlement, and then starts the chosen payment. Every cart edit, such as
 * add, reduce, alter, check or delete, and every address change goes through getShopping.
 * getShopping rebuilds mPayOrder through initShopping and pushes totals and the select-all state
 * to the hosting PayActivity. Checkout is a chain of gates: getOrderSubmit returns early to ask
 * for an address, a delivery time or a pay type, and dialogPay calls it again once a type is
 * picked. After the settlement PUT succeeds, getPay fetches payment data and hands it to the
 * matching channel, with choices carried in fields such as isFlag, type, token and
 * starTime/endTime.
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
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quanolix.address.AddressActivity;
import com.quanolix.alipay.PayResult;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.dialog.PayCardList;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.CommintPayOrdersBean;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.Products;
import com.quanolix.ui.home.adapter.ShoppingAdapter;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.FullyLinearLayoutManager;
import common.view.OnActionListener;
import common.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The OnHotelChangedListener callback, onChanged, re-reads the stored address and refreshes the
 * summary. The fragment casts its activity to PayActivity in onCreateView, so it can only be
 * attached to that activity; any other host throws ClassCastException.
 */
public class PayFragmentNew extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.mSwipeRefreshRecyclerView)
    RecyclerView mListView;

    /**
     * Created in initList. initShopping refills it with the server's cart lines and falls back to
     * an empty list when the server sends none.
     */
    ShoppingAdapter mListAdapter;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money_coupon)
    TextView tv_money_coupon;
    @BindView(R.id.switch_def)
    SwitchCompat switch_def;
    @BindView(R.id.ed_invoice)
    TextView ed_invoice;
    @BindView(R.id.ll_invoiceView)
    View ll_invoiceView;
    @BindView(R.id.taxNumber_)
    TextView taxNumber_;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_mob)
    TextView tvMob;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.ll_time_bida)
    LinearLayout llTimeBida;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Becomes "Y" or "N" from switch_def and is sent as the invoice parameter. When it is "Y",
     * getOrderSubmit builds invoiceInformation by joining the ed_invoice and taxNumber_ texts.
     */
    String isVoucher = "N";
    /**
     * HTML prefix placed before the coupon amount in tvInvoice. getShopping clears it on every
     * request because the summary, and any coupon applied to it, is rebuilt.
     */
    String couponMes = "";
    int index = 0;

    /**
     * When true, getOrderSubmit overwrites starTime and endTime with the first delivery slot from
     * rel. When false, it keeps whatever slot setSendTime last stored from the time wheel.
     */
    private boolean isBida = true;
    @BindView(R.id.iv_bida)
    ImageView ivBida;
    @BindView(R.id.iv_selet_time)
    ImageView ivSeletTime;
    /**
     * The bottom-sheet time picker built by showTime. It is kept in a field so the cancel and
     * submit listeners can dismiss it.
     */
    Dialog dialog;
    /**
     * Hour strings taken from the two halves of a slot split on "-". Both setSendTime and
     * getOrderSubmit write them, and they are sent as startTime and endTime.
     */
    String starTime = null;
    String endTime = null;
    /**
     * Buy-now marker. When it is not empty, getShopping and getOrderSubmit send buyNowFlag "Y",
     * quantity "1" and the part before the first "%" as goodId, instead of working on the whole
     * cart.
     */
    String isFlag = "";
    double takePrice = 0;

    public static PayFragmentNew newInstance() {
        return new PayFragmentNew();
    }

    /**
     * aliPay runs on a worker thread and posts its result here as an SDK_PAY_FLAG message, so the
     * toasts and finishActivty run on this Handler's looper thread rather than the worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setMobclickAgent("pay", "支付宝-支付成功");
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        // finishActivty(1) opens OrdersActivity on page 0, and the failure
                        // branch's finishActivty(0) opens page 1.
                        finishActivty(1);
                    } else {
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
     * The last order-summary response. getShopping replaces it on every success, and
     * getOrderSubmit reads its delivery-time list when isBida is set.
     */
    private CommonJson<PayOrders> rel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_new, container, false);
        ButterKnife.bind(this, view);
        devicesId = Utils.getDevicesId(getActivity());
        mPayActivity = (PayActivity) getActivity();
        // The arguments may carry an isFlag string and a PayOrders under "data". If that PayOrders
        // has cart lines, the first line's goodId replaces isFlag, which puts the screen into
        // buy-now mode for that good.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFlag = bundle.getString("isFlag");
            PayOrders buyNow = (PayOrders) bundle.getSerializable("data");
            if (buyNow != null && buyNow.getShopCartList() != null && buyNow.getShopCartList().size() > 0)
                isFlag = buyNow.getShopCartList().get(0).getGoodId();
            LogUtils.e("isFlag=" + isFlag);
        }

        // Clears the stored address keys so that each visit starts with no address. getOrderSubmit
        // then refuses to settle until setAddress has a takeAddressId chosen in this session.
        deleteAddress();
        // Issues the first summary request. Its response later fills the list, totals and default
        // delivery slot through initShopping.
        getShoppingList();

        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only opens when the current summary has coupons. It passes
                // couponPrice as coupon_range and starts with request code 0.
                if (mPayOrder.getCouponList() != null && mPayOrder.getCouponList().size() > 0) {
                    Intent intent = new Intent(getActivity(), CommonActivity.class);
                    intent.putExtra("title", getString(R.string.coupon_pay));
                    intent.putExtra("coupons", (Serializable) mPayOrder.getCouponList());
                    intent.putExtra("coupon_range", couponPrice);
                    startActivityForResult(intent, 0);
                }

            }
        });

        LogUtils.e(mPayOrder);
        initList();
        // The switch only toggles isVoucher and shows or hides the invoice fields. Nothing is sent
        // until getOrderSubmit.
        switch_def.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                LogUtils.e("isCheck=" + isCheck);
                if (isCheck) {
                    isVoucher = "Y";
                    ll_invoiceView.setVisibility(View.VISIBLE);
                } else {
                    ll_invoiceView.setVisibility(View.GONE);
                    isVoucher = "N";
                }
            }
        });

        // The address text is compared with the two placeholder strings, the add-address prompt
        // and store pickup. With a real address and the default "in45Minutes" range, only the time
        // row is shown and selected. With any other range, both rows are shown and the first-slot
        // row is selected with isBida true. With a placeholder, only the time row is shown.
        String addressName = tvAddress.getText().toString().trim();
        if (!addressName.equals("请点击添加收货地址") && !addressName.equals("地址:门店自提")) {
            if (SPUtils.getInstance().getString("addressRange", "in45Minutes").equals("in45Minutes")) {
                llTimeBida.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                ivSeletTime.setImageResource(R.drawable.ic_select_);
            } else {
                llTimeBida.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                ivBida.setImageResource(R.drawable.ic_select_);
                ivSeletTime.setImageResource(R.drawable.ic_select_def);
                isBida = true;
            }
        } else {
            llTimeBida.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            ivSeletTime.setImageResource(R.drawable.ic_select_);
        }
        return view;
    }

    /**
     * Blanks every stored address key, including the x/y entries. setAddress and getOrderSubmit
     * read these keys with empty defaults.
     */
    void deleteAddress() {
        SPUtils.getInstance().put("takeAddressId", "");
        SPUtils.getInstance().put("address_Name", "");
        SPUtils.getInstance().put("address_Mob", "");
        SPUtils.getInstance().put("address", "");
        SPUtils.getInstance().put("x", "");
        SPUtils.getInstance().put("y", "");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化
     */
    void getShoppingList() {
        // "list" falls into the final else of getShopping. No operaState is sent, and number falls
        // back to data.buynow_count, which is "1" in buy-now mode and null otherwise.
        getShopping("list", null, null, "1");
    }

    /**
     * "address" sends the stored addressRange and takeAddressId with no cart operation, so the
     * server can reprice postage and totals for that address.
     */
    void getShoppingAddressList() {
        getShopping("address", null, null, "1");
    }

    /**
     * 加一件
     */
    void getShoppingAdd(PayOrders.ShopCartListBean bean) {
        getShopping("add", null, bean, "1");
    }

    /**
     * 修改数量
     */
    void getShoppingAdd(PayOrders.ShopCartListBean bean, String num) {
        // The only mode that keeps num. For example, a typed "5" is sent as number "5"; every
        // other mode nulls num before the request.
        getShopping("alter", null, bean, num);
    }

    /**
     * 减一件
     */
    void getShoppingDelete(PayOrders.ShopCartListBean bean) {
        getShopping("reduce", null, bean, "1");
    }

    /**
     * 删除
     */
    void getShoppingDeleteProduct(PayOrders.ShopCartListBean bean) {
        getShopping("delete", null, bean, "1");
    }

    /**
     * 选项
     */
    void getShoppingCheck(PayOrders.ShopCartListBean bean) {
        PayOrderRequest shopping = new PayOrderRequest();
        // Sends the opposite of the line's current state, so a line checked "Y" is sent as "N" and
        // any other value is sent as "Y".
        shopping.shopCartChecked = bean.getCheckedState().equals("Y") ? "N" : "Y";
        getShopping("check", shopping, bean, "1");
    }

    /**
     * 全选
     */
    void getShoppingCheckList(String id, String cartId, String checkedState) {
        // id and cartId are comma-joined lists built by selectShopping. getShopping sends them as
        // goodId and cartId with operaState "check".
        PayOrderRequest shopping = new PayOrderRequest();
        shopping.shopCartChecked = checkedState;
        shopping.commoDityId = id;
        shopping.shopId = cartId;
        getShopping("checkList", shopping, null, "1");
    }


    /**
     * Builds and sends the summary request for one cart operation. For example, type "alter" with
     * a bean of goodId g1 and num "5" sends operaState "alter", goodId g1, that bean's cartId and
     * number 5. In buy-now mode with isFlag "123%x" and type "list", it sends goodId "123", number
     * "1" and buyNowFlag "Y". A successful response replaces the on-screen summary.
     */
    void getShopping(String type, PayOrderRequest params, PayOrders.ShopCartListBean bean, String num) {
        couponMes = "";
        couponPrice = 0;
        showProgressDialog();
        PayOrderRequest data = new PayOrderRequest();
        // The data fields are only filled in buy-now mode. Otherwise commoDityId, buynow_count and
        // buynowFlag stay null, so goodId, number and buyNowFlag are sent as null unless the
        // operation sets them.
        if (!TextUtils.isEmpty(isFlag)) {
            String[] str = isFlag.split("%");
            data.buynow_count = "1";
            data.commoDityId = str[0];
            data.buynowFlag = "1";
            data.sign = "add";
            data.activitytype = "0";
            data.count = "1";
        }

        String cartId = null, state = null, checkedState = null, goodId = null;
        String address = null, takeAddressId = null;
        if (type.equals("address")) {
            address = SPUtils.getInstance().getString("addressRange", "in45Minutes");
            takeAddressId = SPUtils.getInstance().getString("takeAddressId");
            num = null;
        } else {
            //更新商品数量
            if (type.equals("add") || type.equals("reduce") || type.equals("delete")) {
                state = type;
                goodId = bean.getGoodId();
                cartId = bean.getCartId();
                num = null;
            } else if (type.equals("alter")) {
                state = type;
                goodId = bean.getGoodId();
                cartId = bean.getCartId();
            }//选中商品
            else if (type.equals("check")) {
                state = type;
                goodId = bean.getGoodId();
                cartId = bean.getCartId();
                checkedState = params.shopCartChecked;
                num = null;
            }//全选
            else if (type.equals("checkList")) {
                state = "check";
                goodId = params.commoDityId;
                cartId = params.shopId;
                checkedState = params.shopCartChecked;
                num = null;
            } else {
                num = null;
            }
        }
        new HttpClient2.Builder().url(ApiConfig.initializeOrderPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("operaState", state)
                .param("goodId", goodId == null ? data.commoDityId : goodId)
                .param("cartId", cartId)
                .param("checkedState", checkedState)
                .param("number", num == null ? data.buynow_count : num)
                .param("buyNowFlag", data.buynowFlag == null ? null : "Y")
                .param("addressRange", address)
                .param("addressId", takeAddressId)
                .bodyType(PayOrders.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        rel = (CommonJson<PayOrders>) result;
                        // Code 0 refreshes only when data is present. Code 3 refreshes, shows the
                        // server message, and closes the activity when no cart lines remain. Any
                        // other code only shows the message and leaves the previous summary on
                        // screen.
                        if (rel.code == 0) {
                            if (rel.data != null)
                                initShopping(rel);

                        } else if (rel.code == 3) {
                            initShopping(rel);
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                            if (rel.data.getShopCartList().size() == 0) {
                                getActivity().finish();
                            }
                        } else {
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure only the progress dialog is closed. The list and totals keep
                        // their last values.
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Makes the response the current mPayOrder and redraws the list and money fields. It also
     * preselects the first delivery slot through setSendTime, which fills receivemoneystartTime
     * and so already satisfies getOrderSubmit's time gate.
     */
    void initShopping(CommonJson<PayOrders> rel) {
        mPayOrder = rel.data;
        if (rel.data.getShopCartList() != null) {
            mListAdapter.setData(rel.data.getShopCartList());
        } else {
            ArrayList<PayOrders.ShopCartListBean> list = new ArrayList<>();
            mListAdapter.setData(list);
        }
        mListAdapter.setNoMoreData(true);
        tv_money.setText("￥" + Utils.getMoney(mPayOrder.getIndentSumMoney() + ""));
        tv_money_coupon.setText("-￥" + Utils.getMoney(mPayOrder.getFavorablePrice()));//优惠
        tvPrice.setText("￥" + Utils.getMoney(mPayOrder.getPostagePrice()));
        mPayActivity.setPayOrder(mPayOrder);

        // Only called when at least one slot exists, so setSendTime always gets a slot string. An
        // empty list leaves the previous time fields unchanged.
        if (mPayOrder.getDeliveryTime() != null && mPayOrder.getDeliveryTime().size() > 0)
            setSendTime(mPayOrder.getDispatchingDate(), mPayOrder.getDeliveryTime().get(0));

        mPayActivity.setTextPrice(mPayOrder.getHandleMoney());


        // Stops at the first unchecked line, which sets setStatus(true) and isSelect to false. If
        // every line is "Y", the last pass leaves setStatus(false) and isSelect true. For example,
        // [Y, N, Y] stops at the second line. An empty list leaves both values unchanged.
        if (rel.data.getShopCartList() != null)
        for (PayOrders.ShopCartListBean bean : rel.data.getShopCartList()) {
            if (bean.getCheckedState().equals("N")) {
                mPayActivity.setStatus(true);
                isSelect = false;
                break;
            } else {
                mPayActivity.setStatus(false);
                isSelect = true;
            }
        }
    }


    void initList() {
        mListAdapter = new ShoppingAdapter(getActivity(), new OnActionListener<PayOrders.ShopCartListBean>() {
            @Override
            public void onAction(Action action, final PayOrders.ShopCartListBean data, int whi) {
                if (action == Action.Sum) {
                    getShoppingAdd(data);
                } else if (action == Action.Less) {
                    // Above one unit, a reduce is sent at once. At exactly one unit, the same
                    // reduce request is only sent after the user confirms the delete prompt.
                    if (data.getNumber() > 1)
                        getShoppingDelete(data);
                    else
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.title_)
                                .content("是否删除此商品")
                                .positiveText(R.string.submit)
                                .positiveColorRes(R.color.primary)
                                .negativeText(R.string.cancel)
                                .negativeColorRes(R.color.text_grey_line)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getShoppingDelete(data);
                                    }
                                }).show();
                } else if (action == Action.Select) {
                    getShoppingCheck(data);
                } else if (action == Action.EdShopping) {
                    showEdShopping(data);
                } else if (action == Action.OnLongClick) {
                    // Long press offers two items. Index 0 deletes the line and any other index
                    // adds the good to the collection.
                    final String[] strings = {"删除", "收藏"};
                    new MaterialDialog.Builder(getActivity()).title("请选择")
                            .items(strings)
                            .positiveText(R.string.cancel)
                            .positiveColorRes(R.color.primary)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    LogUtils.e("whi=" + which);
                                    if (which == 0)
                                        getShoppingDeleteProduct(data);
                                    else {
                                        addCollect(data.getGoodId());
                                    }
                                }
                            })
                            .show();
                }
            }
        }, 0);
        // FullyLinearLayoutManager is used for the vertical cart list inside this fragment's
        // layout.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setAdapter(mListAdapter);
    }

    /**
     * 收藏
     */
    void addCollect(String id) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.collectPath)
                .param("goodId", id)
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJsonList rel = (CommonJsonList) result;

                        if (rel.code == 0)
                            showToast("收藏成功");
                        else
                            showToast(rel.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        showToast("数据异常");
                    }
                });
    }

    /**
     * 填写数量
     */
    void showEdShopping(final PayOrders.ShopCartListBean bean) {
        final EditText edCode = new EditText(getActivity());
        edCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        edCode.setText(String.valueOf(bean.getNumber()));
        edCode.setSelection(String.valueOf(bean.getNumber()).length());
        // The title is the first 10 characters of the good's name when the name has 10 or more;
        // for example, a 14-character name shows only its first 10.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(bean.getGoodName().length() >= 10 ? bean.getGoodName().substring(0, 10) : bean.getGoodName())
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
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                dialog_.dismiss();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {

                String code = edCode.getText().toString();
                // Only empty text and the exact string "0" are rejected. Any other number goes to
                // the "alter" request as the new quantity.
                if (!TextUtils.isEmpty(code) && !code.equals("0")) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edCode.getWindowToken(), 0);
                    dialog.dismiss();
                    getShoppingAdd(bean, code);
                } else
                    showToast("不能为空");


                LogUtils.e(code);
            }
        });
    }

    /**
     * The current order summary, replaced by initShopping. The coupon click, showTime,
     * selectShopping, delete and onChanged all read it, so it is null until the first successful
     * response.
     */
    PayOrders mPayOrder;
    PayActivity mPayActivity;
    String devicesId;
    /**
     * boolean isGroup
     */
    boolean isGroup;

    /**
     * The address row opens AddressActivity in pick mode ("isSelect" "0") with request code 0. The
     * bida row selects first-slot timing. The time row selects manual timing and opens the picker.
     */
    @OnClick({R.id.rl_address, R.id.ll_time, R.id.ll_time_bida})
    public void onClick(View v) {
        String address = tvAddress.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_address:
                startActivityForResult(new Intent(getActivity(), AddressActivity.class)
                                .putExtra("type", Config.getBusinessId(getActivity()))
                                .putExtra("title", getString(R.string.address_list))
                                .putExtra("isSelect", "0"),
                        0);
                break;
            case R.id.ll_time_bida:
                isBida = true;
                llTimeBida.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                ivBida.setImageResource(R.drawable.ic_select_);
                ivSeletTime.setImageResource(R.drawable.ic_select_def);
                break;
            case R.id.ll_time:
                isBida = false;
                llTimeBida.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                ivBida.setImageResource(R.drawable.ic_select_def);
                ivSeletTime.setImageResource(R.drawable.ic_select_);
                showTime();
                break;
        }
    }

    /**
     * Mirrors whether every cart line is checked. initShopping sets it from the server data, and
     * selectShopping flips it before sending select-all.
     */
    boolean isSelect = true;

    /**
     * Toggles select-all over every cart line. For carts c1 and c2 with goods g1 and g2, it sends
     * "g1,g2" as the good ids, "c1,c2" as the cart ids and "Y" or "N" from the new isSelect. The
     * select icon on PayActivity changes before the request returns.
     */
    void selectShopping() {
        if (mPayOrder.getShopCartList() != null && mPayOrder.getShopCartList().size() > 0) {
            int selectImage;
            if (isSelect) {
                selectImage = R.drawable.ic_select_def;
                isSelect = false;
            } else {
                isSelect = true;
                selectImage = R.drawable.ic_select_;
            }
            mPayActivity.setivSelect(selectImage);


            StringBuffer idBuffer = new StringBuffer();
            StringBuffer idBuffer2 = new StringBuffer();

            for (PayOrders.ShopCartListBean bean : mPayOrder.getShopCartList()) {
                idBuffer.append(bean.getCartId() + ",");
                idBuffer2.append(bean.getGoodId() + ",");
            }
            // The guard above ensures at least one line, so both buffers end in a comma that can
            // be removed.
            idBuffer.deleteCharAt(idBuffer.length() - 1);
            idBuffer2.deleteCharAt(idBuffer2.length() - 1);
            getShoppingCheckList(idBuffer2.toString(), idBuffer.toString(), isSelect ? "Y" : "N");
        } else {
            showToast("没有商品");
        }
    }

    /**
     * Deletes all checked lines in one request. After confirmation, it joins the goodId and cartId
     * of each "Y" line, for example "g1,g3", into a synthetic bean. That bean goes through the
     * same "delete" path as a single line.
     */
    public void delete() {
        if (mPayOrder.getShopCartList() == null) {
            showToast("请选择勾选商品");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.title_)
                .content("是否删除选中的商品")
                .positiveText(R.string.submit)
                .positiveColorRes(R.color.primary)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_grey_line)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        StringBuffer idBuffer = new StringBuffer();
                        StringBuffer idBuffer2 = new StringBuffer();
                        for (PayOrders.ShopCartListBean bean : mPayOrder.getShopCartList()) {
                            if ("Y".equals(bean.getCheckedState())) {
                                idBuffer.append(bean.getGoodId());
                                idBuffer.append(",");
                                idBuffer2.append(bean.getCartId());
                                idBuffer2.append(",");
                            }
                        }
                        // A length above 1 means at least one id plus its comma was appended.
                        // Otherwise nothing is checked, and a toast is shown instead of a request.
                        if (idBuffer.length() > 1) {
                            idBuffer.deleteCharAt(idBuffer.length() - 1);
                            idBuffer2.deleteCharAt(idBuffer2.length() - 1);
                            PayOrders.ShopCartListBean bean = new PayOrders.ShopCartListBean();
                            bean.setGoodId(idBuffer.toString());
                            bean.setCartId(idBuffer2.toString());
                            getShoppingDeleteProduct(bean);
                        } else {
                            Toast.makeText(getActivity(), "没有选中商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }


    @Override
    public void onChanged() {
        setAddress();
        String str = SPUtils.getInstance().getString("addressRange", "in45Minutes");
        if (str != null && str.equals("in45Minutes")) {
            @SuppressLint("ShowToast") Toast toast = Toast.makeText(getActivity(), mPayOrder.getIn30minutesTitle(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * Copies the stored address keys into the header and then reloads the summary for that
     * address. The address id "by" hides the recipient name and relabels the time row as the
     * expected pickup time. The address text is only replaced when a stored address exists, so the
     * placeholder otherwise remains for the row logic below.
     */
    void setAddress() {
        takeAddressId = SPUtils.getInstance().getString("takeAddressId", "");
        mob = SPUtils.getInstance().getString("address_Mob", "");
        tvMob.setText(mob);
        String name = SPUtils.getInstance().getString("address_Name", "");
        if (!TextUtils.isEmpty(name) && !takeAddressId.equals("by"))
            tvAddressName.setText("收货人:" + name);
        else
            tvAddressName.setText("");


        if (!TextUtils.isEmpty(name) && takeAddressId.equals("by"))
            tvTime.setText("期望自提时间");


        String address = SPUtils.getInstance().getString("address", "");
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText("地址:" + address);
        }

        // The same row and selection rules as in onCreateView, applied again because the chosen
        // address may have changed between a real address and a placeholder.
        String addressName = tvAddress.getText().toString().trim();
        if (!addressName.equals("请点击添加收货地址") && !addressName.equals("地址:门店自提")) {
            if (SPUtils.getInstance().getString("addressRange", "in45Minutes").equals("in45Minutes")) {
                llTimeBida.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                ivSeletTime.setImageResource(R.drawable.ic_select_);
            } else {
                llTimeBida.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                ivBida.setImageResource(R.drawable.ic_select_);
                ivSeletTime.setImageResource(R.drawable.ic_select_def);
                isBida = true;
            }
        } else {
            llTimeBida.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            ivSeletTime.setImageResource(R.drawable.ic_select_);
        }

        getShoppingAddressList();
    }

    int couponIndex;

    /**
     * Applies a chosen coupon. The amount argument is stored as couponId, tvInvoice shows
     * couponMes followed by money in red, and the discount line shows price plus couponPrice. For
     * example, price "5" with couponPrice 0 gives Utils.getMoneyPay(5.0). price must parse as a
     * double, or Double.valueOf throws.
     */
    public void updateCoupon(int index, String amount, String money, String price) {

        couponIndex = index;
        couponId = amount;
        tvInvoice.setText(Html.fromHtml(couponMes + "<font color='red'>" + money + "</font>"));
        tv_money_coupon.setText("-￥" + Utils.getMoneyPay(Double.valueOf(price) + couponPrice));

    }

    /**
     * Reset to 0 by every getShopping and passed to the coupon picker as coupon_range.
     */
    double couponPrice;

    public void couponTitle(String price, String desc) {
        tvPrice.setText("￥" + price);
        tv_desc.setText(desc);
    }

    /**
     * Closes every activity tracked by ScreenInfo whose class name does not contain
     * "HomeActivity", including this screen's host, and then opens OrdersActivity. An argument of
     * 0 opens page 1; any other value opens page 0.
     */
    void finishActivty(int i) {
        List<Activity> activities = ScreenInfo.getInstance().getActivityList();
        LogUtils.e(activities.size());
        for (Activity activity : activities) {
            String name = activity.getComponentName().getClassName();
            if (!name.contains("HomeActivity")) {
                activity.finish();
            }
        }

        startActivity(new Intent(getActivity(), OrdersActivity.class)
                .putExtra("page", i == 0 ? 1 : 0));

    }


    /**
     * mob is the stored phone number, shown in tvMob and sent as tel. receivemoneystartTime
     * doubles as getOrderSubmit's "time chosen" gate.
     */
    String mob;
    String receivemoneystartTime;
    String receivemoneyendTime;
    String couponId = "";
    /**
     * -1 means no pay type has been picked yet; getOrderSubmit opens dialogPay while it holds that
     * value. Closing the pay dialog resets it to -1.
     */
    int type = -1;
    /**
     * The text after "@@" in a pay-dialog choice. Only type 5 uses it, passing it to PayYLUtil.
     */
    private String androidType;
    MaterialDialog dialog_;
    /**
     * The last settlement response. getPay's SMS-code step reuses submit.data to resend the same
     * order.
     */
    CommonJson<CommintPayOrdersBean> submit;
    String takeAddressId;
    /**
     * The card token picked in byPay, sent as paytoken by getPay. It stays empty unless a card is
     * chosen.
     */
    String token = "";

    /**
     * Lists the user's cards for type 3. A code of 200 with at least one card shows PayCardList.
     * An empty list, another code or a null result opens the card page instead.
     */
    void byPay() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url("/baoyanPay/queryUnionCardInfo")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        final PayCardList payCardList;
                        CommonJsonList<IdCard> data = (CommonJsonList<IdCard>) result;
                        if (data != null && data.code == 200 && data.result != null) {
                            if (data.result.size() > 0) {
                                payCardList = new PayCardList(getActivity(), data.result);
                                payCardList.setOnItemClickListener(new PayCardList.OnItemListener() {
                                    @Override
                                    public void onItem(final IdCard item, String whi) {
                                        payCardList.dismiss();
                                        // "0" stores the card's token and submits the order. "1"
                                        // opens the card page. "2" asks before unbinding; the
                                        // negative button carries the confirm label and runs
                                        // byPayDelete, and the positive button only closes both
                                        // dialogs.
                                        if (whi.equals("0")) {
                                            token = item.tokenPayData;
                                            getOrderSubmit();
                                        } else {
                                            if (whi.equals("1")) {
                                                startActivity(new Intent(getContext(), CommonActivity_.class)
                                                        .putExtra("title", getContext().getString(R.string.card)));
                                            } else if (whi.equals("2")) {
                                                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                                dialog.setTitle("提示");
                                                dialog.setMessage("是否解绑卡号尾号[" + item.accNo + "]");
                                                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        payCardList.dismiss();
                                                        byPayDelete(item);
                                                    }
                                                });
                                                dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        payCardList.dismiss();
                                                    }
                                                });
                                                dialog.create().show();
                                            }
                                        }
                                    }
                                });
                                payCardList.show();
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
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    void dialogPay() {
        PayDialog payDialog = new PayDialog(getActivity(), false);
        payDialog.show();
        payDialog.setOnItemClickListenerClose(new PayDialog.OnItemListenerClose() {
            @Override
            public void onClose(int whi) {
                type = -1;
            }
        });
        payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
            @Override
            public void onItem(String whi) {
                if (whi.contains("@@")) {
                    type = Integer.valueOf(whi.split("@@")[0]);
                    androidType = whi.split("@@")[1];
                } else
                    type = Integer.valueOf(whi);

                // Types 0, 1, 4 and 5 close the dialog and settle immediately. Type 3 first picks
                // a card through byPay, and type 6 first checks for a pay password. Both of those
                // paths call getOrderSubmit themselves when they succeed.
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
     * Settles the order, then starts payment. Each missing piece ends the call early: no stored
     * address shows a toast, no chosen time opens showTime, and no pay type opens dialogPay. Once
     * all three exist, it PUTs the settlement and passes the result to getPay.
     */
    public void getOrderSubmit() {
        takeAddressId = SPUtils.getInstance().getString("takeAddressId", "");
        if (TextUtils.isEmpty(takeAddressId)) {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(receivemoneystartTime)) {
            showTime();
            return;
        }
        if (type == -1) {
            dialogPay();
            return;
        }

        String[] str = null;
        if (!TextUtils.isEmpty(isFlag)) {
            str = isFlag.split("%");
        }
        // The address id "by" is sent as selfLiftingFlag "Y"; any other id is sent as "N".
        String selfLiftingFlag = takeAddressId.equals("by") ? "Y" : "N";
        // With the invoice switch on, the two field texts are joined with no separator; for
        // example, "A" and "1" give "A1". With it off, null is sent.
        String invoiceInformation = isVoucher.equals("Y") ? ed_invoice.getText().toString() + taxNumber_.getText().toString() : null;
        // In first-slot mode the slot is re-read here, so "09:00-10:00" gives starTime "09:00" and
        // endTime "10:00". This replaces any time picked earlier on the wheel.
        if (isBida) {
            List<String> list = rel.data.getDeliveryTime();
            if (list.size() > 0) {
                String[] time = list.get(0).split("-");
                starTime = time[0];
                endTime = time[1];
            }
        }
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.orderSettlementPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("addressId", takeAddressId)
                .param("selfLiftingFlag", selfLiftingFlag)
                .param("addressRange", SPUtils.getInstance().getString("addressRange", "in45Minutes"))
                .param("invoice", isVoucher)
                .param("invoiceInformation", invoiceInformation)
                .param("payWay", "ANDROID")
                .param("startTime", starTime)
                .param("endTime", endTime)
                .param("tel", mob)
                .param("buyNowFlag", str == null ? null : "Y")
                .param("goodId", str == null ? null : str[0])
                .param("number", str == null ? null : "1")
                .bodyType(CommintPayOrdersBean.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        submit = (CommonJson<CommintPayOrdersBean>) result;
                        // Code 0 goes to payment; type 6 first collects a password through
                        // PayCard. Code 10010 does nothing. Code 1103 clears the date, switches to
                        // manual timing and reopens the picker. Any other code shows the server
                        // message, and confirming it opens OrdersActivity page 1 only when the
                        // code is 1.
                        if (submit.code == 0) {
                            if (type == 6) {
                                final PayCard payCard = new PayCard(getActivity(), "", "", true);
                                payCard.show();
                                payCard.setClickCard(new PayCard.ClickCard() {
                                    @Override
                                    public void Pay(String pas) {
                                        showProgressDialog();
                                        getPay(submit.data, type, ApiConfig.orderPayPath, "", pas);
                                        payCard.dismiss();
                                    }

                                    @Override
                                    public void Card(String tag, IdCard card) {

                                    }
                                });
                            } else
                                getPay(submit.data, type, ApiConfig.orderPayPath, "", "");

                        } else if (submit.code == 10010) {

                        } else if (submit.code == 1103) {
                            tv_date.setText("");
                            Toast.makeText(getActivity(), "请重新选择时间", Toast.LENGTH_SHORT).show();
                            isBida = false;
                            ivBida.setImageResource(R.drawable.ic_select_def);
                            ivSeletTime.setImageResource(R.drawable.ic_select_);
                            showTime();
                        } else
                            new MaterialDialog.Builder(getActivity())
                                    .title(R.string.title)
                                    .content(submit.msg)
                                    .positiveText(R.string.submit)
                                    .positiveColorRes(R.color.primary)
                                    .negativeText(R.string.cancel)
                                    .negativeColorRes(R.color.text_grey_line)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (submit.code == 1)
                                                startActivity(new Intent(getActivity(), OrdersActivity.class)
                                                        .putExtra("page", 1));
                                            else
                                                dialog.dismiss();
                                        }
                                    }).show();


                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 支付请求
     */
    public void getPay(CommintPayOrdersBean item, final int type, String url, final String sms, String pas) {
        showProgressDialog();
        final String payType;
        // Maps the pay type to the server's payWay value: 0 is "zfb", 1 is "wx", 6 is "yezf". Any
        // other type is sent as its number, for example 3 becomes "3".
        if (type == 0)
            payType = "zfb";
        else if (type == 1)
            payType = "wx";
        else if (type == 6)
            payType = "yezf";
        else
            payType = type + "";

        new HttpClient2.Builder()
                .url(url)
                .param("orderSn", item.getOrderPaySn())
                .param("payWay", payType)
                .param("payPwd", pas)
                .param("paytoken", token)
                .param("verificationCode", sms)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJson<PaySign> data = (CommonJson<PaySign>) result;
                        // Type 0 needs data.data.sign, types 4 and 5 need data.data.tn, and type 1
                        // passes the whole PaySign under "pay". Type 3 depends on the code: 220
                        // asks for an SMS code, and 221 finishes as a success.
                        if (data != null && (data.code == 0 || data.code == 220 || data.code == 221)) {
                            if (type == 0) {
                                final String orderInfo = data.data.sign;
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        aliPay(orderInfo);
                                    }
                                };
                                // PayTask.payV2 returns only after the payment UI ends, so it runs
                                // on its own thread. aliPay then reports back through mHandler.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (type == 1) {//微信支付
                                PaySign paySign = data.data;
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WXPayEntryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pay", paySign);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            } else if (type == 4) {
                                // Type 4 calls PayYLUtil with true and an empty string. Type 5
                                // calls it with false and the androidType from the pay dialog.
                                PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                                payYLUtil.pay(data.data.tn, true, "");
                            } else if (type == 5) {
                                PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                                payYLUtil.pay(data.data.tn, false, androidType);
                            } else if ((type == 3) && data.code == 220) {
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
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {

                                        String code = edCode.getText().toString();
                                        if (!TextUtils.isEmpty(code)) {
                                            dialog.dismiss();
                                            // Resends the same order from submit with the typed
                                            // code as verificationCode. A 221 reply then finishes
                                            // the order, and another 220 opens this dialog again.
                                            getPay(submit.data, type, "/baoyanPay/sendShortMessageOrConsume", code, "");
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(edCode.getWindowToken(), 0);

                                        } else
                                            showToast("不能为空");


                                        LogUtils.e(code);
                                    }
                                });
                            } else if ((type == 3) && data.code == 221) {
                                // Both the type 3 code 221 reply and any accepted type 6 reply
                                // close the flow as a success and open OrdersActivity page 0.
                                finishActivty(1);
                            } else if (type == 6) {
                                finishActivty(1);
                            }
                        } else {
                            Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                            finishActivty(0);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks whether the user has a pay password before type 6 settles. Code 200 with isSet 1
     * continues to getOrderSubmit, and code 200 with any other value opens the pay-password page.
     * Any other code, or a failure, does nothing.
     */
    void queryPayPwdIsSet() {
        new HttpClient2.Builder()
                .url("/baoyanPay/queryPayPwdIsSet")
                .param("userKey", SPUtils.getInstance().getString("userkey"))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJson<Person> data = (CommonJson<Person>) result;
                        if (data != null && data.code == 200) {
                            if (data.result.isSet == 1) {
                                getOrderSubmit();
                            } else {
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

    /**
     * 支付宝
     */
    void aliPay(String orderInfo) {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("aliPay=", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * The message id shared by aliPay and mHandler.handleMessage; both must use the same value.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * offset sets how many rows show around the selection, and seletion picks the starting row.
     * showTime uses offset 1 and row 0.
     */
    void setWheellView(WheelView view, int offset, int seletion, ArrayList<String> list) {
        view.setOffset(offset);//偏移量
        view.setItems(list);
        view.setSeletion(seletion);
    }

    /**
     * Opens a full-width bottom sheet with one date and the summary's slots. It first applies slot
     * 0, so closing the sheet without scrolling still leaves a chosen time. Each wheel change
     * calls setSendTime at once, so the submit button only needs to dismiss the sheet.
     */
    public void showTime() {
        // Without a date or at least one slot, nothing can be chosen, so only a long toast is
        // shown.
        if (mPayOrder == null || mPayOrder.getDispatchingDate() == null || mPayOrder.getDeliveryTime() == null || mPayOrder.getDeliveryTime().size() == 0) {
            Toast.makeText(getActivity(), "当前时间不可以配送", Toast.LENGTH_LONG).show();
            return;
        }
        if (mPayOrder.getDeliveryTime() != null && mPayOrder.getDeliveryTime().size() > 0)
            setSendTime(mPayOrder.getDispatchingDate(), mPayOrder.getDeliveryTime().get(0));
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final WheelView date = (WheelView) view.findViewById(R.id.wheel_view_date);
        final WheelView time = (WheelView) view.findViewById(R.id.wheel_view_time);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        time.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                setSendTime(date.getSeletedItem(), item);
                Log.d("tag", "[Dialog]selectedIndex: " + date.getSeletedItem() + ", item=: " + item);
            }
        });


        ArrayList<String> dates = new ArrayList<>();
        dates.add(mPayOrder.getDispatchingDate());
        setWheellView(date, 1, 0, dates);
        setWheellView(time, 1, 0, mPayOrder.getDeliveryTime());

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the dialog window to the full screen width reported by ScreenInfo so the sheet
        // spans the bottom edge.
        params.width = ScreenInfo.getInstance().getScreenWidth();
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Splits a slot on "-" and stores both display and request forms. Date D with slot
     * "09:00-10:00" gives starTime "09:00", endTime "10:00", tv_date "D 09:00-10:00" and
     * receivemoneystartTime "D 09:00:00". A slot without "-" throws at times[1].
     */
    void setSendTime(String data, String time) {
        String[] times = time.split("-");
        starTime = times[0];
        endTime = times[1];
        tv_date.setText(data + " " + time);
        receivemoneystartTime = data + " " + times[0] + ":00";
        receivemoneyendTime = data + " " + times[1] + ":00";

    }

    /**
     * Unbinds a card by its token, orderId and txnTime. Code 200 shows the server's message, and
     * anything else is ignored. The card list is not reopened afterwards.
     */
    void byPayDelete(IdCard item) {
        new HttpClient2.Builder()
                .url("/baoyanPay/baoyanPayDeleteToken")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("paytoken", item.tokenPayData)
                .param("orderId", item.orderId)
                .param("txnTime", item.txnTime + "")
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJson<IdCard> data = (CommonJson<IdCard>) result;
                        if (data != null && data.code == 200) {
                            ToastUtils.showShort(data.message);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }
}
