/*
 * Binds MobileActivity's title bar field to the required view with the titleBar id, and sets it
 * back to null on unbind.
 */
package com.quanolix.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class MobileActivity_ViewBinding<T extends MobileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MobileActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}
