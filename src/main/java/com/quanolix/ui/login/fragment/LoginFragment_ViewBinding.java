/*
 * Binds LoginFragment's five view fields by id and wires the listeners. A TextWatcher on the phone
 * field forwards each change to onTextChangedMob, and debounced click listeners on submit and
 * findPass both call onClick. The views that received listeners are kept so unbind can detach the
 * watcher and click listeners, then drop every reference.
 */
package com.quanolix.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View mobView;
  private TextWatcher mobTextWatcher;
  private View submitView;
  private View findPassView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mob, "field 'mob' and method 'onTextChangedMob'");
    target.mob = Utils.castView(view, R.id.mob, "field 'mob'", EditText.class);
    mobView = view;
    // Only onTextChanged forwards to the fragment. beforeTextChanged and afterTextChanged stay
    // empty because the target method asks for the TEXT_CHANGED callback.
    mobTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
        CharSequence text,
        int start,
        int before,
        int count
      ) {
        target.onTextChangedMob(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(
        CharSequence text,
        int start,
        int count,
        int after
      ) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(mobTextWatcher);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.findPass, "field 'findPass' and method 'onClick'");
    target.findPass = Utils.castView(view, R.id.findPass, "field 'findPass'", TextView.class);
    findPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mob = null;
    target.pass = null;
    target.submit = null;
    target.findPass = null;
    target.ip = null;

    ((TextView) mobView).removeTextChangedListener(mobTextWatcher);
    mobTextWatcher = null;
    mobView = null;
    // Listeners are removed from the views themselves, not just from the nulled fields, so the
    // views no longer hold the anonymous listeners that reference the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    findPassView.setOnClickListener(null);
    findPassView = null;

    this.target = null;
  }
}
