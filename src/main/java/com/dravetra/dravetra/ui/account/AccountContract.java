/*
 * Pairs the account screen's view and presenter roles. Its nested View and Presenter extend the
 * base types, with Presenter typed on that nested View. The presenter mixes reads and writes of
 * stored user values with void request methods that return nothing directly. Several view
 * callbacks carry a success flag alongside their payload. AccountActivity calls readUserToken and
 * readUserFBAppId from this presenter.
 */
package com.dravetra.dravetra.ui.account;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;

import java.util.List;

public interface AccountContract {

    /**
     * This nested View shadows android.view.View inside the contract, so BasePresenter<View> below
     * refers to this interface.
     */
    interface View extends BaseView{

        void setAccountData(AccountBean accountBean);

        void setRecommendProduct(boolean success, List<RecommendProductParentBean.RecommendProductBean> data);

        /**
         * Carries the same urlKey parameter that getCommonUrl takes, alongside the success flag
         * and the result.
         */
        void setCommonUrl(boolean eventToSuccess, CommonUrlParentBean commonUrl, String urlKey);

        void setCouponInfo(boolean success, String count);

        void uploadPhoto(PhotoBean photoBean);

        void isShowAfterpay(boolean success, LiveChatOrAfterPayBean info);

        void waitLoading();
    }

    /**
     * Presenter is typed on the nested View, so it can only attach to implementations of this
     * contract's View.
     */
    interface Presenter extends BasePresenter<View>{

        String readUserPhoto();

        void saveUserPhoto(String url);

        String readNickName();

        String readUserFBAppId();

        void getAccount(String userToken);

        void getProductDetailRecommendProduct(String after, String userToken, String abTest);

        void getCommonUrl(String urlKey, String abTest);

        void getCouponInfo(String token, String accessToken);

        void uploadPhoto(String path, String accessToken);

        void isShowAfterPay(String accessToken, String from);

        boolean isInvited();

        void setGrade(String grade);
        String readGrade();
        String readUserToken();
    }
}
