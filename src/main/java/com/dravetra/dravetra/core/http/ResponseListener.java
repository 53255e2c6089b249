/*
 * Base RxJava subscriber for API calls: each emitted item goes to the subclass's onResponse, and
 * any error is turned into a short message passed to the BaseView's onFailure.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.utils.LogUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ResponseListener<M> extends ResourceSubscriber<M> {


    private BaseView view;

    public ResponseListener(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(M response) {
        onResponse(response);
    }


    /**
     * SocketTimeoutException extends InterruptedIOException, so a timed-out call reports
     * "Interrupted Exception"; a ServerException's own message is shown as is.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            view.onFailure("Http Exception");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            view.onFailure("Connect Exception");
        } else if (e instanceof InterruptedIOException) {
            view.onFailure("Interrupted Exception");
        } else if (e instanceof ServerException) {
            view.onFailure(e.getMessage());
        } else {
            LogUtil.e("onError：" + e.getMessage());
            view.onFailure("Failed to load");
        }
    }

    @Override
    public void onComplete() {

    }


    /**
     * For a Retrofit call this runs once, since its Flowable emits a single item and then
     * completes.
     */
    protected abstract void onResponse(M response);
}
