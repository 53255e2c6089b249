/*
 * Keeps an Exo2-based player silent by having both the mute setter and start set the underlying
 * player's left and right volume to zero, skipping when no player exists.
 */
package com.shuyu.gsyvideoplayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyExo2PlayerManager extends Exo2PlayerManager {
    @Override
    public void setNeedMute(boolean needMute) {
        if (getMediaPlayer() == null)
            return;
        getMediaPlayer().setVolume(0, 0);
    }
    @Override
    public void start() {
        super.start();
        if (getMediaPlayer() == null)
            return;
        getMediaPlayer().setVolume(0, 0);
    }
}
