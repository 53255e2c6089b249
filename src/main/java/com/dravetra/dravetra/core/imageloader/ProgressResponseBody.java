/*
 * Wraps an OkHttp response body so that reading it reports download progress as whole percentages.
 * Length and type come straight from the wrapped body. source() wraps that body's source once in a
 * ProgressSource and caches the buffered result, so every read of this body goes through the
 * counting path. The listener is dropped once the byte count reaches the full length.
 */
package com.dravetra.dravetra.core.imageloader;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, so repeated source() calls share one stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        /**
         * Starts at 0, so a first read that is still at 0% reports through the zero case below.
         */
        int lastPercent;
        long totalBytesRead = 0;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            // End of stream (-1) sets the total to the full length, so the last call reports 100.
            if (bytesRead == -1) {
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // Example: a full length of 2000 with 500 bytes read so far gives (int)(100f*500/2000)
            // = 25.
            int percent = (int) (100f * totalBytesRead / fullLength);
            // Reports whenever the percent changes, and also on every read while it is still at 0.
            if (progressListener != null && (percent != lastPercent || (percent == 0 && lastPercent == 0))) {
                progressListener.onProgress(percent);
            }
            if (progressListener != null && totalBytesRead == fullLength) {//下载加载成功之后，将progressListener 释放
                progressListener = null;
            }
            lastPercent = percent;
            return bytesRead;
        }
    }
}
