/*
 * Declares the two sides of the login screen's contract. Presenter adds no methods and is typed
 * through BasePresenter to this View, so a presenter for this screen works against the View
 * interface. View extends BaseView with the callbacks that the screen must implement to receive
 * results.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ActivityRuleResponse;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.GGLoginResponse;
import com.dravetra.dravetra.core.bean.LoginCheckBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface LoginContract {
    /**
     * Has no methods of its own; all of its behaviour comes from BasePresenter, with the view type
     * fixed to LoginContract.View.
     */
    interface Presenter extends BasePresenter<View> {

    }

    /**
     * Any class that implements this must provide every callback below, plus those inherited from
     * BaseView.
     */
    interface View extends BaseView {

        void GGSuccess(String msg, GGLoginResponse msg1);

        void GGFail(String code);

        void signUpSuccess(String account, SignUpResponse data);

        void loginSuccess(LoginNewResponse loginCaseResponse, String psw, String captcha);

        /**
         * Takes a numeric code as well as a message, plus two extra strings, so one callback
         * carries several kinds of failure.
         */
        void loginFail(int code, String msg, String date, String token);

        void setSiteCountry(ArrayList<CountryInfoResponse> areaCode);

        void setAddressCountry(List<CountryBean> country);

        void setCouponInfo(boolean b, ActivityRuleResponse activityRuleResponse);

        void attendCustomizeResult(boolean msg);

        void getListAddressValidateDetailResult(List<AddressValidateBean> msg);

        void querySiteConfResult(SiteConfigBean msg);

        void sendLoginVerificationCode(String account, Integer countryId, String countryCode, String data);

        void sendLoginPhoneVerificationCode(Integer countryId, String countryCode, String number);

        /**
         * The twelve parameters are positional and most are Strings, so callers and the
         * implementation must agree on their order; swapping two of them still compiles.
         */
        void setLoginCheckResult(boolean is, LoginCheckBean loginCheckBean,
                                 String data, String url, String img, String imgUrlLink, String type, String tag,
                                 String recordId, String couponCode, String couponStartTime, String couponEndTime);

        void setEmailCheckResult(boolean is, String msg);

        void setV2ActivityRule(String msg);

        void getAppTopPopInfoResult(TopPopInfoBean.IntegratedConfigDTOBean msg);

        void setSiteFailed(String msg);

        void queryPopupWindow(String key, String page, Integer version, AutoPopupWindowQueryBean data);

        /**
         * The time value arrives as a Long, which may be null, so the implementation has to handle
         * null instead of relying on a long.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean key, Integer msg, Long data);

    }
}
