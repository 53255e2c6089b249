package com.dravetra.dravetra.core.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Auto-play for lists with video cards: when scrolling stops, the first player that is wholly on
 * screen plays; when none is, playback stops.
 */
public class ScrollCalculatorHelper {

    /** Plays the first wholly visible player in the list (scrollState 0 = idle). */
    public void startPlay(ViewGroup list, int scrollState) {
        onScrollStateChanged(list, scrollState);
    }

    public void onScrollStateChanged(ViewGroup list, int scrollState) {
        if (scrollState != 0) {
            return;
        }
        StandardGSYVideoPlayer player = findVisiblePlayer(list);
        if (player == null) {
            GSYVideoManager.releaseAllVideos();
            return;
        }
        int state = player.getCurrentState();
        if (state != GSYVideoView.CURRENT_STATE_PLAYING && state != GSYVideoView.CURRENT_STATE_PREPAREING) {
            player.startPlayLogic();
        }
    }

    public void pausePlay(ViewGroup list) {
        GSYVideoManager.onPause();
    }

    /** First player under the group whose whole height is on screen. */
    static StandardGSYVideoPlayer findVisiblePlayer(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof StandardGSYVideoPlayer) {
            Rect rect = new Rect();
            boolean shown = view.getGlobalVisibleRect(rect);
            return shown && rect.height() >= view.getHeight() && view.getHeight() > 0
                    ? (StandardGSYVideoPlayer) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StandardGSYVideoPlayer player = findVisiblePlayer(group.getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }
}
