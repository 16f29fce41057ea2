/*
 * Runs a shopping-cart and checkout screen for one business. Every cart change (add, reduce, set
 * quantity, check, bulk check, delete, coupon, address) goes through getShopping, which calls the
 * initialize-order endpoint; its success callback passes the returned PayOrders to initShopping,
 * which redraws totals, address, delivery slot and goods list. Submitting goes from onViewClicked
 * to getOrderSubmit, which opens dialogPay while type is -1, then PUTs the settlement and passes
 * the created order to getPay. getPay branches by pay mode into the Alipay task,
 * WXPayEntryActivity, PayYLUtil, an SMS-code prompt or balance payment. rel and mPayOrder hold the
 * last cart response, type and isVipPay the chosen payment, and SPUtils keys carry the chosen
 * address and coupon between screens; Config.immediatelyPay with goodsCount switches the screen to
 * a single buy-now good.
 */
package com.quanolix.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.AddressActivity;
import com.quanolix.alipay.PayResult;
import com.quanolix.bean.ImmediatelyPayPriceBean;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.location.AMapUtil;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.CommintPayOrdersBean;
import com.quanolix.pojo.Coupon;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.JieSuanBean;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.Products;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.adapter.ShoppingAdapter;
import com.quanolix.utils.JsonUtils;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.OnActionListener;
import common.view.TitleBarView;
import common.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The OnHotelChangedListener callback is onChanged, which re-reads the stored address and any
 * coupon picked on another screen, then refreshes the cart.
 */
