/*
 * ButterKnife binding that ButterKnife.bind(this, root) in CodeFragment_ resolves by appending
 * "_ViewBinding" to the class name. The constructor fills seven view fields from the inflated
 * layout, and each view must exist. unbind nulls those fields once and throws on a second call. No
 * listeners are attached, so nothing else needs removing.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CodeFragment__ViewBinding<T extends CodeFragment_> implements Unbinder {
  protected T target;

  @UiThread
  public CodeFragment__ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.code = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'code'", ImageView.class);
    target.code_ = Utils.findRequiredViewAsType(source, R.id.code, "field 'code_'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.code = null;
    target.code_ = null;
    target.date = null;
    target.desc = null;
    target.title = null;
    target.price = null;
    target.tv_time = null;

    // Clearing target makes any later unbind fail at the null check above.
    this.target = null;
  }
}
