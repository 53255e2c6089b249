/*
 * Carries out the wallet contract by passing calls to the injected DataManager. The two read
 * methods return its stored values, and getAddCard runs its add-card request through addExecute.
 * The response's success flag decides the outcome: the view gets the card data through setAddCard,
 * or the server's message through setAddCardError.
 */
package com.dravetra.dravetra.ui.wallet;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.AddCardBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class WalletPresenter extends BaseAbsPresenter<WalletContracet.View> implements WalletContracet.Presenter{
    @Inject
    public WalletPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }
    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }
    @Override
    public void getAddCard(String token, String cardToken) {
        // Only onResponse is overridden here; any other outcome of the request is left to
        // ResponseListener, which is given the view.
        addExecute(mDataManager.getAddCard(token, cardToken), new ResponseListener<BaseBean<AddCardBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AddCardBean> data) {
                if (data.isSuccess()) {
                    mView.setAddCard(data.getData());
                }else {
                    mView.setAddCardError(data.getMessage());
                }
            }
        });
    }
}
