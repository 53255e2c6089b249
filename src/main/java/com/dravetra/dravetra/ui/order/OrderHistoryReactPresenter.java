/*
 * Presenter behind OrderHistoryReactActivity: it reads the stored token, app id and user id from
 * the injected data manager and runs three kinds of request through the base presenter. Downloads
 * use addExecuteAsyn and hand the raw response body, the name and the page's Callback back to the
 * view, which writes the file. Tracking and coupon requests use addExecute and report success or
 * failure through the view's set methods. Each onResponse calls mView, so the view must still be
 * attached when a response arrives.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Presenter for the React order list: stored user values, order tracking and refund file
 * downloads.
 */
public class OrderHistoryReactPresenter extends BaseAbsPresenter<OrderHistoryReactContract.View> implements OrderHistoryReactContract.Presenter {

    @Inject
    OrderHistoryReactPresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    /**
     * Passes fileName on unchanged and the view adds the extension (as RefundDetailReactPresenter).
     * Errors go only to the base listener, so callback is not invoked on failure.
     */
    public void downloadPng(String filePath, String fileName, Callback callback) {
        addExecuteAsyn(mDataManager.downloadFile(filePath), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody result) {
                mView.downLoadPNGSuccess(result, fileName, callback);
            }
        });
    }

    /**
     * Same as downloadPng but ends in downLoadPdfSuccess, where the view adds .pdf.
     */
    public void downloadPdf(String filePath, String fileName, Callback callback) {
        addExecuteAsyn(mDataManager.downloadFile(filePath), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody result) {
                mView.downLoadPdfSuccess(result, fileName, callback);
            }
        });
    }

    /**
     * As ExchangeOrderDetailReactPresenter.loadOrderTrack: success needs both the flag and data.
     */
    public void loadOrderTrack(String userId, String orderNumber) {
        addExecute(mDataManager.searchTrackInfo(userId, orderNumber), new ResponseListener<BaseBean_New<List<TrackPackageResponse>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Example: a successful response with null data still counts as a failure, so the
                // view gets false with retInfo and no packages.
                if (response.isSuccess() && response.getData() != null) {
                    // The raw response data is cast to List and is expected to hold
                    // TrackPackageResponse items.
                    mView.setOrderTrack(true, orderNumber, response.getRetCode(), "", (List) response.getData());
                } else {
                    mView.setOrderTrack(false, orderNumber, response.getRetCode(), response.getRetInfo(), null);
                }
            }
        });
    }

    /**
     * Supplies the user id used as the first argument of the tracking lookup.
     */
    public String getUserId() {
        return mDataManager.getUserId();
    }

    @Override
    public void queryCouponInfo(String orderId, int activityType) {
        addExecute(mDataManager.joinOrderActivity(orderId, activityType), new ResponseListener<BaseBean_New<ExclusiveCouponBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ExclusiveCouponBean> bean) {
                // On success the data is passed on even when null; the view treats null as nothing
                // to show.
                if (bean.isSuccess()) {
                    mView.setCouponDialogInfo(bean.getData());
                } else {
                    mView.setCouponDialogInfoFail(bean.getRetInfo());
                }
            }
        });
    }
}
