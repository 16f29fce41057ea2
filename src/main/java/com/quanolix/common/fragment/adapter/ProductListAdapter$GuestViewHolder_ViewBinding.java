/*
 * Looks up each view of one product row by id, assigns it to the matching field of a
 * GuestViewHolder, and nulls those fields again in unbind. Every lookup is required, so the row
 * layout must contain all eight ids with compatible view types. unbind may run only once, because
 * it clears target.
 */
package com.quanolix.common.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.RoundImageView;

public class ProductListAdapter$GuestViewHolder_ViewBinding<T extends ProductListAdapter.GuestViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductListAdapter$GuestViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // The avatar must be a RoundImageView in the layout, because the adapter calls
        // RoundImageView-specific methods on this field.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundImageView.class);
        target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", ImageView.class);
        target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
        // A missing iv_remark or item_product_list_two_desc id fails here at bind time, not later
        // when the adapter sets the label or description.
        target.ivRemark = Utils.findRequiredViewAsType(source,R.id.iv_remark,"field 'ivRemark'",ImageView.class);
        target.goodDesc = Utils.findRequiredViewAsType(source,R.id.item_product_list_two_desc,"field 'goodDesc'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.inventory = null;
        target.price = null;
        target.iv_avatar = null;
        target.shopping = null;
        target.tv_Remark = null;
        target.ivRemark = null;
        target.goodDesc = null;

        this.target = null;
    }
}
