/*
 * Wires LoginFragment's view fields to views in its inflated layout and sends clicks on submit and
 * findPass to its onClick. The constructor looks up each view by id, failing when one is missing
 * or has the wrong type. It keeps the two clickable views so unbind can detach their listeners
 * later. unbind nulls every bound field and clears target.
 */
package com.quanolix.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View submitClickView;
  private View findPassClickView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    // DebouncingOnClickListener ignores a click posted before the previous one has been handled,
    // so a quick double tap on submit sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findPass, "field 'findPass' and method 'onClick'");
    target.findPass = Utils.castView(view, R.id.findPass, "field 'findPass'", TextView.class);
    findPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleBar must be a TitleBarView in the layout, or the cast check here throws.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mob = null;
    target.pass = null;
    target.submit = null;
    target.findPass = null;
    target.titleBarView = null;
    target.ip = null;

    // Listeners are removed from the stored views because the fragment's own fields are already
    // null at this point.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    findPassClickView.setOnClickListener(null);
    findPassClickView = null;

    this.target = null;
  }
}
