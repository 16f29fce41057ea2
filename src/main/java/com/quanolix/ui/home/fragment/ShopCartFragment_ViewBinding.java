/*
 * Binds the shopping-cart fragment's views to its fields and sends taps on nine views to the
 * fragment's single onClick handler. The constructor looks up each view by resource id inside the
 * given root view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps a private reference so the listener can be removed later. unbind reverses
 * this by clearing the target's fields and the listeners. It may run only once per binding, and a
 * second call throws.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold one object whose unbind call
 * releases every view and listener this binding set up.
 */
public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Fragment whose fields receive the views. It becomes null only in unbind, and that null is what
   * marks the binding as cleared.
   */
  protected T target;
  /**
   * Views that got a click listener. Six of them (the no-data text and the time, submit, coupon,
   * remarks and invoice layouts) have no field on the target, so these references are the only way
   * unbind can reach them to detach their listeners.
   */
  private View deleteAllGoodsTxView;
  private View couponUseTitleNameView;
  private View addressLayoutView;
  private View noDataView;
  private View timeLayoutView;
  private View submitOrderView;
  private View couponLayoutView;
  private View remarksLayoutView;
  private View invoiceLayoutView;
  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View view) {
    this.target = target;
    // Views that need only a field use the combined lookup-and-cast call, so they get no private
    // reference and no listener.
    target.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(view, R.id.shop_cart_swipe_layout, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.shop_cart_scroll, "field 'scrollView'", ScrollView.class);
    // Views that are both a field and a click target are looked up once untyped and then cast. The
    // same View object then goes into the field, the private reference and the listener.
    View clickable = Utils.findRequiredView(view, R.id.shop_cart_delete_all_goods, "field 'deleteAllGoodsTx' and method 'onClick'");
    target.deleteAllGoodsTx = Utils.castView(clickable, R.id.shop_cart_delete_all_goods, "field 'deleteAllGoodsTx'", TextView.class);
    deleteAllGoodsTxView = clickable;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its re-enable step. A fast double tap therefore reaches onClick only once.
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener calls the final constructor parameter, not this.target. It keeps calling
        // the fragment even after unbind nulls the field, and only removing the listener breaks
        // that link.
        target.onClick(clicked);
      }
    });
    target.locationUserTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_location_user, "field 'locationUserTv'", TextView.class);
    target.locationAddrTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_location_addr, "field 'locationAddrTv'", TextView.class);
    target.locationTelpTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_location_tel, "field 'locationTelpTv'", TextView.class);
    target.locationUserLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_location_user_layout, "field 'locationUserLayout'", LinearLayout.class);
    target.timeRootLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_timer_root_layout, "field 'timeRootLayout'", LinearLayout.class);
    target.timeDesc = Utils.findRequiredViewAsType(view, R.id.shop_cart_time_desc, "field 'timeDesc'", TextView.class);
    target.timeDetails = Utils.findRequiredViewAsType(view, R.id.shop_cart_time_tv, "field 'timeDetails'", TextView.class);
    target.timeDates = Utils.findRequiredViewAsType(view, R.id.shop_cart_date_tv, "field 'timeDates'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.shop_cart_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bottomPriceBig = Utils.findRequiredViewAsType(view, R.id.shop_cart_bottom_price_big, "field 'bottomPriceBig'", TextView.class);
    target.bottomPriceSmall = Utils.findRequiredViewAsType(view, R.id.shop_cart_bottom_price_small, "field 'bottomPriceSmall'", TextView.class);
    target.bottomCheckBox = Utils.findRequiredViewAsType(view, R.id.shop_cart_bottom_checkbox, "field 'bottomCheckBox'", CheckBox.class);
    target.bottomAllTxt = Utils.findRequiredViewAsType(view, R.id.shop_cart_bottom_all, "field 'bottomAllTxt'", TextView.class);
    clickable = Utils.findRequiredView(view, R.id.shop_cart_current_use_coupon_title, "field 'couponUseTitleNameTv' and method 'onClick'");
    target.couponUseTitleNameTv = Utils.castView(clickable, R.id.shop_cart_current_use_coupon_title, "field 'couponUseTitleNameTv'", TextView.class);
    couponUseTitleNameView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.couponListLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_coupon_list_layout, "field 'couponListLayout'", LinearLayout.class);
    target.indentSumMoneyTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_good_indent_sum_money, "field 'indentSumMoneyTv'", TextView.class);
    target.integralDescTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_integral_desc, "field 'integralDescTv'", TextView.class);
    target.integralDescLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_integral_desc_layout, "field 'integralDescLayout'", RelativeLayout.class);
    target.integralUseLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_integral_use_layout, "field 'integralUseLayout'", RelativeLayout.class);
    target.goodsOfferTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_goods_offer, "field 'goodsOfferTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(view, R.id.shop_cart_integral_num, "field 'integralTv'", TextView.class);
    target.postagePriceTV = Utils.findRequiredViewAsType(view, R.id.shop_cart_postage_price, "field 'postagePriceTV'", TextView.class);
    target.invoiceSwitch = Utils.findRequiredViewAsType(view, R.id.shop_cart_switch, "field 'invoiceSwitch'", SwitchCompat.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_invice_bottom_layout, "field 'invoiceLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget kind may sit at this id without
    // failing the lookup.
    target.emptyLayout = Utils.findRequiredView(view, R.id.shop_cart_empty_layout, "field 'emptyLayout'");
    target.titleLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.invoiceTitleEdit = Utils.findRequiredViewAsType(view, R.id.ed_invoice, "field 'invoiceTitleEdit'", EditText.class);
    target.invoiceTaxNumEdit = Utils.findRequiredViewAsType(view, R.id.taxNumber_, "field 'invoiceTaxNumEdit'", EditText.class);
    target.remarksEdit = Utils.findRequiredViewAsType(view, R.id.shop_cart_remarks, "field 'remarksEdit'", EditText.class);
    // Also untyped, so only the presence of the id is enforced.
    target.titleGapView = Utils.findRequiredView(view, R.id.shop_cart_top_gap, "field 'titleGapView'");
    target.couponMsgTx = Utils.findRequiredViewAsType(view, R.id.shop_cart_coupon_msg, "field 'couponMsgTx'", TextView.class);
    target.couponValueTx = Utils.findRequiredViewAsType(view, R.id.shop_cart_coupon_num, "field 'couponValueTx'", TextView.class);
    target.feightValueTx = Utils.findRequiredViewAsType(view, R.id.shop_cart_feight_num, "field 'feightValueTx'", TextView.class);
    target.feightMsgTx = Utils.findRequiredViewAsType(view, R.id.shop_cart_feight_msg, "field 'feightMsgTx'", TextView.class);
    target.remarksMsg = Utils.findRequiredViewAsType(view, R.id.shop_cart_remarks_msg, "field 'remarksMsg'", TextView.class);
    target.invoiceMsgTx = Utils.findRequiredViewAsType(view, R.id.shop_cart_invoice_msg, "field 'invoiceMsgTx'", TextView.class);
    clickable = Utils.findRequiredView(view, R.id.shop_cart_address_layout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(clickable, R.id.shop_cart_address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Clickable only: no target field is set. This private reference is the only handle unbind has
    // on the view.
    clickable = Utils.findRequiredView(view, R.id.tv_cart_no_data, "method 'onClick'");
    noDataView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.shop_cart_time_layout, "method 'onClick'");
    timeLayoutView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Every listener forwards to the same target.onClick. That handler has to tell the taps apart
    // by the clicked view, for example by its id.
    clickable = Utils.findRequiredView(view, R.id.shop_cart_submit_order, "method 'onClick'");
    submitOrderView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.shop_cart_coupon_layout, "method 'onClick'");
    couponLayoutView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.shop_cart_remarks_layout, "method 'onClick'");
    remarksLayoutView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.shop_cart_invoice_layout, "method 'onClick'");
    invoiceLayoutView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once for each constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields lets the view tree be collected while the fragment instance lives
    // on. After this, any fragment code that touches these fields sees null, so it must not run
    // between unbind and a new binding.
    target.rootLayout = null;
    target.swipe = null;
    target.scrollView = null;
    target.deleteAllGoodsTx = null;
    target.locationUserTv = null;
    target.locationAddrTv = null;
    target.locationTelpTv = null;
    target.locationUserLayout = null;
    target.timeRootLayout = null;
    target.timeDesc = null;
    target.timeDetails = null;
    target.timeDates = null;
    target.recyclerView = null;
    target.bottomPriceBig = null;
    target.bottomPriceSmall = null;
    target.bottomCheckBox = null;
    target.bottomAllTxt = null;
    target.couponUseTitleNameTv = null;
    target.couponListLayout = null;
    target.indentSumMoneyTv = null;
    target.integralDescTv = null;
    target.integralDescLayout = null;
    target.integralUseLayout = null;
    target.goodsOfferTv = null;
    target.integralTv = null;
    target.postagePriceTV = null;
    target.invoiceSwitch = null;
    target.invoiceLayout = null;
    target.emptyLayout = null;
    target.titleLayout = null;
    target.bottomLayout = null;
    target.invoiceTitleEdit = null;
    target.invoiceTaxNumEdit = null;
    target.remarksEdit = null;
    target.titleGapView = null;
    target.couponMsgTx = null;
    target.couponValueTx = null;
    target.feightValueTx = null;
    target.feightMsgTx = null;
    target.remarksMsg = null;
    target.invoiceMsgTx = null;
    target.addressLayout = null;

    // Each listener captures the fragment, so a view that outlives this call would otherwise keep
    // the fragment reachable and could still deliver clicks to it. Every listener is removed
    // first, and only then is the private reference dropped.
    deleteAllGoodsTxView.setOnClickListener(null);
    deleteAllGoodsTxView = null;
    couponUseTitleNameView.setOnClickListener(null);
    couponUseTitleNameView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    remarksLayoutView.setOnClickListener(null);
    remarksLayoutView = null;
    invoiceLayoutView.setOnClickListener(null);
    invoiceLayoutView = null;

    // Cleared last, so the guard above rejects later calls. If an earlier step throws, target
    // stays set and the binding is not marked as cleared.
    this.target = null;
  }
}
