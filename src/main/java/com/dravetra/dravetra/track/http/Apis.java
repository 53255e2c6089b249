/*
 * Retrofit interface that POSTs a prebuilt request body to the batch tracking endpoint and emits
 * an untyped response.
 */
package com.dravetra.dravetra.track.http;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Apis {
    /**
     * 批量数据上报接口
     * @param requestBody 上报参数
     */
    @POST("/logcenter/batch_track/2.0")
    Flowable<Object> track(@Body RequestBody requestBody);
}
