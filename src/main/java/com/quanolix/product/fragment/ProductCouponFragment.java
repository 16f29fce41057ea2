/*
 * Shows one product loaded from the server and takes the user through buying it. An order is
 * created, PayDialog picks a payment type, a payment signature is fetched, and then the Alipay SDK
 * runs on a worker thread or WXPayEntryActivity is started. The "code" argument selects the mode:
 * with the value "code" the view is hidden and a QR capture screen is opened, and codePay later
 * supplies the ids; otherwise the ids come from the arguments and getProduct fills the page. The
 * fields code, type, shopping_number, productDetail and images are written by these loaders and
 * read by pay, the payment handler and the service dialog. Alipay results come back through
 * mHandler.
 */
package com.quanolix.product.fragment;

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
import android.view.View.OnClickListener;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.alipay.PayResult;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.dialog.ActivityDialog;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.common.util.CommonUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.order.PayOrderRequest;
import com.quanolix.pojo.ActivityBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.OrderRequest;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.PaySign;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.youth.banner.Banner;

import common.app.WjApplication;
import common.pojo.CommonJson;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.DensityUtil;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Product page fragment; everything after loading depends on productDetail, which only a
 * successful getProduct sets.
 */
public class ProductCouponFragment extends BaseFragment {

    /**
     * Returns a fragment with no arguments; onCreateView finishes the host activity when
     * getArguments() is null, so the caller must attach a Bundle with "code" or with "businessId"
     * and "commoDityId" before the fragment is shown.
     */
    public static ProductCouponFragment newInstance() {
        ProductCouponFragment fragment = new ProductCouponFragment();
        return fragment;
    }

