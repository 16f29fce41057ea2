package com.quanolix.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments with one tab title each.
 */
public class SimpleFragmentPageAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;
    private long firstId;

    public SimpleFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /** Swaps in a new set of pages and titles; call notifyDataSetChanged after. */
    public void setNewFragments(List<? extends Fragment> fragments, List<String> titles) {
        firstId += this.fragments.size(); // new ids, so the pager reuses no page of the old set
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public long getItemId(int position) {
        return firstId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
