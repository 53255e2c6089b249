/*
 * Presenter that serves the payment method screen from DataManager. It reads two stored values
 * directly. It runs two requests through addExecute, each with a ResponseListener tied to the view
 * that turns the response into a single view callback.
 */
package com.dravetra.dravetra.ui.paymentmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.PaymentMethodBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class PaymentMethodPresenter extends BaseAbsPresenter<PaymentMethodContract.View> implements PaymentMethodContract.Presenter {

	@Inject
	public PaymentMethodPresenter() {
	}

	@Override
	public String readUserToken() {
		return mDataManager.readUserToken();
	}

	@Override
	public String readUserFBAppId() {
		return mDataManager.readUserFBAppId();
	}

	@Override
	public void isShowAfterPay(String token, String totalPrice, String s1, String address_country_code) {
		// Every response handled here reaches the view: true with the entry only when the call
		// succeeded and returned data, otherwise false with null, so the screen fills its list
		// either way.
		addExecute(mDataManager.isShowAfterPay(token, totalPrice, s1, address_country_code), new ResponseListener<BaseBean_New<PaymentMethodBean.PaymentTypeBean>>(mView) {
			@Override
			protected void onResponse(BaseBean_New<PaymentMethodBean.PaymentTypeBean> bean) {

				if (bean.isSuccess()) {
					if (bean.getData() == null) {
						mView.isShowAfterPay(false,null);
					} else {
						mView.isShowAfterPay(true, bean.getData());
					}
				}else{
					mView.isShowAfterPay(false,null);
				}
			}
		});

	}

	@Override
	public void obtainPaymentMethod(String token) {
		addExecute(mDataManager.obtainPaymentMethod(token), new ResponseListener<BaseBean<PaymentMethodBean>>(mView) {
			@Override
			protected void onResponse(BaseBean<PaymentMethodBean> bean) {

				// A failed response does not reach the view callback; its message is wrapped in a
				// ServerException and sent to the listener's error path.
				if (bean.isSuccess()) {
					mView.obtainPaymentMethod(bean.getData());
				}else{
					onError(new ServerException(bean.getMessage()));
				}
			}
		});
	}

}
