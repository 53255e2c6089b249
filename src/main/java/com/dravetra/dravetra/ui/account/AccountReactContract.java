/*
 * Pairs a View and a Presenter for an account screen. The View only receives an uploaded photo
 * result. The Presenter offers photo upload and save, grade setting, and reads of the token, FB
 * app id, photo, nickname, grade and invitation state.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.PhotoBean;

public interface AccountReactContract {

    interface View extends BaseView {
        void uploadPhoto(PhotoBean photoBean);

    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();
        /*Fb AppId*/
        String readUserFBAppId();
        void uploadPhoto(String userToken, String pathName);
        void saveUserPhoto(String photoUrl);
        String readUserPhoto();
        String readNickName();
        void setGrade(String grade);
        String readGrade();
        boolean isInvited();
    }

}
