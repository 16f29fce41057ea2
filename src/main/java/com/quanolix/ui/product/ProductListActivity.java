/*
 * Hosts ProductListFragment in the content container, handing it the launching intent's extras as
 * its arguments.
 */
package com.quanolix.ui.product;

import android.os.Bundle;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.product.fragment.ProductListFragment;

/**
 * 商品搜索
 */
public class ProductListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            ProductListFragment fragment = ProductListFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
