package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Contract for the bag screen. The view adds nothing to BaseView, and the presenter only reads and
 * writes stored user data.
 */
public interface BagReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserCartId();

        String readUserFBAppId();

        void saveBagQuantity(int bagQuantity);

        void cleanUserCartId();

        void saveCouponId(String couponId);

        String readCouponId();

        void cleanCouponId();

    }
}
