/*
 * Serves the article detail screen by sending its requests through the shared data manager and
 * reporting each outcome to the view. Each network call goes through addExecute with a
 * ResponseListener tied to mView. The callbacks hand back the caller's isRefresh, isLiked or
 * isCollected flag so the view can apply the state it asked for. User token, cart id, photo,
 * nickname and Facebook app id are read straight from the data manager.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityArticleDetailPresenter extends BaseAbsPresenter<CommunityArticleDetailContract.View> implements CommunityArticleDetailContract.Presenter {

    @Inject
    CommunityArticleDetailPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void getArticleDetail(String token, String articleId, boolean isRefresh) {
        addExecute(mDataManager.getArticleDetail(token, articleId), new ResponseListener<BaseBean_New<CommunityArticleParentBean.CommunityArticleBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityArticleParentBean.CommunityArticleBean> response) {
                // A failed response or a missing article shows the empty page, so setArticleDetail
                // is only called with true.
                if(response.isSuccess() && response.getData() != null) {
                    mView.setArticleDetail(true, response.getData(), isRefresh);
                } else
                    mView.onEmptyPage();
            }
        });
    }

    @Override
    public void likeOrUnLike(String token, String userId, String articleId, String cartId, boolean isLiked) {
        // No like state is sent with the request; isLiked only travels to setLikeResult.
        addExecute(mDataManager.likeOrUnLike(token, userId, articleId, cartId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if(response.isSuccess()) {
                    // Success reports an empty error message; on failure the server's retInfo text
                    // is passed instead.
                    mView.setLikeResult(true, isLiked, "");
                } else
                    mView.setLikeResult(false, isLiked, response.getRetInfo());
            }
        });
    }

    @Override
    public void favOrUnFav(String token, String userId, String articleId, String cartId, boolean isCollected) {
        addExecute(mDataManager.collectOrUnCollect(token, userId, articleId, cartId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Unlike likeOrUnLike, a collect counts as successful only if the response also
                // has data. A success with null data is reported as a failure with retInfo.
                if(response.isSuccess() && response.getData() != null) {
                    mView.setCollectResult(true, isCollected, "");
                } else
                    mView.setCollectResult(false, isCollected, response.getRetInfo());
            }
        });
    }

    @Override
    public void postProductData(String locale, String token, String articleId, String cartId, String productId) {
        // The listener ignores the response, so the view is never told of the outcome of this
        // call.
        addExecute(mDataManager.postProductData(locale, token, articleId, cartId, productId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // The response is not used.
            }
        });
    }

    @Override
    public void newComment(String token, String articleId, String cartId, String commentId, String memberId, String nickname, String mDefaultFaceUrl, String content) {
        addExecute(mDataManager.newComment(token, articleId, cartId, commentId, memberId, nickname, mDefaultFaceUrl, content), new ResponseListener<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCommentParentBean.CommunityCommentBean> response) {
                // A comment counts as posted only if the server returns it, so the view can show
                // the returned bean.
                if(response.isSuccess() && response.getData() != null) {
                    mView.setPostResult(true, "", response.getData());
                } else
                    mView.setPostResult(false, response.getRetInfo(), response.getData());
            }
        });
    }

    /**
     * These three readers are not in the contract, so a caller needs the concrete presenter type
     * to use them.
     */
    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }

    public String readUserNickName() {
        return mDataManager.readNickName();
    }

    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }
}
