/*
 * Shows shopping-cart entries in a RecyclerView, binding each ShopCartListBean's title, stock
 * state, label, price or points cost, add-on offer, count and thumbnail into a row. setData and
 * addData fill showData, which getItemCount and onBindViewHolder both index by position. Taps on
 * plus, minus, the count, the selector and long presses are forwarded to the OnActionListener with
 * the action, the bean and the bound position. When Config.immediatelyPay is set, plus and minus
 * also post an ImmediatelyPayPriceBean on EventBus, and the selector is forced to its checked
 * icon. The typeView chosen at construction decides whether the quantity controls appear.
 */
package com.quanolix.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.bean.ImmediatelyPayPriceBean;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.PayOrders;
import com.quanolix.utils.BaoyImageLoader;

import common.util.StringUtil;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds matched by ordinal, with HEADER 0 and CONTENT 1. onCreateViewHolder compares
     * viewType against these ordinals, so reordering the constants swaps the layouts.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_CONTENT
    }

    private final LayoutInflater mLayoutInflater;
    /**
     * setData and addData give this list the same items as showData. showData is the list read for
     * the count and for binding.
     */
    private final List<PayOrders.ShopCartListBean> data;
    private final List<PayOrders.ShopCartListBean> showData;
    /**
     * Called from every click handler without a null check, so it must be non-null.
     */
    private final OnActionListener<PayOrders.ShopCartListBean> listener;
    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;
    private Context mContext;
    /**
     * Zero shows ll_Action on each bound row; any other value hides it.
     */
    private int typeView;



    /**
     * Both lists start empty, so nothing is shown until setData or addData is called.
     */
    public ShoppingAdapter(Context context, OnActionListener<PayOrders.ShopCartListBean> listener, int typeView) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        mContext = context;
        this.typeView=typeView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any viewType other than these two ordinals returns null.
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while RecyclerView attaches it itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_shopping_two, parent, false);
            return new GuestViewHolderTwo(v);
        }
        if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_shopping, parent, false);
            return new GuestViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // position indexes showData, the same list getItemCount sizes, so the two stay consistent.
        final PayOrders.ShopCartListBean shopCartListBean = showData.get(position);

        // Branches on the holder's class, which onCreateViewHolder picked from the view type.
        if (holder instanceof GuestViewHolder) {
            final GuestViewHolder viewHolders = (GuestViewHolder) holder;
            viewHolders.title.setText(shopCartListBean.getGoodTitle());

            //设置字体样式
            viewHolders.tv_price.getPaint().setFakeBoldText(true);
            viewHolders.price2.getPaint().setFakeBoldText(true);
            viewHolders.moneyFlag.getPaint().setFakeBoldText(true);

            List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> shopGoodsSkuList = shopCartListBean.getShopGoodsSkuList();
            // Only the first SKU is read. The SKU list must be non-null and non-empty here, since
            // get(0) runs before the later null and size checks.
            PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = shopGoodsSkuList.get(0);

           //商品售空
            if (shopGoodsSkuListBean.getOnLineStock() <= 0) {
               // Stock of zero or below shows the sold-out overlay and hides the controls and
               // selector. The final typeView line of this branch sets ll_Action again and wins.
               viewHolders.soldOutLayout.setVisibility(View.VISIBLE);
               viewHolders.ll_Action.setVisibility(View.GONE);
               viewHolders.iv_Select.setImageResource(R.drawable.ic_select_def);
               viewHolders.iv_Select.setVisibility(View.INVISIBLE);
           } else {
               viewHolders.soldOutLayout.setVisibility(View.GONE);
               viewHolders.ll_Action.setVisibility(View.VISIBLE);
               viewHolders.iv_Select.setImageResource(R.drawable.ic_select_);
               viewHolders.iv_Select.setVisibility(View.VISIBLE);
           }

           //商品下架
            if (shopGoodsSkuListBean.getGoodStatus().equals("N")) {
                // Runs after the stock check, so an off-shelf status overrides it and also
                // replaces the overlay text. The stock branch alone leaves soldOutTxt's text
                // unchanged.
                viewHolders.soldOutLayout.setVisibility(View.VISIBLE);
                viewHolders.soldOutTxt.setText("已下架");
                viewHolders.ll_Action.setVisibility(View.GONE);
                viewHolders.iv_Select.setImageResource(R.drawable.ic_select_def);
                viewHolders.iv_Select.setVisibility(View.INVISIBLE);
            }

            //设置标签
            String labelFlag = shopCartListBean.getLabelFlag();
            // An empty flag leaves lableLayout's visibility as the recycled holder had it. A flag
            // other than img or text hides the layout.
            if (!TextUtils.isEmpty(labelFlag)) {
                viewHolders.lableLayout.setVisibility(View.VISIBLE);
                if (labelFlag.equals("img")) {
                    String labelImg = shopCartListBean.getLabelImg();
                    if (!TextUtils.isEmpty(labelImg)) {
                        viewHolders.ivLable.setVisibility(View.VISIBLE);
                        // The stored label path is appended to a fixed host to form the image URL.
                        BaoyImageLoader.getInstance().displayImage(mContext, "https://erp.shop.example/" + labelImg, viewHolders.ivLable);
                    }else {
                        viewHolders.ivLable.setVisibility(View.GONE);
                    }
                } else if (labelFlag.equals("text")) {
                    String labelText = shopCartListBean.getLabelText();
                    if (!TextUtils.isEmpty(labelText)) {
                        viewHolders.tvLable.setVisibility(View.VISIBLE);
                        viewHolders.tvLable.setText(labelText);
                    }else {
                        viewHolders.tvLable.setVisibility(View.GONE);
                    }
                } else {
                    viewHolders.lableLayout.setVisibility(View.GONE);
                }
            }

            String integralStatus = shopCartListBean.getIntegralStatus();
            //积分
            if (!TextUtils.isEmpty(integralStatus)) {
                // Points items show the first SKU's points cost with the spec in red 16sp, with
                // the currency sign and decimal part hidden. For example, 200 and spec box give
                // 200积分/box.
                if (integralStatus.equals("Y")) {  //是积分商品
                    String consumptionGoosIntegration = shopCartListBean.getShopGoodsSkuList().get(0).getConsumptionGoosIntegration();

                    viewHolders.moneyFlag.setVisibility(View.GONE);
                    viewHolders.tv_price.setTextSize(16);
                    viewHolders.tv_price.setTextColor(Color.RED);
                    // An empty points value gives an empty price text rather than a bare 积分/
                    // suffix.
                    viewHolders.tv_price.setText(!TextUtils.isEmpty(consumptionGoosIntegration) ? consumptionGoosIntegration+"积分/"+shopCartListBean.getSpec() : "");
                    viewHolders.price2.setVisibility(View.GONE);
                } else {   //不是积分
                    // For non-points items a nonzero activity price wins over the first SKU's
                    // terminal price. In that case only tv_price and moneyFlag change, and price2
                    // keeps its previous state.
                    if (shopCartListBean.getShopGoodsSkuList() != null && shopCartListBean.getShopGoodsSkuList().size() != 0) {
                        //取活动价格
                        if (shopCartListBean.getActivityPrice() != 0) {
                            viewHolders.moneyFlag.setVisibility(View.VISIBLE);
                            viewHolders.tv_price.setText("" + Utils.getMoney(shopCartListBean.getActivityPrice()));
                            viewHolders.tv_price.setTextSize(20);
                        } else {
                            //取正常价格转换正常
                            String money = Utils.getMoney(shopCartListBean.getShopGoodsSkuList().get(0).getTerminalPrice());
                            // The formatted price is split at the first dot so the fraction can be
                            // styled separately. For example, 12.50 puts 12 in tv_price and .50,
                            // dot included, in price2. Without a dot the whole string goes to
                            // tv_price, and moneyFlag and price2 keep their prior visibility.
                            if (money.contains(".")){
                                viewHolders.moneyFlag.setVisibility(View.VISIBLE);
                                viewHolders.price2.setVisibility(View.VISIBLE);
                                String number1 = money.substring(0, money.indexOf("."));
                                String number2 = money.substring(money.indexOf("."), money.length());
                                viewHolders.tv_price.setText(number1);
                                viewHolders.price2.setText(number2);
                            } else {
                                viewHolders.tv_price.setText(money);
                            }
                        }
                    }
                }
            } else {
                // An empty integral status takes the same pricing path as any status other than Y.
                if (shopCartListBean.getShopGoodsSkuList() != null && shopCartListBean.getShopGoodsSkuList().size() != 0) {
                    //取活动价格
                    if (shopCartListBean.getActivityPrice() != 0) {
                        viewHolders.moneyFlag.setVisibility(View.VISIBLE);
                        viewHolders.tv_price.setText("" + Utils.getMoney(shopCartListBean.getActivityPrice()));
                        viewHolders.tv_price.setTextSize(20);
                    } else {
                        //取正常价格转换正常
                        String money = Utils.getMoney(shopCartListBean.getShopGoodsSkuList().get(0).getTerminalPrice());
                        if (money.contains(".")){
                            viewHolders.moneyFlag.setVisibility(View.VISIBLE);
                            viewHolders.price2.setVisibility(View.VISIBLE);
                            String number1 = money.substring(0, money.indexOf("."));
                            String number2 = money.substring(money.indexOf("."), money.length());
                            viewHolders.tv_price.setText(number1);
                            viewHolders.price2.setText(number2);
                        } else {
                            viewHolders.tv_price.setText(money);
                        }
                    }
                }
            }

            //默认隐藏加价购积分
            viewHolders.jjgIntegral.setVisibility(View.GONE);

            //加价购活动
            String activityRuleCode = shopCartListBean.getActivityRuleCode();
            // For the jjg rule the row shows the first SKU's deduct points as + N积分, with the
            // double passed to doubleTransInt as a string. It also replaces whatever price the
            // branches above set.
            if (!TextUtils.isEmpty(activityRuleCode) && activityRuleCode.equals("jjg")){
                String addIntegral = Utils.doubleTransInt(String.valueOf(shopCartListBean.getShopGoodsSkuList().get(0).getAddPriceBuyDeductIntegration()));
                viewHolders.jjgIntegral.setVisibility(View.VISIBLE);
                viewHolders.jjgIntegral.setText(" + "+addIntegral+"积分");

                String addPriceBuyDeductPrice = Utils.getMoney(shopCartListBean.getShopGoodsSkuList().get(0).getAddPriceBuyDeductPrice());
                if (!TextUtils.isEmpty(addPriceBuyDeductPrice)){
                    // This split drops the dot from the fraction and adds it back, so 8.90 gives 8
                    // and .90, both black at 20sp. A value without a dot leaves the price from the
                    // earlier branch in place.
                    if (addPriceBuyDeductPrice.contains(".")){
                        String substring = addPriceBuyDeductPrice.substring(0, addPriceBuyDeductPrice.indexOf("."));
                        String substring1 = addPriceBuyDeductPrice.substring(addPriceBuyDeductPrice.indexOf(".")+1, addPriceBuyDeductPrice.length());
                        viewHolders.moneyFlag.setVisibility(View.VISIBLE);
                        viewHolders.tv_price.setTextSize(20);
                        viewHolders.tv_price.setTextColor(Color.BLACK);
                        viewHolders.tv_price.setText(substring);
                        viewHolders.price2.setVisibility(View.VISIBLE);
                        viewHolders.price2.setText("."+substring1);//更改价格
                        viewHolders.price2.setTextColor(Color.BLACK);
                    }
                }

                // Relative compound drawables need API 17. On older versions the title keeps
                // whatever drawable it already had.
                if (Build.VERSION.SDK_INT >= 17) {
                    viewHolders.title.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_jjg), null, null, null);
                }
            }else {
                // Clears the jjg icon so a recycled holder does not keep it from an earlier bind.
                if (Build.VERSION.SDK_INT >= 17) {
                    viewHolders.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
            }

            // Shown as plain text; tapping it reports EdShopping so the listener can handle direct
            // entry.
            String number = shopCartListBean.getNumber() + "";
            viewHolders.tv_number.setText(number);


            // Handlers are set again on every bind and capture this bean and the bind-time
            // position.
            viewHolders.sum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In immediate-pay mode the bean's current count is posted on EventBus before
                    // the listener runs.
                    if (Config.immediatelyPay){
                        EventBus.getDefault().post(new ImmediatelyPayPriceBean(shopCartListBean.getNumber()));
                    }
                    listener.onAction(OnActionListener.Action.Sum, shopCartListBean, position);
                }
            });

            viewHolders.tv_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.EdShopping, shopCartListBean, position);
                }
            });

            viewHolders.less
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Config.immediatelyPay){
                                // Posts only when the count is above 1, so minus at a count of 1
                                // sends no event, though the listener is still called.
                                if (shopCartListBean.getNumber()>1) {
                                    EventBus.getDefault().post(new ImmediatelyPayPriceBean(shopCartListBean.getNumber()));
                                }
                            }
                            listener.onAction(OnActionListener.Action.Less, shopCartListBean, position);
                        }
                    });
            // A count of exactly 1 shows ic_shop_less; any other count shows ic_shopping_less.
            viewHolders.less
                    .setImageResource(shopCartListBean.getNumber() == 1 ? R.drawable.ic_shop_less
                            : R.drawable.ic_shopping_less);

            //判断是不是立即支付
            if (Config.immediatelyPay){
                // Immediate-pay rows always show the checked icon, and this bind attaches no
                // select or long-press handlers.
                viewHolders.iv_Select.setImageResource(R.drawable.ic_select_);
            }else {
                //选择按钮是否选中
                if (!StringUtil.isEmpty(shopCartListBean.getCheckedState())) {
                    // Only "Y" means checked. An empty checked state leaves the checkbox icon as
                    // the holder had it.
                    viewHolders.iv_Select
                            .setImageResource(shopCartListBean.getCheckedState()
                                    .equals("Y") ? R.drawable.ic_select_
                                    : R.drawable.ic_select_def);
                }
                    viewHolders.iv_Select
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onAction(OnActionListener.Action.Select, shopCartListBean, position);
                                }
                            });

                    viewHolders.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onAction(OnActionListener.Action.OnLongClick, shopCartListBean, position);
                            // Returning false reports the long press as not consumed.
                            return false;
                        }
                    });
            }

            //服务信息
            String goodServiceInfo = shopCartListBean.getGoodServiceInfo();
            // Service info fills tv_remarks, and an empty value hides it; tv_set_remarks is not
            // touched here.
            if (!TextUtils.isEmpty(goodServiceInfo)){
                viewHolders.tv_remarks.setVisibility(View.VISIBLE);
                viewHolders.tv_remarks.setText(goodServiceInfo);
            }else {
                viewHolders.tv_remarks.setVisibility(View.GONE);
            }

            // The thumbnail path is appended to the same host as label images and shown through
            // the loader's circle display.
            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://erp.shop.example/"+shopCartListBean.getThumImageUrl(),viewHolders.iv_pro, 0);

            //规格属性名称
            viewHolders.title_number.setText(shopCartListBean.getSpecDesc());
            //产品规格
            viewHolders.tv_product_spec.setText(shopCartListBean.getSpec());

            // Runs last, so typeView decides ll_Action's visibility over the sold-out and
            // off-shelf settings above.
            viewHolders.ll_Action.setVisibility(typeView==0?View.VISIBLE:View.GONE);
        } else if (holder instanceof GuestViewHolderTwo) {

            // This branch sets no price, label or stock views. It fills only the title, count,
            // spec, selector, thumbnail and handlers.
            final GuestViewHolderTwo viewHolders = (GuestViewHolderTwo) holder;
            viewHolders.title.setText(shopCartListBean.getGoodTitle());
            viewHolders.title.setText(shopCartListBean.getGoodTitle());

            if (shopCartListBean.getShopGoodsSkuList() != null) {

                shopCartListBean.getShopGoodsSkuList().size();

            }

            String number = shopCartListBean.getNumber() + "";
            viewHolders.tv_number.setText(number);
            //规格属性名称
            viewHolders.title_number.setText(shopCartListBean.getSpecDesc());
            //产品规格
            viewHolders.tv_product_spec.setText(shopCartListBean.getSpec());


            // Unlike the first branch, plus and minus here only call the listener and never post
            // to EventBus.
            viewHolders.sum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Sum, shopCartListBean, position);
                }
            });

            viewHolders.less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Less, shopCartListBean, position);
                }
            });

            viewHolders.tv_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.EdShopping, shopCartListBean, position);
                }
            });
            viewHolders.less
                    .setImageResource(shopCartListBean.getNumber() == 1 ? R.drawable.ic_shop_less
                            : R.drawable.ic_shopping_less);
            // The checked state must be non-null here. Any value other than Y shows the unchecked
            // icon, whereas the first branch leaves the icon unchanged for an empty state.
            viewHolders.iv_Select
                    .setImageResource(!shopCartListBean.getCheckedState().equals("Y") ? R.drawable.ic_select_def
                            : R.drawable.ic_select_);

            viewHolders.iv_Select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Select, shopCartListBean, position);
                }
            });
            viewHolders.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onAction(OnActionListener.Action.OnLongClick, shopCartListBean, position);
                    return false;
                }
            });
            BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://erp.shop.example/"+shopCartListBean.getThumImageUrl(),viewHolders.iv_pro, 0);


            viewHolders.ll_Action.setVisibility(typeView==0?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Sizes showData, the list that onBindViewHolder indexes.
        return showData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns CONTENT, so each row inflates item_recycler_shopping and binds
        // through GuestViewHolder.
        return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
    }

    /**
     * Clears both lists, then copies the given items into each one and redraws every row. A null
     * argument throws after the clear, which leaves both lists empty.
     */
    public void setData(List<PayOrders.ShopCartListBean> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to both lists and refreshes the whole list rather than only the inserted range.
     */
    public void addData(List<PayOrders.ShopCartListBean> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Holds the views of item_recycler_shopping. ButterKnife.bind fills each annotated field in
     * the constructor and fails if the layout lacks one of these ids.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_fragment_lable_layout)
        RelativeLayout lableLayout;
        @BindView(R.id.pay_fragment_lable_text)
        TextView tvLable;
        @BindView(R.id.pay_fragment_lable_img)
        ImageView ivLable;
        @BindView(R.id.jjg_integral)
        TextView jjgIntegral;
        @BindView(R.id.shopping_money_flag)
        TextView moneyFlag;
        @BindView(R.id.tv_price2)
        TextView price2;
        @BindView(R.id.pay_fragment_sold_out_layout)
        RelativeLayout soldOutLayout;
        @BindView(R.id.pay_fragment_sold_out_txt)
        TextView soldOutTxt;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.sum)
        ImageView sum;
        @BindView(R.id.less)
        ImageView less;
        @BindView(R.id.isSelect)
        ImageView iv_Select;
        @BindView(R.id.iv_pro)
        ImageView iv_pro;
        @BindView(R.id.title_number)
        TextView title_number;

        @BindView(R.id.ll_action)
        View ll_Action;
        @BindView(R.id.tv_product_spec)
        TextView tv_product_spec;

        //设置备注
        @BindView(R.id.tv_set_remarks)
        TextView tv_set_remarks;

        //备注
        @BindView(R.id.tv_remarks)
        TextView tv_remarks;

        @BindView(R.id.tv_price)
        TextView tv_price;


        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of item_recycler_shopping_two, including several fields ending in an
     * underscore that onBindViewHolder never sets.
     */
    public static class GuestViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_fragment_lable_layout)
        RelativeLayout lableLayout;
        @BindView(R.id.pay_fragment_lable_text)
        TextView tvLable;
        @BindView(R.id.pay_fragment_lable_img)
        ImageView ivLable;
        @BindView(R.id.tv_price2)
        TextView price2;
        @BindView(R.id.pay_fragment_sold_out_layout)
        RelativeLayout soldOutLayout;
        @BindView(R.id.pay_fragment_sold_out_txt)
        TextView soldOutTxt;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.sum)
        ImageView sum;
        @BindView(R.id.less)
        ImageView less;
        @BindView(R.id.isSelect)
        ImageView iv_Select;
        @BindView(R.id.iv_pro)
        ImageView iv_pro;
        @BindView(R.id.title_number)
        TextView title_number;
        @BindView(R.id.title_)
        TextView title_;
        @BindView(R.id.iv_pro_)
        ImageView iv_pro_;
        @BindView(R.id.title_number_)
        TextView title_number_;
        @BindView(R.id.ll_action)
        View ll_Action;
        @BindView(R.id.tv_price_number)
        TextView tv_price_number;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_spec_)
        TextView tv_spec_;
        @BindView(R.id.tv_price_number_)
        TextView tv_price_number_;
        @BindView(R.id.tv_product_spec)
        TextView tv_product_spec;
        @BindView(R.id.tv_price)
        TextView tv_price;

        /**
         * Binding here requires every listed id, including the unused ones, to exist in the
         * inflated layout.
         */
        public GuestViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
