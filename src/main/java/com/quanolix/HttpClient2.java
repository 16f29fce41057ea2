/*
 * Sends app API requests through one shared Retrofit/OkHttp client, adding device and token
 * headers to each one. Unless a request is exempt, it AES-encrypts the parameters and decrypts the
 * reply. A caller fills a Builder and calls build(), which attaches the builder to the singleton
 * and adds a random 16-hex "r" value. The caller must then call post, get, del or put straight
 * away, because the next build() replaces the shared builder. Each verb method turns the builder's
 * params into the map that is sent, stores the Retrofit call in mCall and passes control to
 * request(). request() parses the body according to the builder's flags and reports the outcome
 * through HttpCallback.
 */
package com.quanolix;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.ApiService;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.AesUtil;
import common.util.AppUtil;
import common.util.GsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient2 {

    /**
     * Created by the first getInstance() call, which Builder.build() makes, and reused for every
     * later request.
     */
    private static HttpClient2 mInstance;
    /**
     * Built only once, in the no-arg constructor, so its base URL is whatever BASE_URL held at the
     * first build(); later baseUrl values reach only Builder.baseUrl, which request() uses in log
     * lines.
     */
    private static Retrofit retrofit;
    /**
     * Holds only the most recently started call, so cancel() reaches that one request and no
     * earlier one.
     */
    private Call<ResponseBody> mCall;
    /**
     * Replaced by each Builder.build(); the verb methods copy it into a final local so their
     * callbacks keep the builder they started with.
     */
    private Builder mBuilder;
    private static final String TAG = "HttpClient22";
    public static String BASE_URL = ApiConfig.baseUrl;
    /**
     * Sent as the version argument of every ApiService call.
     */
    private final String CURRENT_VERSION = "1.5.1";
    /**
     * model, brand and osVersion are read once from DeviceUtils in the constructor and passed with
     * every request.
     */
    private String model = "";// 手机型号
    private String brand = "";// 手机品牌
    private String osVersion = "";// 系统版本号
    // 为 true 时请求参数不加密、响应不解密
    public static boolean isPicking = false;
    private HttpClient2(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Gives connect, read and write 40-second timeouts.
     */
    private HttpClient2() {
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .build();

        model = DeviceUtils.getModel();
        brand = DeviceUtils.getManufacturer();
        osVersion = DeviceUtils.getSDKVersionName();
    }

    public static HttpClient2 getInstance() {
        if (mInstance == null) {
            mInstance = new HttpClient2();
        }
        return mInstance;
    }

    /**
     * Unlike get, del and put, post adds the timestamp "r" only on the encrypted path, so verbatim
     * posts send the builder's random "r" unchanged.
     */
    public void post(final HttpCallback onResultListener) {
        final Builder builder = mBuilder;
        // When offline nothing is sent, and the caller gets onFailure through handlerError.
        if (!AppUtil.isNetworkAvailable()) {
            handlerError(builder, "无法连接网络", onResultListener);
            return;
        }
        LogUtils.w(ApiConfig.baseUrl + builder.url);
        for (String key : builder.params.keySet()) {
            LogUtils.i(key + "=" + builder.params.get(key));
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // For the "user/apps/" path, or while isPicking is set, params are copied as they are.
        // Otherwise the sent map holds only d, k and a fresh r. d is the params' JSON encrypted
        // with the builder's random r; that JSON still includes r, because build() put it into
        // params. k is the first element returned by AppUtil.sign(r).
        if (builder.url.equals("user/apps/")||isPicking){
            paramsMap.putAll(builder.params);
        }else {
            // Both branches encrypt the same JSON. The JSON branch also logs it, and removes its
            // temporary "jsons" entry before sending.
            if (builder.isJson) {
                String str = GsonUtils.toJson(builder.params);
                paramsMap.put("jsons", str);
                LogUtils.i("jsons=" + str);
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(str, builder.params.get("r")));
                paramsMap.put("k", s[0]);
                paramsMap.remove("jsons");
            } else {
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(GsonUtils.toJson(builder.params), builder.params.get("r")));
                paramsMap.put("k", s[0]);
            }
            // The server receives the current time in milliseconds as r, while the random r stays
            // in builder.params for decrypting the reply.
            paramsMap.put("r", "" + System.currentTimeMillis());
        }
        // Arguments in order: an agent string built from ApiConfig.emptyValue, device model and
        // SDK level; the stored token ("" when absent); platform; app version; device fields; the
        // relative url; and the encoded map.
        mCall = retrofit.create(ApiService.class).post(ApiConfig.emptyValue + "_Android:" + Build.MODEL + "-" + Build.VERSION.SDK_INT,SPUtils.getInstance().getString("token",""),"Android", CURRENT_VERSION,model,brand,osVersion,builder.url, paramsMap);
        request(builder, onResultListener);
    }

    /**
     * Uses the same encoding as post, but r is always replaced by the current time.
     */
    public void get(final HttpCallback onResultListener) {
        final Builder builder = mBuilder;
        if (!AppUtil.isNetworkAvailable()) {
            handlerError(builder, "无法连接网络", onResultListener);
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        if (builder.url.equals("user/apps/")||isPicking){
            paramsMap.putAll(builder.params);
        }else {
            if (builder.isJson) {
                String str = GsonUtils.toJson(builder.params);
                paramsMap.put("jsons", str);
                LogUtils.i("jsons=" + str);
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(str, builder.params.get("r")));
                paramsMap.put("k", s[0]);
                paramsMap.remove("jsons");
            } else {
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(GsonUtils.toJson(builder.params), builder.params.get("r")));
                paramsMap.put("k", s[0]);
            }
        }
        // Runs after both branches, so on the verbatim path it overwrites the random r that putAll
        // copied.
        paramsMap.put("r", "" + System.currentTimeMillis());
        String token = SPUtils.getInstance().getString("token","") ;
        mCall = retrofit.create(ApiService.class).get(ApiConfig.emptyValue +"_Android:" + Build.MODEL + "-" + Build.VERSION.SDK_INT,token,"Android", CURRENT_VERSION,model,brand,osVersion,builder.url, paramsMap);
        request(builder, onResultListener);
    }

    /**
     * Same encoding as get, sent through ApiService.delete.
     */
    public void del(final HttpCallback onResultListener) {
        final Builder builder = mBuilder;
        if (!AppUtil.isNetworkAvailable()) {
            handlerError(builder, "无法连接网络", onResultListener);
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        if (builder.url.equals("user/apps/")||isPicking){
            paramsMap.putAll(builder.params);
        }else {
            if (builder.isJson) {
                String str = GsonUtils.toJson(builder.params);
                paramsMap.put("jsons", str);
                LogUtils.i("jsons=" + str);
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(str, builder.params.get("r")));
                paramsMap.put("k", s[0]);
                paramsMap.remove("jsons");
            } else {
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(GsonUtils.toJson(builder.params), builder.params.get("r")));
                paramsMap.put("k", s[0]);
            }
        }

        paramsMap.put("r", "" + System.currentTimeMillis());
        mCall = retrofit.create(ApiService.class).delete(ApiConfig.emptyValue + "_Android:" + Build.MODEL + "-" + Build.VERSION.SDK_INT,SPUtils.getInstance().getString("token",""),"Android", CURRENT_VERSION,model,brand,osVersion,builder.url, paramsMap);
        request(builder, onResultListener);
    }

    /**
     * Same encoding as get, sent through ApiService.put.
     */
    public void put(final HttpCallback onResultListener) {
        final Builder builder = mBuilder;
        if (!AppUtil.isNetworkAvailable()) {
            handlerError(builder, "无法连接网络", onResultListener);
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        if (builder.url.equals("user/apps/")||isPicking){
            paramsMap.putAll(builder.params);
        }else {
            if (builder.isJson) {
                String str = GsonUtils.toJson(builder.params);
                paramsMap.put("jsons", str);
                LogUtils.i("jsons=" + str);
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(str, builder.params.get("r")));
                paramsMap.put("k", s[0]);
                paramsMap.remove("jsons");
            } else {
                String[] s = AppUtil.sign(builder.params.get("r"));
                paramsMap.put("d", AesUtil.aesEncrypt(GsonUtils.toJson(builder.params), builder.params.get("r")));
                paramsMap.put("k", s[0]);
            }
        }

        paramsMap.put("r", "" + System.currentTimeMillis());
        mCall = retrofit.create(ApiService.class).put(ApiConfig.emptyValue+ "_Android:" + Build.MODEL + "-" + Build.VERSION.SDK_INT,SPUtils.getInstance().getString("token",""),"Android", CURRENT_VERSION,model,brand,osVersion,builder.url, paramsMap);
        request(builder, onResultListener);
    }

    private void request(final Builder builder, final HttpCallback onResultListener) {
        // A one-element array, so the anonymous callback can store the status code.
        final int[] code = {-1};
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                code[0] = response.code();
                // Only status 200 is parsed; any other code, including 201 or 204, goes to the
                // error branches below.
                if (code[0] == 200) {
                    try {
                        String json = response.body().string();
                        LogUtils.i("result old=" + json);
                        // Except for the upgrade-check path and isPicking, the body is cut at the
                        // last "@@by@@" and the part before it is decrypted with this builder's r.
                        // With no marker, lastIndexOf returns -1, substring throws, and the catch
                        // reports a parse failure.
                        if (!builder.url.equals("/CoreUser/queryAppCodeUpgrade")&&!isPicking) {
                            json = AesUtil.aesDecrypt(json.substring(0, json.lastIndexOf("@@by@@")), builder.params.get("r"));
                        }
                        LogUtils.i("url=" + builder.baseUrl + builder.url + "\n" + "result=" + json);
                        if (builder.isToast) {
                            Show(builder,json);
                        }
                        CommonJson result;
                        CommonJsonList lists;
                        // The flags are tested in order: code delivers the raw string, isList
                        // parses a CommonJsonList, and otherwise a CommonJson is parsed.
                        if (builder.code) {
                            onResultListener.onSuccess(json);
                        } else if (builder.isList) {
                            lists = fromJsonList(json, builder.clazz);
                            // A body code of 301 clears the stored login and opens the login
                            // screen, and onSuccess still receives the parsed list.
                            if (lists.code == 301) {
                                startActivity(builder);
                            }
                            onResultListener.onSuccess(lists);
                        } else {
                            if (builder.isJsonClazz){
                                // replaceAll treats these names as regexes, but they contain no
                                // special characters, so each is a plain text swap. For example,
                                // "withinLatitude":1.5 becomes "latitude":1.5 before Gson maps it
                                // into clazz.
                                String tpJson = json.replaceAll("withinLatitude","latitude")
                                        .replaceAll("withinLongitude","longitude")
                                        .replaceAll("outsideLatitude","latitude")
                                        .replaceAll("outsideLongitude","longitude") ;
                                result = fromJson(tpJson, builder.clazz);
                            }else {
                                result = fromJson(json, builder.clazz);
                            }

                            if ( result.code == 301) {
                                startActivity(builder);
                            }
                            onResultListener.onSuccess(result);
                        }
                    } catch (Exception e) {
                        LogUtils.e("异常执行了" + "----" + e);
                        handlerError(builder, "数据解析失败", onResultListener);
                        e.printStackTrace();
                    }
                } else if(code[0] == 401){
                    SPUtils.getInstance().put("mob","");
                    SPUtils.getInstance().put("pass","");
                    SPUtils.getInstance().put("userId","");
                    SPUtils.getInstance().put("user_avatar","");
                    SPUtils.getInstance().put("acessToken","");
                    SPUtils.getInstance().put("token","") ;
                    onResultListener.onFailure("登陆已失效");
                } else {
                    LogUtils.e("请求数据失败：url=" + builder.baseUrl + builder.url);
                    // For example, status 500 gives "请求数据失败！" plus the reason phrase and "{500}",
                    // while 304 gives the server-busy text.
                    if (code[0]>400){
                        handlerError(builder, "请求数据失败！" + response.message()+"{"+code[0]+"}", onResultListener);
                    }else {
                        handlerError(builder, "服务器繁忙，请稍后重试" + response.message()+"{"+code[0]+"}", onResultListener);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                handlerError(builder, "网络繁忙，请稍后重试！" + t.getMessage(), onResultListener);
            }
        });
    }

    /**
     * Needs builder.context to be set. It runs inside onResponse's try block, so an exception here
     * is reported as a parse failure. It opens the login screen by class name with
     * FLAG_ACTIVITY_CLEAR_TOP and isLogin=true.
     */
    void startActivity(Builder builder){
        SPUtils.getInstance().put("mob","");
        SPUtils.getInstance().put("pass","");
        SPUtils.getInstance().put("userId","");
        SPUtils.getInstance().put("user_avatar","");
        SPUtils.getInstance().put("acessToken","");
        SPUtils.getInstance().put("token","") ;
        ToastUtils.showShort("登陆已失效");
        Intent intent = new Intent();
        intent.setClassName("com.quanolix", "com.quanolix.ui.login.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isLogin", true);
        builder.context.startActivity(intent);
    }

    /**
     * Parses into CommonJsonList<cls>; the result is cast unchecked to whatever T the caller
     * assigns.
     */
    public static <T> T fromJsonList(String json, Class cls) {
        return GsonUtils.fromJson(json, type(CommonJsonList.class, cls));

    }
    /**
     * Parses into CommonJson<cls>, with the same unchecked cast to T.
     */
    public static <T> T fromJson(String json, Class cls) {
        return GsonUtils.fromJson(json, type(CommonJson.class, cls));

    }
    public static <T> T fromJsonClazz(String json,Class<T> cls){
        return GsonUtils.fromJson(json,cls);
    }

    /**
     * Lets Gson deserialize a generic wrapper whose type argument is known only at runtime.
     * type(CommonJson.class, Foo.class) describes CommonJson<Foo>, with no owner type.
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
    /**
     * Needs builder.context, because Toast.makeText is called with it.
     */
    void Show(Builder builder, String json){
        Toast.makeText(builder.context, json, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast only when isToast is set, then always calls onFailure with the same message.
     */
    private void handlerError(Builder builder, String message, HttpCallback httpCallback) {
        if (builder.isToast) {
            Show(builder,message);
        }
        httpCallback.onFailure(message);
    }

    /**
     * Setting mCall to null makes a second cancel() do nothing.
     */
    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Holds one request's settings; HttpClient2 reads its private fields directly.
     */
    public static final class Builder {
        private String baseUrl = BASE_URL;
        private String url;
        private Context context;
        private Class clazz;
        /**
         * When true, the decrypted body goes to onSuccess as a String and no parsing is done.
         */
        private boolean code = false;
        private boolean isList = false;
        /**
         * After build() this map also holds "r", which request() reads back to decrypt the reply.
         */
        private Map<String, String> params = new HashMap<>();
        private boolean isToast = false;
        private boolean isJson = false;
        private boolean isJsonClazz = false;

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * An entry is skipped only when both key and value are empty; param("a", "") and param("",
         * "x") are both stored.
         */
        public Builder param(String key, String value) {
            if (TextUtils.isEmpty(value) && TextUtils.isEmpty(key)) {
                LogUtils.i("this is null :key=" + key + "  " + "value=" + value);
            } else {
                params.put(key, value);
                LogUtils.i("request params:key->>>" + key + "||value->>>" + value);
            }
            return this;
        }

        /**
         * Uses the given map object itself, so build() adds r to the caller's map, and entries
         * added earlier with param(key, value) are dropped.
         */
        public Builder param(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public <T> Builder bodyType(Class<T> clazz) {
            this.clazz = clazz;
            return this;
        }
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCode(boolean code) {
            this.code = code;
            return this;
        }

        public Builder setList(boolean list) {
            isList = list;
            return this;
        }

        public Builder setJson(boolean json) {
            isJson = json;
            return this;
        }

        public Builder setJsonClazz(boolean jsonClazz) {
            isJsonClazz = jsonClazz;
            return this;
        }

        /**
         * Sets the shared BASE_URL, installs this builder on the singleton and adds a fresh
         * 16-character hex r, which the verb methods and request() pass to AesUtil.
         */
        public HttpClient2 build() {
            BASE_URL = baseUrl;
            HttpClient2 mInstance = getInstance();
            mInstance.setBuilder(this);
            mInstance.getBuilder().param("r", AppUtil.randomHexString(16));
            return mInstance;
        }
    }
}
