/*
 * Retrofit declaration of one GET call whose map entries become query parameters, answered as a
 * BaseBean_New wrapping an AbtServiceBean.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AbtServiceBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Apis_Abt {

    /**
     * 获取abt
     * @return
     */
    @GET("/abt-service/abtest/v2/get")
    Flowable<BaseBean_New<AbtServiceBean>> getAbtService(@QueryMap Map<String, Object> params);

}
