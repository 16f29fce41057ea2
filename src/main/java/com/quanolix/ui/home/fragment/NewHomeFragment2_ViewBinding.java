/*
 * Finds the views of a home fragment's layout inside a given root view, stores them in the
 * fragment's fields, and sends clicks from four of those views to the fragment's OnclickView
 * method. The constructor does every lookup and listener setup in one pass. unbind later clears
 * the fragment's fields and detaches the four listeners, using the private View fields that keep
 * the clickable views. It may run only once per instance: the first call sets target to null, so a
 * second call throws.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.CustomScrollView;

public class NewHomeFragment2_ViewBinding<T extends NewHomeFragment2> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The four View fields keep each view that got a click listener, so that unbind can detach it.
   * Three of them, the location, code and menu views, are held nowhere else.
   */
  private View view2131231302;

  private View view2131231296;

  private View view2131231294;

  private View view2131231289;

  @UiThread
  public NewHomeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_layout, "field 'rootLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.new_home2_scroll, "field 'scrollView'", CustomScrollView.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_middle_flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_title_layout, "field 'titleLayout'", LinearLayout.class);
    // Stored as a plain View, so no type check happens here.
    target.ivBar = Utils.findRequiredView(source, R.id.new_home2_iv_bar, "field 'ivBar'");
    target.skinLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_skin_layout, "field 'skinLayout'", LinearLayout.class);
    target.titleRootLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_title_root_layout, "field 'titleRootLayout'", LinearLayout.class);
    target.goodsMenuTableTop = Utils.findRequiredViewAsType(source, R.id.new_home2_goods_menu_top, "field 'goodsMenuTableTop'", TabLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.new_home2_view_search, "field 'view_search' and method 'OnclickView'");
    target.view_search = Utils.castView(view, R.id.new_home2_view_search, "field 'view_search'", TextView.class);
    view2131231302 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before handing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so OnclickView must tell
        // them apart by the view itself, for example its id.
        target.OnclickView(p0);
      }
    });
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_all_layout, "field 'allLayout'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.new_home_address, "field 'addressTv'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.new_home2_goods_classify_layout, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.topClassifyLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_classify_goods_layout, "field 'topClassifyLayout'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.root_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Bound for clicks only: the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.new_home2_location, "method 'OnclickView'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home2_iv_code, "method 'OnclickView'");
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home2_fr_menu, "method 'OnclickView'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLayout = null;
    target.scrollView = null;
    target.flagLayout = null;
    target.titleLayout = null;
    target.ivBar = null;
    target.skinLayout = null;
    target.titleRootLayout = null;
    target.goodsMenuTableTop = null;
    target.view_search = null;
    target.allLayout = null;
    target.addressTv = null;
    target.horizontalScrollView = null;
    target.topClassifyLayout = null;
    target.swipe = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, and through
    // them the fragment, after unbinding.
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;

    // Cleared last, so any later unbind call hits the null check above.
    this.target = null;
  }
}
