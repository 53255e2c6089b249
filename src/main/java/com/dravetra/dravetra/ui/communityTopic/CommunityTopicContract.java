/*
 * Declares the two sides of the community topic screens: the callbacks a view receives with topic
 * lists, follow results and topic detail, and the requests a presenter accepts.
 */
package com.dravetra.dravetra.ui.communityTopic;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;

import java.util.List;

public class CommunityTopicContract {
    interface View extends BaseView {
        void setTopicList(boolean isRefresh, List<CommunityTopicParentBean.CommunityTopicBean> communityList, boolean isSearch);

        void setFollowResult(boolean result, boolean isFollow, String msg, int position);

        void setTopicDetail(CommunityTopicParentBean.CommunityTopicBean topicBean, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {
        void getTopicList(String token, int mCurrentPage, String searchCotent);

        void followOrUnFollow(String token,String mTopicId, boolean isFollow, int position);

        void search(String token,String keyword);

        /**
         * Callers in this document pass the user token as the first argument and the topic id as
         * the second, with refresh false on first load and true on return to the screen.
         */
        void getTopicDetail(String topicId, String topicId1, boolean refresh);

        String readUserToken();
    }
}
