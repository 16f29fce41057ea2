/*
 * Pages through the drawables in PAGES with a ViewPager whose adapter builds one ImageView per
 * page. A page-change listener shows the start button only on the final page.
 */
package com.quanolix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;

/**
 * 引导页: shown until the user has been through it once; the last page sets isStart to 1 and opens home.
 */
public class SpActivity extends BaseActivity {

    /**
     * The order here is the page order; adding a drawable adds a page and moves where the start
     * button appears.
     */
    private static final int[] PAGES = {R.drawable.sp_page_1, R.drawable.sp_page_2, R.drawable.sp_page_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp);
        final TextView start = findViewById(R.id.sp_start);
        ViewPager pager = findViewById(R.id.sp_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its own ImageView, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                // The pager expects instantiateItem to add the view itself; destroyItem removes
                // the same view when the page leaves.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only index 2 shows the button. ViewPager does not call this
                // for the first page at start, so the button's initial state comes from the
                // layout.
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("isStart", 1);
                startActivity(new Intent(SpActivity.this, HomeActivity.class));
                // finish removes the guide from the back stack, so pressing back from home does
                // not return here.
                finish();
            }
        });
    }
}
