/*
 * Hosts the payment screen: a PayFragmentNew fills R.id.content, while the activity keeps the
 * total, the select icon and the title bar, and passes title-bar and button clicks on to that
 * fragment. Other code supplies the order and the fee through setPayOrder and setTakePrice, and
 * updates the display through setTextPrice, setStatus and setivSelect. onActivityResult handles
 * three kinds of result: a coupon recomputes the total, an address makes the fragment call
 * onChanged, and a pay_result can end the flow by finishing tracked activities and opening
 * OrdersActivity.
 */
package com.quanolix.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.PayOrders;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import common.app.ScreenInfo;
import common.view.TitleBarView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_priceSum)
    TextView tv_priceSum;

    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.titleBar)
    TitleBarView titleBarView;  // 公共titlebar

    /**
     * Subtracted from the recalculated total when a coupon leaves it below the 88 or 49 level;
     * stays 0 until setTakePrice is called.
     */
    double takePrice = 0;

    int pay_type;   // 0 支付失败 ;1 支付成功

    /**
     * Stays null if a restored activity finds a different fragment in R.id.content; instanceof is
     * then false, so the coupon and address handling below is skipped.
     */
    PayFragmentNew frTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        // On a first launch the fragment is created with the intent extras as its arguments. After
        // recreation the fragment manager has already restored it, so only the reference is looked
        // up, and adding another would put a second copy in the container.
        if (savedInstanceState == null) {
            frTag = PayFragmentNew.newInstance();     //new一个Fragment对象
            Bundle bundle = getIntent().getExtras();
            frTag.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, frTag).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof PayFragmentNew) {
            frTag = (PayFragmentNew) getSupportFragmentManager().findFragmentById(R.id.content);
        }

        titleBarView.setRightVisable(true);
        titleBarView.setRightText("");
        titleBarView.setTitleBarListener(new TitleBarView.ClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                frTag.delete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coupon and address results are used only with RESULT_OK; the payment result further down
        // is checked whatever resultCode is.
        if (resultCode == Activity.RESULT_OK) {
            if (frTag instanceof BaseFragment.OnHotelChangedListener) {
                // 优惠券
                if (data != null && data.hasExtra("couponId")) {
                    LogUtils.e("");
                    String couponId = data.getStringExtra("couponId");
                    if (!TextUtils.isEmpty(couponId)) {
                        // mPayOrder must already be set through setPayOrder and coupon_range must
                        // parse as a number, or this line throws; a missing coupon_price counts as
                        // 0.
                        double priceSum = Double.valueOf(mPayOrder.getIndentSumMoney())   // 总订单金额
                                - Double.valueOf(data.getStringExtra("coupon_range"))              // 优惠卷门槛
                                - data.getDoubleExtra("coupon_price", 0);               // 优惠券价格金额
                        // With no stored addressRange the in45Minutes branch runs; any other
                        // stored value leaves priceSum as computed and range at 0.
                        String addressRange = SPUtils.getInstance().getString("addressRange", "in45Minutes");
                        String takeAddressId = SPUtils.getInstance().getString("takeAddressId", "");
                        int range = 0;
                        String msg = "";
                        if (addressRange != null && addressRange.equals("in45Minutes")) {
                            // 免费配送
                            if (priceSum >= 88) {
                                msg = "";
                            } else {
                                if (!takeAddressId.equals("")) {
                                    range = 10;
                                } else {
                                    range = 0;
                                }

                                priceSum = priceSum + range - takePrice;
                                msg = "";
                            }
                        } else if (addressRange != null && addressRange.equals("in30Minutes")) {
                            // 免费配送
                            if (priceSum >= 49) {
                                msg = "";
                            } else {
                                if (!takeAddressId.equals("")) {
                                    range = 8;
                                } else {
                                    range = 0;
                                }

                                LogUtils.e("" + priceSum + "===" + range + "====" + takePrice);
                                priceSum = priceSum + range - takePrice;
                                LogUtils.e("" + priceSum + "===" + range + "====" + takePrice);
                                msg = "";
                            }
                        }
                        tv_priceSum.setText(Utils.getMoneyPay(priceSum));  // 更新价格数据
                        // range goes to the fragment as text; updateCoupon then gets the coupon's
                        // index (-1 when that extra is absent), its id, title and coupon_range.
                        frTag.couponTitle(range + "", msg);
                        frTag.updateCoupon(
                                data.getIntExtra("couponIndex", -1),
                                couponId,
                                data.getStringExtra("coupon_title"),
                                data.getStringExtra("coupon_range"));  // 更新优惠券状态和信息
                    }
                }
                // 地址
                else if (data != null && data.hasExtra("address")) {
                    LogUtils.e("");
                    ((BaseFragment.OnHotelChangedListener) frTag).onChanged();  // 切换收货地址
                } else {
                    LogUtils.e("");
                }
            }
        }

        // 处理支付结果
        if (data != null && data.hasExtra("pay_result")) {
            // pay_result is compared case-insensitively with success, fail and cancel; each sets
            // pay_type, with 1 only for success, and any other value leaves msg empty.
            String msg = "";
            String pay_result = data.getExtras().getString("pay_result");
            if (pay_result.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        resultJson.getString("sign");
                        resultJson.getString("data");
                    } catch (JSONException e) {
                        LogUtils.e(e);
                    }
                }
                msg = "";
                pay_type = 1;
            } else if (pay_result.equalsIgnoreCase("fail")) {
                msg = "";
                pay_type = 0;
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
                pay_type = 0;
            }
            // An empty message ends handling here, so no dialog is shown and finishActivityStart
            // is not called, though pay_type keeps the value just set.
            if (TextUtils.isEmpty(msg)) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new AlertDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finishActivityStart(pay_type);//点击确定才finish掉当前Activity
                }
            });
            builder.create().show();
        }

    }

    /**
     * Finishes each activity from ScreenInfo whose class name does not contain HomeActivity, then
     * opens OrdersActivity; finish only schedules the close, so startActivity still runs from this
     * instance. Type 0 sends page 1 and type 1 sends page 0.
     */
    void finishActivityStart(int type) {

        List<Activity> list = ScreenInfo.getInstance().getActivityList();
        LogUtils.e(list.size());
        for (Activity activity : list) {
            if (!activity.getComponentName().getClassName().contains("HomeActivity")) {
                activity.finish();
            }
        }

        startActivity(new Intent(this, OrdersActivity.class).putExtra("page", type == 0 ? 1 : 0));
    }

    /**
     * Only the three annotated views route here, and frTag must be set: submit calls
     * getOrderSubmit, while the icon and its label both call selectShopping.
     */
    @OnClick({R.id.pay_submit, R.id.ivSelect, R.id.tv_select})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.payStatus:
                break;
            // 下一步
            case R.id.pay_submit:
                frTag.getOrderSubmit();
                break;

            case R.id.ivSelect:
            case R.id.tv_select:
                frTag.selectShopping();
                break;
        }

    }

    PayOrders mPayOrder;

    public void setPayOrder(PayOrders payOrder) {
        mPayOrder = payOrder;
    }

    /**
     * Shows getHandleMoney as plain text without the Utils formatting the other overload applies,
     * and does nothing while mPayOrder is null.
     */
    public void setTextPrice() {
        if (mPayOrder != null)
            tv_priceSum.setText(mPayOrder.getHandleMoney() + "");
    }

    public void setTextPrice(String str) {
        tv_priceSum.setText(Utils.getMoney(str));
    }

    public void setTakePrice(double price) {
        LogUtils.e(price + "");
        this.takePrice = price;
    }

    void setStatus(boolean isen) {

        int resId = (isen) ? R.drawable.ic_select_def : R.drawable.ic_select_;

        ivSelect.setImageResource(resId);
    }

    public void setivSelect(int resId) {
        ivSelect.setImageResource(resId);
    }
}
