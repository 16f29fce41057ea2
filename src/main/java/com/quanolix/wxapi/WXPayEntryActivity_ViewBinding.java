/*
 * Binds the close view of WXPayEntryActivity to its onClick through a debouncing listener, and
 * unbind later detaches the listener and drops both references.
 */
package com.quanolix.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
    protected T target;

    private View wxClosePageView;

    @UiThread
    public WXPayEntryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id, so binding fails instead
        // of leaving a null field.
        wxClosePageView = Utils.findRequiredView(source, R.id.wx_close_page, "method 'onClick'");

        wxClosePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        wxClosePageView.setOnClickListener(null);
        wxClosePageView = null;

        this.target = null;
    }
}
