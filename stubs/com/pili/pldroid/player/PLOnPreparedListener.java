// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served here): the stream is ready (time taken in ms).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {

    void onPrepared(int preparedTime);
}
