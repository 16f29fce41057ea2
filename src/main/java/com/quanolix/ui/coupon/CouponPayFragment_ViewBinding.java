/*
 * Sets the coupon list field of a CouponPayFragment when constructed and clears it on unbind;
 * unbind works only once, because it nulls target and a second call finds null and throws.
 */
package com.quanolix.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

/**
 * Binds the coupon list of CouponPayFragment. findRequiredViewAsType throws if the id is missing
 * or has another view type.
 */
public class CouponPayFragment_ViewBinding<T extends CouponPayFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CouponPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment keeps no list view reference after unbinding.
    target.mListView = null;

    this.target = null;
  }
}
