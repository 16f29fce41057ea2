package com.quanolix;

import static com.quanolix.HomeJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import backend.ShopServer;
import com.blankj.utilcode.util.SPUtils;
import com.quanolix.order.OrderDetailActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.ui.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** HttpClient2's session rules (301 in the reply, HTTP 401, 1019 at the splash) and its "@@by@@" reply marker. */
public class HttpSessionTest extends AppTestBase {

    /** The login keys the app keeps, joined; empty once a session rule has cleared them. */
    static String loginKeys() {
        SPUtils sp = SPUtils.getInstance();
        return sp.getString("mob") + sp.getString("userId") + sp.getString("token");
    }

    /** Sends a GET through HttpClient2 (no screen): "ok <code>" or "failed <message>". */
    static String get(String url) throws Exception {
        final String[] got = new String[1];
        new HttpClient2.Builder().url(url).bodyType(Object.class).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                got[0] = "ok " + ((CommonJson<?>) o).code;
            }

            @Override
            public void onFailure(String msg) {
                got[0] = "failed " + msg;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Whether utilcode's toast showed this text since the last reset (the screen may toast after it). */
    static boolean toasted(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null && text.equals(texts(t.getView()).trim())) return true;
        return false;
    }

    /** Logs in, lets the backend expire the token, opens the screen: its 301 reply clears the login and opens login over it. */
    static void expiredOn(Class<? extends Activity> type, Intent intent) throws Exception {
        login();
        ShopServer.shop().expireTokens();
        ShadowToast.reset();
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> loginKeys().isEmpty() && toasted("登陆已失效"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void anExpiredTokenClearsTheLoginAndOpensLoginFromAListOrASingleReply() throws Exception {
        login();
        ShopServer.shop().expireTokens();
        // No screen (context) to open login from: the login is still cleared, the request fails.
        assertEquals("failed 数据解析失败", get(ApiConfig.userCenterPath));
        assertEquals("", loginKeys());

        expiredOn(OrdersActivity.class, new Intent().putExtra("page", 0));
        expiredOn(OrderDetailActivity.class, new Intent().putExtra("indentId", "P1").putExtra("typeName", "2"));
    }

    @Test
    public void theSplashKeepsAValidLoginAndClearsAnExpiredOne() throws Exception {
        login();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        waitFor(() -> !SPUtils.getInstance().getString("userlastAddress").isEmpty());
        String kept = loginKeys();
        assertTrue(kept, kept.startsWith(HomeJobsTest.PHONE));

        ShopServer.shop().expireTokens();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        waitFor(() -> loginKeys().isEmpty());
    }

    @Test
    public void aReplyWithoutItsEndMarkerFailsToParseAndA401ClearsTheLogin() throws Exception {
        HttpServer gateway = gateway();
        String at = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
        try {
            String token = login();
            assertEquals("ok 0", get(at + "pass/" + ApiConfig.userCenterPath));
            assertEquals("failed 数据解析失败", get(at + "cut/" + ApiConfig.userCenterPath));
            assertEquals(token, SPUtils.getInstance().getString("token"));
            assertEquals("failed 登陆已失效", get(at + "401/" + ApiConfig.userCenterPath));
            assertEquals("", loginKeys());
        } finally {
            gateway.stop(0);
        }
    }

    /**
     * A gateway in front of the backend, on its own port: /pass/.. passes the backend's reply on, /cut/.. passes it
     * without "@@by@@", /401/.. answers HTTP 401.
     */
    static HttpServer gateway() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String[] mode = ex.getRequestURI().toString().split("/", 3);
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.baseUrl + mode[2]).openConnection();
            c.setRequestProperty("token", ex.getRequestHeaders().getFirst("token"));
            String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            byte[] out = (mode[1].equals("cut") ? reply.replace("@@by@@", "") : reply).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(mode[1].equals("401") ? 401 : 200, out.length);
            try (OutputStream body = ex.getResponseBody()) {
                body.write(out);
            }
        });
        server.start();
        return server;
    }
}
