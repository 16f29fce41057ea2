/*
 * Connects an AddressFragment to its inflated layout. The constructor looks up eight required
 * views and assigns them to the target's fields. It routes clicks on the address field, the submit
 * button and the tag field to the target's single onClick through debouncing listeners, and
 * onClick then branches on the view id. unbind clears all eight fields, removes the three
 * listeners and drops the target, and a second call throws.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  /**
   * Null after unbind, and the guard in unbind checks for that null.
   */
  protected T target;

  /**
   * Together with submitView and tagView, it holds the three clickable views so unbind can detach
   * their listeners.
   */
  private View addressView;

  private View submitView;

  private View tagView;

  @UiThread
  public AddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the layout lacks the id, and the quoted text names the field in
    // that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    // The address field acts as a button as well as an input, and its click opens the location
    // search in onClick.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", EditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_desc = Utils.findRequiredViewAsType(source, R.id.address_desc, "field 'address_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tag field's click opens the tag picker dialog instead of the keyboard path.
    view = Utils.findRequiredView(source, R.id.tag, "field 'tag' and method 'onClick'");
    target.tag = Utils.castView(view, R.id.tag, "field 'tag'", EditText.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch and font label have no click binding here; the fragment attaches its own
    // checked-change listener to the switch.
    target.switch_def = Utils.findRequiredViewAsType(source, R.id.switch_def, "field 'switch_def'", SwitchCompat.class);
    target.fontSize = Utils.findRequiredViewAsType(source, R.id.fontSize, "field 'fontSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.mob = null;
    target.address = null;
    target.address_desc = null;
    target.submit = null;
    target.tag = null;
    target.switch_def = null;
    target.fontSize = null;

    // Listeners are removed before the references are dropped; each listener holds the target, and
    // detaching stops it from being kept alive through the views.
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tagView.setOnClickListener(null);
    tagView = null;

    this.target = null;
  }
}
