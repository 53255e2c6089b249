// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): makes the AndroidVideoCache proxy
// servers, for the default cache directory or for a given one (see HttpProxyCacheServer: no proxy runs
// here).
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class ProxyCacheManager {

    private static ProxyCacheManager sInstance;

    public static synchronized ProxyCacheManager instance() {
        if (sInstance == null) {
            sInstance = new ProxyCacheManager();
        }
        return sInstance;
    }

    public HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer();
    }

    public HttpProxyCacheServer newProxy(Context context, File cacheDir) {
        return new HttpProxyCacheServer();
    }
}
