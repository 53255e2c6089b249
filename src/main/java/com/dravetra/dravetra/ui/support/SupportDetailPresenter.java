/*
 * Presenter for the support detail screen: token and FB app id reads go straight to the
 * DataManager, and getCommonUrl runs the request through addExecute and turns the reply into a
 * single setCommonUrl call on the view.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class SupportDetailPresenter extends BaseAbsPresenter<SupportDetailContract.View> implements SupportDetailContract.Presenter {
    @Inject
    SupportDetailPresenter() {}

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getCommonUrl(String token, String type) {
        addExecute(mDataManager.getCommonUrl(token, type), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> bean) {
                // Success needs both the success flag and non-null data; otherwise the view gets
                // false, null and the server's retInfo, so setCommonUrl never receives true with
                // null data.
                if (bean.isSuccess() && bean.getData() != null){
                    mView.setCommonUrl(true,bean.getData(), "");
                }else {
                    mView.setCommonUrl(false,null, bean.getRetInfo());
                }

            }
        });
    }

}
