// Stand-in for GSYVideoPlayer's ExoPlayer engine (gsyVideoPlayer-exo2, tv.danmaku.ijk.media.exo2, not served
// here): the player manager PlayerFactory.setPlayManager(Exo2PlayerManager.class) chooses. Like every
// engine of the stand-in it plays nothing (see BasePlayerManager).
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {
}
