/*
 * Second generic host activity: like CommonActivity it maps the "title" extra to a BaseFragment,
 * hands all extras to it and shows the title. Unlike CommonActivity, it marks its window
 * FLAG_SECURE, which blocks screenshots and display on non-secure screens. It also serves the
 * about screen's install flow: request code 101 is used both for a permission request and for the
 * unknown-app-sources settings screen. A granted permission, or an OK result from that settings
 * screen, leads to AboutFragment.install(false).
 */
package com.quanolix.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.fragment.AboutFragment;
import com.quanolix.common.fragment.CodeByFragment;
import com.quanolix.common.fragment.CodeFragment;
import com.quanolix.common.fragment.CodeFragment_;
import com.quanolix.common.fragment.CouponNumberFragment;
import com.quanolix.common.fragment.IdCardFragment;
import com.quanolix.common.fragment.PassFragment;
import com.quanolix.common.fragment.PayPassFragment;
import com.quanolix.ui.product.fragment.ProductListSearchFragment;

import common.view.TitleBarView;

public class CommonActivity_ extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    BaseFragment common =  null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        // FLAG_SECURE covers every screen this activity hosts, including the password and pay-code
        // ones.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (null == savedInstanceState) {
            String title = getIntent().getStringExtra("title");
            if (title.equals(getString(R.string.passNext))) {

                common = PassFragment.newInstance();
            } else if(title.equals(getString(R.string.productList))){ //产品列表

                common = ProductListSearchFragment.newInstance();
                // The product search list hides the title bar.
                titleBarView.setVisibility(View.GONE);
            } else if(title.equals(getString(R.string.about_title))){ //关于我们

                common = AboutFragment.newInstance();
            }else if(title.equals(getString(R.string.title_code_))){ //统一码二
                common = CodeFragment.newInstance();
            }else if(title.equals(getString(R.string.title_code__))){ //统一码1
                common = CodeFragment_.newInstance();
            }else if(title.equals(getString(R.string.card))){ //实名认证 IdCardFragment
                common = IdCardFragment.newInstance();
            }else if(title.equals(getString(R.string.pay_pass))){ //支付密码
                common = PayPassFragment.newInstance("0");
            }else if(title.equals(getString(R.string.pay_code_by))){ //码上付
                common = CodeByFragment.newInstance();
            }else if (title.equals(getString(R.string.number_coupon_title))){
                common = CouponNumberFragment.newInstance();
            }
            common.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, common)
                    .commit();
            titleBarView.setTitle(title);
        } else {
            common = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    public void setTitle(String title) {
        titleBarView.setTitle(title);
    }
    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setTitleBarView(int visible) {
        titleBarView.setVisibility(visible);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e("状态==" + newConfig.orientation);
        // Every branch is empty; beyond super, the only effect of this method is the log line.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 竖屏
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // 横屏
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with OK from the unknown-app-sources settings opened below with code 101 makes
        // the about fragment retry install(false).
        if (resultCode == RESULT_OK  && requestCode == 101) {
            if (null != common && common instanceof AboutFragment) {
                ((AboutFragment)common).install(false);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // If the permission was granted, install proceeds; otherwise the user is sent to the
            // unknown-app-sources settings, whose result comes back to onActivityResult with the
            // same code 101.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (null != common && common instanceof AboutFragment) {
                    ((AboutFragment) common).install(false);
                }
            }else{
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),101);
            }
        }
    }
}
