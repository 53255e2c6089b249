/*
 * Runs two server requests for the coupon dialog through mDataManager, reports each outcome to the
 * view, and reads the stored user id. Each shown callback calls the view once and substitutes
 * false or zero on failure, so the view always gets an answer. mDataManager must be injected
 * before any fetch.
 */
package com.dravetra.dravetra.ui.detail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityUserInfoBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class ProductCouponDialogPresenter extends BaseAbsPresenter<ProductCouponDialogContract.View> implements ProductCouponDialogContract.Presenter {
    @Inject
    ProductCouponDialogPresenter() {

    }

    public void fetchActivityUserInfo(String activityId, String storeId, int position) {
        // A failed response and a thrown error both report 0 chances for the position, the same as
        // a user with none left.
        addExecute(mDataManager.getActivityUserInfo(activityId, storeId), new ResponseListener<BaseBean_New<ActivityUserInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    // The data is cast with no null check, so a successful response is expected to
                    // carry an ActivityUserInfoBean.
                    mView.getActivityUserInfoResult(position, ((ActivityUserInfoBean) response.getData()).getUserChanceCount());
                } else {
                    mView.getActivityUserInfoResult(position, 0);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.getActivityUserInfoResult(position, 0);
            }
        });
    }

    public void fetchCouponInfo(String pdIdcode, String code) {
        addExecute(mDataManager.getProductDetailCouponInfo(pdIdcode, code), new ResponseListener<BaseBean_New<ProductDetailCouponInfoResponse>>(mView) {

            @Override
            protected void onResponse(BaseBean_New response) {
                // A success with null data counts as a failure. An error passes an empty message
                // instead of null.
                if (response.isSuccess() && response.getData() != null) {
                    mView.setCouponInfo(true, (ProductDetailCouponInfoResponse) response.getData(), response.getRetInfo());
                } else {
                    mView.setCouponInfo(false, null, response.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setCouponInfo(false, null, "");
            }
        });
    }


    public String getCurrentUserId() {
        return mDataManager.getUserId();
    }
}
