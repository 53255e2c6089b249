// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): deleteFiles empties a directory
// (files and sub-directories), keeping the directory itself.
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static void deleteFiles(File root) {
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
