/*
 * Wraps a RecyclerView so that every touch event goes to a GestureDetector before normal handling.
 * Long horizontal flings become left or right callbacks on the listener set with
 * setOnPagerScolledListener.
 */
package com.quanolix.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * RecyclerView that reports horizontal swipes (left or right) to a listener.
 */
public class CustomGestureDetector extends RecyclerView {
    private onPagerScolledListener listener;
    private final GestureDetector detector;

    public interface onPagerScolledListener {
        void onLeftScolled();

        void onRightScolled();
    }

    public CustomGestureDetector(Context context) {
        this(context, null);
    }

    public CustomGestureDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // With no listener, or without both events, the fling is ignored.
                if (listener == null || e1 == null || e2 == null) {
                    return false;
                }
                // Example: start x 300, end x 150, y moves 40. Then dx is -150, longer than 100
                // and than 40, so onLeftScolled runs. The 100 is raw pixels, not scaled by
                // density.
                float dx = e2.getX() - e1.getX();
                // A swipe is mostly horizontal and at least 100 px long.
                if (Math.abs(dx) > 100 && Math.abs(dx) > Math.abs(e2.getY() - e1.getY())) {
                    if (dx < 0) {
                        listener.onLeftScolled();
                    } else {
                        listener.onRightScolled();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnPagerScolledListener(onPagerScolledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        // The detector's result is ignored and the event is still handled by the RecyclerView as
        // usual, so a swipe fires the callback without blocking normal touch handling.
        return super.dispatchTouchEvent(ev);
    }
}
