/*
 * Binds a message row holder's title, avatar image, content and time fields to views of the row
 * layout, and nulls them on unbind. Every lookup is required, so creating a holder from a layout
 * that lacks any of the four ids throws.
 */
package com.quanolix.ui.mes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class MesListAdapter$GuestViewHolder_ViewBinding<T extends MesListAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MesListAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // onBindBasicItemView in MesListAdapter writes to all four of these fields, so each of them
    // must be set before a row is first bound.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.iv_pro = null;
    target.tv_content = null;
    target.tv_time = null;

    // Dropping the target lets the check at the top of unbind detect a second call.
    this.target = null;
  }
}
