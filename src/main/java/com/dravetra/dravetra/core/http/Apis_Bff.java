/*
 * Declares HTTP endpoints for Retrofit, which generates the implementation at runtime. Each method
 * returns an RxJava Flowable that sends its request only when subscribed and emits a BaseBean_New
 * wrapping the typed payload. Input comes in one of three forms: a @QueryMap whose entries become
 * query parameters, a RequestBody sent as the POST body, or explicit device and language headers
 * plus a map or body for the collection calls. The two getBffCategoryNew overloads share a name
 * but use different verbs and paths: a Map argument selects GET /service/col/page, and a
 * RequestBody selects POST /service/col/filter/page.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionActiveInfoResponse;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.KolInfoResponse;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;
import com.dravetra.dravetra.core.bean.PdpFirstBean;
import com.dravetra.dravetra.core.bean.PdpPaymentTypeResponse;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.core.bean.RankListInfoBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;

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
 * APIS
 * <p>
 */

public interface Apis_Bff {

    /**
     * 查询配置表中的 APP 首页开关
     *
     * @return
     */
    @GET("/service/appNew/getAppNewSwitch")
    Flowable<BaseBean_New<List<String>>> getAppNewSwitch();

    /**
     * GET  /service/rankList/listInfo/v2 当前排行
     *
     * @param params
     * @return
     */
    @GET("/service/rankList/listInfo/v2")
    Flowable<BaseBean_New<RankListInfoBean>> getRankListInfo(@QueryMap Map<String, Object> params);

    /**
     * app首页
     *
     * @param params
     * @return
     */
    @GET("/service/appNew/v3/homePage")
    Flowable<BaseBean_New<DiscoveryResponse>> getAppNewPage(@QueryMap Map<String, String> params);

    /**
     * GET （/service/rankList/pdpFirst）  查询当前最新一期排行榜是否已经结束或者开奖
     *
     * @param params
     * @return
     */
    @GET("/service/rankList/pdpFirst")
    Flowable<BaseBean_New<PdpFirstBean>> getPdpFirst(@QueryMap Map<String, Object> params);

    /**
     * GET /service/rankList/detail 排行榜详情
     *
     * @param params
     * @return
     */
    @GET("/service/rankList/detail")
    Flowable<BaseBean_New<RankListDetailBean>> getRankListDetail(@QueryMap Map<String, Object> params);

    /**
     * 返货集合列表查询
     *
     * @param json
     * @return
     */
    @POST("/service/collection/productInfo/list/page/allInfo")
    Flowable<BaseBean_New<BffCollcetionListResponse>> getBffCategory(@Body RequestBody json);


    /**
     * 返场集合（非bff）
     *
     * @param NetType
     * @param Model
     * @param Os
     * @param OsVer
     * @param BuriedLanguage
     * @param abTypes
     * @param queryMap
     * @return
     */
    @GET("/service/col/page")
    Flowable<BaseBean_New<BffCollcetionListResponse>> getBffCategoryNew(@Header("Net-Type") String NetType,
                                                                        @Header("Model") String Model,
                                                                        @Header("Os") String Os,
                                                                        @Header("Os-Ver") String OsVer,
                                                                        @Header("Buried-Language") String BuriedLanguage,
                                                                        @Header("Ab-Types") String abTypes,
                                                                        @QueryMap Map<String, Object> queryMap);


    /**
     * 返场列表筛选(非bff)
     * @param NetType
     * @param Model
     * @param Os
     * @param OsVer
     * @param BuriedLanguage
     * @param abTypes
     * @param json
     * @return
     */
    @POST("/service/col/filter/page")
    Flowable<BaseBean_New<BffCollcetionListResponse>> getBffCategoryNew(@Header("Net-Type") String NetType,
                                                                        @Header("Model") String Model,
                                                                        @Header("Os") String Os,
                                                                        @Header("Os-Ver") String OsVer,
                                                                        @Header("Buried-Language") String BuriedLanguage,
                                                                        @Header("Ab-Types") String abTypes,
                                                                        @Body RequestBody json);
    /**
     * bff集合-详情马甲
     *
     * @param json
     * @return
     */
    @POST("/service/collection/v2/info")
    Flowable<BaseBean_New<CollectionDetailResponse>> getCollectionDetail(@Body RequestBody json);

