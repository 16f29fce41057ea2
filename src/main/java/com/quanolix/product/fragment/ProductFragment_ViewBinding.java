/*
 * Binds a ProductFragment's view fields to views looked up by id in the source view, and sends
 * clicks on five of those views to the fragment's Onclick. It keeps its own references to the five
 * clickable views so that unbind can detach their listeners. The constructor must run against the
 * inflated layout. unbind then clears the fragment's fields, removes the listeners and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.quanolix.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.youth.banner.Banner;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field is cleared
   * separately.
   */
  private View shoppingView;

  private View llServiceView;

  private View llActivityView;

  /**
   * fl_shopping and fr_back get a listener but no fragment field, so these private references are
   * the only way to detach their listeners later.
   */
  private View flShoppingView;

  private View frBackView;

  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field named in its message, if the id is absent
    // or the view has another type, so a layout mismatch fails at bind time rather than later.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityDescribe = Utils.findRequiredViewAsType(source, R.id.commodity_describe, "field 'commodityDescribe'", TextView.class);
    target.terminalPrice = Utils.findRequiredViewAsType(source, R.id.terminalPrice, "field 'terminalPrice'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'Onclick'");
    target.shopping = Utils.castView(view, R.id.shopping, "field 'shopping'", TextView.class);
    shoppingView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again, so
    // a quick double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", LinearLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'Onclick'");
    // ll_service is typed as a plain View on the fragment, so the found view is stored without a
    // cast.
    target.ll_service = view;
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_product_tag = Utils.findRequiredViewAsType(source, R.id.ll_product_tag, "field 'll_product_tag'", LinearLayout.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Activity, "field 'll_Activity' and method 'Onclick'");
    target.ll_Activity = Utils.castView(view, R.id.ll_Activity, "field 'll_Activity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_content = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tv_activity_content'", TextView.class);
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_shopping, "method 'Onclick'");
    flShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_back, "method 'Onclick'");
    frBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guard against double unbind; the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets it outlive its view hierarchy without holding those
    // views.
    target.commodityName = null;
    target.commodityDescribe = null;
    target.terminalPrice = null;
    target.spec = null;
    target.shopping = null;
    target.banner = null;
    target.mWebView = null;
    target.tv_tag = null;
    target.tvWork = null;
    target.ll_service = null;
    target.ll_product_tag = null;
    target.tv_Remark = null;
    target.ll_Activity = null;
    target.tv_activity_name = null;
    target.tv_activity_content = null;
    target.shopping_number = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener classes.
    shoppingView.setOnClickListener(null);
    shoppingView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    flShoppingView.setOnClickListener(null);
    flShoppingView = null;
    frBackView.setOnClickListener(null);
    frBackView = null;

    // Cleared last, which marks this binding as finished for the check above.
    this.target = null;
  }
}
