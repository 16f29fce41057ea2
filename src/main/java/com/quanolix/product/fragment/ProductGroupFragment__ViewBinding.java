/*
 * Connects the views of ProductGroupFragment_ to its fields. ButterKnife.bind in that fragment's
 * onCreateView runs this constructor, before initListProduct uses the list. Clicks on the
 * empty-layout and empty-image views go to onclick, which retries only after an error other than
 * the out-of-area message. unbind clears the four fields and both listeners, and throws if it is
 * called again.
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
import common.view.TitleBarView;

public class ProductGroupFragment__ViewBinding<T extends ProductGroupFragment_> implements Unbinder {
  protected T target;

  private View view2131230892;

  private View view2131230891;

  @UiThread
  public ProductGroupFragment__ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.group_fr_layout_empty = Utils.findRequiredView(source, R.id.group_fr_layout_empty, "field 'group_fr_layout_empty'");
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    // This view is wired for clicks but is not stored in a field.
    view = Utils.findRequiredView(source, R.id.group_layout_empty, "method 'onclick'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.group_fr_layout_empty = null;
    target.group_title = null;
    target.mListViewProduct = null;

    // Detaches onclick from both views so that neither keeps the target reachable.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;

    this.target = null;
  }
}
