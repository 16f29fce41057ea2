/*
 * Shopping-cart and checkout screen. It loads either the whole cart or a single buy-now item from
 * the order-initialize endpoint and draws the items, address, delivery time, totals, coupons and
 * invoice. It lets the user check, recount, delete or favorite items. Every cart change goes
 * through getUserShopCartData with a map from createBaseRequestMap, and the reply replaces
 * payOrders and repaints the page through initRecyclerView and iShowEmptyLayout. Checkout calls
 * submitShopOrder twice: the first call opens PayDialog to pick a pay type, and the second settles
 * the order and hands off to getPay, then to Alipay on a worker thread or to the WeChat activity,
 * ending in finishActivty. State is shared through static Config fields, SPUtils keys, and static
 * fields on AddRemarkFragment and InvoiceFragment.
 */
package com.quanolix.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.InputFilter;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.AddressActivity;
import com.quanolix.alipay.PayResult;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.OnLineStackPop;
import com.quanolix.order.OrdersActivity;
import com.quanolix.pojo.CommintPayOrdersBean;
import com.quanolix.pojo.Coupon;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Products;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.ui.home.adapter.MyShopCartAdatper;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.utils.AlertDialogUtil;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 购物车
 */
public class ShopCartFragment extends BaseFragment {
    private static final String TAG = "ShopCartFragment";
    /**
     * Value of Message.what that aliPay sends to mHandler; it is the only case handleMessage acts
     * on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static, so the value outlives this instance. onResume reloads the cart when
     * isNeedRefreshPage is true and then clears it. iShowGoodStockView is set to true by the
     * low-stock popup's back-to-update action; this class does not read it.
     */
    public static boolean isNeedRefreshPage = false, iShowGoodStockView = false;

    /**
     * Host activity, set in onAttach and cleared in onDetach. createBaseRequestMap uses it as the
     * fallback for the business id, and getPay uses it to build the WeChat intent, so both need
     * the fragment to be attached.
     */
    private Activity activity = null;

    /**
     * While true, requests show the progress dialog. The pull-to-refresh listener sets it to false
     * so that a swipe reload shows only the swipe spinner. Both callbacks of getUserShopCartData
     * stop the spinner and set it back to true.
     */
    private boolean iShowProgress = true;


    private MyShopCartAdatper shopCartAdatper = null;

    /**
     * Data from the latest successful initialize reply, null until the first code-0 reply.
     * Rendering, select-all, delete, the coupon and time pickers and submit all read it. Replies
     * with error codes leave the previous value in place.
     */
    private PayOrders payOrders = null;

    /**
     * Last initialize reply wrapper. submitShopOrder keeps it to refuse checkout while the last
     * code was 1302; the next reply overwrites it.
     */
    private CommonJson<PayOrders> res = null;


    /**
     * Set to true when the last initialize reply had code 1320 and back to false on code 0.
     * submitShopOrder stops with a toast while it is true.
     */
    private boolean isSelfLifting = false;
    /**
     * The invoice switch writes it, but submitShopOrder overwrites it from
     * InvoiceFragment.INVOICE_INFO_TITLE before it is sent, so the switch alone does not decide
     * the posted flag.
     */
    private boolean isInvioce;
    //选中的当前优惠券的Id
    private String couponId = null;
    //滚轮中选中的配送时间
    private String tempItem = null;
    //时间切换对话框
    private Dialog dialog = null;

    //支付类型 -1=未选择任何支付方式   1 微信支付 0 支付宝支付
    private int type = -1;


    @BindView(R.id.shop_cart_swipe_layout)
    SwipeRefreshLayout swipe;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    //头部
    @BindView(R.id.shop_cart_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.shop_cart_top_gap)
    View titleGapView;
    //空视图
    @BindView(R.id.shop_cart_empty_layout)
    View emptyLayout;
    //收货地址
    @BindView(R.id.shop_cart_address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.shop_cart_location_addr)
    TextView locationAddrTv;
    @BindView(R.id.shop_cart_location_user_layout)
    LinearLayout locationUserLayout;
    @BindView(R.id.shop_cart_location_user)
    TextView locationUserTv;
    @BindView(R.id.shop_cart_location_tel)
    TextView locationTelpTv;
    //配送时间
    @BindView(R.id.shop_cart_timer_root_layout)
    LinearLayout timeRootLayout;
    @BindView(R.id.shop_cart_time_desc)
    TextView timeDesc;
    @BindView(R.id.shop_cart_date_tv)
    TextView timeDates;
    @BindView(R.id.shop_cart_time_tv)
    TextView timeDetails;
    //列表数据
    @BindView(R.id.shop_cart_scroll)
    ScrollView scrollView;
    @BindView(R.id.shop_cart_recycler)
    RecyclerView recyclerView;
    //订单优惠数据
    @BindView(R.id.shop_cart_good_indent_sum_money)
    TextView indentSumMoneyTv;
    @BindView(R.id.shop_cart_goods_offer)
    TextView goodsOfferTv;
    @BindView(R.id.shop_cart_integral_num)
    TextView integralTv;
    @BindView(R.id.shop_cart_integral_desc_layout)
    RelativeLayout integralDescLayout;
    @BindView(R.id.shop_cart_integral_desc)
    TextView integralDescTv;
    @BindView(R.id.shop_cart_integral_use_layout)
    RelativeLayout integralUseLayout;
    @BindView(R.id.shop_cart_postage_price)
    TextView postagePriceTV;
    @BindView(R.id.shop_cart_feight_msg)
    TextView feightMsgTx;
    @BindView(R.id.shop_cart_feight_num)
    TextView feightValueTx;
    //发票
    @BindView(R.id.shop_cart_invice_bottom_layout)
    LinearLayout invoiceLayout;
    @BindView(R.id.shop_cart_switch)
    SwitchCompat invoiceSwitch;
    @BindView(R.id.ed_invoice)
    EditText invoiceTitleEdit;
    @BindView(R.id.taxNumber_)
    EditText invoiceTaxNumEdit;
    @BindView(R.id.shop_cart_invoice_msg)
    TextView invoiceMsgTx;
    //优惠券
    @BindView(R.id.shop_cart_coupon_msg)
    TextView couponMsgTx;
    @BindView(R.id.shop_cart_coupon_num)
    TextView couponValueTx;
    @BindView(R.id.shop_cart_current_use_coupon_title)
    TextView couponUseTitleNameTv;
    @BindView(R.id.shop_cart_coupon_list_layout)
    LinearLayout couponListLayout;
    //备注
    @BindView(R.id.shop_cart_remarks)
    EditText remarksEdit;
    @BindView(R.id.shop_cart_remarks_msg)
    TextView remarksMsg;
    //底部结算
    @BindView(R.id.shop_cart_bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.shop_cart_bottom_checkbox)
    CheckBox bottomCheckBox;
    @BindView(R.id.shop_cart_bottom_all)
    TextView bottomAllTxt;
    @BindView(R.id.shop_cart_bottom_price_big)
    TextView bottomPriceBig;
    @BindView(R.id.shop_cart_bottom_price_small)
    TextView bottomPriceSmall;
    @BindView(R.id.shop_cart_delete_all_goods)
    TextView deleteAllGoodsTx;

