/*
 * Declares the four Retrofit request shapes the client sends. Each takes the full request address
 * at call time through @Url, which Retrofit resolves against its base URL, together with seven
 * header values. Every request therefore carries the user agent, the session token and the device
 * details. Each returns the raw ResponseBody, so decoding the CommonJson envelope is left to the
 * caller.
 */
package common.http;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The requests of HttpClient2. GET and DELETE carry the fields in the query, POST and PUT as a
 * form. The session token travels in the header "token".
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Header("User-Agent") String userAgent, @Header("token") String token,
                            @Header("platform") String platform, @Header("version") String version,
                            @Header("model") String model, @Header("brand") String brand,
                            @Header("osVersion") String osVersion, @Url String url,
                            @FieldMap Map<String, String> params);

    /**
     * Retrofit leaves out a header whose value is null, so a missing token sends no token header
     * at all, not an empty one.
     */
    @GET
    Call<ResponseBody> get(@Header("User-Agent") String userAgent, @Header("token") String token,
                           @Header("platform") String platform, @Header("version") String version,
                           @Header("model") String model, @Header("brand") String brand,
                           @Header("osVersion") String osVersion, @Url String url,
                           @QueryMap Map<String, String> params);

    /**
     * This DELETE sends no body: the fields go in the query string, just as they do for get.
     */
    @DELETE
    Call<ResponseBody> delete(@Header("User-Agent") String userAgent, @Header("token") String token,
                              @Header("platform") String platform, @Header("version") String version,
                              @Header("model") String model, @Header("brand") String brand,
                              @Header("osVersion") String osVersion, @Url String url,
                              @QueryMap Map<String, String> params);

    /**
     * Builds the same form body as post; only the HTTP method differs.
     */
    @FormUrlEncoded
    @PUT
    Call<ResponseBody> put(@Header("User-Agent") String userAgent, @Header("token") String token,
                           @Header("platform") String platform, @Header("version") String version,
                           @Header("model") String model, @Header("brand") String brand,
                           @Header("osVersion") String osVersion, @Url String url,
                           @FieldMap Map<String, String> params);
}
