/*
 * Screen that hosts the address list fragment under a title bar whose "添加" button opens
 * CommonActivity for a result; an OK result tells the fragment to refresh through
 * OnHotelChangedListener. The title-bar back button and the hardware back key share one rule based
 * on the "address_change_page" preference: "person" reopens home on page 4, "shoppingCart" on page
 * 3, and any other value just closes. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.quanolix.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.address.fragment.AddressListFragment;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.MessageEvent;
import com.blankj.utilcode.util.SPUtils;

import common.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    String flag = "";

    private String isNeedRefreshHome = "N";
    private int isNeedRefreshPageIndex = -1;

     BaseFragment common;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // onCreate calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, which is looked up again so onActivityResult can reach it.
        if (savedInstanceState == null) {
            common = AddressListFragment.newInstance();
            String tempTitle = getIntent().getStringExtra("title");

            Bundle extras = getIntent().getExtras();
            // All intent extras, including "title", go to the fragment as its arguments.
            common.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, common).commit();
            titleBarView.setTitle(tempTitle);
        } else {
            common = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }

        titleBarView.setRightVisable(true);
        titleBarView.setRightText("添加");

        titleBarView.setTitleBarListener(new TitleBarView.ClickListener() {
            @Override
            public void leftClick() {
                // This must stay in step with the same branching in onKeyDown, so both back paths
                // go to the same page.
                String  changeFlag =SPUtils.getInstance().getString("address_change_page","");
                if (changeFlag.equals("person")){
                    finishActivitys(4);
                }else if (changeFlag.equals("shoppingCart")){
                    finishActivitys(3);
                }else {
                    finish();
                }
            }

            @Override
            public void rightClick() {
                // The request code is not checked later; any RESULT_OK from this screen refreshes
                // the list.
                startActivityForResult(new Intent(AddressActivity.this, CommonActivity.class)
                        .putExtra("title", getString(R.string.address)).putExtra("flag", "0"), 0);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Also a no-op when common is null or the fragment does not implement the listener.
            if (common instanceof BaseFragment.OnHotelChangedListener) {
                ((BaseFragment.OnHotelChangedListener) common).onChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Only the back key is intercepted while the flag is set. Returning true consumes
        // it.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        String  changeFlag =SPUtils.getInstance().getString("address_change_page","");
        if (changeFlag.equals("person")){
            finishActivitys(4);
        }else if (changeFlag.equals("shoppingCart")){
            finishActivitys(3);
        }else {
            // With an empty or unknown flag, normal back handling runs and the activity simply
            // finishes.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * Runs on the main thread; only events whose action is "is_need_refresh_home" update flag and
     * isNeedRefreshPageIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveIsNeedRefreshShop(MessageEvent event) {
        if (event != null) {
            if(event.getAction().equals("is_need_refresh_home")) {
                flag = event.getValue();
                isNeedRefreshPageIndex = event.getPosition();
            }
        }
    }

    /**
     * page is sent to HomeActivity as "show_which_page": 4 from the person path and 3 from the
     * shopping-cart path. In immediate-pay mode the flag is left stored and only this screen
     * closes.
     */
    private void finishActivitys(int page){

        if (Config.immediatelyPay){
            finish();
        }else {
            // The flag is cleared before leaving so a later back press from this screen does not
            // redirect again.
            SPUtils.getInstance().put("address_change_page","");
            Intent intent_page = new Intent(AddressActivity.this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so HomeActivity
            // starts as the only screen.
            intent_page.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_page.putExtra("show_which_page", page);
            startActivity(intent_page);
            finish();
        }
    }
}
