/*
 * Connects YLPayFragment's annotated fields to views in the inflated layout and routes submit
 * button clicks to onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.quanolix.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class YLPayFragment_ViewBinding<T extends YLPayFragment> implements Unbinder {
  protected T target;

  /**
   * The submit view is kept so that unbind can remove its click listener.
   */
  private View view2131231146;

  @UiThread
  public YLPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
    // appears in the error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.ed_mark = Utils.findRequiredViewAsType(source, R.id.ed_mark, "field 'ed_mark'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231146 = view;
    // The debouncing listener drops further clicks until it re-enables itself, so quick double
    // taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.edPrice = null;
    target.ed_mark = null;
    target.submit = null;

    view2131231146.setOnClickListener(null);
    view2131231146 = null;

    this.target = null;
  }
}
