/*
 * NestedScrollView that takes over a touch stream only when its own logic wants to and its gesture
 * detector has seen a scroll that is more vertical than horizontal, so sideways swipes stay with
 * the child views. It also reports over-scrolling below the top to an optional listener.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 只在纵向滑动时拦截触摸事件
 */
public class CustomScrollView extends NestedScrollView {
    private boolean isNeedScroll=true;
    private GestureDetector detector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector=new GestureDetector(context, new CustomGestureDetetor());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isS=super.onInterceptTouchEvent(ev);
        boolean isG=detector.onTouchEvent(ev);
        // The non-short-circuit & runs both calls on every event, so the detector sees the whole
        // gesture, including the down event it needs to measure later scrolls.
        return isS&isG;
    }
    class CustomGestureDetetor extends GestureDetector.SimpleOnGestureListener{
        /**
         * distanceY 10 with distanceX 4 returns true; equal distances count as horizontal.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //纵向滑动时返回true
            if(Math.abs(distanceY)>Math.abs(distanceX)){
                return true;
            }else {
                return false;
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A scrollY above 0 means the over-scroll happened away from the top, and clampedY is
        // passed on as the isBottom flag.
        if(scrollY>0&&onScrollToBottomListener!=null){
            onScrollToBottomListener.onScrollBottomListener(clampedY);
        }
    }

    private OnScrollToBottomListener onScrollToBottomListener;
    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener){
        onScrollToBottomListener = listener;
    }
    public void setNeedScroll(boolean scrollContol) {
        isNeedScroll = scrollContol;
    }
    public interface OnScrollToBottomListener{
        void onScrollBottomListener(boolean isBottom);
    }
}
