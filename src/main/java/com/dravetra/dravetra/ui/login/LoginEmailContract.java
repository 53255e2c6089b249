/*
 * Declares the callbacks LoginEmailPresenter uses to report verify and login outcomes to the email
 * screen; Presenter adds nothing beyond BasePresenter.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;

public interface LoginEmailContract {
    interface View extends BaseView {
        void loginFail(int type, String code, String msg);
        void sendLoginVerificationCode(Integer remainingTime, String wishListProtocolDTO, String email);
        /**
         * The presenter passes the local cart id that was merged ("" when none was) and the
         * account's own cart id.
         */
        void loginSuccess(VerifyAndBindSmsBean.UserAccountDTOBean userAccountDTO, String cartId, String accountCartId);
        void verifyAndBindSmsFail(String msg);
    }

    interface Presenter extends BasePresenter<View> { }
}
