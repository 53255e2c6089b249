/*
 * Watches the media store's internal and external image collections and passes each change on. Two
 * CaptureFileObservers, one per collection, report back to this object on the main-thread handler.
 * onCaptureUri passes the URI to an optional external callback and then to the subclass's
 * onMediaChanged. onCapturePath only passes the path to that callback. register records startTime
 * before observing begins, and unregister detaches both observers.
 */
package com.dravetra.dravetra.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 回调监听
 */
public abstract class MediaFileBaseObserver implements CaptureFileObserver.CaptureCallback {
    /**
     * Handler实例
     */
    private final Handler handler  = new Handler(Looper.getMainLooper());
    /**
     * 添加媒体文件URI地址 Uri[0]内置卡 Uri[1]外置卡
     */
    private final Uri[]   contentUris = { MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI };
    /**
     * 内置卡监听器
     */
    private final CaptureFileObserver internalObserver;
    /**
     * 外置卡监听器
     */
    private final CaptureFileObserver externalObserver;
    /**
     * 上下文
     */
    protected     Context            context;

    /**
     * ContentResolver实例
     */
    protected final ContentResolver resolver;
    /**
     * 回调监听
     */
    protected CaptureFileObserver.CaptureCallback callback;
    /**
     * 开始监听的时间
     */
    protected long    startTime;

    /**
     * 媒体文件改变时触发
     */
    abstract void onMediaChanged(Uri contentUri);

    /**
     * Both observers share the main-looper handler, so their callbacks are delivered on the main
     * thread. Index 0 is the internal collection and index 1 the external one.
     */
    public MediaFileBaseObserver(Context context) {
        this.context = context;
        resolver = context.getContentResolver();
        internalObserver = new CaptureFileObserver(contentUris[0], this, handler);
        externalObserver = new CaptureFileObserver(contentUris[1], this, handler);
    }

    /**
     * The external callback, when set, is told about the URI before the subclass handles it in
     * onMediaChanged.
     */
    @Override
    public void onCaptureUri(final Uri uri) {
        if (callback != null) {
            callback.onCaptureUri(uri);
        }
        onMediaChanged(uri);
    }

    /**
     * Paths go only to the external callback. With none set, the path is dropped.
     */
    @Override
    public void onCapturePath(String path) {
        if (callback != null) {
            callback.onCapturePath(path);
        }
    }

    /**
     * 注册监听
     */
    public void register() {
        // startTime is set before either observer is registered, so subclasses can compare change
        // times against the moment observing began.
        startTime = System.currentTimeMillis();
        // 监听内置卡改变
        resolver.registerContentObserver(contentUris[0], true, internalObserver);
        // 监听外置卡改变
        resolver.registerContentObserver(contentUris[1], true, externalObserver);
    }

    /**
     * 设置回调
     */
    public void setCallback(CaptureFileObserver.CaptureCallback callback) {
        // The callback can be swapped or set to null at any time. The null checks above then skip
        // forwarding.
        this.callback = callback;
    }

    /**
     * 取消监听
     */
    public void unregister() {
        // Both observers are detached, but startTime and the callback are kept, so register can be
        // called again later.
        resolver.unregisterContentObserver(internalObserver);
        resolver.unregisterContentObserver(externalObserver);
    }
}
