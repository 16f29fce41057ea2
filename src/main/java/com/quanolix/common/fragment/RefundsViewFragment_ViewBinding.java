/*
 * Binds RefundsViewFragment's refundsPrice, ll_list and refundTitle from the inflated view, and
 * findRequiredViewAsType fails if any of them is absent or of the wrong type. unbind nulls the
 * three fields again; no click listeners are set, and a second unbind throws
 * IllegalStateException.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class RefundsViewFragment_ViewBinding<T extends RefundsViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RefundsViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refundsPrice = Utils.findRequiredViewAsType(source, R.id.refunds_price, "field 'refundsPrice'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.refundTitle = Utils.findRequiredViewAsType(source, R.id.refundTitle, "field 'refundTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundsPrice = null;
    target.ll_list = null;
    target.refundTitle = null;

    this.target = null;
  }
}
