/*
 * Butter Knife binding for LoadingActivity. The constructor looks up four views in source and
 * assigns them to the target's fields, and findRequiredViewAsType fails at once if a view is
 * missing or has the wrong type. unbind clears those fields and drops the target, so each instance
 * can be unbound once.
 */
package com.quanolix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bgRel = Utils.findRequiredViewAsType(source, R.id.bg_rel, "field 'bgRel'", RelativeLayout.class);
    target.iv_Ad = Utils.findRequiredViewAsType(source, R.id.iv_Ad, "field 'iv_Ad'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgRel = null;
    target.iv_Ad = null;
    target.tv_time = null;
    target.banner = null;

    this.target = null;
  }
}
