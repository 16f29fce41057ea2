/*
 * Detects the soft keyboard by watching the decor view's visible display height on every global
 * layout pass. The first pass records the starting height. After that, a shrink of more than 200
 * px reports keyBoardShow, a growth of more than 200 px reports keyBoardHide, and either one
 * becomes the new reference height. Smaller changes are ignored.
 */
package com.quanolix.common.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, from the height of the visible window area.
 */
public class SoftKeyBoardListener {
    private View rootView;
    /**
     * Reference height; 0 means no layout pass has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass only records the height. This runs before the listener check, so
                // the starting height is taken even if the listener is not set yet.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // While the listener is null, changes are skipped without moving the reference
                // height.
                if (rootViewVisibleHeight == visibleHeight || onSoftKeyBoardChangeListener == null) {
                    return;
                }
                // A change of more than 200 px counts as the keyboard.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: the reference is 1800 and the visible height drops to 1000, so
                    // keyBoardShow(800) is called and 1000 becomes the reference. A later return
                    // to 1800 calls keyBoardHide(800).
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Each call builds a new instance that registers its own layout observer. The instance is
     * reachable only through that observer, and the listener is assigned right after construction.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = listener;
    }
}
