/*
 * Pairs the category container screen's View, which receives search suggestions and a site config
 * result with a show-mode flag, with a Presenter that adds nothing beyond BasePresenter.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;

import java.util.List;

public interface CategoryContainerContract {

    interface View extends BaseView {
        void setSearchAssociative(List<HotSearchResponse.SearchBean> datas);
        void querySiteConfResult(SiteConfigBean config, boolean showMode);
    }

    interface Presenter extends BasePresenter<View> {
    }

}
