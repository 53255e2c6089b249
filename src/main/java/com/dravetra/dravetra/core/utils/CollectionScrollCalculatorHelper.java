package com.dravetra.dravetra.core.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Video in the collection grid: the card whose picture pager has a video is tracked
 * (setPictureAdapter); each check plays the first wholly visible player while a card is tracked.
 * Dropping the tracked card (null) stops playback.
 */
public class CollectionScrollCalculatorHelper {

    private RecyclerView.Adapter<?> pictureAdapter;

    public void setPictureAdapter(RecyclerView.Adapter<?> pictureAdapter) {
        if (pictureAdapter != this.pictureAdapter && this.pictureAdapter != null) {
            GSYVideoManager.releaseAllVideos();
        }
        this.pictureAdapter = pictureAdapter;
    }

    public void checkPlayVideo(ViewGroup list) {
        if (pictureAdapter == null) {
            return;
        }
        StandardGSYVideoPlayer player = ScrollCalculatorHelper.findVisiblePlayer(list);
        if (player == null) {
            GSYVideoManager.releaseAllVideos();
            return;
        }
        int state = player.getCurrentState();
        if (state != GSYVideoView.CURRENT_STATE_PLAYING && state != GSYVideoView.CURRENT_STATE_PREPAREING) {
            player.startPlayLogic();
        }
    }

    public void releaseVideo(ViewGroup list) {
        GSYVideoManager.releaseAllVideos();
    }

    public void release(ViewGroup list) {
        pictureAdapter = null;
        GSYVideoManager.releaseAllVideos();
    }
}
