/*
 * Draws a pull-to-refresh header for SmartRefreshLayout with two modes. While the user drags down,
 * a loading image and a logo scale and rotate with the pull fraction. Once release or refresh
 * begins, a repeating ValueAnimator spins the loading image. onStateChanged switches between the
 * two modes, and pullPercent carries the drag angle over to the spin.
 */
package com.dravetra.dravetra.core.rnpackage.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravetra.dravetra.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import org.jetbrains.annotations.NotNull;

public class MyReactHeaderView extends InternalAbstract implements RefreshHeader {
    private ImageView loadingImage;
    private ImageView logoImage;
    /**
     * True only in the PullDownToRefresh state; onMoving ignores drag updates otherwise.
     */
    private boolean pulling = false;
    /**
     * The last drag fraction, kept so the spin starts from the angle the drag reached.
     */
    private float pullPercent = 0;
    private ValueAnimator rotateAnimator;

    public MyReactHeaderView(Context context) {
        this(context, null);
    }

    public MyReactHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyReactHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_refresh_head, this);
        loadingImage = view.findViewById(R.id.iv_loading);
        logoImage = view.findViewById(R.id.iv_logo);
        // Runs from 0 to 1 each second and repeats until ended; each cycle adds one full turn.
        rotateAnimator = ValueAnimator.ofFloat(0, 1)
                .setDuration(1000);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        Animation animation = new RotateAnimation(0, 360);
        animation.start();
        animation.cancel();

        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                // For example, with pullPercent 0.8 the image starts at 288 degrees and turns to
                // 648 before the next cycle restarts at 288.
                loadingImage.setRotation((pullPercent + value) * 360);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (!pulling) return;
        this.pullPercent = percent;
        loadingImage.setRotation(360 * percent);
        loadingImage.setScaleX(percent);
        logoImage.setScaleX(percent);
        loadingImage.setScaleY(percent);
        logoImage.setScaleY(percent);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // The returned 100 is the delay in milliseconds that the refresh layout waits after
        // finishing before it closes the header.
        return 100;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            pulling = true;
        } else {
            pulling = false;
        }
        // ReleaseToRefresh and Refreshing start the spin, while RefreshFinish and a return to
        // PullDownToRefresh stop it. Other states leave the animator as it is.
        if (newState == RefreshState.ReleaseToRefresh || newState == RefreshState.Refreshing) {
            startRotateAnimation();
        } else if (newState == RefreshState.RefreshFinish || newState == RefreshState.PullDownToRefresh) {
            stopRotateAnimation();
        }
    }

    public void startRotateAnimation() {
        boolean isStart = rotateAnimator.isStarted();
        if (!isStart) {
            rotateAnimator.start();
        }
    }

    public void stopRotateAnimation() {
        if (rotateAnimator.isStarted()) {
            rotateAnimator.end();
        }
    }
}
