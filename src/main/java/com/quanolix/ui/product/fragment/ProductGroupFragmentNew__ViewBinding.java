/*
 * Binds six views of a ProductGroupFragmentNew_ layout to fields on that fragment and sends clicks
 * on iv_search to its onclick, in the same ButterKnife Unbinder form as the other binding. The
 * constructor resolves every id under source and throws if one is missing or of the wrong class.
 * unbind nulls those fields, removes the search listener and clears target, so a second call
 * throws IllegalStateException.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class ProductGroupFragmentNew__ViewBinding<T extends ProductGroupFragmentNew_> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from iv_search.
   */
  private View ivSearchView;

  @UiThread
  public ProductGroupFragmentNew__ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", RelativeLayout.class);
    target.rvMethod = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'rvMethod'", RecyclerView.class);
    target.srlMethod = Utils.findRequiredViewAsType(source, R.id.srl_method, "field 'srlMethod'", SwipeRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // iv_search is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onclick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Debounced, so rapid repeat taps on the search icon reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llShopLayout = null;
    target.rvMethod = null;
    target.srlMethod = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.ivSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
