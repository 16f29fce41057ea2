/*
 * Hosts a PayDetailListFragment inside the shared activity_common layout, below a title bar. On a
 * fresh start it creates the fragment, hands it the launching intent's extras, commits it into
 * R.id.content and sets the wallet title. After recreation it fetches the fragment the system
 * restored. RESULT_OK results from started activities are passed on to that fragment when it
 * implements BaseFragment.OnHotelChangedListener.
 */
package com.quanolix.ui.paydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.ui.paydetail.fragment.PayDetailListFragment;

import common.view.TitleBarView;

/**
 * 我的钱包
 */
public class PayDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    /**
     * The fragment in R.id.content. Both onCreate branches set it, and onActivityResult reads it.
     */
    BaseFragment common;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        // Without a saved state no fragment exists yet. With one, the fragment manager has
        // restored it, and replacing it again would create a duplicate.
        if (savedInstanceState == null) {
            common = PayDetailListFragment.newInstance();
            common.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, common).commit();
            titleBarView.setTitle("我的钱包");
        } else {
            // If the container is empty this stays null, and onActivityResult's instanceof check
            // then skips the callback.
            common = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && common instanceof BaseFragment.OnHotelChangedListener) {
            ((BaseFragment.OnHotelChangedListener) common).onChanged();
        }
    }
}
