/*
 * Fills the six view fields of a ProductGroupAdapter.GuestViewHolder from its row view. Nothing
 * here sets a click listener, so unbind only nulls the fields and then the target.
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

public class ProductGroupAdapter$GuestViewHolder_ViewBinding<T extends ProductGroupAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductGroupAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    // The field named shopping is taken from the view with id cart.
    target.shopping = Utils.findRequiredViewAsType(source, R.id.cart, "field 'shopping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_avatar = null;
    target.tv_Title = null;
    target.tv_price = null;
    target.tv_spec = null;
    target.tv_Remark = null;
    target.shopping = null;

    this.target = null;
  }
}
