/*
 * Binds the five TextViews of YlPayDetailListAdapter.GuestViewHolder (title, mob, tag,
 * addressDesc, tv_delete) from the row view given as source. Each field is matched to the id of
 * the same name and must be present as a TextView, or construction throws. unbind nulls each field
 * and then the target, and a repeated unbind throws IllegalStateException rather than doing
 * nothing.
 */
package com.quanolix.paydetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class YlPayDetailListAdapter$GuestViewHolder_ViewBinding<T extends YlPayDetailListAdapter.GuestViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public YlPayDetailListAdapter$GuestViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.addressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'addressDesc'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.mob = null;
        target.tag = null;
        target.addressDesc = null;
        target.tv_delete = null;

        this.target = null;
    }
}
