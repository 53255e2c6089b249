/*
 * Adapts the GSY standard video player to a product detail screen: it uses its own layout, keeps
 * the bottom progress bar and bottom container out of the base class's show and hide logic,
 * chooses play, pause and retry icons from the player state and the useV2Icons flag, and leaves
 * transient audio focus loss unhandled.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ProductDetailGSYVideoPlayer extends StandardGSYVideoPlayer {

    public ProductDetailGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ProductDetailGSYVideoPlayer(Context context) {
        super(context);
    }

    public ProductDetailGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_product_detail;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // These two views return early, so the base class never changes their visibility and they
        // keep whatever the layout or other code gives them.
        if (view == null) {
            return;
        }
        if (mBottomProgressBar == view) {
            return;
        }
        if (mBottomContainer == view) {
            return;
        }
        view.setVisibility(visibility);
    }

    public void hideStartButton() {
        mStartButton.setVisibility(INVISIBLE);
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Runs on state updates from the base class, so changing useV2Icons takes effect at the next
     * state change; any state other than playing or error shows the play icon.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(useV2Icons ? R.drawable.btn_pause_v2 :  R.drawable.btn_product_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.btn_video_retry);
            } else {
                imageView.setImageResource(useV2Icons ? R.drawable.btn_start_v2 : R.drawable.btn_product_video_play);
            }
        }
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(GONE);
    }

    /**
     * An empty override, so the base class's handling of a transient audio focus loss does not
     * run.
     */
    @Override
    protected void onLossTransientAudio() {

    }

    public boolean useV2Icons;
}
