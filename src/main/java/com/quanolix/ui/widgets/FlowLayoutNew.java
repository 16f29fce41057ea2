/*
 * Adapters fill the layout by appending one child per item; taps and long presses go to an
 * optional listener that receives the item's adapter position. onMeasure and onLayout apply the
 * same wrapping rule. A visible child starts a new row when the current row already holds
 * something and the child, with its margins, would pass the available width. Children must carry
 * MarginLayoutParams, which the layout-params overrides guarantee.
 */
package com.quanolix.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quanolix.ui.adapter.FlowAdapter;
import com.quanolix.ui.adapter.ProductDetailsFlowAdapter;

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit. Children
 * come from an adapter; taps are reported with the child's position.
 */
public class FlowLayoutNew extends ViewGroup {
    /**
     * May stay null. It is read at tap time, so a listener set after the items were added still
     * receives their events.
     */
    private OnItemClickListrener onItemClickListrener;

    public interface OnItemClickListrener {
        void onItemClick(ViewGroup parent, View view, int position);

        void onItemLongClick(ViewGroup parent, View view, int position);
    }

    public FlowLayoutNew(Context context) {
        super(context);
    }

    public FlowLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListrener(OnItemClickListrener listener) {
        this.onItemClickListrener = listener;
    }

    /**
     * Appends after any existing children without clearing them; call clearDart first to replace
     * the content. Each view comes from the adapter's getView with this layout as parent.
     */
    public void setAdapter2(ProductDetailsFlowAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addItem(adapter.getView(this, i), i);
        }
    }

    /**
     * Same as setAdapter2, but the views come from getView2, which is given no parent.
     */
    public void setAdapter3(FlowAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            addItem(adapter.getView2(i), i);
        }
    }

    /** Removes every child. */
    public void clearDart() {
        removeAllViews();
    }

    /**
     * position is the adapter index, captured per child. It equals the child index only when the
     * layout was empty before the adapter filled it.
     */
    private void addItem(final View child, final int position) {
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListrener != null) {
                    onItemClickListrener.onItemClick(FlowLayoutNew.this, v, position);
                }
            }
        });
        child.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListrener != null) {
                    onItemClickListrener.onItemLongClick(FlowLayoutNew.this, v, position);
                }
                // Returning true consumes the long press, so no click is reported for the same
                // touch.
                return true;
            }
        });
        addView(child);
    }

    /**
     * These four overrides make every child's params MarginLayoutParams, which onMeasure and
     * onLayout cast without checking.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so rows never wrap and every child goes on
        // one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full spec, so its own width can reach
            // the parent's.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth check means a child wider than maxWidth never leaves an empty row
            // behind; it still gets a row of its own. Example with maxWidth 300 and children of
            // 120x40, 120x50 and 100x30: the third child wraps, giving rows 240 wide and 50 tall,
            // then 100 wide and 30 tall. The result is usedWidth 240 and height 80.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row is never closed inside the loop, so it is added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // Width is the exact size when the parent dictates it, otherwise the widest row plus
        // padding. Height goes through resolveSize, so an AT_MOST spec caps it.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight(),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must wrap at the same places onMeasure did, or rows would not fit the measured height.
        // Here the right edge comes from the final bounds rather than the measure spec.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins offset the child inside its slot; the slot width cw includes them.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
