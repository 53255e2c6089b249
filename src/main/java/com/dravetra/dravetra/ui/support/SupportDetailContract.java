/*
 * Defines the calls between the support detail screen and its presenter: the presenter reads
 * stored user values and fetches common URLs, and the result comes back through setCommonUrl.
 */
package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;

public interface SupportDetailContract {
    interface View extends BaseView {
        /**
         * bean is null whenever isSucceed is false, and retInfo then carries the server message.
         */
        void setCommonUrl(boolean isSucceed, CommonUrlParentBean bean, String retInfo);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        void getCommonUrl(String OAuth, String type);
    }
}
