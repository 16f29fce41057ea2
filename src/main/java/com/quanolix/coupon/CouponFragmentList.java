/*
 * Shows a tabbed pager of three coupon list pages. onCreateView inflates the layout, binds the tab
 * and pager views, rebuilds fragmentList with three CouponItemFragment pages for the statuses "1",
 * "3" and "2", and hands them to the inner adapter. The adapter reads that shared list for its
 * pages and its fixed title array for tab labels, so the order of the list and the order of the
 * titles must match.
 */
package com.quanolix.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponFragmentList extends BaseFragment {
    List<Fragment> fragmentList = new ArrayList<>();

    public static CouponFragmentList newInstance() {
        return new CouponFragmentList();
    }

    @BindView(R.id.order_tabs)
    TabLayout mOrderTabLayouts;

    @BindView(R.id.order_view_pager)
    ViewPager mOrderViewPager;

    TagFragmentAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        butterknife.ButterKnife.bind(this,view);

        // Clearing first keeps the list at three pages when the view is created again, instead of
        // adding three more each time.
        fragmentList.clear();
        fragmentList.add(CouponItemFragment.newInstance("1"));
        fragmentList.add(CouponItemFragment.newInstance("3"));
        fragmentList.add(CouponItemFragment.newInstance("2"));

        // Uses the child fragment manager because the pages live inside this fragment.
        adapter = new TagFragmentAdapter(getChildFragmentManager());
        mOrderViewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate a page or repeat its network fetch.
        mOrderViewPager.setOffscreenPageLimit(3);
        mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
        mOrderTabLayouts.setTabsFromPagerAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    class TagFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Each title index matches a fragmentList position: 0 is status "1", 1 is status "3" and 2
         * is status "2".
         */
        String[] title = {"未使用", "已使用","已过期"};


        public TagFragmentAdapter(FragmentManager fm) {

            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 to 2 are valid; a fourth page would overflow this array.
            return title[position];
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