public class PayFragmentBottom extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.pay_submit)
    TextView paySubmit;
    /**
     * Holds three placeholder rows for rvJisuanList: getAdapter picks each row's layout by its
     * position, so only the count and order of these objects matter, not their contents.
     */
    List<JieSuanBean> beans = new ArrayList<>();
    @BindView(R.id.rv_jisuan_list)
    RecyclerView rvJisuanList;
    /**
     * Not bound by ButterKnife: the address and time views are assigned when row 0 of rvJisuanList
     * is bound, the others in initBottomView, so code that touches them relies on that binding
     * having happened.
     */
    TextView tv_address_name, tv_mob, tv_address, tv_date, tv_time, devilyService, ed_invoice, taxNumber_, integralSumTxt, integralTitleTxt, tv_desc;
    View cartNoData;
    RelativeLayout rl_address;
    LinearLayout ll_time, ll_invoiceView, couponListLayout;
    RecyclerView mListView;
    ImageView iv_selet_time;

    /**
     * Handles the empty-cart label, the select-all icon and the submit button.
     */
    @OnClick({R.id.ivSelect, R.id.pay_submit, R.id.tv_cart_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_no_data:
                // Posts a JumpCartBean carrying "goShopping" on the default EventBus for any
                // subscriber to act on.
                EventBus.getDefault().post(new JumpCartBean("goShopping"));
                break;
            case R.id.ivSelect:
                selectShopping();
                break;
            case R.id.pay_submit:
                // Returns early when Utils.isLogin reports true; the same guard comes before
                // delete, the coupon picker and the address picker.
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                // isSelfLifting is set when getShopping gets code 1320 and cleared on code 0, so
                // submission stays blocked until a later refresh succeeds.
                if (isSelfLifting) {
                    showToast("纯积分商品不可门店自提呢!");
                    return;
                }
                // The rendered address label decides whether an address exists: initShopping and
                // setAddress write this placeholder text when no address id is stored.
                String addressS = tv_address.getText().toString().trim();
                if (StringUtil.isEmpty(addressS) || addressS.equals("请点击添加收货地址")) {
                    showToast("请选择收货地址");
                    return;
                }
                // rel is the last getShopping response; a 1302 code paired with this exact message
                // blocks submission until the cart is refreshed with another address.
                if (rel.code == 1302 && rel.msg.equals("地址不存在,请重新选择谢谢")) {
                    showToast("地址不存在,请重新选择谢谢");
                    return;
                }
                // Runs before the cart checks; it may clear the stored address keys and show a
                // toast.
                detectionAddress();
                if (rel.data == null || rel.data.getShopCartList() == null || rel.data.getShopCartList().size() == 0) {
                    showToast("购物车不能为空");
                } else if (!Config.immediatelyPay) {
                    boolean isStock = false;
                    for (int i = 0; i < rel.data.getShopCartList().size(); i++) {
                        // Stock comes from the first SKU of the line; a line with an empty SKU
                        // list counts as zero stock and never qualifies.
                        int limit = rel.data.getShopCartList().get(i).getShopGoodsSkuList().size() == 0 ? 0 : rel.data.getShopCartList().get(i).getShopGoodsSkuList().get(0).getOnLineStock();   //库存
                        // Only the exact state "Y" counts as checked; "N", any other value or a
                        // mismatch in case is unchecked.
                        Boolean checkedState = rel.data.getShopCartList().get(i).getCheckedState().equals("Y") ? true : false;
                        if (checkedState && limit > 0) {
                            isStock = true;
                            break;
                        }
                    }
                    if (isStock) {
                        getOrderSubmit();
                    } else {
                        showToast("请选择商品");
                    }
                } else {
                    getOrderSubmit();
                }
                // Posted after every submit tap that passes the earlier returns, including when
                // the empty-cart or no-goods toast was shown instead of submitting.
                EventBus.getDefault().post(new LookCountBean("byPay"));
                break;
        }
    }

    /**
     * Acts only when a selected address id is stored. It reads the receipt coordinates from
     * Config, finds the first channel whose outsideLocation polygon contains that point using
     * AMapUtil.PtInPolygon, and if that channel's id differs from the current business id it wipes
     * the stored address keys. If no polygon contains the point, nothing changes.
     */
    private void detectionAddress() {
        if (!StringUtil.isEmpty(SPUtils.getInstance().getString("selected_takeAddressId"))) {
            // 判断收货地址是否在当前门店的配送范围内
            double lg = 0.00;
            // Both coordinates stay 0 unless both stored strings are non-empty; a non-numeric
            // string makes Double.parseDouble throw NumberFormatException.
            double la = 0.00;
            if (!TextUtils.isEmpty(Config.getReceiptX(getActivity())) && !TextUtils.isEmpty(Config.getReceiptY(getActivity()))) {
                lg = Double.parseDouble(Config.getReceiptX(getActivity()));
                la = Double.parseDouble(Config.getReceiptY(getActivity()));
            }
            // initGson is called before getChannels is read, and the channel list is rebuilt on
            // each call to this method.
            ChannelJson channels = new ChannelJson(getActivity());
            channels.initGson();
            // LatLng takes latitude first, so receipt Y becomes the first argument: X "121.4" and
            // Y "31.2" give LatLng(31.2, 121.4).
            LatLng commonLatLng = new LatLng(la, lg);
            for (BaoYanShopBean.ListBean bean : channels.getChannels()) {
                if (AMapUtil.PtInPolygon(commonLatLng, bean.outsideLocation)) {
                    String busID = Config.getBusinessId(getActivity());
                    if (!busID.equals(bean.id)) {
                        // 收货地址所属门店与当前门店不一致时清空收货地址
                        SPUtils.getInstance().put("selected_takeAddressId", "");
                        SPUtils.getInstance().put("takeAddressId", "");
                        SPUtils.getInstance().put("address_Name", "");
                        SPUtils.getInstance().put("address_temp", "");
                        SPUtils.getInstance().put("address_Mob", "");
                        SPUtils.getInstance().put("address", "");
                        SPUtils.getInstance().put("y", "");
                        SPUtils.getInstance().put("x", "");
                        showToast("地址不在配送范围内，请重新选择配送地址");
                    }
                    // Stops at the first containing polygon, so when areas overlap the channel
                    // earliest in the list decides.
                    break;
                }
            }
        }
    }

    @BindView(R.id.all_chose_tv)
    TextView allChoseTV;
    /**
     * Price and coupon labels of the summary block, filled by initShopping and found in
     * initBottomView.
     */
    TextView tv_money, tv_money_coupon, tvInvoice;
    TextView tvPrice;
    /**
     * Summary block under the goods list; initShopping shows it and getShopping hides it when the
     * cart comes back empty.
     */
    private LinearLayout shopCartThree;

    // 购物车提交布局
    @BindView(R.id.ll_cart_commint_layout)
    LinearLayout llCartCommintLayout;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tv_priceSum)
    TextView tvPriceSum;
    @BindView(R.id.tv_priceSum2)
    TextView tvPriceSum2;
    @BindView(R.id.price_flag)
    TextView priceFlag;

    /**
     * Time-picker dialog, rebuilt each time showTime runs.
     */
    Dialog dialog;
    /**
     * Most recent MaterialDialog from the quantity editor or the SMS-code prompt; each new one
     * replaces the reference to the last.
     */
    MaterialDialog dialog_;
    @BindView(R.id.cart_scroll)
    ScrollView scrollView;
    /**
     * Phone number sent as "tel" on settlement; initShopping loads it from selected_address_Mob
     * and setAddress from address_Mob.
     */
    String mob;
    EditText remarks;
    /**
     * Settlement response; getPay's SMS-code retry reads submit.data from here, so it must still
     * hold the order created by the last settlement.
     */
    CommonJson<CommintPayOrdersBean> submit;
    /**
     * Start and end halves of the chosen delivery slot, written by setSendTime.
     */
    String receivemoneystartTime, receivemoneyendTime;
    /**
     * Address id sent on settlement; the value "by" marks store pickup throughout this class.
     */
    String takeAddressId;
    ShoppingAdapter mListAdapter;
    /**
     * Data of the last response passed to initShopping; stays null until the first one, and keeps
     * its old value when getShopping gets an empty cart list.
     */
    PayOrders mPayOrder;
    String couponMes = "";
    String isFlag = "";
    /**
     * Select-all state shown by ivSelect; initShopping recomputes it from the line states and
     * selectShopping flips it.
     */
    boolean isSelect = true;
    /**
     * Sent as the "invoice" parameter; the invoice switch flips it between "Y" and "N", and "Y"
     * also adds the invoice text to the settlement.
     */
    String isVoucher = "N";
    /**
     * Replaced by every getShopping reply, error codes included, so onViewClicked's checks see the
     * latest server answer.
     */
    private CommonJson<PayOrders> rel = null;
    /**
     * Defaults until setSendTime writes "date HH:mm:00" values from a delivery slot; sent as
     * startTime and endTime on settlement.
     */
    String starTime = "今天 09:10:00";
    String endTime = "今天 09:40:00";
    /**
     * Buy-now quantity sent as "number"; reset to 1 when the fragment is hidden, lowered on code
     * 1303 and overwritten by ImmediatelyPayPriceBean events.
     */
    private int goodsCount = 1;
    /**
     * Coupon sent on coupon refreshes and on settlement; onChanged sets it and a successful
     * settlement clears it.
     */
    String couponId = null;
    private String tempType = null;
    /**
     * True from a coupon pick in onChanged until a successful settlement; while true onResume
     * skips its plain refresh, which would otherwise replace the coupon-priced cart.
     */
    private boolean isCouponAction = false;
    /**
     * Set in onCreateView; getdata refreshes only once the view exists.
     */
    private boolean init;
    private boolean isIntegralSelect;

    public static PayFragmentBottom newInstance() {
        PayFragmentBottom fragment = new PayFragmentBottom();
        return fragment;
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
        View view = inflater.inflate(R.layout.fragment_pay_bottom, container, false);
        // Binding has to come before initData, which uses titleBar, allChoseTV and ivSelect, all
        // bound fields.
        ButterKnife.bind(this, view);
        init = true;
        initBottomView(view);
        initData();
        // Assigned after initData but only read in getShopping's callback, which runs after a
        // network reply.
        cartNoData = view.findViewById(R.id.ic_no_data);
        // 标题栏高度加上状态栏高度
        setLayoutPadding();
        tvPriceSum.getPaint().setFakeBoldText(true);
        tvPriceSum2.getPaint().setFakeBoldText(true);
        priceFlag.getPaint().setFakeBoldText(true);
        return view;
    }

    /**
     * Sets up the summary RecyclerView and the title bar for the current mode, then creates the
     * goods adapter. Payment paths call it again; beans is filled only while empty, so repeated
     * calls keep exactly three rows and just attach a new adapter.
     */
    @SuppressLint("ResourceAsColor")
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvJisuanList.setLayoutManager(linearLayoutManager);
        if (beans.size() == 0) {
            beans.add(new JieSuanBean());
            beans.add(new JieSuanBean());
            beans.add(new JieSuanBean());
        }
        // A fresh adapter rebinds row 0, which reassigns the address and time view fields to the
        // new row's views.
        adapter = getAdapter();
        rvJisuanList.setAdapter(adapter);

        // Buy-now mode has one good, so the delete button and the select-all controls are hidden;
        // cart mode shows them and wires delete to the right title button.
        if (Config.immediatelyPay) {
            titleBar.setRightVisable(false);
            titleBar.setRightText("");
            allChoseTV.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
        } else {
            allChoseTV.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
            titleBar.setRightVisable(true);
            titleBar.setRightText("删除");
            titleBar.setTitleBarListener(new TitleBarView.ClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {

                    // Same login guard as the submit button; delete then asks for confirmation.
                    if (Utils.isLogin(getActivity()))
                        return;
                    delete();
                }
            });
        }
        titleBar.setLeftVisable(false);

        // Creates mListAdapter, which row 1 of rvJisuanList attaches when it is bound.
        initList();
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_cart_no_data)
    TextView tvCartNoData;

    /**
     * Grows the title bar by the status-bar height after the first layout, when getHeight returns
     * the measured value: a 48px bar with a 24px status bar becomes 72px.
     */
    public void setLayoutPadding() {
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so it runs one time; setLayoutParams starts a new layout pass,
                // and a listener still attached would add the status-bar height again on every
                // pass.
                titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = titleBar.getHeight();
                ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
                layoutParams.height = titleBar.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                titleBar.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Clears the address and coupon keys after a payment starts or ends, so the next order begins
     * with no address and no coupon.
     */
    void deleteAddress() {
        SPUtils.getInstance().put("selected_address_group_code", "");
        SPUtils.getInstance().put("selected_takeAddressId", "");
        SPUtils.getInstance().put("takeAddressId", "");
        SPUtils.getInstance().put("address_Name", "");
        SPUtils.getInstance().put("address_temp", "");
        SPUtils.getInstance().put("address_Mob", "");
        SPUtils.getInstance().put("address", "");
        SPUtils.getInstance().put("x", "");
        SPUtils.getInstance().put("y", "");
        SPUtils.getInstance().put("couponId", "");
        SPUtils.getInstance().put("coupon_title", "");
    }

    /**
     * Coupon refresh, triggered from onChanged; unlike most wrappers below it shows no progress
     * dialog, though the callback still dismisses one.
     */
    void getShoppingListByCoupon() {
        getShopping("coupon", null, null, "1");
    }

    /**
     * Plain refresh: with type "list" no item parameters are set, so the server returns the
     * current cart or buy-now order.
     */
    void getShoppingList() {
        showProgressDialog();
        getShopping("list", null, null, "1");
    }

    /**
     * Refresh after an address change; like "list" it sends only the address parameters.
     */
    void getShoppingAddressList() {
        showProgressDialog();
        getShopping("address", null, null, "1");
    }

    void getShoppingAdd(PayOrders.ShopCartListBean bean) {
        showProgressDialog();
        getShopping("add", null, bean, "1");
    }


    /**
     * Sets the quantity to num through the "alter" operation; the quantity editor uses this
     * overload once the stock check passes.
     */
    void getShoppingAdd(PayOrders.ShopCartListBean bean, String num) {
        showProgressDialog();
        getShopping("alter", null, bean, num);
    }

    void getShoppingDelete(PayOrders.ShopCartListBean bean) {
        showProgressDialog();
        getShopping("reduce", null, bean, "1");
    }

    void getShoppingDeleteProduct(PayOrders.ShopCartListBean bean) {
        showProgressDialog();
        getShopping("delete", null, bean, "1");
    }

    /**
     * Sends the opposite of the line's state: "Y" becomes "N", and any other state, null excepted,
     * becomes "Y".
     */
    void getShoppingCheck(PayOrders.ShopCartListBean bean) {
        PayOrderRequest request = new PayOrderRequest();
        request.shopCartChecked = bean.getCheckedState().equals("Y") ? "N" : "Y";
        getShopping("check", request, bean, "1");
    }

    /**
     * goodId and cartId may be comma-joined lists from selectShopping, and checkedState is the
     * same for all of them.
     */
    void getShoppingCheckList(String goodId, String cartId, String checkedState) {
        PayOrderRequest request = new PayOrderRequest();
        request.shopCartChecked = checkedState;
        request.commoDityId = goodId;
        request.shopId = cartId;
        getShopping("checkList", request, null, "1");
    }

    /**
     * Single path for cart requests. It resets the coupon display state, reads the chosen address
     * from SPUtils, builds the item parameters for the given type, and GETs initializeOrderPath;
     * the reply goes into rel, and on code 0 with a non-empty list into initShopping. request is
     * read only for "check" and "checkList", and bean only for cart-mode item operations, so the
     * other types can pass null.
     */
    private void getShopping(String type, PayOrderRequest request, PayOrders.ShopCartListBean bean, String num) {
        tempType = type;
        couponMes = "";
        couponPrice = 0;
        HttpClient2.Builder httpClient = new HttpClient2.Builder();
        // 选择的收货地址id
        String selectedAddressId = SPUtils.getInstance().getString("selected_takeAddressId");
        String operaState = null, goodId = null;
        String shopCartId = null, shopCartChecked = null, number = null;
        String addressRange = null;
        String addressId = null;
        String buyNowFlag = "N";
        // Address and range are sent only when a selected address id exists; the range defaults to
        // "in45Minutes" when none is stored.
        if (!StringUtil.isEmpty(selectedAddressId)) {
            addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
            addressId = SPUtils.getInstance().getString("selected_takeAddressId");
        }
        // A pickup address ("by") always sends "in30Minutes", whatever range is stored.
        if (!StringUtil.isEmpty(addressId) && addressId.equals("by")) {
            addressRange = "in30Minutes";
        }

        // Buy-now mode ignores bean and request: it sends Config's good id with goodsCount, or num
        // for "alter", with buyNowFlag "Y" and no operaState.
        if (Config.immediatelyPay) {
            //立即购买商品
            goodId = Config.immediatelyPayGoodId;
            number = goodsCount + "";
            buyNowFlag = "Y";
            if (type.equals("alter")) {
                number = num;
            }
        } else {
            // In cart mode only these types fill item parameters; "list", "address" and "coupon"
            // leave them null, which asks for the cart as it stands.
            if (type.equals("add") || type.equals("reduce") || type.equals("delete")) {
                goodId = bean.getGoodId();
                shopCartId = bean.getCartId();
                operaState = type;
            } else if (type.equals("alter")) {
                goodId = bean.getGoodId();
                shopCartId = bean.getCartId();
                number = num;
                operaState = type;
            } else if (type.equals("check")) {
                goodId = bean.getGoodId();
                shopCartId = bean.getCartId();
                shopCartChecked = request.shopCartChecked;
                operaState = type;
            } else if (type.equals("checkList")) {
                goodId = request.commoDityId;
                shopCartId = request.shopId;
                shopCartChecked = request.shopCartChecked;
                // Bulk selection is sent with operaState "check", the same as a single toggle, but
                // with comma-joined id lists.
                operaState = "check";
            }
        }
        HttpClient2 client = null;
        // The two builders differ only in the couponId parameter, which is sent only on coupon
        // refreshes.
        if (type.equals("coupon")) {
            client = httpClient.url(common.ApiConfig.initializeOrderPath)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("operaState", operaState)
                    .param("goodId", goodId)  //goodId
                    .param("cartId", shopCartId) //shopCartId
                    .param("checkedState", shopCartChecked) //shopCartChecked
                    .param("number", number) //number
                    .param("addressRange", addressRange) // addressRange
                    .param("addressId", addressId) // addressId
                    .param("buyNowFlag", buyNowFlag)
                    .param("couponId", couponId)
                    .bodyType(PayOrders.class)
                    .setContext(getActivity())
                    .build();
        } else {
            client = httpClient.url(common.ApiConfig.initializeOrderPath)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("operaState", operaState)
                    .param("goodId", goodId)  //goodId
                    .param("cartId", shopCartId) //shopCartId
                    .param("checkedState", shopCartChecked) //shopCartChecked
                    .param("number", number) //number
                    .param("addressRange", addressRange) // addressRange
                    .param("addressId", addressId) // addressId
                    .param("buyNowFlag", buyNowFlag)
                    .bodyType(PayOrders.class)
                    .setContext(getActivity())
                    .build();
        }
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                // Assigned before the code checks, so a failed reply also replaces the last good
                // response seen by onViewClicked.
                rel = (CommonJson<PayOrders>) data;
                if (rel.code == 0) {
                    if (rel.data != null) {
                        // An empty list hides the goods list, the submit bar and the summary block
                        // and shows the empty view; initShopping is skipped, so mPayOrder keeps
                        // the previous order.
                        if (rel.data.getShopCartList() == null || rel.data.getShopCartList().size() == 0) {
                            rvJisuanList.setVisibility(View.GONE);
                            llCartCommintLayout.setVisibility(View.GONE);
                            cartNoData.setVisibility(View.VISIBLE);
                            titleBar.setRightVisable(false);
                            shopCartThree.setVisibility(View.GONE);
                        } else {
                            rvJisuanList.setVisibility(View.VISIBLE);
                            llCartCommintLayout.setVisibility(View.VISIBLE);
                            cartNoData.setVisibility(View.GONE);
                            titleBar.setRightVisable(true);
                            initShopping(rel);
                        }
                    }
                    // In cart mode, operations that change quantities post LookCountBean
                    // "Settlement"; selection and refresh types do not.
                    if (!Config.immediatelyPay) {
                        if (type.equals("add") || type.equals("alter") || type.equals("delete") || type.equals("reduce")) {
                            EventBus.getDefault().post(new LookCountBean("Settlement"));
                        }
                    }
                    isSelfLifting = false;
                } else if (rel.code == 3) {
                    initShopping(rel);
                    Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                    if (rel.data != null && rel.data.getShopCartList().size() == 0) {
                        getActivity().finish();
                    }
                } else if (rel.code == 1320) {
                    isSelfLifting = true;
                    Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                } else if (rel.code == 1303) {
                    // Undoes the buy-now increment made before the request: count 3, tap plus
                    // makes 4, a 1303 reply brings it back to 3 without redrawing.
                    goodsCount -= 1;
                    Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + rel.msg);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
            }
        });
    }

    private RcyCommonAdapter adapter;

    /**
     * Looks up the summary views by id and wires the invoice switch and the coupon label.
     */
    private void initBottomView(View view) {
        shopCartThree = view.findViewById(R.id.item_shop_cart_three);
        integralSumTxt = view.findViewById(R.id.cart_three_integral_sum);
        integralTitleTxt = view.findViewById(R.id.integralDesc);
        couponListLayout = (LinearLayout) view.findViewById(R.id.pay_fragment_coupon_list_layout);
        tvInvoice = (TextView) view.findViewById(R.id.tv_invoice);
        remarks = (EditText) view.findViewById(R.id.remarks);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tv_money_coupon = (TextView) view.findViewById(R.id.tv_money_coupon);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        ll_invoiceView = (LinearLayout) view.findViewById(R.id.ll_invoiceView);
        ed_invoice = (TextView) view.findViewById(R.id.ed_invoice);
        taxNumber_ = (TextView) view.findViewById(R.id.taxNumber_);
        SwitchCompat switch_text_layout = (SwitchCompat) view.findViewById(R.id.switch_def);
        switch_text_layout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on shows the invoice fields and sets isVoucher to "Y";
                // turning it off hides them and sets "N".
                if (b) {
                    ll_invoiceView.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the newly visible invoice fields are laid
                    // out; scrolling at once would stop at the old bottom.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    isVoucher = "Y";
                } else {
                    isVoucher = "N";
                    ll_invoiceView.setVisibility(View.GONE);
                }
            }
        });
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(getActivity()))
                    return;
                // Does nothing when the label shows the no-coupon text or the order has no coupon
                // list; otherwise opens the coupon picker with requestCode 0, and onChanged
                // applies the pick later.
                if (((String) tvInvoice.getText()).contains("无优惠券可使用")) {
                    return;
                }
                if (mPayOrder.getCouponList() == null || mPayOrder.getCouponList().size() <= 0) {
                    return;
                }
                Intent k = new Intent(getActivity(), CommonActivity.class);
                k.putExtra("title", getString(R.string.coupon_pay));
                k.putExtra("coupons", (Serializable) (mPayOrder.getCouponList()));
                // couponPrice goes to the picker as coupon_range; getShopping resets it to 0 on
                // each request.
                k.putExtra("coupon_range", couponPrice);
                startActivityForResult(k, 0);
            }
        });
    }

    /**
     * Redraws the summary, address, coupon, delivery-time and goods sections from one response and
     * stores it in mPayOrder. All updates run inside one try block, so an exception partway leaves
     * the earlier sections updated and the later ones as they were.
     */
    private void initShopping(CommonJson<PayOrders> data) {
        // 购物车状态
        mPayOrder = data.data;
        if (mPayOrder == null)
            return;
        shopCartThree.setVisibility(View.VISIBLE);
        try {
            // Amounts are shown through Utils.getMoney with a currency sign: the order total, the
            // discount as a negative and the postage as an addition.
            tv_money.setText("￥" + Utils.getMoney(mPayOrder.getIndentSumMoney()));
            tv_money_coupon.setText("-￥" + Utils.getMoney(mPayOrder.getFavorablePrice()));
            tvPrice.setText("+ ￥" + Utils.getMoney(mPayOrder.getPostagePrice()));
            // An empty integral string is shown as "- 0"; both cases use red text.
            String integral = Utils.doubleTransInt(mPayOrder.getIntegralSum());
            if (!TextUtils.isEmpty(integral)) {
                integralSumTxt.setText("- " + integral);
                integralSumTxt.setTextColor(Color.RED);
            } else {
                integralSumTxt.setText("- 0");
                integralSumTxt.setTextColor(Color.RED);
            }

            String integralTitle = mPayOrder.getIntegralTitle();
            if (!TextUtils.isEmpty(integralTitle)) {
                integralTitleTxt.setVisibility(View.VISIBLE);
                integralTitleTxt.setText(integralTitle);
            } else {
                integralTitleTxt.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(mPayOrder.getPostagePriceTitle())) {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(mPayOrder.getPostagePriceTitle() + "");
            } else {
                tv_desc.setVisibility(View.GONE);
            }
            // Splits the payable amount at the first dot for two styled labels: "12.50" gives "12"
            // and ".50". A value without a dot leaves both labels unchanged; a missing amount
            // shows "0".
            if (!StringUtil.isEmpty(mPayOrder.getHandleMoney())) {
                String money = Utils.getMoney(mPayOrder.getHandleMoney());
                if (money.contains(".")) {
                    String m = money.substring(0, money.indexOf("."));
                    String y = money.substring(money.indexOf("."), money.length());
                    tvPriceSum.setText(m);
                    tvPriceSum2.setText(y);
                }
            } else {
                tvPriceSum.setText("0");
                tvPriceSum2.setText("");
            }
            String isAddressSelected = SPUtils.getInstance().getString("isAddressSelected", "");
            String selected_businessId = SPUtils.getInstance().getString("selected_businessId");
            String businessId = Config.getBusinessId(getActivity());

            // Wipes the selected_* address keys when they were chosen under another business id,
            // so an address picked for one store is not shown for another.
            if (!TextUtils.isEmpty(selected_businessId)) {
                if (!businessId.equals(selected_businessId)) {
                    // 清空配置
                    SPUtils.getInstance().put("selected_takeAddressId", "");
                    SPUtils.getInstance().put("selected_address_Name", "");
                    SPUtils.getInstance().put("selected_address_Mob", "");
                    SPUtils.getInstance().put("selected_address", "");
                    SPUtils.getInstance().put("selected_y", "");
                    SPUtils.getInstance().put("selected_x", "");
                    SPUtils.getInstance().put("selected_businessId", "");
                }
            }
            takeAddressId = SPUtils.getInstance().getString("selected_takeAddressId", "");
            mob = SPUtils.getInstance().getString("selected_address_Mob", "");
            String address_name = SPUtils.getInstance().getString("selected_address_Name", "");
            String address = SPUtils.getInstance().getString("selected_address", "");

            // A stored id shows the recipient or "门店自提" for "by"; no id shows the placeholder that
            // onViewClicked and setUserVisibleHint compare against.
            if (!TextUtils.isEmpty(takeAddressId)) {
                if (!takeAddressId.equals("by")) {
                    tv_address_name.setText("收货人:" + address_name);
                    // The address line is replaced only when a stored address exists, otherwise
                    // the previous text stays.
                    if (!TextUtils.isEmpty(address)) {
                        tv_address.setText("地址:" + address);
                    }
                    tv_mob.setText(mob);
                } else {
                    tv_address.setText("门店自提");
                    tv_address_name.setText("");
                    tv_mob.setText("");
                }
            } else {
                tv_address.setText("请点击添加收货地址");
            }

            // The pickup-time label needs both a stored name and the "by" id; every other case
            // gets the arrival-time label.
            if (!TextUtils.isEmpty(address_name) && takeAddressId.equals("by")) {
                tv_time.setText("期望自提时间");
            } else {
                tv_time.setText("期望到达时间");
            }


            // address_range
            String inTime = mPayOrder.getIn30minutesTitle();
            String addString = tv_address.getText().toString();
            // The in30minutes title is toasted only when a delivery address is shown, neither
            // placeholder nor pickup, and the stored range is "in45Minutes".
            if (!TextUtils.isEmpty(inTime) && !addString.equals("请点击添加收货地址") && !addString.equals("门店自提")) {
                // in45Minutes 距离外送    in30Minutes距离门店自提
                String addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
                if (addressRange.equals("in45Minutes")) {
                    ToastUtils.showLong(inTime);
                }
            }

            // Marks the address flag as consumed after each redraw.
            SPUtils.getInstance().put("isAddressSelected", "N");
            String invoiceTitles = mPayOrder.getTitleOfCoupon();
            List<Coupon> couponList = mPayOrder.getSingleCouponList();
            LogUtils.d("data->>>" + JsonUtils.toJson(data.data));

            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = Gravity.RIGHT;

            // The coupon list is rebuilt on every redraw: one right-aligned 14sp TextView per
            // coupon name, all sharing the same layout params.
            couponListLayout.removeAllViews();
            if (couponList.size() > 0) {
                for (Coupon coupon : couponList) {
                    String couponTitle = coupon.getActivityName();
                    TextView couponTV = new TextView(getActivity());
                    couponTV.setText(couponTitle);
                    couponTV.setTextSize(14);
                    couponTV.setLayoutParams(textLayoutParams);
                    couponListLayout.addView(couponTV);
                }
            }

            // The time row shows only when slots exist, and the first slot is applied on every
            // redraw, replacing an earlier choice with slot 0.
            if (mPayOrder.getDeliveryTime() != null) {
                if (mPayOrder.getDeliveryTime().size() > 0) {
                    ll_time.setVisibility(View.VISIBLE);
                    devilyService.setVisibility(View.VISIBLE);
                    setSendTime(mPayOrder.getDispatchingDate(), mPayOrder.getDeliveryTime().get(0));
                } else {
                    ll_time.setVisibility(View.GONE);
                    devilyService.setVisibility(View.GONE);
                }
            } else {
                ll_time.setVisibility(View.GONE);
                devilyService.setVisibility(View.GONE);
            }

            if (data.data.getShopCartList() != null && data.data.getShopCartList().size() != 0) {
                // The select-all icon turns off at the first "N" state and stops looking; states
                // that are all "Y" turn it on. Example: Y, N, Y gives off after the second line.
                // Lines with empty states are skipped, and if every state is empty isSelect keeps
                // its old value.
                mListAdapter.setData(data.data.getShopCartList());
                for (PayOrders.ShopCartListBean bean : data.data.getShopCartList()) {
                    String checkedState = bean.getCheckedState();
                    if (!TextUtils.isEmpty(checkedState)) {
                        if (checkedState.equals("N")) {
                            isSelect = false;
                            ivSelect.setImageResource(R.drawable.ic_select_def);
                            break;
                        }
                        ivSelect.setImageResource(R.drawable.ic_select_);
                        isSelect = true;
                    }
                }
            } else {
                // The no-goods branch clears the list, hides the time row and blanks the price,
                // coupon and remark fields.
                List<PayOrders.ShopCartListBean> newListBeans = new ArrayList<PayOrders.ShopCartListBean>();
                mListAdapter.setData(newListBeans);
                ll_time.setVisibility(View.GONE);
                devilyService.setVisibility(View.GONE);
                tvInvoice.setText("");
                remarks.setText("");
                tv_money.setText("");
                tvPrice.setText("");
                tv_money_coupon.setText("");
                tvPriceSum.setText("");
                tvPriceSum2.setText("");
            }

            mListAdapter.setNoMoreData(true);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the three-row summary adapter: row 0 is the address and delivery-time header, row 1
     * holds the goods list, any other row is blank.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<JieSuanBean>(getActivity(), beans, false, rvJisuanList) {
            @Override
            public int getmLayoutId(int position) {
                if (position == 0)
                    return R.layout.item_cart_one;
                if (position == 1)
                    return R.layout.item_cart_two;
                return R.layout.item_blank_layout;
            }

            @Override
            public void convert(RcyViewHolder holder, final JieSuanBean bean) {
                // The row is found by looking the bean up in mDatas, so the three placeholder
                // beans must not compare equal to each other.
                int position = mDatas.indexOf(bean);
                if (position == 0) {
                    // Binding row 0 assigns the fragment's address and time view fields;
                    // setAddress, setSendTime and the submit checks read these fields.
                    rl_address = (RelativeLayout) holder.getView(R.id.rl_address);
                    tv_address_name = (TextView) holder.getView(R.id.tv_address_name);
                    tv_mob = (TextView) holder.getView(R.id.tv_mob);
                    tv_address = (TextView) holder.getView(R.id.tv_address);
                    ll_time = (LinearLayout) holder.getView(R.id.ll_time);
                    iv_selet_time = (ImageView) holder.getView(R.id.iv_selet_time);
                    tv_date = (TextView) holder.getView(R.id.tv_date);
                    tv_time = (TextView) holder.getView(R.id.tv_time);
                    devilyService = (TextView) holder.getView(R.id.ll_time_devily_service);
                    rl_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isLogin(getActivity()))
                                return;
                            // Marks the address screen as opened from the cart, then opens
                            // AddressActivity with the business id as "type" and requestCode 0.
                            SPUtils.getInstance().put("address_change_page", "shoppingCart");
                            Intent intent = new Intent(getActivity(), AddressActivity.class);
                            intent.putExtra("type", Config.getBusinessId(getActivity()));
                            intent.putExtra("title", getString(R.string.address_list));
                            intent.putExtra("isSelect", "0");
                            startActivityForResult(intent, 0);
                        }
                    });
                    ll_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The time picker needs a selected address id; with an empty slot list
                            // the time row is hidden instead of opening the dialog.
                            if (StringUtil.isEmpty(SPUtils.getInstance().getString("selected_takeAddressId"))) {
                                showToast("请先选择地址");
                                return;
                            }
                            ArrayList<String> deliveryTimeArr = mPayOrder.getDeliveryTime();
                            if (deliveryTimeArr != null && deliveryTimeArr.size() > 0) {
                                showTime();
                            } else {
                                ll_time.setVisibility(View.GONE);
                                devilyService.setVisibility(View.GONE);
                            }
                        }
                    });
                } else if (position == 1) {
                    // Row 1 gets its own vertical layout manager and the shared mListAdapter
                    // created by initList.
                    mListView = (RecyclerView) holder.getView(R.id.recyleView_goods);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    mListView.setLayoutManager(linearLayoutManager);
                    mListView.setAdapter(mListAdapter);
                }
            }
        };
    }

    double couponPrice;

    /**
     * Maps ShoppingAdapter actions to cart requests: plus, minus, select, quantity edit and long
     * press. The trailing 0 is passed to ShoppingAdapter as given.
     */
    void initList() {
        mListAdapter = new ShoppingAdapter(getActivity(), new OnActionListener<PayOrders.ShopCartListBean>() {
            @Override
            public void onAction(Action action, final PayOrders.ShopCartListBean data, int position) {
                if (action == Action.Sum) {
                    // Buy-now changes goodsCount locally and then refreshes the whole order; cart
                    // mode sends an "add" for the line instead.
                    if (Config.immediatelyPay) {
                        goodsCount++;
                        getShoppingList();
                    } else {
                        getShoppingAdd(data);
                    }
                } else if (action == Action.Less) {
                    if (Config.immediatelyPay) {
                        // Buy-now quantity stays at least 1 but still refreshes; cart mode refuses
                        // to go below 1 with a toast and sends nothing.
                        if (goodsCount > 1) {
                            goodsCount--;
                        }
                        getShoppingList();
                    } else {
                        if (data.getNumber() > 1) {
                            getShoppingDelete(data);
                        } else {
                            ToastUtils.showShort("亲,宝贝不能再减少了呢!");
                        }
                    }
                } else if (action == Action.Select) {
                    getShoppingCheck(data);
                } else if (action == Action.EdShopping) {
                    showEdShopping(data);
                } else if (action == Action.OnLongClick) {
                    // Long press offers delete and collect; item 0 deletes the line and any other
                    // item collects the good, while the positive button, labeled cancel, only
                    // closes the dialog.
                    String[] arr = {"删除", "收藏"};
                    new MaterialDialog.Builder(getActivity())
                            .title("请选择")
                            .items(arr)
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
                                public void onSelection(MaterialDialog dialog, View itemView, int whi, CharSequence text) {
                                    LogUtils.e("whi=" + whi);
                                    if (whi == 0) {
                                        getShoppingDeleteProduct(data);
                                    } else {
                                        addCollect(data.getGoodId());
                                    }
                                }
                            })
                            .show();
                }
            }
        }, 0);
    }

    /**
     * POSTs the good and business id to collectPath, expecting a list of products, and reports the
     * outcome with a toast.
     */
    void addCollect(String goodId) {
        showProgressDialog();
        new HttpClient2.Builder().url(common.ApiConfig.collectPath)
                .param("goodId", goodId)
                .param("shopShowGroup", Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJsonList<ArrayList<Products>> Collect = (CommonJsonList<ArrayList<Products>>) data;
                if (Collect.code == 0) {
                    showToast("收藏成功");
                } else {
                    showToast(Collect.msg);
                }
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
     * Opens a numeric editor preset to the line's quantity, titled with at most the first 10
     * characters of the good name: a 14-character name shows its first 10.
     */
    void showEdShopping(final PayOrders.ShopCartListBean data) {
        final EditText edCode = new EditText(getActivity());
        edCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        edCode.setText(String.valueOf(data.getNumber()));
        edCode.setSelection(String.valueOf(data.getNumber()).length());
        String title = data.getGoodName();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(title.length() >= 10 ? data.getGoodName().substring(0, 10) : data.getGoodName())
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
                dialog_.dismiss();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                String code = edCode.getText().toString();
                // Empty text or exactly "0" is rejected and the dialog stays open.
                if (TextUtils.isEmpty(code) || code.equals("0")) {
                    showToast("不能为空");
                    LogUtils.e(code);
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edCode.getWindowToken(), 0); //强制隐藏键盘
                // Checks the input against the first SKU's stock: stock 5 with input 7 shows a
                // stock toast, input 3 sends "alter" with "3". With no SKUs nothing is sent, but
                // the dialog still closes.
                if (data.getShopGoodsSkuList().size() != 0) {
                    int t = data.getShopGoodsSkuList().get(0).getOnLineStock();
                    if (Integer.parseInt(code) > t) {
                        showToast("库存不足");
                    } else {
                        getShoppingAdd(data, code);
                    }
                }
                dialog.dismiss();
                LogUtils.e(code);
            }
        });
    }

    /**
     * Redraws the address labels from the stored keys, toasts the in30minutes title centered when
     * the range is "in45Minutes", and applies a coupon chosen on another screen.
     */
    @Override
    public void onChanged() {
        setAddress();
        String addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
        if (addressRange != null && addressRange.equals("in45Minutes") && mPayOrder != null) {
            String inTime = mPayOrder.getIn30minutesTitle();
            if (!TextUtils.isEmpty(inTime)) {
                Toast toast = Toast.makeText(getActivity(), inTime, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        //判断是否有选择优惠券
        String couponTitle = SPUtils.getInstance().getString("coupon_title", "");
        if (!StringUtil.isEmpty(couponTitle)) {
            // One second later, it loads the coupon id, marks the coupon as in progress, requests
            // a coupon-priced cart and shows the title in red; clearing both keys afterwards makes
            // the coupon apply once.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    couponId = SPUtils.getInstance().getString("couponId", "");
                    isCouponAction = true;
                    getShoppingListByCoupon();
                    String str = SPUtils.getInstance().getString("coupon_title", "");
                    tvInvoice.setText(str + " >");
                    tvInvoice.setTextColor(Color.RED);

                    // 清空配置
                    SPUtils.getInstance().put("couponId", "");
                    SPUtils.getInstance().put("coupon_title", "");
                }
            }, 1000);
        }
    }

    /**
     * Redraws the address labels from the unprefixed keys address_Name, address_temp and
     * address_Mob, unlike initShopping which reads selected_* keys. Example: id "by" with no
     * stored name shows "门店自提" and the arrival-time label.
     */
    void setAddress() {
        takeAddressId = SPUtils.getInstance().getString("selected_takeAddressId", "");
        mob = SPUtils.getInstance().getString("address_Mob", "");
        String selected_address_Name = SPUtils.getInstance().getString("address_Name", "");
        if (!TextUtils.isEmpty(selected_address_Name)) {
            if (!takeAddressId.equals("by")) {
                tv_address_name.setText("收货人:" + selected_address_Name);
                String address = SPUtils.getInstance().getString("address_temp", "");
                if (!TextUtils.isEmpty(address)) {
                    tv_address.setText("地址:" + address);
                }
                tv_mob.setText(mob);
            } else {
                tv_address_name.setText("");
                tv_address.setText("门店自提");
                tv_mob.setText("");
            }
        } else {
            tv_address_name.setText("");
            tv_address.setText(takeAddressId.equals("by") ? "门店自提" : "请点击添加收货地址");
            tv_mob.setText("");
        }
        if (!TextUtils.isEmpty(selected_address_Name) && takeAddressId.equals("by")) {
            tv_time.setText("期望自提时间");
        } else {
            tv_time.setText("期望到达时间");
        }
    }

    /**
     * Pending wheel choice; setSendTime clears it, so confirming without turning the wheel falls
     * back to the first slot.
     */
    private String timeIndex = null;
    private String timeItem = null;

    /**
     * Opens a bottom dialog, full screen width, with a date wheel holding the single dispatching
     * date and a time wheel of slots. Without an order, a date or slots it only toasts. An empty
     * date label is first filled with slot 0; confirming applies the pending wheel choice or slot
     * 0.
     */
    public void showTime() {
        if (mPayOrder == null || StringUtil.isEmpty(mPayOrder.getDispatchingDate()) || mPayOrder.getDeliveryTime().size() == 0) {
            Toast toast = Toast.makeText(getActivity(), "暂无时间可选", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        if (mPayOrder.getDeliveryTime().size() > 0 && TextUtils.isEmpty(tv_date.getText().toString())) {
            setSendTime(mPayOrder.getDispatchingDate(), mPayOrder.getDeliveryTime().get(0));
        }

        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final WheelView wheelViewDate = (WheelView) view.findViewById(R.id.wheel_view_date);
        final WheelView wheelViewTime = (WheelView) view.findViewById(R.id.wheel_view_time);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(timeIndex)) {
                    setSendTime(timeIndex, timeItem);
                } else {
                    setSendTime(mPayOrder.getDispatchingDate(), mPayOrder.getDeliveryTime().get(0));
                }
                dialog.dismiss();
            }
        });
        wheelViewTime.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The date is captured only when the time wheel changes, so a pick is recorded
                // only after the time wheel moves.
                timeIndex = wheelViewDate.getSeletedItem();
                timeItem = item;
                Log.d("tag", "[Dialog]selectedIndex: " + wheelViewDate.getSeletedItem() + ", item=: " + item);
            }
        });
        ArrayList<String> arrayListDate = new ArrayList<>();
        arrayListDate.add(mPayOrder.getDispatchingDate());
        // Both wheels use offset 1 and start at index 0.
        setWheellView(wheelViewDate, 1, 0, arrayListDate);
        setWheellView(wheelViewTime, 1, 0, mPayOrder.getDeliveryTime());

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth(); //设置宽度
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Applies the offset, then the items, then the initial selection, in that order.
     */
    void setWheellView(WheelView wheelView, int off, int seletion, ArrayList<String> array) {
        wheelView.setOffset(off);
        wheelView.setItems(array);
        wheelView.setSeletion(seletion);
    }

    /**
     * Expects time as "start-end": date D with "09:00-09:30" gives starTime "D 09:00:00", endTime
     * "D 09:30:00" and label "D 09:00-09:30". A slot without '-' makes timeArr[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    void setSendTime(String date, String time) {
        String[] timeArr = time.split("-");
        starTime = date + " " + timeArr[0] + ":00";
        endTime = date + " " + timeArr[1] + ":00";
        tv_date.setText(StringUtil.isEmpty(date) ? "" : date + " " + time);
        receivemoneystartTime = timeArr[0];
        receivemoneyendTime = timeArr[1];
        timeIndex = null;
        timeItem = null;
    }

    // 复选框切换
    void selectShopping() {
        if (mPayOrder == null)
            return;
        if (mPayOrder.getShopCartList() == null || mPayOrder.getShopCartList().size() <= 0) {
            showToast("没有商品");
        } else {
            if (isSelect) {
                ivSelect.setImageResource(R.drawable.ic_select_def);
                isSelect = false;
            } else {
                isSelect = true;
                ivSelect.setImageResource(R.drawable.ic_select_);
            }
            StringBuffer goodIdsBuffer = new StringBuffer();
            StringBuffer cartIdsBuffer = new StringBuffer();
            for (PayOrders.ShopCartListBean bean : mPayOrder.getShopCartList()) {
                cartIdsBuffer.append(bean.getCartId() + ",");
                goodIdsBuffer.append(bean.getGoodId() + ",");
            }
            cartIdsBuffer.deleteCharAt(cartIdsBuffer.length() - 1);
            goodIdsBuffer.deleteCharAt(goodIdsBuffer.length() - 1);
            getShoppingCheckList(goodIdsBuffer.toString(), cartIdsBuffer.toString(), isSelect ? "Y" : "N");
        }
    }

    /**
     * Settles the order. The pickup label forces the "by" id; with no address it stops, and with
     * no payment type it opens dialogPay, which calls back here once a type is chosen. The PUT
     * sends address, range, invoice, slot, buy-now item, coupon, remarks and phone.
     */
    public void getOrderSubmit() {
        takeAddressId = SPUtils.getInstance().getString("selected_takeAddressId", "");
        String addressName = tv_address.getText().toString();
        if (!TextUtils.isEmpty(addressName) && addressName.equals("门店自提")) {
            takeAddressId = "by";
        }
        if (TextUtils.isEmpty(takeAddressId)) {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == -1) {
            dialogPay();
            return;
        }
        String invoiceInfo = null;
        // Title and tax number are joined with no separator, and only when the invoice switch is
        // on.
        if (isVoucher.equals("Y")) {
            invoiceInfo = ed_invoice.getText().toString() + taxNumber_.getText().toString();
        }
        String goodId = null, buyNowFlag = "N", number = null;
        if (Config.immediatelyPay) {
            buyNowFlag = "Y";
            goodId = Config.immediatelyPayGoodId;
            number = goodsCount + "";
        }
        HttpClient2 httpClient2 = new HttpClient2.Builder().url(common.ApiConfig.orderSettlementPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("addressId", takeAddressId)
                .param("addressRange", SPUtils.getInstance().getString("addressRange", "in45Minutes"))
                .param("invoice", isVoucher)
                .param("invoiceInformation", invoiceInfo)
                .param("payWay", "ANDROID")
                .param("startTime", starTime)
                .param("endTime", endTime)
                .param("buyNowFlag", buyNowFlag)
                .param("goodId", goodId)
                .param("number", number)
                .param("couponId", couponId)
                .param("remarks", remarks.getText().toString().trim()) //remarks
                .param("tel", mob)//tel
                .bodyType(CommintPayOrdersBean.class)
                .setContext(getActivity())
                .build();
        LogUtils.e("starTime" + "----------" + starTime);
        LogUtils.e("endTime" + "----------" + endTime);
        LogUtils.e("takeAddressId" + "----------" + takeAddressId);
        httpClient2.put(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                submit = (CommonJson<CommintPayOrdersBean>) data;

                if (submit.code == 0) {
                    // A successful settlement clears the coupon and ends the coupon state, so
                    // onResume refreshes again.
                    couponId = null;
                    isCouponAction = false;
                    // Balance payment first asks for a password through PayCard, whose Pay
                    // callback calls getPay with it; the cart display is rebuilt and the big price
                    // reset to "0" on the UI thread.
                    if (type == 6) {
                        final PayCard payCard = new PayCard(getActivity(), "", "", true);
                        payCard.show();
                        payCard.setClickCard(new PayCard.ClickCard() {
                            @Override
                            public void Pay(String s) {
                                getPay(submit.data, type, common.ApiConfig.orderPayPath, "", s);
                                payCard.dismiss();
                            }

                            @Override
                            public void Card(String num, IdCard u) {
                            }
                        });
                        initData();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPriceSum.setText("0");
                                tvPriceSum2.setText("");
                            }
                        });
                    } else {
                        getPay(submit.data, type, common.ApiConfig.orderPayPath, "", "");
                    }
                } else if (submit.code == 10010) {
                } else if (submit.code == 1103) {
                    // Code 1103 clears the chosen date and reopens the time picker.
                    tv_date.setText("");
                    Toast.makeText(getActivity(), "请重新选择时间", Toast.LENGTH_SHORT).show();
                    showTime();
                } else {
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
                                    // For code 1 the dialog's confirm opens the orders screen on
                                    // page 1; other codes just close it.
                                    if (submit.code == 1) {
                                        startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .show();
                }
                // Runs after every server reply, so the next submit asks for a payment method
                // again and buy-now mode ends.
                type = -1;
                Config.immediatelyPay = false;
                Config.immediatelyPayGoodId = "";
                EventBus.getDefault().post(new LookCountBean("byPay"));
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
     * Requests payment data for the created order and acts on the chosen mode. isVipPay forces
     * mode 6. i maps to payMode "ALIPAY" for 0, "WeChat" for 1, "yuePay" for 6 with sms as payPwd,
     * and the number as text otherwise, so 3 gives "3". msg is sent as the verification code.
     */
    public void getPay(CommintPayOrdersBean payOrders, int i, String url, String msg, String sms) {
        showProgressDialog();
        if (isVipPay) {
            i = 6;
        }
        String payPwd = null;
        String payMode;
        if (i == 0) {
            payMode = "ALIPAY";
        } else if (i == 1) {
            payMode = "WeChat";
        } else if (i == 6) {
            payMode = "yuePay";
            payPwd = sms;
        } else {
            payMode = i + "";
        }
        String payno = payOrders.getOrderPaySn();

        HttpClient2.Builder httpClientBuilder = new HttpClient2.Builder()
                .url(url)
                .param("orderPaySn", TextUtils.isEmpty(payno) ? "" : payno)
                .param("payWay", "ANDROID")
                .param("payMode", payMode)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("payPwd", payPwd)
                .param("verificationCode", msg)
                .bodyType(PaySign.class)
                .setContext(getActivity());

        HttpClient2 client = httpClientBuilder.build();
        // Final copy of the possibly replaced mode, so the callback branches on the mode actually
        // sent.
        final int type = i;
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJson<PaySign> rel = (CommonJson<PaySign>) data;

                // Codes 0, 220 and 221 go on to the mode branches; any other code toasts and opens
                // the orders screen on page 0.
                if (rel.code != 0 && rel.code != 220 && rel.code != 221) {
                    Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                    finishActivty(0);
                } else {
                    if (type == 0) {
                        // Starts a new thread that runs aliPay with the signed order string;
                        // aliPay hands the result to mHandler.
                        final String orderInfo = rel.data.sign;
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                aliPay(orderInfo);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (type == 1) {
                        // Passes the sign data as a Serializable "pay" extra to
                        // WXPayEntryActivity, then rebuilds the cart display and clears the
                        // address keys.
                        PaySign pay = (PaySign) rel.data;
                        Intent mintent = new Intent();
                        mintent.setClass(getActivity(), WXPayEntryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pay", pay);
                        mintent.putExtras(bundle);
                        startActivityForResult(mintent, 0);
                        initData();
                        deleteAddress();
                    } else if (type == 4) {
                        // Modes 4 and 5 both use PayYLUtil with the server's tn; 5 passes false
                        // and the androidType picked in dialogPay.
                        PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                        payYLUtil.pay(rel.data.tn, true, "");
                    } else if (type == 5) {
                        PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                        payYLUtil.pay(rel.data.tn, false, androidType);
                    } else if (type == 3) {
                        // Mode 3 on code 220 asks for an SMS code and re-runs getPay against the
                        // sendShortMessageOrConsume path with that code and submit.data; code 221
                        // opens the orders screen on page 1. Code 0 in this mode does nothing
                        // more.
                        if (rel.code == 220) {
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
                                    String code = edCode.getText().toString();
                                    if (!TextUtils.isEmpty(code)) {
                                        dialog.dismiss();
                                        getPay(submit.data, type, "/baoyanPay/sendShortMessageOrConsume", code, "");
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(edCode.getWindowToken(), 0); //强制隐藏键盘
                                    } else {
                                        showToast("不能为空");
                                    }
                                }
                            });
                        } else if (rel.code == 221) {
                            finishActivty(1);
                        }
                    } else if (type == 6) {
                        // Balance payment opens the orders screen on page 1 and clears the address
                        // keys.
                        finishActivty(1);
                        deleteAddress();
                    }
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

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String statusMsg = payResult.getResultStatus();
                    // Status "9000" takes the success branch: analytics, toast, refresh of the
                    // stored receipt address and orders page 1; anything else records failure and
                    // opens page 0.
                    if (TextUtils.equals(statusMsg, "9000")) {
                        setMobclickAgent("pay", "支付宝-支付成功");
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        reSetUserReceiptAddress();
                        finishActivty(1);
                    } else {
                        setMobclickAgent("pay", "支付失败");
                        Toast.makeText(getActivity(), "支付宝-支付失败", Toast.LENGTH_SHORT).show();
                        finishActivty(0);
                    }
                    // Both outcomes post LookCountBean "alipay", rebuild the cart display and
                    // clear the address keys.
                    EventBus.getDefault().post(new LookCountBean("alipay"));
                    initData();
                    deleteAddress();

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the payment thread from getPay: payV2 returns a result map, which is wrapped in an
     * SDK_PAY_FLAG message for mHandler.
     */
    void aliPay(String orderInfo) {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> results = alipay.payV2(orderInfo, true);
        Log.i("aliPay=", results.toString());
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = results;
        mHandler.sendMessage(msg);
    }

    /**
     * Fetches the user's last receipt address and stores it as JSON in ApplicationUtil and under
     * "userlastAddress", and field by field in Config; longitude goes to X and latitude to Y, the
     * same pairing detectionAddress reads.
     */
    private void reSetUserReceiptAddress() {
        String userId = SPUtils.getInstance().getString("userId");
        new HttpClient2.Builder().url(common.ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson<Address.UserLastReceiptAddress> addressList = (CommonJson<Address.UserLastReceiptAddress>) data;
                        if (addressList.code == 0) {
                            if (addressList.data != null) {
                                Address.UserLastReceiptAddress address = addressList.data;
                                String userAddress = JsonUtils.toJson(address);
                                ApplicationUtil.setUserLastAddress(userAddress);
                                SPUtils.getInstance().put("userlastAddress", userAddress);
                                Config.setReceiptAddress(getActivity(), address.getAddress());
                                Config.setReceiptAddressId(getActivity(), address.getAddressId());
                                Config.setReceiptUserName(getActivity(), address.getName());
                                Config.setReceiptUserTel(getActivity(), address.getTel());
                                Config.setReceiptX(getActivity(), address.getLongitude());
                                Config.setReceiptY(getActivity(), address.getLatitude());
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
     * Finishes each listed activity whose class name lacks "HomeActivity", then opens
     * OrdersActivity; page 0 sends 0 and any other value sends 1.
     */
    void finishActivty(int page) {
        List<Activity> list = ScreenInfo.getInstance().getActivityList();
        LogUtils.e(list.size());
        for (Activity activity : list) {
            String className = activity.getComponentName().getClassName();
            if (!className.contains("HomeActivity"))
                activity.finish();
        }
        if (page == 0) {
            startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 0));
        } else {
            startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
        }
    }

    private boolean isSelfLifting = false;

    /**
     * Asks for confirmation, then deletes all checked lines in one "delete" request using a bean
     * whose ids are comma-joined, such as "g1,g2". Length above 1 means at least one id plus its
     * comma was appended.
     */
    public void delete() {
        if (mPayOrder == null)
            return;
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
                        StringBuffer checkedGoodIds = new StringBuffer();
                        StringBuffer checkedCartIds = new StringBuffer();
                        for (PayOrders.ShopCartListBean bean : mPayOrder.getShopCartList()) {
                            String checkedState = bean.getCheckedState();
                            if (!TextUtils.isEmpty(checkedState) && checkedState.equals("Y")) {
                                checkedGoodIds.append(bean.getGoodId());
                                checkedGoodIds.append(",");
                                checkedCartIds.append(bean.getCartId());
                                checkedCartIds.append(",");
                            }
                        }
                        if (checkedGoodIds.length() > 1) {
                            checkedGoodIds.deleteCharAt(checkedGoodIds.length() - 1);
                            checkedCartIds.deleteCharAt(checkedCartIds.length() - 1);
                            PayOrders.ShopCartListBean bean = new PayOrders.ShopCartListBean();
                            bean.setGoodId(checkedGoodIds.toString());
                            bean.setCartId(checkedCartIds.toString());
                            getShoppingDeleteProduct(bean);
                        } else {
                            Toast.makeText(getActivity(), "没有选中商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    // 支付方式 0：支付宝 1：微信 3：短信验证码支付 4、5：PayYLUtil 支付 6：余额支付，-1 表示未选择
    int type = -1;
    /**
     * Set when balance payment is chosen; getPay then sends mode 6 regardless of the i passed in.
     */
    boolean isVipPay = false;
    /**
     * True only before the fragment's first visible call; setUserVisibleHint uses it to skip the
     * address refresh on the first visit.
     */
    boolean isFirst = true;
    /**
     * Suffix after "@@" in the chosen payment item, passed to PayYLUtil for mode 5.
     */
    private String androidType;

    void dialogPay() {
        final PayDialog payDialog = new PayDialog(getActivity(), false);
        payDialog.show();
        payDialog.setOnItemClickListenerClose(new PayDialog.OnItemListenerClose() {
            @Override
            public void onClose(int position) {
                type = -1;
            }
        });

        payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
            @Override
            public void onItem(String name) {
                if (name.contains("@@")) {
                    String[] array = name.split("@@");
                    type = Integer.valueOf(array[0]);
                    androidType = array[1];
                } else {
                    type = Integer.valueOf(name);
                }
                if (type == 0 || type == 1 || type == 4 || type == 5) {
                    payDialog.dismiss();
                    getOrderSubmit();
                    // getOrderSubmit and queryPayPwdIsSet only start requests, so these isVipPay
                    // writes are in place before getPay runs.
                    isVipPay = false;
                } else if (type == 3) {
                    isVipPay = false;
                } else if (type == 6) {
                    payDialog.dismiss();
                    queryPayPwdIsSet();
                    isVipPay = true;
                }
            }
        });
    }

    /**
     * PUTs hasPayPwdPath: isSet 1 continues to settlement, any other value opens the password
     * setup screen. A null reply or a non-zero code ends here with nothing shown.
     */
    void queryPayPwdIsSet() {
        new HttpClient2.Builder().url(common.ApiConfig.hasPayPwdPath)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson<Person> s = (CommonJson<Person>) data;
                        if (s == null || s.code != 0)
                            return;
                        if (s.data.isSet == 1) {
                            getOrderSubmit();
                        } else {
                            startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.pay_pass)));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }


    /**
     * On becoming visible it calls the default EventBus's b and a members, refreshes the cart, and
     * on later visits also refreshes by address when one is shown, sending two requests. The first
     * visit instead clears the stored couponId; hiding resets goodsCount to 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (EventBus.getDefault().b(this)) {
                EventBus.getDefault().a(this);
            }
            getShoppingList();
            if (!isFirst) {
                // 已选择收货地址时按地址重新获取购物车
                String address = tv_address.getText().toString().trim();
                if (!address.equals("请点击添加收货地址")) {
                    getShoppingAddressList();
                }
            } else {
                try {
                    SPUtils.getInstance().put("couponId", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isFirst = false;

        } else {
            goodsCount = 1;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a coupon is being applied, so a plain refresh does not replace the
        // coupon-priced cart before settlement.
        if (getUserVisibleHint() && !isCouponAction) {
            getShoppingList();
        }
    }

    private void getdata() {
        // Refreshes only after onCreateView has run.
        if (init) {
            getShoppingList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and sets the buy-now quantity from the event; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(ImmediatelyPayPriceBean bean) {
        Log.i("EventBus", "reciver thread:-->>" + Thread.currentThread().getName());
        if (bean != null) {
            goodsCount = bean.getNumber();
        }
    }
}
