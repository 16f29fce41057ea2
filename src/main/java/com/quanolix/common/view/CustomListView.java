/*
 * ListView that measures its height against a very large AT_MOST limit, so it lays out every row
 * and takes its full content height inside a scrolling parent.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public CustomListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //以很大的AT_MOST高度测量，使列表完整展开
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        // The shift keeps the size well inside the 30 bits a MeasureSpec leaves beside its two
        // mode bits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
