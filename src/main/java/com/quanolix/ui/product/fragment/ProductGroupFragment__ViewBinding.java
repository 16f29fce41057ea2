/*
 * Binds the ProductGroupFragment_ layout: four required views go into the fragment's fields, and
 * two more only get debounced click listeners that forward to the fragment's onclick. unbind nulls
 * those fields, detaches both listeners and clears the target, and it throws if called again.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;
import common.view.TitleBarView;

public class ProductGroupFragment__ViewBinding<T extends ProductGroupFragment_> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View groupLayoutEmptyView;

  private View groupIvEmptyView;

  @UiThread
  public ProductGroupFragment__ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.group_fr_layout_empty = Utils.findRequiredView(source, R.id.group_fr_layout_empty, "field 'group_fr_layout_empty'");
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    // Unlike the other group binding, group_layout_empty gets no fragment field here; only its
    // listener is set, and the view is kept in groupLayoutEmptyView for unbind.
    view = Utils.findRequiredView(source, R.id.group_layout_empty, "method 'onclick'");
    groupLayoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_iv_empty, "method 'onclick'");
    groupIvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target marks a finished unbind, so a repeat call throws rather than touching the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.group_fr_layout_empty = null;
    target.group_title = null;
    target.mListViewProduct = null;

    groupLayoutEmptyView.setOnClickListener(null);
    groupLayoutEmptyView = null;
    groupIvEmptyView.setOnClickListener(null);
    groupIvEmptyView = null;

    this.target = null;
  }
}
