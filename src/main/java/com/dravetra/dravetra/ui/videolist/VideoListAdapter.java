/*
 * Binds a feed of video entries to rows that show a blurred backdrop, a cover, an expandable
 * description, a horizontal strip of products and a pause toggle. Only the row whose position
 * equals the stored play position gets a configured, looping player; every other row hides and
 * releases its player, and each entry records the player that is live for it, if any. Product
 * taps, bag taps, playback milestones and product impressions go out through the host's listener
 * or the analytics factory, tagged with the page name the host sets. Playback only moves to
 * another row when that row is bound again after the play position changes.
 */
package com.dravetra.dravetra.ui.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.VideoBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.BlurTransformation;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.core.widget.VideoListVideoPlayer;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    private Context context;
    /**
     * Raw list, cast to VideoBean per position; the caller's list is kept by reference, so its
     * changes show once the host notifies the adapter.
     */
    private List videoList;
    /**
     * Index of the one row allowed to play, read when binding and in the pause toggle; it starts
     * at 0, so the first row plays if it is a video until another value is set.
     */
    private int playPosition;
    private OnItemClickListener itemClickListener;
    /**
     * Suffix of every analytics category, for example "home" gives "video::home"; if never set,
     * concatenation yields "video::null".
     */
    private String analysisPage;


    /**
     * Only stores the value; no row changes until it is bound again.
     */
    public void setPlayPosition2(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setAnalysisPage(String analysisPage) {
        this.analysisPage = analysisPage;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VideoListAdapter(Context context, List videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        return new Holder(v);
    }


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        VideoBean video = (VideoBean) videoList.get(position);
        // Entries missing material data, material info or video info are left before any view of
        // the holder is touched, even when the entry is an image.
        if (video.getMaterialIdBean() == null || video.getMaterialIdBean().getMaterialInfo() == null || video.getMaterialIdBean().getMaterialInfo().getVideoInfo() == null) {
            return;
        }

        // Kept on the holder because the product impression callback in the holder's inner adapter
        // labels its events with them.
        holder.itemId = "" + video.getMaterialIdBean().getItemId();
        holder.collectionId = "" + video.getMaterialIdBean().getCollectionId();

        holder.tvDes.setExpandLabel(LanguageChangeManager.getInstance().translate("app_video_view_more"));
        holder.tvDes.setCollapseLabel(LanguageChangeManager.getInstance().translate("app_video_view_less"));


        holder.tvDes.setText(video.getMaterialIdBean().getDescription(), false);

        // The strip and the count show only when there is at least one product; the holder's list
        // is refilled in place because its inner adapter reads that same list.
        if (video.getProductBean() != null && video.getProductBean().getProductList() != null && video.getProductBean().getProductList().size() != 0) {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.rvProduct.setVisibility(View.VISIBLE);
            holder.productList.clear();
            holder.productList.addAll(video.getProductBean().getProductList());
            holder.productAdapter.notifyDataSetChanged();
            holder.tvNum.setText("" + video.getProductBean().getProductList().size());
            // A new listener replaces the old one on every bind, so a tap reports this entry's
            // item and collection ids, not those of the entry the recycled row showed before.
            holder.productAdapter.setOnItemClickListener(new VideoListProductAdapter.OnItemClickListener() {
                @Override
                public void onProductClick(VideoProductBean.ProductListBean product, String skcCode, int itemType, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onProductClick(product, skcCode, itemType, position, "" + video.getMaterialIdBean().getItemId(), "" + video.getMaterialIdBean().getCollectionId());
                    }
                }
            });
        } else {
            holder.rvProduct.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.GONE);
        }

        // Type 0 is handled as an image; any other type takes the video branch, though the pause
        // toggle below only reacts to type 1.
        if (video.getMaterialIdBean().getMaterialInfo().getMaterialType() == 0) {
            GlideApp.with(context)
                    .load(video.getMaterialIdBean().getMaterialInfo().getImageInfo().getImageSrc())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 55)))
                    .into(holder.ivBlur);

            // Image rows never play, so the player is hidden, unlinked from the entry and released
            // in case this recycled row was playing.
            holder.videoPlayer.setVisibility(View.GONE);
            ImageLoader.loadImageWithPlaceholder(context, video.getMaterialIdBean().getMaterialInfo().getImageInfo().getImageSrc(), holder.ivCover, R.color.colorTransparent);

            video.setVideoPlayer(null);
            holder.videoPlayer.release();
        } else {
            GlideApp.with(context)
                    .load(video.getMaterialIdBean().getMaterialInfo().getVideoInfo().getVideoCoverImageSrc())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 55)))
                    .into(holder.ivBlur);

            ImageLoader.loadImageWithPlaceholder(context, video.getMaterialIdBean().getMaterialInfo().getVideoInfo().getVideoCoverImageSrc(), holder.ivCover, R.color.colorTransparent);

            // With play position 3, binding rows 2 and 4 releases their players, while row 3
            // builds a player, starts it and links it to its entry.
            if (position == playPosition) {

                holder.videoPlayer.setVisibility(View.VISIBLE);

                Map<String, String> header = new HashMap<>();
                header.put("ee", "33");
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // Touch gestures are off, and the row position plus a fixed tag go to the player
                // along with the entry's Android video source.
                gsyVideoOption.setIsTouchWiget(false)
                        .setMapHeadData(header)
                        .setUrl(video.getMaterialIdBean().getMaterialInfo().getVideoInfo().getAndroidVideoSrc())
                        .setVideoTitle("")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("VideoListAdapter")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position)
                        .build(holder.videoPlayer);

                holder.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Sound is switched on through the library's shared manager once the media
                        // is prepared.
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });

                holder.videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {

                        // Any exception from the checks or the tracking call is printed and
                        // swallowed, so progress callbacks keep coming.
                        try {
                            // Report each progress milestone (10/25/50/75) only once per video
                            boolean needReport = false;
                            // Milestones are tested from 75 down, and each one also sets all lower
                            // flags, so one callback sends at most one event. First call with
                            // progress 60: the 50 test sets flags 10, 25 and 50, the 25 and 10
                            // tests then find their flags set, one event goes out, and later
                            // values up to 74 send nothing.
                            if ((!video.isReport75())) {
                                if (progress >= 75) {
                                    video.setReport10(true);
                                    video.setReport25(true);
                                    video.setReport50(true);
                                    video.setReport75(true);
                                    needReport = true;
                                }
                            }
                            if ((!video.isReport50())) {
                                if (progress >= 50) {
                                    video.setReport10(true);
                                    video.setReport25(true);
                                    video.setReport50(true);
                                    needReport = true;
                                }
                            }
                            if ((!video.isReport25())) {
                                if (progress >= 25) {
                                    video.setReport10(true);
                                    video.setReport25(true);
                                    needReport = true;
                                }
                            }

                            if ((!video.isReport10())) {
                                if (progress >= 10) {
                                    video.setReport10(true);
                                    needReport = true;
                                }
                            }
                            if (needReport) {
                                // The label is the item id followed by the progress with no
                                // separator, so item 123 at 60 gives "12360".
                                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("video::" + analysisPage, "video_progress", video.getMaterialIdBean().getItemId() + "" + progress, "Dravetra_Event");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                holder.videoPlayer.setLooping(true);
                holder.videoPlayer.startPlayLogic();

                // The entry holds its live player so code holding the entry can reach it; the
                // other branches set this back to null.
                video.setVideoPlayer(holder.videoPlayer);

            } else {
                // A video row that is not the play position shows only its cover and gives up its
                // player.
                holder.videoPlayer.setVisibility(View.GONE);
                video.setVideoPlayer(null);
                holder.videoPlayer.release();
            }
        }

        // The icon follows the entry's pause flag, so a paused state survives rebinding.
        if (video.isPause()) {
            holder.ivStart.setVisibility(View.VISIBLE);
        } else {
            holder.ivStart.setVisibility(View.GONE);
        }


        // Taps within 500 ms of the last accepted one are dropped. The toggle acts only on type 1
        // entries at the play position, and reads the icon as the state: visible means paused, so
        // a tap resumes and hides it, otherwise it pauses and shows it, keeping the entry's flag
        // in step.
        RxView.clicks(holder.flStart)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (video.getMaterialIdBean().getMaterialInfo().getMaterialType() == 1) {
                            if (playPosition == position) {
                                if (holder.ivStart.getVisibility() == View.VISIBLE) {
                                    video.setPause(false);
                                    holder.videoPlayer.onVideoResume();
                                    holder.ivStart.setVisibility(View.GONE);
                                } else {
                                    video.setPause(true);
                                    holder.ivStart.setVisibility(View.VISIBLE);
                                    holder.videoPlayer.onVideoPause();
                                }
                            }
                        }
                    }
                });

        RxView.clicks(holder.ivBag)

                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            // Only the position is passed; the host looks up the entry itself.
                            itemClickListener.onBagClick(position);
                        }
                    }
                });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Each holder builds its product list and product adapter once and reuses them on every bind.
     */
    class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_blur)
        ImageView ivBlur;
        @BindView(R.id.video)
        VideoListVideoPlayer videoPlayer;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_des)
        ExpandableTextView4List tvDes;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.fl_start)
        FrameLayout flStart;
        @BindView(R.id.iv_start)
        ImageView ivStart;
        @BindView(R.id.tv_num)
        FontTextView tvNum;
        @BindView(R.id.iv_bag)
        ImageView ivBag;
        /**
         * Same list object the product adapter reads, so refilling it and notifying updates the
         * strip.
         */
        private List productList;
        private VideoListProductAdapter productAdapter;
        private String itemId;
        private String collectionId;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            productList = new ArrayList<>();
            // Sends one popup view event per product, the first time its card is attached; the
            // flag sits on the product bean, so a rebind of the same bean does not report again.
            // The label joins item id, skc code and collection id with "::".
            productAdapter = new VideoListProductAdapter(context, productList) {
                @Override
                public void onViewAttachedToWindow(VideoListProductAdapter.Holder holder) {
                    super.onViewAttachedToWindow(holder);
                    int position = holder.getLayoutPosition();
                    // The layout position can be -1 or past a list that has just shrunk, so those
                    // cards are skipped.
                    if (position < 0 || position >= productList.size()) {
                        return;
                    }
                    VideoProductBean.ProductListBean productListBean = (VideoProductBean.ProductListBean) productList.get(position);
                    if (productListBean.isReport()) {
                        return;
                    }
                    productListBean.setReport(true);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("video::" + analysisPage, "popup_view", "" + itemId + "::" + productListBean.getSkcCode() + "::" + collectionId, "Dravetra_Event");
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Products scroll sideways inside the vertical feed row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvProduct.setLayoutManager(layoutManager);
            rvProduct.setAdapter(productAdapter);
        }
    }


    /**
     * onProductClick adds the entry's item and collection ids to what the product adapter reports.
     */
    public interface OnItemClickListener {
        void onBagClick(int position);

        void onProductClick(VideoProductBean.ProductListBean product, String skcCode, int itemType, int position, String itemId, String collectionId);
    }
}
