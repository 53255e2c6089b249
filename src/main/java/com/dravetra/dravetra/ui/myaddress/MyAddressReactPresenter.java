/*
 * Presenter for the address screen that forwards reads of the token, cart id and app id to the
 * data manager and runs the two cart address selection requests. Each request is queued through
 * addExecute with a ResponseListener bound to the view. A successful response tells the view to
 * close. A response flagged as unsuccessful is turned into a ServerException carrying the server
 * message and passed to onError.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class MyAddressReactPresenter extends BaseAbsPresenter<MyAddressReactContract.View> implements MyAddressReactContract.Presenter {

    @Inject
    MyAddressReactPresenter() {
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
    public void selectBillAddress(String token, String cartId, String idAddress) {
        addExecute(mDataManager.selectBillAddress(token, cartId, idAddress), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                // A reply can arrive without a transport error yet report failure in its body, so
                // isSuccess decides between closing the screen and raising an error.
                if (response.isSuccess()) {
                    mView.setShipAddress();
                } else {
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }

    @Override
    public void selectShipAddress(String token, String cartId, String idAddress) {
        // Same flow as selectBillAddress; only the data manager call differs.
        addExecute(mDataManager.selectShipAddress(token, cartId, idAddress), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mView.setShipAddress();
                } else {
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }

}
