package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Every method delegates one-to-one to mDataManager. That field is set by injection after
 * construction, so it is not usable inside the constructor.
 */
public class BagReactPresenter extends BaseAbsPresenter<BagReactContract.View> implements BagReactContract.Presenter {

    @Inject
    BagReactPresenter() {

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
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void saveBagQuantity(int bagQuantity) {
        mDataManager.saveBagQuantity(bagQuantity);
    }

    @Override
    public void cleanUserCartId() {
        mDataManager.cleanUserCartId();
    }

    @Override
    public void saveCouponId(String couponId) {
        mDataManager.saveCouponId(couponId);
    }

    @Override
    public String readCouponId() {
        return mDataManager.readCouponId();
    }

    @Override
    public void cleanCouponId() {
        mDataManager.cleanCouponId();
    }
}
