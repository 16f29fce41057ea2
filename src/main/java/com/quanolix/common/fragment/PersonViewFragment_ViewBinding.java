/*
 * Binds PersonViewFragment's phone, sex and date text views and its avatar image, and attaches
 * debouncing click listeners to the three text views and the code row, all forwarding to
 * onClick(View). The code row gets a listener but no field, so the binder keeps all four clickable
 * views itself for unbind to detach. unbind clears the four fragment fields and the stored views
 * and may run only once.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class PersonViewFragment_ViewBinding<T extends PersonViewFragment> implements Unbinder {
  protected T target;

  /**
   * The stored views are, in order, the phone, sex, date and code row; each is kept only so unbind
   * can clear its listener.
   */
  private View view2131231269;

  private View view2131231463;

  private View view2131231816;

  private View view2131231198;

  @UiThread
  public PersonViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each text view is found once and serves as both the fragment field and the click source, so
    // the layout must hold a TextView under this id.
    view = Utils.findRequiredView(source, R.id.mob, "field 'tv_mob' and method 'onClick'");
    target.tv_mob = Utils.castView(view, R.id.mob, "field 'tv_mob'", TextView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClick'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar is bound without a listener, so there is no stored view for it to release in
    // unbind.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // This id is required even though no field uses it; a layout without ll_code makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mob = null;
    target.sex = null;
    target.year = null;
    target.ivImg = null;

    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;

    this.target = null;
  }
}
