/*
 * Declares the Retrofit contract for search under the /sfs-service prefix: associative words, hot
 * words, top picks, recommendations, filter facets and the result list. Each method returns an
 * RxJava Flowable of BaseBean_New around its payload. The two POST calls carry an Ab-Types header
 * plus a prebuilt RequestBody, while the GETs send a query map.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SearchRecommendBean;
import com.dravetra.dravetra.core.bean.SearchRelationBean;
import com.dravetra.dravetra.core.bean.SearchResultResponse;
import com.dravetra.dravetra.core.bean.SearchTopPickBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * queryHotWords and getSearchAssociative map to the same GET path with the same parameter type, so
 * only the map contents can make their results differ. In the two POST methods, a null header
 * argument is left off the request rather than sent empty.
 */
public interface Apis_Sfs {
    //查询相关字词
    @GET("/sfs-service/searchAssociative")
    Flowable<BaseBean_New<List<SearchRelationBean>>> getRelationStr(@QueryMap Map<String, String> params);

    //查询热门搜索
    @GET("/sfs-service/v1/queryHotWords")
    Flowable<BaseBean_New<HotSearchResponse>> queryHotWords(@QueryMap Map<String, Object> params);

    //查询关联词
    @GET("/sfs-service/v1/queryHotWords")
    Flowable<BaseBean_New<HotSearchResponse>> getSearchAssociative(@QueryMap Map<String, Object> params);

    //查询选品分类
    @GET("/sfs-service/searchTopPick")
    Flowable<BaseBean_New<List<SearchTopPickBean>>> queryPicksData(@QueryMap Map<String, String> params);

    //查询搜索界面推荐
    @GET("/sfs-service/search/recommend")
    Flowable<BaseBean_New<SearchRecommendBean>> queryRecommendData(@QueryMap Map<String, Object> params);

    //查询搜索分类
    @POST("/sfs-service/v1/queryHotWords/filter")
    Flowable<BaseBean_New<SearchResultResponse>> getSearchFilter(@Header("Ab-Types") String types, @Body RequestBody model);

    //查询搜索结果
    @POST("/sfs-service/v1/word/query/allInfo")
    Flowable<BaseBean_New<BffCollcetionListResponse>> getSearchResultList(@Header("Ab-Types") String types,
                                                                          @Header("Net-Type") String netType,
                                                                          @Header("Model") String model,
                                                                          @Header("Os") String os,
                                                                          @Header("Os-Ver") String osVer,
                                                                          @Header("Buried-Language") String language,
                                                                          @Body RequestBody params);
}
