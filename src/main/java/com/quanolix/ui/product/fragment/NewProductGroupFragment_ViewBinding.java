/*
 * Binds NewProductGroupFragment to its inflated view: twelve views go into the fragment's fields,
 * and six views get debouncing listeners that all call the fragment's click method with the tapped
 * view. Two of the clicked views, the arrow and the category image, are also fields; the other
 * four are held only by this binder. unbind must be called once to null the fields and detach the
 * six listeners; a second call throws.
 */
package com.quanolix.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.view.SwipeRefreshRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * Binder for NewProductGroupFragment, in the form of the generated ones: fills the target's fields and
 * routes search, cart, the arrow, the category image, back and the title to click.
 */
public class NewProductGroupFragment_ViewBinding<T extends NewProductGroupFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields keeps a clicked view, so unbind can remove its listener after the
   * fragment's own fields are gone.
   */
  private View view_iv_arrow_group;

  private View view_new_product_group_classfiy_icon;

  private View view_fragment_product_group_new_search;

  private View view_fl_shopping;

  private View view_new_fragment_product_group_back;

  private View view_fragment_new_product_group_title_layout;

  @UiThread
  public NewProductGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Assigned straight to the kept field and then cast into arrow, so one lookup serves both the
    // field and the listener; castView throws if the view is not an ImageView.
    view_iv_arrow_group = Utils.findRequiredView(source, R.id.iv_arrow_group, "field 'arrow' and method 'click'");
    target.arrow = Utils.castView(view_iv_arrow_group, R.id.iv_arrow_group, "field 'arrow'", ImageView.class);
    view_iv_arrow_group.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // All six listeners call the same click method; telling them apart is left to the
        // fragment, which receives the tapped view.
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_method_title, "field 'tvTitle'", TextView.class);
    // Unlike arrow, classifyArrow is only a field and gets no listener.
    target.classifyArrow = Utils.findRequiredViewAsType(source, R.id.fragment_product_group_new_arrow_img, "field 'classifyArrow'", ImageView.class);
    view_new_product_group_classfiy_icon = Utils.findRequiredView(source, R.id.new_product_group_classfiy_icon, "field 'classifyImg' and method 'click'");
    target.classifyImg = Utils.castView(view_new_product_group_classfiy_icon, R.id.new_product_group_classfiy_icon, "field 'classifyImg'", ImageView.class);
    view_new_product_group_classfiy_icon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.click(v);
      }
    });
    // cart gets no listener here; the click in the cart area is bound on fl_shopping below.
    target.cart = Utils.findRequiredViewAsType(source, R.id.fragment_product_group_new_cart, "field 'cart'", ImageView.class);
    target.cartGoodsNumberTxt = Utils.findRequiredViewAsType(source, R.id.fragment_product_group_new_shopping_number, "field 'cartGoodsNumberTxt'", TextView.class);
    // The list view must be a SwipeRefreshRecyclerView from common.view; any other class at this
    // id throws at bind time.
    target.goodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'goodsListRecyclerView'", SwipeRefreshRecyclerView.class);
    target.levelTwoListView = Utils.findRequiredViewAsType(source, R.id.fragment_product_group_new_goods_sencod_level, "field 'levelTwoListView'", ListView.class);
    target.levelThirdTable = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'levelThirdTable'", TabLayout.class);
    // Field rl is bound as a LinearLayout at id ll; the type check follows the class passed in,
    // not the field name.
    target.rl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'rl'", LinearLayout.class);
    target.tabRootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_new_product_tablayout, "field 'tabRootLayout'", LinearLayout.class);
    // titleLayout uses id new_fragment_product_group_title_layout, which differs from the
    // clickable fragment_new_product_group_title_layout further down; they are two separate
    // lookups.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.new_fragment_product_group_title_layout, "field 'titleLayout'", RelativeLayout.class);
    // From here on, the four views are click-only, so the description names just the method; it is
    // the text of the error thrown when the id is absent.
    view_fragment_product_group_new_search = Utils.findRequiredView(source, R.id.fragment_product_group_new_search, "method 'click'");
    view_fragment_product_group_new_search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.click(v);
      }
    });
    view_fl_shopping = Utils.findRequiredView(source, R.id.fl_shopping, "method 'click'");
    view_fl_shopping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.click(v);
      }
    });
    view_new_fragment_product_group_back = Utils.findRequiredView(source, R.id.new_fragment_product_group_back, "method 'click'");
    view_new_fragment_product_group_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.click(v);
      }
    });
    view_fragment_new_product_group_title_layout = Utils.findRequiredView(source, R.id.fragment_new_product_group_title_layout, "method 'click'");
    view_fragment_new_product_group_title_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the twelve fields the constructor set; a new binding needs a matching line
    // here.
    target.arrow = null;
    target.tvTitle = null;
    target.classifyArrow = null;
    target.classifyImg = null;
    target.cart = null;
    target.cartGoodsNumberTxt = null;
    target.goodsListRecyclerView = null;
    target.levelTwoListView = null;
    target.levelThirdTable = null;
    target.rl = null;
    target.tabRootLayout = null;
    target.titleLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would keep the fragment alive through the view.
    view_iv_arrow_group.setOnClickListener(null);
    view_iv_arrow_group = null;
    view_new_product_group_classfiy_icon.setOnClickListener(null);
    view_new_product_group_classfiy_icon = null;
    view_fragment_product_group_new_search.setOnClickListener(null);
    view_fragment_product_group_new_search = null;
    view_fl_shopping.setOnClickListener(null);
    view_fl_shopping = null;
    view_new_fragment_product_group_back.setOnClickListener(null);
    view_new_fragment_product_group_back = null;
    view_fragment_new_product_group_title_layout.setOnClickListener(null);
    view_fragment_new_product_group_title_layout = null;

    // Done last, so the guard above sees the binding as cleared.
    this.target = null;
  }
}
