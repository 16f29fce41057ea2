/*
 * Connects IntegralDetailActivity's titleBarView field to the R.id.titleBar view of a given view
 * tree, and clears it again on unbind. The lookup throws if the id is missing or the view is not a
 * TitleBarView.
 */
package com.quanolix.ui.paydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class IntegralDetailActivity_ViewBinding<T extends IntegralDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind nulls the stored target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;

    this.target = null;
  }
}
