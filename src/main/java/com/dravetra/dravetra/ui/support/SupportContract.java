/*
 * Defines the view and presenter contract for the support screen. The presenter loads links and
 * checks versions, and its results come back through the four View callbacks. The read methods
 * return the current user's name, picture, token and app id, which SupportActivity uses to decide
 * what to show.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;

public interface SupportContract {

    interface View extends BaseView {

        /**
         * Receives the link list for the screen. SupportActivity shows these links and then
         * appends its own local entries after them.
         */
        void setCommonUrl(boolean isCanLoadMore, CommonUrlParentBean base, String errorCode);

        void setVersionFromGooglePlay(String version);

        void showAppUpdateMessage(SettingUpdateBean bean);

        void AppNoUpdate();

    }

    interface Presenter extends BasePresenter<View> {
        void getCommonUrl(String loginToken, String type);

        void logout();

        void cleanIsInvited();

        void getAppVersionFromGooglePlay(String version);

        void getAppUpdateMessage();

        String readUserName();

        String readUserPic();

        String readUserToken();

        String readUserFBAppId();

        void saveJpushToken(String token, String jpushId);
    }
}
