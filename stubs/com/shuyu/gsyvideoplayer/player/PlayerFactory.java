// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): which engine the video managers
// use. setPlayManager chooses the class (IjkPlayerManager until then); each getPlayManager makes a new one.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.utils.Debuger;

public final class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayerManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (sPlayerManager == null) {
            sPlayerManager = IjkPlayerManager.class;
        }
        try {
            return sPlayerManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Debuger.printfError("cannot make player manager " + sPlayerManager + ": " + e);
            return null;
        }
    }
}
