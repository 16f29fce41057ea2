/*
 * Butter Knife binding for AddressActivity: the constructor finds the required title bar view and
 * assigns it, and unbind clears that field and the target.
 */
package com.quanolix.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;

    this.target = null;
  }
}
