package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;

/**
 * Pairs the shipping screen's view, which receives the service URL result, with a presenter that
 * adds nothing to BasePresenter.
 */
public interface ProductDetailShippingContract {

    interface View extends BaseView {
        /**
         * b is the success flag; on failure responseBean is null and retInfo holds the server
         * message.
         */
        void setCommonUrl(boolean b, CommonUrlParentBean responseBean, String retInfo);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
