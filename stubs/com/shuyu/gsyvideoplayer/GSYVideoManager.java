// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the shared video manager that
// player views use unless they name their own (instance()).
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static GSYVideoManager sInstance;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }
}
