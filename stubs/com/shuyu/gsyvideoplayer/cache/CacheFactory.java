// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): which cache manager players use.
// setCacheManager chooses the class; each getCacheManager makes a new one, or gives null (play without a
// cache) when none was chosen.
package com.shuyu.gsyvideoplayer.cache;

import com.shuyu.gsyvideoplayer.utils.Debuger;

public final class CacheFactory {

    private static Class<? extends ICacheManager> sCacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        if (sCacheManager == null) {
            return null;
        }
        try {
            return sCacheManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Debuger.printfError("cannot make cache manager " + sCacheManager + ": " + e);
            return null;
        }
    }
}
