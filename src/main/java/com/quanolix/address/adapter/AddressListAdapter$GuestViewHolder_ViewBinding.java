/*
 * Finds the six views of one address row by resource id and stores them in a GuestViewHolder's
 * fields, then sets those fields back to null on unbind so the holder no longer holds the views.
 * The source view must contain every one of these ids with the matching view type, or the lookup
 * fails at construction.
 */
package com.quanolix.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AddressListAdapter$GuestViewHolder_ViewBinding<T extends AddressListAdapter.GuestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$GuestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
    // tv_delete is bound as an ImageView, matching the type the field has in GuestViewHolder, so
    // the layout view must be an ImageView.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", ImageView.class);
    target.iv_modify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'iv_modify'", ImageView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mob = null;
    target.tag = null;
    target.addressDesc = null;
    target.tv_delete = null;
    target.iv_modify = null;

    // With target null, any later unbind throws instead of clearing fields a second time.
    this.target = null;
  }
}
