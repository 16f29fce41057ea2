/*
 * Binds PassFragment's two password fields and its next button from the inflated view, and sends
 * clicks on next to onClick through a debouncing listener that drops rapid repeat taps. unbind
 * reverses each of these assignments and may run only once.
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

public class PassFragment_ViewBinding<T extends PassFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the next button view so that unbind can remove its listener even after the fragment's
   * own field has been cleared.
   */
  private View view2131231308;

  @UiThread
  public PassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the layout lacks the id or the
    // view has the wrong type.
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pass = null;
    target.pass1 = null;
    target.next = null;

    view2131231308.setOnClickListener(null);
    view2131231308 = null;

    this.target = null;
  }
}
