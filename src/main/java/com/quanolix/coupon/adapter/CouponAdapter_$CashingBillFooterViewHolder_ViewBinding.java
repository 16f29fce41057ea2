/*
 * Binds the footer holder's status text and spinner image from the given root view by id, and
 * unbind clears both fields so the holder stops referencing those views. Each lookup throws,
 * naming the field, if the id is missing or has the wrong view type. unbind may run only once: it
 * sets target to null, so a second call throws IllegalStateException.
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

public class CouponAdapter_$CashingBillFooterViewHolder_ViewBinding<T extends CouponAdapter_.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter_$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    this.target = null;
  }
}
