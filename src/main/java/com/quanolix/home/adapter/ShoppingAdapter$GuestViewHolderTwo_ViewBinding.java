/*
 * Wires the seventeen view fields of a combined-product row holder to views looked up by id in its
 * row layout, and later clears them again. The constructor finds each id under source and stores
 * the view on the holder. If an id is absent or the view has another class, it throws an exception
 * whose message names the field. unbind then nulls every field and drops the holder, so a second
 * unbind call throws instead of passing silently.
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

public class ShoppingAdapter$GuestViewHolderTwo_ViewBinding<T extends ShoppingAdapter.GuestViewHolderTwo> implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared at the end of unbind, and
   * that null value is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ShoppingAdapter$GuestViewHolderTwo_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", ImageView.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", ImageView.class);
    // The field name and the layout id differ here: iv_Select is read from R.id.isSelect, and the
    // quoted text only labels the error message if the lookup fails.
    target.iv_Select = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'iv_Select'", ImageView.class);
    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    target.title_number = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'title_number'", TextView.class);
    target.title_ = Utils.findRequiredViewAsType(source, R.id.title_, "field 'title_'", TextView.class);
    target.iv_pro_ = Utils.findRequiredViewAsType(source, R.id.iv_pro_, "field 'iv_pro_'", ImageView.class);
    target.title_number_ = Utils.findRequiredViewAsType(source, R.id.title_number_, "field 'title_number_'", TextView.class);
    // ll_Action is kept as a plain View, so only its presence is checked, not its class.
    target.ll_Action = Utils.findRequiredView(source, R.id.ll_action, "field 'll_Action'");
    target.tv_price_number = Utils.findRequiredViewAsType(source, R.id.tv_price_number, "field 'tv_price_number'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_spec_ = Utils.findRequiredViewAsType(source, R.id.tv_spec_, "field 'tv_spec_'", TextView.class);
    target.tv_price_number_ = Utils.findRequiredViewAsType(source, R.id.tv_price_number_, "field 'tv_price_number_'", TextView.class);
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder drop its references to the row's views.
    target.title = null;
    target.tv_price = null;
    target.tv_number = null;
    target.sum = null;
    target.less = null;
    target.iv_Select = null;
    target.iv_pro = null;
    target.title_number = null;
    target.title_ = null;
    target.iv_pro_ = null;
    target.title_number_ = null;
    target.ll_Action = null;
    target.tv_price_number = null;
    target.tv_spec = null;
    target.tv_spec_ = null;
    target.tv_price_number_ = null;
    target.tv_product_spec = null;

    this.target = null;
  }
}
