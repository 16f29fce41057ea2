/*
 * Fills the coupon row holder's seven view fields from an inflated row and nulls them on unbind,
 * so the holder no longer references those views. Binding runs once per holder, from its
 * constructor; a second unbind call throws because target is already cleared.
 */
package com.quanolix.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponAdapter$GuestViewHolder_ViewBinding<T extends CouponAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view found is not the
    // stated type, so a layout without any of these ids fails when the holder is created rather
    // than later during binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", TextView.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.desc = null;
    target.inventory = null;
    target.price = null;
    target.iv_avatar = null;
    target.shopping = null;
    target.tv_Remark = null;

    // Clearing target last means any later unbind call reaches the null check above and throws.
    this.target = null;
  }
}
