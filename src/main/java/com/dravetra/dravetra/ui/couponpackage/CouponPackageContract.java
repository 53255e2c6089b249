/*
 * Declares the contract between the coupon package screen and its presenter. It lists the
 * callbacks the view receives for the loaded package, coupon redemption, delivery results and
 * quick add-to-bag outcomes. The presenter adds nothing beyond its base type.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public interface CouponPackageContract {

    interface View extends BaseView{

        void queryActivityResult(CouponPackageBean packageBean);

        void couponRedeemResult(boolean success, String msg);

        void recDeliverySuccess(String msg);
        void recDeliveryFailed(String errorCode, String errorMsg);

        void setQuickAddBag(ProductDetailBean bean, String skuCode, boolean isCoupon, int couponId);
        void setQuickAddBagFailed(String errorCode);
    }

    interface Presenter extends BasePresenter<View>{

    }
}
