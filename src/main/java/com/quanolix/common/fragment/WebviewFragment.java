/*
 * Hosts a WebView that loads either a remote page or an HTML string. Around it sit a title bar
 * with back, share and shopping-cart buttons, and a JavaScript bridge named "android" that page
 * scripts use to open app screens, set share data, close the host activity and put goods in the
 * cart. Settings come from a newInstance factory, or from the arguments bundle when baseUrl is
 * still null. MyWebViewClient keeps the url field on the latest navigation and sends tel: and
 * other-host links to outside apps, while MyWebChromeClient drives the progress bar and titles.
 * Cart adds run shopping → queryGoodDetails → createGoodService → four-argument addShopping, and
 * getShopping refreshes the badge on create and on every resume.
 */
package com.quanolix.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.dialog.ShareDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.location.LocationActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.order.PayActivity;
import com.quanolix.order.PayOrderRequest;
import com.quanolix.order.PayProduct;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.Products;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The host activity must be a CommonActivityWeb, because onCreateView casts getActivity() to that
 * type and the title callbacks write through it.
 */
public class WebviewFragment extends BaseFragment {
    @BindView(R.id.mWebView)
    WebView mWebview;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.fr_task)
    LinearLayout fr_ll;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.fl_back)
    FrameLayout fl_back;

    /**
     * Static, so every instance shares these values; getShareInfo writes them and they persist
     * until the next call overwrites them.
     */
    public static String ACTIVITY_SHARE_TITLE, ACTIVITY_SHARE_DESC, ACTIVITY_SHARE_PHOTO;
    /**
     * Holds the last URL seen by shouldOverrideUrlLoading, or the one given to setShare, and is
     * what the share button passes to ShareDialog.
     */
    String url;
    String title;
    String desc;
    /**
     * Stays null until a page calls setShare, so a share before that passes a null image.
     */
    String shartPhoto = null;
    long exitTime;
    /**
     * Holds either a URL or, when isHtml is true, raw markup; onPageFinished compares finished
     * URLs against it to decide on the share icon.
     */
    String baseUrl;
    /**
     * When true, the fr_ll bar is shown; the one-argument factory leaves it false, so that bar is
     * hidden.
     */
    boolean visibility;
    CommonActivityWeb commonActivity;
    @BindView(R.id.shopping)
    FrameLayout shopping;
    @BindView(R.id.shopping_number)
    TextView shopping_number;

    /**
     * Sets url and baseUrl to the same value, so sharing works on the first page even before any
     * navigation has been intercepted.
     */
    public static WebviewFragment newInstance(String url) {
        WebviewFragment test = new WebviewFragment();
        test.url = url;
        test.baseUrl = url;
        return test;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Leaves url null, so a share tapped before any in-page navigation or setShare call passes a
     * null link.
     */
    public static WebviewFragment newInstance(String url, boolean isHtml, boolean visibility) {
        WebviewFragment test = new WebviewFragment();
        test.baseUrl = url;
        test.isHtml = isHtml;
        test.visibility = visibility;
        return test;
    }

    /**
     * Selects loadDataWithBaseURL over loadUrl and turns off the host check in
     * shouldOverrideUrlLoading.
     */
    boolean isHtml;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery, container, false);
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        // Factory fields are lost when the system recreates the fragment through its default
        // constructor, so the bundle keys "url", "html" and "visibility" refill them; with neither
        // source, baseUrl stays null.
        if (baseUrl == null && args != null) {
            baseUrl = args.getString("url");
            isHtml = args.getBoolean("html");
            visibility = args.getBoolean("visibility");
        }
        WebSettings webSettings = mWebview.getSettings();
        String userAgent = webSettings.getUserAgentString();
        //添加标识：
        webSettings.setUserAgentString(userAgent + "android-by");
        if (visibility) {
            fr_ll.setVisibility(View.VISIBLE);
        } else {
            fr_ll.setVisibility(View.GONE);
        }
        // A host of any other class throws ClassCastException here, before the page loads.
        commonActivity = (CommonActivityWeb) getActivity();
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= 21)
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Both clients are installed before the first load, so the very first navigation and title
        // already go through them.
        mWebview.setWebChromeClient(new MyWebChromeClient());
        mWebview.setWebViewClient(new MyWebViewClient());

        // Built-in zoom controls are on, but setSupportZoom(false) turns off zooming itself.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load, including back navigation, fetch from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposed before the first load so the initial page already sees window.android; only
        // methods marked @JavascriptInterface in JavaScriptObject are reachable from script.
        mWebview.addJavascriptInterface(new JavaScriptObject(getActivity()), "android");
        // With a null base URL, relative links inside the HTML string have no origin to resolve
        // against.
        if (isHtml)
            mWebview.loadDataWithBaseURL(null, baseUrl, "text/html", "UTF-8", null);
        else
            mWebview.loadUrl(baseUrl);
        // Consumes back only while the WebView has history; returning false lets the activity
        // handle back on the first page.
        mWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.e("key=" + (keyCode == KeyEvent.KEYCODE_BACK) + "---" + mWebview.canGoBack());
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {  //表示按返回键 时的操作
                    mWebview.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });
        // The badge request is sent only when a non-empty "mob" string is stored in SPUtils.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            getShopping();
        }
        return v;
    }

    /**
     * One handler serves three views, told apart by view id.
     */
    @OnClick({R.id.iv_share, R.id.fl_back, R.id.shopping})
    public void onClickShare(View v) {
        if (v.getId() == R.id.iv_share) {
            // Uses whatever title, desc, url and shartPhoto currently hold, so the page's setShare
            // calls and later navigations decide what gets shared.
            new ShareDialog(getActivity(), title, desc, url, shartPhoto).show();
        } else if (v.getId() == R.id.fl_back) {
            // Mirrors the hardware back key, but finishes the activity instead of doing nothing
            // when there is no history.
            if (mWebview.canGoBack()) {
                mWebview.goBack();   //后退
            } else {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.shopping) {
            // When Utils.isLogin returns true, the click stops here and no cart screen opens.
            if (Utils.isLogin(getActivity())) return;
            startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.shoppongTitle)));
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("url=" + url);
            // Recorded before any checks, so url also ends up holding tel: and other-host links
            // that never load in this view.
            WebviewFragment.this.url = url;
            try {
                // 处理特殊的scheme
                if (WebviewFragment.this.url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // For HTML content, or a baseUrl without a host, baseHost is null and every link
                // stays inside the WebView. If baseUrl's host is "shop" and a link's host is
                // "pay", the link goes to an outside app through ACTION_VIEW. Hosts match
                // case-insensitively, so "SHOP" stays.
                String baseHost = isHtml ? null : Uri.parse(baseUrl).getHost();
                if (baseHost != null && !baseHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Only hides the icon early; onPageFinished then sets it again from the finished
                // URL.
                if (WebviewFragment.this.url.contains("detail")) {
                    iv_share.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // Any exception, such as no app able to handle the dial or view intent, returns
                // false so the WebView loads the URL itself.
                return false;
            }
            // Loads the URL manually and reports the navigation as handled.
            view.loadUrl(WebviewFragment.this.url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page title replaces the title field, which overwrites any title an earlier
            // setShare supplied.
            title = view.getTitle();
            LogUtils.e("t=" + title);
            LogUtils.e("onPageFinished=" + url);
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            // An exact string match: a redirect, an added query or a trailing slash hides the
            // share icon, and an HTML string in baseUrl will not normally match the reported URL.
            if (url.equals(baseUrl)) {
                iv_share.setVisibility(View.VISIBLE);
            } else {
                iv_share.setVisibility(View.GONE);
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and nothing here makes it visible again, so later
            // navigations show no progress.
            if (newProgress == 100) {
                pbProgress.setVisibility(View.GONE);
            } else {
                pbProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the label, the field and the activity title keep their
            // previous value.
            if (!TextUtils.isEmpty(title)) {
                LogUtils.e(title);
                WebviewFragment.this.title = title;
                tv_title.setText(title);
                commonActivity.setTitle(title);
            }
        }
    }


    /**
     * WebView calls these methods on its own background thread, so methods that touch views or
     * dialogs post to mHandler, while the ones that only start activities call startActivity
     * directly.
     */
    public class JavaScriptObject {
        Context mContext;

        public JavaScriptObject(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * 获取分享的信息
         *
         * @param title
         * @param desc
         * @param photo
         */
        @JavascriptInterface
        public void getShareInfo(String title, String desc, String photo) {
            // The statics are only written here; the activity title is then set to desc, not
            // title, on the main thread.
            ACTIVITY_SHARE_TITLE = title;
            ACTIVITY_SHARE_DESC = desc;
            ACTIVITY_SHARE_PHOTO = photo;
            final String shareDesc = desc;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    commonActivity.setTitle(shareDesc);
                }
            });
        }

        /**
         * 跳转到注册登录界面
         */
        @JavascriptInterface
        public void reg() {
            // Opens the registration screen (type "1") when Utils.isCheckLogin is true; otherwise
            // it only shows a toast.
            if (Utils.isCheckLogin(getActivity())) {
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.reg)).putExtra("type", "1"));
            } else {
                showToast("\u5df2\u7ecf\u767b\u5f55\u4e86");
            }
        }

        @JavascriptInterface
        public void openProductDetail(final String commoDityId) {
            LogUtils.e("id=" + commoDityId);
            // The login check and the order request run on the main thread through mHandler;
            // getOrderSubmit then orders exactly one unit of the given id.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (Utils.isLogin(getActivity())) return;//验证登录
                    getOrderSubmit(commoDityId);//立即购买
                }
            });
        }

        @JavascriptInterface
        public void openStartActivity(String className, String extras) {
            if (Utils.isLogin(getActivity())) return;//验证登录
            Intent intent = new Intent();
            intent.setClassName("com.quanolix", className);
            if (!TextUtils.isEmpty(extras)) {
                if (extras.contains("#")) {
                    String[] ss = extras.split("#");
                    for (String s : ss) {
                        String[] kv = s.split(",");
                        if (kv.length > 1)
                            intent.putExtra(kv[0], kv[1]);
                    }
                } else {
                    String[] kv = extras.split(",");
                    if (kv.length > 1)
                        intent.putExtra(kv[0], kv[1]);

                }
            }

            startActivity(intent);
        }

        /**
         * 跳转到到产品详情界面；购物卡
         * businessId：服务机构号;productId：产品ID
         */
        @JavascriptInterface
        public void openCardProductDetail(String params) {
            // params must hold "businessId,productId"; ss[1] is read without a length check, so a
            // string with no comma throws here, after the login check.
            String[] ss = params.split(",");
            LogUtils.e("id=" + params);
            if (Utils.isLogin(getActivity())) return;//验证登录
            startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "coupon").putExtra("businessId", ss[0]).putExtra("commoDityId", ss[1]));
        }

        /**
         * 打开定位器
         */
        @JavascriptInterface
        public void loc() {
            startActivity(new Intent(getActivity(), LocationActivity.class).putExtra("isTitle", true));
        }

        @JavascriptInterface
        public void shopping(String goodIds, String extra) {
            if (Utils.isLogin(getActivity())) return;
            queryGoodDetails(goodIds);
        }

        @JavascriptInterface
        public void share(final String title, final String desc, final String url, final String imgUrl) {
            // Posted because the dialog must be built on the main thread, using the context passed
            // in when the bridge was registered.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new ShareDialog(mContext, title, desc, url, imgUrl).show();
                }
            });
        }

        @JavascriptInterface
        public void close(final String type) {
            ToastUtils.showLong("\u6b63\u5728\u8fd4\u56de..." + type);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("0")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (type.equals("1")) {
                        iv_share.setVisibility(View.VISIBLE);
                    } else if (type.equals("2")) {
                        iv_share.setVisibility(View.GONE);
                    }
                }
            });
        }


        @JavascriptInterface
        public void back(int code) {
            ToastUtils.showLong("\u6b63\u5728\u8fd4\u56de..." + code);
            if (code == 0) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }

        @JavascriptInterface
        public void setShare(String title, String url, String shartPhoto) {
            WebviewFragment.this.title = title;
            WebviewFragment.this.url = url;
            WebviewFragment.this.shartPhoto = shartPhoto;
        }

        @JavascriptInterface
        public void setShare(String title, String desc, String url, String shartPhoto) {
            WebviewFragment.this.title = title;
            WebviewFragment.this.desc = desc;
            WebviewFragment.this.url = url;
            WebviewFragment.this.shartPhoto = shartPhoto;
        }

        @JavascriptInterface
        public void test(String type, String commoDityId) {
            // "all" opens HomeActivity and "sign" opens ProductActivity for commoDityId; any other
            // type does nothing.
            if (type.equals("all")) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
            } else if (type.equals("sign")) {
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", commoDityId));
            }
        }

        void addShopping(final String commodityId, final String process) {

            showProgressDialog();
            HttpClient2.Builder builder = new HttpClient2.Builder().url("/shop/insertShopCart")
                    .param("userId", SPUtils.getInstance().getString("userId"))
                    .param("commodityId", commodityId)
                    .param("businessId", Config.getBusinessId(getActivity()))
                    .param("commodityCount", "1")
                    .param("process", "" + process)
                    .param("activitytype", "0")
                    .param("count", "1")
                    .bodyType(Products.class).setContext(getActivity()).setList(true);
            builder.build().post(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    dismissProgressDialog();
                    CommonJsonList rel = (CommonJsonList) data;
                    if (rel.code == 200) {
                        getShopping();
                        showToast("\u52a0\u5165\u8d2d\u7269\u8f66\u6210\u529f");

                    } else {
                        showToast(rel.msg);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                }
            });

        }


        void getOrderSubmit(final String commoDityId) {
            // Builds a one-item order (count "1", empty process and coupon) from values stored in
            // SPUtils and sends it as Gson JSON in the single "jsons" parameter.
            showProgressDialog();
            PayOrderRequest payRequest = new PayOrderRequest();
            payRequest.couponId = "";
            payRequest.acessToken = SPUtils.getInstance().getString("acessToken");
            payRequest.userId = SPUtils.getInstance().getString("userId");
            payRequest.userkey = SPUtils.getInstance().getString("userkey");
            payRequest.submitType = "0";
            payRequest.deviceId = Utils.getDevicesId(getActivity());
            payRequest.receivemoneystartTime = "2017-02-08 13:00:00";
            payRequest.receivemoneyendTime = "2017-02-08 15:00:00";
            payRequest.businessId = Config.getBusinessId(getActivity());
            payRequest.takeAddressId = "00";
            payRequest.userPhone = SPUtils.getInstance().getString("mob");
            List<PayProduct> payProducts = new ArrayList<>();
            PayProduct product = new PayProduct();
            product.countNumber = "1";
            product.commoDityId = commoDityId;
            product.process = "";
            payProducts.add(product);
            payRequest.commoDityIds = payProducts;
            String s = new com.google.gson.Gson().toJson(payRequest);
            HttpClient2.Builder builder = new HttpClient2.Builder().url("/ident/indentDispose").param("jsons", s).bodyType(PayOrders.class).setContext(getActivity());
            builder.build().post(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    dismissProgressDialog();
                    final CommonJson rel = (CommonJson) data;
                    // 200 opens PayActivity with the result, which must be Serializable; 10010
                    // ends quietly, since the progress dialog is already gone; any other code
                    // shows rel.msg in a dialog.
                    if (rel.code == 200) {
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) rel.result);
                        bundle.putBoolean("isGroup", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (rel.code == 10010) {
                        return;
                    } else {
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.title_)
                                .content(rel.msg)
                                .positiveText(R.string.submit)
                                .positiveColorRes(R.color.primary)
                                .negativeText(R.string.cancel)
                                .negativeColorRes(R.color.text_grey_line)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Only code 1 sends the positive button to OrdersActivity
                                        // page 1; any other code just closes the dialog.
                                        if (rel.code == 1) {
                                            startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Created when the fields are set up, so it is bound to that thread's looper, and the bridge's
     * posted runnables run on the UI thread when the fragment is built on the main thread.
     */
    Handler mHandler = new Handler();


    /**
     * Skips the request when no business id is set; on code 0 a non-null count shows the badge and
     * a null count hides it, 201 shows the server message, and other codes and failures change
     * nothing.
     */
    void getShopping() {
        String businessId = Config.getBusinessId(getActivity());
        if (businessId == null || TextUtils.isEmpty(businessId)) return;
        HttpClient2.Builder builder = new HttpClient2.Builder().url(ApiConfig.shopcartInfoCountPath).param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class).setContext(getActivity());
        builder.build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJson rel = (CommonJson) data;
                if (rel.code == 0) {
                    if (rel.data != null) {
                        shopping_number.setVisibility(View.VISIBLE);
                        // Guards the text update for a fragment already detached when the response
                        // arrives.
                        if (getActivity() != null)
                            shopping_number.setText(rel.data + "");
                    } else {
                        shopping_number.setVisibility(View.GONE);
                    }
                } else if (rel.code == 201) {
                    ToastUtils.showShort(rel.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment returns to view, so cart changes made on
        // other screens show up.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            getShopping();
        }
    }


    /**
     * Sends goodIds with the current shop code; an empty or null list gives no dialog and no add,
     * and a failure only shows a toast.
     */
    private void queryGoodDetails(String goodIds) {
        new HttpClient2.Builder().url(ApiConfig.shopGoodsInfoPath)
                .param("goodIds", goodIds)
                .param("shopShowGroup", Config.CURRENT_SHOP_CODE)
                .bodyType(ProductDetail.class)
                .setContext(getActivity()).setList(true)
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJsonList rel = (CommonJsonList) data;
                if (rel != null) {
                    List<ProductDetail> list = rel.data;
                    if (list != null && list.size() > 0) {
                        createGoodService(list);
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils.showShort("\u7f51\u7edc\u9519\u8bef");
            }
        });
    }

    /**
     * Only the first product and its first SKU are used, so the SKU list must not be empty. If it
     * has service options, a dialog lists each option's content under the first option's label,
     * and its next button adds with the chosen services and quantity. With no options, one unit is
     * added with no service info.
     */
    private void createGoodService(final List<ProductDetail> list) {
        final List<ProductDetail.SystemDeploy> systemDeployList = list.get(0).getSystemDeployList();
        if (systemDeployList != null && systemDeployList.size() > 0) {
            AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
            addShoppingCartBean.setImgPath(list.get(0).getThumImageUrl());
            addShoppingCartBean.setPrice("\uffe5" + Utils.getMoney(list.get(0).getShopGoodsSkuList().get(0).getTerminalPrice()));
            addShoppingCartBean.setStock(list.get(0).getGoodTitle());
            addShoppingCartBean.setOnLineStock(list.get(0).getShopGoodsSkuList().get(0).getOnLineStock());
            addShoppingCartBean.setUnit(list.get(0).getSpec());
            List<String> stringList = new ArrayList<>();
            List<ProductDetail.SystemDeploy> systemDeployList2 = list.get(0).getSystemDeployList();
            for (ProductDetail.SystemDeploy systemDeploy : systemDeployList2) {
                stringList.add(systemDeploy.getContent());
            }
            addShoppingCartBean.setServiceTitle(systemDeployList2.get(0).getLabelName());
            addShoppingCartBean.setServiceList(stringList);
            final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), addShoppingCartBean);
            dialog.createDialog();
            dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                @Override
                public void onNext(String productNum) {
                    String goodServiceInfo = dialog.getGoodServiceInfo();
                    addShopping(list.get(0).getGoodId(), list.get(0).getShopGoodsSkuList().get(0).getGoodSkuId(), goodServiceInfo, productNum);

                }
            });
        } else {

            addShopping(list.get(0).getGoodId(), list.get(0).getShopGoodsSkuList().get(0).getGoodSkuId(), null, "1");

        }
    }

    /**
     * A null or empty serverInfo leaves out the goodServiceInfo parameter; the two requests are
     * otherwise the same. Code 0 shows a toast and posts LookCountBean("add") on the default
     * EventBus for its subscribers; any other code shows the server message.
     */
    void addShopping(String id, String goodSkuId, String serverInfo, String productNum) {

        showProgressDialog();
        HttpClient2.Builder builder = null;
        if (!TextUtils.isEmpty(serverInfo)) {
            builder = new HttpClient2.Builder().url(ApiConfig.shopcartInfoPath).param("goodId", id)
                    .param("skuId", goodSkuId)
                    .param("groupCode", Config.CURRENT_SHOP_CODE)
                    .param("goodServiceInfo", serverInfo)
                    .param("count", productNum + "")
                    .bodyType(Integer.class)
                    .setContext(getActivity());
        } else {
            builder = new HttpClient2.Builder().url(ApiConfig.shopcartInfoPath)
                    .param("goodId", id)
                    .param("skuId", goodSkuId)
                    .param("count", productNum)
                    .param("groupCode", Config.CURRENT_SHOP_CODE)
                    .bodyType(Integer.class)
                    .setContext(getActivity());
        }

        builder.build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJson commonJson = (CommonJson) data;
                if (commonJson.code == 0) {
                    ToastUtils.showShort("\u6dfb\u52a0\u8d2d\u7269\u8f66\u6210\u529f");
                    EventBus.getDefault().post(new LookCountBean("add"));
                } else {
                    showToast(commonJson.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }
}
