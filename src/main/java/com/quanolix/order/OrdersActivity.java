/*
 * Tabbed order-list screen built from OrderItemFragment2 pages. The extra "ordersType" equal to
 * "history" gives three history tabs; any other value gives five tabs for the user's current
 * orders. The extra "page" picks the starting tab. fragmentList holds the pages, the chosen
 * adapter serves them by index, and the title array of the same mode names each tab. Selecting a
 * tab, or getting RESULT_OK back from a child screen, calls onChanged on the current page. Leaving
 * through Back or the left title button sets Config.isPay to true.
 */
package com.quanolix.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.ui.home.fragment.OrderItemFragment2;

import common.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseActivity {
    @BindView(R.id.order_tabs)
    TabLayout mOrderTabLayouts;
    @BindView(R.id.order_view_pager)
    ViewPager mOrderViewPager;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Index i here pairs with index i of historyTitle or myOrderTitle. The lists hold 3 and 5
     * entries, matching the array lengths.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    TagFragmentAdapter adapter;
    TagFragmentHistoryAdapter historyAdapter;
    /**
     * Index of the starting tab; it stays 0 when the extra is absent.
     */
    int page = 0;
    String orderType;
    String[] historyTitle = {"已完成", "已退款", "已取消"};
    String[] myOrderTitle = {"待付款", "待配送", "配送中", "已送达", "乐园券"};
    /**
     * Page that receives onChanged when a tab is selected or a child screen returns.
     */
    BaseFragment curFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, which selects the first tab.
            page = bundle.getInt("page");
            orderType = bundle.getString("ordersType");
        }
        // A null or empty orderType falls through to the my-orders branch.
        if (!TextUtils.isEmpty(orderType) && orderType.equals("history")) { // 历史订单
            titleBar.setTitle("历史订单");
            // The status codes "4", "6" and "5" go with the history titles in this order.
            fragmentList.add(OrderItemFragment2.newInstance("4", ""));
            fragmentList.add(OrderItemFragment2.newInstance("6", ""));
            fragmentList.add(OrderItemFragment2.newInstance("5", ""));
            historyAdapter = new TagFragmentHistoryAdapter(getSupportFragmentManager());
            mOrderViewPager.setAdapter(historyAdapter);
            mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
            mOrderTabLayouts.setTabsFromPagerAdapter(historyAdapter);
        } else {
            titleBar.setTitle("我的订单");
            fragmentList.add(OrderItemFragment2.newInstance("1", ""));
            fragmentList.add(OrderItemFragment2.newInstance("2", ""));
            fragmentList.add(OrderItemFragment2.newInstance("3", ""));
            fragmentList.add(OrderItemFragment2.newInstance("9", ""));
            // The fifth page gets "99" for both arguments and is paired with the last title.
            fragmentList.add(OrderItemFragment2.newInstance("99", "99"));
            adapter = new TagFragmentAdapter(getSupportFragmentManager());
            mOrderViewPager.setAdapter(adapter);
            mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
            mOrderTabLayouts.setTabsFromPagerAdapter(adapter);
        }
        // The pager keeps one page on each side of the visible one alive.
        mOrderViewPager.setOffscreenPageLimit(1);
        // page must be a valid index, or get throws. For example, page 2 in my-orders mode opens
        // the "配送中" tab with fragmentList.get(2) as current.
        if (page != 0) {
            curFragment = fragmentList.get(page);
            mOrderViewPager.setCurrentItem(page);
        } else {
            curFragment = fragmentList.get(0);
        }
        mOrderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                LogUtils.e("当前子订单----");
                // The cast assumes every page implements OnHotelChangedListener; another fragment
                // type would throw ClassCastException.
                curFragment = fragmentList.get(position);
                if (curFragment != null) {
                    ((BaseFragment.OnHotelChangedListener) curFragment).onChanged();
                }
                if (!TextUtils.isEmpty(orderType) && orderType.equals("history")) {
                    OrdersActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The title bar shows the selected tab's label; for example, history
                            // position 1 shows "已退款".
                            titleBar.setTitle(historyTitle[position]);
                        }
                    });
                } else {
                    OrdersActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleBar.setTitle(myOrderTitle[position]);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The right-hand title action is hidden and its click does nothing.
        titleBar.setRightVisable(false);
        titleBar.setRightText(getString(R.string.number_coupon_title));
        titleBar.setTitleBarListener(new TitleBarView.ClickListener() {
            @Override
            public void leftClick() {
                // Sets the flag before leaving, just as onBackPressed does.
                Config.isPay=true;
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.isPay = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(resultCode + "订单回传了.........." + (curFragment));
        // Refreshes only the current page and only for RESULT_OK. OrderDetailActivity returns
        // RESULT_OK whenever the user presses Back there.
        if (resultCode == RESULT_OK && curFragment != null) {
            ((BaseFragment.OnHotelChangedListener) curFragment).onChanged();
        }
    }

    /**
     * Adapter for my-orders mode; it reads the activity's shared list, so pages are never rebuilt
     * here.
     */
    class TagFragmentAdapter extends FragmentPagerAdapter {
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
            // The position indexes myOrderTitle and must stay below its five entries.
            return myOrderTitle[position];
        }
    }

    class TagFragmentHistoryAdapter extends FragmentPagerAdapter {
        public TagFragmentHistoryAdapter(FragmentManager fm) {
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
            // The position indexes historyTitle and must stay below its three entries.
            return historyTitle[position];
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
