/*
 * Fills PayDetailActivity's titleBarView from the R.id.titleBar view under source, and throws if
 * that view is missing or is not a TitleBarView. unbind clears the field and the held target so
 * the activity can be released. A second unbind throws IllegalStateException.
 */
package com.quanolix.paydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PayDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;

        this.target = null;
    }
}
