/*
 * Binds the views of an inflated ProductGroupFragment layout into the fragment's fields. It also
 * sends clicks on seven views, through debounced listeners, to the fragment's single onclick
 * method, which must tell them apart by view id. The constructor must run on the UI thread once
 * the view hierarchy exists. Every lookup is required, so a layout that lacks any of these ids
 * fails at bind time instead of leaving a null field. unbind reverses the work: it nulls the
 * fragment's view fields, detaches each click listener and drops the target, and a second unbind
 * then throws.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class ProductGroupFragment_ViewBinding<T extends ProductGroupFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * These private View fields keep the clickable views only so unbind can detach their listeners;
   * search, group_iv_empty and fl_arrow_group have no fragment field and are reachable only
   * through them.
   */
  private View groupLayoutEmptyView;

  private View cartView;

  private View tvPriceView;

  private View tvSalesView;

  private View searchView;

  private View groupIvEmptyView;

  private View flArrowGroupView;

  @UiThread
  public ProductGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the quoted field when the id is
    // missing from source, so the description string only shapes that error.
    target.group_fr_layout_empty = Utils.findRequiredView(source, R.id.group_fr_layout_empty, "field 'group_fr_layout_empty'");
    view = Utils.findRequiredView(source, R.id.group_layout_empty, "field 'group_layout_empty' and method 'onclick'");
    target.group_layout_empty = view;
    groupLayoutEmptyView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
    // The raw View is kept for the listener, while castView checks that it is an ImageView and
    // throws with the quoted description if the layout holds another type.
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Price, "field 'tv_Price' and method 'onclick'");
    target.tv_Price = Utils.castView(view, R.id.tv_Price, "field 'tv_Price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sales, "field 'tv_Sales' and method 'onclick'");
    target.tv_Sales = Utils.castView(view, R.id.tv_Sales, "field 'tv_Sales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_All = Utils.findRequiredViewAsType(source, R.id.tv_All, "field 'tv_All'", TextView.class);
    target.iv_group_arrow = Utils.findRequiredViewAsType(source, R.id.iv_group_arrow, "field 'iv_group_arrow'", ImageView.class);
    target.iv_arrow_group = Utils.findRequiredViewAsType(source, R.id.iv_arrow_group, "field 'iv_arrow_group'", ImageView.class);
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.hs_activity_tabbar = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar, "field 'hs_activity_tabbar'", HorizontalScrollView.class);
    target.ll_activity_tabbar_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content, "field 'll_activity_tabbar_content'", LinearLayout.class);
    target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", RecyclerView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    // Bound for its click only; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.search, "method 'onclick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_iv_empty, "method 'onclick'");
    groupIvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_arrow_group, "method 'onclick'");
    flArrowGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Not a view: the lv_na dimension is read in whole pixels from the source view's resources and
    // stored on the fragment.
    target.lv_na = source.getResources().getDimensionPixelSize(R.dimen.lv_na);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before the code below would call setOnClickListener on listener
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_fr_layout_empty = null;
    target.group_layout_empty = null;
    target.group_title = null;
    target.rl = null;
    target.cart = null;
    target.tv_Price = null;
    target.tv_Sales = null;
    target.tv_All = null;
    target.iv_group_arrow = null;
    target.iv_arrow_group = null;
    target.shopping_number = null;
    target.hs_activity_tabbar = null;
    target.ll_activity_tabbar_content = null;
    target.llShopLayout = null;
    target.mListView = null;
    target.mListViewProduct = null;

    // Removing each listener lets the views stop referencing the anonymous listener objects, which
    // hold the fragment.
    groupLayoutEmptyView.setOnClickListener(null);
    groupLayoutEmptyView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    groupIvEmptyView.setOnClickListener(null);
    groupIvEmptyView = null;
    flArrowGroupView.setOnClickListener(null);
    flArrowGroupView = null;

    this.target = null;
  }
}
