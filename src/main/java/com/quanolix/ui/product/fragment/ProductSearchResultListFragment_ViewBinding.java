/*
 * Binds ProductSearchResultListFragment's views with ButterKnife. The constructor finds each
 * required view in the inflated layout, casts it to its field type, and routes clicks on search,
 * cart and im_back to the fragment's groupOnClick through debouncing listeners. The three click
 * views are also kept here so unbind can detach their listeners. unbind clears every bound field
 * and the target, and may be called only once per binding.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class ProductSearchResultListFragment_ViewBinding<T extends ProductSearchResultListFragment> implements Unbinder {
  protected T target;

  private View view2131231444;

  private View view2131230817;

  private View view2131230987;

  @UiThread
  public ProductSearchResultListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    // search is both a field and a click source, so the raw view is found first and cast
    // afterwards, keeping an untyped reference for unbind.
    view2131231444 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'groupOnClick'");
    target.search = Utils.castView(view2131231444, R.id.search, "field 'search'", TextView.class);
    view2131231444.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.groupOnClick(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", RelativeLayout.class);
    view2131230817 = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'groupOnClick'");
    target.cart = Utils.castView(view2131230817, R.id.cart, "field 'cart'", ImageView.class);
    view2131230817.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.groupOnClick(v);
      }
    });
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // im_back only receives a click listener; the fragment has no field for it.
    view2131230987 = Utils.findRequiredView(source, R.id.im_back, "method 'groupOnClick'");
    view2131230987.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.groupOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;
    target.search = null;
    target.rl = null;
    target.cart = null;
    target.shopping_number = null;
    target.line = null;

    view2131231444.setOnClickListener(null);
    view2131231444 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;

    this.target = null;
  }
}
