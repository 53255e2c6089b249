/*
 * Builds the network stack as singletons: a builder and a logging interceptor feed
 * providesOkHttpClient, and the client it returns is handed to three Retrofit instances told apart
 * by the @Named qualifiers old, new and community. Each Retrofit parses bodies with Gson and lets
 * service methods return RxJava 2 types.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.utils.LogUtil;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All three Retrofit instances share the one OkHttpClient. Timeouts, the retry policy and the
 * logging interceptor therefore apply to every base URL. Each base URL can be replaced through a
 * system property (dravetra.api.old.url, dravetra.api.new.url, dravetra.api.community.url), e.g.
 * -Ddravetra.api.new.url=http://127.0.0.1:8080/
 */
@dagger.Module
public abstract class HttpModule {

    /**
     * The builder is itself a singleton, and providesOkHttpClient changes it in place, so any
     * other user of this builder sees the interceptor and timeouts already set.
     */
    @Provides
    @Singleton
    static OkHttpClient.Builder providesOkHttpBuilder() {
        return new OkHttpClient().newBuilder();
    }

    @Provides
    @Singleton
    static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.i(message);
            }
        });
        // At Level.NONE the interceptor passes requests through and never calls the logger;
        // raising it to BASIC, HEADERS or BODY sends traffic lines to LogUtil.i.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    static OkHttpClient providesOkHttpClient(OkHttpClient.Builder builder, HttpLoggingInterceptor interceptor) {
        // retryOnConnectionFailure lets OkHttp retry a request without telling the caller after
        // connection-level failures such as an unreachable route.
        builder.addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时
                .readTimeout(60, TimeUnit.SECONDS)   //设置读取超时
                .writeTimeout(60, TimeUnit.SECONDS)  //设置写入超时
                .retryOnConnectionFailure(true)
                .build();
        return builder.build();
    }

    @Provides
    @Named("old")
    @Singleton
    static Retrofit providesRetrofit(OkHttpClient client) {
        // Retrofit resolves relative endpoint paths against this base URL; the system property is
        // read once, when the singleton is first requested.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dravetra.api.old.url", "https://api-old.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Named("new")
    @Singleton
    static Retrofit providesRetrofitNew(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dravetra.api.new.url", "https://api-new.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Named("community")
    @Singleton
    static Retrofit providesRetrofitCommunity(OkHttpClient client) {
        // Each injection site must use the same @Named("community") qualifier; otherwise Dagger
        // cannot tell the three Retrofit bindings apart and the build fails.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dravetra.api.community.url", "https://api-community.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
