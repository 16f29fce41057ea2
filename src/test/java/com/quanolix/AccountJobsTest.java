/*
 * Robolectric tests that drive the account screens through their real views. Each flow is checked
 * by the toasts, the SPUtils values and the next started intents it leaves behind. The static
 * helpers build on each other: loginScreen builds the login activity, page or passwordPage finds a
 * tab's fragment view, type and click fill fields and press buttons, smsStep asks ShopServer for
 * the code sent to a phone, and setPassword finishes the two-step register or reset path. Tests
 * read mob and token from SPUtils: logging in fills them, and logging out empties mob.
 */
package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.ShopServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.fragment.WebviewFragment;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.login.LoginActivity;
import com.quanolix.ui.login.MobileActivity;
import com.quanolix.ui.login.fragment.LoginFragment;
import com.quanolix.ui.login.fragment.MobileFragment;
import com.quanolix.wxapi.WXEntryActivity;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, the three sign-ins, reset password, settings, the me tab and the profile. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the 1080x1920 window of the start command
public class AccountJobsTest extends AppTestBase {
    /**
     * The seeded account's phone. Tests treat 123456 as its valid password, 654321 as a wrong one,
     * and 138****0000 as its masked form.
     */
    static final String SEED = "13800000000";

    /** The latest toast's text (the app's own Toast.makeText or utilcode's view-based toast). */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Every click pairs the tap with idle(20); tests that wait for a server reply use waitFor
     * afterwards instead.
     */
    static void click(View root, int id) throws Exception {
        tap(root.findViewById(id));
        idle(20);
    }

    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type. Throwing AssertionError turns a
        // missing tab into a test failure that names the type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user opens the login screen's second tab, account and password. */
    static View passwordPage(LoginActivity a) throws Exception {
        // Tab 1 holds the account and password page; the SMS page is already shown without any tab
        // switch.
        TabLayout tabs = a.findViewById(R.id.order_tabs);
        tap((View) tabs.getTabAt(1).view);
        View pager = a.findViewById(R.id.order_view_pager);
        // No real drawing happens, so calling computeScroll after each 16 ms step moves the pager
        // on; 60 steps come to about one second.
        for (int frame = 0; frame < 60; frame++) { // the frames that draw the pager scrolling to it
            advance(16);
            pager.computeScroll();
        }
        return page(a, LoginFragment.class);
    }

