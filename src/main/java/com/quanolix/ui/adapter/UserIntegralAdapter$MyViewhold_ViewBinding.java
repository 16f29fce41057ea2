/*
 * Wires the five views of one integral-coupon row into a UserIntegralAdapter.MyViewhold by id, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has a different
 * type, and the message names the field.
 */
package com.quanolix.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class UserIntegralAdapter$MyViewhold_ViewBinding<T extends UserIntegralAdapter.MyViewhold> implements Unbinder {
    protected T target;

    @UiThread
    public UserIntegralAdapter$MyViewhold_ViewBinding(T target, View source) {
        this.target = target;

        target.userIntegralMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_user_itegral_money, "field 'userIntegralMoneyTv'", TextView.class);
        target.userItegralRoleTv = Utils.findRequiredViewAsType(source, R.id.item_user_itegral_use_role, "field 'userItegralRoleTv'", TextView.class);
        target.userItegralDescTv = Utils.findRequiredViewAsType(source, R.id.item_user_integral_desc, "field 'userItegralDescTv'", TextView.class);
        target.userItegralNumTv = Utils.findRequiredViewAsType(source, R.id.item_user_integral_num, "field 'userItegralNumTv'", TextView.class);
        target.exChangeBtn = Utils.findRequiredViewAsType(source, R.id.item_user_itegral_exchage_btn, "field 'exChangeBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of silently nulling an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userIntegralMoneyTv = null;
        target.userItegralRoleTv = null;
        target.userItegralDescTv = null;
        target.userItegralNumTv = null;
        target.exChangeBtn = null;

        // Dropping the target last lets the check above detect repeated calls.
        this.target = null;
    }
}
