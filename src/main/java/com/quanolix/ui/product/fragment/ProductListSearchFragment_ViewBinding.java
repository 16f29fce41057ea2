/*
 * Binds a ProductListSearchFragment's views and resources to its fields with ButterKnife. The
 * constructor looks up each required view in the source view and casts it to the field type. It
 * hooks the cart and im_back views to the target's groupOnClick through debouncing listeners, then
 * reads two dimension resources in pixels. unbind may run only once after the constructor; it
 * clears the view fields, detaches both listeners and drops the target.
 */
package com.quanolix.ui.product.fragment;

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
   * Kept so unbind can detach the cart click listener; the cart view is both the target's cart
   * field and a click source.
   */
  private View view2131230817;

  private View view2131230987;

  @UiThread
  public ProductListSearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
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
    target.search_title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
    // im_back is bound only for clicks, so no target field receives it.
    view2131230987 = Utils.findRequiredView(source, R.id.im_back, "method 'groupOnClick'");
    view2131230987.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.groupOnClick(v);
      }
    });

    // getDimensionPixelSize turns the dimensions into whole pixels, so the target gets sizes
    // already scaled for the screen density.
    Resources res = source.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.income_height);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;
    target.rl = null;
    target.cart = null;
    target.shopping_number = null;
    target.search_title = null;

    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;

    this.target = null;
  }
}
