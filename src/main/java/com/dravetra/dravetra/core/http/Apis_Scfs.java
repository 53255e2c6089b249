/*
 * Declares the Retrofit contract for the cart, checkout, coupon, gift-card and pricing calls under
 * the /bff-scfs prefix, and a Retrofit instance turns each abstract method into an HTTP request.
 * Each method returns an RxJava Flowable of BaseBean_New wrapping the typed payload, so the
 * request runs only when subscribed, and the Retrofit builder must carry an RxJava 2 call adapter.
 * POST calls send a caller-built okhttp3 RequestBody as the whole body. withBuyList is the only
 * GET and sends its map entries as query parameters. The methods share no state.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.AddSkuBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartCalPointsTipsBean;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CartNumBean;
import com.dravetra.dravetra.core.bean.ConfirmOrderResponse;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.bean.GiftCardNowBuyBean;
import com.dravetra.dravetra.core.bean.MergeCartBean;
import com.dravetra.dravetra.core.bean.PointCheckBean;
import com.dravetra.dravetra.core.bean.QueryInstalmentsBean;
import com.dravetra.dravetra.core.bean.ShopLookSkuPriceBean;
import com.dravetra.dravetra.core.bean.WithBuyRespBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL itself carries. A null body argument makes Retrofit throw
 * IllegalArgumentException before anything is sent, and each subscription emits one response item
 * and then completes.
 */
public interface Apis_Scfs {
    //加购物车
    @POST("/bff-scfs/cart/addSku")
    Flowable<BaseBean_New<AddSkuBean>> addSku(@Body RequestBody body);

    //修改购物车sku
    @POST("/bff-scfs/cart2/modifySku")
    Flowable<BaseBean_New<CartInfoBean>> modifyCart2Sku(@Body RequestBody body);

    //添加购物车sku
    @POST("/bff-scfs/cart2/addSku")
    Flowable<BaseBean_New<CartInfoBean>> addCart2Sku(@Body RequestBody body);

    //查询分期付款
    @POST("/bff-scfs/cart2/queryInstalments")
    Flowable<BaseBean_New<QueryInstalmentsBean>> queryCart2Instalments(@Body RequestBody body);

    //查询加价购
    @GET("/bff-scfs/cart2/withBuyList")
    Flowable<BaseBean_New<WithBuyRespBean>> getWithBuyList(@QueryMap Map<String, Object> params);

    //查询购物车
    @POST("/bff-scfs/cart/showCartInfo")
    Flowable<BaseBean_New<CartInfoBean>> getCartInfo(@Body RequestBody body);

    //获取可用优惠券
    @POST("/bff-scfs/coupon/queryCouponList")
    Flowable<BaseBean_New<CouponListBean>> queryCouponList(@Body RequestBody body);

    //使用优惠券
    @POST("/bff-scfs/coupon/useCoupon")
    Flowable<BaseBean_New<Boolean>> useCoupon(@Body RequestBody body);

    //使用礼品卡
    @POST("/bff-scfs/card/useCard")
    Flowable<BaseBean_New<Boolean>> useGiftCard(@Body RequestBody body);

    //推荐支付
    @POST("/bff-scfs/cart/recPayment")
    Flowable<BaseBean_New<CartInfoBean>> recPayment(@Body RequestBody body);

    //推荐配送方式
    @POST("/bff-scfs/cart/recDelivery")
    Flowable<BaseBean_New<CartInfoBean>> recDelivery(@Body RequestBody body);

    //推荐配送模式
    @POST("/bff-scfs/cart/recDeliveryMode")
    Flowable<BaseBean_New<CartInfoBean>> recDeliveryMode(@Body RequestBody body);

    //立刻购买
    @POST("/bff-scfs/cart/nowBuy")
    Flowable<BaseBean_New<CartInfoBean>> noyBuy(@Body RequestBody body);

    //验证积分
    @POST("/bff-scfs/cart/pointCheck")
    Flowable<BaseBean_New<PointCheckBean>> pointCheck(@Body RequestBody body);

    //确认订单
    @POST("/bff-scfs/cart/confirmOrder")
    Flowable<BaseBean_New<ConfirmOrderResponse>> confirmOrder(@Body RequestBody body);

    //sku 询价
    @POST("/bff-scfs/calc/skuPrice")
    Flowable<BaseBean_New<ShopLookSkuPriceBean>> querySkuPrice(@Body RequestBody body);

    //合并购物车
    @POST("/bff-scfs/cart/mergeCart")
    Flowable<BaseBean_New<MergeCartBean>> mergeCart(@Body RequestBody body);

    /**
     * Posts to the same /cart/nowBuy path as noyBuy but binds the response to GiftCardNowBuyBean
     * instead of CartInfoBean, so one server call is read through two different payload types
     * depending on which method the caller picks.
     */
    @POST("/bff-scfs/cart/nowBuy")
    Flowable<BaseBean_New<GiftCardNowBuyBean>> queryGiftCardBuyInfo(@Body RequestBody body);

    /**
     * Receives the count wrapped in a CartNumBean, while queryUserCartCount below calls a separate
     * path and gets the count directly as an Integer payload.
     */
    @POST("/bff-scfs/cart/queryCartNum")
    Flowable<BaseBean_New<CartNumBean>> queryCartNum(@Body RequestBody body);

    /**
     * 积分使用弹窗提示。
     */
    @POST("/bff-scfs/cart/calPointsTips")
    Flowable<BaseBean_New<CartCalPointsTipsBean>> getCalPointsTips(@Body RequestBody body);

    //提交收货地址
    @POST("/bff-scfs/cart/recAddress")
    Flowable<BaseBean_New<CartInfoBean>> recAddress(@Body RequestBody body);

    //登录后绑定购物车
    @POST("/bff-scfs/cart/bindAccessToken")
    Flowable<BaseBean_New<Object>> bindAccessToken(@Body RequestBody body);

    //查询用户购物车数量
    @POST("/bff-scfs/cart/queryUserCartCount")
    Flowable<BaseBean_New<Integer>> queryUserCartCount(@Body RequestBody body);
}
