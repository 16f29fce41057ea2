/*
 * Connects CardPayFragment to its layout. The constructor looks up tv_mob and the two clickable
 * views, failing if any is missing, and routes both clicks to onViewClicked. unbind undoes all of
 * this and may be called only once.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CardPayFragment_ViewBinding<T extends CardPayFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the pay_cz view so that unbind can remove its listener.
   */
  private View view2131231336;

  /**
   * Holds the pay_code view for the same purpose.
   */
  private View view2131231335;

  @UiThread
  public CardPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_mob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tv_mob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_cz, "method 'onViewClicked'");
    view2131231336 = view;
    // DebouncingOnClickListener drops taps that arrive too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_code, "method 'onViewClicked'");
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mob = null;

    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;

    this.target = null;
  }
}
