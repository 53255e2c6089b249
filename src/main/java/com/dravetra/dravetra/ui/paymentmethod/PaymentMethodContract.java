/*
 * Pairs the payment-method presenter and view. The presenter reads stored user values and starts
 * the two requests. The view receives the method list and the AfterPay answer, whose entry is null
 * when the answer is false.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;

public interface PaymentMethodContract {
    interface Presenter extends BasePresenter<View>{
        String readUserToken();

		void obtainPaymentMethod(String s);

		void isShowAfterPay(String s, String totalPrice, String s1, String address_country_code);

        String readUserFBAppId();
    }
    interface View extends BaseView{

		void obtainPaymentMethod(PaymentMethodBean paymentMethodBean);

        void isShowAfterPay(boolean b, PaymentMethodBean.PaymentTypeBean paymentTypeBean);
    }
}
