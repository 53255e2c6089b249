// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): told each new state of a player
// (GSYVideoView.CURRENT_STATE_*, e.g. 2 playing, 5 paused).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {

    void onStateChanged(int state);
}
