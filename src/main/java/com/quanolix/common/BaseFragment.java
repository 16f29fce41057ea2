/*
 * Base fragment that the app's screens extend. It tracks whether the fragment is resumed and
 * reports page starts and ends to MobclickAgent. It owns one progress dialog, which it shows and
 * dismisses only while resumed. It also runs the post-login flow: successLogin stores the returned
 * user fields in SPUtils, then initLastUserReceiptAddress clears the cached receipt coordinates,
 * fetches the user's last address and finishes the host activity, optionally relaunching
 * HomeActivity. switchStore asks the server to move the cart to the current shop and posts a cart
 * refresh event on both success and failure. mActivity is set in onAttach and cleared in onDetach,
 * so the network callbacks check it before touching the activity.
 */
package com.quanolix.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionFragment;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.dialog.CommonUI;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends ImmersionFragment {
    /**
     * Host activity, cast from the attach context; it is null before onAttach and after onDetach,
     * and the login callbacks rely on that to tell whether the screen is still there.
     */
    public Activity mActivity = null;
    /**
     * Single progress dialog, created on the first showProgressDialog call and reused after that;
     * its message is fixed when it is created, so later text arguments don't change it.
     */
    protected Dialog dialog;
    /**
     * Cancelled in onStop when a subclass has assigned it.
     */
    Toast toast;

    /**
     * True between onResume and onPause; it gates both showing and dismissing the dialog, so the
     * dialog is not touched while the fragment is out of the foreground.
     */
    private boolean isOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d("onCreate", getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtils.d("onSaveInstanceState", getClass().getName());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        // Page start and end are paired with onPause, so each visible period is recorded under the
        // concrete subclass name.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(getActivity());
        LogUtils.d("onResume", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnResume = false;
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(getActivity());
        LogUtils.d("onPause", getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy", getClass().getName());
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("onDestroyView", getClass().getName());

    }

    /**
     * 显示加载框
     */
    protected void showProgressDialog() {
        // The first call builds the dialog through CommonUI.ShowProgressDialog with an empty
        // message, but only if the fragment is attached; later calls re-show the existing dialog
        // only when it is hidden and the fragment is resumed.
        try {
            if (dialog == null) {
                if (getActivity() != null) {
                    dialog = CommonUI.ShowProgressDialog(getActivity(), "");
                }
            } else if (!dialog.isShowing()) {
                if (isOnResume) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument version, but text is used only when the dialog is first created;
     * once a dialog exists, its earlier message stays.
     */
    protected void showProgressDialog(String text) {
        try {
            if (dialog == null) {
                if (getActivity() != null) {
                    dialog = CommonUI.ShowProgressDialog(getActivity(), text);
                }
            } else if (!dialog.isShowing()) {
                if (isOnResume) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载框
     */
    protected void dismissProgressDialog() {
        // Dismisses only a dialog that is showing, and only while resumed, so a call made after
        // onPause leaves the dialog as it is; exceptions from dismiss are printed and swallowed.
        if (dialog != null && dialog.isShowing()) {
            if (isOnResume) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //设置沉浸式状态栏
    @Override
    public void initImmersionBar() {
        // Default immersion-bar setup with no extra options; a subclass can override this method
        // for its own styling.
        ImmersionBar.with(this)
                .init();
    }

    /*** 友盟统计 点击 事件统计
     *      @param key   点击按钮名称标识符
     *      @param value 统计对应点代表统计值
     */
    public void setMobclickAgent(String key, String value) {
        // Sends a custom event named by key, with value attached under the single attribute
        // "type"; for example, setMobclickAgent("share", "wechat") records event share with
        // type=wechat.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", value);
        MobclickAgent.onEvent(getActivity(), key, map);
    }
    /**
     * Returns the screen size as {height, width}, with index 0 holding the height; a 1080x1920
     * portrait display gives {1920, 1080}.
     */
    protected int[] pixels() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int pixels[] = new int[2];
        pixels[0] = screenHeight;
        pixels[1] = screenWidth;
        return pixels;
    }
    /**
     * Persists the logged-in user from a login response, then starts the last-address fetch, which
     * finishes the host activity; is decides whether HomeActivity is relaunched afterwards. When
     * body or its data is null nothing is stored and the activity stays open.
     */
    public  void successLogin(boolean is,CommonJson<Person> body){
        if (null != body && null != body.data) {
            // The new-user image data is stored as JSON under NewUserReg only when it is present
            // and serializes to a non-empty string.
            Person.NewUserImg NewUserImg = body.data.getNewUserImg();
            if (null != NewUserImg) {
                String js = JsonUtils.toJson(NewUserImg);
                if (!TextUtils.isEmpty(js)) {
                    SPUtils.getInstance().put("NewUserReg",js);
                }

            }
            SPUtils.getInstance().put("mob", body.data.getTel());
            // Concatenating with an empty string turns the password into a String; a null value
            // becomes the text "null".
            SPUtils.getInstance().put("pass", body.data.getPwd() + "");
            SPUtils.getInstance().put("userId", body.data.getUserId());
            SPUtils.getInstance().put("user_avatar", body.data.getWxImg());
            SPUtils.getInstance().put("user_name", body.data.getWxTureName());
            SPUtils.getInstance().put("token",body.data.getToken());
            SPUtils.getInstance().put("userkey", body.data.userKey);
            SPUtils.getInstance().put("acessToken", body.data.acessToken);
            initLastUserReceiptAddress(is);
        }
    }

    /**
     * Single-method callback interface; implementers react to a change in onChanged.
     */
    public interface OnHotelChangedListener{
        void onChanged();
    }
    // 获取用户登录上次地址的数据通用类的方法
    private void initLastUserReceiptAddress(final boolean is) {
        // Clears the stored receipt coordinates and the static latitude and longitude first, so no
        // location from a previous user survives if the request below fails or returns no address.
        Config.setReceiptX(getActivity(), "");
        Config.setReceiptY(getActivity(), "");
        Config.LATITUDE = 0;
        Config.LONGITUDE = 0;
        HttpClient2.Builder builder = new HttpClient2.Builder();
        HttpClient2 httpClient = builder
                .url(ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class)
                .build();
        // GET for the user's last receipt address; both outcomes close the login screen, so a
        // failed request does not leave the user stuck on it.
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                CommonJson<Address.UserLastReceiptAddress> body = (CommonJson<Address.UserLastReceiptAddress>) object;
                // Code 0 counts as success; the address is then kept in Config, in ApplicationUtil
                // and in SPUtils under userlastAddress, the last two as JSON.
                if (body.code == 0) {
                    Address.UserLastReceiptAddress address = body.data;
                    if (address != null) {
                        String js = JsonUtils.toJson(address);
                        Config.setReceiptAddress(getActivity(), address.getAddress());
                        Config.CURRENT_ADDRESS = address.getAddress();
                        ApplicationUtil.setUserLastAddress(js);
                        SPUtils.getInstance().put("userlastAddress", js);
                    }
                }
                if (mActivity == null) return; // the user left the login screen meanwhile
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                // When is is true, HomeActivity starts in a fresh task (CLEAR_TASK with NEW_TASK)
                // with show_which_page 4, replacing the whole back stack.
                if (is) {
                    Intent intent = new Intent(mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("show_which_page", 4);
                    startActivity(intent);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Unlike onSuccess, the dialog is dismissed before the mActivity check, so
                // dismissal is attempted even when the fragment is already detached.
                dismissProgressDialog();
                if (mActivity == null) return;
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                if (is) {
                    Intent intent = new Intent(mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("show_which_page", 4);
                    startActivity(intent);
                }
            }


        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // showToast goes through ToastUtils and never sets this field, so only a toast a subclass
        // stored here is cancelled.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 用吐司的形式显示文本内容信息
     */
    public void showToast(String content) {
        // No context is passed; ToastUtils shows a short toast on its own.
        ToastUtils.showShort(content);
    }
    //全屏，状态栏设为透明
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void fullScreen(Activity activity) {
        // On API 21 and up, the content is laid out behind a transparent status bar using system
        // UI flags; on API 19 and 20 the translucent-status window flag is added instead; below 19
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // The flag is ORed into the existing flags, so the window's other flags are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }
    public void switchStore() { //切换店铺
        // Returns early when no mob value is stored; successLogin is what writes it.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mob"))) return;
        String shopCode = Config.CURRENT_SHOP_CODE;
        String mShopCode = Config.LAST_SHOP_CODE;
        Map<String, String> map = new HashMap<>();
        // When the current and last shop codes match, only newStore is sent; otherwise
        // originalStore carries the last shop, so last A and current B give {originalStore: A,
        // newStore: B}. CURRENT_SHOP_CODE must be non-null here.
        if (shopCode.equals(mShopCode)) {
            map.put("newStore", shopCode);
        } else {
            map.put("originalStore", mShopCode);
            map.put("newStore", shopCode);
        }
        HttpClient2.Builder builder = new HttpClient2.Builder();
        HttpClient2 httpClient = builder
                .url(ApiConfig.switchStoresPath)
                .param(map)
                .bodyType(Object.class)
                .setContext(getActivity())
                .build();
        httpClient.put(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                CommonJson body = (CommonJson) object;
                if (body.code == 0) {
                    // On success the last shop code catches up with the current one, so the next
                    // call without a change sends only newStore; a LookCountBean("add") event is
                    // also posted.
                    Config.LAST_SHOP_CODE = Config.CURRENT_SHOP_CODE;
                    EventBus.getDefault().post(new LookCountBean("add"));
                } else {
                    LogUtils.e("切换购物车失败->>>" + body.msg);
                }
                // The cart refresh event is posted whether the switch succeeded or not, and
                // onFailure posts the same action.
                MessageEvent msg = new MessageEvent();
                msg.setAction("switchStoreAndRefreshShopCart");
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                LogUtils.e("切换购物车错误->>>" + msg);
                MessageEvent msg1 = new MessageEvent();
                msg1.setAction("switchStoreAndRefreshShopCart");
                EventBus.getDefault().post(msg1);
            }
        });
    }
}
