/*
 * Reads the nickname, bag quantity, cart id and token from the injected data manager; the detail
 * screen uses these for its props and reload events.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class FreeShippingDetailReactPresenter extends BaseAbsPresenter<FreeShippingDetailReactContract.View> implements FreeShippingDetailReactContract.Presenter {

    /**
     * Package-private; the factory creates instances and sets mDataManager before any getter can
     * use it.
     */
    FreeShippingDetailReactPresenter() {
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    public int getCartNumber() {
        return mDataManager.readBagQuantity();
    }

    public String getCartId() {
        return mDataManager.readUserCartId();
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }



}
