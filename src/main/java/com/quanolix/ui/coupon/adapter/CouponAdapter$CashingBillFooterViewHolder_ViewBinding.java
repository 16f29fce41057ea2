/*
 * Binds the status text and spinner image of CouponAdapter's footer holder, and clears them again.
 * ButterKnife.bind, called in the holder's constructor, finds this class by name and constructs
 * it. unbind may run only once.
 */
package com.quanolix.ui.coupon.adapter;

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

    // findRequiredViewAsType throws if the id is absent from the footer layout or the view has
    // another type, so the layout and the field types must match.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    this.target = null;
  }
}
