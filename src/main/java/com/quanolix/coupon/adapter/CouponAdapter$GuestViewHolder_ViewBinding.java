/*
 * Looks up the eight coupon-card views under the root view by id, stores them in the matching
 * holder fields, and on unbind nulls all eight fields and drops the holder.
 */
package com.quanolix.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CouponAdapter$GuestViewHolder_ViewBinding<T extends CouponAdapter.GuestViewHolder> implements
        Unbinder {
    protected T target;

    @UiThread
    public CouponAdapter$GuestViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the inflated layout or the view is not of
        // the requested class, so the card layout must contain every one of these ids.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleDesc = Utils.findRequiredViewAsType(source, R.id.title_desc, "field 'titleDesc'", TextView.class);
        target.titleStore = Utils.findRequiredViewAsType(source, R.id.title_store, "field 'titleStore'", TextView.class);
        target.titleShopping = Utils.findRequiredViewAsType(source, R.id.title_shopping, "field 'titleShopping'", TextView.class);
        target.titleDate = Utils.findRequiredViewAsType(source, R.id.title_date, "field 'titleDate'", TextView.class);
        target.Coupon_desc = Utils.findRequiredViewAsType(source, R.id.Coupon_desc, "field 'Coupon_desc'", TextView.class);
        target.isSelect = Utils.findRequiredViewAsType(source, R.id.isSelect, "field 'isSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeat call, since the first call leaves target set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.price = null;
        target.title = null;
        target.titleDesc = null;
        target.titleStore = null;
        target.titleShopping = null;
        target.titleDate = null;
        target.Coupon_desc = null;
        target.isSelect = null;

        // Dropping the reference lets the holder and its views be collected even if this binding
        // object is still held.
        this.target = null;
    }
}
