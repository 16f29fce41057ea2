/*
 * Finds every view that GuestViewHolder reads, including the points, currency-sign and remark
 * views, and assigns each view to the matching holder field. unbind then nulls those fields and
 * its own target. It throws if it is called again after the bindings are cleared.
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
 * Binds a GuestViewHolder or a subclass of it. The holder reference stays in target so unbind can
 * reach the same fields later.
 */
public class ShoppingAdapter$GuestViewHolder_ViewBinding<T extends ShoppingAdapter.GuestViewHolder> implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here as its marker that bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ShoppingAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the result. An absent id or a view of another
    // class raises IllegalStateException naming the field, so the layout must contain all of these
    // ids.
    target.jjgIntegral = Utils.findRequiredViewAsType(source, R.id.jjg_integral, "field 'jjgIntegral'", TextView.class);
    target.lableLayout = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_layout, "field 'lableLayout'", RelativeLayout.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_text, "field 'tvLable'", TextView.class);
    target.ivLable = Utils.findRequiredViewAsType(source, R.id.pay_fragment_lable_img, "field 'ivLable'", ImageView.class);
    target.moneyFlag = Utils.findRequiredViewAsType(source, R.id.shopping_money_flag, "field 'moneyFlag'", TextView.class);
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
    // Looked up with no type check because ll_Action is declared as a View in the holder.
    target.ll_Action = Utils.findRequiredView(source, R.id.ll_action, "field 'll_Action'");
    target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
    target.tv_set_remarks = Utils.findRequiredViewAsType(source, R.id.tv_set_remarks, "field 'tv_set_remarks'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field releases the row's views from the holder, which may outlive them.
    target.jjgIntegral = null;
    target.lableLayout = null;
    target.tvLable = null;
    target.ivLable = null;
    target.moneyFlag = null;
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
    target.ll_Action = null;
    target.tv_product_spec = null;
    target.tv_set_remarks = null;
    target.tv_remarks = null;

    // Cleared only after all holder fields are nulled.
    this.target = null;
  }
}
