/*
 * Presenter for the order history list: it reads the stored token, email, nickname and app id from
 * the injected data manager, and loads one page of orders. getOrderList runs the request through
 * the base presenter. It then tells the view either that the page is empty or hands it the orders
 * with a flag saying whether more pages remain. An unsuccessful response is turned into a
 * ServerException and passed to the listener's onError.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class OrderHistoryPresenter extends BaseAbsPresenter<OrderHistoryContract.View> implements
        OrderHistoryContract.Presenter {

    @Inject
    OrderHistoryPresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }

    /**
     * Returns the stored nickname; no separate user name is read.
     */
    public String readUserName() {
        return mDataManager.readNickName();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getOrderList(String token, final int page) {
        addExecute(mDataManager.getOrderList(token, page), new ResponseListener<BaseBean<OrderBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<OrderBean> response) {
                if (response.isSuccess()) {
                    if (response.getData().getOrders().isEmpty()) {
                        mView.onEmptyPage();
                    } else {
                        // More pages remain when all_page exceeds the requested page: with
                        // all_page 3, page 2 gives true and page 3 gives false.
                        mView.setOrderList(response.getData().getOrders(), response.getData().getAll_page() > page);
                    }
                } else {
                    // The server message becomes the exception text, so a rejected request goes
                    // through the same onError path the listener uses for other errors.
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }
}
