/*
 * Single-method callback; the number passed is a whole percentage from ProgressResponseBody, or a
 * millisecond time from ProgressInterceptor.
 */
package com.dravetra.dravetra.core.imageloader;

public interface ProgressListener {
    void onProgress(long progress);
}
