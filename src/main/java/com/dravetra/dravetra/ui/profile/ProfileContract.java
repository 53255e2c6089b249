/*
 * Sets out the two sides of the profile screen: the Presenter issues requests with the user's
 * token, and the View receives the outcomes. Each request has a matching callback:
 * getIdentity→setIdentity, updateIdentity→setUpdateIdentity, uploadPhoto→uploadPhoto,
 * getBio→setBio and editBio→editBioResult.
 */
package com.dravetra.dravetra.ui.profile;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProfileBean;

public interface ProfileContract {
    interface View extends BaseView {
        void setIdentity(ProfileBean bean);

        void setUpdateIdentity(String field);

        void uploadPhoto(PhotoBean bean);

        /**
         * Also called on failure, with succ false and the server's error text; bean may still be
         * passed then.
         */
        void setBio(boolean succ, BioBean bean, String errorContent);

        void editBioResult(boolean succ, String errorContent);
    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        void getIdentity(String token);

        void updateIdentity(String token, String field, String account);

        void saveNickname(String account);

        void uploadPhoto(String token,String path);

        void saveUserPhoto(String path);

        void getBio(String token);

        void editBio(String token, String bio);
    }
}
