/*
 * Declares the view callbacks for a category screen: top bar info, search suggestion lists and the
 * navigation menu, which comes with an encoded region and an encoded language. Presenter adds
 * nothing to BasePresenter bound to this View.
 */
package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

import java.util.List;

public interface CategoryContract {

    interface View extends BaseView {
        void setAppTopBarInfo(boolean dynamicNotifyShow, TopPopInfoBean topPopInfoBean);

        void setSearchAssociative(List<HotSearchResponse.SearchBean> stringList);

        void setNavigationNew(List<CategoryNavBean.MenuListBean> navigationVoListBeans
                , String encodeRegion, String encodeLanguage);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
