/*
 * Fills the two view fields of the coupon list's footer holder from the footer layout, and unbind
 * clears them again. Both lookups are required, so a layout missing either id, or holding another
 * view type there, throws during construction. The holder's constructor reads the image's drawable
 * right after this binding runs.
 */
package com.quanolix.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponAdapter$CashingBillFooterViewHolder_ViewBinding<T extends CouponAdapter.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    this.target = null;
  }
}
