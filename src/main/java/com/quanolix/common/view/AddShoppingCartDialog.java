/*
 * Builds and shows a purchase dialog anchored to the bottom of the screen, filled from an
 * AddShoppingCartBean: product image, price, unit, stock, an optional flow of service options and
 * a quantity stepper. Each call to createDialog inflates a new layout, fills the views from the
 * bean, wires the click handlers and shows a new Dialog, with the quantity reset to 1. Picking a
 * service stores it in defaultGoodServiceInfo and shows it shortened by sub. The confirm button
 * dismisses the dialog and passes the quantity text to the onNextClickListener, if one is
 * registered.
 */
package com.quanolix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.ui.adapter.ProductDetailsFlowAdapter;
import com.quanolix.ui.widgets.FlowLayoutNew;
import com.quanolix.utils.BaoyImageLoader;
import com.blankj.utilcode.util.ToastUtils;

import common.app.ScreenInfo;

import java.util.List;

public class AddShoppingCartDialog {

    /**
     * This is replaced on every createDialog call, and the close and confirm handlers dismiss the
     * current instance.
     */
    private Dialog dialog;
    private onNextClickListener listener;
    private Context context;
    /**
     * Holds the selected service option text. It stays null until an option is chosen, unless the
     * caller sets it beforehand, in which case it is shown at creation. Callers read it back
     * through getGoodServiceInfo.
     */
    public String defaultGoodServiceInfo = null;
    private AddShoppingCartBean list;
    /**
     * The quantity the stepper buttons change, kept in step with the tv_count text, which is the
     * value the confirm button reports.
     */
    private int goodsCount = 1;

    public AddShoppingCartDialog(Context context, AddShoppingCartBean list) {
        this.context = context;
        this.list = list;
    }

    public String getGoodServiceInfo() {
        return defaultGoodServiceInfo;
    }

