/*
 * Binds a PayFragmentBottom to its view tree. Eleven fields are filled from source, and the select
 * icon, the submit button and the empty-cart text get debouncing listeners. All three listeners
 * call the fragment's onViewClicked and pass it the clicked view, so that method can branch on the
 * view's id. unbind clears the fields, detaches those listeners and drops the target, and it
 * throws if called again.
 */
package com.quanolix.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.TitleBarView;

public class PayFragmentBottom_ViewBinding<T extends PayFragmentBottom> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, kept only so that unbind can remove their listeners.
   */
  private View ivSelectView;

  private View paySubmitView;

  private View tvCartNoDataView;

  @UiThread
  public PayFragmentBottom_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is absent from source, so the fragment's layout must include
    // every one of these ids, including the title bar and the list.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cart_scroll, "field 'scrollView'", ScrollView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.allChoseTV = Utils.findRequiredViewAsType(source, R.id.all_chose_tv, "field 'allChoseTV'", TextView.class);
    // ivSelect is both a field and a click source: the view is found once, cast to ImageView for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_priceSum, "field 'tvPriceSum'", TextView.class);
    target.tvPriceSum2 = Utils.findRequiredViewAsType(source, R.id.tv_priceSum2, "field 'tvPriceSum2'", TextView.class);
    target.priceFlag = Utils.findRequiredViewAsType(source, R.id.price_flag, "field 'priceFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onViewClicked'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", TextView.class);
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvJisuanList = Utils.findRequiredViewAsType(source, R.id.rv_jisuan_list, "field 'rvJisuanList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cart_no_data, "field 'tvCartNoData' and method 'onViewClicked'");
    target.tvCartNoData = Utils.castView(view, R.id.tv_cart_no_data, "field 'tvCartNoData'", TextView.class);
    tvCartNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCartCommintLayout = Utils.findRequiredViewAsType(source, R.id.ll_cart_commint_layout, "field 'llCartCommintLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null before the fields so that a repeated unbind fails at once rather than
    // clearing twice; subclasses that override unbind must call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleBar = null;
    target.allChoseTV = null;
    target.ivSelect = null;
    target.tvPriceSum = null;
    target.tvPriceSum2 = null;
    target.priceFlag = null;
    target.paySubmit = null;
    target.rvJisuanList = null;
    target.tvCartNoData = null;
    target.llCartCommintLayout = null;

    // Listeners are removed through the saved references, because the matching fields on target
    // are already null at this point.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
    tvCartNoDataView.setOnClickListener(null);
    tvCartNoDataView = null;
  }
}