    /**
     * With isLogin set, the tests expect the screen to finish on success without starting
     * anything.
     */
    static LoginActivity loginScreen(boolean isLogin) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (isLogin) i.putExtra("isLogin", true);
        // setup runs create, start and resume, so the fragments are attached before page looks
        // them up.
        return Robolectric.buildActivity(LoginActivity.class, i).setup().get();
    }

    /** Asks for an SMS code on a phone + code screen, types it and goes on. */
    static void smsStep(View root, String phone) throws Exception {
        type(root, R.id.mob, phone);
        click(root, R.id.btnCode);
        // The code is read back from ShopServer once the code request has reached it, so the test
        // never needs to know the code in advance.
        waitFor(() -> ShopServer.smsCode(phone) != null);
        type(root, R.id.code, ShopServer.smsCode(phone));
        click(root, R.id.next);
    }

    /** The phone + code half of register / reset (CommonActivity -> RegFragment -> PassFragment); returns the home screen intent. */
    static Intent setPassword(Activity reg, String phone, String password) throws Exception {
        View root = reg.findViewById(R.id.content);
        smsStep(root, phone);
        // The password step opens as CommonActivity_, a different class from the phone step's
        // CommonActivity.
        Activity pass = next(reg, CommonActivity_.class);
        View p = pass.findViewById(R.id.content);
        type(p, R.id.pass, password);
        type(p, R.id.pass1, password);
        click(p, R.id.next);
        // The password screen finishing marks success; the intent it started is what callers check
        // for the home screen.
        waitFor(pass::isFinishing);
        return shadowOf(pass).getNextStartedActivity();
    }

    /**
     * title carries the text of the string resource. For R.string.reg, the type extra "1" is added
     * as well.
     */
    static Activity common(Class<? extends Activity> type, int title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(title));
        if (title == R.string.reg) i.putExtra("type", "1");
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Password login on the live login screen; returns the screen (finished on success). */
    static LoginActivity passwordLogin(String phone, String password, boolean isLogin) throws Exception {
        LoginActivity a = loginScreen(isLogin);
        View root = passwordPage(a);
        type(root, R.id.mob, phone);
        type(root, R.id.pass, password);
        click(root, R.id.submit);
        return a;
    }

    /** Logs the seed account in with phone + SMS code through the live login screen. */
    static void smsLogin(String phone) throws Exception {
        LoginActivity a = loginScreen(false);
        // The SMS page is the login screen's default, so the helper reads it without switching
        // tabs.
        smsStep(page(a, MobileFragment.class), phone);
        waitFor(a::isFinishing);
        // Takes the intent this login started, so the activity's queue of started intents is empty
        // again.
        shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void registerNewPhoneThenLogInWithItsPassword() throws Exception {
        // the agreement page the login screen opens has a 注册 link to the app's bridge
        LoginActivity start = loginScreen(false);
        // tv_xy opens the agreement in CommonActivityWeb.
        tap(page(start, MobileFragment.class).findViewById(R.id.tv_xy));
        Activity web = next(start, CommonActivityWeb.class);
        WebView agreement = web.findViewById(R.id.mWebView);
        // Fetches the page the WebView last loaded from its URL; the \A delimiter makes Scanner
        // return the whole stream as one token.
        String html = new Scanner(new URL(shadowOf(agreement).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<a href=\"javascript:android.reg()\">注册</a>"));
        ((WebviewFragment.JavaScriptObject) shadowOf(agreement).getJavascriptInterface("android")).reg(); // the link's call
        // The bridge's reg call opened CommonActivity, where the register path continues with a
        // new phone.
        Intent home = setPassword(next(web, CommonActivity.class), "13900000001", "abc12345");
        assertEquals("注册成功", toast());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Registering also signs the new phone in, so mob is stored.
        assertEquals("13900000001", SPUtils.getInstance().getString("mob"));
        // Clearing the preferences signs out, so the password login below starts from nothing
        // stored.
        SPUtils.getInstance().clear();

        LoginActivity login = passwordLogin("13900000001", "abc12345", false);
        waitFor(login::isFinishing);
        Intent me = shadowOf(login).getNextStartedActivity();
        // show_which_page 4 is the me tab, which the me-tab tests open the same way.
        assertEquals(4, me.getIntExtra("show_which_page", -1));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // A successful password login stores the same value under both token and userkey.
        assertEquals(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("userkey"));
    }

    @Test
    public void registerRefusesMismatchedOrLetterlessPasswordsAndABadCode() throws Exception {
        // Opens register directly. The code typed below was never sent, yet the flow moves on; it
        // is rejected only at the final submit.
        Activity reg = common(CommonActivity.class, R.string.reg);
        View root = reg.findViewById(R.id.content);
        type(root, R.id.mob, "13900000002");
        type(root, R.id.code, "000000");
        click(root, R.id.next);
        View p = next(reg, CommonActivity_.class).findViewById(R.id.content);
        type(p, R.id.pass, "abc12345");
        type(p, R.id.pass1, "abc12346");
        click(p, R.id.next);
        // The two password rules are asserted right after the click, without waiting for a server
        // reply; the code error below does need waitFor.
        assertEquals("两次密码不一致", toast());
        type(p, R.id.pass, "12345678");
        type(p, R.id.pass1, "12345678");
        click(p, R.id.next);
        assertEquals("密码必须包含字母和数字且大于6位小于12位", toast());
        type(p, R.id.pass, "abc12345");
        type(p, R.id.pass1, "abc12345");
        click(p, R.id.next);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // A failed registration stores no phone.
        assertTrue(SPUtils.getInstance().getString("mob").isEmpty());
    }

    /** The seed account on an unknown device: code 220, SMS check, then back to the caller (isLogin, session expired). */
    @Test
    public void passwordLoginOnNewDeviceAsksForSmsCodeThenGoesBack() throws Exception {
        LoginActivity login = passwordLogin(SEED, "123456", true);
        // The SMS check appears as a MaterialDialog whose custom view is the code field.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog check = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) check.getCustomView()).setText("x");
        tap(check.getActionButton(DialogAction.POSITIVE));
        // A wrong code leaves the same dialog open, so the correct code is typed into it again.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        ((EditText) check.getCustomView()).setText(ShopServer.smsCode(SEED));
        tap(check.getActionButton(DialogAction.POSITIVE));
        waitFor(login::isFinishing);
        // With isLogin set, success only finishes the screen and starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(SEED, SPUtils.getInstance().getString("mob"));
    }

    @Test
    public void passwordLoginWithWrongPasswordShowsTheMessage() throws Exception {
        LoginActivity login = passwordLogin(SEED, "654321", false);
        // The server's message arrives as a toast; the screen stays open and no phone is stored.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(SPUtils.getInstance().getString("mob").isEmpty());
    }

    @Test
    public void smsLoginOpensTheMeTab() throws Exception {
        LoginActivity login = loginScreen(false);
        smsStep(page(login, MobileFragment.class), SEED);
        waitFor(login::isFinishing);
        assertEquals(4, shadowOf(login).getNextStartedActivity().getIntExtra("show_which_page", -1));
        assertEquals(SEED, SPUtils.getInstance().getString("mob"));
        // This login also stores the key_integral_role flag "Y" for the seed account.
        assertEquals("Y", SPUtils.getInstance().getString("key_integral_role"));
    }

    /** The user leaves the login screen after the login's reply, before the last delivery address's: still signed in. */
    @Test
    public void smsLoginLeftBeforeTheLastAddressArrives() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = page(login.get(), MobileFragment.class);
        type(root, R.id.mob, SEED);
        click(root, R.id.btnCode);
        waitFor(() -> ShopServer.smsCode(SEED) != null);
        type(root, R.id.code, ShopServer.smsCode(SEED));
        tap(root.findViewById(R.id.next));
        // Runs main-looper tasks one at a time until the token is stored, and at most 100 of them,
        // so later replies stay queued.
        for (int task = 0; task < 100 && SPUtils.getInstance().getString("token").isEmpty(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroys the login screen while work that is still queued is pending; idle then lets
        // that work run with the screen gone.
        login.pause().stop().destroy();
        idle(100);
        // mob still set shows that the sign-in survives the screen going away.
        assertEquals(SEED, SPUtils.getInstance().getString("mob"));
    }

    /** WeChat answers with a new auth code; the unknown account must bind a phone, which then signs in. */
    @Test
    public void wechatSignInThenBindPhone() throws Exception {
        LoginActivity login = loginScreen(false);
        // The WeChat button finishes the login screen at once, unlike Alipay's, which finishes
        // only after a reply.
        click(page(login, MobileFragment.class), R.id.submit_wx);
        assertTrue(login.isFinishing());
        Activity wx = next(login, WXEntryActivity.class);
        // WXEntryActivity hands the unknown account on to MobileActivity to bind a phone.
        Activity bind = next(wx, MobileActivity.class);
        waitFor(() -> "请绑定您的手机号".equals(toast()));
        // Binding a phone not yet known also signs in with it.
        smsStep(bind.findViewById(R.id.content), "13900000003");
        waitFor(bind::isFinishing);
        assertEquals("13900000003", SPUtils.getInstance().getString("mob"));
    }

    @Test
    public void alipaySignInLeadsToTheBindScreen() throws Exception {
        LoginActivity login = loginScreen(false);
        // Hence the waitFor below: the login screen finishes only once the Alipay reply has
        // arrived.
        click(page(login, MobileFragment.class), R.id.submit_alipay);
        waitFor(login::isFinishing);
        Activity bind = next(login, MobileActivity.class);
        waitFor(() -> "请绑定您的手机号".equals(toast()));
        assertTrue(texts(bind.getWindow().getDecorView()).contains("绑定手机"));
        assertEquals(View.GONE, bind.findViewById(R.id.other_login).getVisibility()); // no second sign-in offered here
    }

    @Test
    public void forgotPasswordFromLoginResetsIt() throws Exception {
        LoginActivity login = loginScreen(false);
        // findPass sits on the password page, so passwordPage is opened first.
        click(passwordPage(login), R.id.findPass);
        Activity reset = next(login, CommonActivity.class);
        // Reset reuses the register helper, since it has the same phone, code and two-password
        // steps.
        setPassword(reset, SEED, "new12345");
        assertEquals("密码修改成功", toast());
        SPUtils.getInstance().clear();
        // After the preferences are cleared, logging in with the new password shows the reset took
        // effect on the server.
        LoginActivity again = passwordLogin(SEED, "new12345", false);
        waitFor(again::isFinishing);
        assertEquals(SEED, SPUtils.getInstance().getString("mob"));
    }

    @Test
    public void settingsShowAboutAndLogOut() throws Exception {
        smsLogin(SEED);
        String token = SPUtils.getInstance().getString("token");
        // The settings screen is CommonActivity titled with the cancel_title string.
        Activity setting = common(CommonActivity.class, R.string.cancel_title);
        click(setting.getWindow().getDecorView(), R.id.tv_about);
        Activity about = next(setting, CommonActivity_.class);
        idle(300);
        assertEquals("1.5.1", texts(about.findViewById(R.id.content)).trim()); // already the newest: no download offered
        click(setting.getWindow().getDecorView(), R.id.btn_out);
        // Logout sends the user to the me tab and empties mob straight away.
        assertEquals(4, shadowOf(setting).getNextStartedActivity().getIntExtra("show_which_page", -1));
        assertTrue(SPUtils.getInstance().getString("mob").isEmpty());
        idle(500); // the logout request reaches the server
        SPUtils.getInstance().put("token", token); // the old session no longer works on the server:
        SPUtils.getInstance().put("mob", SEED);      // the me tab's request bounces to login
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("show_which_page", 4)).setup();
        waitFor(() -> SPUtils.getInstance().getString("mob").isEmpty());
    }

    @Test
    public void meTabShowsCountersEntriesAndMemberBarcode() throws Exception {
        smsLogin(SEED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("show_which_page", 4)).setup().get();
        View me = home.findViewById(R.id.sv_person);
        // Waits for the account reply; the seed account shows a balance of 500.00 and tv_integral
        // 300.
        waitFor(() -> ((TextView) me.findViewById(R.id.tv_balance)).getText().toString().equals("500.00"));
        assertEquals("300", ((TextView) me.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("138****0000", ((TextView) me.findViewById(R.id.tv_mob)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission requests of the home screen
        // Each of these entries must start some activity; coupon_more, checked after the loop,
        // starts none.
        int[] ids = {R.id.setting, R.id.iv_avatar, R.id.coupon, R.id.fr_love, R.id.fl_card, R.id.ll_pay,
                R.id.ll_intergll, R.id.fl_card_pay, R.id.order_pay, R.id.fl_myOrder, R.id.ll_address, R.id.iv_mes,
                R.id.fr_money, R.id.fr_jf, R.id.iv_code, R.id.ll_send, R.id.ll_service, R.id.fragment_person_sign};
        for (int id : ids) {
            click(me, id);
            // The resource name is the failure message, so a failure names the entry that started
            // nothing.
            assertTrue(home.getResources().getResourceEntryName(id),
                    shadowOf(home).getNextStartedActivity().getComponent() != null);
        }
        click(me, R.id.coupon_more);
        assertNull(shadowOf(home).getNextStartedActivity());
        click(me, R.id.tv_mob);
        // Tapping the masked phone opens the member code dialog, titled with the full number.
        assertEquals("会员码:" + SEED, ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
    }

    @Test
    public void meTabLoggedOutAsksToLogIn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("show_which_page", 4)).setup().get();
        View me = home.findViewById(R.id.sv_person);
        // When logged out, the phone slot shows the login prompt, and an entry such as fr_love
        // leads to LoginActivity.
        assertEquals("登录", ((TextView) me.findViewById(R.id.tv_mob)).getText().toString());
        click(me, R.id.fr_love);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsPhoneAndKeepsChosenSex() throws Exception {
        smsLogin(SEED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("show_which_page", 4)).setup().get();
        click(home.findViewById(R.id.sv_person), R.id.iv_avatar);
        Activity profile = next(home, CommonActivity.class);
        View root = profile.findViewById(R.id.content);
        assertEquals("138****0000", ((TextView) root.findViewById(R.id.mob)).getText().toString());
        click(root, R.id.sex);
        MaterialDialog sexes = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the second sex option; the text view shows it and SPUtils keeps it under sex.
        tap(sexes.getRecyclerView().getChildAt(1));
        assertEquals("女", ((TextView) root.findViewById(R.id.sex)).getText().toString());
        assertEquals("女", SPUtils.getInstance().getString("sex"));
    }
}
