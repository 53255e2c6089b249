package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;

/**
 * Pairs the React settings screen with its presenter: sign out and the app update check.
 */
public interface SettingReactContract {

    interface View extends BaseView {

        void showAppUpdateMessage(SettingUpdateBean bean);

        void AppNoUpdate();
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        void logout();

        void getAppUpdateMessage();
    }
}
