package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddressConfigSiteBean;
import com.dravetra.dravetra.core.bean.AttachmentResponse;
import com.dravetra.dravetra.core.bean.CheckFirstOrderBean;
import com.dravetra.dravetra.core.bean.ConfigSiteBean;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.HomeOrderResponse;
import com.dravetra.dravetra.core.bean.InitPaymentBean;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 *ors中所有的接口
 */

public interface Apis_ORS {

    /**
     * 查询物流轨迹
     * POST /ors-service/v2/searchTrackInfo
     * @param json
     * @return
     */
    @POST("/ors-service/v2/searchTrackInfo")
    Flowable<BaseBean_New<List<TrackPackageResponse>>> getOrderTrack(@Body RequestBody json);

    /**
     * 我的模块，首页接口
     * POST /ors-service/queryUnPaidOrder
     * @param json
     * @return
     */
    @POST("/ors-service/queryUnPaidOrder")
    Flowable<BaseBean_New<HomeOrderResponse>> getHomeOrder(@Body RequestBody json);


    /**
     * 获取所属的站点
     * POST /config/site
     * @param json
     * @return
     */
    @POST("/config/site")
    Flowable<BaseBean_New<ConfigSiteBean>> getConfigSite(@Body RequestBody json);

    /**
     * 附近站点配置数据
     * POST /config/site
     *
     * @param json
     * @return
     */
    @POST("/config/site")
    Flowable<BaseBean_New<AddressConfigSiteBean>> addressConfigSite(@Body RequestBody json);

    /**
     * POST /order/act/joinActivity  参与活动活动查询
     * @param json
     * @return
     */
    @POST("/order/act/joinActivity")
    Flowable<BaseBean_New<ExclusiveCouponBean>> queryCouponInfo(@Body RequestBody json);

    /**
     * 查询首次下单
     *
     * @param json
     * @return
     */
    @POST("/ors-service/checkFirst")
    Flowable<BaseBean_New<CheckFirstOrderBean>> getFirstOrder(@Body RequestBody json);

    /**
     * POST /pay/queryInstalments
     * 查询分期付商品和订单信息接口
     *
     * @param json
     * @return
     */
    @POST("/pay/queryInstalments")
    Flowable<BaseBean_New<QueryInstalmentsBean>> queryInstalments(@Body RequestBody json);

    /**
     * GA 价格上报 /burial/point/report/ga/price
     * @param json
     * @return
     */
    @POST("/burial/point/report/ga/price")
    Flowable<Object> gaPurchase(@Body RequestBody json);

    /**
     * 按钮下单上报 /burial/point/report/button/order
     * @param json
     * @return
     */
    @POST("/burial/point/report/button/order")
    Flowable<Object> buttonPurchase(@Body RequestBody json);

    /**
     * POST /pay/initPayment
     * 初始化支付信息
     * @param json
     * @return
     */
    @POST("/pay/initPayment")
    Flowable<BaseBean_New<InitPaymentBean>> initPayment(@Body RequestBody json);

    /**
     * /refund/upCerts 退货提交凭证
     * @param json
     * @return
     */
    @POST("/refund/upCerts")
    Flowable<BaseBean_New<Object>> upCerts(@Body RequestBody json);

    /**
     *  /refund/viewAttachment 退货提交凭证 查看图片或者视频
     * @param params
     * @return
     */
    @GET("/refund/viewAttachment")
    Flowable<BaseBean_New<AttachmentResponse>> viewAttachment(@QueryMap Map<String,String>params);

    /**
     * /exchange/downloadPdf 换货单 PDF 下载
     * @param aeId
     * @return
     */
    @Streaming
    @GET("/exchange/downloadPdf")
    Flowable<ResponseBody> downloadPdf(@Query("aeId") String aeId);

    /**
     * GA 价格上报 /burial/point/report/ga/price, read as BaseBean_New (gaPurchase reads it untyped)
     * @param json
     * @return
     */
    @POST("/burial/point/report/ga/price")
    Flowable<BaseBean_New<Object>> reportGaPrice(@Body RequestBody json);
}
