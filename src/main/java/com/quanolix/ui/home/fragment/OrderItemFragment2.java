/*
 * Shows one filtered list of the user's orders and lets each row be paid again, cancelled or
 * bought again. getOrders fetches the list for payStatus and hands it to setData, which builds a
 * fresh adapter and wires its row callbacks back to getPay, repurChase, the cancel request and
 * getOrders itself. Paying goes through getPay, which records the chosen method in the type field,
 * and then getPaySign, which reads that field to pick the pay mode. getPaySign then either starts
 * the Alipay SDK on a worker thread, opens WXPayEntryActivity, or refreshes after a balance
 * payment. The Alipay result comes back through mHandler, and the list is also refetched on
 * resume, on pull-to-refresh and on a refresh_order_list event.
 */
package com.quanolix.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.alipay.sdk.app.PayTask;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.order.BaseRequestResult;
import com.quanolix.order.OrderDetailActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.order.OrdersCancel;
import com.quanolix.order.RequestOrder;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.PaySign;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.ui.home.adapter.MyOrderItemAdapter;
import com.quanolix.utils.JsonUtils;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.SwipeRefreshRecyclerView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemFragment2 extends BaseFragment implements BaseFragment.OnHotelChangedListener{
    /**
     * Status filters set only by newInstance; getOrders sends payStatus as orderStatus on every
     * fetch, except that "99" is replaced by a fixed query.
     */
    String payStatus,logisticsStatus;
    @BindView(R.id.fragment_order_item2_swipe)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private RecyclerView recyclerView;

    @BindView(R.id.fragment_order_item2_root)
    FrameLayout rootLayout;
    /**
     * Last payment method picked in getPay's callback; getPaySign and its success callback read
     * this field, so it must be set before getPaySign runs.
     */
    private int type;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created without a Looper argument, so messages are handled on the thread that constructs the
     * fragment; aliPay runs on a worker thread and posts the SDK result here, so the toasts and
     * the list refresh run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that aliPay put into the message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment reloads the list so the paid order shows its new
                        // state.
                        getOrders();
                        ToastUtils.showShort("支付成功");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };





    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Keeps both statuses in plain fields; getOrders reads payStatus on each call.
     */
    public static OrderItemFragment2  newInstance(String payStatus, String logisticsStatus){
        OrderItemFragment2 fragment=new OrderItemFragment2();
        fragment.payStatus=payStatus;
        fragment.logisticsStatus=logisticsStatus;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_order_item_fragment2, container,false);
        // Binding must come before initSwipe and getOrders, which both use
        // swipeRefreshRecyclerView; the isRegistered check avoids EventBus rejecting a second
        // register of the same subscriber.
        ButterKnife.bind(this,view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSwipe();
        getOrders();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while the fragment is marked visible to the user, so fragments not marked
        // visible do not reload on every resume; the first load still comes from onCreateView.
        if (getUserVisibleHint()) {
            getOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView so no events reach the fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // A null event, an empty action or any other action is ignored.
        if (messageEvent != null) {
            String action = messageEvent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("refresh_order_list")) {
                    getOrders();
                }
            }
        }
    }

    private void initSwipe() {
        // Placeholder shown before the first response: the no-data text when online, the network
        // error text when offline; getOrders replaces it once data or a failure arrives.
        if (NetworkUtils.isConnected()) {
            swipeRefreshRecyclerView.showEmptyLayout("暂无数据");
        } else {
            swipeRefreshRecyclerView.showErrorLayout("网络错误,请重试");
        }
        // Cached for setData, which installs the layout manager and adapter on it.
        recyclerView = swipeRefreshRecyclerView.getRecyclerView();
        //监听事件
        swipeRefreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrders();
            }
        });

    }

    @Override
    public void onChanged() {

    }

    /**
     * 获取订单数据
     */
    private void getOrders() {
        // The spinner is switched off again in both the success and the failure callback below.
        swipeRefreshRecyclerView.setRefreshing(true);
        HttpClient2.Builder builder;
        // Example: payStatus "99" sends orderStatus=4 and gameStatus=game; any other value, null
        // included, is passed unchanged as orderStatus.
        if (!TextUtils.isEmpty(payStatus)&&payStatus.equals("99")) {
            builder=new HttpClient2.Builder().url(ApiConfig.allOrderPath).param("orderStatus", "4").param("gameStatus", "game").bodyType(Orders.class).setContext(getActivity()).setList(true);
        } else {
            builder=new HttpClient2.Builder().url(ApiConfig.allOrderPath).param("orderStatus", payStatus).bodyType(Orders.class).setContext(getActivity()).setList(true);
        }
        HttpClient2 proxy = builder.build();
        proxy.get(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                CommonJsonList commonJson = (CommonJsonList) t;
                // Code 0 with at least one order shows the list; code 0 with a null or empty list,
                // or any other code after toasting its msg, shows the placeholder with the no-data
                // text.
                if (commonJson.code == 0) {
                    if (commonJson.data != null && commonJson.data.size() > 0) {
                        setData(commonJson.data);
                    } else {
                        swipeRefreshRecyclerView.showErrorLayout("暂无数据");
                    }
                } else {
                    ToastUtils.showShort(commonJson.msg);
                    swipeRefreshRecyclerView.showErrorLayout("暂无数据");
                }
                swipeRefreshRecyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                swipeRefreshRecyclerView.setRefreshing(false);
                // On failure the list area is replaced by the network error layout.
                swipeRefreshRecyclerView.showErrorLayout("网络错误");
            }
        });
    }

    /**
     * 显示订单列表
     */
    private void setData(List<Orders> list) {
        // Each call creates a new adapter, so every refresh registers the row callbacks below
        // again.
        if (list != null && list.size() > 0) {
            swipeRefreshRecyclerView.showRecyclerView();
            MyOrderItemAdapter adapter = new MyOrderItemAdapter(list, getActivity());
            adapter.setRootLayout(rootLayout);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // The plain adapter is set first and then replaced by this animating wrapper around
            // it; the listeners are attached to the inner adapter.
            ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
            animationAdapter.setDuration(500);
            recyclerView.setAdapter(animationAdapter);

            adapter.setOnBuyAgainBtnClickListener(new MyOrderItemAdapter.onBuyAgainBtnClickListener() {
                @Override
                public void onBuyAgainClick(String sn) {
                    repurChase(sn);
                }
            });

            adapter.setOnRefreshDataListener(new MyOrderItemAdapter.onRefreshDataListener() {
                @Override
                public void onRefreshData() {
                    // Clears the current row views from the layout manager before refetching, so
                    // old rows are gone before setData swaps in the new adapter.
                    RecyclerView recyclerView = swipeRefreshRecyclerView.getRecyclerView();
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.removeAllViews();
                        }
                    }
                    getOrders();
                }
            });

            adapter.setOnPayAgainListener(new MyOrderItemAdapter.onPayAgainListener() {
                @Override
                public void onPayAgain(Orders orders) {
                    getPay(orders);
                }
            });

            adapter.setOnCancelOrderListener(new MyOrderItemAdapter.onCancelOrderListener() {
                @Override
                public void onCancelOrder(Orders orders) {
                    // The progress dialog is dismissed in both the success and the err callback,
                    // but only success refetches the list.
                    showProgressDialog();
                    OrdersCancel ordersCancel = new OrdersCancel(getActivity());
                    ordersCancel.ordersCancel(orders);
                    ordersCancel.setBaseRequest(new BaseRequestResult() {
                        @Override
                        public void onSuccess(Object object) {
                            dismissProgressDialog();
                            getOrders();
                        }

                        @Override
                        public void err(Object object) {
                            ToastUtils.showLong("网络错误,请重试");
                            dismissProgressDialog();
                        }
                    });
                }
            });

        } else {
            swipeRefreshRecyclerView.showErrorLayout("暂无数据");
        }
    }


    /**
     * 选择支付方式
     */
    private void getPay(final Orders orders) {
        showProgressDialog();
        RequestOrder requestOrder = new RequestOrder(getActivity());
        requestOrder.getPay(orders);
        requestOrder.setOnPayClickListener(new RequestOrder.OnPayListener() {
            @Override
            public void onPay(int type, String paypwd) {
                // Stored in the field because getPaySign chooses payMode from this.type, not from
                // its arguments.
                OrderItemFragment2.this.type= type;
                // 0 and 1 lead to a signing request; 6 (balance) first collects the pay password
                // in PayCard.
                if (OrderItemFragment2.this.type==0||OrderItemFragment2.this.type==1){
                    getPaySign(orders, type + "","");
                } else if (OrderItemFragment2.this.type == 6) {
                    final PayCard payCard = new PayCard(getActivity(), "", "", true);
                    payCard.show();
                    // Only Pay is handled; the password it returns is forwarded as payPwd with
                    // payWay "6".
                    payCard.setClickCard(new PayCard.ClickCard() {
                        @Override
                        public void Pay(String pas) {
                            payCard.dismiss();
                            getPaySign(orders, "6", pas);
                        }

                        @Override
                        public void Card(String tag, IdCard card) {
                        }
                    });
                }
            }

            @Override
            public void err() {
                // Both err and setResult only close the progress dialog opened at the start of
                // getPay.
                dismissProgressDialog();
            }
            @Override
            public void setResult(Object object) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * 获取支付签名
     */
    private void getPaySign(Orders orders, final String payWay,String paypwd) {
        showProgressDialog();
        StringBuilder IdStringBuilder = new StringBuilder();
        String payPwd = null;
        String type;
        // Maps the stored type to the payMode sent to the server: 0 gives ALIPAY, 1 gives WeChat,
        // 6 gives yuePay plus the password, and any other value is sent as its number, e.g. 3
        // gives "3"; payPwd stays null for every mode but 6.
        if (this.type == 0) {
            type = "ALIPAY";
        } else if (this.type == 1) {
            type = "WeChat";
        }else  if (this.type == 6) {
            type = "yuePay";
            payPwd = paypwd;
        }else {
            type = this.type + "";
        }
        if (orders != null) {
            List<Orders.ListBean> products = orders.getList();
            StringBuilder stringBuilder = new StringBuilder();
            if (products != null && products.size() > 0) {
                // Joins the good ids with commas and drops the trailing one: ids 12 and 34 build
                // "12,34," and then "12,34"; a null or empty product list leaves the string empty.
                for (Orders.ListBean product : products) {
                    String id = product.getGoodId();
                    stringBuilder.append(id);
                    stringBuilder.append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            }
            IdStringBuilder = stringBuilder;
        }
        HttpClient2 httpClient2 = new HttpClient2.Builder()
                .url(ApiConfig.orderPayPath)
                .param("goodIds", IdStringBuilder.toString())
                .param("orderPaySn", orders.getPayOrderSn())
                .param("payMode", type)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("payWay", "ANDROID")
                .param("payPwd",payPwd)
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build();
        httpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                dismissProgressDialog();
                CommonJson commonJson = (CommonJson) t;
                // payWay picks the follow-up for 0 and 1 while the balance case checks the type
                // field; both come from the same onPay choice.
                if (commonJson.code == 0) {
                    if (!TextUtils.isEmpty(payWay) && payWay.equals("0")) {
                        // The PaySign sign string is the order info handed to PayTask; payV2
                        // blocks, so it runs on a new thread and reports back through mHandler.
                        final String orderInfo = ((PaySign) commonJson.data).sign;
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                aliPay(orderInfo);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (!TextUtils.isEmpty(payWay) && payWay.equals("1")) {
                        PaySign paySign = (PaySign) commonJson.data;
                        Intent intent2 = new Intent();
                        ComponentName cn = new ComponentName(getActivity(), WXPayEntryActivity.class);
                        intent2.setComponent(cn);
                        Bundle mbundle = new Bundle();
                        // WXPayEntryActivity receives the whole PaySign under the key "pay" and is
                        // started with request code 0.
                        mbundle.putSerializable("pay", paySign);
                        intent2.putExtras(mbundle);
                        OrderItemFragment2.this.startActivityForResult(intent2, 0);
                    }else if (OrderItemFragment2.this.type==6){
                        // Balance payment has no further client step here: the list is refreshed
                        // and a LookCountBean "byPay" event is posted.
                        getOrders();
                        EventBus.getDefault().post(new LookCountBean("byPay"));

                    }
                } else {
                    // A non-zero code only shows the server message; the dialog was already
                    // dismissed above.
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
     * 支付宝调起
     */
    private void aliPay(String orderInfo) {
        PayTask alipay = new PayTask(getActivity());
        // payV2 is a blocking call, which is why getPaySign starts this method on its own Thread;
        // the result map is logged, then wrapped in a SDK_PAY_FLAG message so handleMessage takes
        // the Alipay branch.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }



    /**
     * 再购买
     */
    private void repurChase(String payOrderSn) {
        // An empty sn returns before the progress dialog is shown, so there is nothing to dismiss.
        if (TextUtils.isEmpty(payOrderSn)) {
            return;
        }
        showProgressDialog();
        HttpClient2 httpClient2 = new HttpClient2
                .Builder()
                .url(ApiConfig.repurchasePath)
                .param("orderPaySn", payOrderSn)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .bodyType(Object.class)
                .setContext(getActivity())
                .build();
        httpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                dismissProgressDialog();
                // The parsed body is turned back into JSON text so code and msg can be read as
                // strings; success requires code to equal the text "0".
                String sessionId = JsonUtils.toJson(t);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(sessionId);
                    // getString throws if code is absent; that JSONException is printed and a
                    // toast shown, and the dialog has already been dismissed. A missing msg does
                    // not stop a successful repurchase.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.optString("msg", "网络错误,请重试");
                    if (TextUtils.isEmpty(code) || !code.equals("0")) {
                        ToastUtils.showLong(msg);
                    } else {
                        //成功后 发送事件
                        EventBus.getDefault().post(new JumpCartBean("repurChase"));
                        // After the repurchase event is posted, the order detail and orders
                        // screens are finished if ScreenInfo still holds them, then this
                        // fragment's own activity.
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
                // The failure message is shown unchanged as a toast.
                ToastUtils.showShort(msg);
            }
        });
    }

}
