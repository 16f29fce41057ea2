/*
 * Connects the ProductListFragment views to its fields, routes five clickable views to
 * groupOnClick and forwards text changes in the search field to onTextChanged. It also reads three
 * dimension resources into pixel fields. The click views and the text watcher are kept in fields
 * so that unbind can detach them. unbind then clears the twelve view fields and the target, and
 * throws if it is called again.
 */
package com.quanolix.product.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
  protected T target;

  private View view2131230795;

  private View view2131230903;

  private View view2131231038;

  private View view2131231037;

  private View view2131231039;

  /**
   * Held so that unbind can remove exactly this watcher from the search view.
   */
  private TextWatcher view2131231107TextWatcher;

  private View view2131231107;

  @UiThread
  public ProductListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGroupArrow = Utils.findRequiredViewAsType(source, R.id.iv_group_arrow, "field 'ivGroupArrow'", ImageView.class);
    target.ivShoppingArrow = Utils.findRequiredViewAsType(source, R.id.iv_shopping_arrow, "field 'ivShoppingArrow'", ImageView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    target.bg_nav = Utils.findRequiredViewAsType(source, R.id.bg_nav, "field 'bg_nav'", LinearLayout.class);
    target.tv_Groups = Utils.findRequiredViewAsType(source, R.id.tv_Groups, "field 'tv_Groups'", TextView.class);
    // The field rl comes from the view with id ll, typed as a RelativeLayout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", RelativeLayout.class);
    // The untyped view is kept for the listener, and castView checks that it is an ImageView
    // before assigning it to cart.
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'groupOnClick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_shopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tv_shopping'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    // The back, group, sort and shopping views below are click targets only and are not stored in
    // fields.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'groupOnClick'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_group, "method 'groupOnClick'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_asc, "method 'groupOnClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_shopping, "method 'groupOnClick'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    // The search view is cast to TextView to accept a watcher; only onTextChanged is forwarded,
    // and the before and after callbacks do nothing.
    view = Utils.findRequiredView(source, R.id.search, "method 'onTextChanged'");
    view2131231107 = view;
    view2131231107TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231107TextWatcher);

    // getDimensionPixelSize rounds each dimension to whole pixels, and any nonzero size comes out
    // as at least one pixel.
    Resources res = source.getResources();
    // height and income_height_x1 read the same dimension resource, so they always hold equal
    // values.
    target.height = res.getDimensionPixelSize(R.dimen.income_height_x1);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
    target.height_search = res.getDimensionPixelSize(R.dimen.search_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; height, income_height_x1 and height_search keep their values.
    target.ivGroupArrow = null;
    target.ivShoppingArrow = null;
    target.ivSortArrow = null;
    target.mListViewProduct = null;
    target.bg_nav = null;
    target.tv_Groups = null;
    target.rl = null;
    target.cart = null;
    target.shopping_number = null;
    target.line = null;
    target.tv_shopping = null;
    target.tv_sort = null;

    // Each click view drops its listener before its reference is released.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    ((TextView) view2131231107).removeTextChangedListener(view2131231107TextWatcher);
    // The watcher is removed from the search view first, then both references are dropped.
    view2131231107TextWatcher = null;
    view2131231107 = null;

    this.target = null;
  }
}
