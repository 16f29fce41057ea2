/*
 * Fills the Yl adapter footer holder's status TextView and spinner ImageView from the footer
 * layout, and clears both on unbind. Each lookup throws if its id is missing or the view is of
 * another type. The holder reads the spinner's drawable right after binding, so these lookups must
 * succeed first.
 */
package com.quanolix.ui.paydetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class YlPayDetailListAdapter$CashingBillFooterViewHolder_ViewBinding<T extends YlPayDetailListAdapter.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YlPayDetailListAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Once unbind has cleared target, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    this.target = null;
  }
}
