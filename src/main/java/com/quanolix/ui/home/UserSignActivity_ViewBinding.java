/*
 * Connects a UserSignActivity to the views of its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also routes clicks on
 * ten views to the activity's single onClick method. unbind nulls those fields, removes the click
 * listeners it installed and drops its own references, after which the object cannot be used
 * again. Construction belongs on the main thread once the layout exists, and unbind may run only
 * once.
 */
package com.quanolix.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * T lets the same binder serve any subclass of UserSignActivity, since it only writes view fields
 * and calls the onClick the activity type declares.
 */
public class UserSignActivity_ViewBinding<T extends UserSignActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * This field and the nine below keep the clickable views so that unbind can remove their
   * listeners. The back, shopping and exchange views have no activity field, so these are the only
   * references to them.
   */
  private View mondayLayoutView;

  private View tuesdayLayoutView;

  private View wednesdayLayoutView;

  private View thursdayLayoutView;

  private View fridayLayoutView;

  private View saturdayLayoutView;

  private View sundayLayoutView;

  private View backView;

  private View shoppingLayoutView;

  private View goToExchangeIntergralView;

  /**
   * Every lookup is required: if an id is missing from source, or names a view of another type,
   * Butter Knife throws with the quoted description. A layout edit that drops one of these ids
   * therefore fails here at bind time rather than later as a null field.
   */
  @UiThread
  public UserSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into a typed field and also be
    // given a listener.
    View view;
    target.shoppingNumber = Utils.findRequiredViewAsType(source, R.id.user_sign_shopping_number, "field 'shoppingNumber'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.user_sign_title, "field 'titleLayout'", RelativeLayout.class);
    target.userSignDaysTv = Utils.findRequiredViewAsType(source, R.id.user_sign_day, "field 'userSignDaysTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.user_sign_root_layout, "field 'rootLayout'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: it is cast into mondayLayout and
    // kept for listener removal. The six other day layouts follow the same pattern.
    view = Utils.findRequiredView(source, R.id.user_sign_monday_layout, "field 'mondayLayout' and method 'onClick'");
    target.mondayLayout = Utils.castView(view, R.id.user_sign_monday_layout, "field 'mondayLayout'", RelativeLayout.class);
    mondayLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step posted after the first one, so a fast double tap reaches onClick once. Every listener
    // below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten clickable views report to this one method, so it has to tell them apart by the
        // clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.mondayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_monday_iv, "field 'mondayIV'", GifImageView.class);
    target.mondayIvTop = Utils.findRequiredViewAsType(source, R.id.user_sign_monday_iv_top, "field 'mondayIvTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_tuesday_layout, "field 'tuesdayLayout' and method 'onClick'");
    target.tuesdayLayout = Utils.castView(view, R.id.user_sign_tuesday_layout, "field 'tuesdayLayout'", RelativeLayout.class);
    tuesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tuesdayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_tuesday_iv, "field 'tuesdayIV'", GifImageView.class);
    target.tuesdayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_tuesday_iv_top, "field 'tuesdayIVTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_wednesday_layout, "field 'wednesdayLayout' and method 'onClick'");
    target.wednesdayLayout = Utils.castView(view, R.id.user_sign_wednesday_layout, "field 'wednesdayLayout'", RelativeLayout.class);
    wednesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wednesdayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_wednesday_iv, "field 'wednesdayIV'", GifImageView.class);
    target.wednesdayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_wednesday_iv_top, "field 'wednesdayIVTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_thursday_layout, "field 'thursdayLayout' and method 'onClick'");
    target.thursdayLayout = Utils.castView(view, R.id.user_sign_thursday_layout, "field 'thursdayLayout'", RelativeLayout.class);
    thursdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.thursdayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_thursday_iv, "field 'thursdayIV'", GifImageView.class);
    target.thursdayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_thursday_iv_top, "field 'thursdayIVTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_friday_layout, "field 'fridayLayout' and method 'onClick'");
    target.fridayLayout = Utils.castView(view, R.id.user_sign_friday_layout, "field 'fridayLayout'", RelativeLayout.class);
    fridayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fridayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_friday_iv, "field 'fridayIV'", GifImageView.class);
    target.fridayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_friday_iv_top, "field 'fridayIVTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_saturday_layout, "field 'saturdayLayout' and method 'onClick'");
    target.saturdayLayout = Utils.castView(view, R.id.user_sign_saturday_layout, "field 'saturdayLayout'", RelativeLayout.class);
    saturdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.saturdayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_saturday_iv, "field 'saturdayIV'", GifImageView.class);
    target.saturdayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_saturday_iv_top, "field 'saturdayIVTop'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_sunday_layout, "field 'sundayLayout' and method 'onClick'");
    target.sundayLayout = Utils.castView(view, R.id.user_sign_sunday_layout, "field 'sundayLayout'", RelativeLayout.class);
    sundayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sundayIV = Utils.findRequiredViewAsType(source, R.id.user_sign_sunday_iv, "field 'sundayIV'", GifImageView.class);
    target.sundayIVTop = Utils.findRequiredViewAsType(source, R.id.user_sign_sunday_iv_top, "field 'sundayIVTop'", GifImageView.class);
    target.intergalCountTv = Utils.findRequiredViewAsType(source, R.id.user_sign_intergal_count, "field 'intergalCountTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.user_sign_layout_top, "field 'topLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.user_sign_layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The back, shopping and exchange views are looked up only for their click handler. No cast is
    // done because no typed field receives them.
    view = Utils.findRequiredView(source, R.id.user_sign_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_shopping_layout, "method 'onClick'");
    shoppingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_go_to_exchange_intergral, "method 'onClick'");
    goToExchangeIntergralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind fails fast instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingNumber = null;
    target.titleLayout = null;
    target.userSignDaysTv = null;
    target.rootLayout = null;
    target.mondayLayout = null;
    target.mondayIV = null;
    target.mondayIvTop = null;
    target.tuesdayLayout = null;
    target.tuesdayIV = null;
    target.tuesdayIVTop = null;
    target.wednesdayLayout = null;
    target.wednesdayIV = null;
    target.wednesdayIVTop = null;
    target.thursdayLayout = null;
    target.thursdayIV = null;
    target.thursdayIVTop = null;
    target.fridayLayout = null;
    target.fridayIV = null;
    target.fridayIVTop = null;
    target.saturdayLayout = null;
    target.saturdayIV = null;
    target.saturdayIVTop = null;
    target.sundayLayout = null;
    target.sundayIV = null;
    target.sundayIVTop = null;
    target.intergalCountTv = null;
    target.topLayout = null;
    target.bottomLayout = null;

    // The anonymous listeners capture target, so leaving them on views would keep the activity
    // reachable from those views. Each listener is removed before its reference is dropped.
    mondayLayoutView.setOnClickListener(null);
    mondayLayoutView = null;
    tuesdayLayoutView.setOnClickListener(null);
    tuesdayLayoutView = null;
    wednesdayLayoutView.setOnClickListener(null);
    wednesdayLayoutView = null;
    thursdayLayoutView.setOnClickListener(null);
    thursdayLayoutView = null;
    fridayLayoutView.setOnClickListener(null);
    fridayLayoutView = null;
    saturdayLayoutView.setOnClickListener(null);
    saturdayLayoutView = null;
    sundayLayoutView.setOnClickListener(null);
    sundayLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    shoppingLayoutView.setOnClickListener(null);
    shoppingLayoutView = null;
    goToExchangeIntergralView.setOnClickListener(null);
    goToExchangeIntergralView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
