/*
 * Connects AddRemarkFragment to its inflated layout. The constructor looks up the remark editor
 * and the two buttons, and routes clicks on both buttons to the fragment's single onClick, which
 * tells them apart by view id. unbind clears the field and both listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AddRemarkFragment_ViewBinding<T extends AddRemarkFragment> implements Unbinder {
  protected T target;

  /**
   * The back button is kept here only so unbind can detach its listener later.
   */
  private View view2131230770;

  private View view2131230772;

  @UiThread
  public AddRemarkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has another type, ButterKnife throws, and the quoted field name
    // appears in the error message.
    target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.add_remarks_edit, "field 'remarksEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_remarks_back, "method 'onClick'");
    view2131230770 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after a handled one, so fast
    // double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_remarks_finish, "method 'onClick'");
    view2131230772 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remarksEdit = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;

    this.target = null;
  }
}
