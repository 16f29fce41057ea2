/*
 * Hosts the order-detail fragment in R.id.content and surrounds it with pay, cancel and countdown
 * controls. The intent's extras become the fragment's arguments, and the extra "typeName" equal to
 * "1" shows the payment bar. The activity is registered on the default EventBus from onCreate
 * until onDestroy. A "refresh_time" event replaces the submit button with a countdown to the given
 * deadline. When that countdown ends, the activity posts "refresh_order_list", closes and shows a
 * toast. Clicks on submit, cancel or the countdown are forwarded to the fragment, and Back returns
 * RESULT_OK to the caller.
 */
package com.quanolix.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.view.CountDownView;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.utils.DateUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Fragment shown in R.id.content. After a restore it stays null if that container holds
     * another type, so every use below checks for null first.
     */
    OrderDetailFragment frTag = null;
    @BindView(R.id.btn_submit)
    Button submit;
    @BindView(R.id.item_orders_details_countview)
    CountDownView cdv;
    @BindView(R.id.ll_payStatus)
    LinearLayout ll_payStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_order_detail);
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before ll_payStatus is touched a few lines below, or the field is
        // still null.
        ButterKnife.bind(this);
        setTitle("订单详情");

        // Runs only on first creation. After a restore the fragment manager re-adds the fragment
        // itself, so frTag is looked up from the fragment manager instead.
        if (savedInstanceState == null) {
            frTag = OrderDetailFragment.newInstance();
            Bundle bundle = getIntent().getExtras();
            frTag.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, frTag).commit();
            String typeName = getIntent().getStringExtra("typeName");
            // Only the exact value "1" shows the payment bar; a missing extra or any other value
            // hides it.
            if (null != typeName && typeName.equals("1")) {//待支付
                ll_payStatus.setVisibility(View.VISIBLE);
            } else {
                ll_payStatus.setVisibility(View.GONE);
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof OrderDetailFragment) {
            frTag = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }


    @Subscribe
    public void reciveMessage(MessageEvent event) {
        if (event == null) return;
        if (event.getAction().equals("refresh_time")) {
            String time = event.getValue();
            // The button swap happens even when the time is empty or already past; in those cases
            // the countdown is shown but never started.
            submit.setVisibility(View.GONE);
            cdv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(time)) {
                // The deadline string is turned into epoch milliseconds by DateUtils, and the
                // countdown runs only while it lies in the future.
                long stamp = DateUtils.time2Stamp(time);
                long currentTimeMillis = System.currentTimeMillis();
                if (stamp > currentTimeMillis) {
                    // The remaining milliseconds are formatted by DateUtils, and the first two
                    // colon-separated fields are read as hour and minute for setCountDown.
                    String tempTime = DateUtils.stamp2Time(stamp - currentTimeMillis);
                    String[] strings = tempTime.split(":");
                    int hour = Integer.valueOf(strings[0]).intValue();
                    int minute = Integer.valueOf(strings[1]).intValue();
                    cdv.setCountDown(0, hour, minute);
                    cdv.setTextSize(12);
                    cdv.start();
                    cdv.setOnTickFinishListener(new CountDownView.onTickFinish() {
                        @Override
                        public void onFinish() {
                            // Tells list screens to reload before closing, because the order is
                            // treated as closed once time runs out.
                            MessageEvent event = new MessageEvent();
                            event.setAction("refresh_order_list");
                            EventBus.getDefault().post(event);
                            finish();
                            ToastUtils.showShort("订单已关闭");
                        }
                    });
                }
            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the fragment only for RESULT_OK and only when frTag implements the change
        // listener.
        if (resultCode == RESULT_OK && frTag instanceof BaseFragment.OnHotelChangedListener) {
            frTag.onChanged();
        }
    }

    public void visibility() {
        // Hides the payment bar; it is public so other code can call it.
        ll_payStatus.setVisibility(View.GONE);
    }

    public void OnClick(View v) {
        LogUtils.e("pay 点击");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching a destroyed activity and its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit, R.id.item_orders_details_countview})
    public void onClick(View view) {
        // The countdown view and the submit button both start payment, and cancel asks the
        // fragment to cancel the order. Nothing happens while frTag is null.
        switch (view.getId()) {
            case R.id.item_orders_details_countview:
                if (frTag != null) {
                    frTag.getPay();
                }
                break;
            case R.id.btn_submit:
                if (frTag != null) {
                    frTag.getPay();
                }
                break;
            case R.id.btn_cancel:
                if (frTag != null) {
                    frTag.ordersCancel();
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back on key-down always reports RESULT_OK. A caller such as OrdersActivity then
                // calls onChanged on its current list.
                setResult(RESULT_OK);
                finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
