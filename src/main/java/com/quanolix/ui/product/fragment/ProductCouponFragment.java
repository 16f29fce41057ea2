/*
 * Shows one product's details and handles its buy and pay flows. With normal arguments it loads
 * the product by commoDityId and groupCode, then fills the banner, price, labels, property rows,
 * promotion panel and a WebView of detail images; the buy button passes the product id and count
 * to other screens through Config fields and an EventBus event. When the "code" argument equals
 * "code", the fragment instead hides its view and opens the QR CaptureActivity, and payment runs
 * as pay, then PayDialog, then getPaySign, then either Alipay on a worker thread or
 * WXPayEntryActivity. The code flag, productDetail and the service dialog's views are fields that
 * these callbacks share.
 */
package com.quanolix.ui.product.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.dialog.ActivityDialog;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.CommonUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.ActivityBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.ProductSearchResultListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.google.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.DensityUtil;
import common.util.StringUtil;
import common.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */

public class ProductCouponFragment extends BaseFragment {
    /**
     * The what value aliPay puts on its Message; handleMessage ignores any message without it.
     */
    private final static int SDK_PAY_FLAG = 1;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_describe)
    TextView commodityDescribe;
    @BindView(R.id.ll_service)
    View ll_service;
    @BindView(R.id.tv_shopping_number)
    TextView tv_shopping_number;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.terminalPrice)
    TextView terminalPrice;
    @BindView(R.id.carRecommendUser)
    EditText carRecommendUser;
    @BindView(R.id.ll_type)
    View ll_type;
    @BindView(R.id.carRecommendBusinessName)
    EditText carRecommendBusinessName;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.tv_terminalPrice)
    TextView tv_terminalPrice;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ll_product_tag)
    LinearLayout ll_product_tag;
    @BindView(R.id.ll_Activity)
    LinearLayout ll_Activity;
    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.tv_activity_content)
    TextView tv_activity_content;
    @BindView(R.id.tv_tag)
    LinearLayout tv_tag;

    /**
     * Sent as the groupCode parameter of the goods-info request; it is replaced from the arguments
     * before getProduct runs.
     */
    private String groupCode = "";
    /**
     * In the pay requests this value goes out as the groupCode parameter; it comes from the
     * arguments or from codePay.
     */
    String businessId;

    /**
     * Scan-to-pay mode is on only when this equals the literal "code"; onCreateView, mHandler, pay
     * and getPaySign each test it the same way, with a null check first.
     */
    String code;
    String commoDityId;
    String type;
    /**
     * Stays null until getProduct succeeds; the service-panel and buy clicks check it before use.
     */
    ProductDetail productDetail;
    /**
     * imagesBanner is parsed from the product's scroll-image JSON; its first entry's high and wide
     * values size the banner.
     */
    List<Images> images, imagesBanner;
    /**
     * Full banner URLs, one for each imagesBanner entry, built by adding the image host prefix to
     * each image path in getProduct.
     */
    List<String> scroll = new ArrayList<>();
    /**
     * Quantity for buy-now, changed by the page's sum and less buttons and kept at 1 or more.
     */
    int shopping_number = 1;
    /**
     * Rebuilt on every showDialog; pairs each service chip with its ServiceWork and a selected
     * flag that setTextViewBg keeps up to date.
     */
    ArrayList<ViewServiceWork> textViews;
    /**
     * dialog, iv_product, stock and tv_number are assigned only in showDialog, so less and sum,
     * which write to tv_number and stock, need the dialog to have been built first.
     */
    Dialog dialog;
    ImageView iv_product;
    TextView stock, tv_number;
    /**
     * Name of the service chip selected last, written by setTextViewBg.
     */
    String process = "";


    /**
     * Handles the Alipay result map on the thread that created this Handler, so the dialogs,
     * toasts and activity changes below run there and not on the pay worker thread. In scan mode a
     * success shows a dialog whose confirm button finishes the host activity, and a failure
     * finishes it at once. In normal mode a success finishes every tracked activity whose class
     * name lacks "HomeActivity" and opens CommonActivity with the coupon title.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (code != null && code.equals("code")) {
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.title_)
                                .content("支付成功")
                                .positiveText(R.string.submit)
                                .positiveColorRes(R.color.primary)
                                .negativeText(R.string.cancel)
                                .negativeColorRes(R.color.text_grey_line)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getActivity().finish();
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        // ScreenInfo keeps the list of open activities; the loop clears the back
                        // stack except home-type screens before the coupon screen opens.
                        List<Activity> mList = ScreenInfo.getInstance().getActivityList();
                        LogUtils.e(mList.size());
                        for (Activity list : mList) {
                            if (!list.getComponentName().getClassName().contains("HomeActivity")) {
                                list.finish();
                            }
                        }
                        startActivity(new Intent(getActivity(), CommonActivity.class)
                                .putExtra("title", getString(R.string.coupon_title)));
                    }

                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    if (code != null && code.equals("code")) {
                        getActivity().finish();
                    }
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Sets no arguments; onCreateView finishes the host activity when arguments are missing, so
     * callers must call setArguments before the fragment is attached.
     */
    public static ProductCouponFragment newInstance() {

        return new ProductCouponFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and text for this page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rel = inflater.inflate(R.layout.fragment_product_coupon, container, false);
        // Binds the @BindView fields to this layout; every later view access relies on it.
        ButterKnife.bind(this, rel);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        Bundle bundle = getArguments();
        // Missing arguments end the host activity; the already bound view is still returned so the
        // fragment manager receives a view.
        if (bundle == null) {  //这里需要判null !!
            getActivity().finish();
            return rel;
        }
        code = bundle.getString("code");
        // Scan mode keeps the page invisible and opens the scanner with request code 0 when the
        // camera check passes; otherwise only a toast is shown and nothing else starts.
        if (code != null && code.equals("code")) {
            rel.setVisibility(View.INVISIBLE);
            if (CommonUtil.isCameraCanUse()) {
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
            } else {
                Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Normal mode: both ids and the group code must be read before getProduct, which sends
            // them as request parameters.
            businessId = bundle.getString("businessId");
            commoDityId = bundle.getString("commoDityId");
            groupCode = bundle.getString("groupCode");
            getProduct();
        }

        return rel;
    }

    /**
     * Sets up the banner from scroll; with no URLs it returns and leaves the banner untouched. The
     * height keeps the first image's aspect ratio at full screen width, multiplying before the
     * integer division: screen width 1080, high 600, wide 900 gives 1080 * 600 / 900 = 720.
     */
    private void initPlayViewData() {
        if (scroll == null || scroll.size() == 0) {
            return;
        }
        String title = "";
        title = scroll.get(0);
        if (imagesBanner.size() != 0) {
            ViewGroup.LayoutParams face = banner.getLayoutParams();
            face.height = ScreenUtils.getScreenWidth(getActivity()) * imagesBanner.get(0).getHigh() / imagesBanner.get(0).getWide();
            banner.setLayoutParams(face);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(scroll);

        // 3000 ms between slides, with the accordion page transition.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.start();
    }


    /**
     * 获取商品详情
     */
    void getProduct() {
        new HttpClient2
                .Builder()
                .url(ApiConfig.shopGoodsInfoPath)
                .param("goodIds", commoDityId)
                .param("groupCode", groupCode)
                .bodyType(ProductDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object jsonString) {
                        super.onSuccess(jsonString);
                        dismissProgressDialog();
                        CommonJsonList jsonList = (CommonJsonList) jsonString;

                        // A non-zero code or null or empty data shows a toast and finishes the
                        // host activity 300 ms later; the return stops the rest of the page from
                        // filling.
                        if (jsonList.code != 0 || jsonList.data == null || jsonList.data.size() == 0) {
                            showToast("商品不存在");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getActivity().finish();

                                }
                            }, 300);
                            return;
                        }
                        if (jsonList.data.size() != 0) {
                            productDetail = (ProductDetail) jsonList.data.get(0);
                        }
                        type = productDetail.commodity_distinction;
                        // The scroll-image field holds a JSON array of Images, parsed here and
                        // then turned into URLs before initPlayViewData reads scroll.
                        imagesBanner = JsonUtils.getListFromJSON(Images.class, productDetail.getScrollImageUrl());
                        for (int i = 0; i < imagesBanner.size(); i++) {
                            scroll.add("https://erp.example/" + imagesBanner.get(i).getImageUrl());
                        }
                        initPlayViewData();
                        // Remark row is shown only for a non-empty remark and hidden otherwise.
                        if (!TextUtils.isEmpty(productDetail.getRemark())) {
                            tv_Remark.setVisibility(View.VISIBLE);
                            tv_Remark.setText(productDetail.getRemark());
                        } else {
                            tv_Remark.setVisibility(View.GONE);
                        }
                        if (productDetail != null) {
                            if (productDetail.getShopGoodsSkuList().size() > 0) {
                                // Price comes only from the first SKU, passed through
                                // Utils.getMoney; one view shows it red with a suffix and the
                                // other shows the plain amount. With no SKUs both keep their
                                // layout text.
                                tv_terminalPrice.setText(Html.fromHtml("<font color='#f2674c'>￥" + Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getTerminalPrice()) + "</font>" + "(优惠价)"));
                                terminalPrice.setText(Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getTerminalPrice()));
                            }
                        }
                        // Label is the title followed by the id in parentheses, for example title
                        // "Tea" and id 42 give "Tea(42)".
                        setMobclickAgent("pro", productDetail.getGoodTitle() + "(" + commoDityId + ")");
                        commodityName.setText(productDetail.getGoodTitle());
                        commodityDescribe.setText(productDetail.getGoodDescribe());//商品描述
                        // Text is "/" then the spec unit then the spec, for example unit "kg" and
                        // spec "5" give "/kg5".
                        spec.setText("/" + productDetail.getSpecUnit() + productDetail.getSpec());
                        // Each label becomes one red bordered TextView appended to tv_tag, with a
                        // 10 dp left margin converted to pixels.
                        if (productDetail.lableList != null && productDetail.lableList.size() > 0) {
                            for (ProductDetail.LableListBean lableListBean : productDetail.lableList) {
                                TextView textView = new TextView(getActivity());
                                textView.setText(lableListBean.commodity_lable_name);
                                textView.setTextColor(Color.parseColor("#e96650"));
                                textView.setBackgroundResource(R.drawable.textview_border);
                                LinearLayout.LayoutParams lParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lParms.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
                                textView.setLayoutParams(lParms);
                                tv_tag.addView(textView);
                            }
                        }

                        // One inflated row per property, shown as "name : value"; the divider is
                        // hidden only on the last row, so with 3 properties the row at i == 2 has
                        // no line.
                        if (productDetail.proertyList != null && productDetail.proertyList.size() > 0) {
                            int size = productDetail.proertyList.size();
                            for (int i = 0; i < size; i++) {
                                ProductDetail.Proertys proertys = productDetail.proertyList.get(i);
                                View item_product = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_product, null);
                                TextView tv_product = (TextView) item_product.findViewById(R.id.tv_product_tag);
                                View line = item_product.findViewById(R.id.line);
                                tv_product.setText(proertys.commodity_property_name + " : " + proertys.commodity_property_choose_value);
                                ll_product_tag.setVisibility(View.VISIBLE);
                                ll_product_tag.addView(item_product);
                                if ((size - 1) == i) {
                                    line.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Any non-null activity_type shows the panel. Types "1", "2" and "3" build
                        // the text from the first rule only; type "1" uses condition and contents
                        // as amounts, "2" uses the rule's own content, "3" uses condition as a
                        // head count; an unknown type hides the panel. With no rules the panel
                        // stays visible with empty content text.
                        if (productDetail.activity_type != null) {
                            ll_Activity.setVisibility(View.VISIBLE);
                            String activity_content = "";
                            if (productDetail.activity_type.equals("1")) {
                                List<ActivityBean> rules = productDetail.rules;
                                if (rules != null && rules.size() > 0) {
                                    activity_content = "满" + rules.get(0).condition + "元减少" + rules.get(0).contents + "元";
                                }

                            } else if (productDetail.activity_type.equals("2")) {
                                List<ActivityBean> rules = productDetail.rules;
                                if (rules != null && rules.size() > 0) {
                                    activity_content = rules.get(0).content;
                                }
                            } else if (productDetail.activity_type.equals("3")) {
                                List<ActivityBean> rules = productDetail.rules;
                                if (rules != null && rules.size() > 0) {
                                    activity_content = "满" + rules.get(0).condition + "人参加团购";
                                }

                            } else {
                                ll_Activity.setVisibility(View.GONE);
                            }
                            tv_activity_name.setText(productDetail.activity_lable_name);
                            tv_activity_content.setText(activity_content);

                        }

                        // images is reset to an empty list here; showDialog only loads its picture
                        // when this list has entries.
                        images = new ArrayList<>();
                        if (productDetail != null && !StringUtil.isEmpty(productDetail.getDetailsImageUrl())) {
                            List<Images> image = JsonUtils.getListFromJSON(Images.class, productDetail.getDetailsImageUrl());
                            // Each detail image becomes an img tag with the image host prefix and
                            // a max width of 100%, so the pictures scale to the WebView width.
                            StringBuffer data = new StringBuffer();
                            for (Images newImages : image) {
                                data.append("<img src=" + '\'' + "https://erp.example/" + newImages.getImageUrl() + '\'' + " style=" + '\'' + "max-width: 100%" + '\'' + "/>");
                            }
                            String model = "<!DOCTYPE html><html><head><style>*{margin:0;padding:0;}</style><meta charset=\"utf-8\"><title>文档标题</title></head><body>[data]</body></html>";
                            // The template's "[data]" placeholder is replaced by all the tags at
                            // once, and the page is loaded as UTF-8 HTML.
                            model = model.replace("[data]", data.toString());
                            mWebView.loadData(model, "text/html; charset=UTF-8", null);
                        }
                    }

                    // Finishes the host activity only while the fragment is still attached, since
                    // getActivity is null once it is detached.
                    @Override
                    public void onFailure(String jsonString) {
                        super.onFailure(jsonString);
                        dismissProgressDialog();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }


    /**
     * One handler for all the page's click targets, dispatched on view id.
     */
    @OnClick({R.id.shopping, R.id.ll_service, R.id.ll_Activity, R.id.fr_back, R.id.fl_shopping, R.id.sum, R.id.less})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_service:
                // The service dialog opens only when Utils.isLogin returns false and the product
                // has loaded; otherwise the click does nothing.
                if (Utils.isLogin(getActivity()) || productDetail == null) {
                    return;
                }
                showDialog();
                break;
            case R.id.fr_back:
                getActivity().finish();
                break;

            // Opens the cart page in CommonActivity with the shopping title, again only when
            // Utils.isLogin returns false.
            case R.id.fl_shopping:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.shoppongTitle)));
                break;
            case R.id.sum:
                shopping_number++;
                tv_shopping_number.setText(shopping_number + "");
                break;
            case R.id.less:
                // The count never drops below 1; at 1 a toast is shown and the number stays.
                if (shopping_number <= 1) {
                    showToast("亲,不能在少了");
                } else {
                    shopping_number--;
                    tv_shopping_number.setText(shopping_number + "");
                }
                break;
            case R.id.shopping:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                // Buy-now requires a first SKU with online stock above 0. The count handed over is
                // shopping_number.
                if (productDetail != null && productDetail.getShopGoodsSkuList().size() != 0) {
                    if (productDetail.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                        // The buy request travels through static Config fields (flag, product id,
                        // count) rather than an Intent. Each listed screen that ScreenInfo still
                        // tracks is finished, then a JumpCartBean event with "paradiseDetails" is
                        // posted to EventBus and the host activity closes, so whatever receives
                        // the event handles the purchase.
                        Config.immediatelyPay = true;
                        Config.immediatelyPayGoodId = commoDityId;
                        Config.immiediatelyPayGoodsCount = shopping_number;
                        if (ScreenInfo.getInstance().getActivity(CommonActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(CommonActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(HomeMovableActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(HomeMovableActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductListActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductListActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductListNewActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductListNewActivity.class).finish();
                        }
                        EventBus.getDefault().post(new JumpCartBean("paradiseDetails"));
                        getActivity().finish();
                    } else {
                        showToast("库存不足");
                    }
                }
                break;
            // Opens ActivityDialog with the rules, label name and type only when the loaded
            // product has at least one rule; productDetail is read directly here.
            case R.id.ll_Activity:
                if (productDetail.rules != null && productDetail.rules.size() > 0) {
                    ActivityDialog activityDialog = new ActivityDialog(getActivity());
                    activityDialog.show(productDetail.rules, productDetail.activity_lable_name, productDetail.activity_type);
                }
                break;
        }
    }

    /**
     * 推荐码兑
     */
    public void codePay(String businessId, String commoDityId) {
        this.businessId = businessId;
        this.commoDityId = commoDityId;
        type = "0";
        pay();
    }

    String orderPaySn;

    /**
     * Creates an order for commoDityId with businessId as groupCode. On code 0 it opens a
     * PayDialog whose first flag is true only in scan mode; picking a method dismisses the dialog
     * and passes the Orders body and the picked mode string to getPaySign. A non-zero code shows
     * the message and, in scan mode only, finishes the host activity after 500 ms; a network
     * failure only shows a toast.
     */
    void pay() {
        showProgressDialog();
        new HttpClient2
                .Builder()
                .url(ApiConfig.orderScanPath)
                .param("goodId", commoDityId)
                .param("groupCode", businessId)
                .param("payWay", "ANDROID")
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object jsonString) {
                        super.onSuccess(jsonString);
                        dismissProgressDialog();
                        CommonJson rel = (CommonJson) jsonString;
                        if (rel.code == 0) {
                            PayDialog payDialog;
                            if (code != null && code.equals("code")) {
                                payDialog = new PayDialog(getActivity(), true, true);

                            } else {
                                payDialog = new PayDialog(getActivity(), false, true);
                            }

                            payDialog.show();
                            PayDialog finalPayDialog = payDialog;
                            payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
                                @Override
                                public void onItem(String entity) {
                                    finalPayDialog.dismiss();
                                    getPaySign(((Orders) rel.data), entity);

                                }
                            });
                            // The server message is shown even on success, while the pay dialog is
                            // open.
                            ToastUtils.showShort(rel.msg);
                        } else {
                            showToast(rel.msg);
                            if (code != null && code.equals("code")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().finish();
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String jsonString) {
                        super.onFailure(jsonString);
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Runs on the worker thread started in getPaySign, since the Alipay call blocks until the user
     * finishes or leaves payment. The result map is sent to mHandler under SDK_PAY_FLAG so the UI
     * reaction happens on the handler's thread.
     */
    void aliPay(String orderInfo) {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);

    }

    /**
     * Maps the PayDialog mode string to the server's payMode: "0" becomes ALIPAY, "1" WeChat, "6"
     * yuePay, and any other string is sent as is, so "3" is sent as "3". mode must not be null. A
     * null order sends an empty orderPaySn.
     */
    void getPaySign(Orders body, String mode) {
        showProgressDialog();
        String payMode = "";
        if (mode.equals("0")) {
            payMode = "ALIPAY";
        } else if (mode.equals("1")) {
            payMode = "WeChat";
        } else if (mode.equals("6")) {
            payMode = "yuePay";
        } else {
            payMode = mode + "";
        }
        new HttpClient2.Builder()
                .url(ApiConfig.orderPayPath)
                .param("orderPaySn", body != null ? body.getOrderPaySn() : "")
                .param("payMode", payMode)
                .param("goodIds", commoDityId)
                .param("groupCode", businessId)
                .param("payWay", "ANDROID")
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        CommonJson rel = (CommonJson) o;
                        if (rel.code == 0) {
                            // Mode "0" reads the sign string from the PaySign body and runs aliPay
                            // on a new thread; every other mode goes to WXPayEntryActivity.
                            if (mode.equals("0")) {//跳转支付宝支付界面
                                final String orderInfo = ((PaySign) rel.data).sign;
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        aliPay(orderInfo);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                // The whole PaySign travels as a Serializable under "pay";
                                // "coupon" is 2 in scan mode and 1 otherwise, and the request code
                                // is 0. In scan mode the host activity finishes right after the
                                // new screen starts.
                                PaySign sign = ((PaySign) rel.data);
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WXPayEntryActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pay", sign);
                                if (code != null && code.equals("code")) {
                                    bundle.putInt("coupon", 2);
                                } else {
                                    bundle.putInt("coupon", 1);
                                }

                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                                if (code != null && code.equals("code")) {
                                    getActivity().finish();
                                }

                            }
                        } else {
                            // A non-zero code only shows the server message; the progress dialog
                            // was already dismissed above.
                            Toast.makeText(getActivity(), rel.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String jsonString) {
                        super.onFailure(jsonString);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Quantity shown in the service dialog, kept between 1 and productDetail.inventory and reset
     * to 1 whenever the dialog is dismissed.
     */
    int numberCount = 1;

    /**
     * Lowers the dialog count and refreshes the stock label as inventory minus count; with
     * inventory 10 and count 3 going to 2, the label shows 8 followed by shopspec. At 1 it shows a
     * toast and changes nothing.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("不能低于一件商品");
        }
    }

    /**
     * Raises the count only while it is below inventory; with inventory 5 and count 5 the toast
     * appears and the count stays 5.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("库存不足");
        }
    }

    /**
     * 有加工服务时弹出选择框
     */
    void dialogShopping() {
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        }
    }


    /**
     * 是否已选择加工服务
     */
    boolean isWork(ArrayList<ViewServiceWork> textView) {
        boolean isWork = false;
        if (textView == null) {
            return isWork;
        }
        for (ViewServiceWork myTextView : textView) {
            if (myTextView.flag) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    int indexDialog = -1;

    /**
     * Builds a fresh bottom-sheet dialog on every call: price, spec, stock and count from
     * productDetail, one chip per service, and close and next buttons that both only dismiss.
     * productDetail must be loaded. Selection state lives in indexDialog, which survives across
     * openings, and numberCount, which is reset on dismiss.
     */
    public void showDialog() {
        textViews = new ArrayList<>();
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        LinearLayout ll_service_type = (LinearLayout) inflate.findViewById(R.id.ll_service_type);
        iv_product = (ImageView) inflate.findViewById(R.id.iv_product);
        TextView terminalPrice = (TextView) inflate.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) inflate.findViewById(R.id.spec);
        stock = (TextView) inflate.findViewById(R.id.stock);
        tv_number = (TextView) inflate.findViewById(R.id.tv_number);
        ImageView less = (ImageView) inflate.findViewById(R.id.less);
        ImageView sum = (ImageView) inflate.findViewById(R.id.sum);
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    sum();
                }
            }
        });
        View close = inflate.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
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
        // On opening, the label shows inventory minus numberCount, as after a sum or less.
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText(productDetail.terminalPrice + "");
        spec.setText("/" + productDetail.unit + productDetail.getSpec());
        if (images != null && images.size() > 0) {
            Picasso.with(getActivity()).load("https://erp.example/" + images.get(0).imageUrl)
                    .placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .into(iv_product);
        }
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int i = 0; i < size; i++) {
                final ServiceWork serviceWork = productDetail.serviceList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setText(serviceWork.commodity_service_name);
                // The tag holds the chip's index in textViews, which the click handler reads back
                // to know which service was picked.
                textView.setTag(i);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams lParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lParms.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(lParms);
                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = serviceWork;
                textViews.add(viewServiceWork);
                // Re-applies an earlier selection while the list is still filling; with
                // indexDialog 2 and three services, the calls at i 0 and 1 only grey the chips
                // present, and the call at i 2 highlights the chosen one.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }


                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click writes the service name into the page's tvWork label, stores the
                        // chip index in indexDialog, and re-colours all chips.
                        tvWork.setText("加工服务:" + serviceWork.commodity_service_name);
                        TextView textViewTag = ((TextView) v);
                        indexDialog = Integer.valueOf(textViewTag.getTag() + "");
                        setTextViewBg(indexDialog);
                    }
                });
                ll_service_type.addView(textView);
            }
        }
        inflate.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Anchors the dialog to the bottom of the screen and stretches it to the full screen width
        // from ScreenInfo.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each dismissal resets the count, so the next opening starts again at 1.
                numberCount = 1;
            }
        });
        dialog.show();
    }


    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth = iv_product.getWidth();
            LogUtils.i("source.getHeight()=" + source.getHeight() + ",source.getWidth()=" + source.getWidth() + ",targetWidth=" + targetWidth);
            if (source.getWidth() == 0) {
                return source;
            }

            //如果图片小于设置的宽度，则返回原图
            if (source.getWidth() < targetWidth) {
                return source;
            } else {
                //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }
        }

        @Override
        public String key() {
            return "transformation desiredWidth";
        }

    };

    /**
     * Highlights the chip whose position equals indexDialog, sets its flag and stores its service
     * name in process; every other chip is greyed with its flag cleared. An index of -1 or one
     * beyond the list leaves all chips grey.
     */
    void setTextViewBg(int indexDialog) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork myTextView = textViews.get(i);
            if (i == indexDialog) {
                myTextView.textView.setBackgroundResource(R.drawable.textview_border);
                myTextView.textView.setTextColor(Color.parseColor("#e96650"));
                myTextView.flag = true;
                process = myTextView.serviceWork.commodity_service_name;
            } else {
                myTextView.flag = false;
                myTextView.textView.setTextColor(Color.parseColor("#7e7e7e"));
                myTextView.textView.setBackgroundResource(R.drawable.textview_border_gray);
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
}
