/*
 * A RecyclerView adapter that shows home-page goods from a list of GoodMapsListBean. initData
 * swaps in a new list and refreshData appends to it; both redraw the whole list. onBindViewHolder
 * fills a bound holder with the description, a time-limited corner label, the thumbnail, the title
 * and the first SKU's stock and price. Its cart button either forwards the item straight to
 * addShopCartListener or opens an AddShoppingCartDialog first. Both listeners are read from fields
 * when a click happens, so they can be set after binding.
 */
package com.quanolix.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.common.view.RoundImageView;
import com.quanolix.ui.home.bean.HomeAllBean;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsAdapter extends RecyclerView.Adapter<MyGoodsAdapter.MyGoodsViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList;
    private onItemClickListener itemClickListener;
    private addShopCartListener addShopCartListener;
    private long timestamp = -1L;

    public MyGoodsAdapter(Context context, List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list held so far, unless the caller passes that same list, then adopts the
     * caller's list, so later refreshData calls append into the new one.
     */
    public void initData(List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList) {
        // The identity check matters: if the caller passes back the list already held, clearing it
        // would wipe the data being adopted.
        if (this.goodsList != goodsList) {
            this.goodsList.clear();
        }
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void refreshData(List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodsList) {
        // An empty page adds nothing and skips the redraw.
        if (goodsList.size() <= 0) {
            return;
        }

        this.goodsList.addAll(goodsList);
        notifyDataSetChanged();
    }

    public void setTimeStamp(long tiemstamp) {
        this.timestamp = tiemstamp;
    }

    /**
     * Does not call notifyDataSetChanged itself, so the view updates only at the next notify.
     */
    public void clearAllData() {
        this.goodsList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so the recycled pool only hands a holder back
        // to the position it was made for. onCreateViewHolder ignores the type and always inflates
        // the same layout.
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull MyGoodsViewHolder holder) {
        super.onViewRecycled(holder);
        RoundImageView iv_pro = holder.iv_pro;
        if (iv_pro != null) {
            // Cancels any Glide request tied to the thumbnail, so a load still in flight does not
            // fill a view after it has been recycled.
            Glide.with(context).clear(iv_pro);
        }
    }

    @NonNull
    @Override
    public MyGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_goods, parent, false);
        return new MyGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyGoodsAdapter.MyGoodsViewHolder holder, int position) {
        final HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean bean = goodsList.get(position);
        String goodDescri = bean.getGoodDescribe();
        if (!TextUtils.isEmpty(goodDescri)) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(goodDescri);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so rows without one keep
            // the same height.
            holder.tvDesc.setVisibility(View.INVISIBLE);
        }


        // Only "img" and "text" are handled; any other flag, or an empty one, leaves both corner
        // views hidden.
        holder.img_remark.setVisibility(View.GONE);
        holder.tv_Remark.setVisibility(View.GONE);
        String labelFlag = bean.getLabelFlag();//当前角标的标识
        if (!TextUtils.isEmpty(labelFlag)) {
            String text = bean.getLabelText();
            if (labelFlag.equals("img")) {
                String labelImg = bean.getLabelImg();
                if (!TextUtils.isEmpty(labelImg)) {
                    holder.img_remark.setVisibility(View.VISIBLE);
                    BaoyImageLoader.getInstance().displayImage(context, "https://erp.shop.example/" + labelImg, holder.img_remark);
                } else {
                    holder.img_remark.setVisibility(View.GONE);
                }
            } else if (labelFlag.equals("text")) {
                // The label is shown first and then hidden again when its text is empty, so a
                // "text" flag with no text shows nothing.
                holder.tv_Remark.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(text)) {
                    holder.tv_Remark.setText(text);
                } else {
                    holder.tv_Remark.setVisibility(View.GONE);
                }
            }
        }
        String labelStartTime = bean.getLabelStartTime();//开始显示的时间
        String labelEndTime = bean.getLabelEndTime();//结束显示的时间
        // The label's time window is checked only when both ends are set. Otherwise the choice
        // made above stands.
        if (!TextUtils.isEmpty(labelStartTime) && !TextUtils.isEmpty(labelEndTime)) {
            long startStamp = DateUtils.time2Stamp(labelStartTime);
            long nowStamp; //当前时间戳
            // -1 in Config.CURRENT_TIME_STAMP means no clock value is stored, so the device time
            // is used instead.
            if (Config.CURRENT_TIME_STAMP != -1)
                nowStamp = Config.CURRENT_TIME_STAMP;
            else
                nowStamp = DateUtils.getNowStamp();
            long enddStamp = DateUtils.time2Stamp(labelEndTime);
            // The window includes both ends. With start 1000 and end 2000, a now of 2000 keeps the
            // label, while 2500 or 999 hides both corner views.
            if (nowStamp > enddStamp || nowStamp < startStamp) {
                holder.img_remark.setVisibility(View.GONE);
                holder.tv_Remark.setVisibility(View.GONE);
            }
        }

        String thumImageUrl = bean.getThumImageUrl();
        holder.iv_pro.setRectAdius(20.0F);
        BaoyImageLoader.getInstance().displayImage2(context, "https://erp.shop.example/" + thumImageUrl, holder.iv_pro);

        holder.title.setText(bean.getGoodTitle());

        // Only the first SKU drives stock and price. With no SKUs, the inventory and price views
        // keep whatever they held before.
        if (bean.getShopGoodsSkuList().size() != 0) {
            if (bean.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                holder.inventory.setVisibility(View.INVISIBLE);
            } else {
                holder.inventory.setVisibility(View.VISIBLE);
                holder.inventory.setText("已售完");
            }
            // Renders the price in a coloured font via Html.fromHtml, then "/" followed by the
            // spec unit and spec. A spec unit "box" and spec "500g" give "…/box500g".
            holder.title_number.setText(Html.fromHtml("<font color='#e96650'>" + "￥" + Utils.getMoney("" + bean.getShopGoodsSkuList().get(0).getTerminalPrice() + "") + "</font>/" + bean.getSpecUnit() + bean.getSpec()));
        }

        holder.iv_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isLogin(context) returns true, the click does nothing.
                if (Utils.isLogin(context))
                    return;
                if (bean.getShopGoodsSkuList().size() != 0) {

                    List<HomeAllBean.SystemDeploy> systemDeployList = bean.getSystemDeployList();
                    // With service options the user picks them in a dialog first. Without them,
                    // the item goes to the cart at once with no service info and a quantity of
                    // "1".
                    if (systemDeployList != null && systemDeployList.size() > 0) {
                        AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
                        addShoppingCartBean.setImgPath(bean.getThumImageUrl());
                        addShoppingCartBean.setPrice("￥" + Utils.getMoney(bean.getShopGoodsSkuList().get(0).getTerminalPrice()));
                        addShoppingCartBean.setStock(bean.getGoodTitle() + " ");
                        addShoppingCartBean.setOnLineStock(bean.getShopGoodsSkuList().get(0).getOnLineStock());
                        addShoppingCartBean.setUnit(bean.getSpec());

                        List<String> serviceList = new ArrayList<>();
                        for (HomeAllBean.SystemDeploy homeTagList : systemDeployList) {
                            serviceList.add(homeTagList.getContent());
                        }
                        // The dialog's service title comes from the first entry only, while every
                        // entry's content is listed.
                        addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
                        addShoppingCartBean.setServiceList(serviceList);

                        final AddShoppingCartDialog addShoppingCartDialog = new AddShoppingCartDialog(context, addShoppingCartBean);
                        addShoppingCartDialog.createDialog();
                        addShoppingCartDialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                            @Override
                            public void onNext(String salesQuantity) {
                                // The service info is read from the dialog when "next" is clicked,
                                // so it reflects the user's choice at that moment.
                                if (addShopCartListener != null)
                                    addShopCartListener.addShopCart(bean, addShoppingCartDialog.getGoodServiceInfo(), salesQuantity);
                            }
                        });
                    } else {
                        if (addShopCartListener != null)
                            addShopCartListener.addShopCart(bean, null, "1");
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(bean);
            }
        });

    }


    public void setOnAddShopCartListener(addShopCartListener addShopCartListener) {
        this.addShopCartListener = addShopCartListener;
    }

    public interface addShopCartListener {
        void addShopCart(HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean bean, String cartInfo, String salesQuantity);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return goodsList != null ? goodsList.size() : 0;
    }

    public static class MyGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView title_number;
        @BindView(R.id.tv_Remark)
        TextView tv_Remark;
        @BindView(R.id.iv_avatar)
        RoundImageView iv_pro;
        @BindView(R.id.shopping)
        ImageView iv_shopping;
        @BindView(R.id.inventory)
        TextView inventory;//售罄
        @BindView(R.id.img_remark)
        ImageView img_remark;//图片标
        @BindView(R.id.item_home_two_menu_new_desc)
        TextView tvDesc;
        @BindView(R.id.goods_iv_layout)
        FrameLayout goodLayouts;

        public MyGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
