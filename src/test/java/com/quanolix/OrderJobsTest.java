/*
 * Exercises the cart, checkout, payment, order and refund flows against the in-process ShopServer,
 * always as the seed account. Before each test, login signs in through the app's own HttpClient2
 * requests and stores the session keys the screens read. Tests set up state either with direct
 * requests (call, send, fillCart, order) or by driving the screens. They then check both what the
 * screens show and what ShopServer reports for stock, balance and order status. The helpers open,
 * cartTab, orderList, detail and payByBalance wrap the screen steps that several tests share.
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.ShopServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.Config;
import com.quanolix.address.AddressActivity;
import com.quanolix.common.CommonActivity;
import com.quanolix.order.OrderDetailActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.order.PayActivity;
import com.quanolix.pojo.CommintPayOrdersBean;
import com.quanolix.pojo.PayOrders;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.utils.JsonUtils;
import com.quanolix.wxapi.WXPayEntryActivity;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.view.SwipeRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab, checkout and payment, orders, refunds, on the seed account. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderJobsTest extends AppTestBase {
    /**
     * The seed account's number, used to log in and as the key for ShopServer's balance and order
     * queries.
     */
    static final String PHONE = "13800000000";

    /** Logs the seed account in by SMS code (as the login screen's request does) and stores what successLogin stores. */
    @Before
    public void login() throws Exception {
        // Store S001 is made current before any request; fillCart, the cart tab and most orders
        // use the same code.
        Config.CURRENT_SHOP_CODE = "S001";
        Config.putBusinessId(null, "S001");
        // The code request comes before the login, which sends back the code ShopServer.smsCode
        // gives for the same number.
        call("post", ApiConfig.verificationCodePath, Object.class, "mobile", PHONE, "type", "login");
        CommonJson<Person> in = call("post", ApiConfig.loginVerificationCodePath, Person.class,
                "mobile", PHONE, "code", ShopServer.smsCode(PHONE));
        // The screens built later read the session from these stored keys, so they must be written
        // before any activity is set up.
        SPUtils.getInstance().put("mob", in.data.getTel());
        SPUtils.getInstance().put("userId", in.data.getUserId());
        SPUtils.getInstance().put("token", in.data.getToken());
        // the store list the launch caches (LoadingActivity)
        CommonJson<BaoYanShopBean> stores = send("get", new HttpClient2.Builder().url(ApiConfig.groupsPath)
                .param("version", "0").bodyType(BaoYanShopBean.class).setJsonClazz(true));
        // Only the store list itself is cached, as JSON under storeJson, in the form the launch
        // screen leaves it.
        SPUtils.getInstance().put("storeJson", JsonUtils.toJson(stores.data.getList()));
    }

    /** Lets a last click's debounce (ButterKnife re-enables clicks on the main looper) run out before the next test. */
    @After
    public void settle() throws Exception {
        idle(100);
    }

    /** Sends one request with the app's own client and waits for its reply. */
    static <T> CommonJson<T> call(String verb, String url, Class<T> type, String... kv) throws Exception {
        // kv holds keys and values in turn, so ("mobile", PHONE, "type", "login") becomes two
        // params, mobile and type.
        HttpClient2.Builder b = new HttpClient2.Builder().url(url).bodyType(type);
        for (int i = 0; i < kv.length; i += 2) b.param(kv[i], kv[i + 1]);
        return send(verb, b);
    }

    @SuppressWarnings("unchecked")
    static <T> CommonJson<T> send(String verb, HttpClient2.Builder b) throws Exception {
        // A one-slot array lets the anonymous callback hand its result back; it receives the reply
        // object on success or the message string on failure.
        final Object[] got = new Object[1];
        HttpCallback cb = new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }

            @Override
            public void onFailure(String msg) {
                got[0] = msg;
            }
        };
        HttpClient2 c = b.build();
        // Any verb other than post or put sends a GET.
        if (verb.equals("post")) c.post(cb); else if (verb.equals("put")) c.put(cb); else c.get(cb);
        waitFor(() -> got[0] != null);
        // A failure leaves a String in the slot, so this cast throws ClassCastException and the
        // calling test fails right here.
        return (CommonJson<T>) got[0];
    }

    static ActivityController<HomeActivity> cartTab(Intent intent) throws Exception {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = c.get();
        // Tab index 3 is the cart. The wait for rows can only end once the server returns goods,
        // which is why callers fill the cart first.
        home.setCurrentFragment(3);
        waitFor(() -> rows(home).getChildCount() > 0);
        return c;
    }

    /** The cart's goods rows. */
    static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.shop_cart_recycler);
    }

    /** The first row of a list whose texts contain the given text. */
    static View row(RecyclerView list, String text) {
        // Only the child views the list currently holds are searched, and the first match wins;
        // when nothing matches, the error lists every text in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Builds the last activity of this type that {@code from} started (skipping other intents it sent). */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every intent queued on the activity, skips those without a component, and
            // keeps the last one for the requested class. Robolectric does not launch started
            // activities itself, so the match is then built and set up by hand.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Puts goods into the cart (as a goods page's add-to-cart does) and claims coupon CP1 (as the coupon popup does). */
    static void fillCart() throws Exception {
        // Claims CP1 first, then adds G1001 twice, G1002 once and G3001 once. The totals asserted
        // in the tests are computed from these counts.
        call("get", ApiConfig.collarCouponPath, Object.class, "couponIds", "CP1");
        call("post", ApiConfig.shopcartInfoPath, Object.class, "goodId", "G1001", "groupCode", "S001", "count", "2");
        call("post", ApiConfig.shopcartInfoPath, Object.class, "goodId", "G1002", "groupCode", "S001", "count", "1");
        call("post", ApiConfig.shopcartInfoPath, Object.class, "goodId", "G3001", "groupCode", "S001", "count", "1");
    }

    @Test
    public void cartListQuantityCheckDeleteAddressCouponSlotRemarkInvoice() throws Exception {
        fillCart();
        HomeActivity home = cartTab(null).get();
        // One row per distinct good: three.
        assertEquals(3, rows(home).getChildCount());
        assertTrue(texts(rows(home)), texts(rows(home)).contains("脆甜红富士苹果"));

        // quantity: + on the apples (2 -> 3)
        tap(row(rows(home), "苹果").findViewById(R.id.item_shop_cart_sum));
        // The quantity change goes through the server, so the row's number is polled until it
        // reads 3.
        waitFor(() -> "3".equals(((TextView) row(rows(home), "苹果").findViewById(R.id.item_shop_cart_tv_number)).getText().toString()));
        // uncheck the pears: they leave the total
        String before = text(home, R.id.shop_cart_bottom_price_big) + text(home, R.id.shop_cart_bottom_price_small);
        tap(row(rows(home), "香梨").findViewById(R.id.item_shop_cart_isSelect));
        waitFor(() -> !before.equals(text(home, R.id.shop_cart_bottom_price_big) + text(home, R.id.shop_cart_bottom_price_small)));
        // long press the pears, "删除"
        press(row(rows(home), "香梨").findViewById(R.id.item_shop_cart_goods_layout));
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The menu's list gets a manual measure and layout so that its first item exists as a
        // child view that can be tapped.
        menu.getRecyclerView().measure(0, 0);
        menu.getRecyclerView().layout(0, 0, 1000, 1000);
        tap(menu.getRecyclerView().getChildAt(0));
        waitFor(() -> rows(home).getChildCount() == 2);
        // 3 x 9.90 + 11.90 - 5 (coupon CP1, chosen by the server), no postage
        assertEquals("¥ 36.60", text(home, R.id.shop_cart_bottom_price_big) + text(home, R.id.shop_cart_bottom_price_small));

        // address: the picker saves the choice and opens the cart tab again
        tap(home.findViewById(R.id.shop_cart_address_layout));
        AddressActivity pick = open(home, AddressActivity.class);
        RecyclerView addresses = ((SwipeRefreshRecyclerView) pick.findViewById(R.id.ProductSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> addresses.getChildCount() > 0 && texts(addresses).contains("滨江路100号"));
        tap(row(addresses, "滨江路100号"));
        // The picker either starts the cart again or finishes. The cart is rebuilt from whatever
        // intent it started, which is null if it only finished.
        waitFor(() -> shadowOf(pick).getNextStartedActivity() != null || pick.isFinishing());
        ActivityController<HomeActivity> again = cartTab(shadowOf(pick).getNextStartedActivity());
        HomeActivity cart = again.get();
        waitFor(() -> text(cart, R.id.shop_cart_location_addr).contains("滨江路100号"));
        assertEquals("张三", text(cart, R.id.shop_cart_location_user));

        // coupon: the picker lists CP1 and the cart reprices with it
        tap(cart.findViewById(R.id.shop_cart_coupon_layout));
        CommonActivity coupons = open(cart, CommonActivity.class);
        RecyclerView couponList = ((SwipeRefreshRecyclerView) coupons.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        tap(row(couponList, "新人满30减5"));
        assertTrue(coupons.isFinishing());
        // The coupon picker only finishes, so the cart goes through pause and resume to show the
        // choice on resume.
        again.pause().resume();
        waitFor(() -> text(cart, R.id.shop_cart_current_use_coupon_title).equals("满30.00减5.00"));
        assertEquals("-¥ 5.00", text(cart, R.id.shop_cart_goods_offer));

        // delivery slot from the wheel
        tap(cart.findViewById(R.id.shop_cart_time_layout));
        Dialog slots = ShadowDialog.getLatestDialog();
        tap(slots.findViewById(R.id.submit));
        assertTrue(text(cart, R.id.shop_cart_time_tv).matches("\\d\\d:00-\\d\\d:00"));

        // remark and invoice screens
        idle(100);
        tap(cart.findViewById(R.id.shop_cart_remarks_layout));
        CommonActivity remark = open(cart, CommonActivity.class);
        ((EditText) remark.findViewById(R.id.add_remarks_edit)).setText("放门口");
        tap(remark.findViewById(R.id.add_remarks_finish));
        idle(100);
        tap(cart.findViewById(R.id.shop_cart_invoice_layout));
        CommonActivity invoice = open(cart, CommonActivity.class);
        tap(invoice.findViewById(R.id.invoice_company_type));
        idle(100);
        ((EditText) invoice.findViewById(R.id.invoice_title)).setText("某某公司");
        ((EditText) invoice.findViewById(R.id.invoice_number)).setText("91310000");
        tap(invoice.findViewById(R.id.invoice_save_btn));
        again.pause().resume();
        assertEquals("放门口", text(cart, R.id.shop_cart_remarks_msg));
        // The invoice line joins type, title and number with hyphens.
        assertEquals("公司-某某公司-91310000", text(cart, R.id.shop_cart_invoice_msg));
    }

    /** The address the cart's address picker leaves chosen (the cart test picks it through the screens). */
    static void addressChosen() {
        // Writes directly the keys the address picker stores, so tests can skip the picker
        // screens.
        SPUtils.getInstance().put("selected_takeAddressId", "A1");
        SPUtils.getInstance().put("selected_address_Name", "张三");
        SPUtils.getInstance().put("selected_address_Mob", PHONE);
        SPUtils.getInstance().put("selected_address", "滨江路100号1单元101");
        SPUtils.getInstance().put("selected_address_group_code", "S001");
    }

    /** The list of one tab of the orders screen. */
    static RecyclerView orderList(Activity orders, int page) throws Exception {
        ViewPager pager = orders.findViewById(R.id.order_view_pager);
        // The page is selected without animation and the looper idled so that its fragment has a
        // view. instantiateItem is then called only to reach that fragment.
        pager.setCurrentItem(page, false);
        idle(100);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return ((SwipeRefreshRecyclerView) f.getView().findViewById(R.id.fragment_order_item2_swipe)).getRecyclerView();
    }

    /** Opens an order's detail screen as the order list does, once it shows the order. */
    static OrderDetailActivity detail(String sn, String typeName) throws Exception {
        // Built directly with the extras the order list passes. The wait ends once the order
        // number appears anywhere in the window.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("indentId", sn).putExtra("typeName", typeName)).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(sn));
        return detail;
    }

    /** Pays by balance on the pay sheet that opens: 余额支付, then the pay password keypad. */
    static void payByBalance(String password) throws Exception {
        // Each wait targets a view of the expected sheet, because the latest dialog may still be
        // an earlier one while the next one opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_byVipPay) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_byVipPay));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gr_number) != null);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gr_number);
        // Each digit becomes both position and id through c - '0'; for example '3' clicks position
        // 3.
        for (char c : password.toCharArray()) keys.performItemClick(null, c - '0', c - '0');
    }

    @Test
    public void submitByWeChatStaysUnpaidThenBalancePays() throws Exception {
        fillCart();
        addressChosen();
        HomeActivity home = cartTab(null).get();
        // Baselines are read before submitting so that the changes can be checked afterwards.
        int stock = ShopServer.shop().stock("G1001");
        int balance = ShopServer.shop().balance(PHONE);

        tap(home.findViewById(R.id.shop_cart_submit_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_weipay));
        WXPayEntryActivity wx = open(home, WXPayEntryActivity.class);
        idle(200);
        // the WeChat stand-in answers "cancelled": the app lands on the unpaid tab
        OrdersActivity orders = open(wx, OrdersActivity.class);
        // Only one order is placed in this test, so index 0 is that order. It stays at status 1,
        // yet two units of G1001 have already left stock.
        String sn = ShopServer.shop().orders(PHONE).get(0);
        assertEquals(1, ShopServer.shop().orderStatus(sn));
        assertEquals(stock - 2, ShopServer.shop().stock("G1001"));
        RecyclerView unpaid = orderList(orders, 0);
        waitFor(() -> texts(unpaid).contains(sn));
        // 2 x 9.90 + 8.90 + 11.90 - 5 (CP1), postage free
        assertTrue(texts(unpaid), texts(unpaid).contains("合计:￥35.60"));

        tap(row(unpaid, sn).findViewById(R.id.ll_view));
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(sn));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("35.60"));
        // pay again from the list, by balance
        tap(row(unpaid, sn).findViewById(R.id.item_orders_countview));
        payByBalance("123456");
        waitFor(() -> ShopServer.shop().orderStatus(sn) == 2);
        // The balance is kept in cents: the 35.60 total is 3560.
        assertEquals(balance - 3560, ShopServer.shop().balance(PHONE));
    }

    @Test
    public void cartPaysByBalanceWithPayPassword() throws Exception {
        fillCart();
        addressChosen();
        HomeActivity home = cartTab(null).get();
        int balance = ShopServer.shop().balance(PHONE);
        tap(home.findViewById(R.id.shop_cart_submit_order));
        payByBalance("123456");
        open(home, OrdersActivity.class);
        // Paying by balance moves the order to status 2, the same status the WeChat test waits for
        // after its balance payment.
        assertEquals(2, ShopServer.shop().orderStatus(ShopServer.shop().orders(PHONE).get(0)));
        assertEquals(balance - 3560, ShopServer.shop().balance(PHONE));
    }

    /** An order placed as the checkout places it (buy now, one unit), paid by balance when asked; gives its number. */
    static String order(String goodId, String store, String addressId, boolean pay) throws Exception {
        // Places a buy-now order for one unit. Its pay serial is read back from the settlement
        // reply and used both to pay and as the order's number in the tests.
        CommonJson<CommintPayOrdersBean> o = call("put", ApiConfig.orderSettlementPath, CommintPayOrdersBean.class,
                "groupCode", store, "buyNowFlag", "Y", "goodId", goodId, "number", "1", "addressId", addressId, "payWay", "ANDROID");
        String sn = o.data.getOrderPaySn();
        // Uses the same pay password, 123456, that the keypad tests enter.
        if (pay) call("get", ApiConfig.orderPayPath, Object.class, "orderPaySn", sn, "payMode", "yuePay", "payPwd", "123456", "payWay", "ANDROID");
        return sn;
    }

    @Test
    public void ordersByStatusDetailCancelBuyAgainTicketCodes() throws Exception {
        // Three orders: G1002 left unpaid, G1001 paid, and a ticket G9001 from store S003, paid.
        String unpaid = order("G1002", "S001", "A1", false);
        String paid = order("G1001", "S001", "A1", true);
        String ticket = order("G9001", "S003", "by", true);
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("page", 0)).setup().get();

        // unpaid tab: cancel; the stock comes back
        int stock = ShopServer.shop().stock("G1002");
        RecyclerView toPay = orderList(orders, 0);
        waitFor(() -> texts(toPay).contains(unpaid));
        tap(row(toPay, unpaid).findViewById(R.id.btn_cancel_));
        // Waits both for the server to report status 5 and for the list to drop the order.
        waitFor(() -> ShopServer.shop().orderStatus(unpaid) == 5 && !texts(toPay).contains(unpaid));
        // Cancelling returns the order's single unit to stock.
        assertEquals(stock + 1, ShopServer.shop().stock("G1002"));

        // awaiting delivery tab -> detail
        RecyclerView toSend = orderList(orders, 1);
        waitFor(() -> texts(toSend).contains(paid));
        tap(row(toSend, paid).findViewById(R.id.ll_view));
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("余额支付"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("数量:1份"));

        // tickets tab: the ticket's card and its code
        RecyclerView tickets = orderList(orders, 4);
        waitFor(() -> texts(tickets).contains(ticket));
        tap(row(tickets, ticket).findViewById(R.id.tv_show_more));
        waitFor(() -> row(tickets, ticket).findViewById(R.id.item_orders_game_list_code) != null);
        assertTrue(texts(row(tickets, ticket)).contains("欢乐乐园"));
        tap(row(tickets, ticket).findViewById(R.id.item_orders_game_list_code));
        idle(200);

        // an unpaid ticket order stands in the unpaid tab, and is paid from its detail
        String ticketToPay = order("G9002", "S003", "by", false);
        OrdersActivity reopened = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("page", 0)).setup().get();
        RecyclerView toPayNow = orderList(reopened, 0);
        waitFor(() -> texts(toPayNow).contains(ticketToPay));
        tap(row(toPayNow, ticketToPay).findViewById(R.id.ll_view));
        OrderDetailActivity ticketDetail = open(reopened, OrderDetailActivity.class);
        waitFor(() -> texts(ticketDetail.getWindow().getDecorView()).contains(ticketToPay));
        tap(ticketDetail.findViewById(R.id.item_orders_details_countview));
        payByBalance("123456");
        // A paid ticket order is expected at status 4, not the 2 checked for goods.
        waitFor(() -> ShopServer.shop().orderStatus(ticketToPay) == 4);

        // history, cancelled tab: buy again puts the goods back into the cart
        OrdersActivity history = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("ordersType", "history")).setup().get();
        RecyclerView cancelled = orderList(history, 2);
        waitFor(() -> texts(cancelled).contains(unpaid));
        tap(row(cancelled, unpaid).findViewById(R.id.item_orders_btn_shopping));
        waitFor(history::isFinishing);
        // This test never filled the cart, so a count of 1 can only come from buying the cancelled
        // order's single unit again.
        assertEquals(1, ((Number) call("get", ApiConfig.shopcartInfoCountPath, Object.class, "groupCode", "S001").data).intValue());
    }

    @Test
    public void refundApplyAndDetail() throws Exception {
        String paid = order("G1001", "S001", "A1", true);
        int balance = ShopServer.shop().balance(PHONE);
        // In each call here, the typeName extra equals the order's current status number.
        OrderDetailActivity detail = detail(paid, "2");
        tap(detail.findViewById(R.id.btn_refund));
        CommonActivity apply = open(detail, CommonActivity.class);
        tap(apply.findViewById(R.id.tv_group));
        // The reason wheel is confirmed as it opens, without being turned.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        ((EditText) apply.findViewById(R.id.ed_refunds)).setText("买错了");
        idle(100);
        tap(apply.findViewById(R.id.submit));
        waitFor(apply::isFinishing);
        // After the refund the order is at status 6 and the balance has risen above what it was
        // after payment.
        assertEquals(6, ShopServer.shop().orderStatus(paid));
        assertTrue(ShopServer.shop().balance(PHONE) > balance);

        // the order now offers its refund detail
        OrderDetailActivity again = detail(paid, "6");
        // On a refunded order, the same button opens the refund details instead of the form.
        tap(again.findViewById(R.id.btn_refund));
        CommonActivity view = open(again, CommonActivity.class);
        waitFor(() -> texts(view.getWindow().getDecorView()).contains("退款原因:  商品不新鲜"));
        assertTrue(texts(view.getWindow().getDecorView()).contains("退款说明:  买错了"));
    }

    @Test
    public void checkoutRules_addressRequiredAndWrongPayPasswordLeavesOrderUnpaid() throws Exception {
        fillCart();
        HomeActivity home = cartTab(null).get();
        tap(home.findViewById(R.id.shop_cart_submit_order));
        idle(100);
        // no address: the pay sheet does not open
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog has appeared or it is not the pay sheet, and the server holds no order.
        assertTrue(latest == null || latest.findViewById(R.id.ll_weipay) == null);
        assertTrue(ShopServer.shop().orders(PHONE).isEmpty());

        String sn = order("G1001", "S001", "A1", false);
        int balance = ShopServer.shop().balance(PHONE);
        OrderDetailActivity detail = detail(sn, "1");
        tap(detail.findViewById(R.id.item_orders_details_countview));
        // A wrong password (111111) only raises a toast: the order stays at status 1 and the
        // balance does not change.
        payByBalance("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShopServer.shop().orderStatus(sn));
        assertEquals(balance, ShopServer.shop().balance(PHONE));
    }

    /** PayActivity opened with what a web page's buy-now sends (WebviewFragment), its address chosen. */
    static PayActivity buyNowFromWebPage() throws Exception {
        // The buy-now request carries its goods as a JSON string in jsons. The reply's result, not
        // its data, is what PayActivity receives under data.
        CommonJson<PayOrders> web = call("post", "/ident/indentDispose", PayOrders.class, "jsons",
                "{\"businessId\":\"S001\",\"commoDityIds\":[{\"commoDityId\":\"G1001\",\"countNumber\":\"1\"}]}");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("data", web.result).putExtra("isGroup", true)).setup().get();
        waitFor(() -> texts(pay.getWindow().getDecorView()).contains("红富士苹果"));
        // the address picker answers the checkout with the chosen address
        tap(pay.findViewById(R.id.rl_address));
        // Robolectric routes neither the start nor the result, so the picker is built from the
        // recorded intent and given the pay screen as its caller. Its result is then fed back with
        // receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        AddressActivity pick = Robolectric.buildActivity(AddressActivity.class, asked.intent).setup().get();
        shadowOf(pick).setCallingActivity(pay.getComponentName());
        RecyclerView addresses = ((SwipeRefreshRecyclerView) pick.findViewById(R.id.ProductSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> texts(addresses).contains("滨江路100号"));
        tap(row(addresses, "滨江路100号"));
        waitFor(pick::isFinishing);
        shadowOf(pay).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitFor(() -> texts(pay.getWindow().getDecorView()).contains("滨江路100号"));
        return pay;
    }

    @Test
    public void buyNowFromWebPageChecksOutOnPayActivityByBalance() throws Exception {
        PayActivity pay = buyNowFromWebPage();
        int stock = ShopServer.shop().stock("G1001");
        int balance = ShopServer.shop().balance(PHONE);

        String offer = ((TextView) pay.findViewById(R.id.tv_money_coupon)).getText().toString();
        assertTrue(offer, offer.matches("-￥\\d+\\.\\d\\d")); // the coupon in yuan, as the total beside it

        // submit, balance, pay password
        tap(pay.findViewById(R.id.pay_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_byVipPay) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_byVipPay));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gr_number) != null);
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gr_number);
        for (char c : "123456".toCharArray()) keys.performItemClick(null, c - '0', c - '0');
        // Opening the orders screen confirms that payment finished before the server is checked.
        open(pay, OrdersActivity.class);
        String sn = ShopServer.shop().orders(PHONE).get(0);
        assertEquals(2, ShopServer.shop().orderStatus(sn));
        assertEquals(stock - 1, ShopServer.shop().stock("G1001"));
        // The exact amount is not fixed here, only that the balance went down.
        assertTrue(ShopServer.shop().balance(PHONE) < balance);
    }

    /** UnionPay answers unpaid: its result dialog's button leads on to the unpaid orders. */
    @Test
    public void unionPayOnPayActivityAnswersUnpaidAndLeadsToTheOrders() throws Exception {
        PayActivity pay = buyNowFromWebPage();
        tap(pay.findViewById(R.id.pay_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_ylpay) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ylpay));
        // Waits until the result dialog is an AlertDialog that is showing, so its negative button
        // exists.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog result = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(result.getWindow().getDecorView()).contains("用户取消了支付"));
        tap(result.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // The default of -1 makes a missing page extra fail; the orders screen is expected to open
        // with page 1.
        assertEquals(1, open(pay, OrdersActivity.class).getIntent().getIntExtra("page", -1));
    }
}
