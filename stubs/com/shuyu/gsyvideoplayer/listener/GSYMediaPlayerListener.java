// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): how a video manager talks to the
// player view that uses it: the source is ready, playback was stopped (the manager is being released or
// another view takes it over), or the source could not be opened.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onCompletion();

    void onError(int what, int extra);
}
