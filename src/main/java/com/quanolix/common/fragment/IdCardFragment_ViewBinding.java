/*
 * Attaches IdCardFragment's card number field and list layout to the views with matching ids,
 * throwing if either is missing or of another type. unbind nulls both fields and the target, and a
 * second call throws.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class IdCardFragment_ViewBinding<T extends IdCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IdCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_card = null;
    target.ll_list = null;

    this.target = null;
  }
}
