/*
 * Hosts the main screen: a five-tab bottom bar whose tabs switch between fragments in one
 * container. Each fragment is created on first use and afterwards shown or hidden, never replaced.
 * Tab taps, launch extras, EventBus events and onRestart all go through setCurrentFragment, which
 * keeps currentFragment and the selected tab in step. onCreate also starts a latest-version check,
 * which can lead through the install-permission flow to a forced-upgrade dialog, and a refresh of
 * the stored token. A server cart count fills the badge on the fourth tab, and back must be
 * pressed twice within two seconds to exit.
 */
package com.quanolix.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.ActionChangedListener;
import com.quanolix.common.view.AppDialog;
import com.quanolix.pojo.Apps;
import com.quanolix.ui.home.fragment.CouponListFragment;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.home.fragment.NewHomeFragment2;
import com.quanolix.ui.home.fragment.PersonFragment;
import com.quanolix.ui.home.fragment.ShopCartFragment;
import com.quanolix.ui.product.fragment.ProductGroupFragmentNew_;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity {

    /**
     * Request code for the runtime-permission prompt in permissionCheck;
     * onRequestPermissionsResult here only branches on INSTALL_APK_REQUESTCODE.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Requested together from API 23 up; if any one is missing, permissionCheck asks for the whole
     * array.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    /**
     * Shared by the install-packages permission request and the unknown-sources settings screen,
     * so both onRequestPermissionsResult and onActivityResult test for it.
     */
    private static final int INSTALL_APK_REQUESTCODE = 101;
    /**
     * Set true when every entry in permissionManifest is already granted, or straight away below
     * API 23.
     */
    private boolean mHasPermission = false;//是否获得权限的标志

    @BindView(R.id.activity_home2_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.home2_root)
    LinearLayout rootLayout;

    /**
     * Product id from the "buyNowId" extra; when non-empty it is copied into Config's
     * immediate-pay fields before the starting tab is shown.
     */
    private String buyNowId = "";

    /**
     * A non-null field means the fragment has been created, so hideFragment will queue a hide for
     * it on every switch.
     */
    private NewHomeFragment2 home = null;//首页
    private ProductGroupFragmentNew_ group = null;//酒店分组
    private CouponListFragment coupon = null;//优惠券
    private ShopCartFragment shopCart = null;//购物车
    private PersonFragment person = null;//我的

    /**
     * Taken in a field initializer and used for every tab switch in setCurrentFragment.
     */
    private FragmentManager manager = getSupportFragmentManager();
    private FragmentTransaction transaction;
    /**
     * The fragment last shown; onRestart maps it back to a tab index, and onActivityResult and the
     * changeStore event notify it when it implements OnHotelChangedListener.
     */
    private Fragment currentFragment = null;//当前打开的页面


    /**
     * Set on each tab's parent view by setTabCustom, with the tab index as its tag. For indices 3
     * and 4 the handler returns without switching when Utils.isLogin returns true. Moving to any
     * tab other than 3 clears the immediate-pay flag and product id.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v != null) {
                // The tag is the Integer stored in setTabCustom, unboxed here to a tab index from
                // 0 to 4.
                int id = (int) v.getTag();
                switch (id) {
                    case 3://购物车
                    case 4://我的
                        if (Utils.isLogin(HomeActivity.this)) {
                            return;
                        }
                        break;
                }
                setCurrentFragment(id);
                if (id != 3) {
                    Config.immediatelyPay = false;
                    Config.immediatelyPayGoodId = "";
                }
            }

        }
    };

    /**
     * Indexed by tab position in parallel with titleList, so both must keep five entries in the
     * same order.
     */
    private int[] tabIcons = {
            R.drawable.selector_tab_home,
            R.drawable.selector_tab_takeaway,
            R.drawable.selector_tab_bao,
            R.drawable.selector_tab_task,
            R.drawable.selector_tab_person};

    private List<String> titleList = null;//底部导航栏图标标题

    /**
     * Badge on the cart tab, assigned only in getTabViewPoint; getShopping(int) writes the count
     * into it.
     */
    private TextView shopping_number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        // Registered here and unregistered in onDestroy, so post and posts receive events for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // The tabs must exist before setCurrentFragment(0), which calls
        // tabLayout.getTabAt(index).select().
        initTabTitle();
        setCurrentFragment(0);
        ApiConfig.emptyValue = AppUtil.getVersion(getApplicationContext());//用户版本号
        updateVersion();
        refreshToken();
        // Runtime permissions exist only from API 23; below that they are granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        // Runs after tab 0 is shown, so a show_which_page extra overrides the default tab.
        getIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The launching intent is read again on every resume, so repurchase=Y reopens the cart tab
        // each time the activity returns to the foreground.
        Intent intent = getIntent();
        if (intent != null) {
            String repurChase = intent.getStringExtra("repurchase");
            if (!TextUtils.isEmpty(repurChase) && repurChase.equals("Y")) {
                setCurrentFragment(3);
            }
        }
    }

    /**
     * 不保存页面状态
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reselects the tab that matches the fragment last shown, then refreshes the cart badge
        // from the server.
        if (currentFragment != null && tabLayout != null) {
            if (home != null && currentFragment == home) {
                tabLayout.getTabAt(0).select();
            } else if (group != null && currentFragment == group) {
                tabLayout.getTabAt(1).select();
            } else if (coupon != null && currentFragment == coupon) {
                tabLayout.getTabAt(2).select();
            } else if (shopCart != null && currentFragment == shopCart) {
                tabLayout.getTabAt(3).select();
            } else if (person != null && currentFragment == person) {
                tabLayout.getTabAt(4).select();
            }
        }
        getShopping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the launch extras: show_which_page picks the starting tab, with -1 meaning none;
     * buyNowId turns on immediate pay; commoDityId opens ProductActivity on top, together with
     * businessId.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // This local shadows the currentFragment field and holds only a tab index; for
            // example, 3 opens the cart.
            int currentFragment = intent.getIntExtra("show_which_page", -1);
            if (currentFragment != -1) {
                buyNowId = intent.getStringExtra("buyNowId");
                // Only a non-empty id turns on immediate pay; a missing extra leaves Config as it
                // was.
                if (!TextUtils.isEmpty(buyNowId)) {
                    Config.immediatelyPay = true;
                    Config.immediatelyPayGoodId = buyNowId;
                }
                setCurrentFragment(currentFragment);
            }
            // A by:// link (LoadingActivity) names a product: open it.
            String commoDityId = intent.getStringExtra("commoDityId");
            if (!TextUtils.isEmpty(commoDityId)) {
                startActivity(new Intent(this, ProductActivity.class).putExtra("businessId", intent.getStringExtra("businessId")).putExtra("commoDityId", commoDityId));
            }
        }
    }

    /**
     * Expects an index from 0 to 4. It hides every fragment created so far, then adds the chosen
     * one, creating it first if needed, or only shows it. It then records the fragment in
     * currentFragment and selects the matching tab.
     */
    public void setCurrentFragment(int index) {
        transaction = manager.beginTransaction();
        // Runs transactions already queued so that isAdded and findFragmentByTag see them before
        // the choice between add and show.
        manager.executePendingTransactions();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (home == null) {
                    home = NewHomeFragment2.newInstance();
                }
                // Adds under a tag only when the instance is not added and no fragment with that
                // tag is in the manager; otherwise it only queues a show. The other four cases
                // follow the same pattern.
                if (!home.isAdded() && manager.findFragmentByTag("home") == null) {
                    transaction.add(R.id.activity_home2_layout, home, "home").show(home);
                } else {
                    transaction.show(home);
                }
                currentFragment = home;
                break;
            case 1:
                if (group == null) {
                    group = ProductGroupFragmentNew_.newInstance();
                }
                if (!group.isAdded() && manager.findFragmentByTag("group") == null) {
                    transaction.add(R.id.activity_home2_layout, group, "group").show(group);
                } else {
                    transaction.show(group);
                }
                currentFragment = group;
                break;
            case 2:

                if (coupon == null) {
                    coupon = CouponListFragment.newInstance();
                }
                if (!coupon.isAdded() && manager.findFragmentByTag("coupon") == null) {
                    transaction.add(R.id.activity_home2_layout, coupon, "coupon").show(coupon);
                } else {
                    transaction.show(coupon);
                }
                currentFragment = coupon;
                break;
            case 3:
                if (shopCart == null) {
                    shopCart = ShopCartFragment.newInstance();
                }
                if (!shopCart.isAdded() && manager.findFragmentByTag("shopCart") == null) {
                    transaction.add(R.id.activity_home2_layout, shopCart, "shopCart").show(shopCart);
                } else {
                    transaction.show(shopCart);
                }
                currentFragment = shopCart;
                break;
            case 4:
                if (person == null) {
                    person = PersonFragment.newInstance();
                }
                if (!person.isAdded() && manager.findFragmentByTag("person") == null) {
                    transaction.add(R.id.activity_home2_layout, person, "person").show(person);
                } else {
                    transaction.show(person);
                }
                currentFragment = person;
                break;
        }
        // Allows the switch even after state has been saved, for example when an EventBus event
        // arrives while the activity is stopped; the commit runs asynchronously.
        transaction.commitAllowingStateLoss();
        // On a fragment's first visit isAdded is still false because the commit has not run yet,
        // so the hint is sent only on later visits.
        if (currentFragment.isAdded()) currentFragment.setUserVisibleHint(true);//hide/show 不会回调,已添加的页面重新加载
        // Keeps the bar in step when the switch comes from code; select() does not reach
        // mTabOnClickListener, which sits on the tab's view.
        tabLayout.getTabAt(index).select();
    }

    /**
     * The fragment about to be shown is hidden too; the show queued after it in the same
     * transaction runs later, so it stays visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (home != null)
            transaction.hide(home);
        if (group != null)
            transaction.hide(group);
        if (coupon != null)
            transaction.hide(coupon);
        if (shopCart != null)
            transaction.hide(shopCart);
        if (person != null)
            transaction.hide(person);
    }


    /**
     * tablayout自定义UI
     */
    private void setTabCustom() {
        // Clears any existing tabs before rebuilding from titleList; an indicator height of 0
        // hides the underline.
        if (tabLayout != null && tabLayout.getTabCount() > 0)
            tabLayout.removeAllTabs();
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < this.titleList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Only the cart tab gets the layout with the count badge.
            if (i == 3) {
                tab.setCustomView(this.getTabViewPoint(i));
            } else {
                tab.setCustomView(getTabView(i));
            }
            if (tab.getCustomView() != null) {
                // The listener goes on the parent of the custom view, which is the tab's own view,
                // and the tag carries the index that mTabOnClickListener reads.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(Integer.valueOf(i));
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }
    }

    /**
     * 加载底部导航栏图标
     *
     * @param position 位置信息
     * @return View
     */
    public View getTabView(int position) {
        // Inflated without a parent; TabLayout attaches the view when setCustomView is called.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(this.titleList.get(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        img_title.setImageResource(tabIcons[position]);
        return view;
    }


    /**
     * Same as getTabView but uses the badge layout and keeps its TextView in shopping_number, so
     * each call points that field at the newest view.
     */
    public View getTabViewPoint(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_red_point, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(this.titleList.get(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        img_title.setImageResource(tabIcons[position]);
        shopping_number = (TextView) view.findViewById(R.id.shopping_number);
        return view;
    }


    /**
     * Titles are in tab order and must match tabIcons and the indices 0 to 4 used throughout;
     * setTabCustom builds the bar from them.
     */
    private void initTabTitle() {
        titleList = new ArrayList<>();
        titleList.add("鲜禾到家");
        titleList.add("到家分类");
        titleList.add("鲜禾乐园");
        titleList.add("购物车");
        titleList.add("我的");
        setTabCustom();
    }

    //更新版本
    private void updateVersion() {
        // Sends the installed version so the server can reply with a newer release or with no
        // data.
        String currentVersion = AppUtil.getVersion(getApplicationContext());
        HttpClient2.Builder builder = new HttpClient2.Builder()
                .url(ApiConfig.userAppsPath + "home/Android/version/latest")
                .param("userVersion", currentVersion)
                .bodyType(Apps.class).setContext(this);
        HttpClient2 client = builder.build();
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {

                super.onSuccess(obj);
                CommonJson<Apps> commonJson = (CommonJson<Apps>) obj;
                // isUpgrade is first reset to N and becomes Y only when a code-0 reply carries
                // data; null data, a nonzero code or a failure all leave it at N.
                SPUtils.getInstance().put("isUpgrade", "N");//升级状态
                if (commonJson.code == 0) {
                    // Stored for install(), which runs later once the permission result or the
                    // settings screen comes back.
                    appInstall = commonJson.data;
                    if (appInstall == null) {
                        return;
                    }
                    SPUtils.getInstance().put("isUpgrade", "Y");//升级状态
                    // Only a forced upgrade starts the permission round trip; an optional release
                    // only sets the flag.
                    if ("Y".equals(appInstall.getForceUpgrade()))//强制升级:取得安装权限后 install() 弹出升级框
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
                } else {
                    LogUtils.e("版本升級->>>>" + commonJson.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                SPUtils.getInstance().put("isUpgrade", "N");//升级状态
            }
        });
    }


    /**
     * Fetches the cart item count for the current shop code and passes it to getShopping(int). A
     * null count counts as 0, while a nonzero code or a failure leaves the badge as it was.
     */
    public void getShopping() {
        HttpClient2.Builder builder = new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .bodyType(Integer.class).setContext(this);
        HttpClient2 client = builder.build();
        client.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<Integer> json = (CommonJson<Integer>) obj;
                if (json.code == 0) {
                    if (json.data != null) {
                        int sts = json.data;
                        getShopping(sts);
                    } else {
                        getShopping(0);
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
     * 设置购物车商品数量两位数，数量等于0隐藏获取购物车
     */
    public void getShopping(int sts) {
        // Zero or a negative count hides the badge, and 5 shows "5". shopping_number stays null
        // until getTabViewPoint has built tab 3.
        if (sts <= 0) {
            shopping_number.setVisibility(View.GONE);
        } else {
            shopping_number.setVisibility(View.VISIBLE);
            shopping_number.setText(sts + "");
        }
    }


    /**
     * Latest release from updateVersion; it is null until a reply with data arrives, and install()
     * does nothing while it is null.
     */
    private Apps appInstall = null;

    /**
     * Shows the upgrade dialog only for a forced release whose version differs from the installed
     * one. isload goes to the dialog and is true only when returning from the unknown-sources
     * settings. A release that is not forced only sets isUpgrade to Y.
     */
    private void install(boolean isload) {
        if (appInstall == null) return;
        String forceUpgrade = appInstall.getForceUpgrade();
        if (!TextUtils.isEmpty(forceUpgrade) && forceUpgrade.equals("Y")) {
            // A plain string comparison: any difference in the version text counts as a new
            // version.
            if (!appInstall.getAppVersion().equals(AppUtil.getVersion(getApplicationContext()))) {
                //发现新版本,提示用户更新
                AppDialog.getInstance(1, new ActionChangedListener() {
                    @Override
                    public void onActionChanged(int id) {
                    }
                },
                        true, appInstall.getAppVersion(), appInstall.getAppContent(), appInstall.getDownloadUrl(), isload)
                        .show(getSupportFragmentManager(), getClass().getName());
            }
        } else {
            SPUtils.getInstance().put("isUpgrade", "Y");//升级状态
        }
    }

    /**
     * 动态权限检查
     */
    private void permissionCheck() {
        // Counts down once for each missing permission; for example, camera and location missing
        // gives -2. Any nonzero value requests the whole array again, including permissions
        // already granted.
        int index = 0;
        for (String permission : HomeActivity.permissionManifest) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                index--;
            }
        }
        if (index != 0) {
            ActivityCompat.requestPermissions(this, HomeActivity.permissionManifest, HomeActivity.PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the unknown-sources settings screen; on API 26 and up install is
        // retried with isload true, whatever the result code.
        if (requestCode == INSTALL_APK_REQUESTCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                install(true);
            }
        }

        // Any RESULT_OK, whatever the request, tells the visible fragment to refresh if it
        // implements OnHotelChangedListener.
        if (resultCode == RESULT_OK) {

            if (currentFragment instanceof BaseFragment.OnHotelChangedListener) {
                ((BaseFragment.OnHotelChangedListener) currentFragment).onChanged();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Below API 26 no runtime grant is needed, so install runs at once. Otherwise a denial
        // opens the unknown-sources settings, and the return from there arrives in
        // onActivityResult.
        if (requestCode == INSTALL_APK_REQUESTCODE) {
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                install(false);
            } else {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), INSTALL_APK_REQUESTCODE);
            }
        }
    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms of the hint exits, while a later press restarts the
            // window. For example, presses at t and t+1500 exit, but t and t+2500 only show the
            // hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) { //System.currentTimeMillis()无论何时调用，肯定大于2000
                ToastUtils.showShort("再按一下退到后台");
                exitTime = System.currentTimeMillis();
            } else {
                if (null != app) {
                    app.finishAllActivity();   //退出app
                }
                System.gc();
                app.exit();
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Any cart-change event refreshes the badge from the server; the payload itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(LookCountBean lookCountBean) {
        Log.i("EventBus", "lookCountBean:-->>" + Thread.currentThread().getName());
        if (lookCountBean != null) {
            getShopping();
        }
    }

    /**
     * Routes by the event's from string. orderList opens tab 4; detailsMain, goShopping and
     * changeStore open tab 0; detailsSort opens tab 1; every other listed source opens the cart.
     * details and paradiseDetails set immediate pay, repurChase clears it and refreshes the count,
     * and an unlisted source does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void posts(JumpCartBean jumpCartBean) {
        Log.i("EventBus", "jumpCartBean:-->>" + Thread.currentThread().getName());
        if (jumpCartBean != null) {
            if (jumpCartBean.getFrom().equals("details") || jumpCartBean.getFrom().equals("paradiseDetails")) {
                setCurrentFragment(3);
                Config.immediatelyPay = true;
            } else if (jumpCartBean.getFrom().equals("homeSort")) {
                setCurrentFragment(3);
            } else if (jumpCartBean.getFrom().equals("goodDetails")) {
                setCurrentFragment(3);
            } else if (jumpCartBean.getFrom().equals("searchGoods")) {
                setCurrentFragment(3);
            } else if (jumpCartBean.getFrom().equals("orderList")) {
                setCurrentFragment(4);
            } else if (jumpCartBean.getFrom().equals("detailsMain")) {
                setCurrentFragment(0);
            } else if (jumpCartBean.getFrom().equals("detailsSort")) {
                setCurrentFragment(1);
            } else if (jumpCartBean.getFrom().equals("goShopping")) {
                setCurrentFragment(0);
            } else if (jumpCartBean.getFrom().equals("changeStore")) {//商品门店
                setCurrentFragment(0);
                // currentFragment is now the home fragment, so it is the one told that the store
                // changed.
                if (currentFragment instanceof BaseFragment.OnHotelChangedListener) {
                    ((BaseFragment.OnHotelChangedListener) currentFragment).onChanged();
                }
            } else if (jumpCartBean.getFrom().equals("repurChase")) {//再次购买
                setCurrentFragment(3);
                Config.immediatelyPay = false;
                getShopping();
            } else if (jumpCartBean.getFrom().equals("userSign")) {//积分页面
                setCurrentFragment(3);
            } else if (jumpCartBean.getFrom().equals("homeMovable")) {//活动
                setCurrentFragment(3);
            }
        }
    }

    //刷新token
    private void refreshToken() {
        // Skips the request when nothing is stored under "mob".
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mob", null))) {
            return;
        }
        HttpClient2.Builder builder = new HttpClient2.Builder()
                .url(ApiConfig.tokenRefreshPath)
                .bodyType(Object.class);
        HttpClient2 client = builder.build();
        client.put(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<String> json = (CommonJson<String>) obj;
                // Only a non-empty token from a code-0 reply replaces the stored one; a failure
                // keeps the old token.
                if (json.code == 0) {
                    String token = json.data;
                    if (!TextUtils.isEmpty(token)) {
                        SPUtils.getInstance().put("token", token);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }
}
