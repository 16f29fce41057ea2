/*
 * Connects HomeFragment to its inflated layout and its click handlers. The constructor looks up
 * each required view by id and stores it in the fragment's fields. It also attaches debounced
 * click listeners that pass the clicked view to target.OnclickView, so that one method handles six
 * views and must tell them apart by the view it receives. The views that carry listeners are also
 * kept in private fields, which unbind uses to detach the listeners after it clears the fragment's
 * view fields. unbind may run only once per binding.
 */
package com.quanolix.home.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import common.view.MyGridView;
import common.view.ScrollBottomScrollView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners, kept so that unbind can remove those listeners; each is set in
   * the constructor and cleared only by unbind.
   */
  private View view2131231016;

  private View view2131231125;

  private View view2131231279;

  private View view2131231208;

  private View view2131230927;

  private View view2131230948;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbinding and then given its listener.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'OnclickView'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    target.Sl_Home = Utils.findRequiredViewAsType(source, R.id.Sl_Home, "field 'Sl_Home'", ScrollBottomScrollView.class);
    target.newBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'newBanner'", LinearLayout.class);
    target.llGroups = Utils.findRequiredViewAsType(source, R.id.llGroups, "field 'llGroups'", LinearLayout.class);
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gr_nav, "field 'mGridView'", MyGridView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'notice'", VerticalTextview.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.fr_layout_empty = Utils.findRequiredViewAsType(source, R.id.fr_layout_empty, "field 'fr_layout_empty'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'OnclickView'");
    // shopping and view_search are stored as plain View, so they need no cast.
    target.shopping = view;
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search, "field 'view_search', method 'OnclickView', and method 'onLong'");
    target.view_search = view;
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    // A long press on the search view returns whatever target.onLong() returns, which tells
    // Android whether the press was consumed; returning false lets the release also be handled as
    // a click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLong();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnclickView'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'OnclickView'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    target.new_banner_left = Utils.findRequiredViewAsType(source, R.id.new_banner_left, "field 'new_banner_left'", ImageView.class);
    target.new_banner_top = Utils.findRequiredViewAsType(source, R.id.new_banner_top, "field 'new_banner_top'", ImageView.class);
    target.new_banner_bot = Utils.findRequiredViewAsType(source, R.id.new_banner_bot, "field 'new_banner_bot'", ImageView.class);
    // layout_empty is bound only to the click handler and has no fragment field, so unbind
    // detaches its listener but clears no field for it.
    view = Utils.findRequiredView(source, R.id.layout_empty, "method 'OnclickView'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickView(clicked);
      }
    });
    Resources res = source.getResources();
    // The dimension is read once as a pixel size, rounded to a whole pixel.
    target.banner_height = res.getDimensionPixelSize(R.dimen.banner_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.location = null;
    target.Sl_Home = null;
    target.newBanner = null;
    target.llGroups = null;
    target.shopping_number = null;
    target.mGridView = null;
    target.notice = null;
    target.mSwipeRefreshLayout = null;
    target.fr_layout_empty = null;
    target.title = null;
    target.shopping = null;
    target.view_search = null;
    target.tv_address = null;
    target.iv_code = null;
    target.new_banner_left = null;
    target.new_banner_top = null;
    target.new_banner_bot = null;

    // Removing the listeners from the stored views means the views no longer reach the fragment
    // through the anonymous listeners.
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231279.setOnClickListener(null);
    // The search view is the only one with a long-click listener, so it alone needs this extra
    // reset.
    view2131231279.setOnLongClickListener(null);
    view2131231279 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;

    this.target = null;
  }
}
