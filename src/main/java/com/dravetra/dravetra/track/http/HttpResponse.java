/*
 * Callback that tells a caller whether a request succeeded or failed.
 */
package com.dravetra.dravetra.track.http;

public interface HttpResponse {
    void onSuccess();
    void onFailed();
}
