// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served here): playback reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
