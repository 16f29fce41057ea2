/*
 * Attaches CollectFragment's recycler view, refresh layout and empty-state text to the views with
 * matching ids in the source view, throwing if any is missing or of the wrong type. unbind sets
 * those fields back to null and drops the target.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CollectFragment_ViewBinding<T extends CollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'", RecyclerView.class);
    target.srlWorkList = Utils.findRequiredViewAsType(source, R.id.srl_work_list, "field 'srlWorkList'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWorkList = null;
    target.srlWorkList = null;
    target.tvNoData = null;

    this.target = null;
  }
}
