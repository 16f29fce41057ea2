/*
 * Connects the order-row view holder to its layout: the constructor looks up eight child views of
 * the row by id and stores them in the holder's fields, and unbind clears them again. The holder's
 * fields are usable only between construction and unbind, and unbind may run once.
 */
package com.quanolix.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.CountDownView;

public class MyOrderItemAdapter$MyOrderItemViewHolder_ViewBinding<T extends MyOrderItemAdapter.MyOrderItemViewHolder> implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Each lookup fails with an exception that names the field if the id is absent from source or
     * the view has another type, so the layout must contain all eight ids.
     */
    @UiThread
    public MyOrderItemAdapter$MyOrderItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'orderTv'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusTv'", TextView.class);
        target.goodLayout = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'goodLayout'", LinearLayout.class);
        target.buyAgainBtn = Utils.findRequiredViewAsType(source, R.id.item_orders_btn_shopping, "field 'buyAgainBtn'", Button.class);
        target.goodPriceSumTv = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'goodPriceSumTv'", TextView.class);
        target.orderCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel_, "field 'orderCancelBtn'", Button.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.item_orders_countview, "field 'countDownView'", CountDownView.class);
        target.llPayBtn = Utils.findRequiredViewAsType(source, R.id.ll_payStatus, "field 'llPayBtn'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call lands here because target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.orderTv = null;
        target.orderStatusTv = null;
        target.goodLayout = null;
        target.buyAgainBtn = null;
        target.goodPriceSumTv = null;
        target.orderCancelBtn = null;
        target.countDownView = null;
        target.llPayBtn = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
