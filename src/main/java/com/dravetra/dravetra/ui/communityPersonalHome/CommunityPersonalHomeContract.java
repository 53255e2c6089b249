/*
 * Declares the pair of interfaces between the personal home screen and its presenter. The
 * presenter side loads a user's home data and follows or unfollows users, and the view side
 * receives each outcome as a success flag plus data.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommunityPersonalHomeBean;

public class CommunityPersonalHomeContract {
    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        /**
         * 获取用户主页
         *
         * @param userId     目标用户Id
         * @param currUserId 当前用户Id
         * @param needInit   是否重新初始化
         */
        void getPersonalHome(String userId, String currUserId, boolean needInit);

        /**
         * 关注或取消关注
         *
         * @param follow     true:关注 false:取消关注
         */
        void followOrUnFollow(String rootId, String currUserId, boolean follow, int position);
    }

    interface View extends BaseView {
        /**
         * On failure home is null, and needInit is passed back unchanged from the request.
         */
        void setHome(boolean success, CommunityPersonalHomeBean home, boolean needInit);

        /**
         * position is echoed from the request so the view can find the affected item, and hint
         * carries the server message on failure.
         */
        void setFollowResult(boolean success, boolean follow, String hint, int position);

        void setAccountData(AccountBean bean);

    }
}
