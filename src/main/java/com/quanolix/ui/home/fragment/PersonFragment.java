/*
 * Fills a personal-centre screen from values stored in SPUtils and from a user-centre request,
 * then routes taps to other screens. onCreateView binds the views, shows the masked phone and
 * name, and offsets the header for the status bar. getdata runs from onResume while the fragment
 * is visible and from setUserVisibleHint(true); it either loads the avatar and calls getPersonInfo
 * or resets every counter. getPersonInfo's callback writes the coupon, points, favourites and
 * balance counts, the four order badges and the sign-in button state, then may show the new-user
 * popup. OnClick turns taps into activity launches, toasts or a barcode dialog built from the
 * stored mob value.
 */
package com.quanolix.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.AddressActivity;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.NewUserPop;
import com.quanolix.location.LocationActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.pojo.PersonCenterBean;
import com.quanolix.ui.home.UserSignActivity;
import com.quanolix.ui.mes.MesActivity;
import com.quanolix.ui.paydetail.IntegralDetailActivity;
import com.quanolix.ui.paydetail.PayDetailActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.Picasso;
import com.google.zxing.encoding.EncodingHandler;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.StringUtil;
import common.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * The hotel-change callback from BaseFragment is implemented with an empty body, so a hotel change
 * leaves this screen as it is.
 */
