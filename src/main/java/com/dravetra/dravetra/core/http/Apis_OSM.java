package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.bean.KlarnaInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * APIS
 * <p>
 */
public interface Apis_OSM {

    /**
     * 返货支持分期的文案及信息查询
     * @return
     */
    @GET("/v3/messaging")
    Flowable<KlarnaInfoBean> getKlarnaInfo(@Query("client_id") String client_id, @Query("placement_key") String placement_key,
                                           @Query("channel") String channel, @Query("locale") String locale, @Query("purchase_amount") String purchase_amount);
}
