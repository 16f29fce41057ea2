/*
 * Hosts the message list screen. It inflates a shared layout with a title bar and a content
 * container, binds the title bar and sets a fixed title. On first creation only, it places a
 * MesFragment in the container and passes it the launching intent's extras as arguments.
 */
package com.quanolix.ui.mes;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.mes.fragment.MesFragment;

import common.view.TitleBarView;

public class MesActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView mTitleBar;

    MesFragment frTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        mTitleBar.setTitle("消息中心");
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // earlier fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null){
            frTag = MesFragment.newInstance();
            frTag.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content,frTag).commit();
        }
    }
}
