/*
 * ButterKnife binding for CodeFragment, found by ButterKnife from the target class name plus
 * "_ViewBinding". The constructor looks up each required view in source and stores it into the
 * fragment's fields. It routes clicks on ivCode and ivCode_numbers to onClickCode, and clicks on
 * ll_card and iv_code to click, and it also reads the search_height_x1 dimension. unbind reverses
 * this once, clearing the fields and the listeners.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CodeFragment_ViewBinding<T extends CodeFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here so that unbind can detach their listeners.
   */
  private View ivCodeView;

  private View ivCodeNumbersView;

  private View llCardView;

  private View ivCodeIconView;

  @UiThread
  public CodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'code' and method 'onClickCode'");
    target.code = Utils.castView(view, R.id.ivCode, "field 'code'", ImageView.class);
    ivCodeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCode(clicked);
      }
    });
    // ivCode_numbers shares the onClickCode handler with ivCode, so that method receives the
    // clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ivCode_numbers, "field 'ivNumber' and method 'onClickCode'");
    target.ivNumber = Utils.castView(view, R.id.ivCode_numbers, "field 'ivNumber'", ImageView.class);
    ivCodeNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCode(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivCode_numbers_dialog = Utils.findRequiredViewAsType(source, R.id.ivCode_numbers_dialog, "field 'ivCode_numbers_dialog'", ImageView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_numbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tv_numbers'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // ll_card gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'click'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'click'");
    ivCodeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Reads a resource dimension converted to whole pixels, not a view.
    target.search_height_x1 = source.getResources().getDimensionPixelSize(R.dimen.search_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.code = null;
    target.ivNumber = null;
    target.tvNumber = null;
    target.ivCode_numbers_dialog = null;
    target.ll_view = null;
    target.tv_desc = null;
    target.tv_numbers = null;
    target.tv_card = null;
    target.ll_code = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivCodeNumbersView.setOnClickListener(null);
    ivCodeNumbersView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    ivCodeIconView.setOnClickListener(null);
    ivCodeIconView = null;

    this.target = null;
  }
}
