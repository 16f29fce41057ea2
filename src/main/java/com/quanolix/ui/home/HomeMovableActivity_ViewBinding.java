/*
 * Binds six views of HomeMovableActivity and routes clicks on the shopping layout to its onClick
 * through a debouncing listener. The clickable view is kept in a field so that unbind can detach
 * its listener. unbind clears the target's fields, the listener and the target, and throws if
 * called a second time.
 */
package com.quanolix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class HomeMovableActivity_ViewBinding<T extends HomeMovableActivity> implements Unbinder {
  protected T target;

  private View shoppingLayoutView;

  @UiThread
  public HomeMovableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.home_movable_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvMovableList = Utils.findRequiredViewAsType(source, R.id.rv_movable_list, "field 'rvMovableList'", RecyclerView.class);
    target.srlMovableList = Utils.findRequiredViewAsType(source, R.id.srl_movable_list, "field 'srlMovableList'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.shoppingNumber = Utils.findRequiredViewAsType(source, R.id.home_movable_shopping_number, "field 'shoppingNumber'", TextView.class);
    // The text "method 'onClick'" is only used to label the error if this view is missing.
    shoppingLayoutView = Utils.findRequiredView(source, R.id.home_movable_shopping_layout, "method 'onClick'");
    // Butter Knife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself on the main thread, so a fast double tap calls onClick once.
    shoppingLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.tvNoData = null;
    target.rvMovableList = null;
    target.srlMovableList = null;
    target.titleBar = null;
    target.shoppingNumber = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    shoppingLayoutView.setOnClickListener(null);
    shoppingLayoutView = null;

    this.target = null;
  }
}
