/*
 * Shows a mixed list of highlight images and videos. Type 2 entries get a video player with a
 * cover image; every other type gets a plain image. All video rows share one adapter-level sound
 * flag: toggling sound on any player updates it, and each player applies it on bind and again when
 * playback is prepared. Holders are recycled between the two kinds, so each branch resets the
 * views the other branch may have shown. Image rows also check the previous item to add spacing
 * after a video.
 */
package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HighLightBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.HighLightGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductVideoHighLightAdapter extends RecyclerView.Adapter<ProductVideoHighLightAdapter.Holder> {

    private Context context;
    private List items;
    /**
     * Starts on, and changes only through a player's voice toggle.
     */
    private boolean soundOn;

    public ProductVideoHighLightAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        soundOn = true;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_video_high_light, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final HighLightBean.HighLightsBean bean = (HighLightBean.HighLightsBean) items.get(position);
        // Type 2 marks a video entry.
        if (bean.getType() == 2) {
            View viewDivide = holder.viewDivide;
            // The divider above a video shows only when the video is not the first item.
            if (position > 0) {
                viewDivide.setVisibility(View.VISIBLE);
            } else {
                viewDivide.setVisibility(View.GONE);
            }
            holder.ivImage.setVisibility(View.GONE);
            holder.gvpVideo.setVisibility(View.VISIBLE);
            holder.ivVideo.setVisibility(View.VISIBLE);
            // Cancels any pending Glide load into this cover view, so a slow request from the
            // row's previous item cannot overwrite the new cover. Clearing the drawable also
            // avoids briefly showing the old cover.
            Glide.with(holder.ivVideo.getContext()).clear(holder.ivVideo);
            holder.ivVideo.setImageDrawable(null);
            ImageLoader.load(context, bean.getCoverImage(), holder.ivVideo);

            // Handed to the player as request header data through setMapHeadData.
            Map<String, String> header = new HashMap<>();
            header.put("ee", "33");

            GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            // Caching while playing is turned off when the URL contains "m3u8". The play tag and
            // position let GSYVideoManager tell which row owns the current playback.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setMapHeadData(header)
                    .setUrl(bean.getMpdSrc())
                    .setVideoTitle("")
                    .setCacheWithPlay(!bean.getMpdSrc().contains("m3u8"))
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("ProductVideoHighLightAdapter")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .build(holder.gvpVideo);

            // Applies the current shared flag before playback starts.
            holder.gvpVideo.setSound(soundOn);

            // The callback captures this bind's holder, and each bind replaces it with a new one.
            holder.gvpVideo.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // After playback ends, the start layout is shown again so the video can be
                    // replayed.
                    holder.gvpVideo.showStartLayout();
                }

                // The flag is read again at prepare time because another row's toggle may have
                // changed it between bind and playback start.
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // mute the player unless sound was switched on
                    GSYVideoManager.instance().setNeedMute(!soundOn);
                    holder.gvpVideo.setSound(soundOn);
                }

                @Override
                public void onComplete(String url, Object... objects) {
                    super.onComplete(url, objects);
                    holder.gvpVideo.showStartLayout();
                }
            });

            holder.gvpVideo.setOnVoiceClickListener(new HighLightGSYVideoPlayer.OnVoiceClickListener() {
                @Override
                public void onSoundToggled(boolean soundOn) {
                    // Writes the outer field, not the parameter. The new value reaches other
                    // players only when they are next bound or prepared.
                    ProductVideoHighLightAdapter.this.soundOn = soundOn;
                }
            });
        } else {
            // The cast relies on ivImage sitting in a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.ivImage.getLayoutParams();
            if (position > 0) {
                // Adds a 12dp top gap only after a video. For items [video, image, image], the
                // first image gets the gap and the second gets none. Margins are reset to 0 in
                // every other case because recycled holders keep their old params.
                HighLightBean.HighLightsBean previousBean = (HighLightBean.HighLightsBean) items.get(position - 1);
                if (previousBean.getType() == 2) {
                    lp.setMargins(0, DensityUtil.dip2px(context, 12.0f), 0, 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
            holder.ivImage.setLayoutParams(lp);
            // A holder that last showed a video releases its player so playback does not continue
            // in what is now an image row.
            holder.gvpVideo.release();
            holder.gvpVideo.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            holder.viewDivide.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.load(context, bean.getSrc(), holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.gvp_video)
        HighLightGSYVideoPlayer gvpVideo;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.view_divide)
        View viewDivide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // ProductVideoHighLightAdapter$Holder_ViewBinding, so the item layout must contain all
            // four ids.
            ButterKnife.bind(this, itemView);
        }

    }

}
