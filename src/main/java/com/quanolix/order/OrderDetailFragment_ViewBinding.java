/*
 * Connects OrderDetailFragment's fields to the views of its layout and routes clicks on the
 * refund, buy-again and btn_ph buttons to the fragment's onClick. The constructor fills every
 * field through ButterKnife's required-view lookups, which throw when an id is missing or has the
 * wrong type. The three clickable views are also stored here, so unbind can remove their
 * listeners. unbind then nulls every bound field so the fragment holds no views after its layout
 * is gone.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three view fields below exist only so unbind can detach click listeners; the fragment does
   * not read them.
   */
  private View btnRefundView;

  private View buyAgainView;

  private View btnPhView;

  /**
   * Must run on the UI thread, with source being the fragment's inflated root, because every id
   * below is looked up inside it.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Text and layout fields for the order header, address and totals; each lookup fails fast if
    // the layout lacks the id.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tvMob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The checkbox fields are bound as ImageView, so the layout must declare them as ImageView or
    // a subclass.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", ImageView.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", ImageView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_Status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_Status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    // Container and three text views for an hour, minute and second countdown.
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", LinearLayout.class);
    target.tvDownHour = Utils.findRequiredViewAsType(source, R.id.tv_down_hour, "field 'tvDownHour'", TextView.class);
    target.tvDownMinute = Utils.findRequiredViewAsType(source, R.id.tv_down_minute, "field 'tvDownMinute'", TextView.class);
    target.tvDownSecond = Utils.findRequiredViewAsType(source, R.id.tv_down_second, "field 'tvDownSecond'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_root, "field 'rootLayout'", LinearLayout.class);
    // The refund button is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", Button.class);
    btnRefundView = view;
    // Debouncing drops a second tap that comes in quick succession, so one tap triggers one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy-again field is bound to the view with id btn_shopping.
    view = Utils.findRequiredView(source, R.id.btn_shopping, "field 'buyAgain' and method 'onClick'");
    target.buyAgain = Utils.castView(view, R.id.btn_shopping, "field 'buyAgain'", Button.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.ll_list_view = Utils.findRequiredViewAsType(source, R.id.ll_list_view, "field 'll_list_view'", LinearLayout.class);
    // btn_ph gets only a click listener; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_ph, "method 'onClick'");
    btnPhView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so no stale view survives the layout.
    target.title1 = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddressName = null;
    target.tvMob = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvNumbers = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvPay = null;
    target.checkbox1 = null;
    target.title2 = null;
    target.checkbox2 = null;
    target.title3 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.llOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.rlOrderStatus = null;
    target.llTimeLayout = null;
    target.tvDownHour = null;
    target.tvDownMinute = null;
    target.tvDownSecond = null;
    target.rootLayout = null;
    target.btnRefund = null;
    target.buyAgain = null;
    target.bottomLayout = null;
    target.ll_list_view = null;

    // Removing the listeners drops their references to the fragment.
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    btnPhView.setOnClickListener(null);
    btnPhView = null;

    this.target = null;
  }
}
