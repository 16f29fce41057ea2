/*
 * Binds a home fragment's layout by finding fifteen views inside a given root view and storing
 * them in the fragment's fields. It also routes clicks from seven views to one handler,
 * OnclickView. The constructor does all lookups and attaches the listeners, and the seven private
 * View fields remember the clicked views. unbind nulls the fragment's fields, detaches those
 * listeners and then clears target. Because of that last step, a second unbind call throws
 * IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The seven View fields keep each view given a click listener, so unbind can detach it. Five of
   * these views are also stored in fragment fields; the location and layout_empty views are not.
   */
  private View view2131231642;

  private View view2131231526;

  private View view2131231799;

  private View view2131231117;

  private View view2131230929;

  private View view2131231251;

  private View view2131231161;

  @UiThread
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'", RecyclerView.class);
    target.srlWorkList = Utils.findRequiredViewAsType(source, R.id.srl_work_list, "field 'srlWorkList'", SwipeRefreshLayout.class);
    // One lookup feeds both the tv_address field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnclickView'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'OnclickView'");
    // Stored as a plain View, with no type check.
    target.shopping = view;
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search, "field 'view_search' and method 'OnclickView'");
    // castView throws if the view with this id is not a TextView.
    target.view_search = Utils.castView(view, R.id.view_search, "field 'view_search'", TextView.class);
    view2131231799 = view;
    // Like the other six listeners, this one debounces rapid repeat clicks and then calls the same
    // OnclickView. That method must therefore tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'OnclickView'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    target.fr_layout_empty = Utils.findRequiredViewAsType(source, R.id.fr_layout_empty, "field 'fr_layout_empty'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.frTask = Utils.findRequiredViewAsType(source, R.id.fr_task, "field 'frTask'", LinearLayout.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab_two, "field 'tlTab'", TabLayout.class);
    target.rlHomeLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'", RelativeLayout.class);
    // The field name menuLayout differs from the id fr_menu. The description string uses the field
    // name.
    view = Utils.findRequiredView(source, R.id.fr_menu, "field 'menuLayout' and method 'OnclickView'");
    target.menuLayout = Utils.castView(view, R.id.fr_menu, "field 'menuLayout'", FrameLayout.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    // Only a click handler is bound to this view; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.location, "method 'OnclickView'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    // Also bound for clicks only. The nearby fr_layout_empty field refers to a different id.
    view = Utils.findRequiredView(source, R.id.layout_empty, "method 'OnclickView'");
    view2131231161 = view;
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
    T target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views of this layout.
    target.rvWorkList = null;
    target.srlWorkList = null;
    target.tv_address = null;
    target.shopping = null;
    target.view_search = null;
    target.iv_code = null;
    target.fr_layout_empty = null;
    target.title = null;
    target.shopping_number = null;
    target.frTask = null;
    target.ivBar = null;
    target.rlTask = null;
    target.tlTab = null;
    target.rlHomeLayout = null;
    target.menuLayout = null;

    // Each kept view has its listener removed before the reference is dropped. A listener left in
    // place would keep pointing at the fragment through target.
    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;

    // Done last so that the null check above rejects any repeat call.
    this.target = null;
  }
}
