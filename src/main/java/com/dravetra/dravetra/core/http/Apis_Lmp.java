package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.NewVersionLanguageBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * APIS
 * <p>
 */

public interface Apis_Lmp {

    /**
     * 获取发生变化的语言包的版本号
     *
     * @param params
     * @return
     */
    @GET("/bff-lmp/i18n/resource/last/getNewVersion")
    Flowable<BaseBean_New<NewVersionLanguageBean>> getNewVersion(@QueryMap Map<String, Object> params);

    /**
     *下载语言包
     * @param url
     * @return
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadLanguageZip(@Url String url);

}
