/*
 * Wires MobileFragment's view fields and click handler to views found in a layout. The constructor
 * looks up each required view by id and stores the six annotated fields on the target. It attaches
 * a debouncing listener that forwards to target.onClick for the five clickable ids, and keeps
 * those views in its own fields. unbind nulls the target's fields, detaches the listeners and
 * clears the target, so a second call throws.
 */
package com.quanolix.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class MobileFragment_ViewBinding<T extends MobileFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view2131230797;

  private View view2131231308;

  private View view2131231750;

  private View view2131231569;

  private View view2131231567;

  @UiThread
  public MobileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the string names the field in that error.
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // btnCode and next are both fields and click targets, so each is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    view2131230797 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been posted back,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_other = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.other_login = Utils.findRequiredView(source, R.id.other_login, "field 'other_login'");
    // tv_xy, submit_wx and submit_alipay are only click targets, so no field on the target is set
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_wx, "method 'onClick'");
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_alipay, "method 'onClick'");
    view2131231567 = view;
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
    // target is cleared at the end of unbind, so a null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mob = null;
    target.code = null;
    target.btnCode = null;
    target.next = null;
    target.ll_other = null;
    target.other_login = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;

    this.target = null;
  }
}
