package com.quanolix.ui.product.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the product screen (details, community, reviews); the tab texts are set by the caller.
 */
public class ProductDetailsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ProductDetailsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
