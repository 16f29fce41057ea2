/*
 * Binds PayPassFragment's phone and code inputs and its two buttons from the inflated view. Clicks
 * on both buttons go to the same onClick(View), which tells them apart by view id, and each
 * listener is a debouncing one that drops rapid repeat taps. unbind clears every bound field and
 * stored view and may run only once.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class PayPassFragment_ViewBinding<T extends PayPassFragment> implements Unbinder {
  protected T target;

  /**
   * This field holds the btnCode view and the one below holds the next view; both are kept only so
   * unbind can remove their listeners.
   */
  private View view2131230797;

  private View view2131231308;

  @UiThread
  public PayPassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // findRequiredView throws with the quoted description if the layout lacks this id, so
    // fragment_pay_password must contain btnCode.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mob = null;
    target.code = null;
    target.btnCode = null;
    target.next = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;

    this.target = null;
  }
}
