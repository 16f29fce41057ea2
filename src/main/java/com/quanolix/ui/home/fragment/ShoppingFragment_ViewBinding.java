/*
 * Connects ShoppingFragment's annotated view fields and its onClick handler to views in the
 * inflated layout, and later detaches them. The constructor looks up each required view in source,
 * casts it, stores it on the target, and routes clicks on ivSelect, tv_select and payStatus to
 * target.onClick through debouncing listeners. Each clicked view is kept in a field so unbind can
 * remove its listener. unbind nulls the four view fields, detaches the three listeners and refuses
 * a second call.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131231330;

  private View view2131231105;

  private View view2131231725;

  @UiThread
  public ShoppingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws with the quoted field description when the id is missing from
    // the layout or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    target.tv_priceSum = Utils.findRequiredViewAsType(source, R.id.tv_priceSum, "field 'tv_priceSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131231725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // payStatus gets only a click listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.payStatus, "method 'onClick'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tv_priceSum = null;
    target.ivSelect = null;
    target.tv_select = null;

    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;

    this.target = null;
  }
}
