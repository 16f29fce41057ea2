/*
 * Binds each view field of a shopping-cart row holder to the view with the matching id inside the
 * row's inflated layout, and clears those fields again on unbind. The constructor takes the holder
 * and the row view, and fills every field from that view. Each lookup throws an exception naming
 * the field if the id is missing or the view has a different type. unbind nulls every field it
 * filled and then drops its own target reference, so a second unbind call throws instead of
 * passing silently. The holder's fields have no access modifier, so this class, being in the same
 * package, can assign them directly.
 */
package com.quanolix.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * Generic over the holder type so a subclass of the holder can reuse these bindings. It keeps the
 * holder only from construction until unbind.
 */
public class MyShopCartAdatper$MyShopCartViewHolder_ViewBinding<T extends MyShopCartAdatper.MyShopCartViewHolder>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    protected T target;

    /**
     * Must run on the UI thread with the row view that holds all ids below. The order of the
     * lookups does not matter, because each one is independent.
     */
    @UiThread
    public MyShopCartAdatper$MyShopCartViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string is used only in the exception message when the view is missing or has
        // the wrong class. It does not affect which field is assigned.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_isSelect, "field 'selectIv'", CheckBox.class);
        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_iv_pro, "field 'goodsIv'", ImageView.class);
        target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_name, "field 'goodsTitleTv'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_price, "field 'goodsPriceTv'", TextView.class);
        target.goodsPriceTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_price2, "field 'goodsPriceTv2'", TextView.class);
        target.goodsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_unit, "field 'goodsUnitTv'", TextView.class);
        target.goodsServiceInfoTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_service_info, "field 'goodsServiceInfoTv'", TextView.class);
        target.soldOutLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sold_out_layout, "field 'soldOutLayout'", RelativeLayout.class);
        target.soldOutTxt = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sold_out_txt, "field 'soldOutTxt'", TextView.class);
        target.goodsLableLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_layout, "field 'goodsLableLayout'", RelativeLayout.class);
        target.goodsLableTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_text, "field 'goodsLableTv'", TextView.class);
        target.goodsLableIv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_img, "field 'goodsLableIv'", ImageView.class);
        // The field is filled with whatever view has this id, whatever the field is called. The
        // adapter hides it for goods whose status is "N".
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_count, "field 'bottomLayout'", RelativeLayout.class);
        target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_tv_number, "field 'goodsCountTv'", TextView.class);
        target.jjgIntegral = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_jjg_integral, "field 'jjgIntegral'", TextView.class);
        target.goodsPlusIV = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sum, "field 'goodsPlusIV'", ImageView.class);
        target.goodsLessIV = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_less, "field 'goodsLessIV'", ImageView.class);
        target.goodSignleDiscountDes = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_single_discount_des, "field 'goodSignleDiscountDes'", TextView.class);
        target.stockLayout = Utils.findRequiredViewAsType(source, R.id.shop_cart_stock_layout, "field 'stockLayout'", RelativeLayout.class);
        target.stockTV = Utils.findRequiredViewAsType(source, R.id.shop_cart_stock_tv, "field 'stockTV'", TextView.class);
        // From here on, the ids with a trailing 2 fill the second copy of the goods block. The
        // adapter shows that copy only when a bought quantity is split at a purchase limit.
        target.goodsIv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_iv_pro2, "field 'goodsIv2'", ImageView.class);
        target.goodsTitleTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_name2, "field 'goodsTitleTv2'", TextView.class);
        target.goodsPriceTv22 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_price22, "field 'goodsPriceTv22'", TextView.class);
        target.goodsPriceTv222 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_price222, "field 'goodsPriceTv222'", TextView.class);
        target.goodsUnitTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_unit2, "field 'goodsUnitTv2'", TextView.class);
        target.goodsServiceInfoTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_service_info2, "field 'goodsServiceInfoTv2'", TextView.class);
        target.soldOutLayout2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sold_out_layout2, "field 'soldOutLayout2'", RelativeLayout.class);
        target.soldOutTxt2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sold_out_txt2, "field 'soldOutTxt2'", TextView.class);
        target.goodsLableLayout2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_layout2, "field 'goodsLableLayout2'", RelativeLayout.class);
        target.goodsLableTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_text2, "field 'goodsLableTv2'", TextView.class);
        target.goodsLableIv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_lable_img2, "field 'goodsLableIv2'", ImageView.class);
        target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_count2, "field 'bottomLayout2'", RelativeLayout.class);
        target.goodsCountTv2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_tv_number2, "field 'goodsCountTv2'", TextView.class);
        target.jjgIntegral2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_jjg_integral2, "field 'jjgIntegral2'", TextView.class);
        target.goodsPlusIV2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_sum2, "field 'goodsPlusIV2'", ImageView.class);
        target.goodsLessIV2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_less2, "field 'goodsLessIV2'", ImageView.class);
        target.goodSignleDiscountDes2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_single_discount_des2, "field 'goodSignleDiscountDes2'", TextView.class);
        target.stockLayout2 = Utils.findRequiredViewAsType(source, R.id.shop_cart_stock_layout2, "field 'stockLayout2'", RelativeLayout.class);
        target.stockTV2 = Utils.findRequiredViewAsType(source, R.id.shop_cart_stock_tv2, "field 'stockTV2'", TextView.class);
        // Both goods container layouts are bound here, near the end. They are the views the
        // adapter gives click and long-click listeners to.
        target.goodsLayout2 = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_layout2, "field 'goodsLayout2'", LinearLayout.class);
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_goods_layout, "field 'goodsLayout'", LinearLayout.class);
        // limitDesc has no second copy; one view serves the whole row.
        target.limitDesc = Utils.findRequiredViewAsType(source, R.id.item_shop_cart_limit_desc, "field 'limitDesc'", TextView.class);
    }

    /**
     * Subclasses that override this must call super, so that these fields are still released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind; the target is null only after a completed unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each reference stops the holder from keeping the row's views alive after unbind.
        // Every field set in the constructor is cleared here.
        target.rootLayout = null;
        target.selectIv = null;
        target.goodsIv = null;
        target.goodsTitleTv = null;
        target.goodsPriceTv = null;
        target.goodsPriceTv2 = null;
        target.goodsUnitTv = null;
        target.goodsServiceInfoTv = null;
        target.soldOutLayout = null;
        target.soldOutTxt = null;
        target.goodsLableLayout = null;
        target.goodsLableTv = null;
        target.goodsLableIv = null;
        target.bottomLayout = null;
        target.goodsCountTv = null;
        target.jjgIntegral = null;
        target.goodsPlusIV = null;
        target.goodsLessIV = null;
        target.goodSignleDiscountDes = null;
        target.stockLayout = null;
        target.stockTV = null;
        target.goodsIv2 = null;
        target.goodsTitleTv2 = null;
        target.goodsPriceTv22 = null;
        target.goodsPriceTv222 = null;
        target.goodsUnitTv2 = null;
        target.goodsServiceInfoTv2 = null;
        target.soldOutLayout2 = null;
        target.soldOutTxt2 = null;
        target.goodsLableLayout2 = null;
        target.goodsLableTv2 = null;
        target.goodsLableIv2 = null;
        target.bottomLayout2 = null;
        target.goodsCountTv2 = null;
        target.jjgIntegral2 = null;
        target.goodsPlusIV2 = null;
        target.goodsLessIV2 = null;
        target.goodSignleDiscountDes2 = null;
        target.stockLayout2 = null;
        target.stockTV2 = null;
        target.goodsLayout2 = null;
        target.goodsLayout = null;
        target.limitDesc = null;

        // Cleared last, so that a later call trips the guard above.
        this.target = null;
    }
}
