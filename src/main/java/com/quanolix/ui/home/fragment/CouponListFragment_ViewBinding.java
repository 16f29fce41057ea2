/*
 * Connects CouponListFragment to its layout. The constructor finds the list, title bar, horizontal
 * scroll view and tab container, and fails through ButterKnife if any id is missing or has the
 * wrong type. It also reads two dimension resources into int fields. unbind nulls only the four
 * view fields, not the dimensions, and a second call throws IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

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
import common.view.TitleBarView;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.hs_activity_tabbar = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar, "field 'hs_activity_tabbar'", HorizontalScrollView.class);
    target.ll_activity_tabbar_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content, "field 'll_activity_tabbar_content'", LinearLayout.class);

    // getDimensionPixelSize converts the dimension resources to whole pixels, so the fields hold
    // pixel counts rather than dp.
    Resources res = source.getResources();
    target.height = res.getDimensionPixelSize(R.dimen.income_height);
    target.income_height_x1 = res.getDimensionPixelSize(R.dimen.income_height_x1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewProduct = null;
    target.titleBar = null;
    target.hs_activity_tabbar = null;
    target.ll_activity_tabbar_content = null;

    this.target = null;
  }
}
