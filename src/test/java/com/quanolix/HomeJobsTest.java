/*
 * Robolectric tests that drive the home screen against the local ShopServer backend and check both
 * the screen and the backend's records. Before each test, the static Config fields and the stored
 * preferences are reset, and LoadingActivity runs until it has cached the store list. login() goes
 * through the SMS-code endpoints with HttpClient2 and stores the session keys. open() records each
 * activity it builds, and the @After method destroys them all, newest first. The view helpers
 * search the view tree by exact text, climb to the row that takes the tap, read popup windows by
 * reflection and pick the coupon dialog out of the shown dialogs.
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.ShopServer;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.Config.Config;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.login.LoginActivity;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home tab, its skin, the coupon popup, the promotion page and the bottom tabs. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the 1080x1920 window of the start command
public class HomeJobsTest extends AppTestBase {
    /**
     * Package-visible because HttpSessionTest reuses this account number and login().
     */
    static final String PHONE = "13800000000";

    /** The store list cached as LoadingActivity caches it; no store, position, skin choice or login carried over. */
    @Before
    public void freshStart() throws Exception {
        // Config fields are static and live for the whole JVM, so a store, position or switch left
        // by an earlier test would otherwise decide the store this test sees.
        Config.CURRENT_SHOP_CODE = null;
        Config.LAST_SHOP_CODE = null;
        Config.businessId = "";
        Config.LATITUDE = Config.LONGITUDE = Config.CURRENT_LOCATION_LAT = Config.CURRENT_LOCATION_LON = 0;
        Config.iSwitch = false;
        // outsideEveryAreaTheStoreListPicksTheStore sets this property to place the device;
        // clearing it keeps that position out of later tests.
        System.clearProperty("amap.location");
        // Drops any login keys and flags such as "key_integral_role" or "isUpgrade" that an
        // earlier test stored.
        SPUtils.getInstance().clear();
        // Opened through open() so @After destroys it too; the wait makes sure the store list is
        // cached before any test builds HomeActivity.
        open(LoadingActivity.class, null);
        waitFor(() -> !SPUtils.getInstance().getString("storeJson").isEmpty());
    }

    /** Logs the seed account in by SMS code and stores what BaseFragment.successLogin stores. */
    static String login() throws Exception {
        // The code is requested first so that ShopServer.smsCode has a code for this number to
        // hand back on the next line.
        call(ApiConfig.verificationCodePath, "mobile", PHONE, "type", "login");
        CommonJson<Person> in = call(ApiConfig.loginVerificationCodePath, "mobile", PHONE, "code", ShopServer.smsCode(PHONE));
        SPUtils.getInstance().put("mob", in.data.getTel());
        SPUtils.getInstance().put("userId", in.data.getUserId());
        SPUtils.getInstance().put("token", in.data.getToken());
        // The token is returned so that tokenRefreshUpdateCheckAndAFreshCartTab can check that a
        // refresh replaced it.
        return in.data.getToken();
    }

    @SuppressWarnings("unchecked")
    static CommonJson<Person> call(String url, String... kv) throws Exception {
        // bodyType(Person.class) fixes how every reply's data is parsed, which is why the result
        // is cast to CommonJson<Person> even for the verification-code call.
        HttpClient2.Builder b = new HttpClient2.Builder().url(url).bodyType(Person.class);
        // kv alternates keys and values: ("mobile", PHONE, "type", "login") gives two params. An
        // odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) b.param(kv[i], kv[i + 1]);
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals; the callback writes the slot and waitFor reads it.
        final Object[] got = new Object[1];
        // Only onSuccess is overridden, so a failed request leaves got[0] null and the wait below
        // never sees a result.
        b.build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }
        });
        waitFor(() -> got[0] != null);
        return (CommonJson<Person>) got[0];
    }

    static final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens a test opened, so they leave EventBus as Android would. */
    @After
    public void closeScreens() {
        // pause, stop, destroy follows the Android lifecycle order. Clearing the list keeps the
        // next test from destroying the same controllers again.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Inserting at index 0 keeps the newest screen first, so the newest screen is destroyed
        // first.
        started.add(0, c);
        return c.get();
    }

    static HomeActivity home() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        showGoods(home);
        return home;
    }

    /** Waits for the home goods, shown with the home's skin. */
    static void showGoods(HomeActivity home) throws Exception {
        // The skin layout only gets children once the skin has been applied, so goods checked
        // before that could be drawn without it.
        waitFor(() -> home.findViewById(R.id.new_home2_goods_menu_middle_child) != null
                && ((ViewGroup) home.findViewById(R.id.new_home2_skin_layout)).getChildCount() > 0); // the home has its skin
        // Tests read goods(home).getChildAt(0) and getChildAt(1), so at least one row must already
        // be laid out.
        waitFor(() -> goods(home) != null && goods(home).getChildCount() > 0);
    }

    static RecyclerView goods(Activity home) {
        // Null until the goods fragment's view exists; showGoods checks for that before counting
        // children.
        return home.findViewById(R.id.fg_good_recyclerview);
    }

    static View tab(HomeActivity home, int i) {
        TabLayout tabs = home.findViewById(R.id.activity_home2_tablayout);
        // The parent of the custom view is the tab's own view, the one TabLayout listens on for
        // taps.
        return (View) tabs.getTabAt(i).getCustomView().getParent();
    }

    /** The view showing this text, inside root (hidden views show nothing). */
    static View withText(View root, String text) {
        // A view that is not visible hides its whole subtree, so a dismissed overlay can't match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, unlike texts(...).contains, so "苹果" does not match "红富士苹果".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The row that takes the tap for this text: its nearest clickable ancestor. */
    static View rowOf(View root, String text) {
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** The newest window on screen (a popup). */
    @SuppressWarnings("unchecked")
    static View topWindow() throws Exception {
        // PopupWindows are not Dialogs, so ShadowDialog can't list them. WindowManagerGlobal's
        // private mViews list holds the root view of each added window, in the order they were
        // added.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(g);
        // The last root is the newest window; with no window at all, get(-1) throws.
        return views.get(views.size() - 1);
    }

    /** The usable-coupon popup, while it shows. */
    static Dialog coupons() {
        // getShownDialogs also returns dialogs that were dismissed later, hence the isShowing
        // check. ll_card marks the coupon popup among them.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.ll_card) != null) return d;
        return null;
    }

    @Test
    public void homeFindsTheStoreShowsItsFloorsAndAddsAGoodToTheCart() throws Exception {
        login();
        final HomeActivity home = home();
        // The store comes from the location, not from a choice by the user.
        assertEquals("S001", Config.CURRENT_SHOP_CODE);
        final TextView search = home.findViewById(R.id.new_home2_view_search);
        waitFor(() -> "苹果".equals(String.valueOf(search.getHint())));
        String all = texts(home.getWindow().getDecorView());
        assertTrue(all, all.contains("热卖") && all.contains("乳品") && all.contains("红富士苹果"));

        // The first goods row must carry its label and a price with its unit, as "￥12.90/份".
        String first = texts(goods(home).getChildAt(0)); // the goods page: label, price with its unit
        assertTrue(first, first.contains("爆款") && first.contains("￥12.90/份"));
        tap(goods(home).getChildAt(0).findViewById(R.id.shopping));
        final TextView badge = home.findViewById(R.id.shopping_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        assertEquals(1, ShopServer.shop().cartUnits(PHONE, "S001", "G1001"));
        tap(tab(home, 3));
        waitFor(() -> texts(home.findViewById(R.id.shop_cart_recycler)).contains("红富士苹果"));
    }

    @Test
    public void outsideEveryAreaTheStoreListPicksTheStore() throws Exception {
        // No login here: this position is outside every store's delivery area.
        System.setProperty("amap.location", "30.0,120.0");
        final HomeActivity home = open(HomeActivity.class, null);
        waitFor(() -> rowOf(home.getWindow().getDecorView(), "园区店") != null);
        String overlay = texts(home.getWindow().getDecorView());
        assertTrue(overlay, overlay.contains("当前位置不在配送范围内") && overlay.contains("滨江店"));
        // No store is set until the user taps one in the overlay.
        assertNull(Config.CURRENT_SHOP_CODE);

        tap(rowOf(home.getWindow().getDecorView(), "园区店"));
        showGoods(home);
        // Tapping "园区店" makes S002 the current store, and its goods load.
        assertEquals("S002", Config.CURRENT_SHOP_CODE);
        assertFalse(texts(home.getWindow().getDecorView()).contains("当前位置不在配送范围内"));
    }

    @Test
    public void changeTheHomeSkin() throws Exception {
        login();
        HomeActivity home = home();
        tap(home.findViewById(R.id.new_home2_fr_menu));
        // The skin menu is a popup window, so it is found through topWindow() rather than
        // ShadowDialog.
        waitFor(() -> rowOf(topWindow(), "新春红") != null);
        final View popup = topWindow();
        assertTrue(texts(popup).contains("默认"));
        tap(rowOf(popup, "新春红"));
        // Both must hold: the backend stored skin "2" for "新春红", and the popup has left the
        // window.
        waitFor(() -> "2".equals(ShopServer.shop().dermaId(PHONE)) && !popup.isAttachedToWindow());
    }

    @Test
    public void theHomePopupHandsOutTheUsableCouponsOnce() throws Exception {
        login();
        HomeActivity home = home();
        waitFor(() -> coupons() != null);
        Dialog popup = coupons();
        String shown = texts(popup.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新人满30减5") && shown.contains("满99减20") && shown.contains("满30.00元可用"));
        // Showing the popup is enough for the backend to record both coupons for the account.
        assertTrue("" + ShopServer.shop().couponIds(PHONE), ShopServer.shop().couponIds(PHONE).containsAll(Arrays.asList("CP1", "CP2")));
        tap(popup.findViewById(R.id.btn_next));
        assertFalse(popup.isShowing());

        // Leaving the home tab and coming back, with 500 ms of idling, must not bring the popup
        // back.
        tap(tab(home, 1));
        tap(tab(home, 0));
        idle(500);
        assertNull(coupons());
    }

    @Test
    public void promotionPageAsksForThePointsRulesThenAddsToTheCart() throws Exception {
        login();
        HomeActivity home = home();
        tap(home.findViewById(R.id.new_banner_left));
        // Robolectric does not launch started activities, so the intent the banner tap started is
        // opened by hand.
        final HomeMovableActivity page = open(HomeMovableActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> topWindow().findViewById(R.id.item_integral_btn) != null);
        View rules = topWindow();
        tap(rules.findViewById(R.id.item_integral_btn));
        // With the box unchecked, tapping agree stores nothing, so the default "N" comes back.
        assertEquals("N", SPUtils.getInstance().getString("key_integral_role", "N"));
        ((CheckBox) rules.findViewById(R.id.item_integral_checkbox)).setChecked(true);
        tap(rules.findViewById(R.id.item_integral_btn));
        assertEquals("Y", SPUtils.getInstance().getString("key_integral_role"));
        // Agreeing keeps the page open; closing without agreeing finishes it, as the next test
        // checks.
        assertFalse(page.isFinishing());

        final RecyclerView list = page.findViewById(R.id.rv_movable_list);
        waitFor(() -> list.getChildCount() > 1);
        String all = texts(page.getWindow().getDecorView());
        assertTrue(all, all.contains("加价购") && all.contains("积分"));
        tap(list.getChildAt(1));
        final TextView badge = page.findViewById(R.id.home_movable_shopping_number);
        waitFor(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        assertEquals(1, ShopServer.shop().cartUnits(PHONE, "S001", "G3002"));
    }

    @Test
    public void closingThePointsRulesUnagreedLeavesThePage() throws Exception {
        login();
        HomeActivity home = home();
        tap(home.findViewById(R.id.new_banner_left));
        HomeMovableActivity page = open(HomeMovableActivity.class, shadowOf(home).getNextStartedActivity());
        waitFor(() -> topWindow().findViewById(R.id.item_integral_close) != null);
        tap(topWindow().findViewById(R.id.item_integral_close));
        assertTrue(page.isFinishing());
    }

    @Test
    public void cartMeAndAddingToTheCartAskAGuestToLogIn() throws Exception {
        HomeActivity home = home();
        // Drops intents started while the home was set up, so each getNextStartedActivity below
        // belongs to its own tap.
        shadowOf(home).clearNextStartedActivities();
        for (View v : new View[]{tab(home, 3), tab(home, 4), goods(home).getChildAt(0).findViewById(R.id.shopping)}) {
            tap(v);
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Guest taps on the cart and me tabs never built those tabs' views.
        assertNull(home.findViewById(R.id.shop_cart_recycler));
        assertNull(home.findViewById(R.id.sv_person));
        tap(tab(home, 1));
        // The category tab is open to guests and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void tokenRefreshUpdateCheckAndAFreshCartTab() throws Exception {
        // A newer version that is not forced, published before the login.
        ShopServer.shop().publishVersion("1.6.0", false);
        String first = login();
        final HomeActivity home = home();
        // Both come from the home's own requests: a refreshed token replacing the login one, and
        // the stored upgrade flag.
        waitFor(() -> !first.equals(SPUtils.getInstance().getString("token")) && "Y".equals(SPUtils.getInstance().getString("isUpgrade")));

        // The cart tab is built once before the add, so the check below needs the existing cart to
        // refresh itself.
        tap(tab(home, 3));
        waitFor(() -> home.findViewById(R.id.shop_cart_recycler) != null);
        tap(tab(home, 0));
        View good = goods(home).getChildAt(1);
        final String name = ((TextView) good.findViewById(R.id.title)).getText().toString();
        tap(good.findViewById(R.id.shopping));
        final TextView badge = home.findViewById(R.id.shopping_number);
        waitFor(() -> "1".equals(badge.getText().toString()));
        tap(tab(home, 3));
        waitFor(() -> texts(home.findViewById(R.id.shop_cart_recycler)).contains(name));

        // The me tab is left and opened again, and its red dot must still show the pending update.
        tap(tab(home, 4));
        tap(tab(home, 0));
        tap(tab(home, 4));
        assertEquals(View.VISIBLE, home.findViewById(R.id.setting_red_dots).getVisibility());
    }

    @Test
    public void aForcedUpdateAsksForTheInstallPermissionThenShowsTheUpdate() throws Exception {
        ShopServer.shop().publishVersion("2.0.0", true);
        final HomeActivity home = home();
        // The forced update first asks for a permission with request code 101.
        waitFor(() -> shadowOf(home).getLastRequestedPermission() != null && shadowOf(home).getLastRequestedPermission().requestCode == 101);
        // Robolectric does not answer permission requests, so the grant is passed to the activity
        // by hand.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(200);
        // The update dialog is a DialogFragment tagged with HomeActivity's class name.
        DialogFragment update = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.class.getName());
        String shown = texts(update.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("2.0.0") && shown.contains("修复已知问题"));
    }
}
