package com.shuyu.gsyvideoplayer.player;

/**
 * The ijk engine that MyPlayerFactory gives by default, kept silent like MyExo2PlayerManager: muting is
 * applied whatever is asked, and again after start() so playback begins silent.
 */
public class MyIjkPlayerManager extends IjkPlayerManager {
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