    public void createDialog() {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Reset so that each newly built dialog starts the stepper at 1, matching the "1" + unit
        // summary set below when a unit exists.
        goodsCount = 1;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_service_new, null);
        //商品图片
        ImageView iv_pic = (ImageView) v.findViewById(R.id.iv_product);
        //商品价格
        TextView price = (TextView) v.findViewById(R.id.terminalPrice);
        //商品规格
        TextView spec = (TextView) v.findViewById(R.id.spec);
        //商品库存
        TextView stock = (TextView) v.findViewById(R.id.stock);
        //后面数字
        TextView number = (TextView) v.findViewById(R.id.good_service_number);
        View goods_service_line = v.findViewById(R.id.goods_service_line);
        View goods_service_line2 = v.findViewById(R.id.goods_service_line2);
        TextView service_txt = (TextView) v.findViewById(R.id.good_service_txt);
        TextView tv_spec = (TextView) v.findViewById(R.id.good_service_buy_spec);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.goods_service_option_layout);
        FlowLayoutNew goods_service_option = (FlowLayoutNew) v.findViewById(R.id.goods_service_option);
        TextView goods_service_title_name = (TextView) v.findViewById(R.id.goods_service_title_name);
        final TextView tv_count = (TextView) v.findViewById(R.id.number);

        BaoyImageLoader.getInstance().displayImage(
                context,
                "https://img.example/" + list.getImgPath(), iv_pic);

        // Each text field is filled only when its bean value is non-empty; otherwise the layout's
        // own text stays.
        String goods_price = list.getPrice();
        if (!TextUtils.isEmpty(goods_price)) {
            price.setText(goods_price);
        }
        String goods_spec = list.getUnit();
        if (!TextUtils.isEmpty(goods_spec)) {
            spec.setText(goods_spec);
            // Sets the initial summary; for example, unit "box" gives "1box" here and "(box)" in
            // the spec label.
            number.setText("1" + goods_spec);
            tv_spec.setText("(" + goods_spec + ")");
        }
        String goods_stock = list.getStock();
        if (!TextUtils.isEmpty(goods_stock)) {
            stock.setText(goods_stock);
        }

        // sub keeps the part before the first '*', so a stored "Gift wrap*2" is shown as ",Gift
        // wrap".
        if (!TextUtils.isEmpty(defaultGoodServiceInfo)) {
            service_txt.setText(","+sub(defaultGoodServiceInfo));
        }

        String goods_service_title = list.getServiceTitle();
        if (!TextUtils.isEmpty(goods_service_title)) {
            goods_service_title_name.setText(goods_service_title);
        }

        if (list!=null){
            List<String> serviceList = list.getServiceList();
            // The option row and both divider lines are made visible only when there is at least
            // one service; otherwise they keep the visibility the layout gives them.
            if (serviceList!=null&&serviceList.size()>0){
                ll.setVisibility(View.VISIBLE);
                goods_service_line.setVisibility(View.VISIBLE);
                goods_service_line2.setVisibility(View.VISIBLE);
                final ProductDetailsFlowAdapter adapter = new ProductDetailsFlowAdapter(context, serviceList,0);
                goods_service_option.setAdapter2(adapter);
                goods_service_option.setOnItemClickListrener(new FlowLayoutNew.OnItemClickListrener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position) {

                        // The position indexes the same serviceList that was given to the adapter,
                        // so the tapped item maps to its own string.
                        defaultGoodServiceInfo =list.getServiceList().get(position);
                        service_txt.setText(","+sub(defaultGoodServiceInfo));
                    }

                    @Override
                    public void onItemLongClick(ViewGroup parent, View view, int position) {

                    }
                });
            }
        }
        // The dialog is dismissed before the callback runs, and the quantity is passed as the
        // displayed text (for example "3"), not as an int.
        v.findViewById(R.id.next).setOnClickListener((View.OnClickListener) view -> {
            dialog.dismiss();
            if (listener != null) {
                String s = tv_count.getText().toString();
                listener.onNext(s);
            }
        });
        //取消按钮
        v.findViewById(R.id.iv_close).setOnClickListener((View.OnClickListener) view -> {
            dialog.dismiss();
        });

        //商品减法
        ((ImageView) v.findViewById(R.id.good_service_less)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses the displayed count with a lower bound of 1, so tapping at 1 only
                // shows a toast.
                int count=Integer.valueOf(tv_count.getText().toString());
                if (count>1){
                    goodsCount--;
                    tv_count.setText(goodsCount+"");
                    // The unit is joined without a space; for example, going from 3 down to 2 with
                    // "box" shows "2box".
                    number.setText(goodsCount+list.getUnit());
                }else {
                    ToastUtils.showShort("亲,不能再少了呢");
                }
            }
        });
        //商品加法
        ((ImageView) v.findViewById(R.id.good_service_sum)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count=Integer.valueOf(tv_count.getText().toString());
                // onLineStock is the upper limit. With onLineStock 3, taps go 1→2→3 and the next
                // tap shows the out-of-stock toast; with 1 or less, every tap is refused.
                if (count < list.getOnLineStock()) {
                    goodsCount++;
                    tv_count.setText(goodsCount + "");
                    number.setText(goodsCount + list.getUnit());
                } else {
                    ToastUtils.showShort("亲,库存不足呢");
                }

            }
        });
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity together with full screen width makes the dialog a sheet that spans the
        // bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * A listener is needed for confirmation to report the quantity; without one, the next button
     * only dismisses the dialog.
     */
    public void setOnNextClickListener(onNextClickListener listener){
        this.listener=listener;
    }

    /**
     * Receives the chosen quantity as text; the selected service is read separately through
     * getGoodServiceInfo.
     */
    public interface onNextClickListener{
        void onNext(String info);
    }

    /**
     * Display data for the dialog. The strings are shown as given, while onLineStock is the
     * numeric limit for the quantity stepper.
     */
    public static class AddShoppingCartBean{
        private int onLineStock;
        private String unit;
        private List<String> serviceList;
        private String serviceTitle;
        private String price;
        private String imgPath;
        /**
         * This value is only shown as text; the quantity limit comes from onLineStock.
         */
        private String stock;
        private String specDesc;

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getServiceTitle() {
            return serviceTitle;
        }

        public void setServiceTitle(String serviceTitle) {
            this.serviceTitle = serviceTitle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getOnLineStock() {
            return onLineStock;
        }

        public void setOnLineStock(int onLineStock) {
            this.onLineStock = onLineStock;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<String> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<String> serviceList) {
            this.serviceList = serviceList;
        }
    }

    /**
     * Returns "" for null or empty input and otherwise the substring before the first '*'; for
     * example, "Install*1" gives "Install" and "*x" gives "".
     */
    private String sub(String str){
        if (TextUtils.isEmpty(str)){
            return "";
        }
        if (str.contains("*")){
            return str.substring(0,str.indexOf("*"));
        }else {
            return str;
        }
    }
}
