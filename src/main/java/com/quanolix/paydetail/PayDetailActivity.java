/*
 * Hosts one list fragment. On a fresh start it creates PayDetailListFragment, passes it the
 * launching Intent's extras and places it in R.id.content. When any started activity returns
 * RESULT_OK, it tells that fragment through OnHotelChangedListener.onChanged.
 */
package com.quanolix.paydetail;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.paydetail.fragment.PayDetailListFragment;

import common.view.TitleBarView;

public class PayDetailActivity extends BaseActivity {

    BaseFragment fragment;
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        // Only a fresh start adds the fragment and sets the title. After recreation the fragment
        // manager has already restored the fragment, so it is looked up again rather than replaced
        // by a new instance that would lose its state.
        if (savedInstanceState == null) {
            fragment = PayDetailListFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            titleBarView.setTitle("交易明细");
        } else {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // requestCode is not checked, so any successful result refreshes the fragment if it
            // implements the listener.
            if (fragment instanceof BaseFragment.OnHotelChangedListener) {
                ((BaseFragment.OnHotelChangedListener) fragment).onChanged();
            }
        }
    }
}
