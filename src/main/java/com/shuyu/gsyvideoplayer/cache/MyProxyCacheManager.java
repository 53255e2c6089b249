/*
 * Routes video URLs through a local HTTP caching proxy before handing them to the player, and
 * deletes cached files. One proxy server is kept on a lazily created singleton and is rebuilt when
 * a different cache directory is asked for, while each manager instance keeps its own headers,
 * cache flag and listener. doCacheLogic sets the data source and, for remote URLs not yet cached,
 * registers the instance for progress callbacks, which release later removes.
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;
import com.danikula.videocache.file.FileNameGenerator;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MyProxyCacheManager implements ICacheManager, CacheListener{

    /**
     * Holds the request headers for the current source, and doCacheLogic refills it on each call.
     */
    protected ProxyCacheUserAgentHeadersInjector headersInjector = new ProxyCacheUserAgentHeadersInjector();

    protected HttpProxyCacheServer proxyServer;

    protected File cacheDir;

    /**
     * Set by doCacheLogic to true for a local source, or for a proxy URL that already points at a
     * cached file.
     */
    protected boolean cached;

    private ICacheAvailableListener cacheAvailableListener;

    /**
     * Owns the shared proxy server and its recorded cache directory, which the static helpers and
     * release read.
     */
    private static MyProxyCacheManager instance;

    /**
     * Optional name generator for clearCache; when it is null, MD5 names are used.
     */
    private static FileNameGenerator fileNameGenerator;

    /**
     * Reuses the singleton's server or creates one with the default directory, leaving the
     * recorded cacheDir unchanged.
     */
    protected static HttpProxyCacheServer getDefaultProxyServer(Context context) {
        HttpProxyCacheServer proxyServer = MyProxyCacheManager.getInstance().proxyServer;
        if(proxyServer == null) {
            proxyServer = MyProxyCacheManager.getInstance().proxyServer = ProxyCacheManager.instance().newProxy(context);
        }
        return proxyServer;
    }

    /**
     * Keeps one server per cache directory. For example, a server built for directory A is
     * returned again for A, and a later call with B shuts it down and builds a new one for B. If
     * no directory is recorded but a server already exists, that server is returned unchanged.
     */
    public static HttpProxyCacheServer getProxyServer(Context context, File cacheDir) {
        if(cacheDir == null) {
            return getDefaultProxyServer(context);
        }
        if(MyProxyCacheManager.getInstance().cacheDir != null
                && !MyProxyCacheManager.getInstance().cacheDir.getAbsolutePath().equals(cacheDir.getAbsolutePath())) {
            HttpProxyCacheServer proxyServer = MyProxyCacheManager.getInstance().proxyServer;
            if(proxyServer != null) {
                proxyServer.shutdown();
            }
            proxyServer = MyProxyCacheManager.getInstance().proxyServer = ProxyCacheManager.instance().newProxy(context, cacheDir);
            MyProxyCacheManager.getInstance().cacheDir = cacheDir;
            return proxyServer;
        } else {
            HttpProxyCacheServer proxyServer = MyProxyCacheManager.getInstance().proxyServer;
            if(proxyServer == null) {
                proxyServer = MyProxyCacheManager.getInstance().proxyServer = ProxyCacheManager.instance().newProxy(context, cacheDir);
                MyProxyCacheManager.getInstance().cacheDir = cacheDir;
            }
            return proxyServer;
        }
    }

    public static synchronized MyProxyCacheManager getInstance() {
        if (instance == null) {
            instance = new MyProxyCacheManager();
        }
        return instance;
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
        if (cacheAvailableListener != null) {
            cacheAvailableListener.onCacheAvailable(file, url, percentsAvailable);
        }
    }

    /**
     * Asks the proxy for a URL without starting playback; a result that does not begin with http
     * means a cached file path came back, so the video counts as cached.
     */
    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        HttpProxyCacheServer proxy = getProxyServer(context.getApplicationContext(), cacheDir);
        String proxyUrl = proxy != null ? proxy.getProxyUrl(url) : url;
        return !proxyUrl.startsWith("http");
    }

    @Override
    public void clearCache(Context context, File cacheDir, String url) {
        // An empty url wipes the whole directory, falling back to the library's individual cache
        // directory when none is given.
        if(TextUtils.isEmpty(url)) {
            //默认直接清空
            if (cacheDir == null) {
                String cachePath = StorageUtils.getIndividualCacheDirectory(context.getApplicationContext()).getAbsolutePath();
                cacheDir = new File(cachePath);
            }
            FileUtils.deleteFiles(cacheDir);
        } else {
            //单个清空
            FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            if(MyProxyCacheManager.fileNameGenerator != null) {
                fileNameGenerator = MyProxyCacheManager.fileNameGenerator;
            }
            // The URL maps to a name, say n, so both the partial file n.download and the finished
            // file n are removed.
            String name = fileNameGenerator.generate(url);
            if (cacheDir != null) {
                String tempPath = cacheDir.getAbsolutePath() + File.separator + name + ".download";
                String completePath = cacheDir.getAbsolutePath() + File.separator + name;
                CommonUtil.deleteFile(tempPath);
                CommonUtil.deleteFile(completePath);
            } else {
                String tempPath = StorageUtils.getIndividualCacheDirectory(context.getApplicationContext()).getAbsolutePath() + File.separator + name + ".download";
                String completePath = StorageUtils.getIndividualCacheDirectory(context.getApplicationContext()).getAbsolutePath()  + File.separator + name;
                CommonUtil.deleteFile(tempPath);
                CommonUtil.deleteFile(completePath);
            }
        }

    }

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String originUrl, Map<String, String> header, File cacheDir) {
        String url = originUrl;
        // Cleared first so that headers from a previous source do not carry over.
        headersInjector.mMapHeadHeaders.clear();
        //支持url传入
        //Ijk的http://127.0.0.1:54321/.m3u8?dat=xxx&sign=xxx这种url看起来像本地文件路径一样
        if (header != null) {
            headersInjector.mMapHeadHeaders.putAll(header);
        }

        // Only remote http sources that are not already on loopback go through the proxy.
        if (url.startsWith("http") && !url.contains("127.0.0.1")) {
            HttpProxyCacheServer proxy = getProxyServer(context.getApplicationContext(), cacheDir);
            if (proxy != null) {
                url = proxy.getProxyUrl(url);
                // A returned URL not starting with http is a local cached file, so no listener is
                // needed.
                cached = !url.startsWith("http");
                if (!cached) {
                    //如果没缓存成功要通知代理缓存
                    proxy.registerCacheListener(this, originUrl);
                }
            }
        } else if (url.startsWith("http")
                || url.startsWith("rtmp")
                || url.startsWith("rtsp")) {
            //已经是ip了不做缓存
        } else {
            // Anything else, such as a local path, is treated as already cached.
            cached = true;
        }

        try {
            // Passes the caller's headers along with the URL, which may have been rewritten.
            mediaPlayer.setDataSource(context, Uri.parse(url), header);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hadCached() {
        return cached;
    }

    @Override
    public void release() {
        // Unregisters this instance from the shared server so that it stops receiving progress
        // callbacks.
        HttpProxyCacheServer proxyServer = MyProxyCacheManager.getInstance().proxyServer;
        if (proxyServer != null) {
            try {
                proxyServer.unregisterCacheListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCacheAvailableListener(ICacheAvailableListener listener) {
        this.cacheAvailableListener = listener;
    }

}
