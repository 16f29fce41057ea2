/*
 * Wires the load-more footer holder's status text and spinner image from the inflated footer
 * layout, and clears them again on unbind. The constructor fills the fields before the adapter
 * reads them, and unbind works once, because it leaves target null.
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

public class CouponAdapter$CashingBillFooterViewHolder_ViewBinding<T extends CouponAdapter.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that message.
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
