// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): told a player's progress
// (0-100), buffered progress, position and duration in ms. Callers implement onProgress. The stand-in
// plays nothing, so no player calls it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
