// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served here): a playback event (what = code, extra = its value).
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
