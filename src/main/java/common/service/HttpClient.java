/*
 * Sends form-encoded POST requests through Retrofit and hands each result to an OnResultListener.
 * A caller fills a Builder, and build() stores it on the shared singleton, adding a random key "r"
 * and the saved token. post() checks connectivity, turns the params into an AES-encrypted "data"
 * field (except for the upgrade URL or while isPicking is set), and request() runs the call
 * asynchronously. The reply is decrypted with the same "r", optionally shown as a toast, then
 * passed on as text or parsed into CommonJson or CommonJsonList of the builder's class. The
 * singleton holds one builder and one call, so each build() is followed by its post() before the
 * next build().
 */
package common.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;

import common.AppConfig;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.AesUtil;
import common.util.AppUtil;
import common.util.GsonUtils;
import common.util.PreferencesUtils;
import common.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpClient {
    private static HttpClient mInstance;
    /**
     * Read once, when the constructor builds the Retrofit instance; build() overwrites it, but
     * Retrofit is created only once, so later values do not change the base URL Retrofit already
     * holds.
     */
    public static String BASE_URL = AppConfig.path;
    private static Retrofit retrofit;
    private Call<ResponseBody> mCall;
    private Builder mBuilder;
    /**
     * While true, post() and request() skip encryption and decryption, as they do for the upgrade
     * URL.
     */
    public static boolean isPicking = false;

    public static HttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new HttpClient();
        }
        return mInstance;
    }

    private HttpClient(Builder builder) {
        this.mBuilder = builder;
    }

    private HttpClient() {
        // Connecting, writing and reading share one 15-second limit, and NO_PROXY makes OkHttp
        // ignore the system proxy settings.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                .proxy(Proxy.NO_PROXY)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .build();
    }


    public void post(OnResultListener listener) {
        // Captured locally so the callback keeps this request's builder even if a later build()
        // replaces mBuilder.
        final Builder builder = mBuilder;

        // When offline, the listener gets onFailure and no call is made, so mCall keeps its
        // previous value.
        if (!AppUtil.isNetworkAvailable()) {
            handlerError(builder, "无法连接网络", listener);
            return;
        }
        LogUtils.d("url=" + builder.url);
        for (String key : builder.params.keySet()) {
            // the session token and the per-request AES key are masked
            String value = "r".equals(key) || "token".equals(key) ? "***" : builder.params.get(key);
            LogUtils.d(key + "=" + value);
        }
        Map<String, String> maps = new HashMap<>();
        // On this branch the params are sent as they are, including r and token in plain form.
        if (builder.url.equals("/CoreUser/queryAppCodeUpgrade")
                || isPicking) {
            maps.putAll(builder.params);
        } else {
            if (builder.isJson) {
                String json = GsonUtils.toJson(builder.params);
                maps.put("jsons", json);
                // Both branches send the same three fields: data, the params JSON encrypted with r
                // (that JSON also holds r and token); key, the first element from AppUtil.sign(r);
                // and token.
                String[] strs = AppUtil.sign(builder.params.get("r"));
                maps.put("data", AesUtil.aesEncrypt(json, builder.params.get("r")));
                maps.put("key", strs[0]);
                maps.put("token", builder.params.get("token"));
                maps.remove("jsons");
            } else {
                String[] strs = AppUtil.sign(builder.params.get("r"));
                maps.put("data", AesUtil.aesEncrypt(GsonUtils.toJson(builder.params), builder.params.get("r")));
                maps.put("key", strs[0]);
                maps.put("token", builder.params.get("token"));
            }
            // The current time in milliseconds, added only to encrypted requests.
            maps.put("randomNuber", System.currentTimeMillis() + "");
        }
        // The builder's path is resolved against Retrofit's base URL, and User-Agent is the
        // version, "_Android:", the device model, "-" and the SDK level.
        mCall = retrofit.create(Paramsible.class)
                .params(AppConfig.version + "_Android:" + Build.MODEL + "-" + Build.VERSION.SDK_INT, builder.url, maps);

        request(builder, listener);
    }

    private void request(final Builder builder, final OnResultListener onResultListener) {
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 reads the body; any other status goes to handlerError.
                int code = response.code();
                if (code == 200) {
                    try {
                        // string() consumes the body, so it is read only once, here.
                        String result = response.body().string();
                        LogUtils.e("result old=" + result);
                        // If the marker is missing, lastIndexOf returns -1, substring throws, and
                        // the catch reports a parse failure.
                        if (!builder.url.equals("/CoreUser/queryAppCodeUpgrade")
                                && !isPicking) {
                            // the encrypted payload is followed by an "@@by@@" marker
                            result = AesUtil.aesDecrypt(result.substring(0,
                                    result.lastIndexOf("@@by@@")), builder.params.get("r"));
                        }
                        LogUtils.e("url=" + builder.url + "\nresult=" + result);
                        if (builder.isToast)
                            Show(builder, result);
                        // With setCode(true) the decrypted string itself goes to onSuccess and no
                        // parsing happens.
                        if (builder.code) {
                            onResultListener.onSuccess(result);
                        } else {
                            if (builder.isList) {
                                CommonJsonList bean = fromJsonList(result, builder.clazz);
                                // Body code 301 clears the saved login and opens the login screen,
                                // yet onSuccess still receives the bean.
                                if (bean.code == 301) {
                                    startActivity(builder);
                                }
                                onResultListener.onSuccess(bean);
                            } else {
                                CommonJson bean = fromJson(result, builder.clazz);
                                if (bean.code == 301) {
                                    startActivity(builder);
                                }
                                onResultListener.onSuccess(bean);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from reading, decrypting or Gson parsing ends here, and
                        // the listener gets onFailure.
                        LogUtils.e("异常执行了----" + e.getMessage());
                        handlerError(builder, "数据解析失败", onResultListener);
                        e.printStackTrace();
                    }
                } else {
                    // For example, 404 gives the first message, while 400, 201 or 302 gives the
                    // second; both append the reason and the code in braces.
                    if (code > 400) {
                        handlerError(builder, "请求数据失败！" + response.message() + "{" + code + "}", onResultListener);
                    } else {
                        handlerError(builder, "服务器繁忙，请稍后重试" + response.message() + "{" + code + "}", onResultListener);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // Transport errors land here, as does a call stopped through cancel().
                handlerError(builder, "网络繁忙，请稍后重试！" + t.getMessage(), onResultListener);
            }
        });
    }

    /**
     * Blanks six stored credential entries, shows a toast, and starts the login activity by class
     * name with FLAG_ACTIVITY_CLEAR_TOP and isLogin=true; it needs the builder's context.
     */
    void startActivity(Builder builder) {
        PreferencesUtils.putString(builder.context, "mob", "");
        PreferencesUtils.putString(builder.context, "pass", "");
        PreferencesUtils.putString(builder.context, "userId", "");
        PreferencesUtils.putString(builder.context, "userkey", "");
        PreferencesUtils.putString(builder.context, "acessToken", "");
        PreferencesUtils.putString(builder.context, "token", "");
        ToastUtils.showShort(builder.context, "登陆已失效");
        Intent intent = new Intent();
        intent.setClassName("com.quanolix", "com.quanolix.ui.login.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isLogin", true);
        builder.context.startActivity(intent);
    }

    /**
     * The Gson target is CommonJsonList parameterized by clazz, so clazz User gives
     * CommonJsonList<User>.
     */
    public static <T> T fromJsonList(String json, Class clazz) {
        return GsonUtils.fromJson(json, type(CommonJsonList.class, clazz));
    }

    public static <T> T fromJson(String json, Class clazz) {
        return GsonUtils.fromJson(json, type(CommonJson.class, clazz));
    }

    /**
     * Builds a ParameterizedType by hand so Gson sees the generic argument: type(CommonJson.class,
     * User.class) stands for CommonJson<User> with no owner type.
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


    void Show(Builder builder, String msg) {
        Toast.makeText(builder.context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the message only when isToast is set, then calls onFailure in every case.
     */
    private void handlerError(Builder builder, String msg, OnResultListener listener) {
        if (builder.isToast)
            Show(builder, msg);
        listener.onFailure(msg);
    }

    /**
     * Cancels the most recent call made by post(); a cancelled enqueued call reports through
     * onFailure.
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

    public static final class Builder {
        private String url;
        /**
         * Copied into BASE_URL by build().
         */
        private String baseUrl = BASE_URL;
        /**
         * When true, the listener receives the decrypted string instead of a parsed bean.
         */
        private boolean code = false;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        private Map<String, String> params = new HashMap<>();

        public Builder param(String key, String value) {
            // Skips the put only when key and value are both empty, so a non-empty key with an
            // empty or null value is still stored.
            if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(key))
                params.put(key, value);
            else
                LogUtils.e("this is null :key=" + key + "  value=" + value);
            return this;
        }

        /**
         * The type argument for CommonJson or CommonJsonList parsing; it is not read when code is
         * true.
         */
        private Class clazz;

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

        /**
         * Chooses CommonJsonList over CommonJson when parsing.
         */
        private boolean isList;
        /**
         * When true, error messages and the reply text are also shown as toasts.
         */
        private boolean isToast = false;
        private boolean isJson = false;
        private Context context;

        /**
         * setContext must come before build(), because the token is read from preferences through
         * that context.
         */
        public HttpClient build() {
            BASE_URL = baseUrl;
            HttpClient client = HttpClient.getInstance();
            client.setBuilder(this);
            // A fresh 16-hex-character key for each build, overwriting any "r" the caller set; it
            // encrypts the request and decrypts the reply.
            client.mBuilder.param("r", AppUtil.randomHexString(16));
            client.mBuilder
                    .param("token", PreferencesUtils.getString(client.mBuilder.context, "token", ""));
            return client;
        }
    }
}
