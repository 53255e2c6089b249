/*
 * Presenter that reads the bag quantity, cart id and user token from the injected data manager,
 * for the title bar badge and the initial React properties of the unlimited delivery screen.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class FreeShippingAccountReactPresenter extends BaseAbsPresenter<FreeShippingAccountReactContract.View> implements FreeShippingAccountReactContract.Presenter {


    FreeShippingAccountReactPresenter() {
    }
    public int getBagNum() {
        return mDataManager.readBagQuantity();
    }

    public String getCartId(){
        return mDataManager.readUserCartId();
    }

    public String getToken(){
        return mDataManager.readUserToken();
    }
}
