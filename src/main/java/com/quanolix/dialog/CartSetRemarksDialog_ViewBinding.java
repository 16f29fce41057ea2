/*
 * Fills CartSetRemarksDialog's three view fields from the given root view and routes clicks on
 * both buttons to the dialog's onClick. unbind undoes this. It works once only, because it clears
 * target and a second call throws IllegalStateException.
 */
package com.quanolix.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CartSetRemarksDialog_ViewBinding<T extends CartSetRemarksDialog> implements Unbinder {
  protected T target;

  private View view2131231696;

  private View view2131231711;

  @UiThread
  public CartSetRemarksDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    // Kept so that unbind can detach this view's listener later.
    view2131231696 = view;
    // The debouncing listener collapses rapid repeat taps into one call, which keeps onClick and
    // its dismiss from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onClick'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    view2131231711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text box has no click handler, so only the field is set and no view reference is kept.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNegative = null;
    target.tvPositive = null;
    target.etRemarks = null;

    // Removing the listeners drops their hold on the dialog.
    view2131231696.setOnClickListener(null);
    view2131231696 = null;
    view2131231711.setOnClickListener(null);
    view2131231711 = null;

    this.target = null;
  }
}
