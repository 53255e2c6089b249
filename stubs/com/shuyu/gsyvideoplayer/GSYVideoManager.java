// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the shared video manager that
// player views use unless they name their own (instance(), also r(), the short name some of the app's
// classes use).
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager sInstance;

    private GSYVideoManager() {
        h();
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static GSYVideoManager r() {
        return instance();
    }
}
