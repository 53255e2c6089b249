package com.dravetra.dravetra.core.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-play for lists with video cards: when scrolling stops (state 0), the first player that is
 * wholly on screen plays and the others are released; with none wholly on screen all are
 * released.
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
        playFirstVisible(list);
    }

    /** Pauses every player in the list. */
    public void pausePlay(ViewGroup list) {
        for (StandardGSYVideoPlayer player : players(list)) {
            player.onVideoPause();
        }
    }

    /** Plays the first wholly visible player and releases the others. */
    static void playFirstVisible(ViewGroup list) {
        StandardGSYVideoPlayer chosen = null;
        for (StandardGSYVideoPlayer player : players(list)) {
            if (chosen == null && whollyVisible(player)) {
                chosen = player;
            } else {
                player.release();
            }
        }
        if (chosen != null) {
            int state = chosen.getCurrentState();
            if (state != GSYVideoView.CURRENT_STATE_PLAYING && state != GSYVideoView.CURRENT_STATE_PREPAREING) {
                chosen.startPlayLogic();
            }
        }
    }

    static void releaseAll(ViewGroup list) {
        for (StandardGSYVideoPlayer player : players(list)) {
            player.release();
        }
    }

    private static boolean whollyVisible(View view) {
        Rect rect = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(rect) && rect.height() >= view.getHeight();
    }

    /** The shown players under the group, in layout order. */
    static List<StandardGSYVideoPlayer> players(View view) {
        List<StandardGSYVideoPlayer> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<StandardGSYVideoPlayer> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof StandardGSYVideoPlayer) {
            found.add((StandardGSYVideoPlayer) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
