/*
 * Binds and clears the two view fields of OrderItemFragment2: the constructor finds each required
 * view by id in the source view and casts it, and unbind nulls both fields and drops the target,
 * so a second unbind throws.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class OrderItemFragment2_ViewBinding<T extends OrderItemFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public OrderItemFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws, quoting the field description, if the id is missing or the view has
    // another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_item2_root, "field 'rootLayout'", FrameLayout.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_item2_swipe, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.swipeRefreshRecyclerView = null;

    this.target = null;
  }
}
