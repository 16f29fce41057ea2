/*
 * Binds the evaluation fragment's views in the ButterKnife style. The constructor looks up three
 * views in source by id and assigns them to the fragment's fields. unbind clears those fields and
 * the target reference, so a second unbind throws. emptyLayout is not bound here, because the
 * fragment looks it up itself.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class GoodsDetailsEvaluationFragment_ViewBinding<T extends GoodsDetailsEvaluationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailsEvaluationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field when the id is missing or has the
    // wrong view type.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvEvauationList = Utils.findRequiredViewAsType(source, R.id.rv_evauation_list, "field 'rvEvauationList'", RecyclerView.class);
    target.srlEvaluationList = Utils.findRequiredViewAsType(source, R.id.srl_evaluation_list, "field 'srlEvaluationList'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoData = null;
    target.rvEvauationList = null;
    target.srlEvaluationList = null;

    this.target = null;
  }
}
