/*
 * ButterKnife binding for RegFragment. It assigns the mob and code inputs and the next and btnCode
 * buttons, and routes taps on next, btnCode and tv_xy to the same target.onClick. It keeps each
 * clicked view in its own field so that unbind can remove the listeners. tv_xy gets a listener but
 * no field on the target.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class RegFragment_ViewBinding<T extends RegFragment> implements Unbinder {
  protected T target;

  private View viewNext;

  private View viewBtnCode;

  private View viewTvXy;

  @UiThread
  public RegFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The view is found once and used twice: cast to Button for the field, and kept uncast in
    // viewNext to carry the listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    // DebouncingOnClickListener drops taps that follow another bound tap too quickly, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    viewTvXy = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mob = null;
    target.code = null;
    target.next = null;
    target.btnCode = null;

    // The listeners are removed so the views no longer hold the target through the anonymous
    // classes; only then are the saved view references cleared.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;

    this.target = null;
  }
}
