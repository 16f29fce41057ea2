/*
 * Shows shopping-cart products in a RecyclerView using two row layouts. One is a single-product
 * row; the other is a combined row that also shows the product held in donationMap. setData or
 * addData fill the backing lists and trigger a full rebind. getItemViewType picks the layout from
 * whether donationMap is set, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. Taps on the plus, minus and select icons change no data here; they
 * are forwarded to the OnActionListener with the product and its bound position, while typeView
 * decides which summary and action views a row shows.
 */
package com.quanolix.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.pojo.Product;
import com.squareup.picasso.Picasso;

import common.util.StringUtil;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final OnActionListener<Product> listener;

    //全部数据
    private final List<Product> data;
    //每次刷新展示的数据
    private final List<Product> showData;
    //加载更多显示的样式
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;

    /**
     * Used as the Picasso context for every image load in both row types.
     */
    private Context mContext;
    /**
     * Mode switch fixed at construction. With 0, the ll_action view is shown and the summary texts
     * are blank. With 1, ll_action is hidden and the summary texts are filled. With any other
     * value, it is hidden and the texts are blank.
     */
    private int typeView;

    /**
     * Both lists start empty, so getItemCount is 0 until setData or addData runs. The click
     * handlers call l without a null check.
     */
    public ShoppingAdapter(Context context, OnActionListener<Product> l, int typeView) {
        super();
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        listener = l;
        mContext = context;
        this.typeView = typeView;
    }

    /**
     * viewType is an ITEM_TYPE ordinal from getItemViewType. HEADER (0) inflates the combined
     * layout into a GuestViewHolderTwo, and CONTENT (1) inflates the single layout into a
     * GuestViewHolder. Passing attachToRoot false leaves attaching the row to the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            //组装组合商品
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_shopping_two, parent, false);
            return new GuestViewHolderTwo(view);
        } else if (ShoppingAdapter.ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal() == viewType) {
            //组装单个商品
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_shopping, parent, false);
            return new GuestViewHolder(view);
        }
        return null;
    }

    /**
     * The holder's class, not the position, decides the branch; both come from the same showData
     * entry through getItemViewType, so they match.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Product item = showData.get(position);
        if (holder instanceof GuestViewHolder) {
            //单个商品
            GuestViewHolder h = (GuestViewHolder) holder;
            h.title.setText(item.commodity_name);

            // The shown price is terminalPrice times start_salse_multiple, formatted by
            // StringUtil.setBigDecimal and followed by "/" and shopspec. For example,
            // terminalPrice 2.5 with a multiple of 4 passes 10 to the formatter.
            h.tv_price.setText("¥" + StringUtil.setBigDecimal((item.terminalPrice * item.start_salse_multiple)) + "/" + item.shopspec);
            h.tv_number.setText("" + item.commoditycount);
            // setOnClickListener replaces the previous handler, so a reused holder reports the
            // item and position of its latest bind.
            h.sum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Sum, item, position);
                }
            });
            h.less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Less, item, position);
                }
            });

            // A count of exactly 1 shows ic_shop_less; any other count, such as 3, shows
            // ic_shopping_less.
            h.less.setImageResource(item.commoditycount != 1 ? R.drawable.ic_shopping_less : R.drawable.ic_shop_less);
            // A shopCartChecked of 0 shows ic_select_, and any other value shows ic_select_def.
            h.iv_Select.setImageResource(item.shopCartChecked == 0 ? R.drawable.ic_select_ : R.drawable.ic_select_def);
            h.iv_Select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Select, item, position);
                }
            });
            // ic_def serves as both placeholder and error image, so the reused image view shows it
            // while loading and after a failed load rather than the earlier row's picture.
            Picasso.with(mContext)
                    .load("https://shop.example:8443/"+item.thum_bnail_image_url)
                    .placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .into(h.iv_pro);
            h.title_number.setText("规格:" + item.specDesc);
            h.tv_product_spec.setText((item.shopspec));

            // Visibility is set on every bind because holders move between rows.
            h.ll_Action.setVisibility(typeView == 0 ? View.VISIBLE : View.GONE);
            if (typeView == 1) {
                h.tv_price_number.setText("¥" + StringUtil.setBigDecimal((item.terminalPrice * item.start_salse_multiple)) + "/" + item.shopspec);
                h.tv_spec.setText(item.commoditycount + item.shopspec);

            } else {
                // Blanking in modes other than 1 clears text left by a previous row in a reused
                // holder.
                h.tv_price_number.setText("");
                h.tv_spec.setText("");
            }
        } else if (holder instanceof GuestViewHolderTwo) {
            //组装组合商品
            GuestViewHolderTwo h = (GuestViewHolderTwo) holder;
            // In the combined row, the main product fills the same views as in the single row, and
            // the donationMap product fills the underscore-suffixed views.
            h.title.setText(item.commodity_name);

            h.title.setText(item.commodity_name);
            h.tv_price.setText("¥" + StringUtil.setBigDecimal(item.terminalPrice * item.start_salse_multiple) + "/" + item.shopspec);
            h.tv_number.setText("" + item.commoditycount);
            h.title_number.setText("规格:" + item.specDesc);
            h.tv_product_spec.setText((item.shopspec));
            h.sum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Sum, item, position);
                }
            });
            h.less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Less, item, position);
                }
            });
            h.less.setImageResource(item.commoditycount != 1 ? R.drawable.ic_shopping_less : R.drawable.ic_shop_less);
            h.iv_Select.setImageResource(item.shopCartChecked == 0 ? R.drawable.ic_select_ : R.drawable.ic_select_def);
            h.iv_Select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.Select, item, position);
                }
            });

            Picasso.with(mContext)
                    .load("https://shop.example:8443/"+item.thum_bnail_image_url)
                    .placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .into(h.iv_pro);

            if (typeView == 1) {
                h.tv_price_number.setText("¥" + StringUtil.setBigDecimal((item.terminalPrice * item.start_salse_multiple)) + "/" + item.shopspec);
                h.tv_spec.setText(item.commoditycount + item.shopspec);
            } else {
                h.tv_price_number.setText("");
                h.tv_spec.setText("");
            }

            Product t;
            // getItemViewType routes only items whose donationMap is set to this holder, so this
            // block fills the attached product's name, spec, image and summary.
            if (item.donationMap != null) {
                t = item.donationMap;
                h.title_.setText(t.commodity_name);
                // The attached product's spec line shows shopspec, while the main product's line
                // shows specDesc.
                h.title_number_.setText("规格:" + t.shopspec);

                Picasso.with(mContext)
                        .load("https://shop.example:8443/"+t.thum_bnail_image_url)
                        .placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def)
                        .into(h.iv_pro_);

                if (typeView == 1) {
                    // The empty string makes the count and spec join as text; for example, count 2
                    // and shopspec "box" give "2box".
                    h.tv_spec_.setText(t.commoditycount + "" + t.shopspec);
                    // Unlike the main price, this uses terminalPrice as is, without the multiple
                    // or StringUtil formatting.
                    h.tv_price_number_.setText("¥" + t.terminalPrice + "/" + t.shopspec);
                } else {
                    h.tv_spec_.setText("");
                    h.tv_price_number_.setText("");
                }
            }

            // Set on each bind for the same reuse reason as in the single row.
            h.ll_Action.setVisibility(typeView == 0 ? View.VISIBLE : View.GONE);


        }
    }

    @Override
    public int getItemCount() {
        // Only showData is counted, so rows are exactly the entries added through setData and
        // addData.
        return showData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any product with a non-null donationMap gets HEADER (0) and the combined layout; all
        // others get CONTENT (1).
        Product t = showData.get(position);
        if (t.donationMap != null) {
            return ShoppingAdapter.ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else {
            return ShoppingAdapter.ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
        }
    }

    /**
     * Replaces both lists with the contents of list and rebinds every row. An empty list yields no
     * rows, and a null list makes addAll throw NullPointerException. The elements are copied in,
     * so later changes to the caller's list are not seen.
     */
    public void setData(List<Product> list) {
        data.clear();
        showData.clear();

        data.addAll(list);
        showData.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends to both lists and then rebinds every row, not only the new range.
     */
    public void addData(List<Product> list) {
        data.addAll(list);
        showData.addAll(list);

        notifyDataSetChanged();
    }


    /**
     * Only stores the flag; it triggers no rebind.
     */
    public void setNoMoreData(boolean b) {
        noMoreData = b;
    }

    /**
     * Holder for single-product rows. ButterKnife fills its package-private fields, and
     * onBindViewHolder reads them directly.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView tv_price;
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

        @BindView(R.id.tv_price_number)
        TextView tv_price_number;
        @BindView(R.id.tv_spec)
        TextView tv_spec;

        @BindView(R.id.tv_product_spec)
        TextView tv_product_spec;

        /**
         * Views are looked up once, when the holder is created, not on each rebind; an id missing
         * from the inflated layout throws here.
         */
        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for combined rows. It has the single row's fields plus the views for the attached
     * product.
     */
    public static class GuestViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView tv_price;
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
        /**
         * The underscore-suffixed views show the donationMap product.
         */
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


        /**
         * Binding runs once per holder; the combined layout must contain every id listed above, or
         * this throws.
         */
        public GuestViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Only the ordinals are used as view types. Reordering the constants changes which number
     * means which layout, and getItemViewType and onCreateViewHolder both follow that change
     * together.
     */
    public enum ITEM_TYPE {
        //组装商品
        ITEM_TYPE_HEADER,
        //单个商品
        ITEM_TYPE_CONTENT
    }
}
