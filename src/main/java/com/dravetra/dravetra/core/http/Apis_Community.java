/*
 * Declares the community endpoints as a Retrofit service. Each method issues a POST to a coded
 * path, sends the caller's RequestBody as the body and the login token as the "token" header, and
 * emits the reply parsed into BaseBean_New with the payload type given in its signature. Methods
 * typed with a raw BaseBean_New read only the envelope. uploadPhoto is the one method with a
 * different shape: a multipart upload of a single part with no token header.
 * getCommunityHomeFollowingData and isShowFollowing share the path /ID1001003 and differ only in
 * how the reply is typed.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaDetailBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;
import com.dravetra.dravetra.core.bean.CommunityPersonalHomeBean;
import com.dravetra.dravetra.core.bean.CommunityProductParentBean;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.CommunityVoteParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation. Because every return type is Flowable, the Retrofit instance
 * needs an RxJava 2 call adapter, and a request is sent only when the returned Flowable is
 * subscribed, once per subscription. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path segment the base URL carries.
 */
public interface Apis_Community {

    /**
     * 首页 首页热门数据
     */
    @POST("/ID1001001")
    Flowable<BaseBean_New<CommunityHomeParentBean>> getCommunityHomeData(@Body RequestBody body, @Header("token") String token);

    /**
     * 首页 最新动态
     */
    @POST("/ID1001005")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeNewestData(@Body RequestBody body, @Header("token") String token);

    /**
     * 首页 热门追随
     */
    @POST("/ID1001003")
    Flowable<BaseBean_New<CommunityCabanaFollowingParentBean>> getCommunityHomeFollowingData(@Body RequestBody body, @Header("token") String token);

    /**
     * 首页 追随 热门 更多
     */
    @POST("/ID1001002")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getCommunityHomeTrendData(@Body RequestBody body, @Header("token") String token);

    /**
     * 评论列表
     */
    @POST("/CM1001001")
    Flowable<BaseBean_New<CommunityCommentParentBean>> getCommunityCommentList(@Body RequestBody body, @Header("token") String token);

    /**
     * 评论
     */
    @POST("/CM1001002")
    Flowable<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>> newComment(@Body RequestBody body, @Header("token") String token);

    /**
     * 单品
     */
    @POST("/PD1001001")
    Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityOrderList(@Body RequestBody body, @Header("token") String token);

    /**
     * 单品列表
     */
    @POST("/PD1001002")
    Flowable<BaseBean_New<CommunityProductParentBean>> getCommunityCartList(@Body RequestBody body, @Header("token") String token);

    /**
     * 文章列表
     */
    @POST("/WZ1001001")
    Flowable<BaseBean_New<CommunityArticleParentBean>> getArticleList(@Body RequestBody body, @Header("token") String token);

    /**
     * 文章详情
     */
    @POST("/WZ1001002")
    Flowable<BaseBean_New<CommunityArticleParentBean.CommunityArticleBean>> getArticleDetail(@Body RequestBody body, @Header("token") String token);

    /**
     * 喜欢或不喜欢
     */
    @POST("/SQ1001002")
    Flowable<BaseBean_New> likeOrUnLike(@Body RequestBody body, @Header("token") String token);

    /**
     * 收藏或取消收藏
     */
    @POST("/SQ1001001")
    Flowable<BaseBean_New> collectOrUnCollect(@Body RequestBody body, @Header("token") String token);

    /**
     * 话题列表
     */
    @POST("/TP1001001")
    Flowable<BaseBean_New<CommunityTopicParentBean>> getTopicList(@Body RequestBody body, @Header("token") String token);

    /**
     * 关注或取消请关注话题
     */
    @POST("/TP1001003")
    Flowable<BaseBean_New<String>> followOrUnFollowTopic(@Body RequestBody body, @Header("token") String token);

    /**
     * 话题详情
     */
    @POST("/TP1001002")
    Flowable<BaseBean_New<CommunityTopicParentBean.CommunityTopicBean>> getTopicDetail(@Body RequestBody body, @Header("token") String token);

    /**
     * 话题热门下帖子列表
     */
    @POST("/TP1001004")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicHottestCabana(@Body RequestBody body, @Header("token") String token);

    /**
     * 话题最新下帖子列表
     */
    @POST("/TP1001005")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getTopicLatestCabana(@Body RequestBody body, @Header("token") String token);

