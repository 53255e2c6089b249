package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivitySignBean;
import com.dravetra.dravetra.core.bean.AppCommentBean;
import com.dravetra.dravetra.core.bean.BackReasonBean;
import com.dravetra.dravetra.core.bean.CommentQasResponse;
import com.dravetra.dravetra.core.bean.CommentStarResponse;
import com.dravetra.dravetra.core.bean.RateNumCountBean;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.bean.ReviewListResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * APIS
 * <p>
 */

public interface Apis_Review {

    /**
     * 文件上传  /app/comment/upload
     * @param file
     * @return
     */
    @Multipart
    @POST("/app/comment/upload")
    Flowable<BaseBean_New<String>> uploadAppComment(@Part MultipartBody.Part file);

    /**
     * 提交评论  /app/comment/v2/add
     * @param json
     * @return
     */
    @POST("/app/comment/v2/add")
    Flowable<BaseBean_New<AppCommentBean>> addAppComment(@Body RequestBody json);

    /**
     * POST  /app/comment/feedBack 评论反馈
     * @param json
     * @return
     */
    @POST("/app/comment/feedBack")
    Flowable<BaseBean_New<Object>> feedBack(@Body RequestBody json);

    /**
     * POST /app/comment/like 评论点赞
     * @param json
     * @return
     */
    @POST("/app/comment/like")
    Flowable<BaseBean_New> reviewSupport(@Body RequestBody json);
    /**
     * GET /app/comment/queryBackReasons 退货原因字典列表
     * @param map
     * @return
     */
    @GET("/app/comment/queryBackReasons")
    Flowable<BaseBean_New<List<BackReasonBean>>> queryBackReasons(@QueryMap Map<String,Object>map);

    /**
     * POST  /app/comment/statistics 评论星级占比查询
     * @param json
     * @return
     */
    @POST("/app/comment/statistics")
    Flowable<BaseBean_New<CommentStarResponse>> getReviewStar(@Body RequestBody json);
    /**
     * POST /app/comment/filters 评论筛选项
     * @param json
     * @return
     */
    @POST("/app/comment/filters")
    Flowable<BaseBean_New<ReviewFilterBean>> getReviewFilters(@Body RequestBody json);


    /**
     * POST  /app/comment/list  评论列表
     * @param json
     * @return
     */
    @POST("/app/comment/list")
    Flowable<BaseBean_New<ReviewListResponse>> getReviewList(@Body RequestBody json);

    /**
     * GET  /app/comment/queryActivitySign 查询评论活动标识
     * @param params
     * @return
     */
    @GET("/app/comment/queryActivitySign")
    Flowable<BaseBean_New<ActivitySignBean>> queryActivitySign(@QueryMap Map<String, Object> params);

    /**POST  /app/comment/qas 评论中的问题
     * @param json
     * @return
     */
    @POST("/app/comment/qas")
    Flowable<BaseBean_New<CommentQasResponse>> getAppCommentQas(@Body RequestBody json);


    /**POST  /app/comment/findRateNumCount 订单评论率
     * @param json
     * @return
     */
    @POST("/app/comment/findRateNumCount")
    Flowable<BaseBean_New<RateNumCountBean>> findRateNumCount(@Body RequestBody json);

    /**
     * 提交评论  /app/comment/add, answers the points granted
     * @param json
     * @return
     */
    @POST("/app/comment/add")
    Flowable<BaseBean_New<Integer>> addReview(@Body RequestBody json);
}
