/*
 * Declares the splash screen's view callbacks and presenter operations: loading the start-up
 * promotion from the server, reading a cached one, caching its image, and reporting whether the
 * user is invited.
 */
package com.dravetra.dravetra.ui.splash;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AppStartBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;

public interface SplashContract {
    interface View extends BaseView {
        void showAppStartup(AppStartBean appStartBean);

        void AppStartupNull();

        void setIsInvited(boolean isInvited);
    }

    interface Presenter extends BasePresenter<View> {

        void getAppStartup();

        String readUserToken();

        /**
         * Returns the cached entry only while the current time lies inside its start and end
         * times, otherwise null.
         */
        AppStartupTable getAppStartup(String date);

        void saveImageToFile(String imgUrl, AppStartupTable appStartupTable);
    }
}
