/*
 * Binds the seven views of a PoiListAdapter2 row to its ViewHolder fields. ButterKnife.bind in the
 * holder's constructor creates this binding, and unbind releases the views.
 */
package com.quanolix.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class PoiListAdapter2$ViewHolder_ViewBinding<T extends PoiListAdapter2.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PoiListAdapter2$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or has another type, so every row layout must contain all seven views.
        target.tv = Utils.findRequiredViewAsType(source, R.id.poi_item_tv, "field 'tv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.poi_item_tv1, "field 'tv1'", TextView.class);
        target.twoLocationLayout = Utils.findRequiredViewAsType(source, R.id.show_two_location_layout, "field 'twoLocationLayout'", LinearLayout.class);
        target.oneLocationTxt = Utils.findRequiredViewAsType(source, R.id.poi_item_one_txt, "field 'oneLocationTxt'", TextView.class);
        target.reLocation = Utils.findRequiredViewAsType(source, R.id.poi_item_relocation, "field 'reLocation'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.show_one_location_layout, "field 'layout'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.show_two_location_root_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv = null;
        target.tv1 = null;
        target.twoLocationLayout = null;
        target.oneLocationTxt = null;
        target.reLocation = null;
        target.layout = null;
        target.rootLayout = null;

        // No listeners are attached by this binding, so clearing the fields and the target is all
        // the release needed.
        this.target = null;
    }
}
