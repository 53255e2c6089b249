/*
 * Looks up a listener by the request's full URL string and, before passing the request on, calls
 * it with the current time in milliseconds. A listener must be put in the shared static map under
 * that exact URL before the request runs.
 */
package com.dravetra.dravetra.core.imageloader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    /**
     * Shared by every interceptor instance; entries are keyed by the complete URL text.
     */
    public final static Map<String, ProgressListener> listeners = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        long beforeDate = System.currentTimeMillis();

        Request request = chain.request();
        String key = request.url().toString();
        ProgressListener progressListener = ProgressInterceptor.listeners.get(key);
        if (progressListener != null) {
            progressListener.onProgress(beforeDate);
        }
        return chain.proceed(request);
    }
}
