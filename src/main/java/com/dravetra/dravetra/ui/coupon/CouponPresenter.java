/*
 * Carries the coupon screen's requests to the DataManager and turns each reply into a call on the
 * view. The reads of token, cart id, bag quantity and app id pass straight through. Each of the
 * four network calls is registered with addExecute together with a ResponseListener built on
 * mView. A successful apply or select stores the code as the coupon id before telling the view.
 * Both cart-rule queries send an all-empty result or code 10002 to the empty page, and any other
 * failure to onError.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class CouponPresenter extends BaseAbsPresenter<CouponContract.View> implements CouponContract.Presenter {

    @Inject
    CouponPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void applyCoupon(String token, String cartId, String code) {
        // Both outcomes reach applyCouponSuccess with the server message. Only success records the
        // code through saveCouponId, so a rejected code does not touch the saved coupon id.
        addExecute(mDataManager.applyCoupon(token, cartId, code), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mDataManager.saveCouponId(code);
                    mView.applyCouponSuccess(true, response.getMessage());
                } else {
                    mView.applyCouponSuccess(false, response.getMessage());
                }
            }
        });
    }

    @Override
    public void selectCoupon(String token, String cartId, String code) {
        // Handled the same way as applyCoupon but with a different DataManager request. The
        // fragment passes a row's cart rule id as code, so that id is what gets saved.
        addExecute(mDataManager.selectCoupon(token, cartId, code), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mDataManager.saveCouponId(code);
                    mView.applyCouponSuccess(true, response.getMessage());
                } else {
                    mView.applyCouponSuccess(false, response.getMessage());
                }
            }
        });
    }

    @Override
    public void getCartRules(String token, String cartId) {
        addExecute(mDataManager.getCartRules(token, cartId), new ResponseListener<BaseBean<CouponBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CouponBean> response) {
                if (response.isSuccess()) {
                    // The page counts as empty only when both lists are empty; for example, 0
                    // usable and 2 unusable entries still reach showCartRules.
                    if (response.getData().getUsable().isEmpty() && response.getData().getUnusable().isEmpty()) {
                        mView.onEmptyPage();
                    } else {
                        mView.showCartRules(response.getData());
                    }
                } else if (response.getCode() == 10002) {
                    mView.onEmptyPage();
                } else {
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }

    @Override
    public void getCartRulesByUser(String token, String cartId) {
        // Branches exactly like getCartRules; only the request comes from getCartRulesByUser.
        addExecute(mDataManager.getCartRulesByUser(token, cartId), new ResponseListener<BaseBean<CouponBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CouponBean> response) {
                if (response.isSuccess()) {
                    if (response.getData().getUsable().isEmpty() && response.getData().getUnusable().isEmpty()) {
                        mView.onEmptyPage();
                    } else {
                        mView.showCartRules(response.getData());
                    }
                } else if (response.getCode() == 10002) {
                    mView.onEmptyPage();
                } else {
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }
}
