/*
 * A form-encoded POST whose path, User-Agent header and form fields are all supplied per call, as
 * HttpClient.post does.
 */
package common.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Paramsible {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> params(
            @Header("User-Agent") String userAgent,
            @Url String action,
            @FieldMap Map<String, String> params
    );
}