    /**
     * bff集合-详情马甲（非bff）
     *
     * @param NetType
     * @param Model
     * @param Os
     * @param OsVer
     * @param BuriedLanguage
     * @param queryMap
     * @return
     */
    @GET("/service/col/queryFilterInfo")
    Flowable<BaseBean_New<CollectionDetailResponse>> getCollectionDetailNew(@Header("Net-Type") String NetType,
                                                                            @Header("Model") String Model,
                                                                            @Header("Os") String Os,
                                                                            @Header("Os-Ver") String OsVer,
                                                                            @Header("Buried-Language") String BuriedLanguage,
                                                                            @QueryMap Map<String, Object> queryMap);


    /**
     * 集合SKC详情
     *
     * @param params
     * @return
     */
    @GET("/service/col/skc/detail")
    Flowable<BaseBean_New<CollectionSkcBean>> getCollectionSkcDetail(@QueryMap Map<String, Object> params);
    /**
     * 新品首发列表
     *
     * @param params
     * @return
     */
    @GET("/service/appNew/v3/pageRecommendWithAdv")
    Flowable<BaseBean_New<NewArrivalsBean>> getAppNewArrivals(@QueryMap Map<String, Object> params);

    /**
     * 获取 支付方式
     *
     * @param json
     * @return
     */
    @POST("/service/showConfig/getPdpConfig")
    Flowable<BaseBean_New<PdpPaymentTypeResponse>> getPaymentType(@Body RequestBody json);


    /**
     * 集合活动转批量拉取倒计时
     *
     * @param params
     * @return
     */
    @GET("/service/col/countdown")
    Flowable<BaseBean_New<List<CollectionCountDownBean>>> getCollectionCountDown(@QueryMap Map<String, Object> params);

    /**
     * 查询是否为集合活动
     *
     * @param params
     * @return
     */
    @GET("/service/col/exists")
    Flowable<BaseBean_New<Boolean>> getColExists(@QueryMap Map<String, Object> params);

    /**
     * 获取送货时间
     *
     * @param json
     * @return
     */
    @POST("/service/shipping/detail")
    Flowable<BaseBean_New<Object>> getShippingDetail(@Body RequestBody json);

    /**
     * 获取身体尺码
     *
     * @param json
     * @return
     */
    @POST("/service/size/guide/detailMeasure")
    Flowable<BaseBean_New<SizeGuideMeasureResponse>> getBodySizeGuideMeasure(@Body RequestBody json);

    /**
     * 获取商品尺码
     *
     * @param json
     * @return
     */
    @POST("/service/size/guide/v2/product/measure")
    Flowable<BaseBean_New<SizeGuideMeasureResponse>> getSizeGuideMeasure(@Body RequestBody json);


    /**
     * 获取尺码指南
     * @param param
     * @return
     */
    @GET("/service/size/guide/v2/info")
    Flowable<BaseBean_New<ProductDetailSizeGuideResponse>> getSizeGuide(@QueryMap Map<String, String> param);



    /**
     * GET of the size-guide bubble, with each map entry sent as a query parameter. Unlike
     * getSizeGuide, this takes Map<String, Object>, so each value is turned into text by
     * Retrofit's string conversion (toString for plain objects). A null key or value makes
     * Retrofit throw when the request is built.
     */
    @GET("/service/size/guide/v2/bubble")
    Flowable<BaseBean_New<SizeGuideBubbleResponse>> getSizeGuideBubble(@QueryMap Map<String, Object> params);

    /**
     * 集合活动信息
     *
     * @param params
     * @return
     */
    @GET("/service/col/activeInfo")
    Flowable<BaseBean_New<CollectionActiveInfoResponse>> getCollectionActiveInfo(@QueryMap Map<String, Object> params);

    /**
     * 详情页 LiveChat / AfterPay 展示配置
     *
     * @param json
     * @return
     */
    @POST("/service/showConfig/getLiveChatOrAfterPay")
    Flowable<BaseBean_New<LiveChatOrAfterPayResponse>> getLiveChatOrAfterPay(@Body RequestBody json);

    /**
     * KOL 信息
     *
     * @param params
     * @return
     */
    @GET("/service/kol/info")
    Flowable<BaseBean_New<KolInfoResponse>> getKolInfo(@QueryMap Map<String, Object> params);
}
