/*
 * Fills the five coupon card fields of a GuestViewHolder from the card's root view by id, casting
 * each to TextView or ImageView, and unbind sets all five back to null. A missing id or a wrong
 * view type throws at construction with the field name in the message. After unbind the binding
 * drops its target, so a second unbind throws IllegalStateException.
 */
package com.quanolix.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponAdapter_$GuestViewHolder_ViewBinding<T extends CouponAdapter_.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter_$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title_desc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'title_desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleStore = Utils.findRequiredViewAsType(source, R.id.title_store, "field 'titleStore'", TextView.class);
    target.commoDitycost = Utils.findRequiredViewAsType(source, R.id.commoDitycost, "field 'commoDitycost'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_desc = null;
    target.title = null;
    target.titleStore = null;
    target.commoDitycost = null;
    target.iv_logo = null;

    this.target = null;
  }
}
