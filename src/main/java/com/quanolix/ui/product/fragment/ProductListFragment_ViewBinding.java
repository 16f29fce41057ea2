/*
 * Connects a ProductListFragment to its inflated view. The constructor looks up each required
 * child view by id and stores it, cast to its type, in the fragment's fields. It attaches
 * debounced click listeners to five views, and all of them forward to groupOnClick. It also reads
 * three dimension resources as pixel sizes into int fields. The views that carry listeners are
 * kept in private fields so that unbind can detach the listeners. A second unbind call throws,
 * because target is null after the first.
 */
package com.quanolix.ui.product.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * This field and the four below it keep only the views that got a click listener, so that unbind
   * can remove each listener later.
   */
  private View tvCancelView;

  private View imBackView;

  private View navGroupView;

  private View navAscView;

  private View navShoppingView;

  @UiThread
  public ProductListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener; each lookup overwrites it, so
    // every view is copied into its own field before the next lookup.
    View view;
    // The description string names the binding that the lookup reports if the id is absent from
    // source or the view has a different type.
    target.ivGroupArrow = Utils.findRequiredViewAsType(source, R.id.iv_group_arrow, "field 'ivGroupArrow'", ImageView.class);
    target.ivShoppingArrow = Utils.findRequiredViewAsType(source, R.id.iv_shopping_arrow, "field 'ivShoppingArrow'", ImageView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.rv_search_hot_list = Utils.findRequiredViewAsType(source, R.id.rv_search_hot_list, "field 'rv_search_hot_list'", RecyclerView.class);
    target.bg_nav = Utils.findRequiredViewAsType(source, R.id.bg_nav, "field 'bg_nav'", LinearLayout.class);
    target.tv_Groups = Utils.findRequiredViewAsType(source, R.id.tv_Groups, "field 'tv_Groups'", TextView.class);
    // tv_cancel is both a field and a click target, so it is looked up untyped once and then cast
    // for the field, keeping the same view for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'groupOnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_shopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tv_shopping'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    // im_back is not stored on the fragment; only its listener is wired, and imBackView exists so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'groupOnClick'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_group, "method 'groupOnClick'");
    navGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_asc, "method 'groupOnClick'");
    navAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_shopping, "method 'groupOnClick'");
    navShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupOnClick(p0);
      }
    });
    // Pixel sizes come from the source view's resources, so they follow the device density; height
    // and income_height_x1 read the same dimension.
    Resources res = source.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.income_height_x1);
    target.height_search = res.getDimensionPixelSize(R.dimen.search_height_x1);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field the constructor assigned; the three int dimension fields are left as
    // they are.
    target.ivGroupArrow = null;
    target.ivShoppingArrow = null;
    target.ivSortArrow = null;
    target.search = null;
    target.rv_search_hot_list = null;
    target.bg_nav = null;
    target.tv_Groups = null;
    target.tv_cancel = null;
    target.line = null;
    target.tv_shopping = null;
    target.tv_sort = null;

    // Each listener is removed before its reference is dropped, so the views stop calling
    // groupOnClick on the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    navGroupView.setOnClickListener(null);
    navGroupView = null;
    navAscView.setOnClickListener(null);
    navAscView = null;
    navShoppingView.setOnClickListener(null);
    navShoppingView = null;

    // Cleared last, and this is what the null check above tests on a repeated call.
    this.target = null;
  }
}
