/*
 * A ScrollView holding one vertical LinearLayout of rows of equal height. The rows are offset
 * blank rows, then one row per item, then offset blank rows again, so the first and last items can
 * also reach the middle slot. onMeasure makes the view exactly 2*offset+1 rows tall. While the
 * view scrolls, onScrollChanged turns scrollY into selectedIndex and recolours the rows. After the
 * finger lifts, scrollerTask polls until scrolling stops, snaps to that row and calls the
 * listener. Call setOffset before setItems, because the blank padding is built from offset only in
 * setItems.
 */
package common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows offset rows above and below the selected item, snaps to an item when
 * a scroll ends and then tells the listener which item is selected.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * The ScrollView's single child, since ScrollView allows only one.
     */
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /** Rows shown above and below the selected one. */
    private int offset = 1;
    /**
     * An index into items, not into the rows of views; the matching row is selectedIndex + offset.
     */
    private int selectedIndex;
    /**
     * 40 dp in pixels: the height of every row and the unit of every scroll position used here.
     */
    private int itemHeight;
    /**
     * The last scrollY sampled; two equal samples 50 ms apart mean the scroll has stopped.
     */
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    /** Checks every 50 ms whether the scroll has stopped; then snaps and reports. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // A fling keeps the view moving after the finger lifts, so the task reschedules itself
            // until two samples agree.
            if (initialY != getScrollY()) {
                initialY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (items.isEmpty()) {
                return;
            }
            // Item i is centred when scrollY is i*itemHeight, because the offset blank rows fill
            // the slots above it. For example, with offset 1 and 40 dp rows, scrollY 80 dp shows
            // rows 2 to 4, so item 2 sits in the middle.
            smoothScrollTo(0, selectedIndex * itemHeight);
            // Fires once for each stop, with an index that onScrollChanged has already clamped
            // into the item range.
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // Row height is fixed at 40 dp; onMeasure and all the scroll arithmetic depend on it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list are not
     * seen.
     */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (String item : items) {
            views.addView(createView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        // Starts over at the first item at the top; the listener is not called here.
        selectedIndex = 0;
        scrollTo(0, 0);
        refreshItemView();
        requestLayout();
    }

    /**
     * position must be a valid index into items, since getSeletedItem reads it directly. The
     * scroll is posted so that it runs after layout; before layout, ScrollView clamps the scroll
     * to its still-empty content.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        refreshItemView();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when no items have been set.
     */
    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(item);
        return tv;
    }

    /** The selected item black, the others grey. */
    private void refreshItemView() {
        // The highlighted child is shifted by the blank rows above it. For example, offset 1 and
        // selectedIndex 0 colour child 1 black.
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height whatever the parent offers; for example, offset 1 gives 3 rows, which
        // is 120 dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no items there is nothing to select, and the clamp below would get -1 as its upper
        // bound.
        if (items.isEmpty()) {
            return;
        }
        // Rounds to the nearest row and clamps it into the item range. For example, with 120 px
        // rows, t = 170 gives 1.42, which is row 1.
        int index = Math.min(Math.max(Math.round(t / (float) itemHeight), 0), items.size() - 1);
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItemView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only lifting the finger starts the stop check; the task's polling then follows any fling
        // that continues afterwards.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
