/*
 * Binds the footer holder's status text and spinner image from its inflated view, and clears both
 * fields on unbind so the holder no longer points at those views.
 */
package com.quanolix.ui.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CommunityAdapter$CashingBillFooterViewHolder_ViewBinding<T extends CommunityAdapter.CashingBillFooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the footer layout or the
        // view has a different type.
        target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
        target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;

        this.target = null;
    }
}
