// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the player events, each with
// the URL and (title, player); every method does nothing, callers override the ones they need:
// onClickStartIcon playback asked for (startPlayLogic or the start button), onPrepared the source is ready
// and playing, onClickStop paused and onClickResume resumed with the start button, onComplete stopped
// before the end (the player was released or another one took over), onAutoComplete played to the end
// (never called here: the stand-in plays nothing).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onClickStop(String url, Object... objects) {
    }

    public void onClickResume(String url, Object... objects) {
    }

    public void onComplete(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}
