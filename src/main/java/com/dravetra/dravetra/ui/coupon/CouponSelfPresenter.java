/*
 * Sends coupon requests through the injected data manager and passes each result to the attached
 * view. Both requests go through addExecute with a ResponseListener tied to mView. queryCouponList
 * passes the list, or null when the response is not successful. useCoupon turns each outcome into
 * a success flag plus the server message.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CouponSelfPresenter extends BaseAbsPresenter<CouponSelfContract.View> implements CouponSelfContract.Presenter {

    @Inject
    CouponSelfPresenter(){}

    /**
     * Responses that are not successful are passed to the view as null, so the view must handle a
     * null list.
     */
    public void queryCouponList(String memberId, String type) {
        addExecute(mDataManager.queryCouponList(memberId, type), new ResponseListener<BaseBean_New<CouponListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponListBean> response) {
                if(response.isSuccess()) {
                    mView.queryCouponListResult(response.getData());
                } else {
                    mView.queryCouponListResult(null);
                }
            }
        });
    }

    public void useCoupon(String memberId, String couponCode, String type) {
        addExecute(mDataManager.useCoupon(memberId, couponCode, type), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> response) {
                if(response.isSuccess()) {
                    // Success needs both a successful response and a data value of true; otherwise
                    // false is reported with the server's retInfo message.
                    if(response.getData()) {
                        mView.useCouponResult(true, response.getRetInfo());
                    } else {
                        mView.useCouponResult(false, response.getRetInfo());
                    }
                } else {
                    mView.useCouponResult(false, response.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A thrown error reports failure with an empty message, because no response
                // message exists.
                mView.useCouponResult(false, "");
            }
        });
    }
}
