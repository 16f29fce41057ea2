/*
 * Connects an AppDialog to its inflated layout. The constructor looks up each view in source and
 * stores it in the matching field of the target. Four of those views get a click listener that
 * calls target.update with the clicked view, and are also kept here so unbind can remove those
 * listeners. unbind clears every field it set and then the target itself, so a binder can be
 * unbound only once.
 */
package com.quanolix.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AppDialog_ViewBinding<T extends AppDialog> implements Unbinder {
    /**
     * Held until unbind; null marks bindings already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listeners set below.
     */
    private View view2131230808;
    private View view2131231756;
    private View view2131230798;
    private View view2131230803;

    @UiThread
    public AppDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field, and the method when there is one, for the error
        // raised if the view is missing or of the wrong type.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.pbPro = Utils.findRequiredViewAsType(source, R.id.pb_pro, "field 'pbPro'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'update'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        view2131230808 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
        // fast double tap calls update once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updateTitle, "field 'updateTitle' and method 'update'");
        target.updateTitle = Utils.castView(view, R.id.updateTitle, "field 'updateTitle'", TextView.class);
        view2131231756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        // Bound as a plain View with no listener, since the dialog only shows and hides it.
        target.udpateContent = Utils.findRequiredView(source, R.id.udpateContent, "field 'udpateContent'");
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btCancel' and method 'update'");
        // btCancel and btnNext are declared as View, so no cast is needed.
        target.btCancel = view;
        view2131230798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'update'");
        target.btnNext = view;
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.version = null;
        target.titleContent = null;
        target.pbPro = null;
        target.btnUpdate = null;
        target.updateTitle = null;
        target.udpateContent = null;
        target.btCancel = null;
        target.btnNext = null;

        // Removing the listeners stops the views from keeping the dialog reachable after unbind.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131231756.setOnClickListener(null);
        view2131231756 = null;
        view2131230798.setOnClickListener(null);
        view2131230798 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;

        this.target = null;
    }
}
