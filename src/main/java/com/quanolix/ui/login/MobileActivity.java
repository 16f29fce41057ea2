/*
 * Hosts a single MobileFragment in the common layout's content container under a fixed title. The
 * fragment receives the launching intent's extras as its arguments.
 */
package com.quanolix.ui.login;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.login.fragment.MobileFragment;

import common.view.TitleBarView;

/**
 * 绑定手机
 */
public class MobileActivity extends BaseActivity{

    @BindView(R.id.titleBar)
    TitleBarView mTitleBar;
    MobileFragment frTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);

        mTitleBar.setTitle("绑定手机");
        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second copy; frTag stays null in that case.
        if (savedInstanceState == null) {
            frTag=MobileFragment.newInstance();
            frTag.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, frTag)
                    .commit();
        }
    }

}
