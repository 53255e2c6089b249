/*
 * Clears the stored sign-in and shopping values through DataManager, and asks the server for
 * update details on behalf of the view. For each response that reaches onResponse,
 * getAppUpdateMessage calls either showAppUpdateMessage or AppNoUpdate, and both of these close
 * the view's loading dialog.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.login.LoginManager;

import javax.inject.Inject;

/**
 * Presenter of the React settings screen: signs out (the same stored values as the native
 * support screen) and asks whether an app update is out.
 */
public class SettingReactPresenter extends BaseAbsPresenter<SettingReactContract.View> implements SettingReactContract.Presenter {

    @Inject
    SettingReactPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void logout() {
        mDataManager.cleanUserToken();
        mDataManager.cleanUserEmail();
        mDataManager.cleanUserCartId();
        mDataManager.cleanBagQuantity();
        // Also ends the Facebook SDK login session, so the Facebook login state is cleared along
        // with the stored values.
        LoginManager.getInstance().logOut();
        mDataManager.cleanUserFBAppId();
        mDataManager.cleanUserPhoto();
        mDataManager.cleanNickName();
        // Grade has no clean method here; it is reset by storing an empty string.
        mDataManager.setGrade("");
    }

    @Override
    public void getAppUpdateMessage() {
        addExecute(mDataManager.getAccountUpdateMessage(), new ResponseListener<BaseBean<SettingUpdateBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<SettingUpdateBean> baseBean) {
                // An update is offered only when the call succeeds, data is present and
                // update_active is 1. Any other update_active value, or a failed reply that still
                // reaches onResponse, counts as no update.
                if (baseBean.isSuccess() && baseBean.getData() != null && baseBean.getData().getUpdate_active() == 1) {
                    mView.showAppUpdateMessage(baseBean.getData());
                } else {
                    mView.AppNoUpdate();
                }
            }
        });
    }
}
