package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * App-wide watcher of the device's images that reports new screenshots: after each media change
 * it reads the newest image and, when it was added since register() and its path or name says
 * "screenshot", hands its path to the callback.
 */
public class MediaImageObserver extends MediaFileBaseObserver {

    private static MediaImageObserver instance;

    private MediaImageObserver(Context context) {
        super(context);
    }

    public static synchronized MediaImageObserver getInstance(Context context) {
        if (instance == null) {
            instance = new MediaImageObserver(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    @SuppressWarnings("deprecation")
    void onMediaChanged(Uri contentUri) {
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = resolver.query(contentUri, columns, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long addedMillis = cursor.getLong(2) * 1000L;
            String text = ((path == null ? "" : path) + " " + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            // DATE_ADDED has whole seconds, so allow the second register() fell in.
            if (addedMillis >= startTime - 1000 && text.contains("screenshot") && callback != null) {
                callback.onCapturePath(path);
            }
        } catch (Exception ignored) {
            // No read permission for the media store: nothing to report.
        }
    }
}
