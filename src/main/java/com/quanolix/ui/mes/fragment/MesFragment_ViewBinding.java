/*
 * Points MesFragment's list view field at the view with id ProductSwipeRefreshRecyclerView in the
 * fragment's inflated layout, and clears it on unbind. The lookup throws if that id is missing or
 * is not a SwipeRefreshRecyclerView, and a second unbind throws IllegalStateException.
 */
package com.quanolix.ui.mes.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class MesFragment_ViewBinding<T extends MesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's list field is null, so code that runs later must not use it.
    target.mListViewProduct = null;

    this.target = null;
  }
}
