// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served here): playback failed; true when handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    boolean onError(int errorCode);
}
