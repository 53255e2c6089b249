/*
 * Defines the paired presenter and view interfaces for the community message screen: the view asks
 * the presenter for a token and for list, follow, read and delete actions, and the presenter
 * answers through the view's result callbacks.
 */
package com.dravetra.dravetra.ui.communityMessage;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;

import java.util.List;

public class CommunityMessageContract {

     interface Presenter extends BasePresenter<View> {

        String readUserToken();

        void getCMessageList(String token, int page);

        /**
         * The tag is handed back unchanged in setFollowResult, and likewise in deleteResult, so
         * the view can tell which request a result belongs to.
         */
        void followOrUnFollow(String token, String userId, boolean followType, int tag);

        void readAll(String token);

        void deleteMessage(String token, String id, int tag);

        void readMessage(String token, String id);

    }


     interface View extends BaseView {

        void setMessageList(boolean isSuccess, List<CommunityMessageParentBean.CommunityMessageBean> beanList, boolean isHaveNextPage);

        void setFollowResult(boolean isSuccess, boolean followType, String msg, int tag);

        void readAllResult(boolean isSuccess, String msg);

        void deleteResult(boolean isSuccess, String msg, int tag);
    }


}
