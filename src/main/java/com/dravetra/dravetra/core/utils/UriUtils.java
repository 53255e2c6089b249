package com.dravetra.dravetra.core.utils;

import android.net.Uri;

import java.io.File;

/**
 * Converts a file Uri back to its File.
 */
public class UriUtils {

    /** The file a "file:" Uri names (its path); other schemes give null. */
    public static File uri2File(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return null;
        }
        return new File(uri.getPath());
    }
}
