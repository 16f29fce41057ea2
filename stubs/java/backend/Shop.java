// Stands in for the shop's backend (not available): its state and rules, kept in memory and seeded
// from stubs/resources/backend/seed.json. Every answer is computed from that state and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.Reader;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Shop {

    /** What a handler answers: code (0 = success), message, payload; html for the web pages. */
    public static class Reply {
        int code;
        String msg;
        Object data;
        String html;
    }

    // ---- seed and state -------------------------------------------------------------------

    static class Store {
        String id, name, address, image, phoneNumber, status, openFlag, tel, businessBeginTime, businessEndTime;
        int businessTypeId;
        double latitude, longitude;
        List<double[]> within, outside;
    }

    static class Catalog {
        String catalogId, catalogName, parentCatalogId, iconUrl;
        int level;
    }

    static class Good {
        String goodId, goodName, goodTitle, goodDescribe, goodType, catalogId, spec, specUnit, specDesc, thumImageUrl,
                area, remark, labelText, video;
        int price, lineationPrice, stock, saleNumber;
        List<String> images = new ArrayList<>(), details = new ArrayList<>(), stores, recommend = new ArrayList<>();
        List<Map<String, Object>> deploys = new ArrayList<>();
    }

    static class CouponDef {
        String couponId, couponTitle, couponType, getWay, redeemCode, couponDescribe, selfLiftingFlag;
        int couponRange, useCondition, integral, days, totalNumber;
    }

    static class ActGood {
        String goodId;
        int activityPrice, addPriceBuyDeductPrice;
        double addPriceBuyDeductIntegration;
    }

    static class Activity {
        String id, activityName, activityTypeCode, imgUrl;
        int startDays, endDays;
        List<ActGood> goods = new ArrayList<>();
    }

    static class Channel {
        String channelId, channelname, channelurl;
        List<Map<String, Object>> covers = new ArrayList<>();
    }

    static class Derma {
        String dermaId, dermaName, imgUrl;
        List<Map<String, Object>> details = new ArrayList<>();
    }

    static class Address {
        String addressId, name, tel, address, particular, longitude, dimensionality, remark, defaultValue;
    }

    static class Line {
        String cartId, goodId, checkedState = "Y", goodServiceInfo, activityRuleId, integral;
        int number;
    }

    static class UserCoupon {
        String userCouponId, couponId, status = "1"; // 1 unused, 2 used, 3 expired
        long start, end;
    }

    static class User {
        String userId, phone, userName, password, payPassword, wxName, wxImg, openId, dermaId, lastAddressId;
        String integralAgreement = "N";
        int balance, points;
        boolean newUser;
        List<String> devices = new ArrayList<>(), favourites = new ArrayList<>(), signDays = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<UserCoupon> coupons = new ArrayList<>();
        Map<String, List<Line>> carts = new HashMap<>();
        List<Map<String, Object>> wallet = new ArrayList<>(), pointsLog = new ArrayList<>(), cards = new ArrayList<>();
        Map<String, String> shares = new HashMap<>();
    }

    static class OLine {
        String orderListSn, goodId, goodName, goodImg, spec, specDesc, specUnit, businessType, refundState;
        int price, number, payMoney, integral;
        List<Map<String, Object>> tickets = new ArrayList<>();
    }

    static class Order {
        String payOrderSn, userId, groupCode, payMode, buyTime, payTime, name, tel, address, addressId, latitude, longitude,
                remarks, invoice, invoiceInformation, startTime, endTime, userCouponId, selfLiftingFlag = "N", scanFlag = "N",
                refundId, refundReason, refundExplain, refundTime;
        int status = 1, goodsMoney, freight, couponMoney, payMoney, points;
        long deadline;
        List<OLine> lines = new ArrayList<>();
    }

    static class Seed {
        long storeVersion;
        List<Store> stores;
        List<Catalog> catalogs;
        List<Good> goods;
        List<Map<String, Object>> floors;
        Map<String, Object> keywords;
        List<CouponDef> coupons;
        List<Activity> activities;
        List<Channel> channels;
        List<Derma> dermas;
        Map<String, List<String>> pictures;
        Map<String, String> app;
        List<User> users;
    }

    static final long TOKEN_TTL = 7L * 24 * 3600 * 1000, PAY_WINDOW = 30 * 60 * 1000, SMS_TTL = 5 * 60 * 1000;
    static final int FREE_POSTAGE = 3900, POSTAGE = 500, SIGN_POINTS = 5, TICKET_DAYS = 90;

    private final Seed seed;
    private final Map<String, Good> goods = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** token -> {userId, expiry ms, "pending" while an SMS device check is open}. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** phone -> {code, sent ms}. */
    private final Map<String, String[]> sms = new HashMap<>();
    /** temporary token of a third-party sign-in -> openId. */
    private final Map<String, String> thirdParty = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    /** pay code -> {userId, kind ("card" or "vip"), status, amount, merName}. */
    private final Map<String, Map<String, Object>> qrCodes = new HashMap<>();
    private String guestDerma;
    private final SecureRandom random = new SecureRandom();
    private final long started = System.currentTimeMillis();
    private int seq = 1000;

    public Shop(Reader seedJson) {
        seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(seedJson, Seed.class);
        for (Good g : seed.goods) goods.put(g.goodId, g);
        for (User u : seed.users) users.put(u.userId, u);
    }

    // ---- in-process access for tests ------------------------------------------------------

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** Makes every token issued so far expire, as if a week had passed. */
    public synchronized void expireTokens() {
        for (String[] t : tokens.values()) t[1] = "0";
    }

    public synchronized int balance(String phone) {
        User u = byPhone(phone);
        return u == null ? -1 : u.balance;
    }

    public synchronized String payPassword(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.payPassword;
    }

    public synchronized int points(String phone) {
        User u = byPhone(phone);
        return u == null ? -1 : u.points;
    }

    public synchronized int stock(String goodId) {
        return goods.get(goodId).stock;
    }

    /** Units of this good in the cart of the account with this phone at this store (0 if none). */
    public synchronized int cartUnits(String phone, String storeId, String goodId) {
        Line l = find(cart(byPhone(phone), storeId), goodId);
        return l == null ? 0 : l.number;
    }

    /** The ids of the coupons the account with this phone holds, and its home skin. */
    public synchronized List<String> couponIds(String phone) {
        List<String> list = new ArrayList<>();
        for (UserCoupon c : byPhone(phone).coupons) list.add(c.couponId);
        return list;
    }

    public synchronized String dermaId(String phone) {
        return byPhone(phone).dermaId;
    }

    /** The ids of the goods the account with this phone has favourited. */
    public synchronized List<String> favouriteIds(String phone) {
        return new ArrayList<>(byPhone(phone).favourites);
    }

    /** The addresses of the account with this phone as "name|address particular|default Y/N", oldest first. */
    public synchronized List<String> addresses(String phone) {
        List<String> list = new ArrayList<>();
        for (Address a : byPhone(phone).addresses) list.add(a.name + "|" + a.address + a.particular + "|" + a.defaultValue);
        return list;
    }

    /** Status of an order (1 unpaid, 2 paid/awaiting delivery, 3 delivering, 9 delivered, 4 done, 5 cancelled, 6 refunded). */
    public synchronized int orderStatus(String payOrderSn) {
        Order o = orders.get(payOrderSn);
        return o == null ? -1 : o.status;
    }

    /** The order numbers of the account with this phone, oldest first. */
    public synchronized List<String> orders(String phone) {
        User u = byPhone(phone);
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) if (u != null && o.userId.equals(u.userId)) list.add(o.payOrderSn);
        return list;
    }

    /** Stands in for the release team: publishes a new app version (forced or not) to the update check. */
    public synchronized void publishVersion(String version, boolean forced) {
        seed.app.put("appVersion", version);
        seed.app.put("forceUpgrade", forced ? "Y" : "N");
    }

    /** Stands in for the store staff: moves a paid order on (2 awaiting delivery -> 3 delivering -> 9 delivered -> 4 done). */
    public synchronized int advance(String payOrderSn) {
        Order o = orders.get(payOrderSn);
        int[] next = {0, 1, 3, 9, 4, 5, 6, 7, 8, 4};
        if (o != null && o.status >= 2 && o.status <= 9 && o.status != 5 && o.status != 6) o.status = next[o.status];
        return o == null ? -1 : o.status;
    }

    // ---- routing --------------------------------------------------------------------------

    private Map<String, String> p;
    private String device;

    synchronized Reply handle(String method, String path, Map<String, String> params, String token, String ua) {
        p = params;
        device = ua == null ? "" : ua.contains("_Android:") ? ua.substring(ua.indexOf("_Android:")) : ua;
        String token0 = token == null ? "" : token;
        User u = user(token0);
        boolean bad = !token0.isEmpty() && u == null;
        String route = method + " " + path;
        if (path.endsWith(".html")) return web(path);
        if (route.startsWith("GET activity/")) {
            String[] s = path.split("/");
            return s.length > 2 && s[2].equals("info") ? activityInfo(s[1]) : activityGoods(s[1]);
        }
        switch (route) {
            // bootstrap, stores, home, catalogue: open to guests
            case "GET shop/groups": // an unchanged version gets no list: the app keeps its cached one
                return ok(m("version", seed.storeVersion, "list", ("" + seed.storeVersion).equals(p.get("version")) ? null : stores()));
            case "GET home/pictures": return ok(pictures());
            case "GET user/apps/home/Android/version/latest": return ok(appVersion());
            case "GET shop/group": return ok(storeInfo());
            case "GET shop/groups/by-type": return ok(storesByType());
            case "GET shop/group/goods": return ok(page(goodMaps(goodsOfType(p.get("goodType")))));
            case "GET home/screen": return ok(homeScreen());
            case "GET home/goods": return ok(page(goodMaps(floorGoods(p.get("configDataId")))));
            case "GET home/keywords": return ok(keywords());
            case "GET home/dermas": return ok(dermas());
            case "GET home/derma": return ok(derma(u == null ? guestDerma : u.dermaId));
            case "PUT home/derma": return setDerma(u);
            case "GET goods/classify": return ok(classify());
            case "GET goods/classify/goods": return ok(classifyGoods());
            case "GET goods/info": return ok(goodsInfo());
            case "GET goods/search": return ok(search());
            case "GET goods/evaluate": return ok(page(new ArrayList<>()));
            case "POST CommoDity/queryCommodity": { // the older category tabs: the top catalogs
                List<Object> list = new ArrayList<>();
                for (Catalog c : children(null)) list.add(m("commodityTypeId", c.catalogId, "commodityTypeName", c.catalogName));
                return ok(list);
            }
            case "POST template/quereyChildrenCommoDity": case "POST CommoDity/queryScrollType": { // the older goods of a catalog
                List<Object> list = new ArrayList<>();
                for (Good g : goodsOfType("normal")) if (under(g.catalogId, p.get("commoDityLableId"))) list.add(legacyGood(g));
                return ok(list.isEmpty() ? null : list);
            }
            case "GET community/channels": return ok(channels());
            case "GET community/covers": return ok(page(covers()));
            // accounts
            case "POST user/sms/code": return sendSms(p.get("mobile"));
            case "POST user/login/password": return passwordLogin();
            case "POST Code/verifyCode": return verifyDevice();
            case "POST user/login/mobile": return smsLogin();
            case "POST user/login/wechat": case "POST user/login/alipay": return thirdPartyLogin(path);
            // The string carries a fixed app_id and a random target_id instead of a request signed
            // with the merchant's key, so the Alipay SDK cannot start a real account authorization
            // with it. A real backend signs this string.
            case "POST user/login/alipay/sign": return ok(m("infoStr", "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + hex(16)));
            case "PUT user/password": return setLoginPassword(u);
            case "POST user/login/logout": tokens.remove(token0); return ok(null, "已退出登录");
            case "GET user/address/last":
                if (u == null) return fail(1019, "登录已失效");
                return ok(lastAddress(u));
            case "GET cart/count":
                if (token0.isEmpty()) return ok(0);
                break;
            case "GET coupon/usable":
                if (token0.isEmpty()) return ok(usableCoupons(null));
                break;
            default:
                break;
        }
        if (u == null) return fail(301, bad ? "登录已失效" : "请先登录");
        switch (route) {
            case "PUT user/token": return refreshToken(token0, u);
            case "PUT user/pay-password": return setPayPassword(u);
            case "PUT user/pay-password/status": case "GET user/pay-password/is-set": case "POST baoyanPay/queryPayPwdIsSet":
                return ok(m("isSet", u.payPassword == null ? 0 : 1));
            case "GET user/center": return ok(center(u));
            case "PUT cart/switch-store": return switchStore(u);
            case "GET coupon/usable": { // the home popup hands the free coupons out (the live app has no other claim)
                List<Object> free = usableCoupons(u);
                for (Object c : free) give(u, couponDef((String) ((Map<?, ?>) c).get("couponId")));
                return ok(free);
            }
            case "GET coupon/collar": return claim(u);
            case "POST coupon/receive": case "POST CoreUser/ExchangePromoCode": return redeem(u, p.containsKey("code") ? p.get("code") : p.get("promoCode"));
            case "POST CoreUser/queryUserAllCoupon": return ok(myCoupons(u));
            case "POST cart": return addToCart(u);
            case "POST shop/insertShopCart": // the older add-to-cart: commodityId, businessId, commodityCount
                p.put("goodId", p.get("commodityId"));
                p.put("groupCode", p.get("businessId"));
                p.put("count", p.get("commodityCount") != null ? p.get("commodityCount") : p.get("count"));
                Reply added = addToCart(u);
                if (added.code == 0) added.data = new ArrayList<>();
                return added;
            case "POST ident/indentDispose": return legacyBuyNow(u);
            case "POST shop/queryShopCart": return ok(legacyCart(u));
            case "POST shop/updateShopCartChecked": case "POST shop/deleteShopStatus": case "POST shop/updateCommoDityCount": return legacyCartChange(u, path);
            case "POST vip/queryBalanceChangeList": { // the older wallet list
                List<Object> list = new ArrayList<>();
                for (Object o : reversed(u.wallet)) {
                    Map<?, ?> w = (Map<?, ?>) o;
                    list.add(m("amount", "" + w.get("money"), "balanceSnapshot", "" + w.get("nowMoney"), "operationTypeDesc", w.get("cause"), "createDate", w.get("createTime")));
                }
                return ok(paged(list));
            }
            case "POST baoyanPay/queryQrcodeRecordList": { // the pay codes this user paid at a till
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> q : qrCodes.values())
                    if (u.userId.equals(q.get("userId")) && "success".equals(q.get("status")))
                        list.add(m("origReqType", "0130000903", "txnAmt", "" + q.get("amount"), "merName", q.get("merName"), "createDate", q.get("createDate")));
                return ok(paged(list));
            }
            case "POST CoreUser/queryDynamicCode": // a fresh one-time code for one ticket (its card id)
                for (Order o : userOrders(u)) for (OLine l : o.lines) for (Map<String, Object> t : l.tickets)
                    if (String.valueOf(t.get("id")).equals(p.get("cardId"))) {
                        t.put("cardUniqueness", hex(12).toUpperCase());
                        return ok(m("card_uniqueness", t.get("cardUniqueness")));
                    }
                return fail(10010, "券码不存在");
            case "GET cart/count": return ok(cartCount(u, store(p.get("groupCode")).id));
            case "GET order/initialize": return initialize(u);
            case "PUT order/settlement": return settle(u);
            case "GET order/pay": return pay(u);
            case "GET order/list": return ok(orderList(u));
            case "GET order/info": return orderInfo(u);
            case "GET order/cancel": return cancel(u);
            case "GET order/continue": return continuePay(u);
            case "GET order/repurchase": return repurchase(u);
            case "GET order/scan": return scanOrder(u);
            case "GET order/game/info": return gameInfo(u);
            case "GET order/game/code": return gameCode(u);
            case "GET refund/full": return fullRefund(u);
            case "POST refund/alipay": case "POST refund/wechat": case "POST refund/balance": return refund(u, path);
            case "GET refund/details": return refundDetails(u);
            case "GET user/collect": return ok(page(goodMaps(favourites(u))));
            case "POST user/collect": return collect(u);
            case "GET integral/exchange": return ok(exchangeable());
            case "POST integral/exchange": return exchange(u);
            case "GET integral/points": return ok(u.points);
            case "POST integral/sign": return sign(u);
            case "GET integral/sign/history": return ok(signHistory(u));
            case "GET integral/details": return ok(page(reversed(u.pointsLog)));
            case "PUT integral/agree": u.integralAgreement = "Y"; return ok(null);
            case "POST integral/share": return share(u);
            case "GET user/address": return ok(u.addresses);
            case "POST user/address": case "PUT user/address": return saveAddress(u);
            case "GET wallet/details": return ok(page(reversed(u.wallet)));
            case "GET card/list": case "POST baoyanPay/queryUnionCardInfo": return ok(u.cards);
            case "GET card/bind": return bindCard(u);
            case "PUT card/unbind": case "POST baoyanPay/baoyanPayDeleteToken": return unbindCard(u);
            case "GET paycode/qrcode": case "POST vip/getConsumeCode": return payCode(u, path);
            case "GET paycode/result": case "POST vip/getPayResult": return payStatus(u);
            case "POST paycode/pay": case "POST baoyanPay/authPayPwd": return tillPay(u);
            case "POST baoyanPay/queryOrderInfo": return merchantOrder();
            case "POST baoyanPay/queryMarket": return ok(m("couponInfo", new ArrayList<>(), "couponInfoStr", "", "payerInfoStr", u.phone, "riskInfoStr", ""));
            case "POST baoyanPay/qrcodePayment": return merchantPay(u);
            case "POST baoyanPay/paymentQuery": return merchantStatus();
            case "POST vip/queryBalance": return ok(m("balance", "" + u.balance));
            case "POST memberPay/payVipSign": return topUp(u);
            case "POST unionPay/unionConsume": return ok(m("tn", hex(20))); // the UnionPay plug-in stand-in never pays
            case "POST baoyanPay/sendShortMessageOrConsume": // a bound bank card: SMS check, then unpaid
                if (empty(p.get("verificationCode"))) {
                    sendSms(u.phone);
                    return fail(220, "验证码已发送至您的手机");
                }
                if (useSms(u.phone, p.get("verificationCode")) == null) return fail(1003, "验证码错误或已过期");
                return fail(221, "银行卡支付未完成");
            default:
                break;
        }
        if (method.equals("DELETE") && path.startsWith("user/address/")) return deleteAddress(u, path.substring(13));
        if (method.equals("DELETE") && path.startsWith("user/collect/")) {
            u.favourites.remove(path.substring(13));
            return ok(u.favourites.size());
        }
        return fail(404, "未提供的接口: " + route);
    }

    // ---- accounts -------------------------------------------------------------------------

    private User user(String token) {
        String[] t = tokens.get(token);
        if (t == null || t.length < 2 || Long.parseLong(t[1]) < System.currentTimeMillis() || t.length > 2) return null;
        return users.get(t[0]);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && (phone.equals(u.phone) || phone.equals(u.userName))) return u;
        return null;
    }

    private String issueToken(User u, boolean pending) {
        String token = hex(32);
        String expiry = "" + (System.currentTimeMillis() + TOKEN_TTL);
        tokens.put(token, pending ? new String[]{u.userId, expiry, "pending"} : new String[]{u.userId, expiry});
        return token;
    }

    private Reply sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(1001, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new String[]{code, "" + System.currentTimeMillis()});
        // The code is printed to standard output and kept in the sms map; no text message reaches
        // the phone. A real shop backend sends it through an SMS gateway. Tests read the code back
        // through smsCode.
        System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
        return ok(null, "验证码已发送");
    }

    /** The phone a still valid SMS code was sent to (null if none); the code is used up. */
    private String useSms(String phone, String code) {
        for (Map.Entry<String, String[]> e : sms.entrySet()) {
            String[] s = e.getValue();
            if (s[0].equals(code) && (phone == null || phone.equals(e.getKey()))
                    && Long.parseLong(s[1]) + SMS_TTL > System.currentTimeMillis()) {
                sms.remove(e.getKey());
                return e.getKey();
            }
        }
        return null;
    }

    private Map<String, Object> person(User u, String token) {
        Map<String, Object> m = m("userId", u.userId, "token", token, "userKey", token, "acessToken", token, "tel", u.phone, "userPhone", u.phone,
                "userName", u.userName == null ? u.phone : u.userName, "wxTureName", u.wxName == null ? u.phone : u.wxName,
                "wxImg", u.wxImg, "integralAgreement", u.integralAgreement, "integral", "" + u.points,
                "balance", "" + u.balance, "isSet", u.payPassword == null ? 0 : 1);
        if (u.newUser) {
            m.put("newUserImg", m("url", "img/new_user.png", "imgWide", "600", "imgHigh", "800", "imgSize", "1"));
            u.newUser = false;
        }
        return m;
    }

    private Reply passwordLogin() {
        User u = byPhone(p.get("username"));
        if (u == null || u.password == null || !u.password.equals(p.get("password"))) return fail(1002, "账号或密码错误");
        if (!u.devices.isEmpty() && !u.devices.contains(device)) {
            sendSms(u.phone);
            return new Reply() {{
                code = 220;
                msg = "新设备登录，验证码已发送至" + u.phone.substring(0, 3) + "****" + u.phone.substring(7);
                data = person(u, issueToken(u, true));
            }};
        }
        if (!u.devices.contains(device)) u.devices.add(device);
        return ok(person(u, issueToken(u, false)), "登录成功");
    }

    private Reply verifyDevice() {
        String phone = useSms(null, p.get("authCode"));
        if (phone == null) return fail(1003, "验证码错误或已过期");
        User u = byPhone(phone);
        for (Map.Entry<String, String[]> e : tokens.entrySet()) {
            String[] t = e.getValue();
            if (t.length > 2 && t[0].equals(u.userId)) e.setValue(new String[]{t[0], t[1]});
        }
        if (!u.devices.contains(device)) u.devices.add(device);
        return ok(person(u, null), "验证成功");
    }

    private User newUser(String phone) {
        User u = new User();
        u.userId = "U" + (++seq);
        u.phone = phone;
        u.newUser = true;
        users.put(u.userId, u);
        return u;
    }

    private Reply smsLogin() {
        String phone = useSms(p.get("mobile"), p.get("code"));
        if (phone == null) return fail(1003, "验证码错误或已过期");
        User u = byPhone(phone);
        if (u == null) u = newUser(phone);
        String openId = p.get("token") == null ? null : thirdParty.remove(p.get("token"));
        if (openId != null) u.openId = openId;
        if (!u.devices.contains(device)) u.devices.add(device);
        return ok(person(u, issueToken(u, false)), "登录成功");
    }

    private Reply thirdPartyLogin(String path) {
        String code = p.get("code");
        if (code == null || code.isEmpty()) return fail(1004, "授权失败");
        String openId = (path.endsWith("wechat") ? "wx-" : "ali-") + code;
        for (User u : users.values())
            if (openId.equals(u.openId)) return ok(person(u, issueToken(u, false)), "登录成功");
        String temp = hex(32);
        thirdParty.put(temp, openId);
        return ok(m("status", "validate", "token", temp), "请绑定手机号");
    }

    private Reply setLoginPassword(User current) {
        String pwd = p.get("password");
        if (pwd == null || pwd.length() < 6) return fail(1005, "密码至少6位");
        String phone = useSms(current == null ? null : current.phone, p.get("code"));
        if (phone == null) return fail(1003, "验证码错误或已过期");
        User u = byPhone(phone);
        boolean created = u == null;
        if (created) u = newUser(phone);
        u.password = pwd;
        if (!u.devices.contains(device)) u.devices.add(device);
        return ok(person(u, issueToken(u, false)), created ? "注册成功" : "密码修改成功");
    }

    private Reply setPayPassword(User u) {
        String pwd = p.get("password");
        if (pwd == null || !pwd.matches("\\d{6}")) return fail(1005, "支付密码为6位数字");
        if (useSms(u.phone, p.get("code")) == null) return fail(1003, "验证码错误或已过期");
        u.payPassword = pwd;
        return ok(person(u, null), "支付密码设置成功");
    }

    private Reply refreshToken(String old, User u) {
        // the old token stays valid until it expires: requests sent beside the refresh still carry it
        return ok(issueToken(u, false));
    }

    private Map<String, Object> center(User u) {
        int unused = 0;
        for (UserCoupon c : coupons(u)) if (c.status.equals("1")) unused++;
        int[] byStatus = new int[10];
        for (Order o : userOrders(u)) byStatus[o.status]++;
        return m("couponCount", unused, "integral", u.points, "collectCount", u.favourites.size(), "money", u.balance,
                "unpaid", byStatus[1], "paid", byStatus[2], "goodsBeRecived", byStatus[3], "served", byStatus[9],
                "isSign", u.signDays.contains(day(0)) ? 1 : 0);
    }

    // ---- stores ---------------------------------------------------------------------------

    private Store store(String id) {
        for (Store s : seed.stores) if (s.id.equals(id)) return s;
        return seed.stores.get(0);
    }

    private List<Object> stores() {
        List<Object> list = new ArrayList<>();
        for (Store s : seed.stores) {
            List<Object> in = new ArrayList<>(), out = new ArrayList<>();
            for (double[] d : s.within) in.add(m("withinLatitude", d[0], "withinLongitude", d[1]));
            for (double[] d : s.outside) out.add(m("outsideLatitude", d[0], "outsideLongitude", d[1]));
            list.add(m("id", s.id, "name", s.name, "address", s.address, "image", s.image, "phoneNumber", s.phoneNumber,
                    "status", s.status, "latitude", s.latitude, "longitude", s.longitude, "withinLocation", in, "outsideLocation", out));
        }
        return list;
    }

    private Map<String, Object> storeMap(Store s) {
        return m("id", seed.stores.indexOf(s) + 1, "groupCode", s.id, "shopShowGroup", s.id, "name", s.name, "companyName", s.name,
                "abbreviation", s.name, "address", s.address, "addressShow", s.address, "tel", s.tel, "openFlag", s.openFlag,
                "businessTypeId", s.businessTypeId, "longitude", "" + s.longitude, "dimensionality", "" + s.latitude,
                "businessBeginTime", s.businessBeginTime, "businessEndTime", s.businessEndTime, "companyImageUrl", s.image);
    }

    private List<Object> storeInfo() {
        return Collections.singletonList(storeMap(store(p.get("groupCode"))));
    }

    private List<Object> storesByType() {
        List<Object> list = new ArrayList<>();
        for (Store s : seed.stores) if (String.valueOf(s.businessTypeId).equals(p.get("businessTypeId"))) list.add(storeMap(s));
        return list;
    }

    static boolean inPolygon(double lat, double lon, List<double[]> poly) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            double[] a = poly.get(i), b = poly.get(j);
            if ((a[1] > lon) != (b[1] > lon) && lat < (b[0] - a[0]) * (lon - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    private Reply switchStore(User u) {
        String to = store(p.get("newStore")).id, from = p.get("originalStore");
        if (from == null || from.equals(to)) return ok(null);
        List<Line> target = cart(u, to);
        for (Line l : cart(u, store(from).id)) {
            if (!sells(goods.get(l.goodId), to)) continue;
            Line same = find(target, l.goodId);
            if (same == null) target.add(l);
            else same.number += l.number;
        }
        u.carts.remove(store(from).id);
        return ok(null, "已切换门店");
    }

    // ---- goods ----------------------------------------------------------------------------

    private boolean sells(Good g, String storeId) {
        return g != null && (g.stores == null || g.stores.contains(storeId));
    }

    private String storeOf() {
        String s = p.get("groupCode");
        if (s == null) s = p.get("shopShowGroup");
        if (s == null) s = p.get("showGroupCode");
        if (s == null) s = p.get("businessId");
        return store(s).id;
    }

    private List<Good> goodsOfType(String type) {
        List<Good> list = new ArrayList<>();
        for (Good g : goods.values()) if (sells(g, storeOf()) && (type == null || type.equals(g.goodType))) list.add(g);
        return list;
    }

    private Map<String, Object> sku(Good g) {
        return m("id", 1, "goodSkuId", g.goodId + "-1", "goodId", g.goodId, "goodName", g.goodName, "spec", g.spec,
                "goodArea", g.area, "terminalPrice", g.price, "salePrice", g.price, "lineationPrice", g.lineationPrice,
                "marketPrice", g.lineationPrice, "onLineStock", g.stock, "goodStatus", "up", "groupCode", storeOf(),
                "shopShowGroup", storeOf(), "addPriceBuyDeductPrice", 0, "addPriceBuyDeductIntegration", 0);
    }

    private Map<String, Object> goodMap(Good g) {
        Map<String, Object> m = m("goodId", g.goodId, "motherGoodId", g.goodId, "goodName", g.goodName, "goodTitle", g.goodTitle,
                "goodDescribe", g.goodDescribe, "goodType", g.goodType, "groupCode", storeOf(), "shopShowGroup", storeOf(),
                "thumImageUrl", g.thumImageUrl, "spec", g.spec, "specUnit", g.specUnit, "specDesc", g.specDesc, "remark", g.remark,
                "labelFlag", g.labelText == null ? null : "text", "labelText", g.labelText, "saleNumber", g.saleNumber,
                "catalogId", g.catalogId, "shopGoodsSkuList", Collections.singletonList(sku(g)), "systemDeployList", g.deploys);
        if (g.labelText != null) {
            String from = time(started - 86400000L), to = time(started + 365L * 86400000);
            m.putAll(m("labelStartTime", from, "labelEndTime", to, "lableStartTime", from, "lableEndTime", to));
        }
        if ("game".equals(g.goodType)) { // a ticket bought today is valid for TICKET_DAYS (the paradise rows show start-end)
            SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
            m.putAll(m("startTime", day.format(new Date()), "endTime", day.format(new Date(System.currentTimeMillis() + TICKET_DAYS * 86400000L))));
        }
        return m;
    }

    private List<Object> goodMaps(List<Good> list) {
        List<Object> out = new ArrayList<>();
        for (Good g : list) out.add(goodMap(g));
        return out;
    }

    private static String images(List<String> urls) {
        List<Object> list = new ArrayList<>();
        for (String s : urls) list.add(m("imageUrl", s, "url", s, "wide", 750, "high", 750));
        return new Gson().toJson(list);
    }

    private List<Object> goodsInfo() {
        String ids = p.containsKey("goodIds") ? p.get("goodIds") : p.get("matherGoodIds");
        List<Object> list = new ArrayList<>();
        for (String id : split(ids)) {
            Good g = goods.get(id);
            if (g == null) continue;
            Map<String, Object> m = goodMap(g);
            List<Object> recommended = new ArrayList<>();
            for (String r : g.recommend)
                if (goods.containsKey(r)) recommended.add(m("id", 1, "goodId", g.goodId, "tuijianGoodId", r, "shopGoods", goodMap(goods.get(r))));
            List<Object> acts = new ArrayList<>();
            for (Activity a : seed.activities)
                for (ActGood ag : a.goods)
                    if (ag.goodId.equals(id)) acts.add(m("activityRuleId", a.id, "activityName", a.activityName,
                            "activityTypeCode", a.activityTypeCode, "activityTypeName", a.activityName, "goodId", id,
                            "startTime", time(started + a.startDays * 86400000L), "endTime", time(started + a.endDays * 86400000L)));
            m.putAll(m("scrollImageUrl", images(g.images), "detailsImageUrl", images(g.details), "commodityVideo", g.video,
                    "shopGoodsMapList", recommended, "activityList", acts, "trueNumber", g.saleNumber, "goodStatus", "up"));
            list.add(m);
        }
        return list;
    }

    private Object search() {
        String k = p.get("keyword") == null ? "" : p.get("keyword").trim();
        if (!k.isEmpty()) searches.merge(k, 1, Integer::sum);
        List<Good> list = new ArrayList<>();
        for (Good g : goodsOfType(null)) {
            Catalog c = catalog(g.catalogId);
            if (!k.isEmpty() && (g.goodName.contains(k) || g.goodTitle.contains(k) || (c != null && c.catalogName.contains(k)))) list.add(g);
        }
        return list.isEmpty() ? null : goodMaps(list);
    }

    private Map<String, Object> keywords() {
        Map<String, Object> m = new LinkedHashMap<>(seed.keywords);
        String top = null;
        for (Map.Entry<String, Integer> e : searches.entrySet())
            if (top == null || e.getValue() > searches.get(top)) top = e.getKey();
        if (top != null) m.put("headKeyWord", top);
        return m;
    }

    private Catalog catalog(String id) {
        for (Catalog c : seed.catalogs) if (c.catalogId.equals(id)) return c;
        return null;
    }

    private List<Catalog> children(String parent) {
        List<Catalog> list = new ArrayList<>();
        for (Catalog c : seed.catalogs) if (parent == null ? c.level == 1 : parent.equals(c.parentCatalogId)) list.add(c);
        return list;
    }

    private Map<String, Object> catalogMap(Catalog c) {
        Map<String, Object> m = m("catalogId", c.catalogId, "catalogName", c.catalogName, "parentCatalogId", c.parentCatalogId,
                "iconUrl", c.iconUrl, "type", "classify", "dataValue", c.catalogId, "sortFlag", "Y", "allFlag", "N",
                "url", images(Collections.singletonList(c.iconUrl)));
        if (c.level < 3) {
            List<Object> sub = new ArrayList<>();
            for (Catalog k : children(c.catalogId)) sub.add(catalogMap(k));
            m.put(c.level == 1 ? "smallSysClassifyList2" : "smallSysClassifyList3", sub);
        }
        return m;
    }

    private List<Object> classify() {
        List<String> ids = split(p.get("catalogIds"));
        String level = p.get("level") == null ? "1" : p.get("level");
        List<Object> list = new ArrayList<>();
        for (Catalog c : seed.catalogs)
            if (String.valueOf(c.level).equals(level) && (ids.isEmpty() || ids.contains(c.catalogId))) list.add(catalogMap(c));
        return list;
    }

    private boolean under(String catalogId, String ancestor) {
        for (Catalog c = catalog(catalogId); c != null; c = catalog(c.parentCatalogId))
            if (c.catalogId.equals(ancestor)) return true;
        return false;
    }

    private Object classifyGoods() {
        String id = p.containsKey("smallClassifyId") ? p.get("smallClassifyId") : p.containsKey("bigClassifyId") ? p.get("bigClassifyId") : p.get("classifyId");
        if (id == null || id.isEmpty()) id = p.get("parentCatalogId");
        List<Good> list = new ArrayList<>();
        for (Good g : goodsOfType(null)) if (id == null || under(g.catalogId, id)) list.add(g);
        String order = p.get("orderFlag") == null ? "" : p.get("orderFlag");
        if (order.startsWith("salePrice")) list.sort(Comparator.comparingInt(g -> g.price));
        if (order.equals("salePriceDesc")) Collections.reverse(list);
        if (order.startsWith("saleNumber")) list.sort((a, b) -> b.saleNumber - a.saleNumber);
        if (p.containsKey("bigClassifyId")) return page(goodMaps(list));
        // One page per third-level catalog (section) holding goods here; indexs = page number,
        // pageSize only tells the direction. A level-3 tab opens on its own section.
        List<Catalog> sections = new ArrayList<>();
        Catalog leaf = catalog(id);
        String root = leaf != null && leaf.level == 3 ? leaf.parentCatalogId : id;
        for (Catalog c : seed.catalogs)
            if (c.level == 3 && (root == null || under(c.catalogId, root)))
                for (Good g : list) if (g.catalogId.equals(c.catalogId) && !sections.contains(c)) sections.add(c);
        int pageNum = num("pageNum", 0);
        if (leaf != null && leaf.level == 3 && pageNum == 0 && num("pageSize", 1) > 0) pageNum = Math.max(0, sections.indexOf(leaf));
        List<Object> rows = new ArrayList<>();
        if (pageNum >= sections.size()) return rows;
        Catalog c = sections.get(pageNum);
        for (Good g : list) {
            if (!g.catalogId.equals(c.catalogId)) continue;
            Map<String, Object> m = goodMap(g);
            m.putAll(m("indexs", pageNum, "titleCatalogId", c.catalogId, "titleCatalogName", c.catalogName,
                    "classifyShopGoodsVersion", "" + seed.storeVersion));
            rows.add(m);
        }
        return rows;
    }

    // ---- home -----------------------------------------------------------------------------

    private List<Object> pictures() {
        List<String> urls = seed.pictures.get(p.get("type") == null ? "splash" : p.get("type"));
        List<Object> list = new ArrayList<>();
        if (urls != null) for (String s : urls) list.add(m("url", s));
        return list;
    }

    private Object appVersion() {
        String latest = seed.app.get("appVersion"), mine = p.get("userVersion");
        if (empty(mine) || compareVersions(latest, mine) <= 0) return null;
        return seed.app;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0) - (i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> homeScreen() {
        List<Object> floors = new ArrayList<>();
        if (("" + seed.storeVersion).equals(p.get("version"))) return m("version", seed.storeVersion, "list", floors);
        for (Map<String, Object> f : seed.floors) {
            Map<String, Object> floor = new LinkedHashMap<>(f);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) f.get("homeConfigDateList")) {
                Map<String, Object> it = new LinkedHashMap<>(item);
                List<Good> gs = new ArrayList<>();
                Object ids = it.remove("goodIds");
                if (ids != null) for (Object id : (List<Object>) ids) if (sells(goods.get(id), storeOf())) gs.add(goods.get(id));
                it.put("goodMaps", goodMaps(gs.size() > 6 ? gs.subList(0, 6) : gs));
                items.add(it);
            }
            floor.put("homeConfigDateList", items);
            floors.add(floor);
        }
        return m("version", seed.storeVersion, "list", floors);
    }

    @SuppressWarnings("unchecked")
    private List<Good> floorGoods(String configDataId) {
        List<Good> list = new ArrayList<>();
        for (Map<String, Object> f : seed.floors)
            for (Map<String, Object> item : (List<Map<String, Object>>) f.get("homeConfigDateList"))
                if (String.valueOf(item.get("configDataId")).equals(configDataId) && item.get("goodIds") != null)
                    for (Object id : (List<Object>) item.get("goodIds")) if (sells(goods.get(id), storeOf())) list.add(goods.get(id));
        return list;
    }

    private Map<String, Object> derma(String id) {
        Derma d = seed.dermas.get(0);
        for (Derma x : seed.dermas) if (x.dermaId.equals(id)) d = x;
        return m("dermaId", d.dermaId, "dermaName", d.dermaName, "imgUrl", d.imgUrl, "detailImgUrl", new Gson().toJson(d.details));
    }

    private List<Object> dermas() {
        List<Object> list = new ArrayList<>();
        for (Derma d : seed.dermas) list.add(derma(d.dermaId));
        return list;
    }

    private Reply setDerma(User u) {
        String id = p.get("dermaId");
        boolean known = false;
        for (Derma d : seed.dermas) known |= d.dermaId.equals(id);
        if (!known) return fail(1006, "皮肤不存在");
        if (u == null) guestDerma = id;
        else u.dermaId = id;
        return ok(Integer.valueOf(id.replaceAll("\\D", "0")), "换肤成功");
    }

    private Reply activityInfo(String id) {
        Activity a = activity(id);
        if (a == null) return fail(1007, "活动不存在");
        return ok(m("activityRuleId", a.id, "activityTypeCode", a.activityTypeCode, "activityName", a.activityName,
                "activityTypeName", a.activityName, "type", a.activityTypeCode, "imgUrl", a.imgUrl,
                "startTime", time(started + a.startDays * 86400000L), "endTime", time(started + a.endDays * 86400000L),
                "now", time(System.currentTimeMillis())));
    }

    private Reply activityGoods(String id) {
        Activity a = activity(id);
        if (a == null) return fail(1007, "活动不存在");
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (ActGood ag : a.goods) {
            Good g = goods.get(ag.goodId);
            if (!sells(g, storeOf())) continue;
            String status = now < started + a.startDays * 86400000L ? "wait" : now > started + a.endDays * 86400000L ? "over"
                    : g.stock > 0 ? "active" : "soldOut";
            Map<String, Object> gm = goodMap(g);
            @SuppressWarnings("unchecked") Map<String, Object> sku = ((List<Map<String, Object>>) gm.get("shopGoodsSkuList")).get(0);
            sku.put("addPriceBuyDeductPrice", ag.addPriceBuyDeductPrice);
            sku.put("addPriceBuyDeductIntegration", ag.addPriceBuyDeductIntegration);
            list.add(m("activityPrice", ag.activityPrice, "originalPrice", g.price, "activityRuleId", a.id,
                    "activityTypeCode", a.activityTypeCode, "goodId", g.goodId, "status", status, "goodMaps", gm));
        }
        return ok(page(list));
    }

    private Activity activity(String id) {
        for (Activity a : seed.activities) if (a.id.equals(id)) return a;
        return null;
    }

    private List<Object> channels() {
        List<Object> list = new ArrayList<>();
        for (Channel c : seed.channels) list.add(m("channelId", c.channelId, "channelname", c.channelname, "channelurl", c.channelurl));
        return list;
    }

    private List<Object> covers() {
        List<Object> list = new ArrayList<>();
        for (Channel c : seed.channels)
            if (p.get("channelId") == null || c.channelId.equals(p.get("channelId")))
                for (Map<String, Object> cover : c.covers) {
                    Map<String, Object> m = new LinkedHashMap<>(cover);
                    m.put("channelname", c.channelname);
                    list.add(m);
                }
        return list;
    }

    private Reply web(String path) {
        Reply r = new Reply();
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        Good g = goods.get(p.get("commodityId"));
        if (path.endsWith("details.html") && g != null) {
            sb.append("<h3>").append(g.goodName).append("</h3><p>").append(g.goodTitle).append("</p><p>¥").append(yuan(g.price))
                    .append("/").append(g.specUnit).append(g.spec).append("</p>");
        } else if (path.contains("community")) {
            sb.append("<h3>社区</h3>");
            for (Channel c : seed.channels) sb.append("<p>").append(c.channelname).append("</p>");
        } else if (path.contains("service")) {
            sb.append("<h3>服务中心</h3><p>客服电话 ").append(seed.stores.get(0).tel).append("</p>");
        } else {
            sb.append("<h3>用户协议</h3><p>").append(seed.app.get("protocol")).append("</p><p><a href=\"javascript:android.reg()\">注册</a></p>");
        }
        r.html = sb.append("</body></html>").toString();
        return r;
    }

    // ---- coupons and points ---------------------------------------------------------------

    private CouponDef couponDef(String id) {
        for (CouponDef c : seed.coupons) if (c.couponId.equals(id)) return c;
        return null;
    }

    private List<UserCoupon> coupons(User u) {
        long now = System.currentTimeMillis();
        for (UserCoupon c : u.coupons) if (c.status.equals("1") && c.end < now) c.status = "3";
        return u.coupons;
    }

    private int issued(String couponId) {
        int n = 0;
        for (User u : users.values()) for (UserCoupon c : u.coupons) if (c.couponId.equals(couponId)) n++;
        return n;
    }

    private String give(User u, CouponDef d) {
        if (d.totalNumber > 0 && issued(d.couponId) >= d.totalNumber) return "优惠券已领完";
        UserCoupon c = new UserCoupon();
        c.userCouponId = "UC" + (++seq);
        c.couponId = d.couponId;
        c.start = System.currentTimeMillis();
        c.end = c.start + d.days * 86400000L;
        u.coupons.add(c);
        return null;
    }

    private boolean has(User u, String couponId) {
        for (UserCoupon c : u.coupons) if (c.couponId.equals(couponId)) return true;
        return false;
    }

    private List<Object> usableCoupons(User u) {
        List<Object> list = new ArrayList<>();
        for (CouponDef d : seed.coupons)
            if ("free".equals(d.getWay) && (u == null || !has(u, d.couponId)) && (d.totalNumber == 0 || issued(d.couponId) < d.totalNumber))
                list.add(m("couponId", d.couponId, "couponType", d.couponType, "couponTitle", d.couponTitle,
                        "couponRange", d.couponRange, "useCondition", d.useCondition, "timeStart", "" + System.currentTimeMillis(),
                        "timeEnd", "" + (System.currentTimeMillis() + d.days * 86400000L)));
        return list;
    }

    private Map<String, Object> couponMap(UserCoupon c) {
        CouponDef d = couponDef(c.couponId);
        String desc = "满" + yuan(d.useCondition) + "减" + yuan(d.couponRange);
        return m("userCouponId", c.userCouponId, "couponId", d.couponId, "coupon_id", seed.coupons.indexOf(d) + 1,
                "couponTitle", d.couponTitle, "coupon_title", d.couponTitle, "couponRange", d.couponRange,
                "coupon_range", yuan(d.couponRange), "useCondition", d.useCondition, "use_condition", yuan(d.useCondition),
                "couponUseDescribe", desc, "coupon_describe", d.couponDescribe, "activityName", d.couponTitle + " " + desc,
                "couponStatus", c.status, "startTime", time(c.start), "endTime", time(c.end),
                "start_date", "" + c.start, "end_date", "" + c.end, "time", time(c.end));
    }

    private Reply claim(User u) {
        List<Object> got = new ArrayList<>();
        String why = null;
        for (String id : split(p.get("couponIds"))) {
            CouponDef d = couponDef(id);
            if (d == null || !"free".equals(d.getWay) || has(u, id)) continue;
            why = give(u, d);
            if (why == null) got.add(couponMap(u.coupons.get(u.coupons.size() - 1)));
        }
        if (got.isEmpty()) return fail(1008, why == null ? "没有可领取的优惠券" : why);
        return ok(got, "领取成功");
    }

    private Reply redeem(User u, String code) {
        for (CouponDef d : seed.coupons)
            if ("code".equals(d.getWay) && d.redeemCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                if (has(u, d.couponId)) return fail(10010, "该兑换码已使用");
                String why = give(u, d);
                return why == null ? ok(couponMap(u.coupons.get(u.coupons.size() - 1)), "兑换成功") : fail(10010, why);
            }
        return fail(10010, "兑换码无效");
    }

    private Map<String, Object> myCoupons(User u) {
        String asked = p.get("employstatus"); // the app's tabs: 1 unused, 3 used, 2 expired
        String status = "3".equals(asked) ? "2" : "2".equals(asked) ? "3" : "1";
        List<Object> list = new ArrayList<>();
        for (UserCoupon c : coupons(u)) if (c.status.equals(status)) list.add(couponMap(c));
        return m("aging", 20, "userCouponList", list, "userCardCouponList", new ArrayList<>());
    }

    private List<Object> exchangeable() {
        List<Object> list = new ArrayList<>();
        for (CouponDef d : seed.coupons)
            if ("integral".equals(d.getWay))
                list.add(m("id", seed.coupons.indexOf(d) + 1, "couponId", d.couponId, "couponTitle", d.couponTitle, "couponType", d.couponType,
                        "couponRange", d.couponRange, "useCondition", d.useCondition, "integral", d.integral, "getWay", d.getWay,
                        "totalNumber", d.totalNumber, "couponInventory", Math.max(0, d.totalNumber - issued(d.couponId)),
                        "selfLiftingFlag", d.selfLiftingFlag == null ? "N" : d.selfLiftingFlag, "couponDescribe", d.couponDescribe,
                        "effectiveDateType", "days"));
        return list;
    }

    private Reply exchange(User u) {
        CouponDef d = couponDef(p.get("couponId"));
        if (d == null || !"integral".equals(d.getWay)) return fail(1008, "优惠券不存在");
        if (u.points < d.integral) return fail(1009, "积分不足");
        String why = give(u, d);
        if (why != null) return fail(1008, why);
        points(u, -d.integral, "兑换优惠券 " + d.couponTitle);
        return ok(null, "兑换成功");
    }

    private void points(User u, int n, String cause) {
        u.points += n;
        u.pointsLog.add(m("type", n >= 0 ? "IN" : "OUT", "number", "" + Math.abs(n), "cause", cause, "nowIntegral", "" + u.points,
                "time", time(System.currentTimeMillis())));
    }

    private int signStreak(User u) {
        int n = 0;
        int from = u.signDays.contains(day(0)) ? 0 : -1;
        while (u.signDays.contains(day(from - n))) n++;
        return n;
    }

    private Reply sign(User u) {
        if (u.signDays.contains(day(0))) return fail(10010, "今天已经签到过了");
        u.signDays.add(day(0));
        int streak = signStreak(u);
        int give = SIGN_POINTS + (streak % 7 == 0 ? 10 : 0);
        points(u, give, "每日签到");
        return ok(m("integral", u.points, "giveIntegral", give), "签到成功，获得" + give + "积分");
    }

    private Map<String, Object> signHistory(User u) {
        Calendar c = Calendar.getInstance();
        int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        List<Integer> days = new ArrayList<>();
        for (int i = 1; i <= week; i++) if (u.signDays.contains(day(i - week))) days.add(i);
        int[] weeks = new int[days.size()];
        for (int i = 0; i < weeks.length; i++) weeks[i] = days.get(i);
        return m("signDays", signStreak(u), "week", week, "weeks", weeks);
    }

    private Reply share(User u) {
        String goodId = p.get("goodId");
        if (day(0).equals(u.shares.get(goodId))) return ok(new ArrayList<>(), "今日已分享过该商品");
        u.shares.put(goodId, day(0));
        points(u, 2, "分享商品");
        return ok(new ArrayList<>(), "分享成功，获得2积分");
    }

    // ---- addresses and favourites ---------------------------------------------------------

    private Address address(User u, String id) {
        for (Address a : u.addresses) if (a.addressId.equals(id)) return a;
        return null;
    }

    private Map<String, Object> lastAddress(User u) {
        Address a = address(u, u.lastAddressId == null ? "" : u.lastAddressId);
        for (Address x : u.addresses) if (a == null && "Y".equals(x.defaultValue)) a = x;
        if (a == null && !u.addresses.isEmpty()) a = u.addresses.get(0);
        if (a == null) return null;
        return m("addressId", a.addressId, "name", a.name, "tel", a.tel, "address", a.address + (a.particular == null ? "" : a.particular),
                "latitude", a.dimensionality, "longitude", a.longitude);
    }

    private Reply saveAddress(User u) {
        Address a = empty(p.get("addressId")) ? null : address(u, p.get("addressId"));
        if (!empty(p.get("addressId")) && a == null) return fail(1302, "地址不存在,请重新选择谢谢");
        if (empty(p.get("name")) || empty(p.get("tel")) || empty(p.get("address"))) return fail(1010, "请填写收货人、电话和地址");
        if (!p.get("tel").matches("1\\d{10}")) return fail(1001, "手机号码格式不正确");
        boolean created = a == null;
        if (created) {
            a = new Address();
            a.addressId = "A" + (++seq);
            u.addresses.add(a);
        }
        a.name = p.get("name");
        a.tel = p.get("tel");
        a.address = p.get("address");
        a.particular = p.get("particular");
        a.longitude = p.get("longitude");
        a.dimensionality = p.get("dimensionality");
        a.remark = p.get("remark");
        a.defaultValue = "Y".equals(p.get("defaultValue")) || u.addresses.size() == 1 ? "Y" : "N";
        if (a.defaultValue.equals("Y")) for (Address x : u.addresses) if (x != a) x.defaultValue = "N";
        u.lastAddressId = a.addressId;
        return ok(a, created ? "添加成功" : "修改成功");
    }

    private Reply deleteAddress(User u, String id) {
        Address a = address(u, id);
        if (a == null) return fail(1302, "地址不存在,请重新选择谢谢");
        u.addresses.remove(a);
        if (id.equals(u.lastAddressId)) u.lastAddressId = null;
        if ("Y".equals(a.defaultValue) && !u.addresses.isEmpty()) u.addresses.get(0).defaultValue = "Y";
        return ok(null, "删除成功");
    }

    private List<Good> favourites(User u) {
        List<Good> list = new ArrayList<>();
        for (String id : u.favourites) if (goods.containsKey(id)) list.add(goods.get(id));
        return list;
    }

    private Reply collect(User u) {
        String id = p.get("goodId");
        if (!goods.containsKey(id)) return fail(1011, "商品不存在");
        if (u.favourites.contains(id)) return ok(new ArrayList<>(), "已收藏");
        u.favourites.add(id);
        return ok(new ArrayList<>(), "收藏成功");
    }

    // ---- cart -----------------------------------------------------------------------------

    private List<Line> cart(User u, String storeId) {
        return u.carts.computeIfAbsent(storeId, k -> new ArrayList<>());
    }

    private static Line find(List<Line> lines, String goodId) {
        for (Line l : lines) if (l.goodId.equals(goodId)) return l;
        return null;
    }

    private int cartCount(User u, String storeId) {
        int n = 0;
        for (Line l : cart(u, storeId)) n += l.number;
        return n;
    }

    private Reply addToCart(User u) {
        Good g = goods.get(p.get("goodId"));
        if (g == null) g = goods.get(String.valueOf(p.get("skuId")).replaceAll("-\\d+$", ""));
        // game tickets (paradise tab) go into the cart of the user's own store
        if (!sells(g, storeOf()) && (g == null || !"game".equals(g.goodType))) return fail(1011, "商品不存在或本店不售");
        int count = Math.max(1, num("count", 1));
        List<Line> lines = cart(u, storeOf());
        Line l = find(lines, g.goodId);
        int want = (l == null ? 0 : l.number) + count;
        if (want > g.stock) return fail(1303, "库存不足，仅剩" + g.stock + g.spec);
        if (l == null) {
            l = new Line();
            l.cartId = "C" + (++seq);
            l.goodId = g.goodId;
            lines.add(l);
        }
        l.number = want;
        l.checkedState = "Y";
        if (p.get("goodServiceInfo") != null) l.goodServiceInfo = p.get("goodServiceInfo");
        if (p.get("activityRuleId") != null) l.activityRuleId = p.get("activityRuleId");
        if (p.get("integral") != null) l.integral = p.get("integral");
        return ok(cartCount(u, storeOf()), "加入购物车成功");
    }

    /**
     * Money (cents) and points of one unit of a line under the running activities: add-price-buy
     * ("jjg", chosen by activityRuleId) costs its price plus points, a points activity ("integral",
     * when the line asks for points) only points (activityPrice / 100), any other activity its price.
     */
    private int[] unit(Line l) {
        Good g = goods.get(l.goodId);
        long now = System.currentTimeMillis();
        int[] best = {g.price, 0};
        for (Activity a : seed.activities) {
            if (started + a.startDays * 86400000L > now || now > started + a.endDays * 86400000L) continue;
            for (ActGood ag : a.goods) {
                if (!ag.goodId.equals(g.goodId)) continue;
                if (a.activityTypeCode.equals("jjg") && a.id.equals(l.activityRuleId))
                    return new int[]{ag.addPriceBuyDeductPrice, (int) ag.addPriceBuyDeductIntegration};
                if (a.activityTypeCode.equals("integral") && "Y".equals(l.integral)) return new int[]{0, ag.activityPrice / 100};
                if (!a.activityTypeCode.equals("jjg") && !a.activityTypeCode.equals("integral") && ag.activityPrice < best[0]) best[0] = ag.activityPrice;
            }
        }
        return best;
    }

    private int unitPrice(Line l) {
        return unit(l)[0];
    }

    private List<Line> buyNowLines() {
        if (!"Y".equals(p.get("buyNowFlag")) && (p.get("goodId") == null || p.get("cartId") != null || !"list".equals(p.get("operaState"))))
            return null;
        Line l = new Line();
        l.cartId = "";
        l.goodId = p.get("goodId");
        l.number = Math.max(1, num("number", 1));
        return goods.containsKey(l.goodId) ? new ArrayList<>(Collections.singletonList(l)) : null;
    }

    private Reply initialize(User u) {
        String storeId = storeOf();
        List<Line> lines = buyNowLines();
        if (lines != null) {
            Good g = goods.get(lines.get(0).goodId);
            if (lines.get(0).number > g.stock) return fail(1303, "库存不足，仅剩" + g.stock + g.spec);
        } else {
            lines = cart(u, storeId);
            List<String> ids = split(p.get("cartId"));
            String op = p.get("operaState") == null ? "list" : p.get("operaState");
            for (Line l : new ArrayList<>(lines)) {
                boolean hit = ids.contains(l.cartId) || (ids.isEmpty() && split(p.get("goodId")).contains(l.goodId));
                if (!hit) continue;
                Good g = goods.get(l.goodId);
                switch (op) {
                    case "add": case "reduce": case "alter": {
                        int n = num("number", l.number + (op.equals("add") ? 1 : -1));
                        if (n > g.stock) return fail(1303, "库存不足，仅剩" + g.stock + g.spec);
                        if (n <= 0) lines.remove(l);
                        else l.number = n;
                        break;
                    }
                    case "delete": lines.remove(l); break;
                    case "check": l.checkedState = "N".equals(p.get("checkedState")) ? "N" : "Y"; break;
                    default: break;
                }
            }
        }
        if (p.get("addressId") != null && !p.get("addressId").equals("by") && !p.get("addressId").isEmpty()
                && address(u, p.get("addressId")) == null) return fail(1302, "地址不存在,请重新选择谢谢");
        if (p.get("addressId") != null && address(u, p.get("addressId")) != null) u.lastAddressId = p.get("addressId");
        return ok(settlementView(u, storeId, lines, p.get("addressId"), p.get("couponId")));
    }

    /** The older buy-now: jsons = {businessId, commoDityIds: [{commoDityId, countNumber}]} gives its settlement view. */
    @SuppressWarnings("unchecked")
    private Reply legacyBuyNow(User u) {
        Map<String, Object> req = new Gson().fromJson(p.get("jsons"), Map.class);
        String storeId = store((String) req.get("businessId")).id;
        if (req.get("commoDityIds") == null) return ok(settlementView(u, storeId, cart(u, storeId), null, null)); // the older cart's checked lines
        List<Line> lines = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) req.get("commoDityIds")) {
            Line l = new Line();
            l.cartId = "";
            l.goodId = String.valueOf(item.get("commoDityId"));
            l.number = Integer.parseInt(String.valueOf(item.get("countNumber")));
            Good g = goods.get(l.goodId);
            if (g == null) return fail(10010, "商品不存在");
            if (l.number > g.stock) return fail(1303, "库存不足，仅剩" + g.stock + g.spec);
            lines.add(l);
        }
        return ok(settlementView(u, storeId, lines, null, null));
    }

    /** A good as the older screens read it (price in yuan, unit word in spec). */
    private Map<String, Object> legacyGood(Good g) {
        return m("commodity_id", g.goodId, "commodityId", g.goodId, "commodity_name", g.goodName, "commodityName", g.goodName,
                "terminalPrice", g.price / 100.0, "unit", g.specUnit, "spec", g.spec, "specDesc", g.specDesc,
                "thum_bnail_image_url", g.thumImageUrl, "commoDityShowRemark", g.labelText);
    }

    /** The older cart list (shop/queryShopCart): the cart's rows with the older names beside them (shopCartChecked 0 = checked). */
    @SuppressWarnings("unchecked")
    private List<Object> legacyCart(User u) {
        String storeId = storeOf();
        List<Line> lines = cart(u, storeId);
        List<Object> rows = (List<Object>) settlementView(u, storeId, lines, null, null).get("shopCartList");
        for (int i = 0; i < rows.size(); i++) {
            Line l = lines.get(i);
            Map<String, Object> row = (Map<String, Object>) rows.get(i);
            row.putAll(legacyGood(goods.get(l.goodId)));
            row.putAll(m("shopId", l.cartId, "commoditycount", l.number, "shopCartChecked", "Y".equals(l.checkedState) ? 0 : 1, "start_salse_multiple", 1));
        }
        return rows;
    }

    /** The older cart changes name lines by shopId (cart ids): check (shopCartChecked 1 = uncheck), delete, one less. */
    @SuppressWarnings("unchecked")
    private Reply legacyCartChange(User u, String path) {
        Map<String, Object> req = path.endsWith("Checked") ? new Gson().fromJson(p.get("jsons"), Map.class) : new HashMap<>(p);
        List<String> ids = split((String) req.get("shopId"));
        for (Map.Entry<String, List<Line>> e : u.carts.entrySet())
            for (Line l : e.getValue()) if (ids.contains(l.cartId)) p.put("groupCode", e.getKey());
        p.put("cartId", (String) req.get("shopId"));
        p.put("operaState", path.endsWith("Checked") ? "check" : path.endsWith("Status") ? "delete" : "reduce");
        p.put("checkedState", "1".equals(String.valueOf(req.get("shopCartChecked"))) ? "N" : "Y");
        Reply r = initialize(u);
        if (r.code == 0) r.data = path.endsWith("Checked") ? null : new ArrayList<>();
        return r;
    }

    /** Goods money, chosen coupon and its discount, postage and the amount to pay for the checked lines. */
    private int[] totals(User u, List<Line> lines, String addressId, String couponId, UserCoupon[] chosen) {
        int goodsMoney = 0, points = 0;
        for (Line l : lines) if ("Y".equals(l.checkedState)) {
            goodsMoney += unitPrice(l) * l.number;
            points += unit(l)[1] * l.number;
        }
        UserCoupon best = null;
        for (UserCoupon c : usable(u, goodsMoney)) {
            if (c.userCouponId.equals(couponId) || c.couponId.equals(couponId)) { best = c; break; }
            if ((couponId == null || couponId.isEmpty()) && (best == null || couponDef(c.couponId).couponRange > couponDef(best.couponId).couponRange)) best = c;
        }
        if ("0".equals(couponId) || "-1".equals(couponId)) best = null;
        int discount = best == null ? 0 : Math.min(goodsMoney, couponDef(best.couponId).couponRange);
        int postage = goodsMoney == 0 || "by".equals(addressId) || goodsMoney >= FREE_POSTAGE ? 0 : POSTAGE;
        chosen[0] = best;
        return new int[]{goodsMoney, discount, postage, goodsMoney - discount + postage, points};
    }

    private List<UserCoupon> usable(User u, int goodsMoney) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon c : coupons(u))
            if (c.status.equals("1") && goodsMoney > 0 && goodsMoney >= couponDef(c.couponId).useCondition) list.add(c);
        return list;
    }

    private Map<String, Object> settlementView(User u, String storeId, List<Line> lines, String addressId, String couponId) {
        UserCoupon[] chosen = new UserCoupon[1];
        int[] t = totals(u, lines, addressId, couponId, chosen);
        List<Object> rows = new ArrayList<>();
        for (Line l : lines) {
            Map<String, Object> m = goodMap(goods.get(l.goodId));
            m.putAll(m("cartId", l.cartId, "number", l.number, "checkedState", l.checkedState, "goodServiceInfo", l.goodServiceInfo,
                    "activityPrice", unitPrice(l), "goodStatus", "up"));
            rows.add(m);
        }
        List<Object> usable = new ArrayList<>(), single = new ArrayList<>();
        for (UserCoupon c : usable(u, t[0])) usable.add(couponMap(c));
        if (chosen[0] != null) single.add(couponMap(chosen[0]));
        String hint = null;
        for (UserCoupon c : coupons(u)) {
            CouponDef d = couponDef(c.couponId);
            if (c.status.equals("1") && t[0] > 0 && t[0] < d.useCondition && hint == null)
                hint = "再买¥" + yuan(d.useCondition - t[0]) + "可用「" + d.couponTitle + "」";
        }
        Address a = addressId == null ? null : address(u, addressId);
        Store s = store(storeId);
        boolean near = a != null && a.dimensionality != null && a.longitude != null
                && inPolygon(Double.parseDouble(a.dimensionality), Double.parseDouble(a.longitude), s.within);
        List<String> slots = slots(s);
        Map<String, Object> m = m("shopCartList", rows, "indentSumMoney", t[0], "favorablePrice", t[1], "postagePrice", t[2],
                "handleMoney", "" + t[3], "couponList", usable, "singleCouponList", single, "titleOfCoupon", usable.size(),
                "couponId", chosen[0] == null ? "" : chosen[0].userCouponId, "differenceValue", hint,
                "postagePriceTitle", "满" + yuan(FREE_POSTAGE) + "元免运费", "gatherPostagePriceTitle", t[2] > 0 ? "还差¥" + yuan(FREE_POSTAGE - t[0]) + "免运费" : null,
                "integralSum", "" + t[4], "integralTitle", t[4] > 0 ? "本单使用" + t[4] + "积分，现有" + u.points + "积分" : null, "deliveryTime", slots, "dispatchingDate", day(slots.isEmpty() || slotsTomorrow(s) ? 1 : 0),
                "in30minutesTitle", near ? "当前地址支持45分钟送达" : null, "userAddress", a);
        if (slots.isEmpty()) m.put("deliveryTime", slotsFrom(s, 0));
        return m;
    }

    private boolean slotsTomorrow(Store s) {
        return slotsFrom(s, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1).isEmpty();
    }

    private List<String> slots(Store s) {
        List<String> today = slotsFrom(s, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1);
        return today.isEmpty() ? slotsFrom(s, 0) : today;
    }

    private static List<String> slotsFrom(Store s, int fromHour) {
        int open = Integer.parseInt(s.businessBeginTime.substring(0, 2)), close = Integer.parseInt(s.businessEndTime.substring(0, 2));
        List<String> list = new ArrayList<>();
        for (int h = Math.max(open, fromHour); h < close; h++) list.add(String.format("%02d:00-%02d:00", h, h + 1));
        return list;
    }

    // ---- orders ---------------------------------------------------------------------------

    private List<Order> userOrders(User u) {
        List<Order> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) {
            if (!o.userId.equals(u.userId)) continue;
            if (o.status == 1 && o.deadline < now) close(o);
            list.add(o);
        }
        Collections.reverse(list);
        return list;
    }

    private void close(Order o) {
        o.status = 5;
        if (o.points > 0) points(users.get(o.userId), o.points, "订单取消退还积分 " + o.payOrderSn);
        for (OLine l : o.lines) goods.get(l.goodId).stock += l.number;
        if (o.userCouponId != null) for (User u : users.values()) for (UserCoupon c : u.coupons)
            if (c.userCouponId.equals(o.userCouponId)) c.status = "1";
    }

    private Order order(User u) {
        String sn = p.get("orderPaySn");
        if (sn == null) sn = p.get("payOrderSn");
        if (sn == null) sn = p.get("orderSn");
        for (Order o : userOrders(u)) if (o.payOrderSn.equals(sn)) return o;
        return null;
    }

    private Reply settle(User u) {
        String storeId = storeOf();
        boolean buyNow = "Y".equals(p.get("buyNowFlag"));
        List<Line> lines = buyNow ? buyNowLines() : new ArrayList<>();
        List<String> ignore = split(p.get("ignoreGoodsId"));
        if (!buyNow) for (Line l : cart(u, storeId)) if ("Y".equals(l.checkedState) && !ignore.contains(l.goodId)) lines.add(l);
        if (lines == null || lines.isEmpty()) return fail(3, "购物车中没有选中的商品");
        String addressId = p.get("addressId");
        // the cart sends buy-now orders with no address: they go to the user's last (or default) address; tickets need none
        if (buyNow && empty(addressId)) addressId = lastAddress(u) != null ? (String) lastAddress(u).get("addressId")
                : "game".equals(goods.get(lines.get(0).goodId).goodType) ? "by" : null;
        boolean self = "by".equals(addressId) || "Y".equals(p.get("selfLiftingFlag"));
        Address a = address(u, addressId == null ? "" : addressId);
        if (!self && a == null) return fail(1302, "地址不存在,请重新选择谢谢");
        Date end = parse(p.get("endTime"));
        if (end != null && end.getTime() < System.currentTimeMillis()) return fail(1103, "配送时间已过，请重新选择");
        List<Object> low = new ArrayList<>();
        for (Line l : lines) {
            Good g = goods.get(l.goodId);
            if (l.number > g.stock) {
                Map<String, Object> m = goodMap(g);
                m.putAll(m("currentBuyNumber", l.number, "currentOnLineStocks", g.stock, "cartId", l.cartId));
                low.add(m);
            }
        }
        if (!low.isEmpty()) return ok(m("lowStocksGoodsList", low), "部分商品库存不足");
        UserCoupon[] chosen = new UserCoupon[1];
        for (Line l : lines) if (buyNow) l.checkedState = "Y";
        int[] t = totals(u, lines, self ? "by" : addressId, buyNow ? "0" : p.get("couponId"), chosen);
        if (t[4] > u.points) return fail(10010, "积分不足，本单需要" + t[4] + "积分");
        Order o = new Order();
        o.payOrderSn = "P" + System.currentTimeMillis() + (++seq);
        o.userId = u.userId;
        o.groupCode = storeId;
        o.goodsMoney = t[0];
        o.couponMoney = t[1];
        o.freight = t[2];
        o.payMoney = t[3];
        o.points = t[4];
        if (o.points > 0) points(u, -o.points, "下单使用积分 " + o.payOrderSn);
        o.buyTime = time(System.currentTimeMillis());
        o.deadline = System.currentTimeMillis() + PAY_WINDOW;
        o.selfLiftingFlag = self ? "Y" : "N";
        Store s = store(storeId);
        o.name = self ? u.phone : a.name;
        o.tel = !empty(p.get("tel")) ? p.get("tel") : self ? u.phone : a.tel;
        o.address = self ? s.name + " " + s.address : a.address + (a.particular == null ? "" : a.particular);
        o.addressId = self ? "by" : a.addressId;
        o.latitude = self ? "" + s.latitude : a.dimensionality;
        o.longitude = self ? "" + s.longitude : a.longitude;
        o.remarks = p.get("remarks");
        o.invoice = "Y".equals(p.get("invoice")) ? "Y" : "N";
        o.invoiceInformation = p.get("invoiceInformation");
        o.startTime = p.get("startTime");
        o.endTime = p.get("endTime");
        if (chosen[0] != null) {
            chosen[0].status = "2";
            o.userCouponId = chosen[0].userCouponId;
        }
        int left = t[1];
        for (Line l : lines) {
            Good g = goods.get(l.goodId);
            g.stock -= l.number;
            OLine ol = new OLine();
            ol.orderListSn = o.payOrderSn + "-" + (o.lines.size() + 1);
            ol.goodId = g.goodId;
            ol.goodName = g.goodName;
            ol.goodImg = g.thumImageUrl;
            ol.spec = g.spec;
            ol.specDesc = g.specDesc;
            ol.specUnit = g.specUnit;
            ol.businessType = g.goodType;
            ol.price = unitPrice(l);
            ol.integral = unit(l)[1];
            ol.number = l.number;
            int share = o.lines.size() == lines.size() - 1 ? left : (int) ((long) t[1] * ol.price * ol.number / Math.max(1, t[0]));
            left -= share;
            ol.payMoney = ol.price * ol.number - share;
            o.lines.add(ol);
        }
        if (!buyNow) cart(u, storeId).removeAll(lines);
        orders.put(o.payOrderSn, o);
        return ok(m("orderPaySn", o.payOrderSn, "lowStocksGoodsList", new ArrayList<>()), "下单成功");
    }

    private Reply pay(User u) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        if (o.status != 1) return fail(10010, o.status == 5 ? "订单已关闭" : "订单已支付");
        String mode = p.get("payMode") != null ? p.get("payMode") : p.get("payWay");
        mode = mode == null ? "" : mode;
        switch (mode) {
            case "yuePay": case "6": case "yezf": {
                if (u.payPassword == null) return fail(204, "请先设置支付密码");
                if (!u.payPassword.equals(p.get("payPwd"))) return fail(10011, "支付密码错误");
                if (u.balance < o.payMoney) return fail(10012, "余额不足");
                u.balance -= o.payMoney;
                u.wallet.add(m("money", -o.payMoney, "cause", "订单支付 " + o.payOrderSn, "nowMoney", u.balance,
                        "createTime", time(System.currentTimeMillis())));
                paid(u, o, "yuePay");
                return ok(m("sign", "paid", "orderPaySn", o.payOrderSn), "支付成功");
            }
            case "ALIPAY": case "0": case "zfb":
                o.payMode = "ALIPAY";
                // The order string has a fixed app_id and a random sign where Alipay expects a
                // signature made with the merchant's private key. The Alipay SDK therefore cannot
                // complete the payment, and the order stays unpaid (status 1).
                return ok(m("sign", "app_id=stand-in&biz_content=" + o.payOrderSn + "&total_amount=" + yuan(o.payMoney) + "&sign=" + hex(16)));
            case "WeChat": case "1": case "wx":
                o.payMode = "WeChat";
                // The appid and partnerid are fixed, and the prepayid and sign are random hex. No
                // WeChat Pay prepay order is created, so the WeChat SDK cannot pay it, and only
                // the balance path reaches paid().
                return ok(m("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + hex(16), "noncestr", hex(16),
                        "timestamp", "" + System.currentTimeMillis() / 1000, "packageX", "Sign=WXPay", "sign", hex(32)));
            default:
                o.payMode = "UnionPay";
                return new Reply() {{
                    code = 221;
                    msg = "请在银联控件中完成支付";
                    data = m("tn", hex(20));
                }};
        }
    }

    private void paid(User u, Order o, String mode) {
        o.status = "game".equals(o.lines.get(0).businessType) ? 4 : 2; // tickets need no delivery
        o.payMode = mode;
        o.payTime = time(System.currentTimeMillis());
        for (OLine l : o.lines) {
            Good g = goods.get(l.goodId);
            g.saleNumber += l.number;
            if ("game".equals(l.businessType))
                for (int i = 0; i < l.number; i++)
                    l.tickets.add(m("id", ++seq, "cardUniqueness", hex(12).toUpperCase(), "cardStarttime", time(System.currentTimeMillis()),
                            "cardEndtime", time(System.currentTimeMillis() + TICKET_DAYS * 86400000L), "cardIsemploy", 1, "goodId", g.goodId,
                            "goodName", g.goodName, "goodPrice", l.price, "groupName", store(o.groupCode).name, "groupCode", o.groupCode,
                            "orderListSn", l.orderListSn, "orderSn", o.payOrderSn, "thumImageUrl", g.thumImageUrl, "specDesc", g.specDesc));
        }
        points(u, o.payMoney / 100, "购物获得积分 " + o.payOrderSn);
    }

    private Map<String, Object> orderMap(Order o, boolean detail) {
        List<Object> lines = new ArrayList<>();
        for (OLine l : o.lines)
            lines.add(m("goodId", l.goodId, "motherGoodId", l.goodId, "goodImg", l.goodImg, "goodName", l.goodName, "number", l.number,
                    "price", l.price, "payMoney", l.payMoney, "spec", l.spec, "specDesc", l.specDesc, "specUnit", l.specUnit,
                    "integral", l.integral, "sumIntegreal", l.integral * l.number, "sumIntegral", l.integral * l.number, "orderListSn", l.orderListSn, "orderSn", o.payOrderSn, "payOrderSn", o.payOrderSn,
                    "businessType", l.businessType, "payStatus", l.refundState != null ? 6 : o.status, "goodSkuId", l.goodId + "-1",
                    "protectDroitProcessStatus", l.refundState));
        Map<String, Object> m = m("payOrderSn", o.payOrderSn, "orderPaySn", o.payOrderSn, "payStatus", o.status, "payMoney", o.goodsMoney,
                "payToMoney", o.payMoney, "orderMoney", o.goodsMoney, "couponPayMoney", o.couponMoney, "freight", o.freight,
                "timePaId", time(o.deadline), "scanFlag", o.scanFlag, "buyTime", o.buyTime, "payTime", o.payTime, "payMode", o.payMode,
                "payWay", o.payMode, "groupCode", o.groupCode, "selfLiftingFlag", o.selfLiftingFlag, "address", o.address, "name", o.name,
                "tel", o.tel, "addressId", o.addressId, "addressLatitude", o.latitude, "addressLongitude", o.longitude,
                "gatherName", o.name, "gatherTel", o.tel, "gatherAddress", o.address, "gatherStarTime", o.startTime,
                "gatherEndTime", o.endTime, "remarks", o.remarks, "invoice", o.invoice, "invoiceInformation", o.invoiceInformation,
                "integral", o.points, "businessType", o.lines.get(0).businessType);
        m.put(detail ? "orderList" : "list", lines);
        return m;
    }

    private List<Object> orderList(User u) {
        List<Object> list = new ArrayList<>();
        String status = p.get("orderStatus");
        for (Order o : userOrders(u)) {
            if (!empty(status) && !status.equals("" + o.status)) continue;
            boolean game = "game".equals(o.lines.get(0).businessType);
            // the tickets tab holds done ticket orders; until then they stand in the tabs of their status
            if ("game".equals(p.get("gameStatus")) ? !game : game && o.status == 4) continue;
            list.add(orderMap(o, false));
        }
        return list;
    }

    private Reply orderInfo(User u) {
        Order o = order(u);
        return o == null ? fail(10010, "订单不存在") : ok(orderMap(o, true));
    }

    private Reply cancel(User u) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        if (o.status == 5) return fail(1318, "订单已取消");
        if (o.status != 1) return fail(10010, "订单已支付，不能取消");
        close(o);
        return ok(orderMap(o, false), "订单已取消");
    }

    private Reply continuePay(User u) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        if (o.status != 1) return fail(10010, o.status == 5 ? "订单已关闭" : "订单已支付");
        return ok(orderMap(o, false));
    }

    private Reply repurchase(User u) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        String storeId = storeOf();
        List<Line> lines = cart(u, storeId);
        int added = 0;
        for (OLine ol : o.lines) {
            Good g = goods.get(ol.goodId);
            if (!sells(g, storeId) || g.stock <= 0 || "game".equals(g.goodType)) continue;
            Line l = find(lines, g.goodId);
            if (l == null) {
                l = new Line();
                l.cartId = "C" + (++seq);
                l.goodId = g.goodId;
                lines.add(l);
            }
            l.number = Math.min(g.stock, l.number + ol.number);
            l.checkedState = "Y";
            added++;
        }
        return added == 0 ? fail(10010, "商品已下架或无库存") : ok(null, "已加入购物车");
    }

    private Reply scanOrder(User u) {
        Good g = goods.get(p.get("goodId"));
        if (g == null || g.stock <= 0) return fail(10010, "商品已售罄");
        Line l = new Line();
        l.cartId = "";
        l.goodId = g.goodId;
        l.number = 1;
        Map<String, String> keep = p;
        p = new HashMap<>(keep);
        p.put("buyNowFlag", "Y");
        p.put("addressId", "by");
        p.put("number", "1");
        Reply r = settle(u);
        p = keep;
        if (r.code != 0 || !(r.data instanceof Map) || !((Map<?, ?>) r.data).containsKey("orderPaySn")) return r;
        Order o = orders.get((String) ((Map<?, ?>) r.data).get("orderPaySn"));
        o.scanFlag = "Y";
        return ok(orderMap(o, false), "订单已生成，请支付");
    }

    private OLine line(User u, String orderListSn) {
        for (Order o : userOrders(u)) for (OLine l : o.lines) if (l.orderListSn.equals(orderListSn)) return l;
        return null;
    }

    private Reply gameInfo(User u) {
        OLine l = line(u, p.get("orderListSn"));
        return l == null ? fail(10010, "订单不存在") : ok(l.tickets);
    }

    private Reply gameCode(User u) {
        OLine l = line(u, p.get("orderListSn"));
        if (l == null) return fail(10010, "订单不存在");
        for (Map<String, Object> t : l.tickets)
            if (t.get("cardUniqueness").equals(p.get("cartUniqueness")) || p.get("cartUniqueness") == null) {
                t.put("cardUniqueness", hex(12).toUpperCase());
                return ok(m("cardUniqueness", t.get("cardUniqueness")));
            }
        return fail(10010, "券码不存在");
    }

    private Reply fullRefund(User u) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        if (o.status != 2 && o.status != 3 && o.status != 9) return fail(10010, "该订单不能申请退款");
        int money = o.payMoney; // the refund requests name no line: the whole order is refunded
        String listSn = p.get("orderListSn");
        return ok(m("orderPaySn", o.payOrderSn, "orderListSn", listSn, "payMode", o.payMode, "payMoney", money, "payTrue", money,
                "refundAmount", "" + money, "freightMoney", o.freight));
    }

    private Reply refund(User u, String path) {
        Order o = order(u);
        if (o == null) return fail(10010, "订单不存在");
        if (o.status != 2 && o.status != 3 && o.status != 9) return fail(10010, "该订单不能退款");
        if (empty(p.get("refundReason"))) return fail(10010, "请选择退款原因");
        boolean balance = path.endsWith("balance");
        if (balance != "yuePay".equals(o.payMode)) return fail(10010, "请按原支付方式退款");
        o.status = 6;
        o.refundId = "R" + (++seq);
        o.refundReason = p.get("refundReason");
        o.refundExplain = p.get("refundExplain");
        o.refundTime = time(System.currentTimeMillis());
        for (OLine l : o.lines) {
            l.refundState = "refunded";
            goods.get(l.goodId).stock += l.number;
        }
        if (o.points > 0) points(u, o.points, "退款退还积分 " + o.payOrderSn);
        if (o.payMoney / 100 > 0) points(u, -Math.min(u.points, o.payMoney / 100), "退款扣回购物积分 " + o.payOrderSn);
        if (balance) {
            u.balance += o.payMoney;
            u.wallet.add(m("money", o.payMoney, "cause", "订单退款 " + o.payOrderSn, "nowMoney", u.balance, "createTime", o.refundTime));
        }
        return ok(orderMap(o, false), "退款申请已提交");
    }

    private Reply refundDetails(User u) {
        String sn = p.get("orderPaySn");
        if (empty(sn) && p.get("orderListSn") != null) sn = p.get("orderListSn").replaceAll("-\\d+$", "");
        Map<String, String> keep = p;
        p = m2("orderPaySn", sn);
        Order o = order(u);
        p = keep;
        if (o == null || o.refundId == null) return fail(10010, "没有退款记录");
        return ok(m("refundId", o.refundId, "refundMoney", "" + o.payMoney, "refundTime", o.refundTime, "refundReason", o.refundReason,
                "refundExplain", o.refundExplain, "refundState", "已退款", "indentChildrenId", o.payOrderSn));
    }

    // ---- pay codes and cards (third-party: never really pay) -----------------------------

    private Reply bindCard(User u) {
        String id = p.get("card"); // the holder's ID number: the card itself is chosen on the bank's page, which binds this one
        if (id == null || !id.trim().matches("\\d{17}[\\dXx]|\\d{15}")) return fail(1012, "请输入正确的身份证号");
        String card = "6217" + String.format("%012d", Math.abs(random.nextLong()) % 1000000000000L);
        Map<String, Object> c = m("tokenPayData", "tk" + hex(16), "payCardType", "01", "userPhone", u.phone,
                "accNo", card.substring(0, 6) + "******" + card.substring(card.length() - 4), "bank_desc", "银行卡",
                "orderId", "B" + (++seq), "txnTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        u.cards.add(c);
        return ok(m("html", "<html><body><p>已提交绑定 " + c.get("accNo") + "</p></body></html>"));
    }

    private Reply unbindCard(User u) {
        for (Map<String, Object> c : u.cards)
            if (c.get("tokenPayData").equals(p.get("paytoken"))) {
                u.cards.remove(c);
                return ok(null, "解绑成功");
            }
        return fail(1012, "银行卡不存在");
    }

    private Reply payCode(User u, String path) {
        if (path.startsWith("paycode") && u.cards.isEmpty()) return fail(1012, "请先绑定银行卡");
        String qr = "62" + String.format("%018d", Math.abs(random.nextLong()) % 1000000000000000000L);
        qrCodes.put(qr, m("userId", u.userId, "kind", path.startsWith("paycode") ? "card" : "vip", "status", "wait", "amount", 0));
        return ok(m("qrNo", qr, "qrcode", qr));
    }

    /** A till scans a pay code shown by the app and asks for this amount (cents): the app must confirm with its pay password. */
    public synchronized boolean tillScan(String qrNo, int amount, String merName) {
        Map<String, Object> q = qrCodes.get(qrNo);
        if (q == null || !"wait".equals(q.get("status"))) return false;
        q.putAll(m("status", "verification", "amount", amount, "merName", merName));
        return true;
    }

    private Reply payStatus(User u) {
        String qr = p.containsKey("evidNo") ? p.get("evidNo") : p.get("qrCode");
        Map<String, Object> q = qrCodes.get(qr);
        if (q == null || !u.userId.equals(q.get("userId"))) return fail(1013, "付款码无效");
        return ok(m("status", q.get("status"), "qrNo", qr, "merName", q.get("merName"), "txnAmt", q.get("amount"), "amount", q.get("amount"),
                "voucherNum", qr.substring(10), "upReserved", q.get("kind"), "respCode", "success".equals(q.get("status")) ? "00" : "",
                "respMsg", q.get("status")));
    }

    /** Confirms a till payment: the member code pays from the balance, a bank card never pays (unpaid). */
    private Reply tillPay(User u) {
        if (u.payPassword == null) return fail(204, "请先设置支付密码");
        if (!u.payPassword.equals(p.get("payPwd"))) return fail(10011, "支付密码错误");
        Map<String, Object> q = qrCodes.get(p.get("qrNo"));
        if (q == null || !u.userId.equals(q.get("userId")) || !"verification".equals(q.get("status"))) return fail(1013, "付款码无效");
        int amount = (Integer) q.get("amount");
        if (!"vip".equals(q.get("kind")) || u.balance < amount) {
            q.put("status", "fail");
            return ok(null, "vip".equals(q.get("kind")) ? "余额不足" : "银行卡支付未完成");
        }
        u.balance -= amount;
        u.wallet.add(m("money", -amount, "cause", "门店消费 " + q.get("merName"), "nowMoney", u.balance, "createTime", time(System.currentTimeMillis())));
        q.putAll(m("status", "success", "createDate", time(System.currentTimeMillis())));
        return ok(null, "支付成功");
    }

    /** Member card top-up through Alipay ("0") or WeChat: only the payment parameters; those stand-ins never pay. */
    @SuppressWarnings("unchecked")
    private Reply topUp(User u) {
        Map<String, Object> req = new Gson().fromJson(p.get("jsons"), Map.class);
        String money = req == null ? null : String.valueOf(req.get("handlemoney"));
        if (money == null || !money.matches("\\d+(\\.\\d+)?") || Double.parseDouble(money) <= 0) return fail(10010, "请输入充值金额");
        if ("0".equals(String.valueOf(req.get("type"))))
            return ok(m("sign", "app_id=stand-in&biz_content=topup-" + u.userId + "&total_amount=" + money + "&sign=" + hex(16)));
        return ok(m("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + hex(16), "noncestr", hex(16),
                "timestamp", "" + System.currentTimeMillis() / 1000, "packageX", "Sign=WXPay", "sign", hex(32)));
    }

    /** A merchant's UnionPay QR text; an "amount=<cents>" part fixes the amount, else the user types it. */
    private Reply merchantOrder() {
        String qr = p.get("qrCode");
        if (empty(qr)) return fail(1013, "无法识别的二维码");
        java.util.regex.Matcher a = java.util.regex.Pattern.compile("amount=(\\d+)").matcher(qr);
        String txnNo = "T" + System.currentTimeMillis() + (++seq);
        int amount = a.find() ? Integer.parseInt(a.group(1)) : 0;
        qrCodes.put(txnNo, m("kind", "merchant", "status", "wait", "amount", amount, "merName", "扫码商户"));
        return ok(m("txnNo", txnNo, "orderNo", txnNo, "txnAmt", amount, "currencyCode", "156", "payeeInfoStr", qr,
                "qrCodeType", amount > 0 ? "2" : "1", "payeeInfo", m("name", "扫码商户", "id", qr.length() > 15 ? qr.substring(0, 15) : qr)));
    }

    /** UnionPay payment to a merchant: checked against the pay password, then it never completes (unpaid). */
    private Reply merchantPay(User u) {
        if (u.payPassword == null) return fail(204, "请先设置支付密码");
        if (!u.payPassword.equals(p.get("payPwd"))) return fail(10011, "支付密码错误");
        Map<String, Object> q = qrCodes.get(p.get("txnNo"));
        if (q == null) return fail(1013, "订单不存在");
        q.putAll(m("status", "fail", "amount", num("txnAmt", 0)));
        return ok(null, "已提交");
    }

    private Reply merchantStatus() {
        Map<String, Object> q = qrCodes.get(p.get("evidNo"));
        if (q == null) return fail(1013, "订单不存在");
        return ok(m("status", q.get("status"), "respCode", "01", "respMsg", "银联支付未完成", "txnAmt", q.get("amount"), "merName", q.get("merName")));
    }

    // ---- helpers --------------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> m2(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    private Map<String, Object> page(List<Object> all) {
        return m("list", paged(all), "total", all.size(), "hasNextPage", num("pageNum", 1) * num("pageSize", 20) < all.size(),
                "pageNum", num("pageNum", 1));
    }

    private List<Object> paged(List<Object> all) {
        int size = num("pageSize", 20), from = (num("pageNum", 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(0, from), Math.min(all.size(), from + size)));
    }

    private int num(String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static List<Object> reversed(List<Map<String, Object>> list) {
        List<Object> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    static List<String> split(String s) {
        List<String> list = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) list.add(x.trim());
        return list;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static Date parse(String s) {
        try {
            return s == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    static Reply ok(Object data) {
        return ok(data, "成功");
    }

    static Reply ok(Object data, String msg) {
        Reply r = new Reply();
        r.data = data;
        r.msg = msg;
        return r;
    }

    static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        return r;
    }
}
