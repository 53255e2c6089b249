/*
 * Sends voucher submissions and single file uploads through the data manager and reports each
 * outcome back to the view. Both methods pass a request and a ResponseListener to addExecute. The
 * listener's onResponse turns the reply's success flag into a boolean, plus either the data or the
 * server's retInfo message.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.UpLoadVoucherBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadVoucherPresenter extends BaseAbsPresenter<UploadVoucherContract.View> implements UploadVoucherContract.Presenter {

    /**
     * Sends the order number, service order number, tracking number and list in one request.
     * Success reports an empty message and failure reports retInfo.
     */
    public void upCerts(String orderNumber, String serviceOrderNo, String trackingNo,List list) {
        addExecute(mDataManager.upCerts(orderNumber, serviceOrderNo,trackingNo,list), new ResponseListener<BaseBean_New<Object>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<Object> bean) {
                if (bean.isSuccess()) {
                    mView.upCertsResult(true, "");
                } else {
                    mView.upCertsResult(false, bean.getRetInfo());
                }
            }

            // Adds nothing to the listener's own error handling, so errors never reach
            // upCertsResult.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The bean and addLast are not sent with the upload. They are passed unchanged to
     * uploadFileResult so the view can match the reply to the item it was uploading. The same
     * string argument carries the returned data on success and retInfo on failure.
     */
    public void uploadFile(UpLoadVoucherBean object, String token, MultipartBody.Part part, boolean addLast) {
        addExecute(mDataManager.uploadFile(part), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                if (bean.isSuccess()) {
                    mView.uploadFileResult(object, true, bean.getData(), addLast);
                } else {
                    mView.uploadFileResult(object, false, bean.getRetInfo(), addLast);
                }
            }
        });
    }
}
