/*
 * Shows each shopping-cart entry as one RecyclerView row and turns taps on the row into listener
 * callbacks. onBindViewHolder reads one cart bean and its first SKU, then sets quantities, prices,
 * labels, overlays and stock hints on a holder with two copies of the goods block: the first for
 * the quantity up to a purchase limit, the second for the part over it. Later steps in
 * onBindViewHolder can override visibility that earlier steps set, so their order decides what is
 * shown. Checkbox, plus, minus and count taps reach one action listener as an action string plus
 * the bean; the adapter never changes a bean itself. The list given to the constructor is kept,
 * not copied, and refreshData replaces its contents in place.
 */
package com.quanolix.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.PayOrders;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Each position gets its own view type, and every bound holder is marked non-recyclable, so a
 * holder is not moved between positions.
 */
public class MyShopCartAdatper extends RecyclerView.Adapter<MyShopCartAdatper.MyShopCartViewHolder> {
    private Context context;
    /**
     * The caller's own list. refreshData and clearData change it in place, so the caller sees the
     * same contents.
     */
    private List<PayOrders.ShopCartListBean> data;
    //商品添加或者减少监听 + 1 - 1
    public final static String Action_GOODS_PLUS = "goods_plus";
    /**
     * These action strings are the first argument of onGoodsItemAction, so a single listener can
     * tell the actions apart.
     */
    public final static String Action_GOODS_LESS = "goods_less";
    /**
     * Sent with the checkbox's new state. Every other action passes false as isChecked.
     */
    public final static String Action_CHECK_GOODS = "checked";
    /**
     * Sent from a tap on either quantity text, subject to the limit check on the first one.
     */
    public final static String Action_EDIT_COUNT = "edit_count";

    /**
     * Any of these listeners may stay null. Every call site checks for null first, so an unset
     * listener simply drops the event.
     */
    private onGoodsItemActionListener goodsItemActionListener;
    private onItemLongClickListener itemLongClickListener;
    private onItemClickListener itemClickListener;

    /**
     * Built once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;

    /**
     * refreshData and clearData call size() on mData, so they need it non-null; only getItemCount
     * tolerates a null list.
     */
    public MyShopCartAdatper(Context context, List<PayOrders.ShopCartListBean> mData) {
        this.context = context;
        this.data = mData;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<PayOrders.ShopCartListBean> list) {
        // The size check only skips clear() on an already empty list; the result is the same
        // either way.
        if (data.size() > 0) {
            data.clear();
        }
        data.addAll(list);
        // A full refresh, so every visible row is rebound from the new contents.
        notifyDataSetChanged();
    }

    /**
     * Unlike refreshData, this sends no change notification. A caller that wants the empty list
     * shown must notify the RecyclerView itself.
     */
    public void clearData() {

        if (data.size() > 0) {
            data.clear();
        }
    }

