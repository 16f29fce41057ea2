/*
 * Connects IntegralFragment's four view fields to the inflated layout and routes taps on the rule
 * layout to its onClick; ButterKnife.bind builds this binding from the fragment's onCreateView.
 * Each required lookup throws, naming the field or method, when the id is missing or has the wrong
 * type. unbind clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class IntegralFragment_ViewBinding<T extends IntegralFragment> implements Unbinder {
  protected T target;

  private View ruleLayoutView;

  @UiThread
  public IntegralFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.integral_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.exchange_integral_tv, "field 'integralTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.exchange_recyleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.exchange_integral_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_integral_rule_layout, "method 'onClick'");
    ruleLayoutView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.integralTxt = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the view's reference to target, so the view no longer keeps the
    // fragment reachable.
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;

    this.target = null;
  }
}
