/*
 * Connects PayDetailListFragment's mListViewProduct field to the view with id
 * ProductSwipeRefreshRecyclerView when the object is created, and clears that field again in
 * unbind.
 */
package com.quanolix.paydetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class PayDetailListFragment_ViewBinding<T extends PayDetailListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PayDetailListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Returns the view with that id as a SwipeRefreshRecyclerView. The quoted field name is used
    // to describe the field if that lookup fails.
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;

    this.target = null;
  }
}
