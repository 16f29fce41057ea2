/*
 * Robolectric tests of daily sign-in, points exchange, my coupons and code redemption, the
 * paradise tab's buy-now, and the wallet history, all run against the in-process ShopServer.
 * Before each test, login sends the SMS-code and login requests through call, which drives the
 * app's own HttpClient2 and blocks until the reply arrives. Tests also use call to set server
 * state directly (cart, settlement, payment) and then open screens to check what they show. open
 * builds CommonActivity from a title alone; screen and shows idle briefly before reading all
 * visible text, so the waitFor conditions built on them also let the screen advance.
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.ShopServer;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.Config.Config;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.UserSignActivity;
import com.quanolix.ui.paydetail.IntegralDetailActivity;
import com.quanolix.ui.paydetail.PayDetailActivity;
import com.quanolix.ui.product.ProductCouponActivity;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in, points and their exchange, my coupons and redeeming a code, the paradise tab, the wallet. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PointsJobsTest extends AppTestBase {
    /**
     * Same seed account as the pay-code tests; package-visible so other tests in the package can
     * use it.
     */
    static final String PHONE = "13800000000";

    /** Logs the seed account in by SMS code and stores what successLogin stores. */
    @Before
    public void login() throws Exception {
        Config.CURRENT_SHOP_CODE = "S001";
        Config.putBusinessId(null, "S001");
        // The reply is not used; because call blocks until it arrives, the code read from
        // ShopServer on the next line is already there.
        call("post", ApiConfig.verificationCodePath, "mobile", PHONE, "type", "login");
        // The cast holds because call parses the login path's reply as a Person.
        Person in = (Person) call("post", ApiConfig.loginVerificationCodePath, "mobile", PHONE, "code", ShopServer.smsCode(PHONE)).data;
        SPUtils.getInstance().put("mob", in.getTel());
        SPUtils.getInstance().put("userId", in.getUserId());
        SPUtils.getInstance().put("token", in.getToken());
    }

    /** Sends one request with the app's own client and returns its reply (a Person for the login). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CommonJson<?> call(String verb, String url, String... kv) throws Exception {
        // The login path is parsed as Person and every other path as Object, which is why
        // settlement data can be cast to a Map below; the raw Class cast lets both literals go to
        // bodyType.
        HttpClient2.Builder b = new HttpClient2.Builder().url(url).bodyType((Class) (url.equals(ApiConfig.loginVerificationCodePath) ? Person.class : Object.class));
        // Arguments are name/value pairs and must be of even length: ("mobile", PHONE, "type",
        // "login") gives two params.
        for (int i = 0; i < kv.length; i += 2) b.param(kv[i], kv[i + 1]);
        // A one-element array lets the anonymous callback hand the reply back; only onSuccess sets
        // it, so waitFor stops on a successful reply.
        Object[] got = new Object[1];
        HttpCallback cb = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }
        };
        HttpClient2 c = b.build();
        // Any verb other than "post" or "put" is sent as GET.
        if (verb.equals("post")) c.post(cb); else if (verb.equals("put")) c.put(cb); else c.get(cb);
        waitFor(() -> got[0] != null);
        return (CommonJson<?>) got[0];
    }

    static Activity open(String title) {
        return Robolectric.buildActivity(CommonActivity.class, new Intent().putExtra("title", title)).setup().get();
    }

    /**
     * Idles 100 ms first so posted UI work has drawn before all text of the window is read.
     */
    static String screen(Activity a) throws Exception {
        idle(100);
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Goes through screen, so every check also idles and moves the screen along.
     */
    static boolean shows(Activity a, String text) throws Exception {
        return screen(a).contains(text);
    }

    @Test
    public void signInToday_addsTheRewardOnce() throws Exception {
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class).setup().get();
        // The seed account starts at 300 points with no sign-in streak.
        waitFor(() -> shows(sign, "已连续签到0天") && shows(sign, "300"));
        int[] days = {R.id.user_sign_monday_layout, R.id.user_sign_tuesday_layout, R.id.user_sign_wednesday_layout,
                R.id.user_sign_thursday_layout, R.id.user_sign_friday_layout, R.id.user_sign_saturday_layout, R.id.user_sign_sunday_layout};
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, and (d + 5) % 7 maps it to the Monday-first
        // array: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        tap(sign.findViewById(days[today]));
        advance(1000);
        // Today's sign-in adds 5 points: 300 + 5 = 305.
        waitFor(() -> ShopServer.shop().points(PHONE) == 305 && shows(sign, "已连续签到1天"));
        assertEquals("305", ((TextView) sign.findViewById(R.id.user_sign_intergal_count)).getText().toString());
        // today's box is now locked: a second tap sends nothing
        idle(300);
        tap(sign.findViewById(days[today]));
        advance(1000);
        idle(300);
        assertEquals(305, ShopServer.shop().points(PHONE));
    }

    @Test
    public void exchangePointsForACoupon_thenSeeHistoryAndCoupon() throws Exception {
        // first visit: the rules popup wants its box ticked before it takes the agreement
        Activity ex = open("兑换积分");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With the box unticked, the agree button leaves the popup showing.
        tap(rules.getContentView().findViewById(R.id.item_integral_btn));
        assertTrue(rules.isShowing());
        ((CheckBox) rules.getContentView().findViewById(R.id.item_integral_checkbox)).setChecked(true);
        tap(rules.getContentView().findViewById(R.id.item_integral_btn));
        assertFalse(rules.isShowing());
        assertEquals("Y", SPUtils.getInstance().getString("key_integral_role"));
        waitFor(() -> shows(ex, "积分券满50减10") || shows(ex, "100积分"));
        RecyclerView grid = ex.findViewById(R.id.exchange_recyleView);
        View first = grid.getChildAt(0);
        // The first item costs 100 points, so one exchange takes 300 to 200.
        assertTrue(texts(first), texts(first).contains("100积分"));
        tap(first.findViewById(R.id.item_user_itegral_exchage_btn));
        waitFor(() -> ShopServer.shop().points(PHONE) == 200 && shows(ex, "200"));

        Activity history = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        // The history row lists the exchange with the coupon name and −100.
        waitFor(() -> shows(history, "兑换优惠券 积分券满50减10\n-100"));

        Activity mine = open("优惠券");
        waitFor(() -> shows(mine, "积分券满50减10"));

        // two more take the points to 0: the button then reads 积分不足 and a tap sends nothing
        for (int left = 100; left >= 0; left -= 100) {
            int want = left;
            idle(300);
            tap(grid.getChildAt(0).findViewById(R.id.item_user_itegral_exchage_btn));
            // Surrounding the number with newlines matches it as a whole line, so 100 in "100积分"
            // does not count.
            waitFor(() -> ShopServer.shop().points(PHONE) == want && shows(ex, "\n" + want + "\n"));
        }
        assertTrue(screen(ex), screen(ex).contains("积分不足"));
        // At 0 points the button reads 积分不足; the points staying 0 after the tap shows nothing was
        // sent.
        tap(grid.getChildAt(0).findViewById(R.id.item_user_itegral_exchage_btn));
        idle(500);
        assertEquals(0, ShopServer.shop().points(PHONE));
    }

    @Test
    public void myCouponsAndRedeemACode() throws Exception {
        Activity mine = open("优惠券");
        waitFor(() -> shows(mine, "未使用") && shows(mine, "兑换码"));
        // The coupon from the code is not there before it is redeemed.
        assertFalse(screen(mine).contains("兑换码券满40减8"));
        tap(mine.findViewById(R.id.fl_Right));
        Activity redeem = next(mine, CommonActivity_.class);
        EditText code = redeem.findViewById(R.id.ed_number);
        code.setText("WELCOME2026");
        tap(redeem.findViewById(R.id.submit));
        // A successful redemption clears the field as well as showing the toast.
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()) && code.getText().length() == 0);
        // the same code again, and a wrong one, are refused and stay in the field
        idle(300);
        code.setText("WELCOME2026");
        tap(redeem.findViewById(R.id.submit));
        waitFor(() -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));
        idle(300);
        code.setText("NOPE");
        tap(redeem.findViewById(R.id.submit));
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()) && code.getText().toString().equals("NOPE"));

        Activity again = open("优惠券");
        // A fresh screen is opened to see the redeemed coupon on page 0, 未使用.
        waitFor(() -> page(again, 0).contains("兑换码券满40减8"));
        assertTrue(page(again, 0), page(again, 0).contains("满40.00元可用"));
        // spent on an order, it moves from 未使用 to 已使用
        call("post", ApiConfig.shopcartInfoPath, "goodId", "G1001", "groupCode", "S001", "count", "5");
        call("put", ApiConfig.orderSettlementPath, "groupCode", "S001", "addressId", "A1", "couponId", "CP5");
        Activity after = open("优惠券");
        waitFor(() -> page(after, 1).contains("兑换码券满40减8") && !page(after, 0).contains("兑换码券满40减8"));
    }

    /** The texts of one page (0 未使用, 1 已使用, 2 已过期) of my coupons. */
    static String page(Activity a, int i) throws Exception {
        // Called only for its idle; the pager is expected to hold its three pages as children in
        // that order.
        screen(a);
        return texts(((ViewGroup) a.findViewById(R.id.order_view_pager)).getChildAt(i));
    }

    @Test
    public void paradiseTab_gameGoodPage_buyNow() throws Exception {
        // The controller is kept so the test can run the activity's lifecycle to its end at the
        // bottom.
        ActivityController<HomeActivity> tabs = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = tabs.get();
        // Tab 2 is the paradise tab with the game tickets.
        home.setCurrentFragment(2);
        waitFor(() -> shows(home, "欢乐乐园单人通票"));
        RecyclerView list = home.findViewById(R.id.ProductSwipeRefreshRecyclerView).findViewById(R.id.custom_recycler_view);
        // (?s) lets .* cross newlines, so the dotted date range yyyy.MM.dd-yyyy.MM.dd may sit
        // anywhere in the list text.
        assertTrue(texts(list), texts(list).matches("(?s).*\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d.*")); // the ticket's validity
        tap(list.getChildAt(0).findViewById(R.id.iv_shopping));
        waitFor(() -> "添加成功".equals(toast())); // the app has its reply (its loader is gone), not only the backend its 1
        // One tap of the list's cart button puts exactly one G9001 in the S001 cart.
        assertEquals(1, ShopServer.shop().cartUnits(PHONE, "S001", "G9001"));
        tap(list.getChildAt(0));
        ProductCouponActivity page = next(home, ProductCouponActivity.class);
        waitFor(() -> shows(page, "欢乐乐园单人通票") && shows(page, "99.00"));
        tap(page.findViewById(R.id.sum)); // two tickets
        tap(page.findViewById(R.id.shopping));
        // bought now: the cart tab opens with this ticket alone, ready to settle
        waitFor(() -> Config.immediatelyPay && "G9001".equals(Config.immediatelyPayGoodId) && home.findViewById(R.id.shop_cart_recycler) != null
                && screen(home) != null && texts(home.findViewById(R.id.shop_cart_recycler)).contains("乐园单人"));
        // Starting from one, a single tap on sum gives two tickets.
        assertEquals(2, Config.immiediatelyPayGoodsCount);
        // settled from the cart, which sends no address for buy-now: an unpaid ticket order
        tap(home.findViewById(R.id.shop_cart_submit_order));
        idle(100);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weipay));
        waitFor(() -> ShopServer.shop().orders(PHONE).size() == 1);
        // Paying by WeChat leaves the only order at status 1, unpaid.
        assertEquals(1, ShopServer.shop().orderStatus(ShopServer.shop().orders(PHONE).get(0)));
        tabs.pause().stop().destroy(); // leaves the app: the tab host stops listening on EventBus before later tests
    }

    @Test
    public void walletHistoryAfterABalancePayment() throws Exception {
        // A buy-now settlement of one G1001 returns data holding orderPaySn, the number the
        // payment uses.
        String sn = (String) ((Map<?, ?>) call("put", ApiConfig.orderSettlementPath, "groupCode", "S001",
                "buyNowFlag", "Y", "goodId", "G1001", "number", "1", "addressId", "A1").data).get("orderPaySn");
        // Pays from the balance with the seed pay password 123456.
        call("get", ApiConfig.orderPayPath, "orderPaySn", sn, "payMode", "yuePay", "payPwd", "123456");
        int balance = ShopServer.shop().balance(PHONE);
        assertTrue(balance < 50000);
        Activity wallet = Robolectric.buildActivity(PayDetailActivity.class).setup().get();
        // The wallet row shows the change, balance − 50000 (negative after a payment), and then
        // the new balance, both formatted by Utils.getMoney; a new balance of 48000 would give
        // −2000 for the change.
        waitFor(() -> shows(wallet, "订单支付 " + sn + "\n￥" + Utils.getMoney(balance - 50000) + "\n余额:￥" + Utils.getMoney(balance)));
    }
}
