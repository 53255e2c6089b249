/*
 * Runs the network work for the exchange order screens through the data manager and reports each
 * outcome to whichever activity is attached as mView. The refundId and Callback given to
 * downloadPdf are not sent anywhere; the listener holds them and hands them back unchanged with
 * the response body.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import java.util.List;

import okhttp3.ResponseBody;

public class ExchangeOrderDetailReactPresenter extends BaseAbsPresenter<ExchangeOrderDetailReactContract.View> implements ExchangeOrderDetailReactContract.Presenter {

    /**
     * Package-private; instances come from ExchangeOrderDetailReactPresenter_Factory, which also
     * sets mDataManager.
     */
    ExchangeOrderDetailReactPresenter() {
    }

    public void downloadPdf(String aeId, String refundId, Callback callback) {
        addExecuteAsyn(mDataManager.downloadPdf(aeId), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody data) {
                mView.downLoadPdfSuccess(data, refundId, callback);
            }

            // The callback is used only in onResponse; a failure goes to the base listener alone.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
    
    public void loadOrderTrack(String userId, String orderNumber) {
        addExecute(mDataManager.searchTrackInfo(userId, orderNumber), new ResponseListener<BaseBean_New<List<TrackPackageResponse>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Success needs both the success flag and non-null data. On success an empty
                // string is passed as retInfo; on failure the server's code and message go along
                // with a null list.
                if (response.isSuccess() && response.getData() != null) {
                    mView.setOrderTrack(true, orderNumber, response.getRetCode(), "", (List) response.getData());
                } else {
                    mView.setOrderTrack(false, orderNumber, response.getRetCode(), response.getRetInfo(), null);
                }
            }
        });
    }
    
    public String getUserId() {
        return mDataManager.getUserId();
    }
}
