/*
 * Binds each review media item of a full-screen list to a layout with a cover image, an optional
 * looping video player, review text, a masked nickname, a like count, and report, close and
 * add-to-bag controls. Type 0 items only load a screen-sized cover. Other types also load the
 * cover, and only the item at the position set through setPlayingPosition configures and attaches
 * a video player, whose reference is stored on the bean. Three adapter-wide fields shape every
 * bind: the playing position, whether overlays are expanded, and whether sound is muted. Most user
 * actions are forwarded to the OnItemClickListener and do nothing beyond local view changes until
 * one is set.
 */
package com.dravetra.dravetra.ui.review;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewMediaShowBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ReviewListVideoPlayer;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PreviewNewAdapter extends BaseQuickAdapter<ReviewMediaShowBean, BaseViewHolder> {

    public static final String TAG = "PreviewNewAdapter";

    /**
     * Adapter position whose video item gets a live player. It starts at 0, so the first item
     * plays until setPlayingPosition changes it, and convert only reads it while binding.
     */
    private int playingPosition;
    /**
     * Screen width, and full screen height plus the status bar, used as the target size for every
     * cover load.
     */
    private int imageWidth, imageHeight;
    /**
     * Shared by all items: true shows the overlays (title, like, review text, name) and false
     * hides them. A tap on fl_start flips it.
     */
    private boolean expanded;

    private OnItemClickListener itemClickListener;
    /**
     * Sound state shared across all videos, starting muted. toggleMute flips it and onPrepared
     * applies it to each newly prepared player.
     */
    private boolean muted = true;

    public PreviewNewAdapter(Context context) {
        super(R.layout.item_preview_new);
        imageWidth = DensityUtil.getScreenWidth(context);
        imageHeight = DensityUtil.getScreenHeight(context) + DensityUtil.getStatusBarHeight(context);
        expanded = true;
    }

    /**
     * Flips the shared mute flag and the voice icon together. The player is touched only when the
     * bean holds a player whose manager has an active player, so before playback the flag still
     * flips and onPrepared applies it later.
     */
    private void toggleMute(BaseViewHolder holder, ReviewMediaShowBean bean, View view) {
        if (muted) {
            ((ImageView) holder.getView(R.id.iv_voice)).setImageResource(R.drawable.ic_hot_media_voice);
            if (bean.getVideoPlayer() != null && bean.getVideoPlayer().getGSYVideoManager().getPlayer() != null) {
                bean.getVideoPlayer().getGSYVideoManager().getPlayer().setNeedMute(false);
            }
            muted = false;
        } else {
            ((ImageView) holder.getView(R.id.iv_voice)).setImageResource(R.drawable.ic_hot_media_no_voice);
            if (bean.getVideoPlayer() != null && bean.getVideoPlayer().getGSYVideoManager().getPlayer() != null) {
                bean.getVideoPlayer().getGSYVideoManager().getPlayer().setNeedMute(true);
            }
            muted = true;
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReviewMediaShowBean bean) {
        // Holder position, used for the 1-based counter and to decide whether this item plays. For
        // example, position 2 of 10 items shows "3/10".
        int position = holder.getBindingAdapterPosition();
        // Sizes the status-bar spacer to the device status bar height so the content starts below
        // it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.view_status).getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(mContext);
        holder.getView(R.id.view_status).setLayoutParams(layoutParams);
        holder.setText(R.id.tv_num, (position + 1) + "/" + getData().size());
        holder.setText(R.id.tv_review, bean.getContent());
        holder.setText(R.id.tv_like, LanguageChangeManager.getInstance().translate("review_image_helpful") + "(" + bean.getLikeNum() + ")");
        // Any isLike value ending in "1" shows the filled like icon, and null falls back to the
        // plain icon.
        holder.setImageResource(R.id.iv_like, bean.getIsLike() != null && bean.getIsLike().endsWith("1") ? R.drawable.ic_review_like_on : R.drawable.ic_review_like);
        // Mask the nickname, keeping at most its first two characters
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getNickname()) ? "**" :
                bean.getNickname().length() > 2 ? bean.getNickname().substring(0, 2) + repeatAsterisks(bean.getNickname().length() - 2) :
                        bean.getNickname().length() == 2 ? new StringBuilder(bean.getNickname()).replace(1, 2, "*") :
                                bean.getNickname() + "*");
        // Type 0 is a still image. The video view is hidden, the bean drops its player and the
        // player is released, so a recycled holder that last showed a video stops it.
        if (bean.getType() == 0) {
            holder.setGone(R.id.video, false);
            ImageLoader.loadWithSize(mContext, bean.getCdnLink(), holder.getView(R.id.iv_cover),
                    R.color.colorTransparent, imageWidth, imageHeight);
            bean.setVideoPlayer(null);
            ((ReviewListVideoPlayer) holder.getView(R.id.video)).release();
        } else {
            // Every other type takes the video path, but its cover is still loaded so an image
            // shows before playback.
            ImageLoader.loadWithSize(mContext, bean.getCdnLink(), holder.getView(R.id.iv_cover),
                    R.color.colorTransparent, imageWidth, imageHeight);
            // Only the item at playingPosition gets a configured player. Every other video item
            // hides and releases its player and clears the bean's reference.
            if (position == playingPosition) {
                holder.setGone(R.id.video, true);
                Map<String, String> headMap = new HashMap<>();
                headMap.put("ee", "33");
                // Builds the player with touch gestures off, play-while-caching, auto-rotate and
                // landscape lock in full screen, and this adapter's TAG and position as play tag
                // and position, then applies it to the video view.
                new GSYVideoOptionBuilder()
                        .setIsTouchWiget(false)
                        .setMapHeadData(headMap)
                        .setUrl(bean.getCdnLink())
                        .setVideoTitle("")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag(TAG)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position)
                        .build(holder.getView(R.id.video));
                ((ReviewListVideoPlayer) holder.getView(R.id.video)).setVideoAllCallBack(new GSYSampleCallBack() {
                    // Runs whenever the video is prepared and pushes the current shared mute state
                    // into the new player, so sound matches the last toggle when moving between
                    // videos.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (muted) {
                            if (bean.getVideoPlayer().getGSYVideoManager().getPlayer() != null) {
                                bean.getVideoPlayer().getGSYVideoManager().getPlayer().setNeedMute(true);
                            }
                            holder.setImageResource(R.id.iv_voice, R.drawable.ic_hot_media_no_voice);
                        } else {
                            holder.setImageResource(R.id.iv_voice, R.drawable.ic_hot_media_voice);
                            if (bean.getVideoPlayer().getGSYVideoManager().getPlayer() != null) {
                                bean.getVideoPlayer().getGSYVideoManager().getPlayer().setNeedMute(false);
                            }
                        }
                    }
                });
                ((ReviewListVideoPlayer) holder.getView(R.id.video)).setLooping(true);
                // Binds the voice button to this holder and bean, so a toggle reaches this item's
                // player.
                holder.getView(R.id.iv_voice).setOnClickListener(view -> toggleMute(holder, bean, view));
                // Sets the icon from the shared flag right away, before the player is prepared.
                holder.setImageResource(R.id.iv_voice, muted ? R.drawable.ic_hot_media_no_voice : R.drawable.ic_hot_media_voice);
                // Stores the view and its manager's current player on the bean. toggleMute and
                // onPrepared read this reference, so it is set on every bind of the playing item.
                bean.setVideoPlayer(holder.getView(R.id.video));
                bean.setPlayerManager(((ReviewListVideoPlayer) holder.getView(R.id.video)).getGSYVideoManager().getPlayer());
            } else {
                ((ReviewListVideoPlayer) holder.getView(R.id.video)).setVisibility(View.GONE);
                bean.setVideoPlayer(null);
                ((ReviewListVideoPlayer) holder.getView(R.id.video)).release();
            }
        }
        // The start icon shows only for type 1, the video type.
        if (bean.getType() == 1) {
            holder.setGone(R.id.iv_start, true);
        } else {
            holder.setGone(R.id.iv_start, false);
        }
        // Expanded shows the title, like, review text and name, shows progress and voice only for
        // type 1, and shows the report panel only when the bean's report flag is set. Collapsed
        // hides all of them.
        if (expanded) {
            holder.setGone(R.id.fl_progress, bean.getType() == 1);
            holder.setGone(R.id.iv_voice, bean.getType() == 1);
            holder.setGone(R.id.rl_title, true);
            holder.setGone(R.id.ll_like, true);
            holder.setGone(R.id.tv_review, true);
            holder.setGone(R.id.ll_name, true);
            if (bean.isReport()) {
                holder.setGone(R.id.rl_report, true);
            } else {
                holder.setGone(R.id.rl_report, false);
            }
        } else {
            holder.setGone(R.id.rl_title, false);
            holder.setGone(R.id.fl_progress, false);
            holder.setGone(R.id.ll_like, false);
            holder.setGone(R.id.tv_review, false);
            holder.setGone(R.id.ll_name, false);
            holder.setGone(R.id.iv_voice, false);
            holder.setGone(R.id.rl_report, false);
        }
        holder.getView(R.id.tv_report).setBackgroundResource(R.drawable.ic_review_report);
        // A tap on a video whose start icon is still visible starts playback and hides the icon.
        // Any other tap flips the shared expanded flag and reapplies the same visibility rules to
        // this holder only; other items pick up the new flag when they are rebound.
        holder.getView(R.id.fl_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getType() == 1 && holder.getView(R.id.iv_start).getVisibility() == View.VISIBLE) {
                    ((ReviewListVideoPlayer) holder.getView(R.id.video)).startPlayLogic();
                    holder.setGone(R.id.iv_start, false);
                } else {
                    expanded = !expanded;
                    if (expanded) {
                        holder.setGone(R.id.fl_progress, bean.getType() == 1);
                        holder.setGone(R.id.iv_voice, bean.getType() == 1);
                        holder.setGone(R.id.rl_title, true);
                        holder.setGone(R.id.ll_like, true);
                        holder.setGone(R.id.tv_review, true);
                        holder.setGone(R.id.ll_name, true);
                        if (bean.isReport()) {
                            holder.setGone(R.id.rl_report, true);
                        } else {
                            holder.setGone(R.id.rl_report, false);
                        }
                    } else {
                        holder.setGone(R.id.rl_title, false);
                        holder.setGone(R.id.fl_progress, false);
                        holder.setGone(R.id.ll_like, false);
                        holder.setGone(R.id.tv_review, false);
                        holder.setGone(R.id.ll_name, false);
                        holder.setGone(R.id.iv_voice, false);
                        holder.setGone(R.id.rl_report, false);
                    }
                }
            }
        });
        holder.getView(R.id.iv_add_bag).setContentDescription(LanguageChangeManager.getInstance().translate("ADA_Add to bag"));
        // Each RxView stream lets the first click through and drops further clicks for 500 ms, so
        // rapid taps give one callback.
        RxView.clicks(holder.getView(R.id.iv_add_bag)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onAddToBagClick();
                        }
                    }
                });
        RxView.clicks(holder.getView(R.id.iv_report)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The report icon toggles the bean's report flag. The panel appears only
                        // when overlays are expanded and the flag is now on.
                        bean.setReport(!bean.isReport());
                        holder.setGone(R.id.rl_report, expanded && bean.isReport());
                    }
                });
        RxView.clicks(holder.getView(R.id.rl_report)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Choosing the report panel clears the flag and hides the panel before the
                        // listener is asked to report this review.
                        bean.setReport(false);
                        holder.setGone(R.id.rl_report, false);
                        if (itemClickListener != null) {
                            itemClickListener.onReportClick(bean.getReviewId());
                        }
                    }
                });
        RxView.clicks(holder.getView(R.id.iv_close)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.close();
                        }
                    }
                });
        RxView.clicks(holder.getView(R.id.ll_like_click)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            // Passes the bean's current isLike value and review id unchanged. The
                            // like text and icon change only on a later bind.
                            itemClickListener.onLikeClick(bean.getIsLike(), bean.getReviewId());
                        }
                    }
                });
    }

    /**
     * Returns count asterisks, or an empty string when count is zero or negative. Used to mask
     * nicknames: "abcde" keeps "ab" and gets 3, giving "ab***"; a two-character name such as "xy"
     * becomes "x*"; one character gets a trailing "*"; a null or empty name shows "**".
     */
    public String repeatAsterisks(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append("*");
        }
        return stringBuilder.toString();
    }

    /**
     * Only records the position. Items must be rebound for players to move, since convert reads it
     * during binding.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * When the bind carries payloads, this rewrites the like text and icon from the current item
     * after the parent's bind, using "(0)" and the plain icon when the item is null. Without
     * payloads it adds nothing.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && payloads.size() > 0) {
            holder.setText(R.id.tv_like, LanguageChangeManager.getInstance().translate("review_image_helpful") + (getItem(position) != null ? ("(" + getItem(position).getLikeNum() + ")") : "(0)"));
            holder.setImageResource(R.id.iv_like, getItem(position) != null && !TextUtils.isEmpty(getItem(position).getIsLike()) && getItem(position).getIsLike().endsWith("1") ? R.drawable.ic_review_like_on : R.drawable.ic_review_like);
        }
    }

    /**
     * Callbacks for actions the adapter does not handle itself. Each is invoked from a throttled
     * click, and only if a listener has been set.
     */
    public interface OnItemClickListener {
        void onLikeClick(String isLike, String reviewId);

        void onAddToBagClick();

        void onReportClick(String reviewId);

        void close();
    }
}
