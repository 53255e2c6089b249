// Stand-in for AndroidVideoCache (com.danikula:videocache, not served here): where the cache lives when
// no directory is given, a "video-cache" folder in the app's cache directory.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

    private static final String INDIVIDUAL_DIR_NAME = "video-cache";

    private StorageUtils() {
    }

    public static File getIndividualCacheDirectory(Context context) {
        return new File(context.getCacheDir(), INDIVIDUAL_DIR_NAME);
    }
}
