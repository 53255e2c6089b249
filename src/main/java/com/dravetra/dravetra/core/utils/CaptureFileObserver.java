package com.dravetra.dravetra.core.utils;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches one media content URI and reports every change to the callback on the handler's
 * thread, with the changed item's URI (or the watched URI when the system gives none).
 */
public class CaptureFileObserver extends ContentObserver {

    public interface CaptureCallback {
        /** Media under the watched URI changed; uri names the item when known. */
        void onCaptureUri(Uri uri);

        /** File path of a newly captured image. */
        void onCapturePath(String path);
    }

    private final Uri contentUri;
    private final CaptureCallback callback;

    public CaptureFileObserver(Uri contentUri, CaptureCallback callback, Handler handler) {
        super(handler);
        this.contentUri = contentUri;
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        callback.onCaptureUri(uri != null ? uri : contentUri);
    }
}
