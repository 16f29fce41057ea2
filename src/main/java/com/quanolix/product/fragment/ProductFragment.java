/*
 * Shows one product's detail page and lets the user add it to the shopping cart. onCreateView
 * reads the business and product ids from the arguments and calls getProduct, which fills the
 * views, the banner and a WebView from the server response and stores the result in productDetail.
 * The click handlers, the service dialog built by showDialog, and addShopping all read
 * productDetail, so they depend on getProduct having succeeded first. The dialog shares
 * numberCount, process and indexDialog with addShopping, and after an add getShopping refreshes
 * the cart badge.
 */
package com.quanolix.product.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.dialog.ActivityDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.ActivityBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import common.util.StringUtil;
import com.youth.banner.Banner;

import common.app.WjApplication;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.DensityUtil;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.shopping)
    TextView shopping;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.commodity_describe)
    TextView commodityDescribe;
    @BindView(R.id.terminalPrice)
    TextView terminalPrice;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ll_product_tag)
    LinearLayout ll_product_tag;
    @BindView(R.id.ll_service)
    View ll_service;
    @BindView(R.id.shopping_number)
    TextView shopping_number;
    @BindView(R.id.tv_tag)
    LinearLayout tv_tag;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.ll_Activity)
    LinearLayout ll_Activity;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.tv_activity_content)
    TextView tv_activity_content;
    /**
     * Both ids come from the fragment arguments in onCreateView and are sent as request parameters
     * by getProduct.
     */
    String businessId;

    String commoDityId;
    /**
     * Server result set by getProduct; the click handlers, the dialog and the quantity buttons
     * dereference it, so they assume it is already loaded.
     */
    ProductDetail productDetail;
    /**
     * Banner images with full URLs, rebuilt on each successful load; showDialog uses the first one
     * as the dialog thumbnail.
     */
    List<Images> images;
    /**
     * One entry per service option shown in the dialog, pairing its TextView with its ServiceWork
     * and a selected flag; recreated on every showDialog.
     */
    ArrayList<ViewServiceWork> textViews;
    /**
     * Name of the selected service, set by setTextViewBg and sent as the "process" parameter of
     * the cart request; it stays empty until a service is chosen.
     */
    String process = "";
    /**
     * These three views belong to the dialog layout and are assigned only inside showDialog, so
     * less and sum need the dialog to have been opened.
     */
    ImageView iv_product;
    TextView stock;
    TextView tv_number;
    /**
     * Quantity chosen in the dialog, kept between 1 and productDetail.inventory by less and sum,
     * and reset to 1 whenever the dialog is dismissed.
     */
    int numberCount = 1;
    /**
     * Picasso transformation that scales a bitmap down to iv_product's current width and keeps the
     * aspect ratio.
     */
    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            // A view that has not been laid out reports width 0, which leads to the targetHeight
            // check below returning the source unchanged.
            int targetWidth = iv_product.getWidth();
            LogUtils.i("source.getHeight()=" + source.getHeight() + ",source.getWidth()=" + source.getWidth() + ",targetWidth=" + targetWidth);
            if (source.getWidth() == 0) {
                return source;
            }
            // Images narrower than the target are never scaled up.
            if (source.getWidth() < targetWidth) {
                return source;
            }
            //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            // Example: a 1200x800 source with a 600 px target gives a ratio of 0.667 and a 400 px
            // height.
            int targetHeight = (int) (targetWidth * aspectRatio);

            if (targetHeight != 0 && targetWidth != 0) {
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // The original is recycled only when a new bitmap was produced; recycling a
                // returned source would leave Picasso a dead bitmap.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // Picasso uses this key to cache results, and because it is a constant string, outputs
            // for different target widths share one key.
            return "transformation" + " desiredWidth";
        }
    };
    Dialog dialog;
    /**
     * Index of the service last tapped in the dialog, or -1 for none; it survives dialog
     * dismissal, so reopening restores the highlight.
     */
    int indexDialog = -1;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product, container, false);
        ButterKnife.bind(this, v);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Without arguments there are no ids to request, so the hosting activity is closed at
        // once.
        Bundle extras = getArguments();
        if (extras == null) {
            getActivity().finish();
            return v;
        }
        businessId = extras.getString("businessId");
        commoDityId = extras.getString("commoDityId");

        getProduct();
        // The cart count is fetched only when a non-empty "mob" preference is stored.
        if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(), "mob", ""))) {
            getShopping();
        }

        return v;
    }


    /**
     * Posts the business and product ids, then fills the page on success; a non-200 code or an
     * empty result shows a toast and closes the activity after a 300 ms delay.
     */
    void getProduct() {
        showProgressDialog();
        new HttpClient.Builder().url("/CommoDity/getSingleCommoDity").param("businessId", businessId)
                .param("commoDityId", commoDityId)
                .bodyType(ProductDetail.class)
                .setContext(getActivity()).build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJson<ProductDetail> productDeatil = (CommonJson<ProductDetail>) data;
                if (productDeatil.code != 200 || productDeatil.result == null) {
                    String content = "商品不存在";
                    ToastUtils.showShort(getActivity(), content);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 300);
                    return;
                }
                productDetail = (ProductDetail) productDeatil.result;
                // Reports the view event with the product name and id in brackets, e.g.
                // "Apple(42)".
                setMobclickAgent("pro", productDetail.commodity_name + "(" + commoDityId + ")");
                String words = "";
                if (!TextUtils.isEmpty(productDetail.commoDityShowRemark)) {
                    tv_Remark.setVisibility(View.VISIBLE);
                    tv_Remark.setText(productDetail.commoDityShowRemark);

                } else {
                    tv_Remark.setVisibility(View.GONE);
                }
                commodityName.setText(productDetail.commodity_name);

                commodityDescribe.setText(productDetail.commodity_describe);
                terminalPrice.setText(productDetail.terminalPrice);
                spec.setText("/" + productDetail.unit + productDetail.spec);
                // With no spec description the service row is hidden, though its label is still
                // set to the prefix with an empty suffix.
                if (productDetail.spec_desc == null) {
                    ll_service.setVisibility(View.GONE);
                }
                tvWork.setText("已选择:" + (productDetail.spec_desc == null ? "" : productDetail.spec_desc));
                // Each label becomes a bordered TextView appended to the tag row with a 10 dp left
                // margin; labels are appended, so a repeated load would add them again.
                if (productDetail.lableList != null && productDetail.lableList.size() > 0) {
                    for (ProductDetail.LableListBean bean : productDetail.lableList) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(bean.commodity_lable_name);
                        textView.setTextColor(Color.parseColor("#e96650"));
                        textView.setBackgroundResource(R.drawable.textview_border);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DensityUtil.dip2px(getActivity(), 10.0F), 0, 0, 0);
                        textView.setLayoutParams(lp);
                        tv_tag.addView(textView);
                    }
                }
                // Each property is inflated as a "name : value" row, and the divider of the last
                // row is hidden so the list has no trailing line.
                if (productDetail.proertyList != null && productDetail.proertyList.size() > 0) {
                    int size = productDetail.proertyList.size();
                    for (int i = 0; i < size; i++) {
                        ProductDetail.Proertys proertys = productDetail.proertyList.get(i);
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_product, null);
                        TextView tv = (TextView) inflate.findViewById(R.id.tv_product_tag);
                        View line = inflate.findViewById(R.id.line);
                        tv.setText(proertys.commodity_property_name + " : " + proertys.commodity_property_choose_value);
                        ll_product_tag.setVisibility(View.VISIBLE);
                        ll_product_tag.addView(inflate);
                        if (size - 1 == i) {
                            line.setVisibility(View.GONE);
                        }

                    }
                }
                // Activity types "1", "2" and "3" read only the first rule: a spend-threshold
                // discount, a free-text rule, and a group-buy headcount. Any other type hides the
                // row, while a null type leaves the row untouched.
                if (productDetail.activity_type != null) {
                    ll_Activity.setVisibility(View.VISIBLE);
                    String activity = "";
                    if (productDetail.activity_type.equals("1")) {
                        List<ActivityBean> rules = productDetail.rules;
                        if (rules != null && rules.size() > 0) {
                            // Example: condition 100 and contents 20 give the text for "spend 100,
                            // get 20 off".
                            activity = "满" + rules.get(0).condition + "元减少" + rules.get(0).contents + "元";
                        }
                    } else if (productDetail.activity_type.equals("2")) {
                        List<ActivityBean> rules = productDetail.rules;
                        if (rules != null && rules.size() > 0) {
                            activity = rules.get(0).content;
                        }
                    } else if (productDetail.activity_type.equals("3")) {

                        List<ActivityBean> rules = productDetail.rules;
                        if (rules != null && rules.size() > 0) {
                            activity = "满" + rules.get(0).condition + "人参加团购";
                        }
                    } else {
                        ll_Activity.setVisibility(View.GONE);
                    }
                    tv_activity_name.setText(productDetail.activity_lable_name);
                    tv_activity_content.setText(activity);
                }
                images = new ArrayList<>();
                // Relative image paths from the server are prefixed with the mall host to form
                // absolute URLs for the banner and the WebView.
                if (productDetail != null) {
                    if (productDetail.scrollImageUrl != null && productDetail.scrollImageUrl.size() > 0) {
                        for (Images images1 : productDetail.scrollImageUrl) {
                            Images img = new Images();
                            img.imageUrl = "https://mall.example:8443/" + images1.imageUrl;
                            LogUtils.e("banner=" + img.imageUrl);
                            images.add(img);
                        }
                        // The banner is started only when there is at least one scroll image, and
                        // it loads them through GlideImageLoader.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(images);
                        banner.start();
                    }
                    if (productDetail.describeImageUrl != null && productDetail.describeImageUrl.size() > 0) {
                        // Description images are stacked in one div, each capped at the page
                        // width, then substituted for the [data] placeholder in a minimal HTML
                        // page with no margins.
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("<div>");
                        for (Images describeImage : productDetail.describeImageUrl) {
                            stringBuffer.append("<img src='https://mall.example:8443/" + describeImage.imageUrl + "' style='max-width: 100%;'/>");
                        }
                        words = stringBuffer.append("</div>").toString();
                        String html = "<!DOCTYPE html><html><head><style>*{margin:0;padding:0;}</style><meta charset=\"utf-8\"><title>文档标题</title></head><body>[data]</body></html>";
                        String webContent = html.replace("[data]", words);
                        // The content is passed inline as text/html with UTF-8, so no page URL is
                        // loaded.
                        mWebView.loadData(webContent, "text/html; charset=UTF-8", null);
                    }
                }
            }

            @Override
            public void onFailure(String data) {
                // On a transport failure the toast reports the product as taken off sale, and the
                // activity is closed if it is still attached.
                super.onFailure(data);
                dismissProgressDialog();
                ToastUtils.showShort(getActivity(), "商品已经下架");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Cart, service and add-to-cart clicks return without acting when Utils.isLogin returns true;
     * the back button always closes the activity.
     */
    @OnClick({R.id.fr_back, R.id.ll_Activity, R.id.ll_service, R.id.shopping, R.id.fl_shopping})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.fr_back:
                getActivity().finish();
                break;
            case R.id.fl_shopping:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.shoppongTitle)));
                break;
            case R.id.ll_Activity:
                // The activity dialog opens only when the product has at least one rule, and it
                // receives the rules, the label and the type.
                if (productDetail.rules != null && productDetail.rules.size() > 0) {
                    new ActivityDialog(getActivity()).show(productDetail.rules, productDetail.activity_lable_name, productDetail.activity_type);
                }
                break;
            case R.id.ll_service:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                showDialog();
                break;
            case R.id.shopping:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                dialogShopping();

                break;
        }
    }

    /**
     * Adds the product to the cart with the selected service in process and numberCount as count,
     * where a count of 0 is sent as "1". On a 200 code it refreshes the badge through getShopping;
     * otherwise it shows the server message.
     */
    void addShopping(String commodityId) {
        showProgressDialog();
        new HttpClient.Builder().url("/shop/insertShopCart")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("commodityId", commodityId)
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("commodityCount", "1")
                .param("process", process)
                .param("activitytype", "0")
                .param("count", numberCount == 0 ? "1" : (numberCount + ""))
                .bodyType(Products.class)
                .setContext(getActivity()).setList(true).build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJsonList<Products> shopCart = (CommonJsonList) data;
                if (shopCart.code == 200) {
                    getShopping();
                    // The cart event is tagged with the name and id taken from productDetail, not
                    // from the commodityId argument.
                    setMobclickAgent("shopping", productDetail.commodity_name + "(" + productDetail.commodity_id + ")");
                    String content = "加入购物车成功";
                    ToastUtils.showShort(getActivity(), content);
                } else {
                    ToastUtils.showShort(getActivity(), shopCart.message);
                }

            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lowers the quantity but never below 1. Example: inventory 5 and count 2 go to count 1, and
     * the stock label shows 4 followed by shopspec.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            ToastUtils.showShort(getActivity(), "不能低于一件商品");
        }
    }

    /**
     * Raises the quantity up to the inventory. Example: inventory 3 and count 3 show the
     * out-of-stock toast, while count 2 goes to 3 and the stock label shows 0.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);

        } else {
            ToastUtils.showShort(getActivity(), "库存不足");
        }
    }

    /**
     * A product with services must go through the dialog so a service can be picked; without
     * services it is added directly with no process.
     */
    void dialogShopping() {

        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        } else {
            if (productDetail != null) {
                addShopping(productDetail.commodity_id);
            }
        }
    }

    /**
     * True when at least one service option in the given list is flagged as selected; a null or
     * empty list gives false.
     */
    boolean isWork(ArrayList<ViewServiceWork> textViews) {
        if (textViews == null) {
            return false;
        }
        for (ViewServiceWork s : textViews) {
            if (s.flag) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new bottom sheet each time from the current productDetail. It wires the quantity
     * buttons, lists one tappable TextView per service, and adds to the cart through "next".
     */
    public void showDialog() {
        textViews = new ArrayList<>();
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        LinearLayout ll_points = (LinearLayout) view.findViewById(R.id.ll_service_type);
        iv_product = (ImageView) view.findViewById(R.id.iv_product);
        TextView terminalPrice = (TextView) view.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) view.findViewById(R.id.spec);
        stock = (TextView) view.findViewById(R.id.stock);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        ImageView less = (ImageView) view.findViewById(R.id.less);
        ImageView sum = (ImageView) view.findViewById(R.id.sum);
        // The plus button checks productDetail before sum; the minus button does not.
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    sum();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                less();
            }
        });
        tv_number.setText(numberCount + "");
        // The stock shown is inventory minus the current quantity, so with inventory 10 and
        // quantity 1 it shows 9.
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText(productDetail.terminalPrice + "");
        spec.setText("/" + productDetail.unit + productDetail.spec);
        if (images != null && images.size() > 0) {
            Picasso.with(getActivity()).load(images.get(0).imageUrl).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_product);
        }
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int i = 0; i < size; i++) {
                final ServiceWork label = productDetail.serviceList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setText(label.commodity_service_name);
                // The tag carries the service's position, which the click handler reads back to
                // know which entry in textViews was tapped.
                textView.setTag(i);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 15, 0, 0);
                textView.setLayoutParams(lp);
                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = label;
                textViews.add(viewServiceWork);
                // The saved selection is re-applied after each option is added, so the previously
                // chosen service becomes highlighted again once its TextView is in the list.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a service also updates the service row on the page behind the
                        // dialog and records the index for the next time the dialog opens.
                        tvWork.setText("加工服务:" + label.commodity_service_name);
                        TextView tv = (TextView) view;
                        int index = Integer.valueOf(tv.getTag() + "");
                        indexDialog = index;
                        setTextViewBg(index);
                    }
                });
                ll_points.addView(textView);
            }
        }
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the add, so the dismiss listener has already
                // reset numberCount to 1 when addShopping reads it.
                dialog.dismiss();
                if (productDetail != null) {
                    addShopping(productDetail.commodity_id);
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet is pinned to the bottom edge and stretched to the full screen width reported
        // by the application.
        lp.width = WjApplication.getInstance().getScreenWidth();
        window.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                numberCount = 1;
            }
        });
        dialog.show();
    }

    /**
     * Highlights the option at index and resets all others, keeping at most one flag true and
     * copying the chosen service name into process. An index outside the list clears every
     * highlight and leaves process unchanged.
     */
    void setTextViewBg(int index) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork viewServiceWork = textViews.get(i);
            if (i == index) {
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border);
                viewServiceWork.textView.setTextColor(Color.parseColor("#e96650"));

                viewServiceWork.flag = true;
                process = viewServiceWork.serviceWork.commodity_service_name;
            } else {
                viewServiceWork.flag = false;
                viewServiceWork.textView.setTextColor(Color.parseColor("#7e7e7e"));
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Queries the user's cart, sending the MD5 of the stored password along with the business and
     * user ids, and sums the item counts into the badge. Example: counts 2 and 3 show 5; an empty
     * cart hides the badge.
     */
    void getShopping() {
        new HttpClient.Builder().url("/shop/queryShopCart")
                .param("password", Utils.MD5(PreferencesUtils.getString(getActivity(), "pass", "")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(Product.class)
                .setContext(getActivity()).setList(true).build().post(new OnResultListener() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJsonList<Product> productDetail = (CommonJsonList) data;
                if (productDetail.code == 200) {
                    List<Product> result = productDetail.result;
                    int count = 0;
                    if (result != null && result.size() > 0) {
                        for (Product product : result) {
                            shopping_number.setVisibility(View.VISIBLE);
                            count += product.commoditycount;
                            shopping_number.setText(count + "");
                        }
                    } else {
                        shopping_number.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 code shows the server message, and a transport failure is silently
                    // ignored.
                    Toast.makeText(getActivity(), productDetail.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
            }
        });
    }

}
