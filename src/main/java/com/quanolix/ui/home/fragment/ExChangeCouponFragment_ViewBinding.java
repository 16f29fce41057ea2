/*
 * Connects ExChangeCouponFragment to its layout. The constructor finds the code editor and sends
 * exchange button clicks to the fragment's onClick through a debouncing listener. unbind clears
 * the field and the listener; a second call throws IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class ExChangeCouponFragment_ViewBinding<T extends ExChangeCouponFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept only so unbind can detach its listener.
   */
  private View view2131230891;

  @UiThread
  public ExChangeCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.exChangeEdit = Utils.findRequiredViewAsType(source, R.id.exchange_coupon_edit, "field 'exChangeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchange_coupon_btn, "method 'onClick'");
    view2131230891 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exChangeEdit = null;

    view2131230891.setOnClickListener(null);
    view2131230891 = null;

    this.target = null;
  }
}
