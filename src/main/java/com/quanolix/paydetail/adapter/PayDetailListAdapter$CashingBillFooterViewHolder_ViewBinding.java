/*
 * Binds the footer holder of PayDetailListAdapter. The constructor looks up the status TextView
 * and the refresh ImageView by id under source and stores them in the holder's package-private
 * fields, throwing if either is absent or of the wrong type. unbind nulls both fields and then the
 * held target. It can run only once, because the null target it leaves makes a second call throw
 * IllegalStateException.
 */
package com.quanolix.paydetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class PayDetailListAdapter$CashingBillFooterViewHolder_ViewBinding<T extends PayDetailListAdapter.CashingBillFooterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PayDetailListAdapter$CashingBillFooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
        target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;

        this.target = null;
    }
}
