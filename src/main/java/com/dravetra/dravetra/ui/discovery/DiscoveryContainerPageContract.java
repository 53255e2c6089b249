/*
 * Pairs the discovery container screen's view callbacks with its presenter; the presenter runs the
 * requests and reports each outcome through a View method, while Presenter adds nothing beyond
 * BasePresenter.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.List;

public interface DiscoveryContainerPageContract {

    interface View extends BaseView {

        /**
         * connectionError is true only when the site config request failed with a connect or
         * unknown-host error; siteCon is null on any failure.
         */
        void querySiteConfResult(SiteConfigBean siteCon, boolean connectionError);

        void queryPopupWindow(String themeCode, String pageType, Integer switchNo, AutoPopupWindowQueryBean bean);

        void queryUserNewsLetterResult(UserNewsLetterBean bean, TopPopInfoBean.PopupBean popup);

        void setActivitySwitchResult();

        void attendCustomizeResult(boolean success);

        void setSearchAssociative(List<HotSearchResponse.SearchBean> bean);

        /**
         * timestamp is null when the server time request fails; detailBean and switchNo come back
         * exactly as they were passed in.
         */
        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer switchNo, Long timestamp);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
