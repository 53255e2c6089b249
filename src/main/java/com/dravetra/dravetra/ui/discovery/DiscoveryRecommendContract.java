/*
 * Pairs the discovery recommend presenter with its view, whose single callback receives
 * recommendation results along with a refresh flag.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;

public interface DiscoveryRecommendContract {

    interface Presenter extends BasePresenter<DiscoveryRecommendContract.View> {

    }

    interface View extends BaseView {

        void setDiscoveryRecommend(boolean refresh, NewArrivalsBean response);
    }
}
