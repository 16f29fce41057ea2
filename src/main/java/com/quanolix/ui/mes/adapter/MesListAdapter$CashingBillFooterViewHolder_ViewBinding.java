/*
 * Fills the footer holder's status text and spinner image fields from an inflated footer view, and
 * nulls them on unbind. Each lookup is required and typed, so it throws if the footer layout lacks
 * either id or holds a view of another type.
 */
package com.quanolix.ui.mes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class MesListAdapter$CashingBillFooterViewHolder_ViewBinding<T extends MesListAdapter.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MesListAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    // CashingBillFooterViewHolder reads this image's drawable right after binding, so the image
    // field must be assigned here before that constructor line runs.
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    // Clearing the target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
