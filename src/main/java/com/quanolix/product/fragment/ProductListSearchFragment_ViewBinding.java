/*
 * Connects ProductListSearchFragment's annotated fields to views and dimensions found in a source
 * view, and routes clicks on the cart and back views to groupOnClick. The constructor does every
 * lookup at once. unbind nulls those fields and removes both click listeners, and may run only
 * once.
 */
package com.quanolix.product.fragment;

import android.content.res.Resources;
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

public class ProductListSearchFragment_ViewBinding<T extends ProductListSearchFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the cart view so unbind can remove its click listener.
   */
  private View view2131230795;

  /**
   * Keeps the back view for the same reason.
   */
  private View view2131230903;

  @UiThread
  public ProductListSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so a layout
    // change is caught at bind time.
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'groupOnClick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    view2131230795 = view;
    // DebouncingOnClickListener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.search_title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'groupOnClick'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });

    // Dimensions are read as whole pixel sizes from the source view's resources.
    Resources res = source.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.income_height);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;
    target.rl = null;
    target.cart = null;
    target.shopping_number = null;
    target.search_title = null;

    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;

    this.target = null;
  }
}
