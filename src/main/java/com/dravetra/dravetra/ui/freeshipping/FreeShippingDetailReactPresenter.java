package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

/**
 * Passes the cart id, cart count, token and nickname straight through from mDataManager, which is
 * injected through the base class.
 */
public class FreeShippingDetailReactPresenter extends BaseAbsPresenter<FreeShippingDetailReactContract.View> implements FreeShippingDetailReactContract.Presenter {

    FreeShippingDetailReactPresenter() {
    }

    @Override
    public String readNickName() {
        return mDataManager.getNickName();
    }

    public int getCartNumber() {
        return mDataManager.getCartNumber();
    }

    public String getCartId() {
        return mDataManager.getCartId();
    }

    public String getToken() {
        return mDataManager.getToken();
    }



}
