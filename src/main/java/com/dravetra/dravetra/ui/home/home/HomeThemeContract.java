/*
 * Declares the view and presenter contract for home theme data. The view receives tab info and top
 * bar info. The presenter adds nothing beyond BasePresenter.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

public interface HomeThemeContract {

    interface View extends BaseView{
        void setTabInfo(boolean isAdded, HomeTabInfoBean bean, boolean IsHomeRefresh);

        void setAppTopBarInfo(boolean isAdded, TopPopInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