public class PersonFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Used as the height of the barcode bitmap in setCode.
     */
    @BindDimen(R.dimen.banner_height)
    int banner_height;

    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.fragment_person_sign)
    TextView btnSign;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_couponCount)
    TextView couponCount;

    @BindView(R.id.tv_integral)
    TextView integral;

    @BindView(R.id.tv_collectCount)
    TextView collectCount;

    @BindView(R.id.tv_balance)
    TextView balance;

    @BindView(R.id.tv_order_pay_num)
    TextView tvOrderPayNum;

    @BindView(R.id.tv_waitSend_num)
    TextView tvWaitSendNum;

    @BindView(R.id.tv_send_num)
    TextView tvSendNum;

    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;

    @BindView(R.id.setting)
    ImageView setting;

    /**
     * Red dot beside the settings icon; setUserVisibleHint shows it only when the stored
     * "isUpgrade" value equals "Y".
     */
    @BindView(R.id.setting_red_dots)
    ImageView settingDots;

    /**
     * Shows the masked phone, or "登录" when getdata finds no usable mob; tapping it opens the
     * barcode dialog.
     */
    @BindView(R.id.tv_mob)
    TextView tv_mob;

    @BindView(R.id.iv_phone_img)
    ImageView ivPhoneImg;

    @BindView(R.id.sv_person)
    ScrollView svPerson;

    @BindView(R.id.rl_my_layout)
    RelativeLayout rlMyLayout;

    @BindView(R.id.ll_service)
    LinearLayout llService;

    @BindView(R.id.ll_firm_order)
    LinearLayout llFirmOrder;

    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;

    @BindView(R.id.ll_send)
    LinearLayout llSend;

    @BindView(R.id.tv_service)
    LinearLayout tvService;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.ll_recommended)
    LinearLayout llRecommended;

    /**
     * bitmapCode and dialog_ hold the most recent barcode and its dialog; each setCode call
     * replaces both, and dismissing the dialog recycles the bitmap.
     */
    Bitmap bitmapCode;
    MaterialDialog dialog_;

    public PersonFragment() {
    }

    /**
     * Takes no arguments; all state comes from SPUtils and the network at display time.
     */
    public static PersonFragment newInstance() {
        return new PersonFragment();
    }

    /**
     * Stays false until onCreateView has bound the views; getdata checks it because
     * setUserVisibleHint can arrive before the view exists, when every bound field is still null.
     */
    private boolean init;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        // Binding must come first, because every field access below uses a view injected here.
        ButterKnife.bind(this, view);
        init = true;
        // The empty default makes a missing number fail the length test below, so it takes the
        // logged-out branch.
        String mob = SPUtils.getInstance().getString("mob", "");
        String userName = SPUtils.getInstance().getString("user_name", "");
        if (mob != null && mob.length() > 8) {
            // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
            // 123****8901; a 9- or 10-digit value passes the length check but has no match, so it
            // is shown unchanged.
            String phone = mob.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_mob.setText(phone);
            tvName.setText(userName);
            ivPhoneImg.setVisibility(View.VISIBLE);
        } else {
            tvName.setText("");
            ivPhoneImg.setVisibility(View.GONE);
            // Only this branch relabels the sign button; when logged in, getPersonInfo sets its
            // text later from isSign.
            btnSign.setText("未登录");
        }
        // Runs after binding because it reads rlMyLayout, setting and settingDots.
        setLayoutPadding();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前时间
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        String nowDate = SPUtils.getInstance().getString("date", "");
        if (!str.equals(nowDate)) {
            nowDate = SPUtils.getInstance().getString("date", nowDate);
        }
        return view;
    }

    /**
     * Adds the status-bar height to the header's height and to the top margins of the settings
     * icon and its dot. The header height comes from a one-shot global layout listener, because
     * getHeight returns 0 before the first layout pass.
     */
    public void setLayoutPadding() {
        rlMyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the height is changed, because setLayoutParams
                // triggers another layout; if it stayed registered, each pass would add the
                // status-bar height again.
                rlMyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = rlMyLayout.getHeight();
                ViewGroup.LayoutParams params = rlMyLayout.getLayoutParams();
                params.height = rlMyLayout.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                rlMyLayout.setLayoutParams(params);
            }
        });

        // The casts require both icons to sit directly in a RelativeLayout; any other parent
        // throws ClassCastException here.
        RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams) setting.getLayoutParams();
        infoParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        setting.setLayoutParams(infoParams);

        RelativeLayout.LayoutParams messParams = (RelativeLayout.LayoutParams) settingDots.getLayoutParams();
        messParams.topMargin = StatusBarUtil.getStatusBarHeight(getContext());
        settingDots.setLayoutParams(messParams);
    }

    /**
     * Random value from nextInt(end - start + 1) shifted into start..end. For example, Ram(10, 99):
     * nextInt(90) gives 0..89, + 10 gives 10..99. nextInt throws IllegalArgumentException
     * when end is less than start.
     */
    public int Ram(int start, int end) {
        Random random = new Random();
        int s = random.nextInt(end - start + 1) + start;
        return s;
    }

    /**
     * Picks a user-agent string, enables JavaScript, script-opened windows, file access, overview
     * mode and a wide viewport, then loads the URL. Each template gets random digits from Ram as
     * the array is built, so the string changes on every call.
     */
    void web(WebView mWebView, String debug_url) {
        WebSettings mWebSettings = mWebView.getSettings();
        String userAgents[] = {"Mozilla/5.0 (Linux; U; Android " + Ram(2, 6) + ".3." + Ram(0, 9) + "; zh-cn; GT-S5" + Ram(10, 99) + "0 Build/GINGERBREAD) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1 MicroMessenger/4.5.255",
                "Mozilla/5.0 (iPhone; CPU iPhone OS 6_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5.0.1",
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5.0." + Ram(0, 9),
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/" + Ram(0, 9) + ".0.1",
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5." + Ram(0, 9) + ".1",
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5.0.1",
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5.0." + Ram(0, 9),
                "Mozilla/5.0 (iPhone; CPU iPhone OS " + Ram(5, 7) + "_" + Ram(0, 9) + "_" + Ram(0, 9) + " like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mobile/10B329 MicroMessenger/5.0.1"};

        // Ram(0, 7) yields 0..7, one index for each of the eight templates; adding or removing a
        // template requires changing this bound too.
        int i = Ram(0, 7);//随机选择下标
        String uast = userAgents[i].toString();
        mWebSettings.setUserAgentString(uast);

        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());

        mWebSettings.setBuiltInZoomControls(true); //显示放大缩小 controler
        mWebSettings.setSupportZoom(false); //不支持缩放

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件

        mWebSettings.setLoadWithOverviewMode(true); //支持内容重新布局
        mWebSettings.setJavaScriptEnabled(true);    //设置支持javascript脚本

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许js打开新的窗口，可作为参数动态设置

        mWebSettings.setAllowFileAccess(true);//允许访问file文件
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        mWebSettings.setLoadWithOverviewMode(true); //  页面布局缩放比

        mWebSettings.setUseWideViewPort(true);
        mWebView.loadUrl(debug_url);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Encodes the string as a one-dimensional barcode, as wide as the second value of pixels()
     * minus 40 and banner_height tall. It shows the barcode in a dialog titled with the raw value,
     * and tapping the image dismisses it. Any exception while encoding or building the dialog is
     * printed and swallowed, so no dialog appears.
     */
    void setCode(String url) {
        try {
            ImageView view = new ImageView(getActivity());
            bitmapCode = EncodingHandler.CreateOneDCode(url, pixels()[1] - 40, banner_height);
            view.setImageBitmap(bitmapCode);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity()).title("会员码:" + url)
                    .customView(view, true);
            dialog_ = builder.build();
            dialog_.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Recycling frees the pixel memory once the dialog closes; this is possible
                    // because the next setCode call creates a new bitmap.
                    if (bitmapCode != null)
                        bitmapCode.recycle();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_.dismiss();
                }
            });
            dialog_.show();
            builder.autoDismiss(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation lists raw resource ids. A view reaches OnClick only if its id appears in this
     * list, and a case below runs only if its R.id constant equals one of these values.
     */
    @OnClick({2131230928, 2131231227, 2131231129, 2131230839, 2131230918, 2131230919, 2131231117, 2131231225,
            2131231231, 2131231232, 2131230920, 2131231460, 2131231188, 2131231110, 2131231691, 2131230856, 2131231319,
            2131230922, 2131231726, 2131231230, 2131231204, 2131231201, 2131230930, 2131230926, 2131231728, 2131230939,
            2131231208})

    public void OnClick(View view) {
        // When Utils.isLogin returns true, the tap is ignored and no case below runs.
        if (Utils.isLogin(getActivity())) {
            return;
        }
        // Three entries only show a toast. Several CommonActivity launches differ only in their
        // title extra, and the order entries pass a page index or an ordersType to OrdersActivity.
        switch (view.getId()) {
            case R.id.ll_firm_order:
                //企业订单
                Toast.makeText(getActivity(), "企业订单", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_recommended:
                //推荐有奖
                Toast.makeText(getActivity(), "推荐有奖", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_customer_service:
                //客服小燕
                Toast.makeText(getActivity(), "客服小燕", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_send:
                //配送中心
                startActivity(new Intent(getActivity(), LocationActivity.class).putExtra("isTitle", true));
                break;
            // The URL is serviceCenterUrl followed directly by the stored token and
            // "&_os=android", so serviceCenterUrl must end where a value can be appended; a
            // missing token adds nothing.
            case R.id.ll_service:
                //服务中心
                startActivity(new Intent(getActivity(),
                        CommonActivityWeb.class)
                        .putExtra("url", ApiConfig.serviceCenterUrl + SPUtils.getInstance().getString("token", "") + "&_os=android")
                        .putExtra("title", getString(R.string.web_title)));
                break;
            case R.id.fragment_person_sign:
                startActivity(new Intent(getActivity(), UserSignActivity.class));
                break;
            // Pages 0 to 3 belong to the four status entries in order; fl_myOrder below passes
            // ordersType "history" and no page.
            case R.id.order_pay:
                //待付款
                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 0));
                break;
            case R.id.fl_waitSend:
                //待发货
                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 1));
                break;
            case R.id.tv_send:
                //待收货
                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 2));
                break;
            case R.id.tv_service:
                //待评价
                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("page", 3));
                break;
            case R.id.fl_myOrder:
                //所有订单
                startActivity(new Intent(getActivity(), OrdersActivity.class).putExtra("ordersType", "history"));
                break;
            case R.id.coupon://优惠券
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.coupon_title)));
                break;
            case R.id.fl_card://次卡
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.card_title)));
                break;
            case R.id.fl_card_pay://卡支付
                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.pay_code_by)));
                break;
            case R.id.iv_code:
                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "code"));
                break;
            case R.id.ll_pay:
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.card_title)));
                break;
            case R.id.ll_intergll:
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.exchange_integral)));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.cancel_title)));
                break;
            case R.id.iv_avatar:
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.person_view)));
                break;
            // Passes the raw stored number, not the masked text, so the barcode encodes the full
            // value; with no stored number it receives an empty string.
            case R.id.tv_mob://会员码
                String code = SPUtils.getInstance().getString("mob", "");
                LogUtils.e("mob=" + code);
                setCode(code);
                break;
            case R.id.iv_mes:
                startActivity(new Intent(getActivity(), MesActivity.class));
                break;
            case R.id.fr_money:
                startActivity(new Intent(getActivity(), PayDetailActivity.class));
                break;
            case R.id.fr_jf:
                startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
                break;
            case R.id.fr_love://我的收藏
                startActivity(new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.collect)));
                break;
            // The flag is written after startActivity returns, but the new activity is created on
            // this same main thread only after this handler ends, so the value is already stored
            // when that activity starts.
            case R.id.ll_address://地址管理
                startActivity(new Intent(getActivity(), AddressActivity.class).putExtra("title", getString(R.string.address_list)));
                SPUtils.getInstance().put("address_change_page", "person");
                break;
            default:
                break;
        }
    }

    /**
     * The visibility check stops a hidden fragment, such as one in a pager, from refreshing on
     * resume; setUserVisibleHint covers the case where it becomes visible later.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            getdata();
        }
    }

    /**
     * Repeats the logged-in test from onCreateView, so a login or logout elsewhere shows up on
     * each refresh. The logged-in path also fetches the avatar and counts; the logged-out path
     * restores the default avatar and zeroes everything.
     */
    private void getdata() {
        if (init) {
            String mob = SPUtils.getInstance().getString("mob", "");
            String avatar = SPUtils.getInstance().getString("user_avatar","");
            String userName = SPUtils.getInstance().getString("user_name", "");
            if (mob != null && mob.length() > 8) {
                String phone = mob.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_mob.setText(phone);
                getPersonInfo();
                ivPhoneImg.setVisibility(View.VISIBLE);
                tvName.setText(userName);
                if (!StringUtil.isEmpty(avatar)) {
                    // A value starting with "http", which includes https, is loaded as given; any
                    // other value is treated as a path and gets the fixed image-host prefix. An
                    // empty value leaves the current avatar in place.
                    if (avatar.startsWith("http")) {
                        Picasso.with(getActivity())
                                .load(avatar)
                                .placeholder(R.drawable.ic_person_def)
                                .error(R.mipmap.icon_defult_avatar)
                                .into(ivAvatar);
                    } else {
                        Picasso.with(getActivity())
                                .load("https://images.example/" + avatar)
                                .placeholder(R.drawable.ic_person_def)
                                .error(R.mipmap.icon_defult_avatar)
                                .into(ivAvatar);
                    }
                }
            } else {
                tv_mob.setText("登录");
                ivPhoneImg.setVisibility(View.GONE);
                tvName.setText("");
                ivAvatar.setImageResource(R.drawable.ic_person_def);
                // Resets the counters so a previous user's numbers and badges do not stay on
                // screen after logout.
                clearData();
            }
        }
    }

    /**
     * Zeroes each counter and hides the four order badges, the same state getPersonInfo produces
     * when every count is 0 or less.
     */
    private void clearData() {
        couponCount.setText("0");
        integral.setText("0");
        collectCount.setText("0");
        balance.setText("0.00");
        tvOrderPayNum.setText("0");
        tvOrderPayNum.setVisibility(View.GONE);
        tvWaitSendNum.setText("0");
        tvWaitSendNum.setVisibility(View.GONE);
        tvSendNum.setText("0");
        tvSendNum.setVisibility(View.GONE);
        tvServiceNum.setText("0");
        tvServiceNum.setVisibility(View.GONE);
    }

    /**
     * Sends a GET request to userCenterPath with shopShowGroup set to Config.CURRENT_SHOP_CODE,
     * parsing the body as PersonCenterBean. Failures reach onFailure as a toast.
     */
    void getPersonInfo() {
        new HttpClient2.Builder()
                .url(ApiConfig.userCenterPath)
                .param("shopShowGroup", Config.CURRENT_SHOP_CODE)
                .bodyType(PersonCenterBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // The response can arrive after the fragment has been detached; returning
                        // here avoids touching views, and the getActivity() resource calls below,
                        // without an activity.
                        if (getActivity() == null) return;
                        CommonJson<PersonCenterBean> json = (CommonJson<PersonCenterBean>) data;
                        // Only code 0 with a non-null data object updates the screen; any other
                        // response leaves the previous values untouched without a message.
                        if (json != null && json.code == 0 && json.data != null) {
                            couponCount.setText("" + json.data.getCouponCount());
                            integral.setText("" + json.data.getIntegral());
                            collectCount.setText("" + json.data.getCollectCount());
                            balance.setText(Utils.getMoney("" + json.data.getMoney()));
                            // Each badge is hidden for a count of 0 or less and shown with the
                            // number otherwise, e.g. paid = 3 shows "3". The mapping is paid to
                            // tvOrderPayNum, unpaid to tvWaitSendNum, goodsBeRecived to tvSendNum
                            // and served to tvServiceNum.
                            int paid = json.data.getPaid();
                            if (paid <= 0) {
                                tvOrderPayNum.setVisibility(View.GONE);
                            } else {
                                tvOrderPayNum.setText(String.valueOf(paid));
                                tvOrderPayNum.setVisibility(View.VISIBLE);
                            }
                            int unpaid = json.data.getUnpaid();
                            if (unpaid <= 0) {
                                tvWaitSendNum.setVisibility(View.GONE);
                            } else {
                                tvWaitSendNum.setText(String.valueOf(unpaid));
                                tvWaitSendNum.setVisibility(View.VISIBLE);
                            }
                            int goodsBeRecived = json.data.getGoodsBeRecived();
                            if (goodsBeRecived <= 0) {
                                tvSendNum.setVisibility(View.GONE);
                            } else {
                                tvSendNum.setVisibility(View.VISIBLE);
                                tvSendNum.setText(String.valueOf(goodsBeRecived));
                            }

                            int served = json.data.getServed();
                            if (served <= 0) {
                                tvServiceNum.setVisibility(View.GONE);
                            } else {
                                tvServiceNum.setVisibility(View.VISIBLE);
                                tvServiceNum.setText(String.valueOf(served));
                            }

                            // Only isSign == 1 gives the white "已签到" style; any other value shows
                            // "签到" in green on a white shape.
                            if (json.data.getIsSign() != 1) {
                                btnSign.setText("签到");
                                btnSign.setTextColor(Color.parseColor("#8BD77F"));
                                // setBackground(Drawable) exists from API 16; on older devices the
                                // button keeps its current background and only its text and colour
                                // change.
                                if (Build.VERSION.SDK_INT >= 16)
                                    btnSign.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_white_5));
                            } else {
                                btnSign.setText("已签到");
                                btnSign.setTextColor(Color.WHITE);
                                if (Build.VERSION.SDK_INT >= 16)
                                    btnSign.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_signed));
                            }
                           // Runs only after a successful response, so the new-user popup can only
                           // appear once the counts have been filled.
                           isNewUser();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        showToast(message);
                    }
                });
    }

    /**
     * Shows the popup anchored to svPerson when "NewUserReg" holds any non-empty value, then
     * clears the key to "", so it appears once per stored flag.
     */
    private void isNewUser() {
        String str = SPUtils.getInstance().getString("NewUserReg", "");
        if (!TextUtils.isEmpty(str)) {
            NewUserPop pop = new NewUserPop(getActivity());
            pop.show(svPerson);
            //隐藏新人红包
            SPUtils.getInstance().put("NewUserReg", "");
        }
    }

    @Override
    public void onChanged() {
    }

    /**
     * This can be called before onCreateView: getdata is guarded by init, and settingDots is
     * null-checked for the same reason.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getdata();
            String isUpdate = SPUtils.getInstance().getString("isUpgrade");
            if (settingDots != null) {
                // isEmpty covers both null and empty; the match with "Y" is exact and
                // case-sensitive, so any other value hides the dot.
                if (!TextUtils.isEmpty(isUpdate) && isUpdate.equals("Y")) {
                    settingDots.setVisibility(View.VISIBLE);
                } else {
                    settingDots.setVisibility(View.GONE);
                }
            }
        }
    }
}
