/*
 * Binds the twelve view fields of a single-product row holder to views found by id in its row
 * layout, and undoes that binding. Each lookup throws, with the quoted field name in the message,
 * if the id is missing from source or the view has the wrong class. unbind nulls the same twelve
 * fields and then the target, after which any further unbind throws.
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

public class ShoppingAdapter$GuestViewHolder_ViewBinding<T extends ShoppingAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShoppingAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", ImageView.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", ImageView.class);
    // iv_Select is filled from the R.id.isSelect view; the quoted name is only used in the error
    // text.
    target.iv_Select = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'iv_Select'", ImageView.class);
    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    target.title_number = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'title_number'", TextView.class);
    // Only presence is checked for ll_Action, since it is stored as a plain View.
    target.ll_Action = Utils.findRequiredView(source, R.id.ll_action, "field 'll_Action'");
    target.tv_price_number = Utils.findRequiredViewAsType(source, R.id.tv_price_number, "field 'tv_price_number'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reaching this with a null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tv_price = null;
    target.tv_number = null;
    target.sum = null;
    target.less = null;
    target.iv_Select = null;
    target.iv_pro = null;
    target.title_number = null;
    target.ll_Action = null;
    target.tv_price_number = null;
    target.tv_spec = null;
    target.tv_product_spec = null;

    // Clearing target last makes the null check above fail on any later call.
    this.target = null;
  }
}
