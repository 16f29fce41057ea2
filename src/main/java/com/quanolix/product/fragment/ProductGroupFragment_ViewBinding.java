/*
 * Connects the views of a ProductGroupFragment layout to fields on the target and sends clicks on
 * two views to target.onclick. The constructor looks up each view by id. unbind undoes this: it
 * clears the target's fields, removes both click listeners and drops the target, so a second call
 * throws.
 */
package com.quanolix.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class ProductGroupFragment_ViewBinding<T extends ProductGroupFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131230892;

  private View view2131230891;

  @UiThread
  public ProductGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with the quoted text naming the field.
    target.group_fr_layout_empty = Utils.findRequiredView(source, R.id.group_fr_layout_empty, "field 'group_fr_layout_empty'");
    // This view is both stored in a field and wired to onclick.
    view = Utils.findRequiredView(source, R.id.group_layout_empty, "field 'group_layout_empty' and method 'onclick'");
    target.group_layout_empty = view;
    view2131230892 = view;
    // The debouncing listener drops repeated clicks that come in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_iv_empty, "method 'onclick'");
    view2131230891 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_fr_layout_empty = null;
    target.group_layout_empty = null;
    target.group_title = null;
    target.mListView = null;
    target.mListViewProduct = null;

    // Removing the listeners keeps the views from holding a reference to the target after
    // unbinding.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;

    this.target = null;
  }
}
