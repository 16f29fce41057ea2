/*
 * Connects the widgets of a product coupon screen to fields of a ProductCouponFragment and sends
 * clicks on seven of them to the fragment's Onclick method. The constructor looks up every widget
 * in the given root view, casts it where a concrete type is needed, and stores it on the fragment.
 * For each clickable widget it also keeps its own reference. unbind later clears the fragment's
 * fields, removes the click listeners and drops the fragment reference. After that the binding
 * cannot be used again.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.youth.banner.Banner;

/**
 * A binding serves one fragment instance: it is built once with that fragment's root view and
 * unbound once when those views go away.
 */
public class ProductCouponFragment_ViewBinding<T extends ProductCouponFragment> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null to tell that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These seven click views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners; four of them have no fragment field at all.
   */
  private View shoppingClickedView;

  private View serviceClickedView;

  private View activityClickedView;

  private View lessClickedView;

  private View sumClickedView;

  private View flShoppingClickedView;

  private View frBackClickedView;

  @UiThread
  public ProductCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener, or a
    // listener only.
    View view;
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityDescribe = Utils.findRequiredViewAsType(source, R.id.commodity_describe, "field 'commodityDescribe'", TextView.class);
    target.terminalPrice = Utils.findRequiredViewAsType(source, R.id.terminalPrice, "field 'terminalPrice'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    // The description names both a field and a method, so an error message shows which binding
    // needed the missing view.
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'Onclick'");
    target.shopping = Utils.castView(view, R.id.shopping, "field 'shopping'", TextView.class);
    shoppingClickedView = view;
    // The debouncing listener drops repeated clicks that arrive too quickly. Every clickable view
    // reports to the same Onclick, so Onclick must branch on the id of the view it receives.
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
    // Stored as a plain View with no cast, so the layout may use any widget type for this id.
    target.ll_service = view;
    serviceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_product_tag = Utils.findRequiredViewAsType(source, R.id.ll_product_tag, "field 'll_product_tag'", LinearLayout.class);
    target.tv_terminalPrice = Utils.findRequiredViewAsType(source, R.id.tv_terminalPrice, "field 'tv_terminalPrice'", TextView.class);
    // Also bound as a plain View and has no click handler.
    target.ll_type = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Activity, "field 'll_Activity' and method 'Onclick'");
    target.ll_Activity = Utils.castView(view, R.id.ll_Activity, "field 'll_Activity'", LinearLayout.class);
    activityClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_content = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tv_activity_content'", TextView.class);
    target.tv_shopping_number = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tv_shopping_number'", TextView.class);
    target.carRecommendBusinessName = Utils.findRequiredViewAsType(source, R.id.carRecommendBusinessName, "field 'carRecommendBusinessName'", EditText.class);
    target.carRecommendUser = Utils.findRequiredViewAsType(source, R.id.carRecommendUser, "field 'carRecommendUser'", EditText.class);
    // less, sum, fl_shopping and fr_back are wired for clicks only; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.less, "method 'Onclick'");
    lessClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sum, "method 'Onclick'");
    sumClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shopping, "method 'Onclick'");
    flShoppingClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_back, "method 'Onclick'");
    frBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the fragment's views can be cleared through it before
    // this.target is set to null at the end.
    T target = this.target;
    // A second call to unbind fails here instead of hitting null click views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tv_terminalPrice = null;
    target.ll_type = null;
    target.tv_Remark = null;
    target.ll_Activity = null;
    target.tv_activity_name = null;
    target.tv_activity_content = null;
    target.tv_shopping_number = null;
    target.carRecommendBusinessName = null;
    target.carRecommendUser = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after it is unbound.
    shoppingClickedView.setOnClickListener(null);
    shoppingClickedView = null;
    serviceClickedView.setOnClickListener(null);
    serviceClickedView = null;
    activityClickedView.setOnClickListener(null);
    activityClickedView = null;
    lessClickedView.setOnClickListener(null);
    lessClickedView = null;
    sumClickedView.setOnClickListener(null);
    sumClickedView = null;
    flShoppingClickedView.setOnClickListener(null);
    flShoppingClickedView = null;
    frBackClickedView.setOnClickListener(null);
    frBackClickedView = null;

    // Cleared last; any later call to unbind throws.
    this.target = null;
  }
}
