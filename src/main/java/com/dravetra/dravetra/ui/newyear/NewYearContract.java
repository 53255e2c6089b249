/*
 * Declares the view and presenter roles for the collection screen: the view gets a collection page
 * through setCollectionData, with false and null on failure, and quick add-to-bag results through
 * setQuickAddBag or setQuickAddBagFailed.
 */
package com.dravetra.dravetra.ui.newyear;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public interface NewYearContract {

    interface View extends BaseView {

        void setCollectionData(boolean success, BffCollcetionListResponse data);

        /**
         * 快捷加购成功
         */
        void setQuickAddBag(ProductDetailBean data, String skcCode, boolean qtyIsZore);

        void setQuickAddBagFailed(String info);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
