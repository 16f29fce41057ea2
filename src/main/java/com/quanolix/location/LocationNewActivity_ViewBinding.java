/*
 * Binds LocationNewActivity's four annotated fields to the views found by id under source. unbind
 * nulls those fields and the target, and throws if called again. No listeners are attached, so
 * unbind has only fields to clear.
 */
package com.quanolix.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.youth.banner.Banner;

import common.view.TitleBarView;

public class LocationNewActivity_ViewBinding<T extends LocationNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the activity
    // never receives a null view here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.bannerLocation = Utils.findRequiredViewAsType(source, R.id.banner_location, "field 'bannerLocation'", Banner.class);
    target.recyleView = Utils.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.linearLayoutShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'linearLayoutShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails loudly instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.bannerLocation = null;
    target.recyleView = null;
    target.linearLayoutShop = null;

    this.target = null;
  }
}
