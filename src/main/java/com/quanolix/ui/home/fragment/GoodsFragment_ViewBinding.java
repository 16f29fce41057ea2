/*
 * Finds GoodsFragment's recycler view and default layout in the inflated view and stores them in
 * its fields; unbind nulls both, so the fragment holds no views after its own view is gone.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
        // field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_good_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.deafultLayout = Utils.findRequiredViewAsType(source, R.id.fg_good_deafult_layout, "field 'deafultLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.deafultLayout = null;

        this.target = null;
    }
}
