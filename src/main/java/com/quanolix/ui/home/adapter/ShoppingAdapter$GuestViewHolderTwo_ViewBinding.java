/*
 * Looks up each view that GuestViewHolderTwo uses in an inflated row, stores the views in the
 * holder's fields, and releases those references on unbind. The constructor does every lookup at
 * once. unbind may run only once afterwards, because it clears target and a second call throws.
 */
package com.quanolix.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * Keeps the bound holder until unbind. The type parameter lets this binding fill any subclass of
 * GuestViewHolderTwo as well.
 */
public class ShoppingAdapter$GuestViewHolderTwo_ViewBinding<T extends ShoppingAdapter.GuestViewHolderTwo> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public ShoppingAdapter$GuestViewHolderTwo_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong view type throws IllegalStateException, with the quoted field name in the
    // message, so the layout and the holder's fields must stay in step.
    target.lableLayout = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_layout, "field 'lableLayout'", RelativeLayout.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_text, "field 'tvLable'", TextView.class);
    target.ivLable = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_img, "field 'ivLable'", ImageView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'price2'", TextView.class);
    target.soldOutLayout = Utils.findRequiredViewAsType(source, R.id.pay_fragment_sold_out_layout, "field 'soldOutLayout'", RelativeLayout.class);
    target.soldOutTxt = Utils.findRequiredViewAsType(source, R.id.pay_fragment_sold_out_txt, "field 'soldOutTxt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", ImageView.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", ImageView.class);
    target.iv_Select = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'iv_Select'", ImageView.class);
    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    target.title_number = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'title_number'", TextView.class);
    target.title_ = Utils.findRequiredViewAsType(source, R.id.title_, "field 'title_'", TextView.class);
    target.iv_pro_ = Utils.findRequiredViewAsType(source, R.id.iv_pro_, "field 'iv_pro_'", ImageView.class);
    target.title_number_ = Utils.findRequiredViewAsType(source, R.id.title_number_, "field 'title_number_'", TextView.class);
    // This view is found without a cast because the holder declares ll_Action as a plain View.
    target.ll_Action = Utils.findRequiredView(source, R.id.ll_action, "field 'll_Action'");
    target.tv_price_number = Utils.findRequiredViewAsType(source, R.id.tv_price_number, "field 'tv_price_number'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_spec_ = Utils.findRequiredViewAsType(source, R.id.tv_spec_, "field 'tv_spec_'", TextView.class);
    target.tv_price_number_ = Utils.findRequiredViewAsType(source, R.id.tv_price_number_, "field 'tv_price_number_'", TextView.class);
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The first call nulls target at the end, so a repeat call
    // fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to this row's views, so the views can be
    // collected even while the holder object lives on.
    target.lableLayout = null;
    target.tvLable = null;
    target.ivLable = null;
    target.price2 = null;
    target.soldOutLayout = null;
    target.soldOutTxt = null;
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

    // Set last, after every field is cleared, so a failure partway through leaves target set.
    this.target = null;
  }
}
