/*
 * Home screen that hosts four fragment pages in a ViewPager driven by a TabLayout with custom
 * icon-and-title tabs. On create it styles the status bar, records the app version, builds the
 * pages, and asks the server whether an upgrade is due. On API 23 and above it also requests any
 * missing runtime permissions. A product id in the launch intent opens the product screen two
 * seconds later. currentFragment follows the selected tab so activity results can be passed to
 * that page, and the back key needs two presses within two seconds to exit.
 */
package com.quanolix.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.view.ActionChangedListener;
import com.quanolix.common.view.AppDialog;
import com.quanolix.ui.home.adapter.SimpleFragmentPageAdapter;
import com.quanolix.home.fragment.CouponListFragment;
import com.quanolix.home.fragment.HomeFragment;
import com.quanolix.ui.home.fragment.PersonFragment;
import com.quanolix.pojo.Apps;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.product.fragment.ProductGroupFragment_;

import common.AppConfig;
import common.pojo.CommonJson;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "ResourceType"})
public class HomeActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private List<Fragment> fragments;
    private List<String> titles;
    SimpleFragmentPageAdapter adapter;
    Fragment currentFragment;

    // All four are checked, and if any is missing they are requested together in one call.
    private static final String[] permissionManifest = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    // Set true here only when every permission is already granted or the device is below API 23; a
    // permission request leaves it false.
    private boolean mHasPermission = false;
    private static final int PERMISSION_REQUEST_CODE = 1;

    // Indexed by tab position alongside titles and fragments, so all three must keep the same
    // order and length.
    private int[] tabIcons = {R.drawable.selector_tab_home, R.drawable.selector_tab_takeaway, R.drawable.selector_tab_task, R.drawable.selector_tab_person};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag needs API 23, so on older devices the bar keeps its default
        // look.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
        AppConfig.version = AppUtil.getVersion(getApplicationContext());
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initView();
        updateVersion();
        if (Build.VERSION.SDK_INT >= 23) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
    }

    private void permissionCheck() {
        int i = 0;
        for (String mPermission : permissionManifest) {
            int hasPermission = PermissionChecker.checkSelfPermission(this, mPermission);
            // Any result other than 0, the granted value, marks the set as incomplete; the loop
            // keeps checking, but one miss is enough to trigger a request.
            if (hasPermission != 0) {
                i = -1;
            }
        }
        // Requests the whole list rather than only the missing permissions, and the answer comes
        // back under request code 1.
        if (i != 0) {
            ActivityCompat.requestPermissions(HomeActivity.this, permissionManifest, PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }


    //Root
    public boolean checkRootPathSU() {
        // Returns true at the first directory that holds a file named su; a SecurityException or
        // other error while checking is logged and yields false.
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : paths) {
                File temp = new File(path + "su");
                if (temp.exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    void updateVersion() {
        new HttpClient.Builder()
                .url("/CoreUser/queryAppCodeUpgrade")
                .param("appType", "0")
                .param("version", AppUtil.getVersion(getApplicationContext()))
                .bodyType(Apps.class)
                .setContext(this)
                .build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                CommonJson<Apps> commonJson = (CommonJson<Apps>) result;
                // Only code 200 counts as a valid answer; any other code shows the server's
                // message in a toast.
                if (commonJson.code == 200) {
                    final Apps data = commonJson.result;
                    // Versions are compared as strings, so any difference, older or newer, opens
                    // the dialog; isforce equal to "1" marks the upgrade as forced, and a null
                    // appversion throws here.
                    if (!data.appversion.equals(AppUtil.getVersion(getApplicationContext())))
                        AppDialog.getInstance(1, new ActionChangedListener() {
                            @Override
                            public void onActionChanged(int action) {

                            }
                        }, data.isforce.equals("1"), data.appversion, data.appupgradecontent, data.appUrl).show(getSupportFragmentManager(), getClass().getName());
                } else {
                    Toast.makeText(HomeActivity.this, commonJson.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    private void initView() {
        tabLayout.setSelectedTabIndicatorHeight(0);
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance(false));
        fragments.add(ProductGroupFragment_.newInstance());
        fragments.add(CouponListFragment.newInstance());
        fragments.add(PersonFragment.newInstance());

        // Starts on the first page; setTabs updates it on each tab selection.
        currentFragment = fragments.get(0);

        titles = new ArrayList<>();
        titles.add("宝燕到家");
        titles.add("到家分类");
        titles.add("宝燕乐园");
        titles.add("我的");

        adapter = new SimpleFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, a limit of 4 keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        setupTabIcons();
        //初始化fragment
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
        final Intent intent = getIntent();
        if (intent != null) {
            Handler handler = new Handler();
            // Waits 2000 ms before reading the extras; the product screen opens only if
            // commoDityId is non-empty, and businessId is forwarded as is, even when null.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String businessId = intent.getStringExtra("businessId");
                    String commoDityId = intent.getStringExtra("commoDityId");
                    if (!TextUtils.isEmpty(commoDityId)) {
                        startActivity(new Intent(HomeActivity.this, ProductActivity.class).putExtra("businessId", businessId).putExtra("commoDityId", commoDityId));
                    }
                }
            }, 2000);

        }

    }

    public void setTabs(int tabs) {
        // A value outside 0 to 3 throws IndexOutOfBoundsException before the pager moves.
        currentFragment = fragments.get(tabs);
        viewPager.setCurrentItem(tabs);
    }

    private void setupTabIcons() {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tab gets its custom view from getTabView at the same index, so titles and
            // tabIcons must cover every page the adapter counts.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by identity against positions 0 to 3; reselecting a tab does
                // nothing.
                if (tab == tabLayout.getTabAt(0)) {
                    setTabs(0);
                } else if (tab == tabLayout.getTabAt(1)) {
                    setTabs(1);
                } else if (tab == tabLayout.getTabAt(2)) {
                    setTabs(2);
                } else if (tab == tabLayout.getTabAt(3)) {
                    setTabs(3);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the layout attributes on the item's root view are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_title);
        tv.setText(titles.get(position));
        ImageView img = (ImageView) view.findViewById(R.id.img_title);
        img.setImageResource(tabIcons[position]);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is passed on, and only when the tracked page implements
        // OnHotelChangedListener.
        if (resultCode == RESULT_OK) {
            if (currentFragment instanceof BaseFragment.OnHotelChangedListener)
                ((BaseFragment.OnHotelChangedListener) currentFragment).onChanged();
        }
    }

    // Time of the last back press that showed the exit hint; 0 means no such press yet.
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at 10,000 ms shows the hint and a press at 11,500 ms (1,500 ms
            // later) exits; a press at 12,500 ms would instead show the hint again and restart the
            // window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一下退到后台", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // The second press finishes every activity tracked by app, logs this class name,
                // and calls app.exit().
                if (app != null)
                    app.finishAllActivity();
                Log.e("onDestroy", getClass().getName());
                System.gc();
                app.exit();
            }
            // Returning true consumes the back press, so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
