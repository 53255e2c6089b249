/*
 * Presenter for the refund sheet; its only behaviour is reading the stored nickname through the
 * injected data manager.
 */
package com.dravetra.dravetra.ui.refund;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class OrderRefundReactPresenter extends BaseAbsPresenter<OrderRefundContract.View> implements OrderRefundContract.Presenter {

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

}
