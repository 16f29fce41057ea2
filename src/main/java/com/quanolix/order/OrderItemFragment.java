/*
 * Shows one tab of the user's order list. Each instance is bound to a payStatus filter, loads
 * orders from ApiConfig.allOrderPath and builds one card per order, with product rows, an unpaid
 * countdown, cancel and repurchase buttons, and game voucher rows that are fetched when the row is
 * expanded. The list reloads on pull-to-refresh, on a LookCountBean back event, on onChanged, when
 * a countdown ends, and after a cancel or payment succeeds. Payment starts in getPay, which stores
 * the chosen method in the type and androidType fields and then dispatches to getPaySign, getbyPay
 * or queryPayPwdIsSet. Later callbacks read those fields, so getPay must run first.
 */
package com.quanolix.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.gyf.barlibrary.ImmersionBar;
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
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.CountDownView;
import com.quanolix.common.view.GameItemCodePop;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.OrderRequest;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.UserGamesOrderInfo;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.quanolix.utils.JsonUtils;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.SwipeRefreshScroll;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * The what code on the Message that aliPay posts to mHandler. handleMessage acts only on this
     * value and ignores all others.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status-bar icons for this fragment through ImmersionBar, after the base
        // class setup has run.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Fields are set directly and also kept in the arguments Bundle for recreation. payStatus must be non-null,
     * because getOrders calls equals on it. The value "99" is handled specially there.
     */
    public static OrderItemFragment newInstance(String orderStatus, String logisticsStatus) {
        OrderItemFragment fragment = new OrderItemFragment();
        fragment.payStatus = orderStatus;
        fragment.logisticsStatus = logisticsStatus;
        // The same two values also go into the arguments. When the system recreates the fragment
        // through its no-arg constructor, the fields start out null, and onCreateView reads them
        // back from this Bundle.
        Bundle args = new Bundle();
        args.putString("payStatus", orderStatus);
        args.putString("logisticsStatus", logisticsStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only between onResume and onPause. The countdown finish listener reloads only while
     * this is true, so a countdown that ends while the tab is not resumed sends no request.
     */
    boolean isResume = false;
    /**
     * Refresh container that owns the loading, empty and list states. getOrders switches between
     * the states, and initList hands it each finished order card through setAdapter.
     */
    @BindView(R.id.mSwipeRefreshScroll)
    SwipeRefreshScroll mListView;
    String payStatus;
    String logisticsStatus;
    /**
     * Payment method code reported by RequestOrder in getPay. It is stored on the fragment because
     * the getPaySign and getbyPay callbacks read this field, not their own arguments, when they
     * decide how to treat the server reply.
     */
    int type;
    /**
     * Holds the SMS verification dialog that getbyPay builds when a type 3 payment answers with
     * code 220.
     */
    MaterialDialog dialog_;
    /**
     * Extra value from RequestOrder. It is used only when type is 5, as the third argument to
     * PayYLUtil.pay.
     */
    String androidType;

    /**
     * Anchor view that GameItemCodePop is shown against when a voucher's code button is tapped.
     */
    @BindView(R.id.orders_root_layout)
    LinearLayout rootLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, view);
        // The fields are already set when the fragment comes from newInstance. After the system
        // recreates the fragment they are null, so both values are restored from the arguments.
        // Only payStatus is checked, so a non-null payStatus skips the whole restore.
        if (payStatus == null && getArguments() != null) {
            payStatus = getArguments().getString("payStatus");
            logisticsStatus = getArguments().getString("logisticsStatus");
        }
        // Pull-to-refresh reruns the same request as the first load, with the same payStatus
        // filter.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrders();
            }
        });
        // The guard matters because onCreateView can run again on the same instance, when its view
        // is rebuilt, without onDestroy having unregistered it. EventBus throws if one subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs only after ButterKnife has bound mListView in onCreateView, so the
        // success callback has views to fill.
        getOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not onDestroyView, pairs with the guarded register above and
        // keeps the subscription alive while the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveBackCommnd(LookCountBean lookCountBean) {
        // Other LookCountBean types are ignored here, including the "alipay" and "byPay" events
        // this class posts itself. getType must not return null, because equals is called on it.
        if (lookCountBean.getType().equals("orderDetails_back_refresh")) {
            getOrders();
        }
    }

    /**
     * Reloads every order for this tab. It clears the old rows and shows the loading state, then
     * asks allOrderPath for a list of Orders filtered by orderStatus. The special value "99" is
     * sent as orderStatus 4 together with gameStatus=game. Any other payStatus is passed through
     * as is, so a tab created with "2" requests orderStatus 2.
     */
    void getOrders() {
        // mListView is null before binding. In that case the state reset is skipped, but the
        // request is still sent.
        if (mListView != null) {
            mListView.setDelte();
            mListView.setLoading();
        }
        HttpClient2 client = null;
        if (payStatus.equals("99")) {
            client = new HttpClient2.Builder()
                    .url(ApiConfig.allOrderPath)
                    .param("orderStatus", "4")
                    .param("gameStatus", "game")
                    .bodyType(Orders.class)
                    .setContext(getActivity())
                    .setList(true)
                    .build();

        } else {
            client = new HttpClient2.Builder()
                    .url(ApiConfig.allOrderPath)
                    .param("orderStatus", payStatus)
                    .bodyType(Orders.class)
                    .setContext(getActivity())
                    .setList(true)
                    .build();

        }
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The response can arrive after the fragment has detached. getActivity() is then
                // null and no view may be touched, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                CommonJsonList<Orders> listCommonJsonList = (CommonJsonList<Orders>) result;
                // Code 0 with at least one order shows the list and rebuilds it. Code 0 with a
                // null or empty list shows the empty layout. Any other code only shows the server
                // msg as a toast and leaves the current rows as they are.
                if (listCommonJsonList.code == 0) {
                    if (listCommonJsonList.data != null && listCommonJsonList.data.size() > 0) {
                        mListView.showRecyclerView();
                        initList(listCommonJsonList.data);
                    } else {
                        mListView.showEmptyLayout(R.string.no_null);
                    }
                } else {
                    Toast.makeText(getActivity(), listCommonJsonList.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + listCommonJsonList.msg);

            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
                // A network failure shows the same empty layout as an empty result, so the user
                // sees no difference between the two.
                if (getActivity() != null) {
                    mListView.showEmptyLayout(R.string.no_null);
                }
            }
        });
    }

    /**
     * Inflates with no parent, so the layout_ params on the XML root are not applied until the
     * view is added to a container. The tag lets a row be found later by findViewWithTag. Order
     * cards and product rows pass null, and voucher rows pass an id-based tag.
     */
    private View newView(int resid, String tag) {
        View view = LayoutInflater.from(getActivity()).inflate(resid, null);
        view.setTag(tag);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read by the countdown finish listener in initList to decide whether a reload is allowed.
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Builds one card per order from scratch and adds each card to mListView. Every listener
     * captures the final order, listBean and view references of its own iteration, so a tap always
     * acts on the card it belongs to. Nested voucher rows are not built here; they are fetched
     * later when their arrow is tapped.
     */
    void initList(List<Orders> orders) {
        // Old cards are removed first, so a reload never appends duplicates under the previous
        // rows.
        mListView.getRecyclerView().removeAllViews();
        for (final Orders order : orders) {
            final View view = newView(R.layout.item_orders_view, null);
            final CountDownView countview = (CountDownView) view.findViewById(R.id.item_orders_countview);
            final View item_payStatus = view.findViewById(R.id.ll_payStatus);
            setTextView(view, R.id.tv_numbers, "订单号:" + order.getPayOrderSn());
            String statusStr = "";
            // Status codes 1 to 9 each map to a fixed label. Any other code leaves the status
            // label as an empty string.
            if (order.getPayStatus() == 1) {
                statusStr = "待支付";
            } else if (order.getPayStatus() == 2) {
                statusStr = "待配送";
            } else if (order.getPayStatus() == 3) {
                statusStr = "配送中";
            } else if (order.getPayStatus() == 4) {
                statusStr = "已完成";
            } else if (order.getPayStatus() == 5) {
                statusStr = "订单取消";
            } else if (order.getPayStatus() == 6) {
                statusStr = "已退款";
            } else if (order.getPayStatus() == 7) {
                statusStr = "已评价";
            } else if (order.getPayStatus() == 8) {
                statusStr = "已关闭";
            } else if (order.getPayStatus() == 9) {
                statusStr = "已送达";
            }
            setTextView(view, R.id.tv_order_status, statusStr);
            TextView total = (TextView) view.findViewById(R.id.tv_price_count);
            Button item_orders_btn_shopping = (Button) view.findViewById(R.id.item_orders_btn_shopping);
            int orderStatus = order.getPayStatus();
            // The repurchase button is considered only for statuses 4, 5, 6 and 8. It is hidden
            // when scanFlag is "Y" or when the first item's businessType is "game". Otherwise it
            // calls repurChase. getList().get(0) requires these orders to have at least one item.
            if (orderStatus == 4 || orderStatus == 6 || orderStatus == 5 || orderStatus == 8) {
                String scanFlag = order.getScanFlag();
                if (!TextUtils.isEmpty(scanFlag) && scanFlag.equals("Y")) {
                    item_orders_btn_shopping.setVisibility(View.GONE);
                } else {
                    String orderType = order.getList().get(0).getBusinessType();
                    item_orders_btn_shopping.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderType) && orderType.equals("game")) {
                        item_orders_btn_shopping.setVisibility(View.GONE);
                    }
                    item_orders_btn_shopping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            repurChase(order);
                        }
                    });
                }
            } else {
                item_orders_btn_shopping.setVisibility(View.GONE);
            }
            // getPayToMoney is turned into a string and formatted by Utils.getMoney. Html.fromHtml
            // colors only the amount, not the label in front of it.
            total.setText(Html.fromHtml("合计:<font color='#E9611D'>￥" + Utils.getMoney("" + order.getPayToMoney()) + "</font>"));
            LinearLayout viewParak = (LinearLayout) view.findViewById(R.id.ll_view);
            final List<Orders.ListBean> mList = order.getList();
            // A null or empty item list gives a card with a header and total but no product rows.
            if (mList != null && mList.size() > 0) {
                for (final Orders.ListBean listBean : mList) {
                    final View view2 = newView(R.layout.item_orders_view_product, null);
                    RelativeLayout item_orders_view_product_layout = (RelativeLayout) view2.findViewById(R.id.item_orders_view_product_layout);
                    // Tapping a product row opens OrderDetailActivity for the whole order. It
                    // passes the payOrderSn and the numeric status as a string, with request code
                    // 0.
                    item_orders_view_product_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("indentId", order.getPayOrderSn()).putExtra("typeName", "" + order.getPayStatus()), 0);
                        }
                    });
                    setTextView(view2, R.id.title, listBean.getGoodName());
                    setLoadImage(view2, R.id.iv_pro, listBean.getGoodImg());
                    setTextView(view2, R.id.title_number, "规格:" + listBean.getSpecDesc());
                    String goodUnitPrice = "";
                    // An integral of 0 marks a cash item: the row shows payMoney, and the unit
                    // price per spec. Otherwise the row shows points only; with integral 50 and
                    // spec "kg" it shows "积分:50/kg" and "50/积分".
                    int price_ = listBean.getIntegral();
                    if (price_ == 0) {
                        setTextView(view2, R.id.tv_price, "￥" + Utils.getMoney(listBean.getPayMoney()));
                        goodUnitPrice = "单价:" + "￥" + Utils.getMoney(listBean.getPrice()) + "/" + listBean.getSpec();
                        setTextView(view2, R.id.tv_goods_unit_price, goodUnitPrice);
                    } else {
                        goodUnitPrice = "积分:" + price_ + "/" + listBean.getSpec();
                        setTextView(view2, R.id.tv_goods_unit_price, goodUnitPrice);
                        setTextView(view2, R.id.tv_price, price_ + "/积分");
                    }
                    int payMoney = listBean.getPayMoney();
                    int payInte = listBean.getIntegral();
                    // Items paid with both cash and points overwrite the texts set above. They
                    // show the cash amount plus sumIntegral points, and they hide the order's
                    // repurchase button even if it was made visible earlier. With price 1200 and
                    // integral 30, the unit text becomes "单价￥" plus Utils.getMoney(1200), then " +
                    // 30积分/" and the spec.
                    if (payInte > 0 && payMoney > 0) {
                        int price = listBean.getPrice();
                        int sumIntegral = listBean.getSumIntegral();
                        setTextView(view2, R.id.tv_price, "￥" + Utils.getMoney(payMoney));
                        setTextView(view2, R.id.item_orders_jjg_integral_tv, " + " + sumIntegral + "积分");
                        goodUnitPrice = "单价￥" + Utils.getMoney(price) + " + " + payInte + "积分/" + listBean.getSpec();
                        setTextView(view2, R.id.tv_goods_unit_price, goodUnitPrice);
                        item_orders_btn_shopping.setVisibility(View.GONE);
                    }
                    setTextView(view2, R.id.tv_spec, "数量:" + listBean.getNumber() + listBean.getSpec());
                    ((TextView) view2.findViewById(R.id.tv_member_price)).setVisibility(View.GONE);
                    String businessType = listBean.getBusinessType();
                    // Only game items get the expand arrow, and only when the item's own status is
                    // not 1, 5, 6 or 8. ll_free is the container that receives the fetched voucher
                    // rows.
                    if (!TextUtils.isEmpty(businessType) && businessType.equals("game")) {
                        final LinearLayout ll_free = (LinearLayout) view2.findViewById(R.id.ll_free);
                        final ImageView tv_show_more = (ImageView) view2.findViewById(R.id.tv_show_more);
                        int goodPayStatus = listBean.getPayStatus();
                        if (goodPayStatus == 1 || goodPayStatus == 5 || goodPayStatus == 6 || goodPayStatus == 8) {
                            tv_show_more.setVisibility(View.GONE);
                        } else {
                            tv_show_more.setVisibility(View.VISIBLE);
                            tv_show_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // listBean.isiShow records whether this item's voucher list is
                                    // expanded. When it is false, the vouchers are fetched and
                                    // ll_free is filled. When it is true, the list is collapsed
                                    // without a request.
                                    if (!listBean.isiShow()) {
                                        // The swipe spinner doubles as a busy indicator while the
                                        // voucher fetch runs. Both the success and failure
                                        // callbacks turn it off.
                                        mListView.setRefreshing(true);
                                        String user_id = SPUtils.getInstance().getString("userId");
                                        new HttpClient2.Builder()
                                                .url(ApiConfig.gameOrderInfoPath)
                                                .param("userId", user_id)
                                                .param("orderListSn", listBean.getOrderListSn())
                                                .bodyType(Object.class)
                                                .setContext(getActivity())
                                                .build()
                                                .get(new HttpCallback() {
                                                    @Override
                                                    public void onSuccess(Object result) {
                                                        super.onSuccess(result);
                                                        mListView.setRefreshing(false);
                                                        // Old rows are cleared before the result is checked,
                                                        // so repeated expands never stack rows. An empty
                                                        // result, or a code other than 0, leaves ll_free
                                                        // empty and iShow false.
                                                        ll_free.removeAllViews();
                                                        if (ObjectUtils.isNotEmpty(result)) {
                                                            tv_show_more.setRotation(180f);
                                                            // The body was requested as Object, so it is
                                                            // serialized back to JSON and parsed into
                                                            // UserGamesOrderInfo. The parsed code must be
                                                            // convertible by Integer.valueOf; a value it cannot
                                                            // convert throws here.
                                                            UserGamesOrderInfo gameOrderInfo = JsonUtils.fromJSON(UserGamesOrderInfo.class, JsonUtils.toJson(result));
                                                            if (Integer.valueOf(gameOrderInfo.getCode()) == 0) {
                                                                List<UserGamesOrderInfo.DataBean> mList = gameOrderInfo.getData();
                                                                if (mList != null && mList.size() > 0) {
                                                                    for (final UserGamesOrderInfo.DataBean bean : mList) {
                                                                        // Each voucher row is tagged with its id, so one row
                                                                        // per voucher can be found again inside ll_free.
                                                                        View vv = newView(R.layout.item_orders_game_list, "item_orders_game_lsit" + bean.getId());
                                                                        TextView item_orders_game_list_price = (TextView) vv.findViewById(R.id.item_orders_game_list_price);
                                                                        item_orders_game_list_price.setText(Utils.getMoney(bean.getGoodPrice()));
                                                                        TextView item_orders_game_list_title = (TextView) vv.findViewById(R.id.item_orders_game_list_title);
                                                                        item_orders_game_list_title.setText(bean.getGroupName());
                                                                        TextView item_orders_game_list_type = (TextView) vv.findViewById(R.id.item_orders_game_list_type);
                                                                        item_orders_game_list_type.setText(bean.getGoodName());
                                                                        TextView item_orders_game_list_time = (TextView) vv.findViewById(R.id.item_orders_game_list_time);
                                                                        // If either time fails to convert, only the validity
                                                                        // line is hidden. The row and the rest of the list
                                                                        // are still built.
                                                                        try {
                                                                            item_orders_game_list_time.setText("有效期:" + DateUtils.converTime(bean.getCardStarttime()) + "-" + DateUtils.converTime(bean.getCardEndtime()));
                                                                        } catch (Exception e) {
                                                                            item_orders_game_list_time.setVisibility(View.GONE);
                                                                        }
                                                                        ImageView item_orders_game_list_code = (ImageView) vv.findViewById(R.id.item_orders_game_list_code);
                                                                        ImageView item_orders_game_list_status = (ImageView) vv.findViewById(R.id.item_orders_game_list_status);
                                                                        // Status 1 shows the code button, and statuses 2 and
                                                                        // 3 hide it. Any other value keeps the layout's
                                                                        // default visibility and image.
                                                                        switch (bean.getCardIsemploy()) {
                                                                            case 1://可用
                                                                                item_orders_game_list_status.setImageResource(R.drawable.ic_item_game_can_use);
                                                                                item_orders_game_list_code.setVisibility(View.VISIBLE);
                                                                                break;
                                                                            case 2://已过期
                                                                                item_orders_game_list_status.setImageResource(R.drawable.ic_item_game_out_of_date);
                                                                                item_orders_game_list_code.setVisibility(View.GONE);
                                                                                break;
                                                                            case 3://   已使用
                                                                                item_orders_game_list_status.setImageResource(R.drawable.ic_item_game_used);
                                                                                item_orders_game_list_code.setVisibility(View.GONE);
                                                                                break;
                                                                            default:
                                                                                break;
                                                                        }
                                                                        item_orders_game_list_code.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                // Dismissing the code popup also collapses the
                                                                                // voucher list and clears iShow, so the next tap on
                                                                                // the arrow fetches fresh data.
                                                                                GameItemCodePop pop = new GameItemCodePop(getActivity());
                                                                                pop.setOrderInfo(bean);
                                                                                pop.show(rootLayout);
                                                                                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss() {
                                                                                        ll_free.removeAllViews();
                                                                                        tv_show_more.setRotation(360f);
                                                                                        listBean.setiShow(false);
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        ll_free.addView(vv);
                                                                    }
                                                                    // The item is marked expanded only when at least one
                                                                    // voucher row was added.
                                                                    listBean.setiShow(true);
                                                                    tv_show_more.setImageResource(R.drawable.ic_up_arrow);
                                                                    ll_free.requestLayout();
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(String err) {
                                                        super.onFailure(err);
                                                        showToast(err);
                                                        mListView.setRefreshing(false);
                                                    }
                                                });
                                    } else {
                                        // Collapse path, run without a request. A rotation of 360
                                        // degrees looks the same as 0, which undoes the 180 set
                                        // when the list was expanded.
                                        tv_show_more.setRotation(360f);
                                        ll_free.removeAllViews();
                                        listBean.setiShow(false);
                                        tv_show_more.setImageResource(R.drawable.ic_up_arrow);
                                    }
                                }
                            });
                        }
                    }
                    viewParak.addView(view2);
                }
            }
            // Unpaid orders read getTimePaId as the payment deadline. The time left is formatted
            // by stamp2Time and split on ':'; the first two parts become the second and third
            // arguments of setCountDown, with 0 as the first. If stamp2Time returned "14:30", the
            // call would be setCountDown(0, 14, 30). A deadline that is not after now starts no
            // countdown, but the pay and cancel controls are still shown.
            if (order.getPayStatus() == 1) {
                String timerPay = order.getTimePaId();
                if (!TextUtils.isEmpty(timerPay)) {
                    long endTime = DateUtils.time2Stamp(timerPay);
                    long nowTime = System.currentTimeMillis();
                    if (endTime > nowTime) {
                        String time = DateUtils.stamp2Time(endTime - nowTime);
                        String[] times = time.split(":");
                        countview.setCountDown(0, Integer.valueOf(times[0]), Integer.valueOf(times[1]));
                        countview.setTextSize(12);//设置字体大小
                        countview.start();
                    }
                }
                item_payStatus.setVisibility(View.VISIBLE);
                // Tapping the countdown view starts payment for this order through getPay.
                countview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPay(order);
                    }
                });
                // When the countdown ends, the list is reloaded so that the server's new status
                // replaces the unpaid card. This happens only while the fragment is resumed.
                countview.setOnTickFinishListener(new CountDownView.onTickFinish() {
                    @Override
                    public void onFinish() {
                        if (isResume == true) {
                            mListView.getRecyclerView().removeAllViews();
                            getOrders();
                        }
                    }
                });
                // Cancel shows the progress dialog while OrdersCancel runs. Both outcomes close
                // the dialog, but only success reloads the list.
                view.findViewById(R.id.btn_cancel_).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog();
                        final OrdersCancel ordersCancel = new OrdersCancel(getActivity());
                        ordersCancel.ordersCancel(order);
                        ordersCancel.setBaseRequest(new BaseRequestResult() {
                            @Override
                            public void onSuccess(Object result) {
                                dismissProgressDialog();
                                getOrders();
                            }

                            @Override
                            public void err(Object err) {
                                dismissProgressDialog();
                            }
                        });
                    }
                });
            } else {
                // Orders in any other status hide the whole pay, countdown and cancel block.
                item_payStatus.setVisibility(View.GONE);
            }
            // Called once per order with the finished card, after all of its rows and listeners
            // are in place.
            mListView.setAdapter(view);
        }
    }

    /**
     * Looks the id up inside the given card or row, not in the fragment root. Ids repeated across
     * cards therefore resolve to the right view.
     */
    void setTextView(View view, int resid, String str) {
        ((TextView) view.findViewById(resid)).setText(str);
    }

    /**
     * The relative url is added to a fixed base address, and the image is loaded as a circle into
     * the view with id resid inside the given row.
     */
    void setLoadImage(View view, int resid, String url) {
        ImageView iv = (ImageView) view.findViewById(resid);
        BaoyImageLoader.getInstance().displayCircleImage(getActivity(), "https://media.store.example/" + url, iv, 0);
    }

    /**
     * Shows the progress dialog and hands the order to RequestOrder, which reports the user's
     * choice through onPay. Types 0 and 1 go to getPaySign. Type 3 first picks a bank card through
     * RequestIdCard, then calls getbyPay on the SMS path. Types 4 and 5 call getbyPay on the union
     * path. Type 6 checks for a pay password first. Any other value starts nothing.
     */
    void getPay(final Orders orders) {
        showProgressDialog();
        RequestOrder requestOrder = new RequestOrder(getActivity());
        requestOrder.getPay(orders);
        requestOrder.setOnPayClickListener(new RequestOrder.OnPayListener() {
            @Override
            public void onPay(int type, String androidType) {
                // These are stored before dispatch because the callbacks of getPaySign and
                // getbyPay read the fields, not the arguments of onPay.
                OrderItemFragment.this.type = type;
                OrderItemFragment.this.androidType = androidType;
                if (OrderItemFragment.this.type == 0 || OrderItemFragment.this.type == 1) {
                    getPaySign(orders, OrderItemFragment.this.type + "", "");
                } else if (OrderItemFragment.this.type == 3) {
                    RequestIdCard requestIdCard = new RequestIdCard(getActivity());
                    requestIdCard.byPay();
                    requestIdCard.setOnItemClickListener(new RequestIdCard.OnCardListener() {
                        @Override
                        public void onItem(String bankCard) {
                            getbyPay(orders, bankCard, "/baoyanPay/sendShortMessageOrConsume", "", "3", "");
                        }
                    });
                } else if (OrderItemFragment.this.type == 4 || OrderItemFragment.this.type == 5) {
                    getbyPay(orders, "", "/unionPay/unionConsume", "", OrderItemFragment.this.type + "", "");
                } else if (OrderItemFragment.this.type == 6) {
                    queryPayPwdIsSet(orders, OrderItemFragment.this.type + "");
                }
            }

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
     * Requests a payment signature for the whole pay order from orderPayPath and passes it to the
     * chosen channel. payMode is taken from the type field. payWay only decides how a successful
     * reply is used. payPwd is filled only for type 6 and stays null for every other type.
     */
    void getPaySign(final Orders orders, final String payWay, String paypwd) {
        /**
         *   0 支付宝 1 微信 4/5 银联支付 6 余额支付
         */
        showProgressDialog();
        String payMode = "";
        String payPwd = null;
        if (type == 0) {
            payMode = "ALIPAY";
        } else if (type == 1) {
            payMode = "WeChat";
        } else if (type == 6) {
            payMode = "yuePay";
            payPwd = paypwd;
        } else {
            payMode = type + "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        if (orders != null) {
            List<Orders.ListBean> listBeans = orders.getList();
            if (listBeans != null && listBeans.size() > 0) {
                for (Orders.ListBean listBean : listBeans) {
                    stringBuilder.append(listBean.getGoodId()).append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            }
        }

        // groupCode comes from Config.getBusinessId for the host activity, and payWay is always
        // sent as "ANDROID", whatever the chosen method.
        HttpClient2 client = new HttpClient2.Builder()
                .url(ApiConfig.orderPayPath)
                .param("orderPaySn", orders.getPayOrderSn())//支付单ID
                .param("payMode", payMode)//支付方式
                .param("groupCode", Config.getBusinessId(getActivity()))//商家ID
                .param("payWay", "ANDROID")//支付平台
                .param("payPwd", payPwd)//支付密码
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build();
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                dismissProgressDialog();
                CommonJson<PaySign> commonJson = (CommonJson<PaySign>) result;
                if (commonJson.code == 0) {
                    // payV2 blocks until the user finishes in the Alipay SDK, so it runs on a new
                    // thread. Its result comes back to the main thread through mHandler.
                    if (payWay.equals("0")) {
                        final String orderInfo = commonJson.data.sign;
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                aliPay(orderInfo);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (payWay.equals("1")) {
                        // The PaySign data goes to WXPayEntryActivity as a Serializable extra.
                        // That activity then drives the WeChat payment.
                        PaySign payData = commonJson.data;
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WXPayEntryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pay", payData);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    } else if (type == 6) {
                        getOrders();
                        EventBus.getDefault().post(new LookCountBean("byPay"));
                    }
                    // Alipay and WeChat report their outcome later, through mHandler and
                    // WXPayEntryActivity, so the host activity stays open for them; other methods
                    // finish it once the chosen branch has run.
                    if (!payWay.equals("0") && !payWay.equals("1")) {
                        getActivity().finish();
                    }
                } else {
                    // A code other than 0 shows the server msg. The activity stays open, so the
                    // user can try again.
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getOrders();
                        ToastUtils.showShort("支付成功");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    EventBus.getDefault().post(new LookCountBean("alipay"));
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread started in getPaySign, with the signed order string from the
     * server. It passes true as the second argument of payV2.
     */
    void aliPay(String orderInfo) {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // Logs the raw result map from payV2 under the "msp" tag before it is posted to mHandler.
        Log.i("msp", result.toString());

        // The result map is passed to the main thread as msg.obj, with what set to SDK_PAY_FLAG so
        // that handleMessage takes the Alipay branch.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }


    /**
     * Called through BaseFragment.OnHotelChangedListener. It reloads the list with the current
     * payStatus filter.
     */
    @Override
    public void onChanged() {
        LogUtils.e("回传子订单.........");
        getOrders();
    }


    /**
     * Posts a signed payment request to pathUrl. It builds an OrderRequest from the order and from
     * session values stored in SPUtils, and sends it as JSON in "jsons" together with the card
     * token, the type and an optional SMS code. The reply is handled according to the type field,
     * not pay_sdk_type.
     */
    void getbyPay(final Orders orders, final String paytoken, String pathUrl, final String verificationCode, final String pay_sdk_type, final String payPwd) {
        showProgressDialog();
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.userId = SPUtils.getInstance().getString("userId");
        orderRequest.indentOddnumbers = orders.indentoddnumbers;
        orderRequest.indentId = orders.indentId;
        orderRequest.businessId = Config.getBusinessId(getActivity());
        orderRequest.indentKey = orders.indentKey;
        orderRequest.acessToken = SPUtils.getInstance().getString("acessToken");
        orderRequest.userId = SPUtils.getInstance().getString("userId");
        orderRequest.userkey = SPUtils.getInstance().getString("userkey");
        orderRequest.payPwd = payPwd;
        // Utils.sign must return at least two strings. Index 0 is sent as indentOddnumbers and
        // index 1 as signstr.
        String[] strs = Utils.sign(orders.indentoddnumbers);
        new HttpClient2.Builder()
                .url(pathUrl)
                .param("jsons", new Gson().toJson(orderRequest))
                .param("indentOddnumbers", strs[0])
                .param("signstr", strs[1])
                .param("paytoken", paytoken)
                .param("type", pay_sdk_type)
                .param("verificationCode", verificationCode)
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJson<Orders> commonJson = (CommonJson<Orders>) result;
                        // For a type 3 card payment, code 220 means an SMS code is needed. The
                        // non-cancelable dialog below collects it.
                        if (type == 3 && commonJson.code == 220) {
                            final EditText editText = new EditText(getActivity());
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editText.setHint("请输入支付短信验证码");
                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                            builder.title(R.string.title_code)
                                    .customView(editText, true)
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
                            // An empty code keeps the dialog open and shows a toast. A non-empty
                            // code dismisses the dialog, repeats getbyPay on the SMS path with
                            // that code and the same token, then hides the keyboard.
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String str = editText.getText().toString();
                                    if (!TextUtils.isEmpty(str)) {
                                        dialog.dismiss();
                                        getbyPay(orders, paytoken, "/baoyanPay/sendShortMessageOrConsume", str, pay_sdk_type, "");
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
                                    } else {
                                        showToast("不能为空");
                                    }
                                }
                            });
                        } else if (type == 3 && commonJson.code == 221) {
                            showToast(commonJson.msg);
                        } else {
                            // This branch runs for every type other than 3, and for type 3 with
                            // any code except 220 and 221. Type 4 passes result.tn to PayYLUtil
                            // with true and an empty third argument. Type 5 passes false and
                            // androidType.
                            if (type == 4) {
                                PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                                payYLUtil.pay(commonJson.result.tn, true, "");
                            } else if (type == 5) {
                                PayYLUtil payYLUtil = new PayYLUtil(getActivity());
                                payYLUtil.pay(commonJson.result.tn, false, androidType);
                            } else {
                                if (type == 6) {
                                    getOrders();
                                } else {
                                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        super.onFailure(err);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Checks with a PUT to hasPayPwdPath whether the user has a pay password. If isSet is 1,
     * PayCard asks for the password and then calls getPaySign with it. Any other value opens
     * CommonActivity_ with the pay-password title so a password can be set, and nothing is paid.
     * Non-zero codes and failures do nothing.
     */
    void queryPayPwdIsSet(final Orders orders, final String type) {
        new HttpClient2.Builder()
                .url(ApiConfig.hasPayPwdPath)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CommonJson<Person> commonJson = (CommonJson<Person>) result;
                        if (commonJson != null) {
                            if (commonJson.code == 0) {
                                Person person = commonJson.data;
                                if (person.isSet == 1) {
                                    final PayCard payCard = new PayCard(getActivity(), "", "", true);
                                    payCard.show();
                                    payCard.setClickCard(new PayCard.ClickCard() {
                                        @Override
                                        public void Card(String str, IdCard idCard) {

                                        }

                                        @Override
                                        public void Pay(String paypwd) {
                                            showProgressDialog();
                                            // type here is the String parameter, such as "6".
                                            // getPaySign receives it as payWay, while the type
                                            // field still decides payMode.
                                            getPaySign(orders, type + "", paypwd);
                                            payCard.dismiss();
                                        }
                                    });
                                } else {
                                    startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.pay_pass)));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        super.onFailure(err);
                    }
                });

    }

    /**
     * Sends the order's payOrderSn and the current shop code to repurchasePath. An empty
     * payOrderSn returns before any request or dialog. On code "0" it posts
     * JumpCartBean("repurChase"), then finishes OrderDetailActivity and OrdersActivity if
     * ScreenInfo tracks them, and finally finishes the host activity.
     */
    void repurChase(Orders order) {
        String pyOrderSn = order.getPayOrderSn();
        if (TextUtils.isEmpty(pyOrderSn)) {
            return;
        }
        showProgressDialog();
        HttpClient2 client2 = new HttpClient2.Builder()
                .url(ApiConfig.repurchasePath)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .param("orderPaySn", pyOrderSn)
                .bodyType(Object.class)
                .setContext(getActivity())
                .build();
        client2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                dismissProgressDialog();
                // The generic body is serialized again and read with org.json. A missing "code"
                // key throws JSONException, which shows the retry toast. Any code other than "0"
                // only closes the progress dialog.
                String jsonStr = JsonUtils.toJson(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.getString("code").equals("0")) {
                        String msg = jsonObject.optString("msg");
                        EventBus.getDefault().post(new JumpCartBean("repurChase"));

                        // Only activities that ScreenInfo currently tracks are finished. A null
                        // lookup is skipped.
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
            public void onFailure(String err) {
                super.onFailure(err);
                // Failure closes the dialog and shows the error text from the client as a toast.
                dismissProgressDialog();
                ToastUtils.showShort(err);
            }
        });
    }
}
