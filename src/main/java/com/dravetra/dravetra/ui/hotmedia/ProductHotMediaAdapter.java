/*
 * Shows a list of media items in a RecyclerView; each row is either a still picture or a looping
 * video, plus model measurement texts. onBindViewHolder first fills the texts from the item's
 * model map, then branches on type. Type 1 shows a zoomable picture. Any other type shows a cover
 * image, and only the row at currentPosition gets a configured player that starts playing; other
 * rows release their player. Binding reads two pieces of shared adapter state, currentPosition and
 * soundEnabled, so a change to either takes effect when rows are bound again. Each bean stores its
 * own pause flag, so the flag survives rebinding; both cart icons report the row position through
 * one listener.
 */
package com.dravetra.dravetra.ui.hotmedia;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.bean.HotMediaVideoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.HotMediaControlVideo;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductHotMediaAdapter extends RecyclerView.Adapter<ProductHotMediaAdapter.Holder> {

    /**
     * Starts at 0, so the first row plays until setCurrentPosition picks another index.
     */
    private int currentPosition;//当前播放位置
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Raw list whose elements are cast to HotMediaVideoBean in onBindViewHolder; any other element
     * type throws ClassCastException. A null list counts as empty.
     */
    private List items;

    /**
     * While true, a prepared player is muted and shows the no-voice icon. toggleVoice flips this
     * flag, and the flag is shared by every row.
     */
    private boolean soundEnabled = true;

    /**
     * Receives the row position when either cart icon is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProductHotMediaAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_hot_media, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        final HotMediaVideoBean bean = (HotMediaVideoBean) items.get(position);
        holder.tvTitle.setText(LanguageChangeManager.getInstance().translate("pdp_Gallary02"));
        HotMediaBean.ModelMapBean beanMap = bean.getModelMap();
        // Every measurement text is blanked so a recycled holder does not keep the previous item's
        // values.
        if (beanMap == null) {
            holder.tvSizeName.setText("");
            holder.tvSize.setText("");
            holder.tvHeightName.setText("");
            holder.tvHeight.setText("");
            holder.tvBustName.setText("");
            holder.tvBust.setText("");
            holder.tvWaistName.setText("");
            holder.tvWaist.setText("");
            holder.tvHipsName.setText("");
            holder.tvHips.setText("");
        } else {
            // Each value reads as inch then cm. For example, inchValue 34 and cmValue 86 give
            // "34in/86cm". When the map exists, height, bust, waist and hips must all be non-null.
            holder.tvSizeName.setText(beanMap.getName() + ":");
            holder.tvSize.setText(beanMap.getSize());
            holder.tvHeightName.setText(beanMap.getHeight().getName() + ":");
            holder.tvHeight.setText(beanMap.getHeight().getInchValue() + "in/" + beanMap.getHeight().getCmValue() + "cm");
            holder.tvBustName.setText(beanMap.getBust().getName() + ":");
            holder.tvBust.setText(beanMap.getBust().getInchValue() + "in/" + beanMap.getBust().getCmValue() + "cm");
            holder.tvWaistName.setText(beanMap.getWaist().getName() + ":");
            holder.tvWaist.setText(beanMap.getWaist().getInchValue() + "in/" + beanMap.getWaist().getCmValue() + "cm");
            holder.tvHipsName.setText(beanMap.getHips().getName() + ":");
            holder.tvHips.setText(beanMap.getHips().getInchValue() + "in/" + beanMap.getHips().getCmValue() + "cm");
        }
        holder.ivAddCart.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        holder.ivCart.setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // Type 1 is a still picture: all video controls are hidden and the zoomable PhotoView is
        // shown.
        if (bean.getType() == 1) {
            holder.ivAddCart.setVisibility(View.GONE);
            holder.ivCart.setVisibility(View.VISIBLE);
            holder.videoPlayer.setVisibility(View.GONE);
            holder.ivVoice.setVisibility(View.GONE);
            holder.flStart.setVisibility(View.GONE);

            holder.ivPlaceHolder.setVisibility(View.GONE);
            holder.pvPicture.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, bean.getSrc(), holder.pvPicture, R.color.colorTransparent);
            // The bean drops its player reference and this recycled holder's player is released,
            // since the holder may have been playing a video for an earlier item.
            bean.setVideoPlayer(null);
            holder.videoPlayer.release();
        } else {
            holder.ivAddCart.setVisibility(View.VISIBLE);
            holder.flStart.setVisibility(View.VISIBLE);
            holder.ivCart.setVisibility(View.GONE);
            holder.ivVoice.setVisibility(View.VISIBLE);

            holder.ivPlaceHolder.setVisibility(View.VISIBLE);
            holder.pvPicture.setVisibility(View.GONE);
            ImageLoader.loadImageWithPlaceholder(context, bean.getCoverImage(), holder.ivPlaceHolder, R.color.colorTransparent);
            // Only the current row builds and starts a player. For example, with currentPosition
            // 2, rows 0 and 1 show just their cover and release any player.
            if (position == currentPosition) {
                holder.videoPlayer.setVisibility(View.VISIBLE);
                Map<String, String> header = new HashMap<>();
                header.put("ee", "33");
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // Touch gestures on the player are disabled. The play tag and position tie this
                // player to this row within the video manager.
                gsyVideoOption.setIsTouchWiget(false)
                        .setMapHeadData(header)
                        .setUrl(bean.getMpdSrc())
                        .setVideoTitle("")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("ProductHotMediaAdapter")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position)
                        .build(holder.videoPlayer);
                // re-apply the current mute state
                holder.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The mapping (true means mute plus the no-voice icon) matches the initial
                        // icon set below and the flip in toggleVoice.
                        if (soundEnabled) {
                            GSYVideoManager.instance().setNeedMute(true);
                            holder.ivVoice.setImageResource(R.drawable.ic_hot_media_no_voice);
                        } else {
                            holder.ivVoice.setImageResource(R.drawable.ic_hot_media_voice);
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                        // A paused bean stays paused when its row is rebound; the player can
                        // pause only once it is playing.
                        if (bean.isPause()) {
                            holder.videoPlayer.onVideoPause();
                        }
                    }
                });
                // Only logs. It changes neither the bean nor the icons.
                holder.videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
                    @Override
                    public void onStateChanged(int state) {
                        if (state == 5) {  //暂停
                            Log.d("HotMediaDebug", position + "pause");
                        }
                    }
                });
                // listener voice change
                holder.ivVoice.setOnClickListener(v -> toggleVoice(holder, v));
                // init voice image by config
                holder.ivVoice.setImageResource(soundEnabled ? R.drawable.ic_hot_media_no_voice : R.drawable.ic_hot_media_voice);
                // The bean keeps the active player, so code holding the bean can reach it. Picture
                // rows clear this reference.
                bean.setVideoPlayer(holder.videoPlayer);
                // Looping is set before startPlayLogic so the video repeats from its first play.
                holder.videoPlayer.setLooping(true);
                holder.videoPlayer.startPlayLogic();
            } else {
                holder.videoPlayer.setVisibility(View.GONE);
                // A non-current video row hides and frees its player, so at most the current row
                // keeps one playing.
                holder.videoPlayer.release();
            }
        }
        // Both icons call the same listener, and only one of them is visible for each type.
        holder.ivAddCart.setOnClickListener(v -> onAddCartClick(position, v));
        holder.ivCart.setOnClickListener(v -> onCartClick(position, v));
        // ivStart mirrors the bean's pause flag, and the flStart click reads that visibility to
        // choose between resume and pause.
        if (bean.isPause()) {
            holder.ivStart.setVisibility(View.VISIBLE);
        } else {
            holder.ivStart.setVisibility(View.GONE);
        }
        holder.flStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only on a type 2 row that is still the current row. position is
                // the value captured at bind time, so a row bound before currentPosition changed
                // ignores taps.
                if (bean.getType() == 2 && currentPosition == position) {
                    if (holder.ivStart.getVisibility() == View.VISIBLE) {
                        // The flag is written to the bean so a later rebind restores the start
                        // icon and, through onPrepared, pauses the new player.
                        bean.setPause(false);
                        holder.videoPlayer.onVideoResume();
                        holder.ivStart.setVisibility(View.GONE);
                    } else {
                        bean.setPause(true);
                        holder.ivStart.setVisibility(View.VISIBLE);
                        holder.videoPlayer.onVideoPause();
                    }
                }
            }
        });
    }

    // 设置单前位置
    public void setCurrentPosition(int currentPosition) {
        // Only stores the index; rows pick it up on their next bind.
        this.currentPosition = currentPosition;
    }

    // 声音变更
    private void toggleVoice(Holder holder, View v) {
        // Reads the old flag, applies its opposite to the icon and the player, then stores the
        // negation. For example, true leads to the voice icon, setNeedMute(false), and the flag
        // becoming false. The mute setting goes to the shared GSYVideoManager instance, not to
        // this row's player alone.
        boolean soundEnabled = this.soundEnabled;
        ImageView ivVoice = holder.ivVoice;
        if (soundEnabled) {
            ivVoice.setImageResource(R.drawable.ic_hot_media_voice);
            GSYVideoManager.instance().setNeedMute(false);

        } else {
            ivVoice.setImageResource(R.drawable.ic_hot_media_no_voice);
            GSYVideoManager.instance().setNeedMute(true);
        }
        this.soundEnabled = !soundEnabled;
    }

    private void onAddCartClick(int position, View v) {
        // Taps made before setOnItemClickListener is called are dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    private void onCartClick(int position, View v) {
        // Same forwarding as onAddCartClick; the picture row's cart icon reports its position the
        // same way.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_picture)
        PhotoView pvPicture;
        @BindView(R.id.iv_place_holder)
        ImageView ivPlaceHolder;
        @BindView(R.id.video_player)
        HotMediaControlVideo videoPlayer;
        @BindView(R.id.iv_voice)
        ImageView ivVoice;
        @BindView(R.id.iv_add_cart)
        ImageView ivAddCart;
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.tv_size_name)
        FontTextView tvSizeName;
        @BindView(R.id.tv_size)
        FontTextView tvSize;
        @BindView(R.id.tv_height_name)
        FontTextView tvHeightName;
        @BindView(R.id.tv_height)
        FontTextView tvHeight;
        @BindView(R.id.tv_bust_name)
        FontTextView tvBustName;
        @BindView(R.id.tv_bust)
        FontTextView tvBust;
        @BindView(R.id.tv_waist_name)
        FontTextView tvWaistName;
        @BindView(R.id.tv_waist)
        FontTextView tvWaist;
        @BindView(R.id.tv_hips_name)
        FontTextView tvHipsName;
        @BindView(R.id.tv_hips)
        FontTextView tvHips;
        @BindView(R.id.fl_start)
        FrameLayout flStart;
        @BindView(R.id.iv_start)
        ImageView ivStart;
        @BindView(R.id.iv_cart)
        ImageView ivCart;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
