/*
 * Connects OrderDetailActivity's fields to views in the inflated layout and sends clicks on the
 * countdown, submit and cancel views to its onClick. The constructor looks up each required view
 * by id and casts it; ButterKnife's Utils throws if a view is missing or of the wrong type. The
 * clickable views are kept so that unbind can detach their listeners and clear the activity's
 * fields.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.CountDownView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View cdvView;

  private View submitView;

  private View cancelView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_payStatus = Utils.findRequiredViewAsType(source, R.id.ll_payStatus, "field 'll_payStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_orders_details_countview, "field 'cdv' and method 'onClick'");
    target.cdv = Utils.castView(view, R.id.item_orders_details_countview, "field 'cdv'", CountDownView.class);
    cdvView = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field on the activity; only its listener is installed and remembered.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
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
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_payStatus = null;
    target.cdv = null;
    target.submit = null;

    cdvView.setOnClickListener(null);
    cdvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
