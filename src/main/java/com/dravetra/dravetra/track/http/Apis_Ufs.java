/*
 * Retrofit interface that fetches country information for the client's IP region, sending the four
 * identifiers as request headers and emitting the parsed CountryInfoBean through a Flowable.
 */
package com.dravetra.dravetra.track.http;

import com.dravetra.dravetra.track.bean.CountryInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface Apis_Ufs {

    /**
     * 获取国家信息
     */
    @GET("/common/getIpRegion")
    Flowable<CountryInfoBean> getCountryInfo(
            @Header("brandId") String brandId,
            @Header("channelId") String channelId,
            @Header("siteId") String siteId,
            @Header("terminalId") String terminalId
    );
}
