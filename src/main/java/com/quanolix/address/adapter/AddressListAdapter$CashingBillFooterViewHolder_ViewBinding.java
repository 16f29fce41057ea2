/*
 * Fills a CashingBillFooterViewHolder's status text and spinner image by resource id, and clears
 * both on unbind. The constructor must run before the holder reads either field, and unbind can
 * succeed only once for each binding.
 */
package com.quanolix.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AddressListAdapter$CashingBillFooterViewHolder_ViewBinding<T extends AddressListAdapter.CashingBillFooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;

    this.target = null;
  }
}
