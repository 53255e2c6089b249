/*
 * Declares the contract between the community post list screen and its presenter. The presenter
 * loads home feeds and topic feeds by token, website and count, and sends like, vote and favourite
 * actions. The view receives each list, with whether more items follow and a total, and the result
 * of each action. Every action method takes a row position, and every matching result method on
 * the View has a position parameter as well.
 */
package com.dravetra.dravetra.ui.communityCommon;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;

import java.util.List;

public class CommunityCommonConstract {

    interface Presenter extends BasePresenter<CommunityCommonConstract.View>{
        void getHomePostList(String token, String website, int counts);
        void getHomeTrendList(String token, String website, int counts);
        void getHomeFaveList(String token, String website, int counts);
        void getHomeNewestList(String token, String website, int counts);
        /**
         * Both topic feeds take the home feeds' arguments plus a topic id.
         */
        void getTopicHottestList(String token, String website, int counts,String topicId);
        void getTopicLatestList(String token, String website, int counts,String topicId);
        String readUserToken();
        /**
         * The position parameter here and in the two methods below is matched by a position
         * parameter in the View's result callbacks.
         */
        void vote(String userToken, String new_token, String optionId, int position);
        void likeOrUnLike(String userToken, String new_token, String blogId, String commentId, boolean like, int position);
        void favOrUnFav(String userToken, String new_token, String blogId, String website, boolean favorite, int position);
    }

    public interface View  extends BaseView {

        /**
         * hasData and hasMore are separate flags, so a list can be delivered even when no further
         * page follows.
         */
        void setCabanaList(boolean hasData, List<CommunityCabanaParentBean.CommunityCabanaBean> list, boolean hasMore, int total);

        void setLikeResult(boolean success, boolean like, String message, int position);

        /**
         * On a vote result the view also gets a CommunityVoteBean together with the success flag
         * and message.
         */
        void setVoteResult(boolean success, String websiteHouth, String message, int position, CommunityVoteBean bean);

        void setCollectResult(boolean success, boolean collect, String message, int position);
    }
}
