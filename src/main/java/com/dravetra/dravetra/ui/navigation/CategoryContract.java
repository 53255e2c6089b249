package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

import java.util.List;

/**
 * Contract between the category screen's view and its presenter.
 */
public interface CategoryContract {

    interface View extends BaseView {
        void setAppTopBarInfo(boolean dynamicNotifyShow, TopPopInfoBean topPopInfoBean);

        void setSearchAssociative(List<String> stringList);

        void setNavigationNew(List<SiteConfigBean.NavigationVoListBean> navigationVoListBeans
                , String encodeRegion, String encodeLanguage);
    }

    /**
     * Presenter declares no methods beyond those of BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {
    }
}
