package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CategoryNewBean;
import com.dravetra.dravetra.core.bean.NavigationBean;

import java.util.List;

/**
 * Contract of the category screens (NavigationFragment, NavigationNewFragment, NavigationChildFragment
 * and CatergoryActivity) and NavigationPresenter.
 */
public interface NavigationContract {

    interface View extends BaseView {

        void setNavigation(NavigationBean navigationBean);

        /**
         * Called only with a non-empty list.
         */
        void setNavigationNew(List<CategoryNewBean> navigationBeans);

        /**
         * The cached category data is still empty; the view polls it again later.
         */
        void waitLoading();
    }

    interface Presenter extends BasePresenter<View> {

        void getNavigation();

        String readUserToken();

        String readUserFBAppId();
    }
}
