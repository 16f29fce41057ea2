/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime; the flag starts
 * true and is read each time RecyclerView asks canScrollVertically, so a change applies to the
 * next gesture.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class MyHomeParentLayoutManager extends LinearLayoutManager {

    // 是否能滑动
    private boolean isScrollEnabled = true;

    public MyHomeParentLayoutManager(Context context) {
        super(context);
    }

    public MyHomeParentLayoutManager(Context context, int orientation, boolean reverseLayout) {

        super(context, orientation, reverseLayout);
    }

    public MyHomeParentLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {

        this.isScrollEnabled = flag;
    }

    public boolean getScrollEnabled(){
        return this.isScrollEnabled;
    }

    // 重写判断能否竖直滑动的方法
    @Override
    public boolean canScrollVertically() {
        // Enabling the flag cannot make a horizontal layout scroll vertically, since the parent's
        // answer is still required.
        return isScrollEnabled && super.canScrollVertically();
    }
}
