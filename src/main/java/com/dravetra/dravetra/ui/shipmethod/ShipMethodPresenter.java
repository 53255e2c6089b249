/*
 * Fetches the cart's carrier list and saves a chosen carrier through mDataManager, then passes
 * each result to the view. Both requests go through addExecute with a ResponseListener built on
 * the view. A reply whose isSuccess is false becomes a ServerException carrying the server's
 * message and goes to that listener's onError. The read methods forward stored values from
 * mDataManager.
 */
package com.dravetra.dravetra.ui.shipmethod;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.LogisticsListBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class ShipMethodPresenter extends BaseAbsPresenter<ShipMethodContract.View>
        implements ShipMethodContract.Presenter {

    @Inject
    public ShipMethodPresenter() {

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
    public void getShipMethod(String token, String cart_id) {
        addExecute(mDataManager.getLogisticsMode(token, cart_id), new ResponseListener<BaseBean<LogisticsListBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<LogisticsListBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // The view receives the LogisticsListBean as it arrived, then reads its
                    // id_carrier and carriers itself.
                    mView.getLogisticsMode(baseBean.getData());
                } else {
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void setLogistics(String token, String cart_id, String id_new_carrier, int pos) {
        // A raw BaseBean is enough here because only the success flag and the message are read.
        addExecute(mDataManager.setLogisticsMode(token, cart_id, id_new_carrier), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    // pos comes from the captured parameter, not from the reply.
                    mView.setLogisticsMode(pos);
                } else {
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }
}
