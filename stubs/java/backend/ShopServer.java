// Stands in for the shop's backend server (not available): the HTTP front of a small in-memory
// replacement. It reads the app's requests as com.quanolix.HttpClient2 and common.service.HttpClient
// send them, hands them to Shop and answers Base64(AES(r, envelope)) + "@@by@@".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShopServer {

    /** The backend's RSA private key (PKCS#8, Base64); its public half is the app's setting in common.util.AppUtil. */
    static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANCFELf6LYiuO8+Z9mhXU2T9Yw8/C/WP17Qmax28quQTsHRHRdM1Xr9PstEMvdn8ux/4Gz5HHSrjz2YdO1nwXzd6dcGooaM0GDY4WPgCBCSUHd/C2miMYU/qfh8oWyclXSdWT8FrTF1GNU9KO0wRBbJkrjeFBz662ihIXPRxqy+PAgMBAAECgYAIkK6zH++m4aFLUcOxXYTrbQ0Ynzpah+IQYFOeERXj8HsbC6Juno6ZxShPNfrGbX8yPPrBgCJOlLT8OM8rTphal/+VqubFwwqEtvDpaj98Wu6dTH9crFGAoKLm7O7UWziXokKkoIWkh+wnxqr1d0pR1Nu+1MQze4BpflFsmOR9gQJBAPmM7Kg5oa2dVzHavU1hbENQPlQ+AWIasx1AhI+KYMI2RZVX2NTB9IQlbQb1WtmNPl0QufYzoKfm2dU6nNJ+4VECQQDV6KxxuDRTGeVaZ19Ndxu/NphjIvLMHQ95mbL1FR8z5M2z0Zhn6u1dMcRS/UaW98am2Nw5tk3XPWMcgk2C68rfAkEAwkyyWsz8kGQIZv3MFLq9A7Avx4G7q/nj6eu5CtYQPkbpaL1MS2N0kYteV2Ojx+2MWAPU9tf9x50bkEUho1c88QJAaCOooIyPXM3ErSiaazpLleHcepcvIVQcjpTXXR31XOxNgPfPfPgQq0hpTgXkcecbHWuCe85XQyytrdl6JvzofQJAT278jp3qagM1CDeIeNJscsq67fnnHDR0+beAHTiTcdUxtV1PqDJ8AKBr1GmUlFRTE66VFjCw/zhPOQ4ziN+jKQ==";

    /** Old literal paths and the ApiConfig paths whose callers test code 200 instead of 0. */
    static final String[] CODE_200 = {"shop/queryShopCart", "shop/insertShopCart", "shop/deleteShopStatus",
            "shop/updateCommoDityCount", "shop/updateShopCartChecked", "baoyanPay/", "vip/", "ident/", "CoreUser/", "CommoDity/", "template/",
            "pay/paySign", "unionPay/", "memberPay/", "Code/", "user/pay-password/is-set", "paycode/pay"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Shop last;

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh shop from seed.json; getAddress().getPort() gives the port. */
    public static HttpServer start(int port) throws IOException {
        final Shop shop = new Shop(new InputStreamReader(ShopServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> handle(shop, ex));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        last = shop;
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** The shop of the last server started, for tests that check what the backend now holds. */
    public static Shop shop() {
        return last;
    }

    /** The last SMS code sent to this phone by the last server started (null if none). */
    public static String smsCode(String phone) {
        return last == null ? null : last.smsCode(phone);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("backend.port", 8080));
    }

    private static void handle(Shop shop, HttpExchange ex) throws IOException {
        String reply;
        int status = 200;
        String type = "text/plain; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> fields = form(ex.getRequestURI().getRawQuery());
            if (ex.getRequestBody() != null) fields.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String r = null;
            Map<String, String> params = fields;
            String data = fields.containsKey("d") ? fields.get("d") : fields.get("data");
            String key = fields.containsKey("d") ? fields.get("k") : fields.get("key");
            if (data != null && key != null) {
                r = rsaDecrypt(key);
                params = new HashMap<>();
                Map<?, ?> json = GSON.fromJson(aes(data, r, Cipher.DECRYPT_MODE), Map.class);
                for (Map.Entry<?, ?> e : json.entrySet()) {
                    Object v = e.getValue();
                    params.put(String.valueOf(e.getKey()), v == null ? null : v instanceof String ? (String) v : GSON.toJson(v));
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.containsKey("token") ? params.get("token") : fields.get("token");
            Shop.Reply rep = shop.handle(ex.getRequestMethod(), path, params, token, ex.getRequestHeaders().getFirst("User-Agent"));
            if (rep.html != null) {
                reply = rep.html;
                type = "text/html; charset=utf-8";
            } else {
                int code = rep.code;
                if (code == 0) for (String p : CODE_200) if (path.startsWith(p)) code = 200;
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", code);
                env.put("msg", rep.msg);
                env.put("message", rep.msg);
                env.put("data", rep.data);
                env.put("result", rep.data);
                env.put("timestamp", System.currentTimeMillis());
                String json = GSON.toJson(env);
                System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " " + params + " -> "
                        + (json.length() > 400 ? json.substring(0, 400) + "..." : json));
                reply = r == null ? json : aes(json, r, Cipher.ENCRYPT_MODE) + "@@by@@";
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String rsaDecrypt(String k) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return new String(c.doFinal(Base64.getDecoder().decode(k.replace(' ', '+'))), StandardCharsets.UTF_8);
    }

    /** AES/ECB/PKCS5Padding with the UTF-8 bytes of r as key; Base64 text on the wire. */
    private static String aes(String text, String r, int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(r.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getDecoder().decode(text.replace(' ', '+'))), StandardCharsets.UTF_8);
    }
}
