/*
 * Declares a single Retrofit call: a GET to path "api", resolved against the base URL, with query
 * parameters passed from the map as given.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.resrApi;

import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiServices {
    @GET("api")
    Call<PixabayResponse> getWallpapersList(@QueryMap Map<String, String> queryParams);
}
