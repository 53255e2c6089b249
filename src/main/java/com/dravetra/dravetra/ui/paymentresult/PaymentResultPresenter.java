/*
 * Reads stored user values and sends payment and coupon requests through the injected data
 * manager, queuing each request with addExecute and a ResponseListener tied to the view. postEmail
 * sends a request only for a successful payment. queryCouponInfo returns its outcome through
 * CouponView, so the attached view must implement that interface.
 */
package com.dravetra.dravetra.ui.paymentresult;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class PaymentResultPresenter extends BaseAbsPresenter<PaymentResultContract.View> implements PaymentResultContract.Presenter {

    @Inject
    public PaymentResultPresenter() {

    }

    @Override
    public String readUserToken() {
        // mDataManager is set by field injection after construction (see the factory), so these
        // readers cannot be used from the constructor.
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void postEmail(boolean result, String accessToken, String orderId, String installReferrerToken) {
        // Only a successful payment triggers the post, and the response body is not used.
        if (result) {
            addExecute(mDataManager.postEmail(accessToken, orderId), new ResponseListener<BaseBean_New>(mView) {
                @Override
                protected void onResponse(BaseBean_New baseBean) {

                }
            });
        }
        if (!TextUtils.isEmpty(installReferrerToken)) {
            TextUtils.isEmpty(orderId);
        }
    }

    @Override
    public void queryCouponInfo(String orderId, int activityType) {
        // Requests to join the order's activity of the given type.
        addExecute(mDataManager.joinOrderActivity(orderId, activityType), new ResponseListener<BaseBean_New<ExclusiveCouponBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ExclusiveCouponBean> bean) {
                // isSuccess chooses between passing the coupon data and passing getRetInfo's
                // message; the casts require the attached view to implement CouponView.
                if (bean.isSuccess()) {
                    ((PaymentResultContract.CouponView) mView).setCouponDialogInfo(bean.getData());
                } else {
                    ((PaymentResultContract.CouponView) mView).setCouponDialogInfoFail(bean.getRetInfo());
                }
            }
        });
    }
}
