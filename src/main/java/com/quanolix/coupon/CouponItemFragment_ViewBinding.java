/*
 * Butter Knife binding for CouponItemFragment: it fills the two header texts and the list view,
 * and sends clicks on both headers to Onclick. unbind sets the fields to null and removes the
 * click listeners.
 */
package com.quanolix.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class CouponItemFragment_ViewBinding<T extends CouponItemFragment> implements Unbinder {
  protected T target;

  private View itemView;

  private View item1View;

  @UiThread
  public CouponItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.item, "field 'item' and method 'Onclick'");
    target.item = Utils.castView(view, R.id.item, "field 'item'", TextView.class);
    // The view is kept here so unbind can remove its listener after the fragment's field is
    // cleared.
    itemView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // finished, so fast double taps call Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'Onclick'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", TextView.class);
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;
    target.item1 = null;
    target.mListView = null;

    // Removing the listeners stops them from holding the fragment after the bindings are cleared.
    itemView.setOnClickListener(null);
    itemView = null;
    item1View.setOnClickListener(null);
    item1View = null;

    this.target = null;
  }
}
