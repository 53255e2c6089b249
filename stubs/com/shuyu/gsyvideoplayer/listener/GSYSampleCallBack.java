// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the player events, each with
// the URL and (title, player); every method does nothing, callers override the ones they need. The
// names are the short ones the app's classes use: m playback asked for (startPlayLogic or the start
// button), j the source is ready and playing, w paused and H resumed with the start button, l stopped
// before the end (the player was released or another one took over), c played to the end (never called
// here: the stand-in plays nothing).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void m(String url, Object... objects) {
    }

    public void j(String url, Object... objects) {
    }

    public void w(String url, Object... objects) {
    }

    public void H(String url, Object... objects) {
    }

    public void l(String url, Object... objects) {
    }

    public void c(String url, Object... objects) {
    }
}