    /**
     * ButterKnife sends each listed view's click here. The address and coupon screens are started
     * for a result with request code 0, and onResume picks up their choices through the SPUtils
     * keys isAddressSelected and coupon_title.
     */
    @OnClick({R.id.shop_cart_delete_all_goods, R.id.tv_cart_no_data, R.id.shop_cart_address_layout,
            R.id.shop_cart_time_layout, R.id.shop_cart_current_use_coupon_title, R.id.shop_cart_submit_order,
            R.id.shop_cart_coupon_layout, R.id.shop_cart_remarks_layout, R.id.shop_cart_invoice_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_cart_address_layout:
                // Saves, in the shared preferences, that the cart page opened the address list.
                // The extras pass the business id as type and isSelect "0".
                SPUtils.getInstance().put("address_change_page", "shoppingCart");
                startActivityForResult(new Intent(getActivity(), AddressActivity.class)
                        .putExtra("type", Config.getBusinessId(getActivity()))
                        .putExtra("title", getString(R.string.address_list))
                        .putExtra("isSelect", "0"), 0);
                break;
            case R.id.shop_cart_coupon_layout:
                // Opens the coupon list only when the current data has at least one coupon;
                // otherwise the tap does nothing. The whole list travels in the intent as a
                // Serializable.
                if (payOrders != null) {
                    List<Coupon> couponList = payOrders.getCouponList();
                    if (couponList != null && couponList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CommonActivity.class);
                        intent.putExtra("title", getString(R.string.coupon_pay));
                        intent.putExtra("coupons", (Serializable) payOrders.getCouponList());
                        startActivityForResult(intent, 0);
                    }
                }
                break;
            case R.id.shop_cart_current_use_coupon_title: {
                // Same action as the coupon row, except that a title containing the "no coupon
                // usable" phrase makes the tap a no-op before payOrders is even checked.
                String couponTitle = couponUseTitleNameTv.getText().toString();
                if (!TextUtils.isEmpty(couponTitle) && couponTitle.contains("无优惠券可使用")) {
                    return;
                }
                if (payOrders != null) {
                    List<Coupon> couponList = payOrders.getCouponList();
                    if (couponList != null && couponList.size() > 0) {
                        Intent intent = new Intent(getActivity(), CommonActivity.class);
                        intent.putExtra("title", getString(R.string.coupon_pay));
                        intent.putExtra("coupons", (Serializable) payOrders.getCouponList());
                        startActivityForResult(intent, 0);
                    }
                }
                break;
            }
            case R.id.shop_cart_delete_all_goods:
                // A null bean means "delete every checked item after a confirm dialog"; see
                // clearShopCart.
                clearShopCart(null);
                break;
            case R.id.shop_cart_invoice_layout:
                // The invoice screen fills the static InvoiceFragment.INVOICE_* fields, and
                // onResume shows them as a summary when the user comes back.
                startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.title_invioce_info)));
                break;
            case R.id.shop_cart_remarks_layout:
                // The remark screen fills AddRemarkFragment.REMARKS_CONTENT, which onResume copies
                // into remarksMsg and submitShopOrder sends as remarks.
                startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.title_add_remarks)));
                break;
            case R.id.shop_cart_submit_order:
                submitShopOrder();
                break;
            case R.id.shop_cart_time_layout:
                createTimeView();
                break;
            case R.id.tv_cart_no_data:
                // The empty-state button only posts JumpCartBean "goShopping" on EventBus;
                // switching pages is left to whichever subscriber handles it.
                EventBus.getDefault().post(new JumpCartBean("goShopping"));
                break;
            default:
                break;
        }
    }

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, to match the light title bar that sits under initStatusBar's gap
        // view.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_cart2, container, false);
        // Binding must run first, because initStatusBar and initShopCart both touch bound views.
        ButterKnife.bind(this, view);
        initStatusBar();
        initShopCart();
        // The guard stops a second registration when the view is rebuilt; registration lasts until
        // onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 设置状态栏占位高度
     */
    private void initStatusBar() {
        // requireNonNull throws if the fragment is not attached. The gap view takes the status-bar
        // height and the full screen width, so the title bar is drawn below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity()));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleGapView.getLayoutParams();
        params.height = statusBarHeight;
        params.width = ScreenUtils.getScreenWidth();
        titleGapView.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        // Checks several return signals in turn: the static refresh flag, a pending coupon choice,
        // the address-selected flag and Config.isPay. Each signal is reset once it is used, so it
        // fires only once. More than one can fire in the same resume, which sends several
        // initialize requests.
        super.onResume();
        if (isNeedRefreshPage) {
            initShopCart();
            isNeedRefreshPage = false;
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("coupon_title",""))) {
            resetSelectCoupon();
        }
        if (SPUtils.getInstance().getString("isAddressSelected", "N").equals("Y")) {
            SPUtils.getInstance().put("isAddressSelected", "N");
            initShopCart();
        }
        // Config.isPay is read and reset here, so a pay flow that set it gets exactly one reload.
        if (Config.isPay) {
            Config.isPay = false;
            initShopCart();
        }
        // The remark row mirrors the static on every resume; a null or empty value clears the row.
        String remark = AddRemarkFragment.REMARKS_CONTENT;
        if(!TextUtils.isEmpty(remark)){
            remarksMsg.setText(remark);
        }else{
            remarksMsg.setText("");
        }

        //发票
        String taxType = InvoiceFragment.INVOICE_INFO;
        String invoiceTitle = InvoiceFragment.INVOICE_INFO_TITLE;
        String taxNumber = InvoiceFragment.INVOICE_INFO_NUMBER;
        // Builds the invoice summary as type-title, and appends -taxNumber only when the type is
        // "公司" and a number is given. For example, type 公司, title X and number 9 give "公司-X-9",
        // while any other type with title X gives "type-X". An empty title shows the no-invoice
        // text.
        if (!TextUtils.isEmpty(invoiceTitle)) {
            StringBuilder sb = new StringBuilder();
            sb.append(taxType);
            sb.append("-");
            sb.append(invoiceTitle);
            if (taxType.equals("公司") && !TextUtils.isEmpty(taxNumber)) {
                sb.append("-");
                sb.append(taxNumber);
            }
            invoiceMsgTx.setText(sb.toString());
        }else{
            invoiceMsgTx.setText("本次不开具发票");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context as an Activity for later intents and for the business-id lookup.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMessageEvent(MessageEvent messageEvent) {
        // Only the "switchStoreAndRefreshShopCart" action is handled: it reloads the cart on the
        // main thread after a store switch.
        if (messageEvent.getAction().equals("switchStoreAndRefreshShopCart")) {
            initShopCart();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initShopCart();
        }
    }


    /**
     * 设置下拉刷新滑动控件
     */
    private void initSwipe() {
        // A pull sets iShowProgress to false before reloading, so getUserShopCartData skips the
        // progress dialog and lets the swipe spinner run until the reply arrives.
        swipe.setColorSchemeColors(Color.parseColor("#119a26"));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                iShowProgress = false;
                initShopCart();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initRecyclerView(List<PayOrders.ShopCartListBean> list) {
        // The adapter is rebuilt, and all three listeners attached again, only when the list has
        // items; the old adapter is cleared first. The panel fills at the end run either way, but
        // only while the fragment is visible to the user.
        if (list != null && list.size() > 0) {
            initSwipe();
            if (shopCartAdatper != null) {
                shopCartAdatper.clearData();
            }
            shopCartAdatper = new MyShopCartAdatper(getActivity(), list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    //由外层ScrollView负责滚动
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(shopCartAdatper);
            // Each item action becomes one request, and the sign passed on differs from operaState
            // ("plus" for add, "reduce" for reduce, "check" for check). Plus and minus send the
            // new count: for count 3, plus sends 4 and minus sends 2. edit_count opens the number
            // dialog instead of sending anything.
            shopCartAdatper.setonGoodsItemActionListener(new MyShopCartAdatper.onGoodsItemActionListener() {
                @Override
                public void onGoodsItemAction(String action, PayOrders.ShopCartListBean actionBean, boolean isChecked) {
                    int count = actionBean.getNumber();
                    String goodneId = actionBean.getGoodId();
                    String cartId = actionBean.getCartId();
                    Map<String, String> param = createBaseRequestMap();
                    switch (action) {
                        case "checked":
                            String operationState = !isChecked ? "N" : "Y";
                            // Only when checking, not unchecking, an item that has a limits
                            // activity is that activity's id sent along with the check.
                            if (isChecked) {
                                PayOrders.ShopCartListBean.LimitsActivity limitsActivity = actionBean.getLimitsActivity();
                                if(limitsActivity!=null){
                                    param.put("limitsActivityId", limitsActivity.getLimitsActivityId());
                                }
                            }
                            param.put("goodId", goodneId);
                            param.put("cartId", cartId);
                            param.put("operaState", "check");
                            param.put("checkedState", operationState);
                            param.put("number", count + "");
                            getUserShopCartData(param, "check");
                            break;
                        case "goods_plus":
                            param.put("goodId", goodneId);
                            param.put("cartId", cartId);
                            param.put("operaState", "add");
                            param.put("number", (count + 1) + "");
                            // In buy-now mode the shared count is updated before the request,
                            // because initShopCart rebuilds the buy-now request from
                            // Config.immiediatelyPayGoodsCount. A 1303 reply later takes one back
                            // off it.
                            if (Config.immediatelyPay) {
                                Config.immiediatelyPayGoodsCount = count + 1;
                            }
                            getUserShopCartData(param, "plus");
                            break;
                        case "goods_less":
                            param.put("goodId", goodneId);
                            param.put("cartId", cartId);
                            param.put("operaState", "reduce");
                            param.put("number", (count - 1) + "");
                            if (Config.immediatelyPay) {
                                Config.immiediatelyPayGoodsCount = count - 1;
                            }
                            getUserShopCartData(param, "reduce");
                            break;
                        case "edit_count":
                            createEditGoodsCountWindow(actionBean);
                            break;
                    }
                }
            });
            // A long press opens the delete-or-favorite chooser for that single item.
            shopCartAdatper.setOnItemLongClickListener(new MyShopCartAdatper.onItemLongClickListener() {
                @Override
                public void onItemLongClick(PayOrders.ShopCartListBean bean) {
                    clearShopCart(bean);
                }
            });
            // Only the first SKU's status is checked: "N" shows a toast and stops. Otherwise the
            // product page opens with the good type and id, or a toast shows when the id is empty.
            shopCartAdatper.setOnItemClickListener(new MyShopCartAdatper.onItemClickListener() {
                @Override
                public void onItemClick(PayOrders.ShopCartListBean shopCartListBean) {
                    List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> shopGoodsSkuList = shopCartListBean.getShopGoodsSkuList();
                    if (shopGoodsSkuList != null && shopGoodsSkuList.size() > 0) {
                        String goodStatus = shopGoodsSkuList.get(0).getGoodStatus();
                        if (!TextUtils.isEmpty(goodStatus) && goodStatus.equals("N")) {
                            ToastUtils.showLong("该商品已下架,无法查看详情!");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(shopCartListBean.getGoodId())) {
                        startActivity(new Intent(getActivity(), ProductActivity.class)
                                .putExtra("goodTypes", shopCartListBean.getGoodType())
                                .putExtra("commoDityId", shopCartListBean.getGoodId()));
                    } else {
                        ToastUtils.showLong("缺少商品Id,无法查看详情");
                    }
                }
            });
        }
        // The address, time, bottom and detail panels are filled only while the fragment is
        // visible to the user. A load that arrives while it is hidden leaves them stale, but
        // setUserVisibleHint reloads as soon as it shows again.
        if (getUserVisibleHint()) {
            setDeliveryAddress();
            setDeliveryTime();
            setBottomData();
            setGoodsDetails();
        }
    }


    /**
     * 初始化购物车数据 ----------------------------------------------------------------------------初始化
     */
    private void initShopCart() {
        // Two modes, chosen by Config.immediatelyPay. Cart mode lists the whole cart and shows the
        // delete-all and select-all controls. Buy-now mode hides them and asks for one good id
        // with the count kept in Config. Both use the sign "init". Any exception is printed and
        // swallowed.
        try {
            boolean immediatelyPay = Config.immediatelyPay;
            Map<String, String> param = createBaseRequestMap();
            if (!immediatelyPay) {//逻辑(购物车如果是静默购买流程不允许)
                param.put("operaState", "list");
                getUserShopCartData(param, "init");
                deleteAllGoodsTx.setVisibility(View.VISIBLE);
                bottomCheckBox.setVisibility(View.VISIBLE);
                bottomAllTxt.setVisibility(View.VISIBLE);
            } else {
                deleteAllGoodsTx.setVisibility(View.GONE);
                bottomCheckBox.setVisibility(View.GONE);
                bottomAllTxt.setVisibility(View.GONE);
                String goodId = Config.immediatelyPayGoodId;
                int count = Config.immiediatelyPayGoodsCount;
                param.put("operaState", "list");
                param.put("goodId", goodId);
                param.put("number", count + "");
                getUserShopCartData(param, "init");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化购物车数据 ------------------------------------ 数据异步加载
     */
    private void getUserShopCartData(Map<String, String> param, String sign) {
        // Without a current shop code nothing is sent at all: the page keeps its old state and no
        // progress indicator appears.
        if (TextUtils.isEmpty(Config.CURRENT_SHOP_CODE)) {
            return;
        }
        // In normal mode the progress dialog shows and any swipe spinner stops; in pull mode the
        // spinner started by the swipe keeps running.
        if (iShowProgress) {
            showProgressDialog();
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }
        // GET to initializeOrderPath with the given map; the body is parsed as PayOrders and
        // arrives wrapped in CommonJson.
        new HttpClient2.Builder()
                .url(ApiConfig.initializeOrderPath)
                .param(param)
                .bodyType(PayOrders.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                // The server timestamp is copied into Config for every reply, whatever its code.
                res = (CommonJson<PayOrders>) bean;
                Config.CURRENT_TIME_STAMP = res.timestamp;
                // Code 0 replaces payOrders. The list and panels are redrawn only when the cart
                // has items, but iShowEmptyLayout always runs, so an empty cart switches to the
                // empty view without touching the panels.
                if (res.code == 0) {
                    payOrders = res.data;
                    if (payOrders != null) {
                        List<PayOrders.ShopCartListBean> shopCartList = payOrders.getShopCartList();
                        if (shopCartList != null && shopCartList.size() > 0) {
                            initRecyclerView(shopCartList);
                        }
                        iShowEmptyLayout();
                    }
                    // Signs that change quantities or delete items post LookCountBean "Settlement"
                    // for other listeners. "init", "check", "checkList" and "coupon" post nothing.
                    if (sign.equals("plus")
                            || sign.equals("alter")
                            || sign.equals("delete")
                            || sign.equals("reduce")) {
                        EventBus.getDefault().post(new LookCountBean("Settlement"));
                    }
                    // After a visible init load with a saved address whose range is "in45Minutes",
                    // the default when none is saved, the server's in30minutesTitle text is shown
                    // as a long toast if it is present.
                    if (sign.equals("init") && getUserVisibleHint()) {
                        String selectAddId = SPUtils.getInstance().getString("selected_takeAddressId", "");
                        if (!TextUtils.isEmpty(selectAddId)) {
                            String addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
                            if(!TextUtils.isEmpty(addressRange)){
                                if(addressRange.equals("in45Minutes")){
                                    String in30minutesTitle = payOrders.getIn30minutesTitle();
                                    if(!TextUtils.isEmpty(in30minutesTitle)){
                                        ToastUtils.showLong(in30minutesTitle);
                                    }
                                }
                            }
                        }
                    }
                    // Any code-0 reply clears the block that a 1320 reply sets.
                    isSelfLifting = false;
                } else if (res.code == 1320) {
                    isSelfLifting = true;
                    ToastUtils.showLong(res.msg);
                } else if (res.code == 3) {
                    /***数据异常重新刷新购物车****/
                    initShopCart();
                    ToastUtils.showLong(res.msg);
                } else if(res.code == 1303){
                    if (Config.immediatelyPay) {
                        Config.immiediatelyPayGoodsCount--;
                    }
                    ToastUtils.showLong(res.msg);
                } else if(res.code == 1302){
                    ToastUtils.showShort(res.msg);
                    SPUtils.getInstance().put("selected_takeAddressId","");
                    initShopCart();
                }else {
                    iShowEmptyLayout();
                    ToastUtils.showShort(res.msg);
                }
                // Runs for every code: closes the dialog and, after a pull, stops the spinner and
                // turns the progress dialog back on for the next request.
                dismissProgressDialog();
                if (!iShowProgress) {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                    iShowProgress = true;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                com.apkfuns.logutils.LogUtils.e(TAG, "请求购物车->>>>" + errorMsg);
                iShowEmptyLayout();
                dismissProgressDialog();
                if (!iShowProgress) {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                    iShowProgress = true;
                }
            }
        });
    }

    /**
     * 是否显示空数据布局
     */
    private void iShowEmptyLayout() {
        // Decided only by payOrders' cart list: null data or an empty list hides the title,
        // scroll, swipe and bottom bar and shows the empty view.
        if (payOrders != null) {
            List<PayOrders.ShopCartListBean> list = payOrders.getShopCartList();
            if (list != null && list.size() > 0) {
                titleLayout.setVisibility(View.VISIBLE);
                swipe.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                swipe.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            swipe.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充收货地址 ----------------------------------------------------------------------------收货地址
     */
    private void setDeliveryAddress() {
        // Hidden in buy-now mode. In cart mode a saved address from another shop shows the
        // choose-address prompt. The id "by" shows store pickup, and any missing name, address or
        // phone shows "--". submitShopOrder checks this same prompt text to block checkout.
        if (Config.immediatelyPay) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            String currentCode = Config.CURRENT_SHOP_CODE;//当前选择的店铺编号
            String addressCode = SPUtils.getInstance().getString("selected_address_group_code");//所选地址的店铺编号
            // True only when both shop codes are present and differ; if either is missing the
            // saved address is used without that check.
            boolean dCode = false;
            if (!TextUtils.isEmpty(currentCode) && !TextUtils.isEmpty(addressCode)) {
                dCode = !currentCode.equals(addressCode);
            }
            if (dCode) {
                locationAddrTv.setText("请点击选择收货地址");
                locationUserLayout.setVisibility(View.GONE);
            } else {
                String takeAddId = SPUtils.getInstance().getString("selected_takeAddressId","");
                if(!TextUtils.isEmpty(takeAddId)){
                    if(takeAddId.equals("by")){
                        locationAddrTv.setText("门店自提");
                        locationUserLayout.setVisibility(View.GONE);
                    }else{
                        String phone = SPUtils.getInstance().getString("selected_address_Mob", "");
                        String name = SPUtils.getInstance().getString("selected_address_Name", "");
                        String addr = SPUtils.getInstance().getString("selected_address", "");
                        locationUserLayout.setVisibility(View.VISIBLE);
                        locationUserTv.setText(TextUtils.isEmpty(name) ? "--" : name);
                        locationAddrTv.setText(TextUtils.isEmpty(addr) ? "--" : addr);
                        locationTelpTv.setText(TextUtils.isEmpty(phone) ? "--" : phone);
                    }

                }else{
                    locationAddrTv.setText("请点击选择收货地址");
                    locationUserLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 填充配送时间  -------------------------------------------------------------配送时间设置
     */
    private void setDeliveryTime() {

        // Hidden in buy-now mode or with no data. Each refresh writes the dispatching date and the
        // first slot, replacing any earlier wheel pick. An empty slot list leaves the layout's
        // visibility and texts as they were. The label reads pickup time for the "by" address id
        // and delivery time otherwise.
        if (Config.immediatelyPay) {
            timeRootLayout.setVisibility(View.GONE);
        } else {
            if (payOrders != null) {
                ArrayList<String> timeList = payOrders.getDeliveryTime();
                if (timeList != null && timeList.size() > 0) {
                    timeRootLayout.setVisibility(View.VISIBLE);
                    String deliveryDate = payOrders.getDispatchingDate();
                    String deliveryTime = timeList.get(0);
                    timeDates.setText(deliveryDate);
                    timeDetails.setText(deliveryTime);
                }
                String takeTime = SPUtils.getInstance().getString("selected_takeAddressId");
                if(!TextUtils.isEmpty(takeTime)){
                    if(takeTime.equals("by")){
                        timeDesc.setText("期望自提时间");
                    }else{
                        timeDesc.setText("期望送达时间");
                    }
                }
            } else {
                timeRootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 底部数据
     */
    @SuppressLint("SetTextI18n")
    private void setBottomData() {
        // The formatted total is split at its first dot into a large whole part and a small
        // fraction: a value such as 12.50 shows "¥ 12" and ".50". A value with no dot leaves the
        // small text as it was. An empty total shows "¥0" and ".0".
        if (payOrders != null) {
            //总计
            String allPrice = payOrders.getHandleMoney();

            if (!TextUtils.isEmpty(allPrice)) {
                allPrice = Utils.getMoney(allPrice);
                if (allPrice.contains(".")) {
                    String price_ = allPrice.substring(0, allPrice.indexOf("."));
                    String price_2 = allPrice.substring(allPrice.indexOf("."), allPrice.length());
                    bottomPriceBig.setText("¥ " + price_);
                    bottomPriceSmall.setText(price_2);
                } else {
                    bottomPriceBig.setText("¥ " + allPrice);
                }
            } else {
                bottomPriceBig.setText("¥" + 0);
                bottomPriceSmall.setText(".0");
            }
            List<PayOrders.ShopCartListBean> shopCartList = payOrders.getShopCartList();
            if (shopCartList != null && shopCartList.size() > 0) {
                // Select-all is checked only when no item has checkedState "N"; items with an
                // empty state do not count against it. An empty list leaves the box as it is.
                int count = 0;
                for (PayOrders.ShopCartListBean bean : shopCartList) {
                    String checkedState = bean.getCheckedState();
                    if (!TextUtils.isEmpty(checkedState) && checkedState.equals("N")) {
                        count++;
                    }
                }
                if (count == 0) {
                    bottomCheckBox.setChecked(true);
                } else {
                    bottomCheckBox.setChecked(false);
                }
            }
            // A click listener, not a checked-change listener, so the setChecked calls above send
            // no request. A click reads the box's new state and applies it to every item.
            bottomCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isChecked = bottomCheckBox.isChecked();
                    selectAllGoods(isChecked);
                }
            });
        }
    }

    /**
     * 其它信息  商品费用，优惠信息等----------------------------------------------------------------------------------------------------商品详情相关
     */
    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    private void setGoodsDetails() {
        // couponId is reset from the reply on each refresh, so an earlier pick survives only if
        // the server returns it as the applied coupon.
        if (payOrders != null) {
            //优惠券id
            couponId = payOrders.getCouponId();

            //优惠券(多张)
            List<Coupon> couponString = payOrders.getSingleCouponList();
            // One right-aligned 12sp text per coupon. The container is emptied first so that
            // repeated refreshes do not stack rows. The list's size is read without a null check,
            // so the reply must include it.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvParams.gravity = Gravity.RIGHT;
            couponListLayout.removeAllViews();
            if (couponString.size() > 0) {
                for (Coupon coupon : couponString) {
                    String couponCont = coupon.getActivityName();
                    TextView couponTv = new TextView(getActivity());
                    couponTv.setText(couponCont);
                    couponTv.setTextSize(12);
                    couponTv.setLayoutParams(tvParams);
                    couponListLayout.addView(couponTv);
                }
            }
            // Amounts arrive as ints and are formatted by Utils.getMoney; products are shown with
            // "¥ ", discounts with "-¥ ", postage with "+¥ ".
            int indentSumMoney = payOrders.getIndentSumMoney();
            //商品总额
            indentSumMoneyTv.setText("¥ " + Utils.getMoney(indentSumMoney));
            //商品优惠
            int favorablePrice = payOrders.getFavorablePrice();
            goodsOfferTv.setText("-¥ " + Utils.getMoney(favorablePrice));
            //积分
            String integralSum = Utils.doubleTransInt(payOrders.getIntegralSum());
            // An empty converted points value shows "- 0".
            if (!TextUtils.isEmpty(integralSum)) {
                integralTv.setText("- " + integralSum);
            } else {
                integralTv.setText("- 0");
            }
            //积分说明
            String intergralInfo = payOrders.getIntegralTitle();
            // The points description decides both the description row and the points-use row
            // together.
            if (!TextUtils.isEmpty(intergralInfo)) {
                integralDescLayout.setVisibility(View.VISIBLE);
                integralUseLayout.setVisibility(View.VISIBLE);
                integralDescTv.setText(intergralInfo);
            } else {
                integralDescLayout.setVisibility(View.GONE);
                integralUseLayout.setVisibility(View.GONE);
            }
            //订单邮费
            int postagePrice = payOrders.getPostagePrice();
            postagePriceTV.setText("+¥ " + Utils.getMoney(postagePrice));

            //邮费
            feightValueTx.setText(Utils.getMoney(postagePrice) + "");

            //发票
            invoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        invoiceLayout.setVisibility(View.VISIBLE);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    } else {
                        invoiceLayout.setVisibility(View.GONE);
                    }
                    isInvioce = isChecked;
                }
            });
            //优惠券提示语
            String differenceValue = payOrders.getDifferenceValue();
            // With a hint, the hint row shows it; without one, the row hides, unless the coupon
            // count below is zero, in which case it shows the no-coupon text.
            if (!TextUtils.isEmpty(differenceValue)) {
                couponMsgTx.setText(differenceValue);
                couponMsgTx.setVisibility(View.VISIBLE);
            } else {
                couponMsgTx.setVisibility(View.GONE);
            }
            int couponValues = payOrders.getTitleOfCoupon();
            couponValueTx.setText(couponValues + "");
            if (couponValues == 0 && TextUtils.isEmpty(differenceValue)) {
                couponMsgTx.setVisibility(View.VISIBLE);
                couponMsgTx.setText("无优惠券可用");
            }
            //邮费文字显示
            String gatherPostagePriceTitle = payOrders.getGatherPostagePriceTitle();
            if(!TextUtils.isEmpty(gatherPostagePriceTitle)){
                feightMsgTx.setVisibility(View.VISIBLE);
                feightMsgTx.setText(gatherPostagePriceTitle);
            }else{
                feightMsgTx.setVisibility(View.GONE);
            }
            if (postagePrice == 0) {
                feightMsgTx.setVisibility(View.VISIBLE);
                feightMsgTx.setText("免运费");
            }
            // Reads the label that setDeliveryAddress wrote earlier in the same initRecyclerView
            // pass, so that call must stay before this one. The cast expects getText to return a
            // String.
            if (((String) locationAddrTv.getText()).equals("门店自提")) {
                feightMsgTx.setText("免运费");
            }
        }
    }


    /**
     * <p>选择优惠券重新 刷新购物车 ------------------------------------------  重新选择优惠券
     */
    private void resetSelectCoupon() {
        // Uses the coupon choice saved in preferences: shows its title, reloads with its couponId
        // under sign "coupon", then clears both keys so the next onResume does not send it again.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("coupon_title",""))) {
            couponId = SPUtils.getInstance().getString("couponId", "");
            String couponTitle = SPUtils.getInstance().getString("coupon_title", "");
            couponUseTitleNameTv.setText(couponTitle);
            Map<String, String> param = createBaseRequestMap();
            param.put("couponId", couponId);
            getUserShopCartData(param, "coupon");
            SPUtils.getInstance().put("couponId" , "");
            SPUtils.getInstance().put("coupon_title" , "");
        }
    }

    /**
     * 全选/多选商品单独选择
     */
    private void selectAllGoods(boolean isChecked) {
        // Items whose activityRuleCode is "wait" or "over" are left out, and the others' cart and
        // good ids are joined with commas. For example, items c1/g1 and c2/g2 where the second is
        // "over" send cartId "c1" and goodId "g1". If every item is left out, the box is unchecked
        // and nothing is sent.
        if (payOrders != null) {
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            List<PayOrders.ShopCartListBean> list = payOrders.getShopCartList();
            for (PayOrders.ShopCartListBean bean : list) {
                String activityCode = bean.getActivityRuleCode();
                if (!TextUtils.isEmpty(activityCode)
                        && (activityCode.equals("wait") || activityCode.equals("over"))) {
                    ids.append("");
                    idBuilder.append("");
                } else {
                    idBuilder.append(bean.getCartId());
                    idBuilder.append(",");
                    ids.append(bean.getGoodId());
                    ids.append(",");
                }
            }
            if (TextUtils.isEmpty(ids.toString())) {
                bottomCheckBox.setChecked(false);
                return;
            }
            // Removes the trailing comma from both joined strings; the empty case has already
            // returned.
            idBuilder.deleteCharAt(idBuilder.length() - 1);
            ids.deleteCharAt(ids.length() - 1);
            Map<String, String> param = createBaseRequestMap();
            param.put("operaState", "check");
            param.put("goodId", ids.toString());
            param.put("cartId", idBuilder.toString());
            param.put("checkedState", isChecked ? "Y" : "N");
            getUserShopCartData(param, "checkList");
        }
    }


    /**
     * 共用的请求参数 创建 ---------------------------------  创建共用的请求参数
     */
    private Map<String, String> createBaseRequestMap() {
        // groupCode is the current shop code, or the host's business id when that is empty.
        // buyNowFlag follows Config.immediatelyPay, and goodServiceInfo is always empty. An
        // address is added only when one is saved: the pickup id "by" forces addressRange
        // "in30Minutes", and any other id sends the saved range, "in45Minutes" by default.
        Map<String, String> param = new HashMap<>();
        String businessId = Config.CURRENT_SHOP_CODE;
        param.put("groupCode", TextUtils.isEmpty(businessId) ? Config.getBusinessId(activity) : businessId);

        if (Config.immediatelyPay) {
            param.put("buyNowFlag", "Y");
        } else {
            param.put("buyNowFlag", "N");
        }
        //服务特性
        param.put("goodServiceInfo", "");
        /***选中的地址Id***/
        String addressId = SPUtils.getInstance().getString("selected_takeAddressId");
        if (!TextUtils.isEmpty(addressId)) {
            param.put("addressId", addressId);
            if(addressId.equals("by")){
                param.put("addressRange","in30Minutes");
            }else{
                param.put("addressRange", SPUtils.getInstance().getString("addressRange", "in45Minutes"));
            }
        }
        return param;
    }

    /**
     * 清空购物车
     * @param actionBean  null 表示为清空选中的数据   非null表示为清空当前选中数据
     */
    private void clearShopCart(PayOrders.ShopCartListBean actionBean) {
        // With a null bean, gathers every item whose state is "Y", asks for confirmation, then
        // deletes them in one request; with none checked it shows a toast. With a bean, offers
        // delete or favorite for that single item, and the cancel button only closes the dialog.
        if (payOrders != null) {
            if (actionBean == null) {
                List<PayOrders.ShopCartListBean> list = payOrders.getShopCartList();
                if (list != null && list.size() > 0) {
                    StringBuilder ids = new StringBuilder();
                    StringBuilder cartIds = new StringBuilder();
                    List<PayOrders.ShopCartListBean> bean = payOrders.getShopCartList();
                    for (PayOrders.ShopCartListBean shopCartListBean : bean) {
                        if ("Y".equals(shopCartListBean.getCheckedState())) {
                            cartIds.append(shopCartListBean.getCartId());
                            cartIds.append(",");
                            ids.append(shopCartListBean.getGoodId());
                            ids.append(",");
                        }
                    }
                    // Removes the trailing commas, for example "g1,g2," becomes "g1,g2". Deletion
                    // then waits for the confirm button; the negative button only closes the
                    // dialog.
                    if (ids.length() > 0) {
                        cartIds.deleteCharAt(cartIds.length() - 1);
                        ids.deleteCharAt(ids.length() - 1);
                        final String goodId = ids.toString();
                        final String cartId = cartIds.toString();
                        if (!TextUtils.isEmpty(goodId) && !TextUtils.isEmpty(cartId)) {
                            AlertDialogUtil alertDialogUtil = new AlertDialogUtil(getActivity());
                            alertDialogUtil.setTitle("友情提示");
                            alertDialogUtil.setMessage("您是否确认删除所选中的商品?");
                            alertDialogUtil.setNegativeBtn("点错了");
                            alertDialogUtil.setPositiveBtn("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Map<String, String> param = createBaseRequestMap();
                                    param.put("goodId", goodId);
                                    param.put("cartId", cartId);
                                    param.put("operaState", "delete");
                                    getUserShopCartData(param, "delete");
                                }
                            });
                            alertDialogUtil.showDialog();
                        }
                    } else {
                        ToastUtils.showShort("暂无勾选的商品可删除");
                    }
                }
            } else {
                String[] items = {"删除", "收藏"};
                new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                        .title("请选择")
                        .items(items)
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
                            public void onSelection(MaterialDialog dialog, View itemView, int whitch, CharSequence charSequence) {
                                com.apkfuns.logutils.LogUtils.e(TAG, "whi=" + whitch);
                                // Index 0 deletes the item; any other index, which here can only
                                // be the second entry, adds it to favorites without reloading the
                                // cart.
                                if (whitch == 0) {
                                    Map<String, String> param = createBaseRequestMap();
                                    param.put("goodId", actionBean.getGoodId());
                                    param.put("cartId", actionBean.getCartId());
                                    param.put("operaState", "delete");
                                    getUserShopCartData(param, "delete");
                                } else {
                                    addCollect(actionBean.getGoodId());
                                }
                            }
                        }).show();
            }
        }
    }


    /**
     * 添加收藏 ----------------------------------------------------------------------------------------------------添加收藏
     */
    private void addCollect(String goodId) {
        // POST to collectPath with the good id and the shop group; the reply is parsed as a list.
        // Success shows a toast, any other code shows the server message, and a failure shows a
        // generic toast. The cart is left as it is.
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.collectPath)
                .param("goodId",goodId)
                .param("shopShowGroup",Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                dismissProgressDialog();
                CommonJsonList<Products> res = (CommonJsonList<Products>) bean;
                Config.CURRENT_TIME_STAMP = res.timestamp;
                if (res.code == 0) {
                    showToast("收藏成功");
                } else {
                    showToast(res.msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                dismissProgressDialog();
                showToast("数据异常");
            }
        });
    }

    /**
     * 切换配送时间
     */
    private void createTimeView() {
        // Bottom sheet with two wheels: the date wheel holds only the single dispatching date and
        // the time wheel holds the delivery slots. tempItem is reset on each open, so a pick from
        // an earlier dialog does not carry over. The text views it writes are what submitShopOrder
        // later sends.
        if (payOrders != null) {
            final ArrayList<String> list = payOrders.getDeliveryTime();
            if (list != null && list.size() > 0) {
                tempItem = null;
                dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.ActionSheetDialogStyle);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time, null);
                View cancel = view.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is set to null after closing, and a new dialog is built on the
                        // next open.
                        dialog.dismiss();
                        dialog.cancel();
                        dialog = null;
                    }
                });
                WheelView dateTv = view.findViewById(R.id.wheel_view_date);
                WheelView timeTv = view.findViewById(R.id.wheel_view_time);

                View submitTV = view.findViewById(R.id.submit);
                submitTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String dateItem = payOrders.getDispatchingDate();
                        // tempItem keeps the wheel pick made in this dialog. Confirming
                        // without scrolling uses the first slot.
                        if (TextUtils.isEmpty(tempItem)) {
                            String timeItem = list.get(0);
                            timeDates.setText(dateItem);
                            timeDetails.setText(timeItem);
                        } else {
                            String timeItem = tempItem;
                            timeDates.setText(dateItem);
                            timeDetails.setText(timeItem);
                        }
                        dialog.dismiss();
                        dialog.cancel();
                        dialog = null;
                    }
                });

                // Stores the slot string the user scrolled to; the submit handler falls back to
                // the first slot when this is still empty.
                timeTv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        tempItem = item;
                    }
                });
                ArrayList<String> dateList = new ArrayList<>();
                dateList.add(payOrders.getDispatchingDate());
                // Both wheels use offset 1 and start at index 0.
                setWheellView(dateTv, 1, 0, dateList);
                setWheellView(timeTv, 1, 0, payOrders.getDeliveryTime());
                dialog.setContentView(view);

                // The window sits at the bottom and is stretched to the screen width reported by
                // ScreenInfo.
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    //底部显示
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    p.width = ScreenInfo.getInstance().getScreenWidth();
                    dialogWindow.setAttributes(p);
                }
                dialog.show();
            }
        }
    }

    /**
     * 设置滚轮数据
     */
    private void setWheellView(WheelView timeView, int offsetResourceId, int seletion, ArrayList<String> stringList) {
        timeView.setOffset(offsetResourceId);
        timeView.setItems(stringList);
        timeView.setSeletion(seletion);
    }

    //修改商品数量
    private void createEditGoodsCountWindow(final PayOrders.ShopCartListBean bean) {

        //提交商品数量
        final EditText editText = new EditText(getActivity());
        // Numeric keyboard and at most 3 characters, so the typed count is capped at 999. The
        // cursor starts after the current count.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});  //设置只能输入字符的长短
        editText.setText(String.valueOf(bean.getNumber()));
        editText.setSelection(String.valueOf(bean.getNumber()).length());

        // Not cancelable, so the dialog closes only through its buttons. It is built and shown
        // before the button callbacks and autoDismiss are set on the builder.
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                .title(bean.getGoodTitle())
                .customView(editText, true)
                .positiveText(R.string.submit)
                .cancelable(false)
                .positiveColorRes(R.color.primary)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_grey_line);

        final MaterialDialog dialog_ = materialDialog.build();
        dialog_.show();
        materialDialog.autoDismiss(false);

        materialDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog_.dismiss();
            }
        });

        materialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Checks run in order. Empty or "0" is refused, then the keyboard hides. With no
                // SKUs the handler returns silently and the dialog stays open. A count above the
                // first SKU's online stock is refused, and an unchanged count just closes.
                // Otherwise an "alter" request sends the typed number, after the buy-now count has
                // been updated.
                String edCode = editText.getText().toString();
                if (TextUtils.isEmpty(edCode) || edCode.equals("0")) {
                    ToastUtils.showLong("亲,输入的商品不可为空呢!");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> shopGoodsSkuList = bean.getShopGoodsSkuList();
                if (shopGoodsSkuList.size() == 0) {
                    return;
                }
                int onLineStock = bean.getShopGoodsSkuList().get(0).getOnLineStock();
                if (Integer.parseInt(edCode) > onLineStock) {
                    ToastUtils.showLong("亲,商品库存不足呢!");
                    return;
                }
                if (edCode.equals(String.valueOf(bean.getNumber()))) {
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                if (Config.immediatelyPay) {
                    Config.immiediatelyPayGoodsCount = Integer.valueOf(edCode);
                }
                Map<String, String> param = createBaseRequestMap();
                param.put("goodId", bean.getGoodId());
                param.put("cartId", bean.getCartId());
                param.put("operaState", "alter");
                param.put("number", edCode);
                getUserShopCartData(param, "alter");
            }
        });
    }

    /**
     * Guards run in order: no data, the 1320 flag, a last code of 1302, then, in cart mode only, a
     * missing address, a missing time, and no checked item with stock. A cart with no items ends
     * with a "cart empty" toast. The first call opens the pay-type dialog, which calls this method
     * again, so every guard runs on both calls.
     */
    private void submitShopOrder() {
        if (payOrders == null) {
            return;
        }
        if (isSelfLifting) {
            ToastUtils.showLong("纯积分商品不可自提");
            return;
        }
        if (res != null && res.code == 1302) {
            ToastUtils.showLong(res.msg);
            return;
        }
        String addressId = "";
        //是否填写地址 和时间;
        if (!Config.immediatelyPay) {
            //地址
            addressId = SPUtils.getInstance().getString("selected_takeAddressId", "");
            String address = locationAddrTv.getText().toString();
            // Blocks checkout when no address id is saved, or when the label still shows the
            // prompt that setDeliveryAddress writes for an address from another shop.
            if (TextUtils.isEmpty(addressId)
                    || (!TextUtils.isEmpty(address) && address.equals("请点击选择收货地址")
            )) {
                ToastUtils.showLong("亲,请选择您的收货地址");
                return;
            }
        }

        if (!Config.immediatelyPay) {
            //时间
            if (TextUtils.isEmpty(timeDetails.getText().toString())) {
                ToastUtils.showLong("亲,请选择您的收货时间");
                return;
            }
        }

        //判断商品是否有缺货的
        if (payOrders != null && payOrders.getShopCartList().size() > 0) {
            //购物车结算时至少选择一件有库存的商品
            if (!Config.immediatelyPay) {
                boolean deleteOnLine = false;
                for (int i = 0; i < payOrders.getShopCartList().size(); i++) {
                    // Stock is read from the first SKU of each item. An item without SKUs
                    // counts as out of stock.
                    List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> skuList = payOrders.getShopCartList().get(i).getShopGoodsSkuList();
                    // Reads the first SKU's stock; an item without SKUs counts as stock 0.
                    int onLineStock = skuList.size() > 0 ? skuList.get(0).getOnLineStock() : 0;
                    String checkedState = payOrders.getShopCartList().get(i).getCheckedState();
                    if (!TextUtils.isEmpty(checkedState)) {
                        if (checkedState.equals("Y") && onLineStock > 0) {
                            deleteOnLine = true;
                            break;
                        }
                    }
                }
                // At least one checked item with stock above zero is required in cart mode;
                // buy-now mode skips this check.
                if (!deleteOnLine) {
                    showToast("请选择商品");
                    return;
                }
            }

            //查找库存数为 0 的商品id
            StringBuilder stringBuilder = new StringBuilder();
            // Collects zero-stock good ids over all items, checked or not, and keeps the trailing
            // comma. For example, g1 with stock 0 and g2 with stock 5 give "g1,".
            for (int i = 0; i < payOrders.getShopCartList().size(); i++) {
                List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> skuList = payOrders.getShopCartList().get(i).getShopGoodsSkuList();
                int onLineStock = skuList.size() > 0 ? skuList.get(0).getOnLineStock() : 0;
                if (onLineStock <= 0) {
                    stringBuilder.append(payOrders.getShopCartList().get(i).getGoodId());
                    stringBuilder.append(",");
                }
            }
            //未选择支付方式时先弹出支付方式选择
            if (type == -1) {
                // The first pass only opens the pay-type dialog. Its selection sets type and calls
                // this method again, which then takes the settlement branch.
                createPayDialog();
            } else {
                showProgressDialog();
                String invoiceInfo = InvoiceFragment.INVOICE_INFO;
                String invoiceTitle = InvoiceFragment.INVOICE_INFO_TITLE;
                String invoiceInfoNumber = InvoiceFragment.INVOICE_INFO_NUMBER;
                String infoInfoPost = null;
                // A set invoice title turns the flag on and sends "title|number", for example
                // "X|9" for title X and number 9; with no title the flag is off and
                // invoiceInformation is null.
                if (!TextUtils.isEmpty(invoiceTitle)) {
                    isInvioce = true;
                    infoInfoPost = invoiceTitle + "|" + invoiceInfoNumber;
                } else {
                    isInvioce = false;
                }
                String buyNowFlag = "N";
                String goodId = null;
                String count = null;
                // Buy-now mode sends the stored good id and count, and cart mode sends the coupon
                // instead; see the branch after ignoreGoodsId.
                if (Config.immediatelyPay) {
                    buyNowFlag = "Y";
                    goodId = Config.immediatelyPayGoodId;
                    count = Config.immiediatelyPayGoodsCount + "";
                }
                String startTime = "";
                String endTime = "";
                String startTime_ = timeDetails.getText().toString();
                String mouthDate = timeDates.getText().toString();
                // The slot is split on "-" into start and end, each joined to the date text with
                // ":00" added. For example, slot "10:00-11:00" with date D gives "D 10:00:00" and
                // "D 11:00:00". An empty slot sends empty times.
                if (!TextUtils.isEmpty(startTime_)) {
                    String[] ss = startTime_.split("-");
                    //yyyy-MM-dd HH:mm:ss
                    startTime = mouthDate + " " + ss[0] + ":00";
                    endTime = mouthDate + " " + ss[1] + ":00";
                }
                //配送时效
                String addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
                //备注
                String content = remarksMsg.getText().toString();

                // The phone is taken from the visible label, so it is "--" when the saved address
                // has no phone.
                String tel = locationTelpTv.getText().toString();

                Map<String, String> param = new HashMap<>();
                // Uses the current shop code directly, without the business-id fallback that
                // createBaseRequestMap applies.
                param.put("groupCode", Config.CURRENT_SHOP_CODE);
                param.put("addressId", addressId);
                param.put("addressRange", addressRange);
                param.put("invoice", isInvioce ? "Y" : "N");
                param.put("invoiceInformation", infoInfoPost);
                param.put("payWay", "ANDROID");
                param.put("buyNowFlag", buyNowFlag);
                //备注内容
                param.put("remarks", content);
                //收货人电话
                param.put("tel", tel);
                //期望送达
                param.put("startTime",startTime);
                param.put("endTime",endTime);

                //库存数为0的商品
                String zeroGoodIds = stringBuilder.toString();
                // The zero-stock list is sent only when goodId is set, which happens only in
                // buy-now mode; in cart mode ignoreGoodsId is an empty string.
                param.put("ignoreGoodsId", TextUtils.isEmpty(goodId) ? "" : zeroGoodIds);
                if (buyNowFlag.equals("Y")) {
                    param.put("goodId", goodId);
                    param.put("number", count);
                } else {
                    param.put("couponId", couponId);
                }

                // PUT to orderSettlementPath; the body is parsed as CommintPayOrdersBean.
                new HttpClient2.Builder()
                        .url(ApiConfig.orderSettlementPath)
                        .param(param)
                        .bodyType(CommintPayOrdersBean.class).setContext(getActivity())
                        .build().put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        dismissProgressDialog();
                        final CommonJson<CommintPayOrdersBean> res = (CommonJson<CommintPayOrdersBean>) bean;
                        Config.CURRENT_TIME_STAMP = res.timestamp;
                        // Code 0 first checks the low-stock list: when it has entries, the popup
                        // opens and type is reset, so a "continue" there reaches the pay-type
                        // dialog again. Otherwise payment starts with the chosen type.
                        if (res.code == 0) {
                            CommintPayOrdersBean commintPayOrdersBean = res.data;
                            if(commintPayOrdersBean!=null){
                                List<CommintPayOrdersBean.LowStocksGoodsListBean> list = commintPayOrdersBean.getLowStocksGoodsList();
                                if(list!=null && list.size()>0){
                                    createLowStockPop(commintPayOrdersBean);
                                    type = -1;
                                    return;
                                }
                            }
                            // Type 6 (balance) first collects the pay password in PayCard.
                            if (type == 6) {
                                final PayCard payCard = new PayCard(getActivity(), "", "", true);
                                payCard.show();
                                payCard.setClickCard(new PayCard.ClickCard() {
                                    @Override
                                    public void Pay(String pas) {
                                        payCard.dismiss();
                                        // The password entered in PayCard is passed through as
                                        // payPwd; the other types pass an empty password.
                                        getPay(res.data, type, ApiConfig.orderPayPath, "", pas);
                                    }

                                    @Override
                                    public void Card(String tag, IdCard card) {
                                    }
                                });
                            } else
                                getPay(res.data, type, ApiConfig.orderPayPath, "", "");
                        } else if (res.code == 10010) {
                            // Each non-zero code resets type so that the next submit asks for a
                            // pay type again.
                            type = -1;
                            ToastUtils.showLong(res.msg);
                        } else if (res.code == 1103) {
                            // Code 1103 clears the date and time texts, so the time guard stops
                            // the next submit until a slot is picked again.
                            type = -1;
                            /******走进此步骤需要重新选择时间**/
                            timeDetails.setText("");
                            timeDates.setText("");
                            ToastUtils.showLong("请重新选择时间");
                        } else {
                            type = -1;
                            // Any other code shows the server message in a dialog whose confirm
                            // button opens the order list at page 1 when the code is 1, and
                            // otherwise just closes.
                            MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                                    .title(R.string.title)
                                    .content(res.msg)
                                    .positiveText(R.string.submit)
                                    .positiveColorRes(R.color.primary)
                                    .negativeText(R.string.cancel)
                                    .negativeColorRes(R.color.text_grey_line)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if (res.code == 1) {
                                                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            materialDialog.show();
                        }
                        // Posted after every settlement reply, whatever its code, but not after a
                        // failed request.
                        EventBus.getDefault().post(new LookCountBean("byPay"));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        // A failed request shows the error and leaves type set, so the next submit
                        // skips the pay-type dialog and uses the same choice.
                        ToastUtils.showLong(errorMsg);
                        dismissProgressDialog();
                    }
                });
            }
        } else {
            ToastUtils.showLong("购物车不能为空");
        }
    }

    /**
     * 库存不足商品弹窗
     */
    private void createLowStockPop(CommintPayOrdersBean bean) {
        // "Back to update" sets the static stock flag and reloads the cart. "Continue" calls
        // submitShopOrder again, and because type was reset it opens the pay-type dialog first.
        List<CommintPayOrdersBean.LowStocksGoodsListBean> lowStocksGoodsList = bean.getLowStocksGoodsList();
        OnLineStackPop onLineStackPop = new OnLineStackPop(getActivity() , lowStocksGoodsList);
        onLineStackPop.showPopupWindow();
        onLineStackPop.setOnLowStockBackToUpdateListener(new OnLineStackPop.onLowStockBackToUpdateListener() {
            @Override
            public void onBackToUpdate() {
                iShowGoodStockView = true;
                initShopCart();
            }
        });
        onLineStackPop.setOnLowStockContuinePayListener(new OnLineStackPop.onLowStockContuinePayListener() {
            @Override
            public void onContuinePay(List<CommintPayOrdersBean.LowStocksGoodsListBean> bean) {
                /*****再次提交订单****/
                submitShopOrder();
            }
        });
    }

    /**
     * 支付宝.微信支付
     */
    private void createPayDialog() {
        // Closing the dialog resets type. A selection value may carry extra data after "@@", and
        // only the part before it is parsed: "6@@x" gives 6.
        final PayDialog payDialog = new PayDialog(getActivity(), false);
        payDialog.show();
        payDialog.setOnItemClickListenerClose(new PayDialog.OnItemListenerClose() {
            @Override
            public void onClose(int pos) {
                type = -1;
            }
        });
        payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
            @Override
            public void onItem(String valuse) {
                if (valuse.contains("@@")) {
                    String[] strings = valuse.split("@@");
                    type = Integer.valueOf(strings[0]);
                } else {
                    type = Integer.valueOf(valuse);
                }
                // Only types 0, 1, 4, 5 and 6 close the dialog and submit. Any other value stays
                // stored in type but does not submit.
                if (type == 0 || type == 1 || type == 4 || type == 5 || type == 6) {
                    payDialog.dismiss();
                    submitShopOrder();
                }
            }
        });

    }


    /**
     * 构建订单  统一下单
     *
     * @param url 支付请求地址
     */
    public void getPay(CommintPayOrdersBean bean, final int type, final String url, String number, String payPwd) {
        // payMode comes from the field type, not the type parameter: 0 sends "ALIPAY", 1 sends
        // "WeChat", and anything else sends the number as text, for example "6". The checked
        // items' good ids are joined with commas. The number parameter is not sent.
        showProgressDialog();
        String payMode = "";
        if (this.type == 0) {
            payMode = "ALIPAY";
        } else if (this.type == 1) {
            payMode = "WeChat";
        } else {
            payMode = this.type + "";
        }
        StringBuilder ids = new StringBuilder();
        if (payOrders != null) {
            List<PayOrders.ShopCartListBean> list = payOrders.getShopCartList();
            if (list != null && list.size() > 0) {
                for (PayOrders.ShopCartListBean bean2 : payOrders.getShopCartList()) {
                    String state = bean2.getCheckedState();
                    if (!TextUtils.isEmpty(state) && state.equals("Y")) {
                        ids.append(bean2.getGoodId());
                        ids.append(",");
                    }
                }
                if (ids.length() > 0) {
                    ids.deleteCharAt(ids.length() - 1);
                }
            }
        }
        String orderPaySn = bean.getOrderPaySn();
        String shopCode = Config.CURRENT_SHOP_CODE;
        // GET to the given url with the order's pay serial (empty when missing) and the pay
        // password, which is empty unless PayCard collected one.
        new HttpClient2.Builder()
                .url(url)
                .param("goodIds", ids.toString())
                .param("orderPaySn", TextUtils.isEmpty(orderPaySn) ? "" : orderPaySn)
                .param("payWay", "ANDROID")
                .param("payMode", payMode)
                .param("groupCode", shopCode)
                .param("payPwd", payPwd)
                .bodyType(PaySign.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                dismissProgressDialog();
                final CommonJson<PaySign> res = (CommonJson<PaySign>) bean;
                Config.CURRENT_TIME_STAMP = res.timestamp;
                // Codes 0, 220 and 221 all continue to the payment step. Alipay runs on a new
                // thread and reports back through mHandler. WeChat starts WXPayEntryActivity for a
                // result with the returned PaySign. Type 6 goes straight to finishActivty as a
                // success. Types 4 and 5 only reset type. Other codes show a toast and finish as a
                // failure.
                if (res.code == 0 || res.code == 220 || res.code == 221) {
                    /*******  0 支付宝支付   1 微信支付******/
                    if (ShopCartFragment.this.type == 0) {
                        final String orderInfo = res.data.sign;
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                aliPay(orderInfo);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (ShopCartFragment.this.type == 1) {
                        // WeChat payment hands the whole PaySign to WXPayEntryActivity, which is
                        // started for a result.
                        PaySign ps = res.data;
                        Intent intent = new Intent();
                        intent.setClass(activity, WXPayEntryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pay", ps);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    } else if (ShopCartFragment.this.type == 6) {
                        finishActivty(1);
                    }
                    ShopCartFragment.this.type = -1;
                } else {
                    Toast.makeText(getActivity(), res.msg, Toast.LENGTH_SHORT).show();
                    finishActivty(0);
                }
                // type is reset after every successful reply, so the next checkout starts with the
                // pay-type dialog.
                ShopCartFragment.this.type = -1;
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                dismissProgressDialog();
                // A failed request leaves type set, so the next submit reuses the same pay type
                // without asking.
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // Runs on the worker thread that getPay starts, since payV2 waits for the Alipay flow to
        // end. The result map goes to mHandler as a Message, so the UI work happens on the thread
        // that created the handler.
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("aliPay=", result.toString());
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    /**
     * Built without a Looper argument, so it is tied to the thread that creates the fragment.
     * handleMessage sends the "9000" status to finishActivty(1) and any other status to
     * finishActivty(0), and posts LookCountBean "alipay" in both cases.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setMobclickAgent("pay", "支付宝-支付成功");
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        finishActivty(1);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        setMobclickAgent("pay", "支付失败");
                        Toast.makeText(getActivity(), "支付宝-支付失败", Toast.LENGTH_SHORT).show();
                        finishActivty(0);
                    }
                    EventBus.getDefault().post(new LookCountBean("alipay"));
                    break;
                }
            }
        }
    };


    /**
     * 支付结束后关闭其它页面并跳转订单列表
     */
    private void finishActivty(int status) {
        // Finishes every tracked activity whose class name does not contain "HomeActivity". It
        // then clears the remark and invoice statics and the buy-now Config state, setting the
        // count back to 1, and opens the order list at page 0 for status 0 or page 1 otherwise.
        List<Activity> list = ScreenInfo.getInstance().getActivityList();
        LogUtils.e(TAG, list.size());
        for (Activity activityList : list) {
            ComponentName componentName = activityList.getComponentName();
            String className = componentName.getClassName();
            if (!className.contains("HomeActivity")) {
                activityList.finish();
            }
        }
        //清空备注
        AddRemarkFragment.REMARKS_CONTENT = null;
        //发票
        InvoiceFragment.INVOICE_INFO = null;
        InvoiceFragment.INVOICE_INFO_TITLE = null;
        InvoiceFragment.INVOICE_INFO_NUMBER = null;

        // Resetting buy-now here makes the next initShopCart load the full cart instead of the
        // single item.
        Config.immediatelyPay = false;
        Config.immediatelyPayGoodId = "";
        Config.immiediatelyPayGoodsCount = 1;
        startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", status == 0 ? 0 : 1));
    }
}
