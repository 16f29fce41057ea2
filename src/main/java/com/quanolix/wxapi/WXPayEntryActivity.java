/*
 * Starts a WeChat Pay request from the PaySign passed in the "pay" extra and handles its result.
 * onCreate creates and registers the API object, reads the extras, sends the PayReq, and then
 * closes with a toast if WeChat is not found. The result comes back through onResp, which calls
 * finishActivty with 1 for ERR_OK and 0 for any other code. The coupon value decides the next
 * screen. finishActivty then clears shared order-draft state held in Config, AddRemarkFragment and
 * InvoiceFragment.
 */
package com.quanolix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.CommonActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.PaySign;
import com.quanolix.ui.home.fragment.AddRemarkFragment;
import com.quanolix.ui.home.fragment.InvoiceFragment;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    // 从某个页进微信
    int coupon = 1;
    private PaySign weiPay;
    private boolean isLogin = false;

    @OnClick(R.id.wx_close_page)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_close_page:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei);
        ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // The extras and the payment send sit in one try block. A missing "pay" extra makes
        // sendPayReq throw, and the stack trace is printed, but the activity stays open and the
        // install check below still runs.
        try {
            Intent intent = getIntent();
            coupon = intent.getIntExtra("coupon", 0);
            weiPay = (PaySign) intent.getSerializableExtra("pay");
            sendPayReq();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check runs after the pay request has been sent, so it only decides whether this
        // screen closes.
        if (!isInstallWeChat()) {
            ToastUtils.showLong("微信客户端未安装,无法使用微信支付");
            finish();
        }

    }

    /**
     * 判断微信客户端是否存在
     *
     * @return true为存在
     */
    private boolean isInstallWeChat() {
        // Returns true straight away when the SDK reports WeChat as installed and supporting the
        // API. Otherwise it scans the installed packages for com.tencent.mm, ignoring case, and
        // returns false if there is no list or no match.
        boolean bReturn = false;
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            return true;
        }
        // 过滤出已经安装的包名
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                    bReturn = true;
                    break;
                }
            }
        }
        return bReturn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike the login entry, this activity stays open here; closing is left to finishActivty
        // once onResp runs.
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    //再次请求用户的收货地址
    private void reSetUserReceiptAddress() {

        // GETs the last used address. Only when the response code is 0 and data is present does it
        // save the address as JSON in ApplicationUtil and in SPUtils under "userlastAddress", and
        // copy each field into Config. On failure nothing is stored, so the previous values
        // remain.
        new HttpClient2.Builder()
                .url(ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJson commonJson = (CommonJson) data;
                        if (commonJson.code == 0) {
                            Address.UserLastReceiptAddress userLastReceiptAddress = (Address
                                    .UserLastReceiptAddress) commonJson.data;
                            if (userLastReceiptAddress != null) {
                                String json = JsonUtils.toJson(userLastReceiptAddress);
                                ApplicationUtil.setUserLastAddress(json);
                                SPUtils.getInstance().put("userlastAddress", json);
                                Config.setReceiptAddress(WXPayEntryActivity.this, userLastReceiptAddress
                                        .getAddress());
                                Config.setReceiptAddressId(WXPayEntryActivity.this,
                                        userLastReceiptAddress.getAddressId());
                                Config.setReceiptUserName(WXPayEntryActivity.this,
                                        userLastReceiptAddress.getName());
                                Config.setReceiptUserTel(WXPayEntryActivity.this,
                                        userLastReceiptAddress.getTel());
                                Config.setReceiptX(WXPayEntryActivity.this, userLastReceiptAddress
                                        .getLongitude());
                                Config.setReceiptY(WXPayEntryActivity.this, userLastReceiptAddress
                                        .getLatitude());
                                Config.CURRENT_ADDRESS = userLastReceiptAddress.getAddress();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        super.onFailure(data);
                    }
                });
    }

    /**
     * The coupon value picks the branch. For 1, a success clears every tracked activity except
     * those whose class name contains "HomeActivity", refetches the address and opens
     * CommonActivity with the coupon title, while a failure just closes. For 2, a success shows a
     * dialog, and the clearing and refetch run only when its positive button is pressed. For 3,
     * the activity always closes. Any other value, 0 by default, clears activities whatever the
     * flag and opens OrdersActivity with page 0 on failure and page 1 on success.
     */
    void finishActivty(int flag) {
        // 1成功 0失败
        if (coupon == 1) {
            // 支付完毕后跳往优惠券界面
            if (flag == 1) {
                List<Activity> activityList = ScreenInfo.getInstance().getActivityList();
                LogUtils.e(activityList.size());
                for (Activity scenes : activityList) {
                    if (!scenes.getComponentName().getClassName().contains("HomeActivity")) {
                        scenes.finish();
                    }
                }
                setMobclickAgent("pay", "微信-支付成功");
                reSetUserReceiptAddress();
                startActivity(new Intent(WXPayEntryActivity.this, CommonActivity.class).putExtra
                        ("title", getString(R.string.coupon_title)));
            } else {
                finish();
            }
        } else if (coupon == 2) {
            // No callback is set for the negative button, so Cancel leaves the stacked activities
            // and the stored address as they were.
            if (flag == 1) {
                new MaterialDialog.Builder(WXPayEntryActivity.this)
                        .title(R.string.title_)
                        .content("支付成功")
                        .positiveText(R.string.submit)
                        .positiveColorRes(R.color.primary)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_grey_line)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                                    which) {
                                dialog.dismiss();
                                List<Activity> activityList = ScreenInfo.getInstance()
                                        .getActivityList();

                                LogUtils.e(activityList.size());
                                for (Activity scenes : activityList) {
                                    if (!scenes.getComponentName().getClassName().contains
                                            ("HomeActivity")) {
                                        scenes.finish();
                                    }
                                }
                                reSetUserReceiptAddress();
                                setMobclickAgent("pay", "微信-支付成功");
                            }
                        })
                        .show();
            } else {
                finish();
            }
        } else if (coupon == 3) {
            finish();
        } else {
            List<Activity> activityList = ScreenInfo.getInstance().getActivityList();
            LogUtils.e(activityList.size());
            for (Activity scenes : activityList) {
                if (!scenes.getComponentName().getClassName().contains("HomeActivity")) {
                    scenes.finish();
                }
            }
            setMobclickAgent("pay", flag == 1 ? "微信-支付成功" : "微信-支付失败");
            startActivity(new Intent(WXPayEntryActivity.this, OrdersActivity.class).putExtra("page",
                    flag == 0 ? 0 : 1));
        }
        // Runs for every coupon value and flag, including a cancelled payment. In the coupon 2
        // case it runs as soon as the dialog is shown, before the user answers. It posts the wxPay
        // event, sets Config.isPay, clears the remark and invoice fields, and resets the
        // immediate-buy values to an empty good id and a count of 1.
        EventBus.getDefault().post(new LookCountBean("wxPay"));
        Config.isPay = true;
        AddRemarkFragment.REMARKS_CONTENT = null;
        InvoiceFragment.INVOICE_INFO = null;
        InvoiceFragment.INVOICE_INFO_TITLE = null;
        InvoiceFragment.INVOICE_INFO_NUMBER = null;
        Config.immediatelyPay = false;
        Config.immediatelyPayGoodId = "";
        Config.immiediatelyPayGoodsCount = 1;

    }


    @Override
    public void onResp(BaseResp resp) {

        // Only pay responses are handled; any other response type is dropped and the progress
        // dialog stays.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            dismissProgressDialog();
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    finishActivty(1);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 取消微信支付
                    finishActivty(0);
                    break;
                // ERR_COMM and the default case are handled the same as a cancel; only ERR_OK
                // counts as success.
                case BaseResp.ErrCode.ERR_COMM:
                    // 微信支付失败
                    finishActivty(0);
                    break;

                default:
                    finishActivty(0);
                    break;
            }
        }
    }

    private void sendPayReq() {
        // Copies each PaySign field into the request one for one, with packageX going to
        // packageValue. weiPay must already be set from the intent.
        PayReq req = new PayReq();

        req.appId = weiPay.appid;
        req.partnerId = weiPay.partnerid;
        req.prepayId = weiPay.prepayid;
        req.nonceStr = weiPay.noncestr;
        req.timeStamp = weiPay.timestamp;
        req.packageValue = weiPay.packageX;
        req.sign = weiPay.sign;
        api.sendReq(req);
    }

}
