/*
 * Binds InvoiceFragment's five view fields and wires three click sources to its single onClick.
 * The two checkboxes are looked up once and used both as fields and as click sources, while the
 * save button is only a click source. Each lookup throws, naming the field or method, when the id
 * is missing or the view has the wrong type. unbind nulls the fields, removes the three listeners
 * and clears target, so a second call throws IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class InvoiceFragment_ViewBinding<T extends InvoiceFragment> implements Unbinder {
  protected T target;

  private View companyTypeView;

  private View selfTypeView;

  private View saveButtonView;

  @UiThread
  public InvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // castView checks that the view found for invoice_company_type is a CheckBox before storing
    // it; the same view is kept in companyTypeView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.invoice_company_type, "field 'companyCb' and method 'onClick'");
    target.companyCb = Utils.castView(view, R.id.invoice_company_type, "field 'companyCb'", CheckBox.class);
    companyTypeView = view;
    // Every listener forwards the tapped view, so onClick can switch on its id; debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_self_type, "field 'selfCb' and method 'onClick'");
    target.selfCb = Utils.castView(view, R.id.invoice_self_type, "field 'selfCb'", CheckBox.class);
    selfTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", EditText.class);
    target.invoiceNumber = Utils.findRequiredViewAsType(source, R.id.invoice_number, "field 'invoiceNumber'", EditText.class);
    // The save button has no field in the fragment, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.invoice_save_btn, "method 'onClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyCb = null;
    target.selfCb = null;
    target.invoiceLayout = null;
    target.invoiceTitle = null;
    target.invoiceNumber = null;

    // Each listener holds target, so removing the listeners stops the views from keeping the
    // fragment reachable after unbind.
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    selfTypeView.setOnClickListener(null);
    selfTypeView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    this.target = null;
  }
}
