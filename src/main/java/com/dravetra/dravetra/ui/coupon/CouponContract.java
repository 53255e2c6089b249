/*
 * MVP contract for the coupon screen: View lists the callbacks the presenter uses to deliver cart
 * rules and apply results, and Presenter lists the requests and stored-value reads the activity
 * can make.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CouponBean;

public interface CouponContract {
    interface View extends BaseView {
        void showCartRules(CouponBean couponBean);

        void applyCouponSuccess(boolean success, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserCartId();

        void getCartRules(String token, String cartId);

        void selectCoupon(String token, String cartId, String couponId);

        void getCartRulesByUser(String token, String cartId);

        int readBagQuantity();

        void applyCoupon(String token, String cartToken, String couponCode);

        String readUserFBAppId();
    }
}
