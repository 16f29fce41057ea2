/*
 * Fills a MyGoodsAdapter.MyGoodsViewHolder's view fields from its item view and clears them again.
 * The constructor looks up each view by id and casts it to the field's type. unbind() nulls those
 * fields and then drops the holder reference, so it may run only once after construction.
 */
package com.quanolix.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;
import com.quanolix.common.view.RoundImageView;

public class MyGoodsAdapter$MyGoodsViewHolder_ViewBinding<T extends MyGoodsAdapter.MyGoodsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyGoodsAdapter$MyGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if a view is missing or has another type, so a
    // layout that lacks any of these ids fails at once.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name and the view id differ here: title_number holds the price view, and iv_pro
    // below holds iv_avatar.
    target.title_number = Utils.findRequiredViewAsType(source, R.id.price, "field 'title_number'", TextView.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_pro'", RoundImageView.class);
    target.iv_shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'iv_shopping'", ImageView.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
    target.img_remark = Utils.findRequiredViewAsType(source, R.id.img_remark, "field 'img_remark'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_home_two_menu_new_desc, "field 'tvDesc'", TextView.class);
    target.goodLayouts = Utils.findRequiredViewAsType(source, R.id.goods_iv_layout, "field 'goodLayouts'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.title_number = null;
    target.tv_Remark = null;
    target.iv_pro = null;
    target.iv_shopping = null;
    target.inventory = null;
    target.img_remark = null;
    target.tvDesc = null;
    target.goodLayouts = null;

    // Dropping the holder reference is what makes a repeated unbind throw.
    this.target = null;
  }
}
