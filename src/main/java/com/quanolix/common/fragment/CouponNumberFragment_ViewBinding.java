/*
 * Attaches CouponNumberFragment's code field by id and routes clicks on the submit button to its
 * onClick through a debouncing listener. unbind clears the field, detaches that listener and drops
 * the target.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponNumberFragment_ViewBinding<T extends CouponNumberFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131231566;

  @UiThread
  public CouponNumberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131231566 = view;
    // Clicks go through a debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edNumber = null;

    view2131231566.setOnClickListener(null);
    view2131231566 = null;

    this.target = null;
  }
}
