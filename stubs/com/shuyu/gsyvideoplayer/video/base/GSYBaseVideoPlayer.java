// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): a player view with touch
// handling and full-screen and small-window copies. A tap shows the controls again; a double tap
// (touchDoubleUp) pauses or resumes; a long press (touchLongPress) does nothing. A drag on the video, when
// touch is on (setIsTouchWiget, always in full screen), is sorted by touchSurfaceMoveFullLogic into a
// seek (sideways), a brightness change (up or down on the left half) or a volume change (right half),
// which the drag then carries out. startWindowFullscreen puts a copy of the player (same class, made with
// the (Context, Boolean) constructor) over the whole activity, landscape when setLockLand, and
// showSmallVideo a copy of the given size in the bottom corner; the copy takes the playback over and
// gives it back when closed ("back" or "fullscreen" in full screen, "small_close" in the small window).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final int SEEK_FULL_SWEEP_MS = 60_000;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private GestureDetector mGestureDetector;
    private int mThreshold;
    private float mDownX;
    private float mDownY;
    private boolean mMoveDecided;
    private long mSeekTimePosition;
    private int mDownVolume;
    private float mDownBrightness;

    private GSYBaseVideoPlayer mOriginPlayer;
    private boolean mIfCurrentIsSmall;
    private boolean mHidStatusBar;
    private int mSavedOrientation;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    showAllWidget();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                touchLongPress(e);
            }
        });
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backToOrigin();
            }
        };
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backToOrigin();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(back);
        }
        if (mSmallClose != null) {
            mSmallClose.setOnClickListener(back);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoveDecided = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchWiget && !mIfCurrentIsFullscreen) {
                    break;
                }
                float deltaX = event.getX() - mDownX;
                float deltaY = event.getY() - mDownY;
                if (!mMoveDecided) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    mMoveDecided = mChangePosition || mChangeVolume || mBrightness;
                    startMove();
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && isCurrentMediaListener()) {
                    getGSYVideoManager().seekTo(mSeekTimePosition);
                    mCurrentPosition = mSeekTimePosition;
                }
                mMoveDecided = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Sorts a drag of the given size: sideways seeks, up or down changes brightness (left) or volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= mThreshold) {
            mChangePosition = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        } else if (absDeltaY >= mThreshold) {
            if (mDownX < getWidth() * 0.5f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    /** A double tap pauses a playing video and resumes a paused one. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    protected void touchLongPress(MotionEvent e) {
    }

    private void startMove() {
        mSeekTimePosition = mCurrentPosition;
        if (mAudioManager != null) {
            mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            mDownBrightness = brightness < 0 ? 0.5f : brightness;
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (mChangePosition) {
            long duration = getGSYVideoManager().getDuration();
            long sweep = duration > 0 ? duration : SEEK_FULL_SWEEP_MS;
            long target = mCurrentPosition + (long) (deltaX * sweep / width);
            mSeekTimePosition = duration > 0 ? Math.max(0, Math.min(duration, target)) : Math.max(0, target);
        } else if (mChangeVolume && mAudioManager != null) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = mDownVolume - Math.round(deltaY * 3 * max / height);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, mDownBrightness - deltaY * 3 / height));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * The actionBar argument is ignored in this stub, so the support action bar stays shown; the
     * library's startWindowFullscreen hides it when actionBar is true.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer copy = copyPlayer(true);
        content.addView(copy, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            copy.mHidStatusBar = true;
        }
        copy.mSavedOrientation = activity.getRequestedOrientation();
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return copy;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer copy = copyPlayer(false);
        copy.mIfCurrentIsSmall = true;
        copy.mSavedOrientation = activity.getRequestedOrientation();
        content.addView(copy, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        return copy;
    }

    /** Closes a full-screen or small-window copy and gives the playback back to the player it copies. */
    protected void backToOrigin() {
        if (mOriginPlayer == null) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            activity.setRequestedOrientation(mSavedOrientation);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(mOriginPlayer);
        }
        mOriginPlayer.mCurrentPosition = mCurrentPosition;
        mOriginPlayer.setStateAndUi(mCurrentState);
        mOriginPlayer = null;
    }

    private GSYBaseVideoPlayer copyPlayer(boolean fullscreen) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(getContext(), fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        copy.mOriginPlayer = this;
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mMapHeadData = mMapHeadData;
        copy.mCache = mCache;
        copy.mLooping = mLooping;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mCurrentPosition = mCurrentPosition;
        copy.mDismissControlTime = mDismissControlTime;
        copy.mIsTouchWiget = mIsTouchWiget;
        copy.mRotateViewAuto = mRotateViewAuto;
        copy.mLockLand = mLockLand;
        copy.mShowFullAnimation = mShowFullAnimation;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mGSYVideoProgressListener = mGSYVideoProgressListener;
        copy.mGSYStateUiListener = mGSYStateUiListener;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(copy);
        }
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
