/*
 * Robolectric tests that drive the app's pay-password, bank-card, pay-code, scan, message-centre,
 * web-page and share screens against the in-process ShopServer backend. Each test first logs the
 * seed account in through two chained SMS requests. It then opens a screen, taps its views and
 * checks both what the screen or a toast shows and what ShopServer now holds (pay password,
 * balance, orders, order status). The pay-code tests follow one order: show the code, have a till
 * scan it, let the advancing clock bring up the password sheet, type the password, then check the
 * outcome. The web tests call the page's JavaScript bridge object directly, and the share test
 * subscribes to EventBus only around the WeChat entry screen.
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import backend.ShopServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quanolix.Config.Config;
import com.quanolix.bean.ShareResultBean;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.LightLoader;
import com.quanolix.common.fragment.WebviewFragment;
import com.quanolix.order.PayActivity;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.mes.MesActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.wxapi.WXEntryActivity;
import com.quanolix.wxapi.WXPayEntryActivity;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay password, bank card and pay codes, scan to pay; messages, web pages, sharing. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PayCodeAndWebJobsTest extends AppTestBase {
    /**
     * Seed account used for the login and as the key for every ShopServer lookup (smsCode,
     * payPassword, balance, orders).
     */
    private static final String PHONE = "13800000000";

    /** Logs the seed account in by SMS code and keeps what BaseFragment.successLogin keeps. */
    private void login() throws Exception {
        // Filled from inside the nested callback; a final list lets the anonymous classes add to
        // it while waitFor below polls it.
        final List<CommonJson<Person>> reply = new ArrayList<>();
        // The login request is sent only from this request's onSuccess, so it goes out after the
        // SMS-code request succeeded and reads the code ShopServer then holds for PHONE.
        new HttpClient2.Builder().url(ApiConfig.verificationCodePath).param("mobile", PHONE).bodyType(Person.class)
                .build().post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        new HttpClient2.Builder().url(ApiConfig.loginVerificationCodePath).param("mobile", PHONE)
                                .param("code", ShopServer.smsCode(PHONE)).param("deviceId", "test").bodyType(Person.class)
                                .build().post(new HttpCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // Unchecked cast: bodyType(Person.class) is what makes the
                                        // reply's data a Person.
                                        reply.add((CommonJson<Person>) o);
                                    }
                                });
                    }
                });
        // Blocks until the second callback has run; only onSuccess adds to the list.
        waitFor(() -> !reply.isEmpty());
        Person p = reply.get(0).data;
        SPUtils.getInstance().put("mob", p.getTel());
        SPUtils.getInstance().put("userId", p.getUserId());
        SPUtils.getInstance().put("token", p.getToken());
        SPUtils.getInstance().put("userkey", p.userKey);
        // The shop is set both in the static field and in stored config, so screens reading either
        // one see S001, the shop used by the scans and orders below.
        Config.CURRENT_SHOP_CODE = "S001";
        Config.putBusinessId(RuntimeEnvironment.getApplication(), "S001");
    }

    /** Taps an entry of the me tab (HomeActivity, page 4) and starts the screen it opens. */
    private static <T extends Activity> T fromMeTab(int entry, Class<T> type) throws Exception {
        // Granted before HomeActivity starts, so neither the home screen nor the scanner opened
        // from it stops at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // show_which_page 4 makes HomeActivity open on the me tab; the 100 ms idle lets that tab
        // lay out before its views are looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("show_which_page", 4)).setup().get();
        idle(100);
        // The entry is searched inside sv_person, so the tap lands on the me tab's view even if
        // another tab uses the same id.
        tap(home.findViewById(R.id.sv_person).findViewById(entry));
        return next(home, type);
    }

    /**
     * The shared activity picks what it shows from the title extra, which is why tests pass the
     * title of the screen they want.
     */
    private static <T extends Activity> T open(Class<T> type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Titles are read from the app's own string resources, so they match the text the activity
     * compares against.
     */
    private static String title(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Like waitFor, but lets the screen's timers run too: the clock moves 100 ms a step. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // Each poll first moves the clock 100 ms, so timer-driven work such as the pay-code status
        // poll gets to run; a condition that turns true after 3 s of screen time is met after
        // about 30 polls.
        waitFor(() -> {
            advance(100);
            return condition.call();
        });
    }

    /** The PayCard sheet with its pay-password pad is up. */
    private static boolean passwordPad() {
        // False while no dialog is up, or while the latest dialog is one without the key grid,
        // such as a loader.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.gr_number) != null;
    }

    /** Types digits on the pay-password pad of the latest PayCard sheet (keys 0–8, 完成, 9, 删除). */
    private static void typePayPassword(String digits) {
        // All shown dialogs are scanned and the last one holding gr_number is kept, so a loader
        // shown after the sheet does not hide the pad; the method expects a sheet to be up.
        GridView keys = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            keys = d.findViewById(R.id.gr_number) != null ? d.findViewById(R.id.gr_number) : keys;
        }
        for (char c : digits.toCharArray()) {
            // Grid positions 0–8 are the digits 0–8 and position 9 is 完成, so '9' goes to position
            // 10; "654321" clicks positions 6, 5, 4, 3, 2, 1.
            keys.performItemClick(null, c == '9' ? 10 : c - '0', 0);
        }
    }

    /** The text of the latest toast, also of one drawn with its own view (blankj ToastUtils). */
    private static void bindCard(String idNumber) throws Exception {
        // Opens the real-name screen directly by its title, enters the ID number and waits until
        // the screen finishes, which is taken as the binding having gone through.
        Activity idCard = open(CommonActivity_.class, title(R.string.card));
        ((EditText) idCard.findViewById(R.id.tv_card)).setText(idNumber);
        tap(idCard.findViewById(R.id.next));
        waitFor(idCard::isFinishing);
    }

    /** The pay code in full, as the enlarged barcode shows it to the cashier. */
    private static String shownCode(Activity screen) throws Exception {
        // The masked number ending in "****" shows the code has arrived; the small barcode is then
        // tapped to open the enlarged view, whose tv_numbers holds the full code, and ll_view is
        // tapped to leave it so later taps reach the screen.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_number)).getText().toString().endsWith("****"));
        tap(screen.findViewById(R.id.ivCode_numbers));
        String code = ((TextView) screen.findViewById(R.id.tv_numbers)).getText().toString();
        tap(screen.findViewById(R.id.ll_view));
        return code;
    }

    @Test
    public void setPayPasswordWithSmsCode() throws Exception {
        login();
        Activity screen = open(CommonActivity_.class, title(R.string.pay_pass));
        tap(screen.findViewById(R.id.btnCode));
        // btnCode sends the SMS request asynchronously, so the field is filled only once
        // ShopServer has a code for PHONE.
        waitFor(() -> ShopServer.smsCode(PHONE) != null);
        ((EditText) screen.findViewById(R.id.code)).setText(ShopServer.smsCode(PHONE));
        tap(screen.findViewById(R.id.next));
        typePayPassword("654321");
        waitFor(screen::isFinishing);
        assertEquals("设置成功", toast());
        // The server's stored password is checked as well as the toast, so a screen that only
        // shows success without saving fails here.
        assertEquals("654321", ShopServer.shop().payPassword(PHONE));
    }

    @Test
    public void payPasswordNeedsTheSmsCodeSent() throws Exception {
        login();
        Activity screen = open(CommonActivity_.class, title(R.string.pay_pass));
        tap(screen.findViewById(R.id.next));
        // The pad still opens with an empty code field; the empty code is reported only after the
        // six digits are typed.
        typePayPassword("654321");
        assertEquals("验证码不能为空", toast());
        ((EditText) screen.findViewById(R.id.code)).setText("000000");
        idle(50);
        tap(screen.findViewById(R.id.next));
        typePayPassword("654321");
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // 123456 is the seed account's pay password that the other tests type to pay; unchanged
        // means neither attempt reached the update.
        assertEquals("123456", ShopServer.shop().payPassword(PHONE));
    }

    @Test
    public void bindCardWithIdNumberThenShowPayCode() throws Exception {
        login();
        // The avatar on the me tab opens the profile screen, whose ll_code entry leads to the pay
        // code.
        Activity profile = fromMeTab(R.id.iv_avatar, CommonActivity.class);
        tap(profile.findViewById(R.id.ll_code));
        Activity code = next(profile, CommonActivity_.class);
        waitFor(code::isFinishing); // no card yet: the real-name screen opens instead
        Activity idCard = next(code, CommonActivity_.class);
        ((EditText) idCard.findViewById(R.id.tv_card)).setText("11010519491231002X");
        tap(idCard.findViewById(R.id.next));
        waitFor(idCard::isFinishing);
        // After binding, a web screen shows the bank's result, loaded as data rather than from a
        // URL.
        Activity bank = next(idCard, CommonActivityWeb.class);
        WebView page = bank.findViewById(R.id.mWebView);
        // The page was loaded with loadDataWithBaseURL, so its content is read from the shadow's
        // last data call.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("已提交绑定"));

        // The same entry is tapped again; with a card now bound it opens the pay-code screen
        // instead of the real-name one.
        tap(profile.findViewById(R.id.ll_code));
        Activity payCode = next(profile, CommonActivity_.class);
        String qr = shownCode(payCode);
        assertTrue(texts(payCode.getWindow().getDecorView()).contains("银行卡:[6217"));
        // The small number hides only the last four characters: a code 1234567890123456 would show
        // as 123456789012****.
        assertEquals(qr.substring(0, qr.length() - 4) + "****", ((TextView) payCode.findViewById(R.id.tv_number)).getText().toString());
    }

    /** A till scans the card's code: the poll asks for the pay password; the card never pays (unpaid); unbinding. */
    @Test
    public void cardPayCodeAtTillAndUnbind() throws Exception {
        login();
        bindCard("110105194912310029");
        Activity payCode = open(CommonActivity_.class, title(R.string.title_code_));
        String qr = shownCode(payCode);
        // Amounts are in cents, as the balance checks show (50000 is ￥500.00), so this till
        // charges 12.00.
        assertTrue(ShopServer.shop().tillScan(qr, 1200, "便利店"));
        until(PayCodeAndWebJobsTest::passwordPad);
        typePayPassword("123456");
        // The card payment ends in 付款失败, and the balance stays at 50000, so nothing was taken from
        // the member balance either.
        until(() -> "付款失败".equals(toast()));
        assertEquals(50000, ShopServer.shop().balance(PHONE));

        // ll_card opens the bound-card list; pressing the card's name asks to unbind it.
        tap(payCode.findViewById(R.id.ll_card));
        Dialog cards = ShadowDialog.getLatestDialog();
        press(cards.findViewById(R.id.tvName));
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that goes ahead with unbinding here, as the pay-code
        // screen then finishes.
        tap(confirm.getButton(Dialog.BUTTON_NEGATIVE));
        waitFor(payCode::isFinishing);
        // With no card left, the pay-code screen finishes at once and starts the real-name screen,
        // recognised by its title extra.
        Activity again = open(CommonActivity_.class, title(R.string.title_code_));
        waitFor(again::isFinishing);
        assertEquals(title(R.string.card), shadowOf(again).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void memberCardBalanceAndPayCode() throws Exception {
        login();
        Activity card = fromMeTab(R.id.fl_card, CommonActivity.class);
        // 50000 cents in ShopServer shows as ￥500.00.
        waitFor(() -> "￥500.00".equals(((TextView) card.findViewById(R.id.tv_money)).getText().toString()));
        tap(card.findViewById(R.id.pay_code));
        Activity payCode = next(card, CommonActivity_.class);
        String qr = shownCode(payCode);
        // A till charge of 1500 cents should show as 15.00 and leave 50000 − 1500 = 48500.
        assertTrue(ShopServer.shop().tillScan(qr, 1500, "示例商店"));
        until(PayCodeAndWebJobsTest::passwordPad);
        typePayPassword("123456");
        until(payCode::isFinishing);
        Activity result = next(payCode, CommonActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).contains("15.00"));
        assertEquals(48500, ShopServer.shop().balance(PHONE));
        // The result screen is rebuilt from its own intent and then recreated, so the amount must
        // still show after a recreate.
        ActivityController<CommonActivity> turned = Robolectric.buildActivity(CommonActivity.class, result.getIntent()).setup().recreate(); // the phone turned
        assertTrue(texts(turned.get().getWindow().getDecorView()).contains("15.00"));
    }

    @Test
    public void memberPayCodeWithWrongPayPasswordPaysNothing() throws Exception {
        login();
        Activity payCode = open(CommonActivity_.class, title(R.string.pay_code_by));
        String qr = shownCode(payCode);
        ShopServer.shop().tillScan(qr, 1500, "示例商店");
        until(PayCodeAndWebJobsTest::passwordPad);
        // 111111 differs from the seed password 123456; the screen closes with an error toast and
        // the balance stays at 50000.
        typePayPassword("111111");
        waitFor(payCode::isFinishing);
        assertEquals("支付密码错误", toast());
        assertEquals(50000, ShopServer.shop().balance(PHONE));
    }

    /** The code's minute runs out while the pay password is typed: the code the till scanned is still the one paid. */
    @Test
    public void memberPayCodeStaysWhileThePayPasswordIsTyped() throws Exception {
        login();
        Activity payCode = open(CommonActivity_.class, title(R.string.pay_code_by));
        ShopServer.shop().tillScan(shownCode(payCode), 1500, "示例商店");
        until(PayCodeAndWebJobsTest::passwordPad);
        // 61 s pass while the pad is up, so the screen's per-minute code changes before the
        // password goes in; the payment must still use the scanned code and take 1500.
        advance(61000);
        typePayPassword("123456");
        until(payCode::isFinishing);
        assertEquals(48500, ShopServer.shop().balance(PHONE));
    }

    /** The next start of that screen (for a result or not), skipping the starts before it; null if none. */
    private static Intent started(Activity from, Class<?> type) {
        // Each call drains the shadow's queue of started intents up to the first match, so those
        // earlier starts are gone for later calls.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(type.getName())) {
                return r.intent;
            }
        }
        return null;
    }

    /** The scanner stand-in gives the text of zxing.scan.text back to the screen that opened it. */
    private static Activity scan(String text) throws Exception {
        System.setProperty("zxing.scan.text", text);
        // The scan entry on the me tab opens ProductCouponActivity, which then starts the zxing
        // CaptureActivity that is looked up next.
        Activity host = fromMeTab(R.id.iv_code, ProductCouponActivity.class);
        Intent capture = started(host, com.google.zxing.activity.CaptureActivity.class);
        ActivityController<com.google.zxing.activity.CaptureActivity> scanner =
                Robolectric.buildActivity(com.google.zxing.activity.CaptureActivity.class, capture).setup();
        // The scanner's result code and intent are handed back to the host as its onActivityResult
        // would receive them.
        shadowOf(host).receiveResult(capture, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        System.clearProperty("zxing.scan.text");
        return host;
    }

    @Test
    public void scanMerchantCodeAndPay() throws Exception {
        login();
        // Orders are counted before the scan so exactly one new order can be attributed to it.
        List<String> before = ShopServer.shop().orders(PHONE);
        Activity host = scan("b=S001,c=G1001");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_weipay) != null);
        List<String> after = ShopServer.shop().orders(PHONE);
        assertEquals(before.size() + 1, after.size());
        String order = after.get(after.size() - 1);
        // Status 1 is the value the order still has after WeChat answers unpaid, below.
        assertEquals(1, ShopServer.shop().orderStatus(order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weipay));
        // started() waits for the WeChat pay screen's start, skipping any starts the host made
        // before it.
        waitFor(() -> started(host, WXPayEntryActivity.class) != null);
        assertEquals(1, ShopServer.shop().orderStatus(order)); // WeChat answers unpaid
    }

    /** A UnionPay code: payee and fixed amount, the bound card, the pay password; UnionPay answers unpaid. */
    @Test
    public void scanOfUnionPayOrOtherCodes() throws Exception {
        login();
        // A code from any other host is refused with a toast naming the shop.
        scan("https://elsewhere.example/x");
        assertEquals("只支持[示例商城]的二维码", toast());
        bindCard("110105194912310029");
        Activity unionPay = scan("https://qr.95516.com/00010000/01234567890123?amount=1880");
        waitFor(() -> texts(unionPay.getWindow().getDecorView()).contains("扫码商户"));
        // The URL's amount=1880 is in cents and shows as 18.80 in the price field.
        assertEquals("18.80", ((EditText) unionPay.findViewById(R.id.ed_price)).getText().toString());
        tap(unionPay.findViewById(R.id.submit));
        // the sheet is up and the first card's offers have come (its loader is gone), so the next loader is the latest dialog
        waitFor(() -> passwordPad() && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LightLoader && d.isShowing()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("￥18.80"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the card's offers have come
        typePayPassword("123456");
        // The clock is advanced until UnionPay's answer comes; no money leaves the member balance
        // of 50000.
        until(() -> "银联支付未完成".equals(toast()));
        assertEquals(50000, ShopServer.shop().balance(PHONE));
    }

    /** Notifications pushed to the app (setting push.notifications) are listed newest first in 我的 → 消息中心; one opens its product. */
    @Test
    public void messageCentreListsAndOpensPushedMessages() throws Exception {
        System.setProperty("push.notifications", "[{\"title\":\"门票特惠\",\"extras\":{\"type\":\"1\"}},"
                + "{\"title\":\"新品上架\",\"summary\":\"苹果到货\","
                + "\"extras\":{\"type\":\"2\",\"businessId\":\"S001\",\"commoDityId\":\"G1001\"}}]");
        try {
            login();
        } finally {
            System.clearProperty("push.notifications");
        }
        Activity mes = fromMeTab(R.id.iv_mes, MesActivity.class);
        idle(200);
        android.support.v7.widget.RecyclerView list =
                ((common.view.SwipeRefreshRecyclerView) mes.findViewById(R.id.ProductSwipeRefreshRecyclerView)).getRecyclerView();
        View row = list.getChildAt(0);
        String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        // texts joins title, summary and time, each followed by a newline; the second message was
        // pushed last, so it is the first row.
        assertEquals("新品上架\n苹果到货\n" + time + "\n", texts(row));
        // The time string is parsed with TimeUtils' default pattern and must be within a minute of
        // now, so it is stamped on arrival rather than taken from the push.
        assertTrue(time, Math.abs(TimeUtils.string2Millis(time) - System.currentTimeMillis()) < 60000);
        assertTrue(texts(list.getChildAt(1)).startsWith("门票特惠\n"));
        tap(row);
        // Tapping the type-2 message starts ProductActivity with the commoDityId from its extras.
        Intent product = shadowOf(mes).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("G1001", product.getStringExtra("commoDityId"));
    }

    private static String fetch(String url) throws Exception {
        // The delimiter \A matches only at the start of input, so next() returns the whole body as
        // one token, decoded as UTF-8 so Chinese text compares; an empty body makes next() throw.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void webPagesAndTheirBridge() throws Exception {
        login();
        Activity web = fromMeTab(R.id.ll_service, CommonActivityWeb.class);
        WebView page = web.findViewById(R.id.mWebView);
        // The shadow WebView only records the URL, so the page is fetched over HTTP to check its
        // content.
        assertTrue(fetch(shadowOf(page).getLastLoadedUrl()).contains("服务中心"));
        assertTrue(fetch(ApiConfig.protocolUrl).contains("用户协议"));
        waitFor(() -> "0".equals(((TextView) web.findViewById(R.id.shopping_number)).getText().toString()));
        // The object registered under the name "android" is called as the page's script would call
        // it.
        WebviewFragment.JavaScriptObject bridge = (WebviewFragment.JavaScriptObject) shadowOf(page).getJavascriptInterface("android");
        bridge.shopping("G1002", "");
        waitFor(() -> "添加购物车成功".equals(toast()));
        // For a user who is already logged in, reg() only shows a toast.
        bridge.reg();
        assertEquals("已经登录了", toast());
        HandlerThread js = new HandlerThread("JavaBridge"); // a page calls the bridge on a thread of its own
        js.start();
        new Handler(js.getLooper()).post(() -> bridge.openProductDetail("G1003"));
        // peek leaves the start in the queue, so the following getNextStartedActivity still
        // returns it.
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getShownDialogs().stream() // no spinner left on the screen
                .noneMatch(d -> d instanceof MaterialDialog && d.getWindow().getDecorView().isAttachedToWindow()));
        // Stops the extra thread so it does not outlive the test.
        js.quit();
    }

    /**
     * Filled by onShared only while this test instance is registered on EventBus.
     */
    private final List<ShareResultBean> shared = new ArrayList<>();

    /**
     * EventBus's default thread mode delivers on the posting thread, so the event is in the list
     * as soon as the entry screen has posted it.
     */
    @Subscribe
    public void onShared(ShareResultBean bean) {
        shared.add(bean);
    }

    @Test
    public void sharePageToWeChat() throws Exception {
        login();
        Activity web = fromMeTab(R.id.ll_service, CommonActivityWeb.class);
        WebView page = web.findViewById(R.id.mWebView);
        WebviewFragment.JavaScriptObject bridge = (WebviewFragment.JavaScriptObject) shadowOf(page).getJavascriptInterface("android");
        // the page's own share button (the in-page bar with iv_share is hidden on this page)
        bridge.share("服务中心", "到店服务", shadowOf(page).getLastLoadedUrl(), null);
        idle(100);
        // ll_weiSession picks sharing to a WeChat chat.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weiSession));
        idle(100);
        // The answer intent the share started is replayed into WXEntryActivity below.
        Intent answer = started(web, WXEntryActivity.class);
        assertNotNull(answer);
        // Registration comes only now, so events posted earlier in the test are not counted.
        EventBus.getDefault().register(this);
        try {
            Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
            // The entry screen finishes right away after posting one ShareResultBean of type
            // shareCallback.
            assertTrue(entry.isFinishing());
            assertEquals(1, shared.size());
            assertEquals("shareCallback", shared.get(0).getType());
        } finally {
            // Unregistered in finally so the test instance never stays subscribed after a failure.
            EventBus.getDefault().unregister(this);
        }
    }
}