    @NonNull
    @Override
    public MyShopCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to supply layout params.
        View inflate = inflater.inflate(R.layout.item_shop_cart, parent, false);
        MyShopCartViewHolder holder = new MyShopCartViewHolder(inflate);
        return holder;
    }


    /**
     * Rebinds every view from the bean at position, in a fixed order: limit split, title and
     * image, price, stock and off-shelf overlay, label, activity rule, checkbox, discount text,
     * then listeners. Later steps may undo earlier ones. For example, rule code "over" shows the
     * overlay even after positive stock hid it.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyShopCartViewHolder holder, int position) {
        final PayOrders.ShopCartListBean bean = this.data.get(position);
        // Keeps this holder from being handed to another position. This matters because several
        // views, such as limitDesc and goodsLableLayout, are set only in some branches and would
        // otherwise keep another row's state.
        holder.setIsRecyclable(false);
        final int number = bean.getNumber();
        // Shows the full quantity first. The split branch below overwrites it with the capped
        // part.
        holder.goodsCountTv.setText(number + "");
        String limitGoodFlag = bean.getLimitGoodFlag();
        String limitsActivityGoodType = bean.getLimitsActivityGoodType();

        //先判断该商品是否有限购 ，如果有限购，在判断限购数量 与所买数量产生的效果
        if (!TextUtils.isEmpty(limitGoodFlag)) {
            // Reached only for a non-empty limit flag. With no flag, only the second block is
            // hidden.
            int limitGoodNumber = bean.getLimitGoodNumber();

            // Split case: flag "Y", or any non-empty flag together with activity type "P".
            // Example: number 5 and limit 3 give the first block "3" and the second block "2", and
            // the first block's plus and minus are hidden.
            if (limitGoodFlag.equals("Y") || (!TextUtils.isEmpty(limitsActivityGoodType) && limitsActivityGoodType.equals("P"))) {//表示该商品会有特殊显示
                if (number > limitGoodNumber) {
                    holder.goodsLayout2.setVisibility(View.VISIBLE);
                    holder.goodsCountTv.setText(limitGoodNumber + "");
                    holder.goodsCountTv2.setText((number - limitGoodNumber) + "");
                    //数量操作的按钮不可用
                    holder.goodsPlusIV.setVisibility(View.GONE);
                    holder.goodsLessIV.setVisibility(View.GONE);
                } else if (number <= limitGoodNumber) {
                    // At or under the limit, only the first block shows, and its plus and minus
                    // buttons are shown.
                    holder.goodsLayout2.setVisibility(View.GONE);

                    //数量操作的按钮可用
                    holder.goodsPlusIV.setVisibility(View.VISIBLE);
                    holder.goodsLessIV.setVisibility(View.VISIBLE);
                }
                // The limit notice is hidden in both split outcomes.
                holder.limitDesc.setVisibility(View.GONE);
            } else {//不是特殊商品的情况
                //隐藏默认打开界面
                holder.goodsLayout2.setVisibility(View.GONE);

                // Any other non-empty flag shows a limit notice instead of splitting. A null or
                // empty spec is replaced by "" before it is appended after the number.
                holder.limitDesc.setVisibility(View.VISIBLE);
                String spec = bean.getSpec();
                if (TextUtils.isEmpty(spec)) {
                    spec = "";
                }
                holder.limitDesc.setText("该商品限购" + limitGoodNumber + spec);

                // At or over the limit, plus becomes INVISIBLE and keeps its space. Nothing in
                // this branch makes it visible again.
                if (number >= limitGoodNumber) {
                    holder.goodsPlusIV.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // No flag: the second block is hidden, and limitDesc and the buttons are left as the
            // layout has them.
            holder.goodsLayout2.setVisibility(View.GONE);
        }


        // Both blocks show the same title, image, spec description and service info.
        holder.goodsTitleTv.setText(bean.getGoodTitle());
        holder.goodsTitleTv2.setText(bean.getGoodTitle());
        //显示商品图片
        String imaUrl = "https://erp.shop.example/" + bean.getThumImageUrl();
        // The image path from the bean is appended to a fixed base address. The same address feeds
        // both blocks' image views.
        BaoyImageLoader.getInstance().displayCircleImage(context, imaUrl, holder.goodsIv, 0);
        BaoyImageLoader.getInstance().displayCircleImage(context, imaUrl, holder.goodsIv2, 0);
        //显示商品信息
        holder.goodsUnitTv.setText(bean.getSpecDesc());
        holder.goodsUnitTv2.setText(bean.getSpecDesc());
        //显示商品服务信息
        holder.goodsServiceInfoTv.setText(bean.getGoodServiceInfo());
        holder.goodsServiceInfoTv2.setText(bean.getGoodServiceInfo());

        // At a quantity of 1 or less, the minus icon switches to its unclickable drawable. Only
        // the icon changes; taps are filtered in the minus listener below.
        if (number <= 1) {
            holder.goodsLessIV.setImageResource(R.drawable.ic_reduce_img_unclick);
        } else {
            holder.goodsLessIV.setImageResource(R.drawable.ic_reduce_img);
        }


        // Hides both service lines when the text is empty, replacing the plain setText calls
        // above.
        String goodServiceInfo = bean.getGoodServiceInfo();
        if (!TextUtils.isEmpty(goodServiceInfo)) {//有就显示
            holder.goodsServiceInfoTv.setText(goodServiceInfo);
            holder.goodsServiceInfoTv.setVisibility(View.VISIBLE);
            holder.goodsServiceInfoTv2.setText(goodServiceInfo);
            holder.goodsServiceInfoTv2.setVisibility(View.VISIBLE);
        } else {//没有隐藏
            holder.goodsServiceInfoTv.setVisibility(View.GONE);
            holder.goodsServiceInfoTv2.setVisibility(View.GONE);
        }


        // Only the first SKU of a cart entry is read. Every later price, stock, status and limit
        // step uses skuList.get(0).
        List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> skuList = bean.getShopGoodsSkuList();


        //特惠商品
        if (!TextUtils.isEmpty(limitGoodFlag) && limitGoodFlag.equals("Y")) {
            // Flag "Y" only: the second block shows the sale price, split at the dot. For a money
            // string "12.50" the views read "¥12" and ".50". Without a dot, these views are left
            // unset.
            PayOrders.ShopCartListBean.ShopGoodsSkuListBean goodsSku = skuList.get(0);

            String money = Utils.getMoney(goodsSku.getSalePrice());
            if (money.contains(".")) {//小数点前后分开显示
                String price = money.substring(0, money.indexOf("."));
                String temp = money.substring(money.indexOf("."), money.length());
                holder.goodsPriceTv22.setText("¥" + price);
                holder.goodsPriceTv222.setText(temp);
            }
        }


        //限时抢购的限购提示
        if (Config.immediatelyPay) {

            // Runs only when Config.immediatelyPay is true and the first SKU has both a limit
            // start time and a limit end time.
            if (skuList != null && skuList.size() > 0) {
                PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = skuList.get(0);
                String startTime = shopGoodsSkuListBean.getLimitStartTime();//开始时间
                String endTime = shopGoodsSkuListBean.getLimitEndTime();

                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    int limitNumber = shopGoodsSkuListBean.getLimitNumber();

                    //开始时间戳
                    long startTimeStamp = DateUtils.time2Stamp(startTime);

                    // A stored stamp of -1 means none is set, so the device clock is used instead.
                    long currentTimeStamp = Config.CURRENT_TIME_STAMP;
                    if (currentTimeStamp == -1) {
                        currentTimeStamp = DateUtils.getNowStamp();
                    }

                    //结束时间戳
                    long endTimeStamp = DateUtils.time2Stamp(endTime);

                    // The window includes its start but not its end. With start 100 and end 200,
                    // the notice shows at 100 but not at 200.
                    if (currentTimeStamp < endTimeStamp && currentTimeStamp >= startTimeStamp) {
                        holder.limitDesc.setVisibility(View.VISIBLE);
                        holder.limitDesc.setText("此券限购" + limitNumber + "张");
                    }

                    //数量操作的按钮可用
                    if (number >= limitNumber) {
                        // This plus-button rule applies whenever both times are set, even outside
                        // the window. It also overrides the visibility chosen by the limit step
                        // above.
                        holder.goodsPlusIV.setVisibility(View.INVISIBLE);
                    } else {
                        holder.goodsPlusIV.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        //判断该商品是否是使用服务积分换购的商品
        String integralStatus = bean.getIntegralStatus();
        // Three price cases: integral status "Y" shows points; otherwise a non-zero activity price
        // wins; otherwise the terminal or sale price is shown. An empty status takes the same
        // non-points path in the else branch below.
        if (!TextUtils.isEmpty(integralStatus)) {
            if (integralStatus.equals("Y")) {//表示该商品可以使用服务积分换购
                PayOrders.ShopCartListBean.ShopGoodsSkuListBean skuListBean = skuList.get(0);
                String exchangeIntegral = skuListBean.getConsumptionGoosIntegration();
                holder.goodsPriceTv.setTextSize(16);
                holder.goodsPriceTv.setTextColor(Color.RED);
                String text = "";
                if (!TextUtils.isEmpty(exchangeIntegral)) {
                    // Builds points + "积分/" + spec. For example, points "200" and spec "box" give
                    // "200积分/box". An empty points string leaves the text empty, and the second
                    // price view is hidden.
                    text = exchangeIntegral + "积分/" + bean.getSpec();
                }
                holder.goodsPriceTv.setText(text);
                holder.goodsPriceTv2.setVisibility(View.GONE);
            } else if (skuList != null && skuList.size() != 0) {//不是换购的商品
                // A non-zero activity price fills both price views with the same full amount at
                // size 20, with no split at the dot.
                if (bean.getActivityPrice() != 0) {//表示有活动价格
                    String money = Utils.getMoney(bean.getActivityPrice());
                    holder.goodsPriceTv.setText("¥" + money);
                    holder.goodsPriceTv.setTextSize(20);
                    holder.goodsPriceTv2.setText("¥" + money);
                    holder.goodsPriceTv2.setTextSize(20);
                } else {
                    //默认以终端价展示，已购买过的以销售价展示
                    String money = Utils.getMoney(skuList.get(0).getTerminalPrice());
                    // The sale price replaces the terminal price when bought is "Y" or the
                    // activity type is "G"; either condition alone is enough.
                    String bought = bean.getBought();
                    if (!TextUtils.isEmpty(bought) && bought.equals("Y")) {
                        money = Utils.getMoney(skuList.get(0).getSalePrice());
                    }

                    //类型为G的商品以销售价展示
                    if (!TextUtils.isEmpty(limitsActivityGoodType) && limitsActivityGoodType.equals("G")) {
                        money = Utils.getMoney(skuList.get(0).getSalePrice());
                    }

                    // Splits at the first dot and keeps the dot in the second view: "8.90" becomes
                    // "¥8" and ".90". Without a dot, the whole amount goes into the first view
                    // with no "¥", and the second view is not set.
                    if (money.contains(".")) {//小数点前后分开显示
                        String price = money.substring(0, money.indexOf("."));
                        String temp = money.substring(money.indexOf("."), money.length());

                        holder.goodsPriceTv.setText("¥" + price);
                        holder.goodsPriceTv2.setText(temp);
                    } else {
                        holder.goodsPriceTv.setText(money);
                    }
                }
            }
        } else if (skuList != null && skuList.size() != 0) {//不是换购的商品
            // Same price rules as the non-points branch above, for entries whose integral status
            // is empty.
            if (bean.getActivityPrice() != 0) {//表示有活动价格
                String money = Utils.getMoney(bean.getActivityPrice());
                holder.goodsPriceTv.setText("¥" + money);
                holder.goodsPriceTv.setTextSize(20);
                holder.goodsPriceTv2.setText("¥" + money);
                holder.goodsPriceTv2.setTextSize(20);
            } else {
                //默认以终端价展示，已购买过的以销售价展示
                String money = Utils.getMoney(skuList.get(0).getTerminalPrice());
                String bought = bean.getBought();
                if (!TextUtils.isEmpty(bought) && bought.equals("Y")) {
                    money = Utils.getMoney(skuList.get(0).getSalePrice());
                }

                //类型为G的商品以销售价展示
                if (!TextUtils.isEmpty(limitsActivityGoodType) && limitsActivityGoodType.equals("G")) {
                    money = Utils.getMoney(skuList.get(0).getSalePrice());
                }

                if (money.contains(".")) {//小数点前后分开显示
                    String price = money.substring(0, money.indexOf("."));
                    String temp = money.substring(money.indexOf("."), money.length());

                    holder.goodsPriceTv.setText("¥" + price);
                    holder.goodsPriceTv2.setText(temp);
                } else {
                    holder.goodsPriceTv.setText(money);
                }
            }
        }

        // Stock of 0 or less shows the sold-out overlay on both blocks and hides the checkbox.
        // Positive stock hides the overlays and shows the checkbox.
        if (skuList != null && skuList.size() > 0) {

            //商品在线库存
            int onLineStock = skuList.get(0).getOnLineStock();
            if (onLineStock <= 0) {//如果库存小于等于0，显示已售空，否则显示选择框
                holder.soldOutLayout.setVisibility(View.VISIBLE);
                holder.soldOutLayout2.setVisibility(View.VISIBLE);
                holder.selectIv.setVisibility(View.INVISIBLE);
            } else {
                holder.soldOutLayout.setVisibility(View.GONE);
                holder.soldOutLayout2.setVisibility(View.GONE);
                holder.selectIv.setVisibility(View.VISIBLE);
            }

            // Status "N" wins over positive stock: both overlays read "已下架", both quantity rows
            // are hidden and the checkbox is hidden.
            String goodStatus = skuList.get(0).getGoodStatus();
            if (!TextUtils.isEmpty(goodStatus) && goodStatus.equals("N")) {//表示该商品已经下架
                holder.soldOutLayout.setVisibility(View.VISIBLE);
                holder.soldOutTxt.setText("已下架");
                holder.bottomLayout.setVisibility(View.GONE);

                holder.soldOutLayout2.setVisibility(View.VISIBLE);
                holder.soldOutTxt2.setText("已下架");
                holder.bottomLayout2.setVisibility(View.GONE);
                holder.selectIv.setVisibility(View.INVISIBLE);
            }
        }

        //商品图标展示
        String labelFlag = bean.getLabelFlag();
        // Flag "img" shows the label image and "text" shows the label text, each only when its
        // content is non-empty. Any other non-empty flag hides both label layouts. An empty flag
        // leaves the label views unchanged.
        if (!TextUtils.isEmpty(labelFlag)) {
            if (labelFlag.equals("img")) {
                String labelImg = bean.getLabelImg();
                if (!TextUtils.isEmpty(labelImg)) {
                    holder.goodsLableIv.setVisibility(View.VISIBLE);
                    // Uses the same base address as the product image.
                    BaoyImageLoader.getInstance().displayImage(context, "https://erp.shop.example/" + labelImg, holder.goodsLableIv);

                    holder.goodsLableIv2.setVisibility(View.VISIBLE);
                    BaoyImageLoader.getInstance().displayImage(context, "https://erp.shop.example/" + labelImg, holder.goodsLableIv2);
                } else {
                    holder.goodsLableIv.setVisibility(View.GONE);
                    holder.goodsLableIv2.setVisibility(View.GONE);
                }

            } else if (labelFlag.equals("text")) {
                String labelText = bean.getLabelText();
                if (!TextUtils.isEmpty(labelText)) {
                    holder.goodsLableTv.setVisibility(View.VISIBLE);
                    holder.goodsLableTv.setText(labelText);

                    holder.goodsLableTv2.setVisibility(View.VISIBLE);
                    holder.goodsLableTv2.setText(labelText);
                } else {
                    holder.goodsLableTv.setVisibility(View.GONE);
                    holder.goodsLableTv2.setVisibility(View.GONE);
                }
            } else {
                //无商品展示至隐藏该选项
                holder.goodsLableLayout.setVisibility(View.GONE);
                holder.goodsLableLayout2.setVisibility(View.GONE);
            }
        }

        //判断商品展示的时间
        String lableStartTime = bean.getLableStartTime();
        String lableEndTime = bean.getLableEndTime();
        // Label window, with both ends included: outside it, the image and text labels of both
        // blocks are hidden after the flag step. With start 100 and end 200, a current time of 200
        // keeps them and 201 hides them. The timed-sale window above excludes its end.
        long currentTimeStamp = Config.CURRENT_TIME_STAMP;
        if (!TextUtils.isEmpty(lableStartTime) && !TextUtils.isEmpty(lableEndTime)) {

            //开始时间戳
            long startTimeStamp = DateUtils.time2Stamp(lableStartTime);
            // Same -1 fallback to the device clock as above; it is reached only when both label
            // times are set.
            if (currentTimeStamp == -1) {
                currentTimeStamp = DateUtils.getNowStamp();
            }

            //结束时间戳
            long endTimeStamp = DateUtils.time2Stamp(lableEndTime);

            //不在展示期内则隐藏
            if (currentTimeStamp > endTimeStamp || currentTimeStamp < startTimeStamp) {
                holder.goodsLableIv.setVisibility(View.GONE);
                holder.goodsLableTv.setVisibility(View.GONE);

                holder.goodsLableIv2.setVisibility(View.GONE);
                holder.goodsLableTv2.setVisibility(View.GONE);
            }
        }

        //根据商品促使活动规则来显示相应的功能
        holder.jjgIntegral.setVisibility(View.GONE);
        // Both points views start hidden and are shown only for rule codes jjg, over and wait.
        holder.jjgIntegral2.setVisibility(View.GONE);
        final String code = bean.getActivityRuleCode();
        // For these codes the points and add-on price from the first SKU replace the price set
        // above, but only when the price string contains a dot.
        if (!TextUtils.isEmpty(code) && (code.equals("jjg") || code.equals("over") || code.equals("wait"))) {
            //加价购所需积分
            String trueIntegral = Utils.doubleTransInt(String.valueOf(skuList.get(0).getAddPriceBuyDeductIntegration()));
            // The points value goes through its string form and doubleTransInt, and is shown as "
            // + N积分" on both blocks.
            holder.jjgIntegral.setVisibility(View.VISIBLE);
            holder.jjgIntegral.setText(" + " + trueIntegral + "积分");

            holder.jjgIntegral2.setVisibility(View.VISIBLE);
            holder.jjgIntegral2.setText(" + " + trueIntegral + "积分");

            //加价购价格显示，小数点前后分开
            String addPrice = Utils.getMoney(skuList.get(0).getAddPriceBuyDeductPrice());
            // Drops the dot, then puts it back in the second view: "3.50" gives start "3" and end
            // "50", shown as "¥3" and ".50". All four price views turn black, and the first of
            // each pair is set to size 20.
            if (!TextUtils.isEmpty(addPrice) && addPrice.contains(".")) {
                String start = addPrice.substring(0, addPrice.indexOf("."));
                String end = addPrice.substring(addPrice.indexOf(".") + 1, addPrice.length());

                holder.goodsPriceTv.setTextSize(20);
                holder.goodsPriceTv.setTextColor(Color.BLACK);
                holder.goodsPriceTv.setText("¥" + start);
                holder.goodsPriceTv2.setVisibility(View.VISIBLE);
                holder.goodsPriceTv2.setText("." + end);
                holder.goodsPriceTv2.setTextColor(Color.BLACK);

                //超出部分显示的价格
                holder.goodsPriceTv22.setTextSize(20);
                holder.goodsPriceTv22.setTextColor(Color.BLACK);
                holder.goodsPriceTv22.setText("¥" + start);
                holder.goodsPriceTv222.setVisibility(View.VISIBLE);
                holder.goodsPriceTv222.setText("." + end);
                holder.goodsPriceTv222.setTextColor(Color.BLACK);
            }
            //根据加点购买规则code来添加效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //图标显示
                holder.goodsTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_jjg), null, null, null);
                // Relative compound drawables exist only from API 17, so older devices get no rule
                // icon on either title.
                holder.goodsTitleTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_jjg), null, null, null);
            }

            //活动已结束或者即将开始时显示已失效
            if (code.equals("over") || code.equals("wait")) {//已结束或者即将开始
                // "over" and "wait" put the overlay with "已失效" on top of any stock state. The
                // checkbox is not hidden here; its listener rejects a check for these codes
                // instead.
                holder.soldOutLayout.setVisibility(View.VISIBLE);
                holder.soldOutTxt.setText("已失效");

                holder.soldOutLayout2.setVisibility(View.VISIBLE);
                holder.soldOutTxt2.setText("已失效");
            }
        } else {
            //图标显示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Any other code clears the start drawable from both titles.
                holder.goodsTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                holder.goodsTitleTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        }


        //先清除监听，再设置选中状态
        holder.selectIv.setOnCheckedChangeListener(null);
        //商品选择显示状态
        String checkedState = bean.getCheckedState();
        // An empty checked state hides the checkbox; otherwise it is checked only for "Y". These
        // setChecked calls run while no listener is attached, so they send no CHECK_GOODS action.
        if (!TextUtils.isEmpty(checkedState)) {
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.selectIv.setChecked(checkedState.equals("Y"));

            if (skuList != null && skuList.size() > 0) {
                PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = skuList.get(0);
                int stockNumber = shopGoodsSkuListBean.getOnLineStock();
                // A quantity above stock unchecks and hides the box, whatever the stored state.
                // For example, number 3 with stock 2 gives an unchecked, invisible box.
                if (number > stockNumber) {
                    holder.selectIv.setChecked(false);
                    holder.selectIv.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            holder.selectIv.setVisibility(View.INVISIBLE);
        }
        if (skuList != null && skuList.size() > 0) {
            PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = skuList.get(0);
            int stockNumber = shopGoodsSkuListBean.getOnLineStock();
            // Stock of 0 or less hides the checkbox even if the checked state is "Y". Its checked
            // value is left as set above.
            if (stockNumber <= 0) {
                holder.selectIv.setVisibility(View.INVISIBLE);
            }
        }

        //选中监听
        final List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> checkSkuList = skuList;
        // Rechecks at tap time, in order: flag "N" with quantity over the limit, a check with no
        // stock, code "wait" or "over", and quantity over stock. Each failing check unchecks the
        // box, shows a toast and returns without a callback.
        holder.selectIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                //在此先判断改商品是否是具有限购效果的商品，如果购买数量大于限购数量，则诱导去调整购买数量
                String limitGoodFlag = bean.getLimitGoodFlag();

                if (!TextUtils.isEmpty(limitGoodFlag) && limitGoodFlag.equals("N")) {//表示该商品具有限购效果
                    // Reads the bean's quantity at tap time. The final stock check instead
                    // compares the number captured when the row was bound.
                    int limitGoodNumber = bean.getLimitGoodNumber();

                    if (bean.getNumber() > limitGoodNumber) {
                        // setChecked(false) fires this listener again with false when the state
                        // changes. That nested call follows the same path, and its own
                        // setChecked(false) changes nothing, so no further callback follows.
                        holder.selectIv.setChecked(false);
                        String spec = bean.getSpec();
                        spec = TextUtils.isEmpty(spec) ? "" : spec;

                        ToastUtils.showLong("亲,该商品限购" + limitGoodNumber + spec);
                        return;
                    }
                }


                //先判断改商品是否已经售完
                if (checkSkuList != null && checkSkuList.size() > 0) {

                    PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = checkSkuList.get(0);
                    int stockNumber = shopGoodsSkuListBean.getOnLineStock();
                    if (isChecked && stockNumber <= 0) {
                        holder.selectIv.setChecked(false);
                        ToastUtils.showLong("亲,该商品已售空呢!");
                        return;
                    }
                }

                //判断商品的活动优惠是否已经失效
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("wait") || code.equals("over")) {
                        holder.selectIv.setChecked(false);
                        ToastUtils.showLong("亲,该商品已失效");
                        return;
                    }
                }

                //购买数量大于商品的库存量，则不能选中
                PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSku = checkSkuList.get(0);
                int onLineStock = shopGoodsSku.getOnLineStock();

                // Example: a bound number of 3 with stock 2 unchecks the box and shows the stock
                // toast; with stock 3, the listener gets CHECK_GOODS and the new state.
                if (number <= onLineStock) {//购买数量不大于库存量，可以选中显示
                    if (goodsItemActionListener != null) {
                        goodsItemActionListener.onGoodsItemAction(Action_CHECK_GOODS, bean, isChecked);
                    }
                } else {
                    holder.selectIv.setChecked(false);
                    ToastUtils.showLong("亲,该商品库存不足");
                }
            }
        });


        //显示商品限时打折优惠
        String singleGoodDiscountDes = bean.getSingleGoodDiscountDes();
        // Both blocks show the discount text. With flag "Y", the first block's line is hidden,
        // leaving only the second block's.
        if (!TextUtils.isEmpty(singleGoodDiscountDes)) {
            holder.goodSignleDiscountDes.setVisibility(View.VISIBLE);
            holder.goodSignleDiscountDes.setText(singleGoodDiscountDes);
            holder.goodSignleDiscountDes2.setVisibility(View.VISIBLE);
            holder.goodSignleDiscountDes2.setText(singleGoodDiscountDes);

            if (!TextUtils.isEmpty(limitGoodFlag) && limitGoodFlag.equals("Y")) {
                holder.goodSignleDiscountDes.setVisibility(View.GONE);
            }

        } else {
            holder.goodSignleDiscountDes.setVisibility(View.GONE);
            holder.goodSignleDiscountDes2.setVisibility(View.GONE);
        }


        //商品数量增加减少
        if (skuList != null && skuList.size() > 0) {
            //数量的操作执行
            holder.goodsPlusIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsItemActionListener != null) {
                        goodsItemActionListener.onGoodsItemAction(Action_GOODS_PLUS, bean, false);
                    }
                }
            });
            // Plus listeners are set only when a SKU exists, and they send PLUS with no check.
            // Limits are kept only by hiding the buttons at bind time.
            holder.goodsPlusIV2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsItemActionListener != null) {
                        goodsItemActionListener.onGoodsItemAction(Action_GOODS_PLUS, bean, false);
                    }
                }
            });
            holder.goodsLessIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the count shown in the first block, which is the capped part in the
                    // split case. Only a count above 1 reports LESS: "1" does nothing and "2"
                    // sends LESS.
                    int count = Integer.parseInt((String) holder.goodsCountTv.getText());
                    if (count > 1) {
                        if (goodsItemActionListener != null) {
                            goodsItemActionListener.onGoodsItemAction(Action_GOODS_LESS, bean, false);
                        }
                    }

                }
            });
            holder.goodsLessIV2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the first block's minus, this one sends LESS on every tap, with no
                    // count check.
                    if (goodsItemActionListener != null) {
                        goodsItemActionListener.onGoodsItemAction(Action_GOODS_LESS, bean, false);
                    }
                }
            });
        }


        //商品数量与库存的关联效果
        PayOrders.ShopCartListBean.ShopGoodsSkuListBean shopGoodsSkuListBean = skuList != null && skuList.size() > 0 ? skuList.get(0) : null;
        // The stock hint shows when quantity is at or above stock: number 4 with stock 4 gives
        // "库存4" followed by the spec. With no SKU, both hints are hidden.
        int stockCount = shopGoodsSkuListBean != null ? shopGoodsSkuListBean.getOnLineStock() : 0;
        if (shopGoodsSkuListBean != null && bean.getNumber() >= stockCount) {
            holder.stockLayout.setVisibility(View.VISIBLE);
            holder.stockTV.setText("库存" + stockCount + bean.getSpec());
            holder.stockLayout2.setVisibility(View.VISIBLE);
            holder.stockTV2.setText("库存" + stockCount + bean.getSpec());
        } else {
            holder.stockLayout.setVisibility(View.GONE);
            holder.stockLayout2.setVisibility(View.GONE);
        }

        //长按监听回调
        holder.goodsLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(bean);
                }
                return true;
            }
        });
        holder.goodsLayout2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(bean);
                }
                return true;
            }
        });

        //正常点击的回调监听
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both blocks report the same bean, so a listener cannot tell which block was
                // tapped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }

            }
        });
        holder.goodsLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            }
        });

        holder.goodsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag "Y", the count editor is sent only while the quantity is within the
                // limit: limit 3 with number 5 is ignored. Any other flag, or none, always sends.
                // The second block's count always sends.
                String limitGoodFlag = bean.getLimitGoodFlag();
                //在这里判断该商品是否有限购效果,如果有，在调节购买数量不能超过限购数量
                if (!TextUtils.isEmpty(limitGoodFlag)) {
                    int limitGoodNumber = bean.getLimitGoodNumber();
                    int number = bean.getNumber();

                    if (limitGoodFlag.equals("Y")) {//特惠商品
                        if (number <= limitGoodNumber) {
                            if (goodsItemActionListener != null) {
                                goodsItemActionListener.onGoodsItemAction(Action_EDIT_COUNT, bean, false);
                            }
                        }
                    } else {
                        if (goodsItemActionListener != null) {
                            goodsItemActionListener.onGoodsItemAction(Action_EDIT_COUNT, bean, false);
                        }
                    }
                } else {
                    if (goodsItemActionListener != null) {
                        goodsItemActionListener.onGoodsItemAction(Action_EDIT_COUNT, bean, false);
                    }
                }
            }
        });
        holder.goodsCountTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (goodsItemActionListener != null) {
                    goodsItemActionListener.onGoodsItemAction(Action_EDIT_COUNT, bean, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own type, so the pool never hands a holder built for one
        // position to another. onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }


    /**
     * Holds both goods blocks of one row. ButterKnife fills the fields in the constructor through
     * the matching ViewBinding class.
     */
    class MyShopCartViewHolder extends RecyclerView.ViewHolder {

        //----------------------------------------正常显示的控件区-----------------------------------

        @BindView(R.id.item_shop_cart_root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.item_shop_cart_isSelect)
        CheckBox selectIv;
        @BindView(R.id.item_shop_cart_iv_pro)
        ImageView goodsIv;
        @BindView(R.id.item_shop_cart_goods_name)
        TextView goodsTitleTv;
        @BindView(R.id.item_shop_cart_goods_price)
        TextView goodsPriceTv;
        @BindView(R.id.item_shop_cart_goods_price2)
        TextView goodsPriceTv2;
        @BindView(R.id.item_shop_cart_goods_unit)
        TextView goodsUnitTv;
        @BindView(R.id.item_shop_cart_goods_service_info)
        TextView goodsServiceInfoTv;

        @BindView(R.id.item_shop_cart_sold_out_layout)
        RelativeLayout soldOutLayout;//售空提示与 数量增加和减少按钮layout
        @BindView(R.id.item_shop_cart_sold_out_txt)
        TextView soldOutTxt;


        @BindView(R.id.item_shop_cart_lable_layout)
        RelativeLayout goodsLableLayout;
        @BindView(R.id.item_shop_cart_lable_text)
        TextView goodsLableTv;
        @BindView(R.id.item_shop_cart_lable_img)
        ImageView goodsLableIv;


        /**
         * Hidden for goods whose first SKU has status "N", together with its second-block copy.
         */
        @BindView(R.id.item_shop_cart_goods_count)
        RelativeLayout bottomLayout;//已售空提示与 数量增加和减少按钮layout
        @BindView(R.id.item_shop_cart_tv_number)
        TextView goodsCountTv;
        @BindView(R.id.item_shop_cart_jjg_integral)
        TextView jjgIntegral;

        @BindView(R.id.item_shop_cart_sum)
        ImageView goodsPlusIV;//数量增加按钮
        @BindView(R.id.item_shop_cart_less)
        ImageView goodsLessIV;//数量减少按钮
        @BindView(R.id.item_shop_cart_single_discount_des)
        TextView goodSignleDiscountDes;// 商品限时打折的描述
        @BindView(R.id.shop_cart_stock_layout)
        RelativeLayout stockLayout;
        @BindView(R.id.shop_cart_stock_tv)
        TextView stockTV;

        /**
         * Receives the row's click and long-click listeners.
         */
        @BindView(R.id.item_shop_cart_goods_layout)
        LinearLayout goodsLayout;


        //----------------------------------------超出购买数量显示的控件区-----------------------------------

        @BindView(R.id.item_shop_cart_iv_pro2)
        ImageView goodsIv2;
        /**
         * The second-block fields mirror the first. They are visible through goodsLayout2 only in
         * the limit split case.
         */
        @BindView(R.id.item_shop_cart_goods_name2)
        TextView goodsTitleTv2;
        @BindView(R.id.item_shop_cart_goods_price22)
        TextView goodsPriceTv22;
        @BindView(R.id.item_shop_cart_goods_price222)
        TextView goodsPriceTv222;
        @BindView(R.id.item_shop_cart_goods_unit2)
        TextView goodsUnitTv2;
        @BindView(R.id.item_shop_cart_goods_service_info2)
        TextView goodsServiceInfoTv2;

        @BindView(R.id.item_shop_cart_sold_out_layout2)
        RelativeLayout soldOutLayout2;//售空提示与 数量增加和减少按钮layout
        @BindView(R.id.item_shop_cart_sold_out_txt2)
        TextView soldOutTxt2;


        @BindView(R.id.item_shop_cart_lable_layout2)
        RelativeLayout goodsLableLayout2;
        @BindView(R.id.item_shop_cart_lable_text2)
        TextView goodsLableTv2;
        @BindView(R.id.item_shop_cart_lable_img2)
        ImageView goodsLableIv2;


        @BindView(R.id.item_shop_cart_goods_count2)
        RelativeLayout bottomLayout2;//已售空提示与 数量增加和减少按钮layout
        @BindView(R.id.item_shop_cart_tv_number2)
        TextView goodsCountTv2;
        @BindView(R.id.item_shop_cart_jjg_integral2)
        TextView jjgIntegral2;

        @BindView(R.id.item_shop_cart_sum2)
        ImageView goodsPlusIV2;//数量增加按钮
        @BindView(R.id.item_shop_cart_less2)
        ImageView goodsLessIV2;//数量减少按钮
        @BindView(R.id.item_shop_cart_single_discount_des2)
        TextView goodSignleDiscountDes2;// 商品限时打折的描述
        @BindView(R.id.shop_cart_stock_layout2)
        RelativeLayout stockLayout2;
        @BindView(R.id.shop_cart_stock_tv2)
        TextView stockTV2;
        /**
         * Only one view exists for both the per-goods limit notice and the timed-sale notice, so
         * whichever step runs last decides its text.
         */
        @BindView(R.id.item_shop_cart_limit_desc)
        TextView limitDesc;

        @BindView(R.id.item_shop_cart_goods_layout2)
        LinearLayout goodsLayout2;

        //----------------------------------------view---------------------------

        public MyShopCartViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, and throws if any id is missing from the
            // row layout.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any earlier listener; passing null turns the goods actions off.
     */
    public void setonGoodsItemActionListener(onGoodsItemActionListener listener) {
        this.goodsItemActionListener = listener;
    }

    /**
     * 商品的操作行为
     */
    public interface onGoodsItemActionListener {
        /**
         * Action is one of the four Action_ strings. isChecked carries meaning only for
         * Action_CHECK_GOODS.
         */
        void onGoodsItemAction(String Action, PayOrders.ShopCartListBean bean, boolean isChecked);
    }

    /**
     * 商品长按进入监听
     */
    public interface onItemLongClickListener {
        /**
         * Receives the bean of the row that was long-pressed, from either block.
         */
        void onItemLongClick(PayOrders.ShopCartListBean data);
    }

    /**
     * 设置商品长按监听
     */
    public void setOnItemLongClickListener(onItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }


    /**
     * 商品点击监听
     */
    public interface onItemClickListener {
        void onItemClick(PayOrders.ShopCartListBean data);
    }

    /**
     * Replaces any earlier click listener; passing null turns row clicks off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
