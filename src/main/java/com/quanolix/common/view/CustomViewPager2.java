/*
 * ViewPager whose height follows the page at index current. Pages register their views by
 * position. onMeasure measures that page with unlimited height and sets the pager to exactly that
 * height, and resetHeight switches the page and writes the last measured height into the layout
 * params.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager2 extends ViewPager{
    private int height=0;
    private int current;
    private HashMap<Integer,View> mChildrenViews=new LinkedHashMap<>();
    public CustomViewPager2(Context context) {
        super(context);
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the count of registered pages with the index rather than checking for that key.
        // A missing entry gives null, height becomes WRAP_CONTENT (-2), and that negative value
        // makes the pager use the incoming spec.
        if(mChildrenViews.size()>current){View child = mChildrenViews.get(current);
            if(child!=null){
                //测量子控件
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                //得到子控件测量后的高度
                height = child.getMeasuredHeight();
            }else {
                height = LayoutParams.WRAP_CONTENT;
            }
        }
        super.onMeasure(widthMeasureSpec, height >= 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }


    public void resetHeight(int current) {
        this.current = current;
        if(mChildrenViews.size()>current){//指定高度
            // Casts to LinearLayout params, so the pager must sit inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if(layoutParams==null){
                layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
            }else {
                layoutParams.height=height;
            }
            setLayoutParams(layoutParams);

        }
    }

    public void setObjectForPosition(View child, int position) {
        mChildrenViews.put(position,child);
        if(position==current){//当前页的视图在测量之后才有, 再测量一次
            // Posting defers the new layout request until the current layout pass has finished.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
