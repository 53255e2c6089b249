// Stand-in for GSYVideoPlayer's ijkplayer engine (com.shuyu.gsyvideoplayer, not served here): the player
// manager PlayerFactory makes when no other was chosen. Like every engine of the stand-in it plays nothing
// (see BasePlayerManager).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {
}
