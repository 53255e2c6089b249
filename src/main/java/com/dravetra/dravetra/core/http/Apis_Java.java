/*
 * Declares the shop-side endpoints as a Retrofit service, covering home content, addresses, login,
 * order tracking, PayPal and Afterpay payment, coupons, reviews, wish list and cart. Most methods
 * POST a caller-built RequestBody with the token as a header. The address lookups are GETs whose
 * inputs travel as @Query parameters, and getAddress and defaultAddress send the token in the
 * query rather than a header. getHomeData, getHomeProductList, loginWithGG, gaPurchase and
 * uploadPhoto send no token. gaPurchase alone is parsed into a plain Object instead of a
 * BaseBean_New envelope.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.AddressBeanNew;
import com.dravetra.dravetra.core.bean.AfterPayBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.bean.CategoryJavaParentBean;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.CheckEmailBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentNewListParentBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.CommonUrlBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CountryBeanNew;
import com.dravetra.dravetra.core.bean.FilterNewParentBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.bean.PayPalPayBean;
import com.dravetra.dravetra.core.bean.PayPalPaymentResultBean;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.bean.PaymentResultBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoParentBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoParentBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.ShopifyIdParentBean;
import com.dravetra.dravetra.core.bean.StateBeanNew;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.bean.UnPaidOrderBean;
import com.dravetra.dravetra.core.bean.WishListNewParentBean;
import com.dravetra.dravetra.core.data.CouponNotifyBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Apis_Java {


    /**
     * 获取首页数据
     */
    @POST("HM1001001")
    Flowable<BaseBean_New<HomeBannerBean>> getHomeData(@Body RequestBody body);

    /**
     * 获取首页产品
     */
    @POST("HM1001002")
    Flowable<BaseBean_New<HomeProductBean>> getHomeProductList(@Body RequestBody body);

    /**
     * 获取邮箱常量集合
     */
    @POST("/AT1001001")
    Flowable<BaseBean_New<CommonUrlParentBean>> getCommonUrl(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取国家地址
     */
    @GET("/DZ1001001")
    Flowable<BaseBean_New<CountryBeanNew>> getCountry(@Header("token") String token);
    /**
     * 获取州/省地址
     */
    @GET("/DZ1001002")
    Flowable<BaseBean_New<StateBeanNew>> getState(@Header("token") String token, @Query("idCountry") String idCountry);
    /**
     * 获取市地址
     */
    @GET("/DZ1001003")
    Flowable<BaseBean_New<CityBean>> getCity(@Header("token") String token, @Query("idState") String idState, @Query("idCountry") String idCountry);

    /**
     * 用户地址获取
     */
    @GET("/DZ1001004")
    Flowable<BaseBean_New<AddressBeanNew>> getAddress(@Query("token") String token);

    /**
     * 保存地址
     */
    @POST("/V2/DZ1001006")
    Flowable<BaseBean_New<String>> saveAddress(@Body RequestBody body, @Header("token") String token);


    /**
     * 更新地址
     */
    @POST("/DZ1001005")
    Flowable<BaseBean_New<Boolean>> updateAddress(@Body RequestBody body, @Header("token") String token);

    /**
     * 用户地址设为默认
     */
    @GET("/DZ1001008")
    Flowable<BaseBean_New<Boolean>> defaultAddress(@Query("idAddress") String idAddress, @Query("token") String token, @Query("isDefault") Boolean isDefault);

    /**
     * 用户地址删除
     */
    @GET("/DZ1001007")
    Flowable<BaseBean_New<Boolean>> deleteAddress(@Query("idAddress") String idAddress, @Header("token") String token);

    /**
     * 邮箱检查
     */
    @POST("/AT1001002")
    Flowable<BaseBean_New<CheckEmailBean>> checkEmail(@Body RequestBody body, @Header("token") String token);

    /**
     * GG登录
     */
    @POST("/AT1001003")
    Flowable<BaseBean_New<GGLoginBean>> loginWithGG(@Body RequestBody body);

    /**
     * 推送物流邮箱
     */
    @POST("/TM1001002")
    Flowable<BaseBean_New> postEmail(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取物流信息
     */
    @POST("/TM1001001")
    Flowable<BaseBean_New<TrackPackageParentBean>> getOrderTrack(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取配送信息
     */
    @POST("/PS1001003")
    Flowable<BaseBean_New<CommonUrlBean>> getShippingInfo(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取paypal链接
     */
    @POST("/PP1001001")
    Flowable<BaseBean_New<PayPalPayBean>> getPayPalUrl(@Body RequestBody body, @Header("token") String token);

    /**
     * 确认paypal支付
     */
    @POST("/PP1001002/{paymentID}")
    Flowable<BaseBean_New<PayPalPaymentResultBean>> confirmPayPalPay(@Body RequestBody body, @Header("token") String token, @Path("paymentID") String paymentID);

    /**
     * 进入shipping ui 是否可用afterpay支付
     */
    @POST("/AF1001001/V2")
    Flowable<BaseBean_New<PaymentMethodBean.PaymentTypeBean>> isShowAfterPay(@Body RequestBody body, @Header("token") String token);

    /**
     * 点击after pay btn添加after pay afs订单
     */
    @POST("/AF1001002")
    Flowable<BaseBean_New<AfterPayBean>> addAfterPay(@Body RequestBody body, @Header("token") String token);

    /**
     * afterpay支付成功
     */
    @POST("/AF1001003/{country}")
    Flowable<BaseBean_New<PaymentResultBean>> afterPaySuccess(@Body RequestBody body, @Header("token") String token, @Path("country") String country);

    /**
     * afterpay支付失败
     */
    @POST("/AF1001004/{country}")
    Flowable<BaseBean_New<PaymentResultBean>> afterPayFail(@Body RequestBody body, @Header("token") String token, @Path("country") String country);

    /**
     * 获取会话id
     */
    @POST("/MC1001001")
    Flowable<BaseBean_New<HomeOrderBean>> getHomeOrder(@Body RequestBody body, @Header("token") String token);

    /**
     * 是否显示客服或AfterPay
     */
    @POST("/MZ3001001")
    Flowable<BaseBean_New<LiveChatOrAfterPayBean>> livaChatOrAfterPay(@Body RequestBody body, @Header("token") String token);

    /**
     * 验证是否有可用优惠券
     */
    @POST("/CC1001008")
    Flowable<BaseBean_New<Boolean>> judgeUsefulCoupon(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取活动通知
     */
    @POST("/CP1001001")
    Flowable<BaseBean_New<CouponNotifyBean>> getCouponNotify(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取google defer
     */
    @POST("/GC1001001")
    Flowable<BaseBean_New<CampaignBean>> getGoogleDefer(@Body RequestBody body, @Header("token") String token);

    /**
     * 将wsid变成userid
     */
    @POST("/CC1001011")
    Flowable<BaseBean_New<Integer>> combineCartId(@Body RequestBody body, @Header("token") String token);

    /**
     * 绑定默认地址
     */
    @POST("/CC1001012")
    Flowable<BaseBean_New> bindDefaultAddress(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取优惠券信息
     */
    @POST("/PC1001001")
    Flowable<BaseBean_New<ProductDetailCouponInfoParentBean>> getCouponInfo(@Body RequestBody body, @Header("token") String token);

    /**
     * 订阅sku
     */
    @POST("/PS1001001")
    Flowable<BaseBean_New> subscribeSku(@Body RequestBody body, @Header("token") String token);

    /**
     * 查询sku订阅信息
     */
    @POST("/PS1001002")
    Flowable<BaseBean_New<ProductSubscribeInfoParentBean>> checkProductSubscribeInfo(@Body RequestBody body, @Header("token") String token);


    /**
     * ga购买情况
     */
    @POST("/GA1001001")
    Flowable<Object> gaPurchase(@Body RequestBody body);

    /**
     * cart获取sku size
     */
    @POST("/PC1001003")
    Flowable<BaseBean_New<ShopifyIdParentBean>> getShopifyIds(@Body RequestBody body, @Header("token") String token);

    /**
     * 结算cms
     */
    @POST("/CH1001001")
    Flowable<BaseBean_New> checkoutRecord(@Body RequestBody body, @Header("token") String token);


    /**
     * 获取相关产品
     */
    @POST("/RC1001001")
    Flowable<BaseBean_New<RecommendProductParentBean>> getProductDetailRecommendProduct(@Body RequestBody body, @Header("token") String token);


    /**
     * 获取sku size guide
     */
    @POST("/PC1001002")
    Flowable<BaseBean_New<ProductSizeGuideBean>> getProductSizeGuide(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取order detail界面收货地址
     */
    @POST("/DZ1001009")
    Flowable<BaseBean_New<OrderDetailBean.AddressBeanNew>> orderDetailShippingAddress(@Body RequestBody body, @Header("token") String token);


    /**
     * 获取原声广告加载url
     */
    @POST("/MZ3001004")
    Flowable<BaseBean_New<String>> isShowService(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取筛选尺寸
     */
    @POST("/CC2001001")
    Flowable<BaseBean_New<FilterNewParentBean>> getFilterSize(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取商品类目
     */
    @POST("/MZ2001001")
    Flowable<BaseBean_New<CategoryNewParentBean>> getCategory(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取商品类目
     */
    @POST("/MZ2001002")
    Flowable<BaseBean_New<CategoryJavaParentBean>> getCategoryJava(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取评论
     */
    @POST("/MZ1001001")
    Flowable<BaseBean_New<CommentNewBean>> getComment(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取评论列表
     */
    @POST("/MZ1001004")
    Flowable<BaseBean_New<CommentNewListParentBean>> getCommentList(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取评论星级
     */
    @POST("/MZ1001002")
    Flowable<BaseBean_New<CommentStarBean>> getCommentStar(@Body RequestBody body, @Header("token") String token);

    /**
     * 评论添加或取消 支持
     */
    @POST("/MZ1001005")
    Flowable<BaseBean_New<Boolean>> setReviewSupport(@Body RequestBody body, @Header("token") String token);

    /**
     * 搜索评论添加地址
     */
    @POST("/MZ1001006")
    Flowable<BaseBean_New<AddReviewAddress>> searchAddress(@Body RequestBody body, @Header("token") String token);

    /**
     * 评论图片上传
     */
    @Multipart
    @POST("/MZ9001001")
    Flowable<BaseBean_New<PhotoBean>> uploadPhoto(@Part MultipartBody.Part part);

    /**
     * 添加评论
     */
    @POST("/MZ1001008")
    Flowable<BaseBean_New<String>> addComment(@Body RequestBody body, @Header("token") String token);


    /**
     * 附加评价标签列表
     */
    @POST("/MZ1001007")
    Flowable<BaseBean_New<AddReviewTagParentBean>> getTag(@Header("token") String token);

    /**
     * 获取待支付订单
     */
    @POST("/AF1001008")
    Flowable<BaseBean_New<UnPaidOrderBean>> getUnPaidOrder(@Body RequestBody body, @Header("token") String token);

    /**
     * 取消待支付订单
     */
    @POST("/AF1001009")
    Flowable<BaseBean_New<String>> cancelOrder(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取公共信号副文
     */
    @POST("/CW1001001")
    Flowable<BaseBean_New<CommonSignalTextParent>> getCommonSignalText(@Body RequestBody body, @Header("token") String token);

    /**
     * 获取心愿单
     */
    @POST("/WL1001001")
    Flowable<BaseBean_New<WishListNewParentBean>> getWishList(@Body RequestBody body, @Header("token") String token);

    /**
     * 添加或取消 wish
     */
    @POST("/WL1001002")
    Flowable<BaseBean_New<Boolean>> addOrCancelWish(@Body RequestBody body, @Header("token") String token);

    /**
     * 提交按钮点击记录
     */
    @POST("/BC1001001")
    Flowable<BaseBean_New<Boolean>> postButtonToken(@Body RequestBody body, @Header("token") String token);


    /**
     * splash页面广告
     */
    @POST("/AC1001001")
    Flowable<BaseBean_New<AppStartupTable>> getSplashAdv(@Body RequestBody body, @Header("token") String token);

    /**
     * 加车
     */
    @POST("/CC1001001")
    Flowable<BaseBean_New<CartResponse>> addCart(@Body RequestBody body, @Header("token") String token);

}
