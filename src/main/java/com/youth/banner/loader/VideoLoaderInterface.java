/*
 * Serializable contract for creating a typed video View and playing a source inside such a view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Description: 视频加载器封装
 */
public interface VideoLoaderInterface<T extends View> extends Serializable {

    T createVideoView(Context context);

    /**
     * Path is an untyped Object, so each implementation decides which source kinds it accepts.
     */
    void playVideo(Context context, Object path, T videoView);
}
