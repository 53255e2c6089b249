/*
 * Declares how the main screen's view and presenter talk. Some presenter methods start a request,
 * and its result comes back later through a matching View callback: checkJPushByProduct to
 * setCheckProductSuccess, checkJPushByCategory to setCheckCategorySuccess, getGoogleDefer to
 * setGoogleDefer, hasMessage to setMessageResult. The other presenter methods read or write stored
 * values and return at once.
 */
package com.dravetra.dravetra.ui.main;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;

public interface MainContract {
    interface View extends BaseView{
        /**
         * The id that was checked comes back with the result, so the view knows which request it
         * belongs to.
         */
        void setCheckProductSuccess(boolean flag, JpushProductBean result,String id_product);
        void setCheckCategorySuccess(boolean flag, JpushProductBean result,String id_category);
        /**
         * In MainPresenter this is called from isShowCommunity, not from any method declared here.
         */
        void setIsInvited(boolean isInvited);
        /**
         * MainPresenter only ever passes true here, and it skips the call when the reply failed or
         * had no data.
         */
        void setGoogleDefer(boolean flag, CampaignBean obj);
        void setMessageResult(boolean flag);
    }
    interface Presenter extends BasePresenter<View> {
        void checkJPushByProduct(String id_product);
        void checkJPushByCategory(String id_category);
        String readUserToken();

        void saveUserOpenIsJpush(String value);
        void recordAppOpenNumber(int count);
        int readAppOpenNumber();
        String readWelcomeJump();
        void saveWelcomeJump(String key);
        String readUserFBAppId();
        int readBagQuantity();
        void setFromEmail(boolean fromEmail);

        /**
         * The first-open marker is read, set and cleared through these three calls.
         */
        boolean isFirstOpen();
        void saveIsFirstOpen();
        void cleanIsFirstOpen();

        String readUserPhoto();
        String readNickName();


        boolean isInvited();
        void cleanIsInvited();
        void saveIsInvited();

        void getGoogleDefer(String languageCode, String campaignId);
        void hasMessage(String visitorId);
    }
}
