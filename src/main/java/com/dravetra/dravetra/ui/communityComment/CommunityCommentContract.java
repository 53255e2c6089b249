/*
 * Defines the view and presenter interfaces of the comment screen: the presenter loads comment
 * pages and posts comments for the ids it is given, and reports back through the view's list,
 * post-result and avatar callbacks.
 */
package com.dravetra.dravetra.ui.communityComment;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;

import java.util.List;

public class CommunityCommentContract {
    interface View extends BaseView {

        /**
         * hasNext decides whether the view asks for another page; needFavesDelete asks the view to
         * send its delete event for the comment from the intent.
         */
        void setCommentList(boolean needLoading, List<CommunityCommentParentBean.CommunityCommentBean> commentList, boolean hasNext, int totalPage, String useAvatar, String userName,boolean needFavesDelete);

        void setPostResult(boolean status, String message);

        void setUserHead(String useAvatar, String userName);
    }

    interface Presenter extends BasePresenter<CommunityCommentContract.View> {

        String readUserToken();

        void getCommentList(String userToken, String articleId, String momentId, String voteId, int page);

        /**
         * replyCommentId is empty for a top-level comment; zoneId and locale carry the device time
         * zone and language.
         */
        void newComment(String userToken, String articleId, String momentId, String voteId, String replyCommentId, String content, String zoneId, String locale);
    }
}
