/*
 * Wires RefundsFragment's three bound views and routes clicks on tv_group and submit to its
 * onClick. The two clickable views are kept so unbind can detach their listeners and null every
 * field it set. unbind may run only once; a second call throws IllegalStateException.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class RefundsFragment_ViewBinding<T extends RefundsFragment> implements Unbinder {
  protected T target;

  private View view2131231566;

  private View view2131231680;

  @UiThread
  public RefundsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refundsPrice = Utils.findRequiredViewAsType(source, R.id.refunds_price, "field 'refundsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onClick'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view2131231680 = view;
    // DebouncingOnClickListener forwards to target.onClick, which tells tv_group and submit apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRefunds = Utils.findRequiredViewAsType(source, R.id.ed_refunds, "field 'edRefunds'", EditText.class);
    // submit has no field in the fragment; it is looked up only to attach the click listener and
    // is kept in view2131231566.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundsPrice = null;
    target.tvGroup = null;
    target.edRefunds = null;

    // Listeners are cleared so these views stop calling into a fragment whose bound fields are now
    // null.
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;

    this.target = null;
  }
}
