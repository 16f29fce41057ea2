/*
 * Connects PayActivity to its layout. The constructor runs when ButterKnife.bind is called on the
 * activity: it fills the activity's view fields from source and gives the select icon, its label
 * and the submit button listeners that pass clicks to PayActivity.OnClick. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View paySubmitView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, so the layout must contain every id
    // bound here; the debouncing listeners drop repeat clicks that arrive too close together.
    target.tv_priceSum = Utils.findRequiredViewAsType(source, R.id.tv_priceSum, "field 'tv_priceSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'OnClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'OnClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.pay_submit, "method 'OnClick'");
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_priceSum = null;
    target.ivSelect = null;
    target.tv_select = null;
    target.titleBarView = null;

    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
