/*
 * Holds the backend base address, three web page addresses built from it, and the relative request
 * paths. Integer.getInteger falls back to 8080 when the backend.port property is absent or is not
 * an integer. The page addresses are concatenated once, when the class initialises. Assigning
 * baseUrl later therefore leaves communityUrl, serviceCenterUrl and protocolUrl with the value
 * baseUrl had at that moment.
 */
package common;

/**
 * Backend address and request paths. Paths are relative (no leading "/"), so they resolve under
 * baseUrl, which must end with "/".
 */
public class ApiConfig {
    /** The backend address: this machine, on the port the setting backend.port gives (default 8080). */
    public static String baseUrl = "http://127.0.0.1:" + Integer.getInteger("backend.port", 8080) + "/";
    /** Prefix of the User-Agent header; HomeActivity sets it to the app version. */
    public static String emptyValue = "";

    // Web pages; the token is appended to the first two.
    public static String communityUrl = baseUrl + "web/community.html?token=";
    /**
     * Ends in "token=" like communityUrl, so a token value can be appended directly.
     */
    public static String serviceCenterUrl = baseUrl + "web/service.html?token=";
    /**
     * Unlike the two addresses above, it takes no token parameter.
     */
    public static String protocolUrl = baseUrl + "web/protocol.html";

    /**
     * These are compile-time constants, so Java copies their values into each class that reads
     * them, and a change needs those classes rebuilt. activityPath, collectGoodsPath and
     * userAppsPath end with "/", so anything appended to them becomes a further path segment.
     */
    public static final String activityPath = "activity/";
    public static final String addressPath = "user/address";
    public static final String agreeIntegralConsumePath = "integral/agree";
    public static final String alipayLoginPath = "user/login/alipay";
    public static final String alipayLoginSignPath = "user/login/alipay/sign";
    public static final String alipayRefundPath = "refund/alipay";
    public static final String allOrderPath = "order/list";
    public static final String beingSweptPayPath = "paycode/pay";
    public static final String beingSweptQrcodePath = "paycode/qrcode";
    public static final String cancelOrderPath = "order/cancel";
    public static final String cardPath = "card/list";
    public static final String channelPath = "community/channels";
    public static final String classifyGoodsListPath = "goods/classify/goods";
    public static final String classifyInfoPath = "goods/classify";
    public static final String collarCouponPath = "coupon/collar";
    /**
     * Differs from collectPath only by the trailing "/"; the two are separate constants.
     */
    public static final String collectGoodsPath = "user/collect/";
    public static final String collectPath = "user/collect";
    public static final String continuePaymentPath = "order/continue";
    public static final String coverPath = "community/covers";
    public static final String creditExchangePreferencePath = "integral/exchange";
    public static final String dermaListPath = "home/dermas";
    public static final String dermaPath = "home/derma";
    public static final String firstPicturePath = "home/pictures";
    public static final String fullRefundPath = "refund/full";
    public static final String gameCouponCodePath = "order/game/code";
    public static final String gameOrderInfoPath = "order/game/info";
    public static final String goodEvaluateInfoPath = "goods/evaluate";
    public static final String groupGoodsListPath = "shop/group/goods";
    public static final String groupInfoByTypeIdPath = "shop/groups/by-type";
    public static final String groupInfoPath = "shop/group";
    public static final String groupsPath = "shop/groups";
    /**
     * hasPayPwdAltPath and hasPayPwdPath are two different paths, not aliases of each other.
     */
    public static final String hasPayPwdAltPath = "user/pay-password/is-set";
    public static final String hasPayPwdPath = "user/pay-password/status";
    public static final String homeGoodsPath = "home/goods";
    public static final String homeScreenPath = "home/screen";
    public static final String initializeOrderPath = "order/initialize";
    public static final String integralPath = "integral/details";
    public static final String integralPointPath = "integral/points";
    public static final String integralSharePath = "integral/share";
    public static final String integralSignPath = "integral/sign";
    /**
     * A separate path from integralSignPath, one segment deeper.
     */
    public static final String integralSignV2Path = "integral/sign/history";
    public static final String keywordPath = "home/keywords";
    public static final String lastAddressPath = "user/address/last";
    public static final String loginPwdPath = "user/password";
    public static final String loginVerificationCodePath = "user/login/mobile";
    public static final String orderInfoPath = "order/info";
    public static final String orderPayPath = "order/pay";
    public static final String orderScanPath = "order/scan";
    public static final String orderSettlementPath = "order/settlement";
    public static final String passwordLoginPath = "user/login/password";
    public static final String payPwdPath = "user/pay-password";
    public static final String payResultPath = "paycode/result";
    public static final String receiveCouponPath = "coupon/receive";
    public static final String refundDetailsPath = "refund/details";
    public static final String repurchasePath = "order/repurchase";
    public static final String shopGoodsInfoPath = "goods/info";
    public static final String shopGoodsKeywordPath = "goods/search";
    /**
     * A sub-path of shopcartInfoPath.
     */
    public static final String shopcartInfoCountPath = "cart/count";
    public static final String shopcartInfoPath = "cart";
    public static final String switchStoresPath = "cart/switch-store";
    public static final String tieOnCardPath = "card/bind";
    public static final String tokenRefreshPath = "user/token";
    public static final String untyingPath = "card/unbind";
    public static final String usableCouponListPath = "coupon/usable";
    public static final String userAppsPath = "user/apps/";
    public static final String userCenterPath = "user/center";
    public static final String verificationCodePath = "user/sms/code";
    public static final String walletPath = "wallet/details";
    public static final String wechatLoginPath = "user/login/wechat";
    public static final String wxRefundPath = "refund/wechat";
    public static final String yueRefundPath = "refund/balance";
}
