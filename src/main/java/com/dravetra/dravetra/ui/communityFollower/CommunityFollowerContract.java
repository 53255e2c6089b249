/*
 * Defines both sides of the follower screen. The presenter loads pages and toggles follows using a
 * token. The view receives each page with a has-next flag, or a toggle result with the row
 * position and a message.
 */
package com.dravetra.dravetra.ui.communityFollower;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;

import java.util.List;

public class CommunityFollowerContract {
    interface View extends BaseView {

        void setFollowerList(boolean follow, List<CommunityUserParentBean.CommunityUserBean> data, boolean hasNextPage);

        void setFollowResult(boolean result, boolean follow, int position, String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void getFollowerList(String token, int page);

        void followOrUnFollow(String token, String userId, boolean follow, int position);

        String readUserToken();

    }
}
