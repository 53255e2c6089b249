/*
 * Declares the commodity-side HTTP endpoints for Retrofit, covering product detail,
 * recommendations, shipping lines, pricing, size recommendation, coupons and subscriptions. Each
 * method returns a Flowable that issues its request on subscription and emits a BaseBean_New.
 * submitMeasurements uses the raw BaseBean_New with no payload type. getProductDetail and
 * getGiftCardDetail hit the same /commodity/selfbuild/detail path. The first adds an Ab-Types
 * header and a separate skcCode query parameter to its map, while the second sends only the map,
 * so the caller must put every needed parameter in it.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.PriceChangeBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.SkcActivityBean;
import com.dravetra.dravetra.core.bean.TurnLandBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apis_Cfs {

    /**
     *  /commodity/recommend  商品推荐
     * @param queryParams
     * @return
     */
    @GET("/commodity/recommend")
    Flowable<BaseBean_New<CommodityRecommendBean>> getCommodityRecommend(
                                                                            @Header("Net-Type") String NetType,
                                                                            @Header("Model") String Model,
                                                                            @Header("Os") String Os,
                                                                            @Header("Os-Ver") String OsVer,
                                                                            @Header("Buried-Language") String BuriedLanguage,
                                                                            @Header("Ab-Types") String abTypes,
                                                                            @QueryMap Map<String,Object> queryParams);


    /**
     * POST /product/queryShippingLine  查询产地配送线路
     * @param skcCode
     * @return
     */
    @POST("/product/queryShippingLine")
    Flowable<BaseBean_New<ShippingLineBean>>queryShippingLine(@Body RequestBody skcCode);



    /**
     * /product/queryLook 商品详情 和 SKC 关系
     * @param json
     * @return
     */
    @POST("/product/queryLook")
    Flowable<BaseBean_New<ShopLookBean>> queryLook(@Body RequestBody json);


    /**
     * GET  /commodity/link 商品外链信息
     * @param params
     * @return
     */
    @GET("/commodity/link")
    Flowable<BaseBean_New<CommodityLinkBean>> getCommodityLink(@QueryMap Map<String, String> params);


    /**
     * GET  /commodity/return/rule 查询是否支持免费退货以及免费退货物流信息
     * @param params
     * @return
     */
    @GET("/commodity/return/rule")
    Flowable<BaseBean_New<FreeReturnInfoBean>> getFreeReturnInfo(@QueryMap Map<String, String> params);


    /**
     * GET  /commodity/hot/media Hot Media
     * @param params
     * @return
     */
    @GET("/commodity/hot/media")
    Flowable<BaseBean_New<HotMediaBean>> getHotMedia(@QueryMap Map<String, Object> params);

    /**
     * GET  /commodity/selfbuild/detail 查询商品详情
     * @param skcCode
     * @return
     */
    @GET("/commodity/selfbuild/detail")
    Flowable<BaseBean_New<ProductDetailBean>> getProductDetail(@Header("Ab-Types") String abTypes,@Query("skcCode")String skcCode, @QueryMap Map<String, String> params);

    /**
     * 查询礼品卡
     * GET  /commodity/selfbuild/detail 查询商品详情
     * @param params
     * @return
     */
    @GET("/commodity/selfbuild/detail")
    Flowable<BaseBean_New<ProductDetailBean>> getGiftCardDetail(@QueryMap Map<String, String> params);

    /**
     * POST /commodity/model/infos 查询模特信息
     * @param json
     * @return
     */
    @POST("/commodity/model/infos")
    Flowable<BaseBean_New<List<ModelResponse>>> getModelDetial(@Body RequestBody json);
    /**
     * POST /shipping/detail 查询送货信息
     * @param json
     * @return
     */
    @POST("/shipping/detail")
    Flowable<BaseBean_New<Object>> getShippingDetail(@Body RequestBody json);

    /**
     * POST /commodity/queryPriceChange 降价提醒
     * @param json
     * @return
     */
    @POST("/commodity/queryPriceChange")
    Flowable<BaseBean_New<PriceChangeBean>> queryPriceChange(@Body RequestBody json);

    /**
     * POST /commodity/queryActivityCountdown 查询活动商品倒计时
     * @param json
     * @return
     */
    @POST("/commodity/queryActivityCountdown")
    Flowable<BaseBean_New<PdpCountDownBean>> queryActivityCountDown(@Body RequestBody json);


    /**
     * GET /commodity/queryAmbienceDesc 查询SKC详情氛围文案
     * @param params
     * @return
     */
    @GET("/commodity/queryAmbienceDesc")
    Flowable<BaseBean_New<String>> getPdpSkcAtnisohere(@QueryMap Map<String, Object> params);

    /**
     * POST /size-recommend/result 查询推荐尺码
     * @param json
     * @return
     */
    @POST("/size-recommend/result")
    Flowable<BaseBean_New<MeasurementListBean.RecommendSizeResultBean>> queryRecommendSize(@Body RequestBody json);


    /**
     * 关联数据（礼品卡余额、搭搭搭）
     * POST /commodity/giftcard/balance 搭搭搭-礼品卡余额
     * @param json
     * @return
     */
    @POST("/commodity/giftcard/balance")
    Flowable<BaseBean_New<GiftCardBalanceBean>> getGiftCardBalance(@Body RequestBody json);

    /**
     * GET  /commodity/split/info 搭搭搭
     * @param params
     * @return
     */
    @GET("/commodity/split/info")
    Flowable<BaseBean_New<MixMatchResponse>> getMixMatch(@QueryMap Map<String, String> params);


    //Skc定制商品 - 特殊价格favorite-price
    @POST("/activity/queryBySkcs")
    Flowable<BaseBean_New<SkcActivityBean>> queryBySkcs(@Body RequestBody json);

    //Skc定制商品 - 查询转地球配置
    @POST("/commodity/web2app/queryTurnLand")
    Flowable<BaseBean_New<TurnLandBean>> queryTurnLand(@Body RequestBody json);


    //体型推荐 - 查询保存的体型尺寸信息  /size-recommend/measurements/query
    @POST("/size-recommend/measurements/query")
    Flowable<BaseBean_New<MeasurementListBean>> getBodyMeasurementsInfo(@Body RequestBody json);

    //体型推荐 - 提交体型尺寸信息 /size-recommend/measurements/submit
    @POST("/size-recommend/measurements/submit")
    Flowable<BaseBean_New> submitMeasurements(@Body RequestBody json);


    /**
     * GET of the price-protection rules, with each map entry sent as a query parameter. The
     * comment below belongs to getSkcHighLight, not to this call.
     */
    @GET("/commodity/priceProtect/rule")
    Flowable<BaseBean_New<PriceProtectRulesBean>> getPriceProtectRules(@QueryMap Map<String, Object> queryMap);

    //skc定制商品-降价保护促销
    @GET("/commodity/skc/highlight")
    Flowable<BaseBean_New<HighLightBean>> getSkcHighLight(@QueryMap Map<String, Object> queryMap);

    //商品可用优惠券 /commodity/coupon/info
    @GET("/commodity/coupon/info")
    Flowable<BaseBean_New<ProductDetailCouponInfoResponse>> getCouponInfo(@QueryMap Map<String, Object> params);

    //到货提醒订阅信息 /commodity/subscribe/info
    @POST("/commodity/subscribe/info")
    Flowable<BaseBean_New<ProductSubscribeInfoResponse>> querySubscribeInfo(@Body RequestBody json);

    //按跳转路径查询SKC /commodity/skc/jumpPath
    @GET("/commodity/skc/jumpPath")
    Flowable<BaseBean_New<PdpJumpPathBean>> getSkcByJumpPath(@QueryMap Map<String, String> params);
}
