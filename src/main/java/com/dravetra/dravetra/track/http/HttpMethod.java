package com.dravetra.dravetra.track.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances of the tracking SDK: one for the event log center (Apis), one for the UFS
 * system (Apis_Ufs). Each base URL can be replaced through a system property, e.g.
 * -Ddravetra.track.url=http://127.0.0.1:8080/
 */
public class HttpMethod {

    /**
     * 日志中心地址
     */
    private static final String TRACK_URL = "https://logcenter.example/";

    /**
     * UFS系统地址
     */
    private static final String UFS_URL = "https://api-ufs.example/";

    public static Retrofit getRetrofit() {
        return create(System.getProperty("dravetra.track.url", TRACK_URL));
    }

    public static Retrofit getUfsRetrofit() {
        return create(System.getProperty("dravetra.track.ufs.url", UFS_URL));
    }

    private static Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
