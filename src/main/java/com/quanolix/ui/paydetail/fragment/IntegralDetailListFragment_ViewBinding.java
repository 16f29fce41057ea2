/*
 * Connects the three view fields of IntegralDetailListFragment to views found by id in the
 * inflated layout, and clears them on unbind so the fragment no longer holds them.
 */
package com.quanolix.ui.paydetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class IntegralDetailListFragment_ViewBinding<T extends IntegralDetailListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change surfaces at bind time.
    target.rvIntegralList = Utils.findRequiredViewAsType(source, R.id.rv_integral_list, "field 'rvIntegralList'", RecyclerView.class);
    target.srlIntegralList = Utils.findRequiredViewAsType(source, R.id.srl_integral_list, "field 'srlIntegralList'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvIntegralList = null;
    target.srlIntegralList = null;
    target.tvNoData = null;

    // Dropping the target marks the binding as cleared.
    this.target = null;
  }
}
