/*
 * Looks up PersonFragment's views in the inflated source view and stores 25 of them in the
 * fragment's fields. It attaches one debouncing listener to each of 27 clickable views, each
 * forwarding to the fragment's OnClick, and reads the banner height dimension. The constructor
 * must run once per inflated view before the fragment touches those fields. unbind undoes it in
 * one call: afterwards the fragment's view fields are null and all 27 listeners are detached.
 * Because every listener calls the same method, telling clicks apart is left to OnClick, which
 * receives the tapped view.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.CircleImageView;

/**
 * Binds PersonFragment's views. All 27 click ids go to OnClick; coupon_more and ll_pay_more have no
 * case in its switch, so they only run its login check.
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the 26 like it each keep one clickable view, so unbind can detach its listener;
   * views also held in a fragment field are stored in both places.
   */
  private View view2131230928;

  private View view2131231227;

  private View view2131231129;

  private View view2131230839;

  private View view2131230918;

  private View view2131230919;

  private View view2131231117;

  private View view2131231225;

  private View view2131231231;

  private View view2131231232;

  private View view2131230920;

  private View view2131231460;

  private View view2131231188;

  private View view2131231110;

  private View view2131231691;

  private View view2131230856;

  private View view2131231319;

  private View view2131230922;

  private View view2131231726;

  private View view2131231230;

  private View view2131231204;

  private View view2131231201;

  private View view2131230930;

  private View view2131230926;

  private View view2131231728;

  private View view2131230939;

  private View view2131231208;

  /**
   * Must run on the main thread with the view inflated from the fragment's layout; a missing id or
   * a wrong view class throws IllegalStateException here, before the fragment uses any field.
   */
  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that is both stored and clicked; its value is copied into the matching
    // kept field before the next lookup overwrites it.
    View view;
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    // Looked up untyped first because this one view serves two bindings, a typed fragment field
    // and a click listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_person_sign, "field 'btnSign' and method 'OnClick'");
    target.btnSign = Utils.castView(view, R.id.fragment_person_sign, "field 'btnSign'", TextView.class);
    // Kept so unbind can remove the listener even after the fragment's btnSign has been nulled.
    view2131230939 = view;
    // The debouncing listener passes a click on only while no other debounced click is pending, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view itself to OnClick; every listener in this class does the same.
        target.OnClick(v);
      }
    });
    // The avatar follows the same steps as the sign button; its kept view field is separate from
    // ivAvatar, although both end up holding the same object.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    // ivAvatar must be a CircleImageView from common.view; castView enforces that class.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Display-only views: bound to fields with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.tv_couponCount, "field 'couponCount'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'integral'", TextView.class);
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'collectCount'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
    target.tvOrderPayNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_num, "field 'tvOrderPayNum'", TextView.class);
    target.tvWaitSendNum = Utils.findRequiredViewAsType(source, R.id.tv_waitSend_num, "field 'tvWaitSendNum'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    // Same pattern as the sign button: the fragment field, the kept view and the listener all
    // refer to one view object.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'OnClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.settingDots = Utils.findRequiredViewAsType(source, R.id.setting_red_dots, "field 'settingDots'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mob, "field 'tv_mob' and method 'OnClick'");
    target.tv_mob = Utils.castView(view, R.id.tv_mob, "field 'tv_mob'", TextView.class);
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivPhoneImg = Utils.findRequiredViewAsType(source, R.id.iv_phone_img, "field 'ivPhoneImg'", ImageView.class);
    // svPerson and rlMyLayout are plain fields; nothing here listens for scrolls or clicks on
    // them.
    target.svPerson = Utils.findRequiredViewAsType(source, R.id.sv_person, "field 'svPerson'", ScrollView.class);
    target.rlMyLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_layout, "field 'rlMyLayout'", RelativeLayout.class);
    // The rows from ll_service to ll_recommended are LinearLayouts, each stored in a field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'OnClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_firm_order, "field 'llFirmOrder' and method 'OnClick'");
    target.llFirmOrder = Utils.castView(view, R.id.ll_firm_order, "field 'llFirmOrder'", LinearLayout.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'OnClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'OnClick'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // castView requires this id to be a LinearLayout, whatever the field name suggests; a layout
    // that put a TextView here would throw at bind time.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'OnClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", LinearLayout.class);
    view2131231728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'OnClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommended, "field 'llRecommended' and method 'OnClick'");
    target.llRecommended = Utils.castView(view, R.id.ll_recommended, "field 'llRecommended'", LinearLayout.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here on, the views only receive clicks and have no fragment field, so these kept views
    // are the only references the binding holds to them.
    view = Utils.findRequiredView(source, R.id.fr_love, "method 'OnClick'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The description passed for these click-only views names only the method; that text appears
    // in the exception if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_pay_more, "method 'OnClick'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mes, "method 'OnClick'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'OnClick'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_card, "method 'OnClick'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_card_pay, "method 'OnClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'OnClick'");
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'OnClick'");
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_myOrder, "method 'OnClick'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_more, "method 'OnClick'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'OnClick'");
    view2131231319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_waitSend, "method 'OnClick'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'OnClick'");
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_money, "method 'OnClick'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_jf, "method 'OnClick'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The last click view; adding a new one means a kept field, a listener here and a matching
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.ll_intergll, "method 'OnClick'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    // Read once in pixels for the current screen density; because it is an int, unbind does not
    // clear it and it keeps its value afterwards.
    target.banner_height = source.getResources().getDimensionPixelSize(R.dimen.banner_height);
  }

  /**
   * Call once when the fragment's view is destroyed; afterwards no field of the fragment points at
   * a view, and no view's listener points at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of working on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 25 fields the constructor set; a field added to the constructor needs a line
    // here, or the fragment keeps that view past its lifetime.
    target.iv_person = null;
    target.btnSign = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.couponCount = null;
    target.integral = null;
    target.collectCount = null;
    target.balance = null;
    target.tvOrderPayNum = null;
    target.tvWaitSendNum = null;
    target.tvSendNum = null;
    target.tvServiceNum = null;
    target.setting = null;
    target.settingDots = null;
    target.tv_mob = null;
    target.ivPhoneImg = null;
    target.svPerson = null;
    target.rlMyLayout = null;
    target.llService = null;
    target.llFirmOrder = null;
    target.llCustomerService = null;
    target.llSend = null;
    target.tvService = null;
    target.llAddress = null;
    // banner_height is left untouched: it is an int copied from resources, not a view.
    target.llRecommended = null;

    // Each listener is detached before its reference is dropped, since the anonymous listener
    // holds target and would keep the fragment reachable from the view.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231728.setOnClickListener(null);
    view2131231728 = null;
    // The sign button's kept view is cleared near the end although it was bound first; the order
    // here does not matter because each pair is independent.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;

    // Cleared last, so the null check at the top rejects any later unbind.
    this.target = null;
  }
}
