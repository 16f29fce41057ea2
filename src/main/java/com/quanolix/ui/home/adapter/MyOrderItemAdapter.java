/*
 * Shows a list of orders in a RecyclerView, one row per Orders entry, each with its own nested
 * product rows. onBindViewHolder fills a row: it turns payStatus into a status label, decides
 * whether "buy again" and the pay/cancel bar are shown, builds one product view per line item, and
 * wires clicks. Clicks go either to OrderDetailActivity or to four optional listeners that the
 * host sets. For game items, showGameDetails fetches card details over HTTP on demand and expands
 * or collapses them, keeping the open state in the item bean. The root view set through
 * setRootLayout anchors the card-code popup.
 */
package com.quanolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.CountDownView;
import com.quanolix.common.view.GameItemCodePop;
import com.quanolix.order.OrderDetailActivity;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.UserGamesOrderInfo;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import common.ApiConfig;
import common.http.HttpCallback;

import java.util.List;

/**
 * 我的订单列表 Adapter
 */

public class MyOrderItemAdapter extends RecyclerView.Adapter<MyOrderItemAdapter.MyOrderItemViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy; rows are read by position from it, and
     * getItemCount reports its size.
     */
    private List<Orders> data;

    private Context context;
    private LayoutInflater inflater;
    private onBuyAgainBtnClickListener onBuyAgainBtnClickListener;
    private onRefreshDataListener onRefreshDataListener;
    private onPayAgainListener onPayAgainListener;
    private onCancelOrderListener onCancelOrderListener;
    /**
     * Anchor for GameItemCodePop; stays null until setRootLayout is called.
     */
    private View root = null;

    /**
     * Keeps the given list and context; the inflater is built once here and reused by
     * onCreateViewHolder.
     */
    public MyOrderItemAdapter(List<Orders> data, Context context) {
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        }
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyOrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView while still using parent for
        // layout params.
        View view = inflater.inflate(R.layout.item_orders_view2, parent, false);
        return new MyOrderItemViewHolder(view);
    }

    /**
     * Because holders are recycled, every visibility and listener set here has to be assigned
     * again on each bind. Otherwise it carries over from the order that last used the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull MyOrderItemViewHolder holder, int position) {
        final Orders order = data.get(position);
        String payOrderSn = order.getPayOrderSn();
        holder.orderTv.setText("订单号:" + payOrderSn);

        // Values 1 to 9 map to labels; any other status leaves the label empty.
        int payStatus = order.getPayStatus();
        String str = "";
        if (payStatus == 1) {
            str = "待支付";
        } else if (payStatus == 2) {
            str = "待配送";
        } else if (payStatus == 3) {
            str = "配送中";
        } else if (payStatus == 4) {
            str = "已完成";
        } else if (payStatus == 5) {
            str = "订单取消";
        } else if (payStatus == 6) {
            str = "已退款";
        } else if (payStatus == 7) {
            str = "已评价";
        } else if (payStatus == 8) {
            str = "已关闭";
        } else if (payStatus == 9) {
            str = "已送达";
        }


        holder.orderStatusTv.setText(str);


        //已完成、订单取消、已退款、已关闭时才可能显示“再次购买”按钮
        if (payStatus == 4 || payStatus == 6 || payStatus == 5 || payStatus == 8) {
            String scanFlag = order.getScanFlag();
            //scanFlag 为 Y 时隐藏
            if (!TextUtils.isEmpty(scanFlag) && scanFlag.equals("Y")) {
                holder.buyAgainBtn.setVisibility(View.GONE);
            } else {
                // The first line item's businessType decides for the whole order; with no items,
                // the button's visibility and listener are left as they were.
                List<Orders.ListBean> lists = order.getList();
                if (lists != null && lists.size() > 0) {
                    String businessType = lists.get(0).getBusinessType();
                    holder.buyAgainBtn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(businessType) && businessType.equals("game")) {
                        //游戏类-隐藏“再次购买”
                        holder.buyAgainBtn.setVisibility(View.GONE);
                    }

                    // The listener captures this bind's order, so a recycled holder reports the
                    // current order's number.
                    holder.buyAgainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onBuyAgainBtnClickListener != null) {
                                onBuyAgainBtnClickListener.onBuyAgainClick(order.getPayOrderSn());
                            }
                        }
                    });
                }
            }
        } else {
            holder.buyAgainBtn.setVisibility(View.GONE);
        }


        // The total is rendered as HTML so that only the amount part is coloured; the value goes
        // through Utils.getMoney as a string.
        holder.goodPriceSumTv.setText(Html.fromHtml("合计:" + "<font color='#E9611D'>￥" + Utils.getMoney("" + order.getPayToMoney()) + "</font>"));

        List<Orders.ListBean> lists = order.getList();
        if (lists != null && lists.size() > 0) {
            // Clears product rows left from a previous bind before adding this order's rows;
            // otherwise rows would pile up on reuse.
            holder.goodLayout.removeAllViews();
            for (Orders.ListBean bean : lists) {
                // Each line item gets a freshly inflated view, so fields not set below keep the
                // layout's defaults.
                View view = LayoutInflater.from(context).inflate(R.layout.item_orders_view_product, null);
                setTextView(view, R.id.title, bean.getGoodName());
                setLoadImage(view, R.id.iv_pro, bean.getGoodImg());
                //规格说明
                setTextView(view, R.id.title_number, "规格:" + bean.getSpecDesc());
                //商品数量
                setTextView(view, R.id.tv_spec, "数量:" + bean.getNumber() + bean.getSpec());

                // Three price cases: integral 0 shows money only; integral > 0 with payMoney 0
                // shows points only; both > 0 goes through the second branch as well. For example,
                // integral 20 with payMoney 500 first writes "20/积分" into tv_price, and the block
                // below then overwrites it.
                int integral = bean.getIntegral();
                int payMoney = bean.getPayMoney();

                //无积分
                if (integral == 0) {
                    setTextView(view, R.id.tv_price, "￥" + Utils.getMoney(payMoney));
                    setTextView(view, R.id.tv_goods_unit_price, "单价:￥" + Utils.getMoney(bean.getPrice()) + "/" + bean.getSpec());
                } else {
                    setTextView(view, R.id.tv_goods_unit_price, "积分:" + integral + "/" + bean.getSpec());
                    setTextView(view, R.id.tv_price, integral + "/积分");
                }

                //积分不为0 并且 金额不为0，说明是 积分购
                if (integral > 0 && payMoney > 0) {
                    int price = bean.getPrice();
                    int sumIntegral = bean.getSumIntegral();
                    setTextView(view, R.id.tv_price, "￥" + Utils.getMoney(payMoney));
                    setTextView(view, R.id.item_orders_jjg_integral_tv, " + " + sumIntegral + "积分");
                    setTextView(view, R.id.tv_goods_unit_price, "单价￥" + Utils.getMoney(price) + " + " + integral + "积分/" + bean.getSpec());
                    // A single mixed-purchase item hides "buy again" for the whole order,
                    // overriding the earlier decision.
                    holder.buyAgainBtn.setVisibility(View.GONE);
                }


                String businessType = bean.getBusinessType();
                //游戏
                if (!TextUtils.isEmpty(businessType) && businessType.equals("game")) {
                    // Game items get the expandable card list; its open state lives on the bean.
                    showGameDetails(view, bean);
                }


                holder.goodLayout.addView(view);
            }
        }


        //商品布局点击
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //order.getPayStatus() 1待支付,2待配送,3配送中,4已完成,5订单取消,6已退款,7已评价,8已关闭,9已送达
                context.startActivity(new Intent(context, OrderDetailActivity.class)
                        .putExtra("indentId", order.getPayOrderSn())
                        .putExtra("typeName", "" + order.getPayStatus()));
            }
        });

        // Only unpaid orders (status 1) show the pay/cancel bar and the countdown.
        if (order.getPayStatus() == 1) {
            String timePaId = order.getTimePaId();
            if(!TextUtils.isEmpty(timePaId)) {
                //1.获取支付截止时间
                long time = DateUtils.time2Stamp(timePaId);
                //2.获取当前时间
                long currentTimeMillis = System.currentTimeMillis();
                //3.算出剩余多久取消订单
                if (time > currentTimeMillis) {
                    long need_cancelHour = time - currentTimeMillis;
                    // The code reads the first two colon-separated fields of the text as minutes
                    // and seconds. For example, "14:30" gives 14 and 30. A missing field throws
                    // ArrayIndexOutOfBoundsException, and non-numeric text throws
                    // NumberFormatException.
                    String needHour = DateUtils.stamp2Time(need_cancelHour);
                    String[] needs = needHour.split(":");
                    int minute = Integer.valueOf(needs[0]);
                    int second = Integer.valueOf(needs[1]);
                    // 0 is passed as the first argument, with the parsed minutes and seconds after
                    // it.
                    holder.countDownView.setCountDown(0L, minute, second);
                    holder.countDownView.setTextSize(12.0F);
                    holder.countDownView.start();
                }
            }
            holder.llPayBtn.setVisibility(View.VISIBLE);
            // Tapping the countdown itself is what triggers paying again for this order.
            holder.countDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPayAgainListener != null) {
                        onPayAgainListener.onPayAgain(order);
                    }
                }
            });

            //时间走完后刷新界面
            holder.countDownView.setOnTickFinishListener(new CountDownView.onTickFinish() {
                @Override
                public void onFinish() {
                    if (onRefreshDataListener != null){
                        onRefreshDataListener.onRefreshData();
                    }
                }
            });
            //取消订单
            holder.orderCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCancelOrderListener != null){
                        onCancelOrderListener.onCancelOrder(order);
                    }
                }
            });
        } else {
            // Orders other than unpaid ones hide the bar. Their countdown listeners from an
            // earlier bind are not reset, but stay hidden with it.
            holder.llPayBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any game-card code is tapped; the popup is shown against this view.
     */
    public void setRootLayout(View root) {
        this.root = root;
    }

    /**
     * 显示游戏卡项目
     */
    private void showGameDetails(final View view, final Orders.ListBean bean) {
        final LinearLayout gameListLayout = (LinearLayout) view.findViewById(R.id.ll_free);
        final ImageView itemArrow = (ImageView) view.findViewById(R.id.tv_show_more);

        int payStatus = bean.getPayStatus();
        // Items that are unpaid, cancelled, refunded or closed get no arrow, so their cards can't
        // be fetched.
        if (payStatus == 1 || payStatus == 5 || payStatus == 6 || payStatus == 8) {//待支付、取消、退款、关闭时不可查看
            itemArrow.setVisibility(View.GONE);
        } else {
            itemArrow.setVisibility(View.VISIBLE);
            itemArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not shown yet: fetch and expand. Shown: collapse without a request.
                    if (!bean.isiShow()) {
                        new HttpClient2.Builder()
                                .url(ApiConfig.gameOrderInfoPath)
                                .param("orderListSn", bean.getOrderListSn())
                                .bodyType(Object.class)
                                .setContext(context)
                                .build()
                                .get(new HttpCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        super.onSuccess(result);
                                        // Cleared before the result is checked, so an empty reply
                                        // leaves the list empty and the flag unchanged.
                                        gameListLayout.removeAllViews();
                                        if (ObjectUtils.isNotEmpty(result)) {
                                            itemArrow.setRotation(180.0F);
                                            // The reply body is re-serialised to JSON and parsed
                                            // into UserGamesOrderInfo. getCode must be numeric
                                            // text, or Integer.valueOf throws.
                                            UserGamesOrderInfo userInfo = JsonUtils.fromJSON(UserGamesOrderInfo.class,
                                                    JsonUtils.toJson(result));
                                            if (Integer.valueOf(userInfo.getCode()) == 0) {
                                                List<UserGamesOrderInfo.DataBean> gameList = userInfo.getData();
                                                if (gameList != null && gameList.size() > 0) {
                                                    for (final UserGamesOrderInfo.DataBean beans : gameList) {
                                                        View view1 = LayoutInflater.from(context).inflate(R.layout.item_orders_game_list, null);
                                                        TextView gamePrice = (TextView) view1.findViewById(R.id.item_orders_game_list_price);
                                                        gamePrice.setText(Utils.getMoney(beans.getGoodPrice()));
                                                        TextView gameName = (TextView) view1.findViewById(R.id.item_orders_game_list_title);
                                                        gameName.setText(beans.getGroupName());
                                                        TextView gameType = (TextView) view1.findViewById(R.id.item_orders_game_list_type);
                                                        gameType.setText(beans.getGoodName());
                                                        TextView gameTime = (TextView) view1.findViewById(R.id.item_orders_game_list_time);
                                                        // If either date fails to convert, the validity row
                                                        // is hidden instead of showing partial text.
                                                        try {
                                                            gameTime.setText("有效期:" + DateUtils.converTime(
                                                                    beans.getCardStarttime()) + "-" + DateUtils.converTime(beans.getCardEndtime()));
                                                        } catch (Exception e) {
                                                            gameTime.setVisibility(View.GONE);
                                                        }
                                                        final ImageView viewCode = (ImageView) view1.findViewById(R.id.item_orders_game_list_code);
                                                        ImageView itemStatus = (ImageView) view1.findViewById(R.id.item_orders_game_list_status);
                                                        // 1 is usable and shows the code button; 2 and 3
                                                        // hide it. Any other value keeps the layout's
                                                        // default icon and visibility.
                                                        switch (beans.getCardIsemploy()) {
                                                            case 1:
                                                                itemStatus.setImageResource(R.drawable.ic_item_game_can_use);
                                                                viewCode.setVisibility(View.VISIBLE);
                                                                break;
                                                            case 2:
                                                                itemStatus.setImageResource(R.drawable.ic_item_game_out_of_date);
                                                                viewCode.setVisibility(View.GONE);
                                                                break;
                                                            case 3:
                                                                itemStatus.setImageResource(R.drawable.ic_item_game_used);
                                                                viewCode.setVisibility(View.GONE);
                                                                break;
                                                        }
                                                        // Each card's popup gets that card's data. Closing
                                                        // the popup collapses the whole list and resets the
                                                        // flag, so the next tap fetches again.
                                                        viewCode.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                GameItemCodePop gameItemCodePop = new GameItemCodePop(context);
                                                                gameItemCodePop.setOrderInfo(beans);
                                                                gameItemCodePop.show(root);
                                                                gameItemCodePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss() {
                                                                        gameListLayout.removeAllViews();
                                                                        itemArrow.setRotation(360.0F);
                                                                        bean.setiShow(false);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                        gameListLayout.addView(view1);
                                                    }
                                                    // The flag is set only after a non-empty list with
                                                    // code 0 was built; on any other reply the next tap
                                                    // fetches again.
                                                    bean.setiShow(true);
                                                    itemArrow.setImageResource(R.drawable.ic_up_arrow);
                                                    gameListLayout.requestLayout();

                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(String ex) {
                                        // A failed request changes nothing here, so the item stays
                                        // collapsed and can be retried.
                                        super.onFailure(ex);

                                    }
                                });
                    } else {
                        // Rotation 360 looks the same as 0, which undoes the 180 applied on
                        // expand.
                        itemArrow.setRotation(360.0F);
                        gameListLayout.removeAllViews();
                        bean.setiShow(false);
                        itemArrow.setImageResource(R.drawable.ic_up_arrow);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for rows of
        // the same position. onCreateViewHolder ignores the type and always inflates the same
        // layout.
        return position;
    }

    /**
     * Its fields are package-visible so that ButterKnife can assign them; they stay null until
     * bind runs.
     */
    public class MyOrderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_numbers)
        TextView orderTv;

        @BindView(R.id.tv_order_status)
        TextView orderStatusTv;

        @BindView(R.id.item_orders_btn_shopping)
        Button buyAgainBtn;

        @BindView(R.id.ll_view)
        LinearLayout goodLayout;

        @BindView(R.id.tv_price_count)
        TextView goodPriceSumTv;
        @BindView(R.id.item_orders_countview)
        CountDownView countDownView;
        @BindView(R.id.ll_payStatus)
        LinearLayout llPayBtn;
        @BindView(R.id.btn_cancel_)
        Button orderCancelBtn;

        public MyOrderItemViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // MyOrderItemAdapter$MyOrderItemViewHolder_ViewBinding, which throws if any id is
            // missing from the row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The id must name a TextView inside view; otherwise the lookup or the cast throws.
     */
    private void setTextView(View view, int id, String msg) {
        ((TextView) view.findViewById(id)).setText(msg);
    }

    /**
     * url is a relative path; a fixed host prefix is added before loading it as a circular image
     * into the ImageView.
     */
    private void setLoadImage(View view, int id, String url) {
        ImageView item = (ImageView) view.findViewById(id);
        String imgUrl = "https://images.example/" + url;
        BaoyImageLoader.getInstance()
                .displayCircleImage(context, imgUrl, item, 0);
    }

    /**
     * Only one listener per event is kept; setting again replaces it, and null disables the
     * callback, since every call site checks for null.
     */
    public void setOnBuyAgainBtnClickListener(MyOrderItemAdapter.onBuyAgainBtnClickListener onBuyAgainBtnClickListener) {
        this.onBuyAgainBtnClickListener = onBuyAgainBtnClickListener;
    }

    /**
     * Receives the order number of the row whose "buy again" button was tapped.
     */
    public interface onBuyAgainBtnClickListener {
        void onBuyAgainClick(String payOrderSn);
    }

    public void setOnRefreshDataListener(onRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * Called when an unpaid order's countdown finishes, so the host can reload the list.
     */
    public interface onRefreshDataListener {
        void onRefreshData();
    }
    public void setOnPayAgainListener(onPayAgainListener onPayAgainListener) {
        this.onPayAgainListener = onPayAgainListener;
    }

    /**
     * Receives the whole order when its countdown area is tapped.
     */
    public interface onPayAgainListener {
        void onPayAgain(Orders order);
    }

    public void setOnCancelOrderListener(onCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    /**
     * Receives the whole order when its cancel button is tapped; the adapter does not change the
     * list itself.
     */
    public interface onCancelOrderListener {
        void onCancelOrder(Orders order);
    }
}
