/*
 * Binds the add-receipt-address screen's views to fields of the target activity and sends its
 * clickable views to the activity's single onClick handler. The constructor looks up every view in
 * the given source view and stores fourteen of them as typed fields. It also attaches a debouncing
 * click listener to five views and keeps those five in private fields here. unbind must follow the
 * constructor exactly once: it nulls the activity's view fields, detaches the five listeners and
 * clears the target, so a second call throws.
 */
package com.quanolix.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.CustomListView;

public class AddReceiptAddressActivity_ViewBinding<T extends AddReceiptAddressActivity> implements Unbinder {
    /**
     * Activity whose fields are filled here; it is null after unbind, which is how unbind detects
     * a repeated call.
     */
    protected T target;

    /**
     * Views holding click listeners, kept only so unbind can detach those listeners and drop the
     * references.
     */
    private View rangeLayoutClick;
    private View loginClick;
    private View addAddressClick;
    private View backClick;
    private View gpsNotUseClick;

    @UiThread
    public AddReceiptAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has another class, so a layout change fails at binding instead
        // of leaving a null field.
        target.addReceiptAddrEdit = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_edit, "field 'addReceiptAddrEdit'", EditText.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_lv, "field 'lv'", CustomListView.class);

        View view;
        // This view is both a field and a click target, so it is looked up once untyped, cast for
        // the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.add_receipt_addr_delivery_range_layouts,
                "field 'rangeLayout' and method 'onClick'");
        target.rangeLayout = Utils.castView(view,
                R.id.add_receipt_addr_delivery_range_layouts,
                "field 'rangeLayout'", RelativeLayout.class);
        rangeLayoutClick = view;
        // Every clickable view forwards to the same target.onClick, which must tell the views
        // apart itself, for example by the clicked view's id; the debouncing base class filters
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.rangeRithtImg = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_right_arrow, "field 'rangeRithtImg'", ImageView.class);
        target.rangeLeftLicationImg = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_left_img, "field 'rangeLeftLicationImg'", ImageView.class);
        target.rangeCenterTxt = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_txt, "field 'rangeCenterTxt'", TextView.class);
        target.showNoTypeWriterLayout = Utils.findRequiredViewAsType(source, R.id.receipt_no_type_writer_layout, "field 'showNoTypeWriterLayout'", LinearLayout.class);
        target.showTypeWriterLayout = Utils.findRequiredViewAsType(source, R.id.receipt_typing_writer_layout, "field 'showTypeWriterLayout'", LinearLayout.class);
        target.editShowLV = Utils.findRequiredViewAsType(source, R.id.pop_loaction_lv, "field 'editShowLV'", RecyclerView.class);
        target.userAddressLv = Utils.findRequiredViewAsType(source, R.id.receipt_user_has_address_lv, "field 'userAddressLv'", CustomListView.class);

        view = Utils.findRequiredView(source, R.id.add_receipt_addr_delivery_range_right_login_txt, "field 'unLoginlogin' and method 'onClick'");
        target.unLoginlogin = Utils.castView(view, R.id.add_receipt_addr_delivery_range_right_login_txt, "field 'unLoginlogin'", TextView.class);
        loginClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.unLoginLayout = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_right_unlogin_layout, "field 'unLoginLayout'", RelativeLayout.class);
        target.unLoginDesc = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_right_login_desc_txt, "field 'unLoginDesc'", TextView.class);
        target.gpsCannotUseLayout = Utils.findRequiredViewAsType(source, R.id.add_receipt_addr_delivery_range_gps_not_use_layout, "field 'gpsCannotUseLayout'", RelativeLayout.class);

        // Views bound only for clicks have no field in the activity, so the private reference here
        // is the only one kept for unbind.
        view = Utils.findRequiredView(source, R.id.add_receipt_addr_add_address_txt, "method 'onClick'");
        addAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_receipt_addr_back, "method 'onClick'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_receipt_addr_delivery_range_gps_not_use_btn, "method 'onClick'");
        gpsNotUseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this so the activity's fields and listeners are
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.addReceiptAddrEdit = null;
        target.lv = null;
        target.rangeLayout = null;
        target.rangeRithtImg = null;
        target.rangeLeftLicationImg = null;
        target.rangeCenterTxt = null;
        target.showNoTypeWriterLayout = null;
        target.showTypeWriterLayout = null;
        target.editShowLV = null;
        target.userAddressLv = null;
        target.unLoginlogin = null;
        target.unLoginLayout = null;
        target.unLoginDesc = null;
        target.gpsCannotUseLayout = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures target, so a listener left attached would keep the activity reachable from its
        // view.
        rangeLayoutClick.setOnClickListener(null);
        rangeLayoutClick = null;
        loginClick.setOnClickListener(null);
        loginClick = null;
        addAddressClick.setOnClickListener(null);
        addAddressClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        gpsNotUseClick.setOnClickListener(null);
        gpsNotUseClick = null;

        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
