/*
 * Wires PayFragment's view fields to views in its layout: address, time, invoice, price and money
 * text views, a RecyclerView list and a default switch. Clicks on the address row and the time row
 * both go to the fragment's onClick, which tells them apart by view id. The constructor fails fast
 * when an id is missing or a view has the wrong type. unbind nulls each field it set, detaches
 * both click listeners and clears target, so a second unbind throws.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
  protected T target;

  private View rlAddressClickView;
  private View llTimeClickView;

  @UiThread
  public PayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The RecyclerView field mListView comes from the view with id mSwipeRefreshRecyclerView, so
    // that id must hold a RecyclerView or the cast check throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", RecyclerView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tvMob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // rl_address is both a bound field and a click source, so the same view is cast into rlAddress
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.ed_invoice = Utils.findRequiredViewAsType(source, R.id.ed_invoice, "field 'ed_invoice'", TextView.class);
    target.taxNumber_ = Utils.findRequiredViewAsType(source, R.id.taxNumber_, "field 'taxNumber_'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_coupon = Utils.findRequiredViewAsType(source, R.id.tv_money_coupon, "field 'tv_money_coupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // switch_def must be a SwitchCompat; the other views in this run only need to be TextView
    // instances.
    target.switch_def = Utils.findRequiredViewAsType(source, R.id.switch_def, "field 'switch_def'", SwitchCompat.class);
    // ll_invoiceView is fetched as a plain View with no cast, so any view type under that id is
    // accepted.
    target.ll_invoiceView = Utils.findRequiredView(source, R.id.ll_invoiceView, "field 'll_invoiceView'");
    // ll_time has no matching field, only a click handler, so the view is kept solely in
    // llTimeClickView to detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTimeClickView = view;
    // Both listeners are debounced, so a second tap posted before the first has been handled does
    // not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, and the stored click views have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tvAddressName = null;
    target.tvMob = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvTime = null;
    target.tvInvoice = null;
    target.tv_date = null;
    target.remarks = null;
    target.ed_invoice = null;
    target.taxNumber_ = null;
    target.tv_money = null;
    target.tv_money_coupon = null;
    target.tvPrice = null;
    target.tv_desc = null;
    target.switch_def = null;
    target.ll_invoiceView = null;

    // Detaching the listeners also drops their references to target, which the anonymous click
    // handlers hold.
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;

    this.target = null;
  }
}
