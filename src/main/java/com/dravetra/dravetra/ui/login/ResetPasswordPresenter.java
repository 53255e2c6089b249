/*
 * Sends a forgotten-password request as one backend call through mDataManager.forgotPassword, run
 * with addExecute. A response flagged as success goes to sendEmailSuccess with the server message.
 * Any other response goes to loginFail with the server's code and message. Only onResponse is
 * overridden here.
 */
package com.dravetra.dravetra.ui.login;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

/**
 * Asks the backend to mail a password reset link to an address.
 */
public class ResetPasswordPresenter extends BaseAbsPresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    @Inject
    ResetPasswordPresenter() {
    }

    @Override
    public void forgotPassword(String email) {
        addExecute(mDataManager.forgotPassword(email), new ResponseListener<BaseBean<LoginBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<LoginBean> response) {
                if (response.isSuccess()) {
                    mView.sendEmailSuccess(response.getMessage());
                } else {
                    mView.loginFail(response.getCode(), response.getMessage());
                }
            }
        });
    }
}
