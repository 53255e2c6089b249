package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.LooksLikeQtyBean;
import com.dravetra.dravetra.core.bean.WishLookIdsBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * WLS系统接口
 */
public interface Apis_Wls {

    /**
     * 添加或取消收藏
     */
    @POST("/cs-wls/updateWishList")
    Flowable<BaseBean_New<Object>> addOrCancelWish(@Body RequestBody body);

    /**
     * 获取用户收藏数据
     */
    @POST("/cs-wls/myWishlistProductList")
    Flowable<BaseBean_New<ArrayList<String>>> getUserWishListId(@Body RequestBody body);

    /**
     * 查询look的点赞数
     */
    @GET("/cs-wls/look/queryLooksLikeQty")
    Flowable<BaseBean_New<LooksLikeQtyBean>> queryLooksLikeQty(@QueryMap Map<String, Object> queryParam);

    /**
     * 点赞或者取消点赞
     */
    @POST("/cs-wls/look/modifyWish")
    Flowable<BaseBean_New<WishLookIdsBean>> modifyWish(@Body RequestBody body);

    /**
     * 用户点赞数据
     */
    @GET("/cs-wls/look/wishLookIds")
    Flowable<BaseBean_New<WishLookIdsBean>> getUserWishLookIds(@QueryMap Map<String, Object> queryParam);

    /**
     * 记录用户浏览的商品
     */
    @POST("/cs-wls/recordCustomerProducts")
    Flowable<BaseBean_New<Object>> recordCustomerProducts(@Body RequestBody body);
}
