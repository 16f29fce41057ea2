/*
 * A ViewPager whose swiping can be switched off: while the flag is true, both touch hooks return
 * false, so the pager neither intercepts nor consumes gestures and they pass on to its children or
 * parent. Otherwise the stock ViewPager handling runs.
 */
package com.quanolix.home.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BanViewPager extends ViewPager {
    // 为 true 时不处理触摸事件，即禁止滑动
    private boolean isCanScroll = true;

    public BanViewPager(Context context) {
        super(context);
    }

    public BanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true disables swiping. Page changes made in code through the base class are not
     * affected.
     */
    public void setNoScroll(boolean noScroll) {
        this.isCanScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
