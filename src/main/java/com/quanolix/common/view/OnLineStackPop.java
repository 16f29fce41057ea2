/*
 * Warns before payment about goods whose live stock is low. It lists one row per item with its
 * image, title, requested quantity and remaining stock, plus a sold-out overlay when stock is
 * zero. The rows are added in the constructor into the content view that onCreateContentView
 * inflates. A tap outside does not close it, so the user must pick a button. Going back calls the
 * update listener; continuing passes the same list to the pay listener, but only when the list is
 * non-empty, and either button then dismisses with the scale animation.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.CommintPayOrdersBean;
import com.quanolix.utils.BaoyImageLoader;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/*
 * 实时展示库存
 * */
public class OnLineStackPop extends BasePopupWindow {

    private Context context;
    /**
     * Has no initialiser: field initialisers run only after the superclass constructor returns, so
     * one here would overwrite a view assigned during that call. addDataToLayout reads this field
     * right after super.
     */
    private View view;
    private List<CommintPayOrdersBean.LowStocksGoodsListBean> list;
    private onLowStockContuinePayListener contuinePayListener;
    private onLowStockBackToUpdateListener backToUpdateListener;

    public OnLineStackPop(Context context, List<CommintPayOrdersBean.LowStocksGoodsListBean> list) {
        super(context);

        this.list = list;
        this.context = context;
        addDataToLayout();
        setPop();
    }

    private void setPop() {
        setOutSideTouchable(true);
        setOutSideDismiss(false);
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.pop_online_stock);
        initView(view);
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    private void initView(View view) {
        view.findViewById(R.id.pop_online_stock_back_to_change_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (backToUpdateListener != null) {
                            backToUpdateListener.onBackToUpdate();
                        }
                        dismiss();
                    }
                });

        view.findViewById(R.id.pop_online_stock_contuine_pay_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contuinePayListener != null) {
                            // A null or empty list skips the callback, but the popup still closes.
                            if (list != null && list.size() > 0) {
                                contuinePayListener.onContuinePay(list);
                            }
                        }
                        dismiss();
                    }
                });
    }

    private void addDataToLayout() {
        // A null or empty list adds no rows and skips update().
        if (list != null && list.size() > 0) {
            LinearLayout layout = view.findViewById(R.id.pop_online_stock_layout);
            // Clearing first keeps a repeated call from doubling the rows.
            layout.removeAllViews();

            for (CommintPayOrdersBean.LowStocksGoodsListBean goodsListBean : list) {
                String imgUrl = goodsListBean.getThumImageUrl();
                String goodTitle = goodsListBean.getGoodTitle();
                int currentBuyNum = goodsListBean.getCurrentBuyNumber();
                int currentStock = goodsListBean.getCurrentOnLineStocks();

                // Inflated without a parent, so the row gets default layout parameters from
                // addView rather than its root's XML ones.
                View view = LayoutInflater.from(context).inflate(R.layout.item_low_stock_layout, null);
                ImageView ivImg = view.findViewById(R.id.item_low_stock_iv);
                TextView tvTitle = view.findViewById(R.id.item_low_stock_good_title_tv);
                TextView tvNumber = view.findViewById(R.id.item_low_stock_buy_num_tv);
                TextView tvStock = view.findViewById(R.id.item_low_stock__tv);
                RelativeLayout soldOutLayout = view.findViewById(R.id.item_low_stock_sold_out_layout);

                // Image paths arrive relative and are joined to the fixed host.
                BaoyImageLoader.getInstance().displayImage(context, "https://images.example/" + imgUrl, ivImg);
                tvTitle.setText(goodTitle);
                tvNumber.setText("x" + currentBuyNum);
                tvStock.setText("剩余库存:" + currentStock);

                // Only an exact zero shows the overlay; the stock text is still set, for example
                // "剩余库存:0".
                if (currentStock == 0) {
                    soldOutLayout.setVisibility(View.VISIBLE);
                } else {
                    soldOutLayout.setVisibility(View.GONE);
                }

                layout.addView(view);
            }

            // Refreshes the popup after the added rows change its content.
            update();
        }
    }


    public void setOnLowStockContuinePayListener(onLowStockContuinePayListener listener) {
        this.contuinePayListener = listener;
    }

    public void setOnLowStockBackToUpdateListener(onLowStockBackToUpdateListener listener) {
        this.backToUpdateListener = listener;
    }

    public interface onLowStockContuinePayListener {
        void onContuinePay(List<CommintPayOrdersBean.LowStocksGoodsListBean> list);
    }

    public interface onLowStockBackToUpdateListener {
        void onBackToUpdate();
    }
}
