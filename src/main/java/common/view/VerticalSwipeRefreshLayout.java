/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it drifts sideways past the touch
 * slop plus 60 pixels, leaving horizontal swipes to its children.
 */
package common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;
    private float mPrevX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = e.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = e.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // Distance is measured from the down point, since mPrevX is set only on
                // ACTION_DOWN; with a slop of 16 pixels the drift must exceed 76.
                if (xDiff > mTouchSlop + 60) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(e);
    }
}
