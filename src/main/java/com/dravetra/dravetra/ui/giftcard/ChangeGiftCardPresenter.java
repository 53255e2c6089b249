/*
 * Submits a gift card redemption through the data manager and turns the response into one of the
 * two view callbacks. A response counts as success only when its success flag is set and it
 * carries data. Any other response forwards the server's code and info. Network or parsing errors
 * also become a failure with an empty code. They use the exception's message when it has one, and
 * otherwise a fixed label chosen by exception type.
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

import javax.inject.Inject;

import retrofit2.HttpException;

public class ChangeGiftCardPresenter extends BaseAbsPresenter<ChangeGiftCardContract.View> implements ChangeGiftCardContract.Presenter {
    @Inject
    ChangeGiftCardPresenter() {
        super();
    }

    public void redeemGiftCard(String cardNumber, String cardPin, String card2Id, String sessionToken, String successStatus) {
        addExecute(mDataManager.useGiftCard(cardNumber, cardPin, card2Id, sessionToken, successStatus),
                new ResponseListener<BaseBean_New<Boolean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Boolean> bean) {
                        // Both conditions must hold; a success flag with null data is reported as
                        // a failure using the response's own code and info.
                        if (bean.isSuccess() && bean.getData() != null) {
                            mView.setUseGiftCardResult(true);
                        } else {
                            mView.setUseGiftCardFail(bean.getRetCode(), bean.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Labels are used only when the message is null or empty, and the type
                        // checks run in order. For example, a message-less SocketTimeoutException,
                        // which is an InterruptedIOException subclass, becomes "Interrupted
                        // Exception".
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
                                mView.setUseGiftCardFail("", "Failed to load");
                            }
                        } else {
                            mView.setUseGiftCardFail("", t.getMessage());
                        }
                    }
                });
    }

}
