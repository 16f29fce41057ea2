/*
 * Fills the footer holder's status text and spinner image fields by id lookup under the given root
 * view, failing if either view is missing or of the wrong type, and nulls both fields again on
 * unbind.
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

public class CouponAdapter$CashingBillFooterViewHolder_ViewBinding<T extends CouponAdapter.CashingBillFooterViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CouponAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
        target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;

        this.target = null;
    }
}
