/*
 * Defines the presenter and view contract for the community article detail screen. The presenter
 * loads an article, toggles like and collect state, sends product data and submits comments. The
 * view gets each outcome through one callback per action, with a success flag; for like and
 * collect it also gets the flag the caller passed in.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;

public class CommunityArticleDetailContract {
    interface Presenter extends BasePresenter<View> {
        String readUserToken();
        String readUserCartId();
        /**
         * The presenter passes isRefresh back to setArticleDetail unchanged.
         */
        void getArticleDetail(String token, String articleId, boolean isRefresh);
        /**
         * The isLiked and isCollected arguments are not part of the request; the presenter hands
         * them back in setLikeResult and setCollectResult.
         */
        void likeOrUnLike(String token, String userId, String articleId, String cartId, boolean isLiked);
        void favOrUnFav(String token, String userId, String articleId, String cartId, boolean isCollected);
        void postProductData(String locale, String token, String articleId, String cartId, String productId);
        void newComment(String token, String articleId, String cartId, String commentId, String memberId, String nickname, String mDefaultFaceUrl, String content);
    }

    interface View extends BaseView {
        void setArticleDetail(boolean isSuccess, CommunityArticleParentBean.CommunityArticleBean articleBean, boolean isRefresh);
        /**
         * errorMsg is empty on success and holds the server's retInfo text on failure.
         */
        void setLikeResult(boolean isSuccess, boolean isLiked, String errorMsg);
        void setCollectResult(boolean isSuccess, boolean isCollected, String errorMsg);
        /**
         * commentBean is the response data, passed even on failure, so it may be null.
         */
        void setPostResult(boolean isSuccess, String errorMsg, CommunityCommentParentBean.CommunityCommentBean commentBean);
    }
}
