/*
 * Pairs the discovery page presenter with its view, which receives page content and top-bar info,
 * each possibly null when loading fails.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

public interface DiscoveryPageContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void setAppNewPage(boolean isSuccess, DiscoveryResponse response);

        void setAppTopBarInfo(boolean isLoadMore, TopPopInfoBean response);

    }
}
