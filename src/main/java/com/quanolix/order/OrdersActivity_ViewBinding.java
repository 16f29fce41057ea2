/*
 * Connects OrdersActivity's tab layout, view pager and title bar to views in its layout. No click
 * listeners are attached; unbind only clears the three fields.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class OrdersActivity_ViewBinding<T extends OrdersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrdersActivity_ViewBinding(T target, View source) {
    // Each required lookup throws if the id is missing or the view has another type.
    this.target = target;

    target.mOrderTabLayouts = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'mOrderTabLayouts'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mOrderViewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderTabLayouts = null;
    target.mOrderViewPager = null;
    target.titleBar = null;

    this.target = null;
  }
}
