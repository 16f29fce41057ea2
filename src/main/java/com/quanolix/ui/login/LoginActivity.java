/*
 * Shows a two-tab login screen. A view pager holds a MobileFragment page and a LoginFragment page,
 * and the tab layout mirrors the pager's pages, using titles from the inner adapter. onCreate
 * fills fragmentList before the adapter is built. The adapter reads that same list for its pages
 * and count, so the list order fixes both the page order and the title order.
 */
package com.quanolix.ui.login;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.login.fragment.LoginFragment;
import com.quanolix.ui.login.fragment.MobileFragment;

import common.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    @BindView(R.id.order_tabs)
    TabLayout mOrderTabLayouts;
    @BindView(R.id.order_view_pager)
    ViewPager mOrderViewPager;
    /**
     * Shared with TagFragmentAdapter. Index 0 is the mobile page and index 1 the password page,
     * matching the order of the title array.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TagFragmentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        fragmentList.add(MobileFragment.newInstance());
        fragmentList.add(LoginFragment.newInstance());
        // Only the second page receives the launching intent's extras; the first page gets no
        // arguments.
        fragmentList.get(1).setArguments(getIntent().getExtras()); // "isLogin": go back instead of home
        adapter = new TagFragmentAdapter(getSupportFragmentManager());
        mOrderViewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages in memory while switching, because the list holds just two
        // fragments.
        mOrderViewPager.setOffscreenPageLimit(2);
        mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
        mOrderTabLayouts.setTabsFromPagerAdapter(adapter);
    }
    class TagFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read by position, so the array length must match fragmentList's size. A third
         * fragment without a third title would make getPageTitle throw
         * ArrayIndexOutOfBoundsException.
         */
        String[] title={"验证码","账号和密码"};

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
            return title[position];
        }
    }

}
