/*
 * Binds the product detail gallery, where each entry is either an image or a video played in a GSY
 * video player. Each entry is sized to the screen width or the content width; enableFullWidth
 * picks which, and it also switches the icon set and moves the sound button. Video rows report
 * progress, starts, stops, resumes and completion to the OnPlayListener. Each item keeps its own
 * mute choice in its voice value, while the actual mute flag lives in the shared GSYVideoManager
 * instance. Each bound player is stored on its item, and image rows clear that link.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ProductDetailGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailImgAdapter extends BaseQuickAdapter<ProductVideoImgBean, BaseViewHolder> {

    /**
     * Set through enableFullWidth and read on each bind, so it must be set before rows are bound.
     */
    private boolean fullWidth = false;
    private OnPlayListener onPlayListener;

    public ProductDetailImgAdapter() {
        super(R.layout.item_product_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductVideoImgBean item) {
        int type = item.getType();
        // Type 0 is an image, and every other value is handled as a video.
        if (type == 0) {
            //图片
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    holder.getView(R.id.iv_image).getLayoutParams();
            params.width = fullWidth ? DensityUtil.getScreenWidth(mContext) : DensityUtil.getContentWidth(mContext);
            holder.getView(R.id.iv_image).setLayoutParams(params);
            // Only the image stays visible. The player and the sound button are hidden with
            // setGone(..., false).
            holder.setGone(R.id.video_player, false);
            holder.setGone(R.id.iv_voice, false);
            holder.setGone(R.id.iv_image, true);
            // Loads the image at a requested width of 800 and registers the image view for the
            // adapter's child click callback.
            ImageLoader.loadWithWidth(mContext, item.getImgUrl(), 800, (ImageView) holder.getView(R.id.iv_image));
            holder.addOnClickListener(R.id.iv_image);
            // Clears any player reference left on the item, so an image entry never points at a
            // player.
            item.setVideoPlayer(null);
        } else {
            //视频
            holder.setGone(R.id.iv_image, false);
            holder.setGone(R.id.video_player, true);
            holder.setGone(R.id.iv_voice, true);
            ProductDetailGSYVideoPlayer videoPlayer = holder.getView(R.id.video_player);
            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams)
                    videoPlayer.getLayoutParams();
            videoParams.width = fullWidth ? DensityUtil.getScreenWidth(mContext) : DensityUtil.getContentWidth(mContext);
            videoPlayer.setLayoutParams(videoParams);

            // A new thumbnail view that fills the player is built on each bind and shows the
            // preview image before playback.
            ImageView imageView = new ImageView(mContext);
            ImageLoader.loadWithWidth(mContext, item.getVideoBitmap(), 800, imageView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            videoPlayer.setThumbImageView(imageView);
            // Controls hide after 500 ms, and useV2Icons follows the full-width flag.
            videoPlayer.setDismissControlTime(500);
            videoPlayer.useV2Icons = fullWidth;

            // A fixed header map is passed along with the video request.
            Map<String, String> header = new HashMap<>();
            header.put("ee", "33");

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures on the player are turned off. Caching during playback is disabled for
            // any URL containing m3u8; for example, a URL ending in .m3u8 streams without a cache.
            // The play tag together with the row's layout position identifies this player inside
            // the list for the shared video manager.
            gsyVideoOption.setIsTouchWiget(false)
                    .setMapHeadData(header)
                    .setUrl(item.getVideoPath())
                    .setVideoTitle("")
                    .setCacheWithPlay(!item.getVideoPath().contains("m3u8"))
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("ProductDetailImgAdapter")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(holder.getLayoutPosition())
                    .build(videoPlayer);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //全宽时隐藏底部加载条，并把声音按钮移到左下角
            if (fullWidth) {
                videoPlayer.hideProgressBar();
                ImageView view = holder.getView(R.id.iv_voice);
                FrameLayout.LayoutParams voiceParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // The sound button moves to the bottom start corner, 16dp in from the edge, at
                // 32x26dp. bringToFront keeps it drawn above the player.
                voiceParams.gravity = Gravity.BOTTOM | Gravity.START;
                voiceParams.leftMargin = DensityUtil.dip2px(mContext, 16);
                voiceParams.width = DensityUtil.dip2px(mContext, 32);
                voiceParams.height = DensityUtil.dip2px(mContext, 26);
                view.setLayoutParams(voiceParams);
                view.bringToFront();
            }

            // Every progress tick goes to onPlayListener when it is set.
            videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                    if (onPlayListener != null) {
                        onPlayListener.onProgress(progress);
                    }
                }
            });
            // Links the item to its player, so code that holds the data can reach the player.
            item.setVideoPlayer(videoPlayer);

            // Each click callback first calls the base implementation and then, if a listener is
            // set, reports the player's current playing position.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onClickStop(String url, Object... objects) {
                    super.onClickStop(url, objects);
                    if (onPlayListener != null) {
                        onPlayListener.onPositionUpdate(videoPlayer.getCurrentPositionWhenPlaying());
                    }
                }

                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                    if (onPlayListener != null) {
                        onPlayListener.play();
                        onPlayListener.onPositionUpdate(videoPlayer.getCurrentPositionWhenPlaying());
                    }
                }

                @Override
                public void onClickResume(String url, Object... objects) {
                    super.onClickResume(url, objects);
                    if (onPlayListener != null) {
                        onPlayListener.onPositionUpdate(videoPlayer.getCurrentPositionWhenPlaying());
                    }
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // When the video is prepared, the mute flag is applied again from the item's
                    // voice value. The manager's flag is shared by every player, so another row
                    // may have changed it since this row was bound.
                    if (item.getVoice() == 0) {
                        GSYVideoManager.instance().setNeedMute(true);
                        holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_close_v2 : R.drawable.ic_pdp_voice_close);
                    } else {
                        holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_open_v2 : R.drawable.ic_pdp_voice_open);
                        GSYVideoManager.instance().setNeedMute(false);

                    }
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    if (onPlayListener != null) {
                        // If the current position reads 0 at completion, the duration is reported
                        // instead; for example, position 0 with duration 15000 reports 15000.
                        onPlayListener.onComplete(videoPlayer.getCurrentPosition() > 0
                                ? videoPlayer.getCurrentPosition() : videoPlayer.getDuration());
                    }
                }
            });

            videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
                @Override
                public void onStateChanged(int i) {
                    // Only state value 2 is acted on, and it hides the start button.
                    if (i == 2) {
                        videoPlayer.hideStartButton();
                    }
                }
            });
            // The sound button decides its toggle from the manager's shared flag, not from the
            // item's voice value.
            holder.getView(R.id.iv_voice).setOnClickListener(v -> toggleVoice(holder, item, v));
            // Applies the item's saved choice at bind time: voice 0 mutes, and any other value
            // unmutes.
            if (item.getVoice() == 0) {
                holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_close_v2 : R.drawable.ic_pdp_voice_close);
                GSYVideoManager.instance().setNeedMute(true);
            } else {
                holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_open_v2 : R.drawable.ic_pdp_voice_open);
                GSYVideoManager.instance().setNeedMute(false);

            }
        }
        // The separator is shown on every row except the last.
        holder.setGone(R.id.view_line, holder.getLayoutPosition() != getData().size() - 1);
    }

    /**
     * Flips the shared mute flag and updates the icon to match. It then records 1 (sound on) or 0
     * (muted) on the item, so the next bind or prepare restores the same state.
     */
    private void toggleVoice(BaseViewHolder holder, ProductVideoImgBean item, View v) {
        if (GSYVideoManager.instance().isNeedMute()) {
            holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_open_v2 : R.drawable.ic_pdp_voice_open);
            GSYVideoManager.instance().setNeedMute(false);
            item.setVoice(1);
        } else {
            holder.setImageResource(R.id.iv_voice, fullWidth ? R.drawable.ic_pdp_voice_close_v2 : R.drawable.ic_pdp_voice_close);
            GSYVideoManager.instance().setNeedMute(true);
            item.setVoice(0);
        }
    }

    /**
     * There is no call to turn it off, and existing rows change only when they are rebound.
     */
    public void enableFullWidth() {
        this.fullWidth = true;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Playback callbacks for video rows. Every call is skipped when no listener is set.
     */
    public interface OnPlayListener {
        void onProgress(long progress);

        void onPositionUpdate(long position);

        void onComplete(long position);

        void play();
    }
}