    /**
     * 用户关注或取消关注
     */
    @POST("/PC1001009")
    Flowable<BaseBean_New> followOrUnFollowUser(@Body RequestBody body, @Header("token") String token);

    /**
     * 拍单发布
     */
    @POST("/RS20200601001")
    Flowable<BaseBean_New> postProductData(@Body RequestBody body, @Header("token") String token);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/MH9001001")
    Flowable<BaseBean_New<PhotoBean>> uploadPhoto(@Part MultipartBody.Part part);

    /**
     * 投票
     */
    @POST("/VC1001001")
    Flowable<BaseBean_New<CommunityVoteBean>> vote(@Body RequestBody body, @Header("token") String token);

    /**
     * 投票详情
     */
    @POST("/VC1001002")
    Flowable<BaseBean_New<CommunityVoteBean>> getVoteDetail(@Body RequestBody body, @Header("token") String token);

    /**
     * 投票列表
     */
    @POST("/VC1001003")
    Flowable<BaseBean_New<CommunityVoteParentBean>> getVoteList(@Body RequestBody body, @Header("token") String token);

    /**
     * 消息列表
     */
    @POST("/MS1001001")
    Flowable<BaseBean_New<CommunityMessageParentBean>> getMessageList(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页
     */
    @POST("/PC1001001")
    Flowable<BaseBean_New<CommunityPersonalHomeBean>> getPersonalHome(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 发的帖子
     */
    @POST("/PC1001003")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomePostList(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 收藏的帖子
     */
    @POST("/PC1001004")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getPersonalHomeFavList(@Body RequestBody body, @Header("token") String token);

    /**
     * 新增帖子
     */
    @POST("/MO1001001")
    Flowable<BaseBean_New<String>> newCabana(@Body RequestBody body, @Header("token") String token);

    /**
     * 帖子详情
     */
    @POST("/MO1001002")
    Flowable<BaseBean_New<CommunityCabanaDetailBean>> cabanaDetail(@Body RequestBody body, @Header("token") String token);

    /**
     * 删除帖子
     */
    @POST("/MO1001003")
    Flowable<BaseBean_New> deleteCabana(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 我的关注
     */
    @POST("/PC1001005")
    Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowingUserList(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 我的关注 话题
     */
    @POST("/PC1001006")
    Flowable<BaseBean_New<CommunityTopicParentBean>> getMyFollowingTopicList(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 粉丝
     */
    @POST("/PC1001007")
    Flowable<BaseBean_New<CommunityUserParentBean>> getMyFollowerList(@Body RequestBody body, @Header("token") String token);

    /**
     * 个人主页 我的点赞
     */
    @POST("/PC1001008")
    Flowable<BaseBean_New<CommunityCabanaParentBean>> getMyLikeList(@Body RequestBody body, @Header("token") String token);

    /**
     * 是否显示社区品牌内容
     */
    @POST("/CU1001001")
    Flowable<BaseBean_New<Boolean>> isShowCommunity(@Body RequestBody body, @Header("token") String token);

    /**
     * 是否显示我的关注
     */
    @POST("/ID1001003")
    Flowable<BaseBean_New> isShowFollowing(@Body RequestBody body, @Header("token") String token);

    /**
     * 社区点红点接口
     */
    @POST("/ID1001004")
    Flowable<BaseBean_New<Boolean>> hasMessage(@Body RequestBody body, @Header("token") String token);

    /**
     * 用户个签
     */
    @POST("/PC1001010")
    Flowable<BaseBean_New<BioBean>> getBio(@Body RequestBody body, @Header("token") String token);

    /**
     * 修改个签
     */
    @POST("/PC1001002")
    Flowable<BaseBean_New> editBio(@Body RequestBody body, @Header("token") String token);

    /**
     * 全部已读消息
     */
    @POST("/MS1001003")
    Flowable<BaseBean_New> messageReadAll(@Body RequestBody body, @Header("token") String token);

    /**
     * 单条已读消息
     */
    @POST("/MS1001002")
    Flowable<BaseBean_New> readMessage(@Body RequestBody body, @Header("token") String token);

    /**
     * 删除消息
     */
    @POST("/MS1001004")
    Flowable<BaseBean_New> deleteMessage(@Body RequestBody body, @Header("token") String token);
}
