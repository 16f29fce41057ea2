/*
 * Binds HomeWebviewActivity's WebView and title bar, failing at bind time if either view is
 * missing or has the wrong type. unbind clears both fields and the target, and throws if called a
 * second time.
 */
package com.quanolix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class HomeWebviewActivity_ViewBinding<T extends HomeWebviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.titleBar = null;

    this.target = null;
  }
}
