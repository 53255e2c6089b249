/*
 * Turns four coupon-package requests into view callbacks: loading an activity, redeeming a coupon,
 * fetching product detail for a quick add to bag, and checking a delivery address. Each method
 * passes a request built by mDataManager to addExecute, together with a ResponseListener bound to
 * mView. That listener reads the response envelope's success flag, payload, retCode and retInfo
 * and calls a matching view method. The view never sees the raw envelope: failures reach it as
 * null, false or empty strings.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

public class CouponPackagePresenter extends BaseAbsPresenter<CouponPackageContract.View> implements
        CouponPackageContract.Presenter {
    /**
     * Package-private, so instances come from CouponPackagePresenter_Factory, which sets
     * mDataManager right after construction; every method here depends on that field.
     */
    CouponPackagePresenter() {
    }


    /**
     * On success the payload goes to the view and may itself be null. A non-success reply and a
     * transport error both pass null, so the view cannot tell them apart.
     */
    public void queryActivity(String activityId) {
        addExecute(mDataManager.queryCouponPackageActivity(activityId), new ResponseListener<BaseBean_New<CouponPackageBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CouponPackageBean> data) {
                if (data.isSuccess()) {
                    mView.queryActivityResult(data.getData());
                } else {
                    mView.queryActivityResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.queryActivityResult(null);
            }
        });
    }



    /**
     * Success reports true with an empty message. A server rejection reports false with retInfo. A
     * transport error reports false with an empty message.
     */
    public void redeemCoupon(String accessToken, String activityCode) {
        addExecute(mDataManager.redeemCoupon(accessToken, activityCode), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> data) {
                if (data.isSuccess()) {
                    mView.couponRedeemResult(true, "");
                } else {
                    mView.couponRedeemResult(false, data.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.couponRedeemResult(false, "");
            }
        });
    }

    /**
     * Only siteCode and skcCode are sent; the remaining request arguments are fixed empty strings
     * and false. skcCode, isVirtual and position are not sent but are handed back to
     * setQuickAddBag, so the view can match the result to the tapped item.
     */
    public void quickAddToBag(String siteCode, String skcCode, boolean isVirtual, int position) {
        addExecute(mDataManager.getProductDetail(siteCode, skcCode, "", "", "", "", false, "", ""
        ), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> data) {
                // A reply flagged as success but carrying retCode "CFS999999" still takes the
                // failure branch with its retInfo.
                if(data.isSuccess() && !TextUtils.equals(data.getRetCode(),"CFS999999")) {
                    mView.setQuickAddBag(data.getData(),skcCode,isVirtual,position);
                } else {
                    mView.setQuickAddBagFailed(data.getRetInfo());
                }
            }
        });
    }

    public void checkDeliveryAddress(String token, List list) {
        addExecute(mDataManager.checkDeliveryAddress(token, list), new ResponseListener<BaseBean_New<CartInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartInfoBean> response) {
                String errorCode = "";
                String msg = "";
                // The cart's errors list is checked before failedRules, and only the first entry
                // of either is reported. Example: errors is empty and failedRules holds one rule
                // with prompt "P", so the result is recDeliveryFailed("address error", "P").
                if (response.isSuccess() && response.getData() != null) {
                    if (response.getData().getErrors() != null && response.getData().getErrors().size() != 0) {
                        errorCode = response.getData().getErrors().get(0).getErrorCode();
                        msg = response.getData().getErrors().get(0).getErrorMsg();
                        mView.recDeliveryFailed(errorCode, msg);
                    } else {
                        if (response.getData().getFailedRules() != null && response.getData().getFailedRules().size() != 0) {
                            errorCode = "address error";
                            msg = response.getData().getFailedRules().get(0).getPrompt();
                            mView.recDeliveryFailed(errorCode, msg);
                        } else {
                            // Only when both lists are null or empty does the cart2Id reach the
                            // view.
                            mView.recDeliverySuccess(response.getData().getCart2Id());
                        }
                    }
                } else {
                    // A non-success reply, or success with no data, passes the server's own
                    // retCode and retInfo.
                    mView.recDeliveryFailed(response.getRetCode(), response.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error reports an empty code and an empty message.
                mView.recDeliveryFailed("", "");
            }
        });
    }
}
