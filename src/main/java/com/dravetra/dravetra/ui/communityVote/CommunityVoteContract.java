/*
 * Declares the presenter and view pair for the community vote screens. The presenter takes
 * requests: paged vote lists, vote details, "you may like" items, likes, votes, favourites and new
 * comments. Each outcome comes back through a matching View callback that starts with a success
 * flag. The position passed to likeOrUnLike and vote comes back in setLikeResult and
 * setVoteResult, so the view can update the row that started the request.
 */
package com.dravetra.dravetra.ui.communityVote;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;

import java.util.List;

public class CommunityVoteContract {
    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Returns the user token as a String, for use by the requests below; where it is stored is
         * left to the implementation.
         */
        String readUserToken();
        // 获取投票列表数据
        void getVoteList(String userId, int pageNo, String type);
        // 获取某个投票详情的数据
        void getVoteDetail(String voteId, String type, boolean isRefresh);
        /**
         * Its result is delivered through View.setMayLikeResult as a list of CommunityProductBean.
         */
        void getYouMayLike(String userId);
        // 点赞或取消点赞
        void likeOrUnLike(String userId, String referType, String parentId,
                          String commentId, boolean isLike, int position);
        // 投票
        void vote(String referId, String userId, String resourceId, int position);
        // 收藏或取消收藏
        void favOrUnFav(String type, String referId,
                        String userId, String resourceId, boolean isFav);
        // 发布评论
        void newComment(String referId, String commentContent, String insertTime,
                        String userId, String userName, String userAvatar, String parentId,
                        String replyUserName);
    }

    /**
     * Each callback receives the outcome of one Presenter request, so an implementation must
     * handle both the success and failure value of the leading boolean.
     */
    interface View extends BaseView{
        // 设置投票主题数据
        void setVoteList(boolean isSuccess, List<CommunityVoteBean> voteListBean, boolean isRefresh);
        // 设置投票详情数据
        void setVoteDetail(boolean isSuccess, CommunityVoteBean voteData, boolean isVoteComplete);
        // 设置猜你喜欢的数据
        void setMayLikeResult(boolean isSuccess, List<CommunityProductBean> data);
        // 设置点赞结果
        void setLikeResult(boolean isSuccess, boolean isLike, String message, int position);
        // 设置投票结果
        void setVoteResult(boolean isSuccess, String message, String resourceId, int position, CommunityVoteBean voteListBean);
        // 设置收藏结果
        void setCollectResult(boolean isSubmitSuccess, boolean isFav, String result);
        // 设置评论结果
        void setPostResult(boolean isSubmitSuccess, String result, CommunityCommentParentBean.CommunityCommentBean recommendCommentBean);

    }
}
