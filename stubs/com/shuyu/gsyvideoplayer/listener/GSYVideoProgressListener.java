// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): told a player's progress
// (0-100), buffered progress, position and duration in ms. Callers override onProgress, or a, the same
// method under the short name some of the app's classes use. The stand-in plays nothing, so no player
// calls it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    default void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        a(progress, secProgress, currentPosition, duration);
    }

    default void a(long progress, long secProgress, long currentPosition, long duration) {
    }
}