    @BindView(R.id.ll_product_tag)
    LinearLayout ll_product_tag;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.terminalPrice)
    TextView terminalPrice;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_describe)
    TextView commodityDescribe;
    @BindView(R.id.carRecommendBusinessName)
    EditText carRecommendBusinessName;
    @BindView(R.id.carRecommendUser)
    EditText carRecommendUser;
    @BindView(R.id.ll_type)
    View ll_type;

    /**
     * Holds productDetail.commodity_distinction after loading, or "0" when set by codePay; pay
     * sends it as carType.
     */
    String type;
    @BindView(R.id.tv_terminalPrice)
    TextView tv_terminalPrice;

    @BindView(R.id.spec)
    TextView spec;

    @BindView(R.id.tv_work)
    TextView tvWork;

    /**
     * Product and business ids, taken from the arguments or passed to codePay, and sent with every
     * product and order request.
     */
    String commoDityId;
    String businessId;
    @BindView(R.id.ll_service)
    View ll_service;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    /**
     * Replaced on each showDialog call; iv_product, stock and tv_number point into the latest
     * dialog view, so less() and sum() only work after showDialog has run.
     */
    Dialog dialog;
    ImageView iv_product;
    TextView stock;
    TextView tv_number;

    /**
     * Raw "code" argument; the exact value "code" marks the scan mode, which changes how loading,
     * order failure and payment results end.
     */
    String code;

    @BindView(R.id.ll_Activity)
    LinearLayout ll_Activity;

    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;

    @BindView(R.id.tv_activity_content)
    TextView tv_activity_content;

    @BindView(R.id.tv_tag)
    LinearLayout tv_tag;

    @BindView(R.id.tv_shopping_number)
    TextView tv_shopping_number;


    /**
     * Purchase quantity from the page's sum and less buttons, kept at 1 or more and sent as
     * commoDityCount.
     */
    int shopping_number = 1;
    /**
     * One entry per service option in the latest dialog, rebuilt by showDialog; setTextViewBg and
     * isWork walk it.
     */
    ArrayList<ViewServiceWork> textViews;

    @BindView(R.id.shopping)
    TextView shopping;

    /**
     * Name of the service option last selected through setTextViewBg; empty until a selection is
     * made.
     */
    String process = "";
    /**
     * Banner images with the image host prefixed; the first one also becomes the thumbnail in the
     * service dialog.
     */
    List<Images> images;

    ProductDetail productDetail;

    /**
     * The what value that tags the Alipay result message sent from aliPay.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Handler bound to the looper of the thread that builds the fragment; aliPay posts its result
     * map here from the worker thread, so the dialogs, toasts and activity changes below run on
     * that looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The result status alone decides success here; resultInfo is read but not
                    // used for the decision.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (code != null && code.equals("code")) {
                            // In scan mode the fragment's view is hidden, so success is shown as a
                            // dialog whose positive button closes the host activity.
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
                            // Manual mode: every registered activity whose class name does not
                            // contain "HomeActivity" is finished, then CommonActivity opens with
                            // the coupon title. For example, a stack of Home, List and this page
                            // leaves only Home under the new screen.
                            List<Activity> activityList = WjApplication.getInstance().getActivityList();
                            LogUtils.e(activityList.size());
                            for (Activity activity : activityList) {
                                if (!activity.getComponentName().getClassName().contains("HomeActivity")) {
                                    activity.finish();
                                }
                            }
                            startActivity(new Intent(getActivity(),
                                    CommonActivity.class).putExtra("title",
                                    getString(R.string.coupon_title)));
                        }

                        // This toast appears in both modes, after the mode-specific handling.
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (code != null && code.equals("code")) {
                            // A failed payment in scan mode also closes the host, because the
                            // hidden page has nothing to show.
                            getActivity().finish();
                        }
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Inflates and binds the layout, then picks the mode from the arguments; only the manual mode
     * loads the product here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_coupon,
                container, false);
        ButterKnife.bind(this, view);
        // The description WebView is built from generated HTML, so caching is turned off and each
        // load renders fresh content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Bundle bundle = getArguments();
        // Without arguments there are no ids to load, so the host is closed and the unbound-data
        // view is returned as is.
        if (bundle == null) {
            getActivity().finish();
            return view;
        }


        code = bundle.getString("code");
        if (code != null && code.equals("code")) {
            // Scan mode keeps the inflated page invisible and starts the capture screen with
            // request code 0; codePay is the entry that then supplies the ids and goes straight to
            // pay without loading the product.
            view.setVisibility(View.INVISIBLE);
            if (CommonUtil.isCameraCanUse()) {
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
            } else {
                // When the camera check fails only a toast is shown and the page stays invisible.
                Toast.makeText(getActivity(), "请打开此应用的摄像头权限！", Toast.LENGTH_SHORT).show();
            }
        } else {
            businessId = bundle.getString("businessId");
            commoDityId = bundle.getString("commoDityId");
            getProduct();
        }

        return view;
    }

    /**
     * Posts businessId and commoDityId and fills the whole page from the ProductDetail result; the
     * progress dialog stays up until one of the callbacks dismisses it.
     */
    void getProduct() {
        showProgressDialog();
        new HttpClient
                .Builder()
                .url("/CommoDity/getSingleCommoDity")
                .param("businessId", businessId)
                .param("commoDityId", commoDityId)
                .bodyType(ProductDetail.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                dismissProgressDialog();
                @SuppressWarnings("unchecked")
                CommonJson<ProductDetail> rel = (CommonJson<ProductDetail>) content;
                // A non-200 code or an empty result shows a toast and finishes the host 300 ms
                // later, so the message is queued before the screen goes away.
                if (rel.code != 200 || rel.result == null) {
                    ToastUtils.showShort(getActivity(), "商品不存在");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 300);
                    return;
                }

                productDetail = rel.result;

                // Only the value "1" makes the ll_type block visible; any other value, or null,
                // leaves it as the layout defines it.
                type = productDetail.commodity_distinction;

                if (type != null && type.equals("1")) {
                    ll_type.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(productDetail.commoDityShowRemark)) {
                    tv_Remark.setVisibility(View.VISIBLE);
                    tv_Remark.setText(productDetail.commoDityShowRemark);
                } else {
                    tv_Remark.setVisibility(View.GONE);
                }

                // Renders the price as coloured HTML; a terminalPrice of "99" shows as a coloured
                // "￥99" followed by the discount-price suffix.
                tv_terminalPrice.setText(Html.fromHtml("<font color='#f2674c'>￥" + productDetail.terminalPrice + "</font>(优惠价)"));

                // Label is the name with the id in brackets, e.g. name "Rice" and id "42" give
                // "Rice(42)".
                setMobclickAgent("pro", productDetail.commodity_name + "(" + commoDityId + ")");
                commodityName.setText(productDetail.commodity_name);
                commodityDescribe.setText(productDetail.commodity_describe);
                terminalPrice.setText(productDetail.terminalPrice);
                // Unit and spec are joined with no separator, e.g. unit "box" and spec "12" give
                // "/box12".
                spec.setText("/" + productDetail.unit + productDetail.spec);

                // A null spec_desc hides the service row and leaves the "已选择:" text with an empty
                // value.
                if (productDetail.spec_desc == null) {
                    ll_service.setVisibility(View.GONE);
                }
                tvWork.setText("已选择:" + (productDetail.spec_desc == null ? "" : productDetail.spec_desc));

                // Each label becomes a bordered TextView with a 10 dp left margin, added after
                // whatever tv_tag already holds without clearing it.
                if (productDetail.lableList != null && productDetail.lableList.size() > 0) {
                    for (ProductDetail.LableListBean str : productDetail.lableList) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(str.commodity_lable_name);
                        textView.setTextColor(Color.parseColor("#e96650"));
                        textView.setBackgroundResource(R.drawable.textview_border);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
                        textView.setLayoutParams(layoutParams);
                        tv_tag.addView(textView);
                    }
                }

                // One row per property, shown as "name : value"; the divider of the last row is
                // hidden, e.g. with three properties only index 2 loses its line.
                if (productDetail.proertyList != null && productDetail.proertyList.size() > 0) {
                    int size = productDetail.proertyList.size();
                    for (int index = 0; index < size; index++) {
                        final ProductDetail.Proertys property = productDetail.proertyList.get(index);
                        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_product, null);
                        TextView tv_product_tag = (TextView) mView.findViewById(R.id.tv_product_tag);
                        View line = mView.findViewById(R.id.line);
                        tv_product_tag.setText(property.commodity_property_name + " : " + property.commodity_property_choose_value);
                        ll_product_tag.setVisibility(View.VISIBLE);
                        ll_product_tag.addView(mView);

                        if ((size - 1) == index) {
                            line.setVisibility(View.GONE);
                        }
                    }
                }


                // Only the first rule is used for the summary text. Type "1" with condition 100
                // and contents 20 gives "满100元减少20元"; type "2" uses the rule's content; type "3"
                // gives the group-buy threshold; any other type hides the block again.
                if (productDetail.activity_type != null) {
                    ll_Activity.setVisibility(View.VISIBLE);
                    String activityContent = "";
                    if (productDetail.activity_type.equals("1")) {
                        List<ActivityBean> list = productDetail.rules;
                        if (list != null && list.size() > 0) {
                            activityContent = "满" + list.get(0).condition + "元减少" + list.get(0).contents + "元";
                        }
                    } else if (productDetail.activity_type.equals("2")) {
                        List<ActivityBean> list = productDetail.rules;
                        if (list != null && list.size() > 0) {
                            activityContent = list.get(0).content;
                        }
                    } else if (productDetail.activity_type.equals("3")) {
                        List<ActivityBean> list = productDetail.rules;
                        if (list != null && list.size() > 0) {
                            activityContent = "满" + list.get(0).condition + "人参加团购";
                        }
                    } else {
                        ll_Activity.setVisibility(View.GONE);
                    }
                    // Name and content are set even when the block was just hidden; with no rules
                    // the content stays empty.
                    tv_activity_name.setText(productDetail.activity_lable_name);
                    tv_activity_content.setText(activityContent);

                }

                // Each scroll image path is prefixed with the image host; the banner is configured
                // and started only when at least one image exists.
                images = new ArrayList<>();
                if (productDetail != null) {
                    if (productDetail.scrollImageUrl != null && productDetail.scrollImageUrl.size() > 0) {
                        for (Images url : productDetail.scrollImageUrl) {
                            Images images1 = new Images();
                            images1.imageUrl = "https://images.example:8443/" + url.imageUrl;
                            images.add(images1);
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(images);
                        banner.start();
                    }

                    // Each description image becomes an img tag limited to 100% width so it fits
                    // the WebView; the tags replace the [data] placeholder in a fixed page with
                    // margins and padding zeroed.
                    if (productDetail.describeImageUrl != null && productDetail.describeImageUrl.size() > 0) {
                        StringBuffer mstringBuffer = new StringBuffer();
                        for (Images images : productDetail.describeImageUrl) {
                            mstringBuffer.append("<img src='" + "https://images.example:8443/" + images.imageUrl + "' style='max-width: 100%'/>");
                        }

                        String data = "<!DOCTYPE html><html><head><style>*{margin:0;padding:0;}</style><meta charset=\"utf-8\"><title>文档标题</title></head><body>[data]" +
                                "</body></html>";

                        String result = data.replace("[data]", mstringBuffer.toString());

                        mWebView.loadData(result, "text/html; charset=UTF-8", null);// 这种写法可以正确解码
                    }

                }


            }

            // A failed load closes the host only if the fragment is still attached to it.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
                if (getActivity() != null)
                    getActivity().finish();

            }
        });
    }

    /**
     * Click dispatcher bound by ButterKnife; for the cart, service and buy buttons the action is
     * skipped whenever Utils.isLogin returns true.
     */
    @OnClick({R.id.shopping, R.id.ll_Activity, R.id.fl_shopping, R.id.fr_back, R.id.ll_service, R.id.sum, R.id.less})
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
            case R.id.ll_service:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                showDialog();
                break;
            case R.id.ll_Activity:
                // The activity rules dialog opens only when the loaded product has at least one
                // rule.
                if (productDetail.rules != null && productDetail.rules.size() > 0) {
                    new ActivityDialog(getActivity()).show(productDetail.rules, productDetail.activity_lable_name, productDetail.activity_type);
                }
                break;
            case R.id.shopping:
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                pay();
                break;
            case R.id.sum:
                // The page quantity has no upper bound here, unlike the dialog count in sum(),
                // which stops at inventory.
                shopping_number++;
                tv_shopping_number.setText(shopping_number + "");
                break;
            case R.id.less:
                if (shopping_number > 1) {
                    shopping_number--;
                    tv_shopping_number.setText(shopping_number + "");
                } else {
                    ToastUtils.showShort(getActivity(), "不能低于一");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scan-mode entry: stores the scanned ids, forces carType to "0" and orders shopping_number
     * items (1 unless changed) without loading the product first.
     */
    public void codePay(String businessId, String commoDityId) {
        this.businessId = businessId;
        this.commoDityId = commoDityId;
        type = "0";
        pay();
    }

    /**
     * Creates the order: credentials from preferences, device id, the two recommender inputs and
     * the quantity are serialised with Gson and posted under "jsons".
     */
    void pay() {
        showProgressDialog();
        final PayOrderRequest request = new PayOrderRequest();
        request.acessToken = PreferencesUtils.getString(getActivity(), "acessToken");
        request.userId = PreferencesUtils.getString(getActivity(), "userId");
        request.userkey = PreferencesUtils.getString(getActivity(), "userkey");
        request.deviceId = Utils.getDevicesId(getActivity());
        request.carRecommendBusinessName = carRecommendBusinessName.getText().toString();
        request.carRecommendUser = carRecommendUser.getText().toString();
        request.carType = type;
        request.businessId = businessId;
        request.commoDityId = commoDityId;
        request.commoDityCount = shopping_number + "";
        new HttpClient
                .Builder()
                .url("/ident/carCouponIndentDispose")
                .param("jsons", new Gson().toJson(request))
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                dismissProgressDialog();
                @SuppressWarnings("unchecked")
                CommonJson<Orders> rel = (CommonJson<Orders>) content;
                // On code 200 the PayDialog opens, with its first flag true in scan mode and false
                // otherwise; the chosen payType is passed with the created order to getPaySign.
                if (rel.code == 200) {
                    final PayDialog payDialog;
                    if (code != null && code.equals("code")) {
                        payDialog = new PayDialog(getActivity(), true, true);
                    } else {
                        payDialog = new PayDialog(getActivity(), false, true);
                    }
                    payDialog.show();
                    payDialog.setOnItemClickListener(new PayDialog.OnItemListener() {
                        @Override
                        public void onItem(String payType) {
                            payDialog.dismiss();
                            getPaySign(rel.result, payType);
                        }
                    });
                } else {
                    // On any other code the server message is shown; in scan mode the hidden host
                    // is closed 500 ms later.
                    ToastUtils.showShort(getActivity(), rel.message);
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

            // Network failure only clears the progress dialog and shows a generic error; the user
            // stays on the page.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called on the worker thread started in getPaySign; payV2 returns the result map
     * synchronously, and the map is handed to mHandler in a Message tagged SDK_PAY_FLAG.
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
     * Asks the server to sign the created order for the chosen payment type; the order ids go
     * inside the JSON body, and the payment type and the two Utils.sign values go as separate
     * parameters.
     */
    void getPaySign(Orders orders, final String payWay) {
        showProgressDialog();
        final OrderRequest request = new OrderRequest();
        request.acessToken = PreferencesUtils.getString(getActivity(), "acessToken");
        request.userId = PreferencesUtils.getString(getActivity(), "userId");
        request.userkey = PreferencesUtils.getString(getActivity(), "userkey");
        request.indentOddnumbers = orders.indentoddnumbers;
        request.indentId = orders.indentId;
        request.indentKey = orders.indentKey;

        // Utils.sign returns two strings: element 0 is sent as indentOddnumbers and element 1 as
        // signstr.
        String[] sign = Utils.sign(orders.indentoddnumbers);
        if (sign[1] != null && sign[1].equals("sign")) {
            request.indentOddnumbers = orders.indentoddnumbers;
        }

        new HttpClient
                .Builder()
                .url("/pay/paySign")
                .param("jsons", new Gson().toJson(request))
                .param("type", payWay + "")
                .param("indentOddnumbers", sign[0])
                .param("signstr", sign[1])
                .bodyType(PaySign.class)
                .setContext(getActivity())
                .build().post(new OnResultListener() {

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                dismissProgressDialog();
                @SuppressWarnings("unchecked")
                CommonJson<PaySign> rel = (CommonJson<PaySign>) content;
                if (rel.code == 200) {
                    // Pay type "0" goes to Alipay with rel.result.sign as the order string on a
                    // new thread; any other type starts WXPayEntryActivity with the whole PaySign
                    // in the extras.
                    if (payWay.equals("0")) {
                        final String orderInfo = rel.result.sign;

                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                aliPay(orderInfo);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {

                        final PaySign paySign = rel.result;
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WXPayEntryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pay", paySign);
                        if (code != null && code.equals("code")) {
                            // The "coupon" extra tells WXPayEntryActivity which flow it came from:
                            // 2 for scan mode, 1 for manual entry.
                            bundle.putInt("coupon", 2);//扫码
                        } else {
                            bundle.putInt("coupon", 1);//手动填写
                        }

                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                        // In scan mode the host is closed right after the payment activity starts,
                        // since the hidden page has no further use.
                        if (code != null && code.equals("code")) {
                            getActivity().finish();
                        }
                    }
                } else {
                    // A non-200 signing response only shows the server message; the created order
                    // is left as it is.
                    Toast.makeText(getActivity(), rel.message, Toast.LENGTH_SHORT).show();
                }
            }

            // Signing failure clears the progress dialog without any message.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Lowers the dialog count but never below 1 and updates the stock text, e.g. inventory 10 and
     * count 3 show "库存7" followed by shopspec. It reads productDetail and the dialog views, so it
     * needs a loaded product and an open dialog.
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
     * Raises the dialog count up to inventory; at count 10 with inventory 10 only the stock toast
     * appears.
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
     * Opens the service dialog only when the product has at least one service option.
     */
    void dialogShopping() {
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        }
    }

    /**
     * True when any entry carries flag, which only setTextViewBg sets; null or empty input gives
     * false.
     */
    boolean isWork(ArrayList<ViewServiceWork> textViews) {
        if (textViews == null) return false;
        for (ViewServiceWork viewServiceWork : textViews) {
            if (viewServiceWork.flag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the chosen service option, -1 when none; unlike numberCount it is kept across
     * dialogs and reapplied when the dialog is rebuilt.
     */
    int indexDialog = -1;

    /**
     * Builds a fresh bottom sheet on each call from productDetail: price, spec, stock, count,
     * thumbnail and one selectable TextView per service option.
     */
    public void showDialog() {

        textViews = new ArrayList<>();
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_service, null);
        LinearLayout ll_service_type = (LinearLayout) view
                .findViewById(R.id.ll_service_type);

        iv_product = (ImageView) view.findViewById(R.id.iv_product);
        final TextView terminalPrice = (TextView) view
                .findViewById(R.id.terminalPrice);

        final TextView spec = (TextView) view.findViewById(R.id.spec);

        stock = (TextView) view
                .findViewById(R.id.stock);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        ImageView less = (ImageView) view.findViewById(R.id.less);
        ImageView sum = (ImageView) view.findViewById(R.id.sum);
        sum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment runs only once a product is loaded.
                if (productDetail != null) {
                    sum();
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        less.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                less();
            }
        });

        // Shows numberCount, which is 1 again after any earlier dialog was dismissed.
        tv_number.setText(numberCount + "");
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText(productDetail.terminalPrice + "");
        spec.setText("/" + productDetail.unit + productDetail.spec);


        if (images != null && images.size() > 0) {
            // The first banner image is the thumbnail, with ic_def shown while loading and on
            // error.
            Picasso.with(getActivity()).load(images.get(0).imageUrl).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_product);
        }

        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int index = 0; index < size; index++) {
                final ServiceWork label = productDetail.serviceList.get(index);
                TextView textView = new TextView(getActivity());
                textView.setText(label.commodity_service_name);
                // The tag holds the option's position so the shared click handler can recover it
                // as indexDialog.
                textView.setTag(index);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                //语法 setMargins(int left, int top, int right, int bottom)
                layoutParams.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(layoutParams);

                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = label;
                textViews.add(viewServiceWork);

                // Reapplies the saved selection as each option is added; the last pass covers the
                // whole list, so a selection from an earlier dialog is highlighted again.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }

                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting an option writes its name to the page's tvWork before
                        // restyling the options.
                        tvWork.setText("加工服务:" + label.commodity_service_name);
                        TextView tv = (TextView) v;
                        indexDialog = Integer.valueOf(tv.getTag() + "");
                        setTextViewBg(indexDialog);
                    }
                });
                ll_service_type.addView(textView);

            }

        }

        // The next button only closes the dialog; the selection is already stored in indexDialog
        // and process.
        view.findViewById(R.id.next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom edge and stretches it to the full screen width reported
        // by the application.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WjApplication.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);

        // Every dismissal resets the count to 1, so the next dialog starts fresh.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                numberCount = 1;
            }
        });
        dialog.show();
    }


    /**
     * Item count inside the service dialog, kept between 1 and inventory by less() and sum() and
     * separate from shopping_number.
     */
    int numberCount = 1;

    /**
     * Picasso transformation that scales images wider than iv_product down to its width and keeps
     * the aspect ratio, e.g. 1000x500 into a 400-wide view gives 400x200; narrower images, a zero
     * source width or a zero target size return the source unchanged.
     */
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
                    // The source is recycled only when a new bitmap was created, since returning a
                    // recycled source would break the image.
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
            // Fixed cache key, so Picasso treats every result of this transformation as the same
            // variant whatever the target width.
            return "transformation" + " desiredWidth";
        }
    };


    /**
     * Single selection: the option at index gets the highlighted style, flag true and sets
     * process; all others are reset. An index outside the list leaves every option unselected.
     */
    void setTextViewBg(int index) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork textViewBg = textViews.get(i);
            if (i == index) {
                textViewBg.textView.setBackgroundResource(R.drawable.textview_border);
                textViewBg.textView.setTextColor(Color.parseColor("#e96650"));
                textViewBg.flag = true;
                process = textViewBg.serviceWork.commodity_service_name;
            } else {
                textViewBg.flag = false;
                textViewBg.textView.setTextColor(Color.parseColor("#7e7e7e"));
                textViewBg.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }

        }
    }


    /**
     * Only calls the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Only calls the superclass; nothing set up in onCreateView is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
