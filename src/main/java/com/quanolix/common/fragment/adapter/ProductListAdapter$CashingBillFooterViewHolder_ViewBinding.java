/*
 * Binds the two views of the list's load-more footer row into a CashingBillFooterViewHolder and
 * clears them again on unbind. The constructor requires both ids to exist in the footer layout.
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

public class ProductListAdapter$CashingBillFooterViewHolder_ViewBinding<T extends ProductListAdapter.CashingBillFooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductListAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
        target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;
        this.target = null;
    }
}
