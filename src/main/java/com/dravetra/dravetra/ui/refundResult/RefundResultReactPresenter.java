/*
 * Starts file downloads for the refund-result screen and hands each response body back to the view
 * along with the refund id and React callback. It also reads whether the title bar should offer
 * the order action. Both download methods queue the same downloadFile call through the base
 * class's async runner. They differ only in which view method receives the body. An error goes to
 * the base listener's handling and does not call the React callback.
 */
package com.dravetra.dravetra.ui.refundResult;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import okhttp3.ResponseBody;

public class RefundResultReactPresenter extends BaseAbsPresenter<RefundResultContract.View>
        implements RefundResultContract.Presenter {

    /**
     * The refundId and callback are only captured for the reply; the URL alone decides what is
     * fetched.
     */
    public void requestPngDownload(String url, String refundId, Callback callback) {
        addExecuteAsyn(mDataManager.downloadFile(url),
                new ResponseListener<ResponseBody>(mView) {
                    @Override
                    protected void onResponse(ResponseBody responseBody) {
                        mView.downLoadPNGSuccess(responseBody, refundId, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void requestPdfDownload(String url, String refundId, Callback callback) {
        addExecuteAsyn(mDataManager.downloadFile(url),
                new ResponseListener<ResponseBody>(mView) {
                    @Override
                    protected void onResponse(ResponseBody responseBody) {
                        mView.downLoadPdfSuccess(responseBody, refundId, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public boolean canShowOrderAction() {
        // True only when getLiveChatSwitch() returns exactly "1". Null or any other value hides the order action.
        if (TextUtils.equals(mDataManager.getLiveChatSwitch(), "1")) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to the data manager.
     */
    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

}
