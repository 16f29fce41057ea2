/*
 * Connects the views of a product-group layout to fields of a ProductGroupFragmentNew and sends
 * their clicks to its onclick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id under the given root and casts it to the field's type. It also
 * attaches a debouncing click listener to the nine clickable views and keeps those nine Views in
 * private fields. unbind reverses this once: it nulls every view field on the target, detaches the
 * nine listeners and drops its own target reference, so any later unbind call fails.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

/**
 * T lets the same binding serve ProductGroupFragmentNew or any subclass, because every field it
 * fills and onclick are reached through that type.
 */
public class ProductGroupFragmentNew_ViewBinding<T extends ProductGroupFragmentNew> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind checks for null to detect a
   * second call.
   */
  protected T target;

  /**
   * Each private View field below holds a clickable view only so unbind can remove its listener;
   * this class reads them nowhere else.
   */
  private View groupLayoutEmptyView;

  private View cartView;

  private View tvPriceView;

  private View tvSalesView;

  private View ivSmallMethodBgView;

  /**
   * search, group_iv_empty, fl_arrow_group and fr_back are bound for clicks only and have no field
   * on the target, so these private fields are the binding's only handle on them.
   */
  private View searchView;

  private View groupIvEmptyView;

  private View flArrowGroupView;

  private View frBackView;

  @UiThread
  public ProductGroupFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup result can be stored, cast to the field type
    // and given a listener.
    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLayout'", RelativeLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.fragment_product_group_new_arrow_img, "field 'arrow'", ImageView.class);
    target.group_fr_layout_empty = Utils.findRequiredView(source, R.id.group_fr_layout_empty, "field 'group_fr_layout_empty'");
    // The description names both the field and the method, so the error for a missing view says
    // which bindings depend on it.
    view = Utils.findRequiredView(source, R.id.group_layout_empty, "field 'group_layout_empty' and method 'onclick'");
    target.group_layout_empty = view;
    groupLayoutEmptyView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its reset runs on the
    // main thread, so a double tap calls onclick once. Every listener passes the clicked view
    // through, so onclick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
    // castView checks the view already found against ImageView instead of looking it up a second
    // time.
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
    target.llSortLayout = Utils.findRequiredViewAsType(source, R.id.ll_sort_layout, "field 'llSortLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_small_method_bg, "field 'ivSmallMethodBg' and method 'onclick'");
    target.ivSmallMethodBg = Utils.castView(view, R.id.iv_small_method_bg, "field 'ivSmallMethodBg'", ImageView.class);
    ivSmallMethodBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.tvMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_method_title, "field 'tvMethodTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", RecyclerView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.fr_back, "method 'onclick'");
    frBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // A pixel size read from a dimension resource rather than a view, so unbind leaves lv_na as it
    // is.
    target.lv_na = source.getResources().getDimensionPixelSize(R.dimen.lv_na);
  }

  /**
   * CallSuper requires overriding subclasses to call this. Clearing runs in three steps: the view
   * fields on the target, then the listeners held here, then the target reference itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.arrow = null;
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
    target.llSortLayout = null;
    target.ivSmallMethodBg = null;
    target.tlTab = null;
    target.tvMethodTitle = null;
    target.mListView = null;
    target.mListViewProduct = null;

    // Setting each listener to null drops the anonymous listener that captured target, so a view
    // that outlives the fragment can no longer reach it through onclick.
    groupLayoutEmptyView.setOnClickListener(null);
    groupLayoutEmptyView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    ivSmallMethodBgView.setOnClickListener(null);
    ivSmallMethodBgView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    groupIvEmptyView.setOnClickListener(null);
    groupIvEmptyView = null;
    flArrowGroupView.setOnClickListener(null);
    flArrowGroupView = null;
    frBackView.setOnClickListener(null);
    frBackView = null;

    this.target = null;
  }
}
