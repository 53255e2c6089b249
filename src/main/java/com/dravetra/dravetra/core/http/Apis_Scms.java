/*
 * Declares the Retrofit contract for site configuration, home-page layout, popups, splash,
 * navigation, flash-sale and lottery-activity calls, with paths given from the host root. Each
 * method yields an RxJava Flowable of BaseBean_New around its payload, so the request runs on
 * subscription. The two v5 home-page methods that wrap the body in retrofit2.Response also expose
 * the HTTP status and headers. GET methods turn a caller-built map, or single @Query values, into
 * query parameters, while POST methods send a prebuilt RequestBody. Several methods share one path
 * and differ only in their Java name or declared payload type.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.AppLogoConfigBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.AppTopBarInfoBean;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.HomeLogoBean;
import com.dravetra.dravetra.core.bean.HomeNerUserPopupBean;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.bean.PopupConfigBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.SessionProductBean;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.SpeedSizeConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apis_Scms {
    /**
     * Site configuration is read with POST and a request body, not with query parameters like most
     * other configuration lookups here.
     */
    @POST("/siteConf/query")
    Flowable<BaseBean_New<SiteConfigBean>> querySiteConf(@Body RequestBody body);

    /**
     * Map values are typed String here and in queryTagList, while most other GETs accept Object
     * values, which Retrofit turns into query text through the converter's string conversion and
     * otherwise toString.
     */
    @GET("/addressValidate/listAddressValidateDetail")
    Flowable<BaseBean_New<List<AddressValidateBean>>> getListAddressValidateDetail(@QueryMap Map<String, String> params);

    @GET("/productTag/getTags")
    Flowable<BaseBean_New<List<ProductTagDetail>>> queryTagList(@QueryMap Map<String, String> params);

    @GET("/messageConfig/detail")
    Flowable<BaseBean_New<MessageConfigBean>> getMessageConfigDetail(@QueryMap Map<String, Object> params);

    @POST("/setting/queryByFourElement")
    Flowable<BaseBean_New<SettingInfoResponse.SettingInfo>> getNewSettingInfo(@Body RequestBody params);

    @GET("/appTopbar/info")
    Flowable<BaseBean_New<AppTopBarInfoBean>> getAppTopBarInfo(@QueryMap Map<String, Object> params);

    @GET("/homepage/v1/getLogo")
    Flowable<BaseBean_New<HomeLogoBean>> getHomeLogo(@QueryMap Map<String, Object> params);

    @GET("/topPop/query")
    Flowable<BaseBean_New<TopPopInfoBean>> getAppTopPopInfo(@QueryMap Map<String, Object> params);

    @GET("/homepage/v1/getDefaultInfo")
    Flowable<BaseBean_New<List<HomeCommonModel>>> getHomeDefaultInfo(@Query("brandId") String brandId,
                                                                     @Query("channelId") String channelId,
                                                                     @Query("siteId") String siteId,
                                                                     @Query("terminalId") String terminalId);

    //获取配置接口
    @GET("/popup/config/query")
    Flowable<BaseBean_New<PopupConfigBean>> queryPopupConfig(@QueryMap Map<String, Object> params);

    //查询APP配置
    @GET("/applogo/getConfig")
    Flowable<BaseBean_New<AppLogoConfigBean>> getConfig(@QueryMap Map<String, Object> params);

    /**
     * This method and queryCalendarPopupConfig below call the same /popup/config/query path with
     * the same signature as queryPopupConfig, so any difference in what they return can only come
     * from the map contents the caller passes.
     */
    @GET("/popup/config/query")
    Flowable<BaseBean_New<PopupConfigBean>> newQueryPopupConfig(@QueryMap Map<String, Object> params);

    @GET("/popup/config/query")
    Flowable<BaseBean_New<PopupConfigBean>> queryCalendarPopupConfig(@QueryMap Map<String, Object> params);

    //获取开机广告
    @GET("/splashScreen/query")
    Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(@QueryMap Map<String, Object> params);

    //获取服务器时间
    @GET("/getServerTimestamp")
    Flowable<BaseBean_New<Long>> getServerTimestamp(@QueryMap Map<String, Object> params);

    //查询分类Nav
    @GET("/nav/query")
    Flowable<BaseBean_New<CategoryNavBean>> queryNav(@QueryMap Map<String, Object> params);

    @POST("/flashSale/current/query")
    Flowable<BaseBean_New<SessionProductBean>> querySessionProduct(@Body RequestBody params);

    /**
     * Wrapping the body in Response makes a non-2xx HTTP status arrive as an emitted Response
     * rather than as an HttpException error. Subscribers must therefore check isSuccessful() and a
     * possibly null body themselves.
     */
    @GET("/homepage/v5/getPersonInfo")
    Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomePagePersonInfo(@QueryMap Map<String, Object> params);

    @GET("/homepage/v5/getCommonInfo")
    Flowable<Response<BaseBean_New<List<HomeCommonModel>>>> getHomePageInfo(@QueryMap Map<String, Object> params);

    /**
     * Shares the getCommonInfo path with getHomePageInfo but has no Response wrapper and declares
     * Object as the payload. HTTP errors therefore surface as stream errors, and the caller must
     * interpret the untyped data.
     */
    @GET("/homepage/v5/getCommonInfo")
    Flowable<BaseBean_New<Object>> getHomePageInfoCollection(@QueryMap Map<String, Object> params);

    @GET("/homepage/v1/getNerUserPopup")
    Flowable<BaseBean_New<HomeNerUserPopupBean>> getNerUserPopup(@QueryMap Map<String, Object> stringObjectSortedMap);

    @GET("/component/v1/queryProduct")
    Flowable<BaseBean_New<VideoProductBean>> queryProduct(@QueryMap Map<String, Object> params);


    //上报弹窗记录
    @POST("/popupWindow/record")
    Flowable<BaseBean_New<Object>> popupWindowRecord(@Body RequestBody body);


    // 查询PopupWindow弹窗 /popupWindow/query
    @POST("/popupWindow/query")
    Flowable<BaseBean_New<AutoPopupWindowQueryBean>> queryPopupWindow(@Body RequestBody appInfoBody);

    @GET("/popupWindow/rule/list")
    Flowable<BaseBean_New<PopupWindowRuleListBean>> queryPopupWindowRuleList(@QueryMap Map<String, Object> params);

    //参加抽奖
    @POST("/activity/attendCustomize")
    Flowable<BaseBean_New<Boolean>> attendCustomize(@Body RequestBody params);

    //首页tab info
    @GET("/homepage/v5/getTabInfo")
    Flowable<BaseBean_New<List<HomeTabInfoBean>>> getTabInfo(@QueryMap Map<String, Object> params);

    /**
     * 活动入口开关查询
     */
    @POST("/activity/entrance/query")
    Flowable<BaseBean_New<ActivitySwitchBean>> activitySwitch(@Body RequestBody requestBody);

    @GET("/homepage/recommend/v4/product/list")
    Flowable<BaseBean_New<HomeRecommendProductBean>> getHomeRecommendProduct(@Header("Net-Type") String netType,
                                                                             @Header("Model") String model,
                                                                             @Header("Os") String os,
                                                                             @Header("Os-Ver") String osVer,
                                                                             @Header("Buried-Language") String language,
                                                                             @QueryMap Map<String, Object> params);

    @GET("/homepage/recommend/v4/product/list")
    Flowable<BaseBean_New<HomeRecommendProductBean>> getHomeRecommendProduct(@QueryMap Map<String, Object> params);

    @GET("/speedSize/config")
    Flowable<BaseBean_New<SpeedSizeConfigBean>> speedSizeConfig(@QueryMap Map<String, Object> params);

    /**
     * 批量参与抽奖
     */
    @POST("/activity/batchAttend")
    Flowable<BaseBean_New<List<JoinAttendResultBean>>> joinBatchAttend(@Body RequestBody requestBody);

    /**
     * 批量查询抽奖记录
     */
    @POST("/activity/batchQueryAttend")
    Flowable<BaseBean_New<List<AttendStateBean>>> queryAttendsState(@Body RequestBody requestBody);
}
