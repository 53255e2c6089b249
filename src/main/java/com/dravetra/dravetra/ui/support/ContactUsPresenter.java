/*
 * Reads the stored user token and fetches a typed URL list through the injected DataManager, then
 * hands the outcome to the view. The request is registered with addExecute, and its listener is
 * built around mView. Each response that reaches onResponse ends in one setCommonUrl call.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

/**
 * Loads the service mail address (from the "setting" URL list) for the contact-us screen.
 */
public class ContactUsPresenter extends BaseAbsPresenter<ContactUsContract.View> implements ContactUsContract.Presenter {

    @Inject
    ContactUsPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getCommonUrl(String token, String type) {
        addExecute(mDataManager.getCommonUrl(token, type), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> bean) {
                // A success flag alone is not enough: a success with no data is reported as a
                // failure, carrying the server's retInfo instead of an empty bean.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setCommonUrl(true, bean.getData(), "");
                } else {
                    mView.setCommonUrl(false, null, bean.getRetInfo());
                }
            }
        });
    }
}
