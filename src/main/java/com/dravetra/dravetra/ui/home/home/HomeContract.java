/*
 * Contract between the home screen's view and presenter. View lists the callbacks through which
 * results are delivered: activity switch, search suggestions, newsletter state, server time,
 * pop-ups, site configuration and the attend result. Presenter adds nothing beyond BasePresenter
 * typed to this View.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void setActivitySwitchResult();

        void setSearchAssociative(List<HotSearchResponse.SearchBean> hotSearchLists);

        void queryUserNewsLetterResult(UserNewsLetterBean userNewsLetterBean, TopPopInfoBean.PopupBean popup);

        void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer type, Long timestamp);

        void queryPopupWindow(String popupName, String pushName, Integer pushPopupWindowType, AutoPopupWindowQueryBean popupWindowQueryBean);

        void querySiteConfResult(SiteConfigBean siteConfigBean, boolean siteEnabled);

        void attendCustomizeResult(boolean isAttend);
    }

    interface Presenter extends BasePresenter<View> {
    }

}
