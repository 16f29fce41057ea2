/*
 * A Retrofit POST to /Code/sendCode that sends the given map as query parameters.
 */
package com.quanolix.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RestService {

    @POST("/Code/sendCode")
    Call<ResponseBody> sendCode(
            @QueryMap Map<String, String> params
    );
}
