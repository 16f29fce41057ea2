/*
 * Fills the seven view fields of CouponNewAdapter.GuestViewHolder from one coupon card view, and
 * unbind sets them back to null. It is constructed when the holder's constructor calls
 * ButterKnife.bind. Each lookup requires the id to be present in coupon_item_card with the
 * declared widget type.
 */
package com.quanolix.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponNewAdapter$GuestViewHolder_ViewBinding<T extends CouponNewAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponNewAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a widget of another type throws at once; the quoted field name appears only
    // in that error message.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleDesc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'titleDesc'", TextView.class);
    target.titleStore = Utils.findRequiredViewAsType(source, R.id.title_store, "field 'titleStore'", TextView.class);
    target.titleShopping = Utils.findRequiredViewAsType(source, R.id.title_shopping, "field 'titleShopping'", TextView.class);
    target.titleDate = Utils.findRequiredViewAsType(source, R.id.title_date, "field 'titleDate'", TextView.class);
    target.Coupon_desc = Utils.findRequiredViewAsType(source, R.id.Coupon_desc, "field 'Coupon_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price = null;
    target.title = null;
    target.titleDesc = null;
    target.titleStore = null;
    target.titleShopping = null;
    target.titleDate = null;
    target.Coupon_desc = null;

    this.target = null;
  }
}
