/*
 * Shows the activity_product layout and puts a NewProductGroupFragment into its content container,
 * handing the fragment this activity's intent extras as its arguments.
 */
package com.quanolix.ui.product.widget.banner;

import android.os.Bundle;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.product.fragment.NewProductGroupFragment;

/**
 * 分类商品列表
 */
public class ProductListNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Runs only on a first creation. After recreation the fragment manager restores the
        // fragment already in place, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            NewProductGroupFragment fragment = NewProductGroupFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
