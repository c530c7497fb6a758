package com.melnodor.urdu.english.keyboard.innovativedata.resrApi;

import com.google.gson.Gson;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt;

import app.core.DictionaryApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    private static OkHttpClient okHttpClient;
    private static final Retrofit.Builder builder;

    private ApiClient() {
    }

    /**
     * Builds a new Retrofit on each call, but all of them share the single OkHttpClient and base
     * URL set up below.
     */
    public final <S> S getApiClient(Class<S> serviceClass) {
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    /**
     * The dictionary service, on the same client; its base URL is a setting like the image
     * search's (InnovativeAppConstants.dictionaryBaseUrl).
     */
    public final DictionaryApi getDictionaryApi() {
        Retrofit retrofit = builder.build().newBuilder().baseUrl(InnovativeAppConstantsKt.dictionaryBaseUrl).build();
        return retrofit.create(DictionaryApi.class);
    }

    /**
     * The address DictionaryApi.searchDictionary takes for a word in a dictionary language code
     * (see InnovativeDataRepository.getCodeFromNameForDictionary), e.g. "en" and "hello".
     */
    public static String dictionaryEntryUrl(String languageCode, String word) {
        return InnovativeAppConstantsKt.dictionaryBaseUrl + "api/v2/entries/" + languageCode + "/" + word;
    }

    static {
        // Shared HTTP client with 60 second connect, read and write timeouts
        OkHttpClient okHttpClient;
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
        ApiClient.okHttpClient = okHttpClient;

        Retrofit.Builder retrofitBuilder;
        // Retrofit rejects a base URL that does not end in a slash.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("pixabay.base.url", "https://pixabay.com/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder = retrofitBuilder;
    }
}
