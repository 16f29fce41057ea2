/*
 * ButterKnife binding for CommonActivity_: the constructor looks up the titleBar view and assigns
 * it to the target's titleBarView; unbind sets that field back to null. A second unbind throws,
 * because the target reference is cleared.
 */
package com.quanolix.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class CommonActivity__ViewBinding<T extends CommonActivity_> implements Unbinder {
    protected T target;

    @UiThread
    public CommonActivity__ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;

        this.target = null;
    }
}
