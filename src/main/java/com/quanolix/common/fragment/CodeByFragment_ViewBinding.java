/*
 * Binds CodeByFragment's views. The constructor looks up each required view in source, casts it,
 * stores it in the matching target field and reads search_height_x1 in pixels. Both code images
 * get debouncing click listeners that forward to onClickCode. unbind() reverses this by clearing
 * the fields and listeners; it may run only once, because a second call finds target null and
 * throws.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CodeByFragment_ViewBinding<T extends CodeByFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener after target.code has been set to null.
     */
    private View ivCodeView;

    private View ivCodeNumbersView;

    @UiThread
    public CodeByFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivCode, "field 'code' and method 'onClickCode'");
        target.code = Utils.castView(view, R.id.ivCode, "field 'code'", ImageView.class);
        ivCodeView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so one double tap does not run onClickCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCode(clicked);
            }
            });
        // Both images share the same handler; onClickCode tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ivCode_numbers, "field 'ivNumber' and method 'onClickCode'");
        target.ivNumber = Utils.castView(view, R.id.ivCode_numbers, "field 'ivNumber'", ImageView.class);
        ivCodeNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCode(clicked);
            }
            });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.ivCode_numbers_dialog = Utils.findRequiredViewAsType(source, R.id.ivCode_numbers_dialog, "field 'ivCode_numbers_dialog'", ImageView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_numbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tv_numbers'", TextView.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);

        // Fills the @BindDimen field, converting the dimension to whole pixels.
        target.search_height_x1 = source.getResources().getDimensionPixelSize(R.dimen.search_height_x1);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.code = null;
        target.ivNumber = null;
        target.tvNumber = null;
        target.ivCode_numbers_dialog = null;
        target.ll_view = null;
        target.tv_desc = null;
        target.tv_numbers = null;
        target.tv_card = null;
        target.ll_code = null;
        target.tvTime = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous classes that reference target.
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        ivCodeNumbersView.setOnClickListener(null);
        ivCodeNumbersView = null;

        // A null target marks the binding as cleared for the check above.
        this.target = null;
    }
}
