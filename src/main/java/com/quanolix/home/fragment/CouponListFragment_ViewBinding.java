/*
 * Connects CouponListFragment to its inflated layout. The constructor looks up the three required
 * views by id, casts each to its field type, and reads two dimensions as whole pixels. unbind
 * clears the view fields and the target, and it can run only once.
 */
package com.quanolix.home.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, and the error
    // message names the field.
    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    target.hs_activity_tabbar = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar, "field 'hs_activity_tabbar'", HorizontalScrollView.class);
    target.ll_activity_tabbar_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content, "field 'll_activity_tabbar_content'", LinearLayout.class);
    Resources res = source.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.income_height);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the target has already been cleared; the int dimension
    // fields are not reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;
    target.hs_activity_tabbar = null;
    target.ll_activity_tabbar_content = null;

    this.target = null;
  }
}
