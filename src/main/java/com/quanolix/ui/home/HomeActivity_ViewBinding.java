/*
 * Binds HomeActivity's tab bar and root layout from the inflated view; findRequiredViewAsType
 * fails if either id is missing or has the wrong type. unbind clears both fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.quanolix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_home2_tablayout, "field 'tabLayout'", TabLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.home2_root, "field 'rootLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.rootLayout = null;

    this.target = null;
  }
}
