// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): deleteFile removes the file at a
// path, if there is one (a directory with everything in it).
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public final class CommonUtil {

    private CommonUtil() {
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            FileUtils.deleteFiles(file);
        }
        file.delete();
    }
}
