/*
 * Connects the views of a product fragment's inflated layout to the fragment's fields and routes
 * clicks to its two handlers, Onclick and onClickView. The constructor finds every view by id in
 * the given source view and stores it on the target. For each clickable view it also keeps a
 * private reference so the listener can be removed later. unbind reverses all of this: it nulls
 * each target field, detaches each listener and clears the target, so it must run once, after the
 * constructor, and a second call throws.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.ui.product.widget.banner.BannerView;

import common.view.MyGridView;

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  /**
   * Fragment receiving the bindings; null after unbind, which is how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; for the views bound by method alone, this
   * reference is the only handle to the view.
   */
  private View shoppingClickView;

  private View tvPhotoClickView;

  private View tvVideoClickView;

  private View llServiceClickView;

  private View llActivityClickView;

  private View shoppingPayClickView;

  private View productCollectClickView;

  private View frShareClickView;

  private View frMenuClickView;

  private View flShoppingClickView;

  private View frBackClickView;

  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityDescribe = Utils.findRequiredViewAsType(source, R.id.commodity_describe, "field 'commodityDescribe'", TextView.class);
    target.terminalPrice = Utils.findRequiredViewAsType(source, R.id.terminalPrice, "field 'terminalPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Reused for each clickable view: the same found view is cast into the target field,
    // remembered for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'Onclick'");
    target.shopping = Utils.castView(view, R.id.shopping, "field 'shopping'", TextView.class);
    shoppingClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap reaches the handler once; Onclick receives the clicked view and has
    // to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // tvPhoto and tvVideo share onClickView with the method-only views further down, so that
    // handler also tells its sources apart by the passed view.
    view = Utils.findRequiredView(source, R.id.tvPhoto, "field 'tvPhoto' and method 'onClickView'");
    target.tvPhoto = Utils.castView(view, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    tvPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onClickView'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", LinearLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.fr_video = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'fr_video'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'Onclick'");
    // Stored as a plain View with no cast, unlike the other clickable fields.
    target.ll_service = view;
    llServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_product_tag = Utils.findRequiredViewAsType(source, R.id.ll_product_tag, "field 'll_product_tag'", LinearLayout.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    target.gr_nav = Utils.findRequiredViewAsType(source, R.id.gr_nav, "field 'gr_nav'", MyGridView.class);
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_Activity, "field 'll_Activity' and method 'Onclick'");
    target.ll_Activity = Utils.castView(view, R.id.ll_Activity, "field 'll_Activity'", LinearLayout.class);
    llActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_content = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tv_activity_content'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.commodityAddress = Utils.findRequiredViewAsType(source, R.id.commodity_address, "field 'commodityAddress'", TextView.class);
    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    // From here on, views are bound for their click handler only and the target gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.shopping_pay, "method 'onClickView'");
    shoppingPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_collect, "method 'onClickView'");
    productCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_share, "method 'onClickView'");
    frShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_menu, "method 'onClickView'");
    frMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shopping, "method 'Onclick'");
    flShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_back, "method 'Onclick'");
    frBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the nulled click
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityName = null;
    target.commodityDescribe = null;
    target.terminalPrice = null;
    target.tvOriginalPrice = null;
    target.shopping = null;
    target.tvPhoto = null;
    target.tvVideo = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.banner = null;
    target.tv_tag = null;
    target.tvWork = null;
    target.fr_video = null;
    target.ll_service = null;
    target.ll_product_tag = null;
    target.tv_Remark = null;
    target.gr_nav = null;
    target.rvTagList = null;
    target.ll_Activity = null;
    target.tv_activity_name = null;
    target.tv_activity_content = null;
    target.videoView = null;
    target.commodityAddress = null;
    target.shopping_number = null;

    // Each anonymous listener captures the fragment, so detaching it stops the views from keeping
    // the fragment reachable.
    shoppingClickView.setOnClickListener(null);
    shoppingClickView = null;
    tvPhotoClickView.setOnClickListener(null);
    tvPhotoClickView = null;
    tvVideoClickView.setOnClickListener(null);
    tvVideoClickView = null;
    llServiceClickView.setOnClickListener(null);
    llServiceClickView = null;
    llActivityClickView.setOnClickListener(null);
    llActivityClickView = null;
    shoppingPayClickView.setOnClickListener(null);
    shoppingPayClickView = null;
    productCollectClickView.setOnClickListener(null);
    productCollectClickView = null;
    frShareClickView.setOnClickListener(null);
    frShareClickView = null;
    frMenuClickView.setOnClickListener(null);
    frMenuClickView = null;
    flShoppingClickView.setOnClickListener(null);
    flShoppingClickView = null;
    frBackClickView.setOnClickListener(null);
    frBackClickView = null;

    // Cleared last, because the null check at the top relies on it.
    this.target = null;
  }
}
