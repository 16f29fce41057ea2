/*
 * Butter Knife binding that fills CouponFragmentList's tab and pager fields from the inflated view
 * and sets them back to null on unbind.
 */
package com.quanolix.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponFragmentList_ViewBinding<T extends CouponFragmentList> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFragmentList_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type, so a layout change fails
    // here at bind time.
    target.mOrderTabLayouts = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'mOrderTabLayouts'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mOrderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderTabLayouts = null;
    target.mOrderViewPager = null;

    this.target = null;
  }
}
