/*
 * Binds YLPayFragment's five views by id and routes clicks on submit to onViewClicked. unbind sets
 * those fields to null, detaches the click listener and throws if it is called a second time.
 */
package com.quanolix.ui.product.fragment;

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
   * Holds the submit view so that unbind can clear its listener after the target's fields are
   * cleared.
   */
  private View view2131231566;

  @UiThread
  public YLPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.ed_mark = Utils.findRequiredViewAsType(source, R.id.ed_mark, "field 'ed_mark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231566 = view;
    // ButterKnife's DebouncingOnClickListener ignores quick repeat clicks, which limits duplicate
    // submits.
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
    // After the first unbind the target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.edPrice = null;
    target.ed_mark = null;
    target.submit = null;

    view2131231566.setOnClickListener(null);
    view2131231566 = null;

    this.target = null;
  }
}
