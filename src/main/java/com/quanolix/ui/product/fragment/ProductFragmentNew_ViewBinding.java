/*
 * Connects a ProductFragmentNew to the views of its inflated layout. The constructor looks up each
 * view in source by id, stores typed references in the target's fields, and attaches click
 * listeners that forward to the target's Onclick or onClickView. unbind later reverses all of it.
 * Construct one binder per inflated view and call unbind once when those views are discarded; a
 * second call throws. Between the two calls, the view_ fields hold the clickable views so that
 * their listeners can be detached.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * Binder for ProductFragmentNew, in the form of the generated ones: fills the target's fields and routes
 * share, menu, buy now, collect, photo and video to onClickView, back, add to cart and cart to Onclick.
 */
public class ProductFragmentNew_ViewBinding<T extends ProductFragmentNew> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads a null value here as proof that the
   * bindings were already released.
   */
  protected T target;

  /**
   * The clickable views are kept in the binder as well as in the target. Six of the nine have no
   * target field, and unbind must still reach every one to remove its listener.
   */
  private View view_shopping;

  private View view_product_photo;

  private View view_product_video;

  private View view_fr_share;

  private View view_fr_menu;

  private View view_shopping_pay;

  private View view_product_collect;

  private View view_fr_back;

  private View view_fl_shopping;

  /**
   * Runs on the UI thread. Every lookup is required: if source has no view with that id, or the
   * view has another type, Butter Knife throws, and the quoted description names the field or
   * method that failed. The anonymous listeners capture the final target parameter, which is why
   * unbind has to detach them.
   */
  @UiThread
  public ProductFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityDescribe = Utils.findRequiredViewAsType(source, R.id.commodity_describe, "field 'commodityDescribe'", TextView.class);
    target.terminalPrice = Utils.findRequiredViewAsType(source, R.id.terminalPrice, "field 'terminalPrice'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.product_video_layout, "field 'videoLayout'", LinearLayout.class);
    // The view is looked up once and used twice: it is cast into the target's shopping field and
    // given the listener, so both refer to the same view.
    view_shopping = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'Onclick'");
    target.shopping = Utils.castView(view_shopping, R.id.shopping, "field 'shopping'", TextView.class);
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread has run
    // once after a handled click, so a quick double tap is dispatched only once.
    view_shopping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // Onclick is shared by this view and the back and cart views; the view argument is what
        // identifies which one was tapped.
        target.Onclick(v);
      }
    });
    target.tvCuxiaoTag = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao_tag, "field 'tvCuxiaoTag'", TextView.class);
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.commodity_desc, "field 'descTv'", TextView.class);
    target.tuijianGoods = Utils.findRequiredViewAsType(source, R.id.tuijian_goods, "field 'tuijianGoods'", RecyclerView.class);
    target.tvTuijianTag = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_tag, "field 'tvTuijianTag'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.commodityAddress = Utils.findRequiredViewAsType(source, R.id.commodity_address, "field 'commodityAddress'", TextView.class);
    target.bannerBottomLayout = Utils.findRequiredViewAsType(source, R.id.product_banner_bottom_layout, "field 'bannerBottomLayout'", LinearLayout.class);
    view_product_photo = Utils.findRequiredView(source, R.id.product_photo, "field 'productPhoto' and method 'onClickView'");
    target.productPhoto = Utils.castView(view_product_photo, R.id.product_photo, "field 'productPhoto'", TextView.class);
    view_product_photo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view_product_video = Utils.findRequiredView(source, R.id.product_video, "field 'productVideo' and method 'onClickView'");
    target.productVideo = Utils.castView(view_product_video, R.id.product_video, "field 'productVideo'", TextView.class);
    view_product_video.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    // From here on the views are bound only for clicks. No target field receives them, so the
    // view_ field is their only reference.
    view_fr_share = Utils.findRequiredView(source, R.id.fr_share, "method 'onClickView'");
    view_fr_share.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view_fr_menu = Utils.findRequiredView(source, R.id.fr_menu, "method 'onClickView'");
    view_fr_menu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view_shopping_pay = Utils.findRequiredView(source, R.id.shopping_pay, "method 'onClickView'");
    view_shopping_pay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view_product_collect = Utils.findRequiredView(source, R.id.product_collect, "method 'onClickView'");
    view_product_collect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view_fr_back = Utils.findRequiredView(source, R.id.fr_back, "method 'Onclick'");
    view_fr_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.Onclick(v);
      }
    });
    view_fl_shopping = Utils.findRequiredView(source, R.id.fl_shopping, "method 'Onclick'");
    view_fl_shopping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.Onclick(v);
      }
    });
  }

  /**
   * Clears every reference the constructor set up, in a fixed order: the target's fields first,
   * then the listeners, then the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails at once, instead of dereferencing the
    // cleared view_ fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.shopping_number = null;
    target.banner = null;
    target.commodityName = null;
    target.commodityDescribe = null;
    target.terminalPrice = null;
    target.mWebView = null;
    target.videoView = null;
    target.videoLayout = null;
    target.shopping = null;
    target.tvCuxiaoTag = null;
    target.rvTagList = null;
    target.descTv = null;
    target.tuijianGoods = null;
    target.tvTuijianTag = null;
    target.tvOriginalPrice = null;
    target.commodityAddress = null;
    target.bannerBottomLayout = null;
    target.productPhoto = null;
    target.productVideo = null;

    // Removing each listener drops the view's reference to the anonymous class, and through it to
    // target. The field is nulled right after, so the binder holds no view.
    view_shopping.setOnClickListener(null);
    view_shopping = null;
    view_product_photo.setOnClickListener(null);
    view_product_photo = null;
    view_product_video.setOnClickListener(null);
    view_product_video = null;
    view_fr_share.setOnClickListener(null);
    view_fr_share = null;
    view_fr_menu.setOnClickListener(null);
    view_fr_menu = null;
    view_shopping_pay.setOnClickListener(null);
    view_shopping_pay = null;
    view_product_collect.setOnClickListener(null);
    view_product_collect = null;
    view_fr_back.setOnClickListener(null);
    view_fr_back = null;
    view_fl_shopping.setOnClickListener(null);
    view_fl_shopping = null;

    // Done last; this is also the flag that the guard above checks.
    this.target = null;
  }
}
