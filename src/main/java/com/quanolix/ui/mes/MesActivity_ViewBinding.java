/*
 * Points MesActivity's title bar field at the view with id titleBar inside a given root view, and
 * clears that field again on unbind. The field is usable only after the constructor runs, and
 * unbind may be called just once.
 */
package com.quanolix.ui.mes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class MesActivity_ViewBinding<T extends MesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of writing into a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}
