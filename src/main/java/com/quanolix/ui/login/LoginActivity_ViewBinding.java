/*
 * Connects LoginActivity's three view fields to views found by id in the source view, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails in the
 * constructor rather than leaving a null field.
 */
package com.quanolix.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.mOrderTabLayouts = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'mOrderTabLayouts'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.mOrderTabLayouts = null;
    target.mOrderViewPager = null;

    this.target = null;
  }
}
