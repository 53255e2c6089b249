/*
 * Sends the gift card request through the data manager and turns its outcome into one of two view
 * callbacks. A response counts as success only when its flag is set and it carries data, and then
 * the view gets setUseGiftCardResult with the caller's isRemove flag passed back. Other responses
 * and every error reach setUseGiftCardFail.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ChangeGiftCardV2Presenter extends BaseAbsPresenter<ChangeGiftCardV2Contract.View> implements ChangeGiftCardV2Contract.Presenter {

    ChangeGiftCardV2Presenter() {
    }

    /**
     * Reads the user token kept by the data manager; the remove path sends this value.
     */
    public String getToken(){
        return mDataManager.readUserToken();
    }

    /**
     * additionalStatus and isRemove only pass through: the first goes to the request, the second
     * back to the view, so the same call serves both apply and remove.
     */
    public void useGiftCard(String number, String pin, String card2Id, String token, String additionalStatus, boolean isRemove) {
        addExecute(mDataManager.useGiftCard(number, pin, card2Id, token, additionalStatus), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bean) {
                // A success flag with null data still counts as a failure, and the server's code
                // and info are passed on.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setUseGiftCardResult(true, isRemove);
                } else {
                    mView.setUseGiftCardFail(bean.getRetCode(), bean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // With no exception message, the error type picks a fixed text, so the toast is
                // never empty for these cases; the code argument is always empty on this path.
                if (TextUtils.isEmpty(t.getMessage())) {
                    if (t instanceof HttpException) {
                        mView.setUseGiftCardFail("", "Http Exception");
                    } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                        mView.setUseGiftCardFail("", "Connect Exception");
                    } else if (t instanceof InterruptedIOException) {
                        mView.setUseGiftCardFail("", "Interrupted Exception");
                    } else if (t instanceof ServerException) {
                        mView.setUseGiftCardFail("", "Server Exception");
                    } else {
                        //未知異常
                        mView.setUseGiftCardFail("", "Failed to load");
                    }
                } else {
                    // A non-empty exception message is shown as it is.
                    mView.setUseGiftCardFail("", t.getMessage());
                }
            }
        });
    }
}
