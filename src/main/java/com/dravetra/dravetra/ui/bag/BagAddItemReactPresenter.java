package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Thin pass-through: every method reads or writes stored user data through mDataManager.
 */
public class BagAddItemReactPresenter extends BaseAbsPresenter<BagAddItemReactContract.View> implements BagAddItemReactContract.Presenter{

    @Inject
    BagAddItemReactPresenter(){

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void saveBagQuantity(int quantity) {
        mDataManager.saveBagQuantity(quantity);
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * Not in the contract, so only code holding the concrete presenter type can call it.
     */
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }
}
