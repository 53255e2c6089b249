package com.dravetra.dravetra.core.http;

/**
 * A response that arrived but reports failure. Presenters pass it to onError with the server's
 * message (getMessage of BaseBean, getRetInfo of BaseBean_New); ResponseListener and the
 * presenters' own onError show that message to the view.
 */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
