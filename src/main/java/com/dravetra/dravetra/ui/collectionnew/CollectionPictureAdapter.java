/*
 * Shows a product's media list as items that are either images or looping videos. onBindViewHolder
 * picks one of three displays for each item from the item type, the video mode, the position, the
 * type string and the list size. Taps on both the image and the click overlay are reported through
 * the single OnItemClickListener. getItem and hasVideo read the same list the adapter renders.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CollectionEmptyControlVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.List;

public class CollectionPictureAdapter extends RecyclerView.Adapter<CollectionPictureAdapter.Holder> {
    private Context context;
    private List<MediaBean> items;
    /**
     * The type string and mode are only compared in onBindViewHolder, where type "0" and mode 0
     * together allow the animated first image.
     */
    private String type;
    private OnItemClickListener listener;
    private int mode;

    public CollectionPictureAdapter(Context context, List<MediaBean> items, int videoMode, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.mode = videoMode;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_product_image, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaBean bean = items.get(position);
        String url = bean.getSrc();
        // The animated load applies only to a type "1" item at position 0 when mode is 0, type is
        // "0" and there is more than one item. Any other type "1" item falls through to the plain
        // image branch.
        if (TextUtils.equals(bean.getType(), "1") && mode == 0 && position == 0 && TextUtils.equals("0", type) && items.size() > 1) {
            holder.video.setVisibility(View.GONE);
            holder.videoPic.setVisibility(View.GONE);
            holder.pic.setVisibility(View.VISIBLE);
            // Only this path reports onPictureLoaded, which fires once the first image's resource
            // is ready.
            ImageLoader.loadWithFirstAnim(context, url, holder.pic, new RequestListener<Drawable>() {
                // Returning false from both callbacks leaves Glide's own handling in place, so the
                // drawable is still set on pic.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onPictureLoaded(holder.pic);
                    }
                    return false;
                }
            });


        } else if (TextUtils.equals(bean.getType(), "2")) {
            // Type "2" items are played as video: the cover image is loaded into video_pic at 540
            // px width, and the player is set up with the item's src.
            holder.video.setVisibility(View.VISIBLE);
            holder.videoPic.setVisibility(View.VISIBLE);
            holder.pic.setVisibility(View.GONE);

            ImageLoader.loadWithWidth(context, bean.getCoverImage(), 540, holder.videoPic);
            //增加封面
            CollectionEmptyControlVideo detailPlayer = holder.video;
            //增加播放

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // The shared play tag together with the item's position identifies this player to the
            // video library, and touch widgets are turned off.
            gsyVideoOption.setIsTouchWiget(false)
                    .setUrl(bean.getSrc())
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("CollectionProductView")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .build(detailPlayer);
            // Looping makes the video restart whenever it reaches the end.
            detailPlayer.setLooping(true);

        } else {
            // Every branch sets all three visibilities because the same holders are reused for
            // image and video items.
            holder.video.setVisibility(View.GONE);
            holder.videoPic.setVisibility(View.GONE);
            holder.pic.setVisibility(View.VISIBLE);
            ImageLoader.loadWithWidth(context, url, 540, holder.pic);
        }
        // Both click listeners are reattached on each bind and check the listener at click time,
        // so a listener set later still receives taps.
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick();
                }
            }
        });
        holder.flClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.video_pic)
        ImageView videoPic;
        @BindView(R.id.video)
        CollectionEmptyControlVideo video;
        @BindView(R.id.fl_click)
        FrameLayout flClick;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns null instead of throwing when the list is null or the position is at or past its
     * end.
     */
    public MediaBean getItem(int position) {
        if (items != null) {
            if (position < items.size()) {
                return items.get(position);
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any item has type "2". A null or empty list gives false.
     */
    public boolean hasVideo() {
        if (items != null) {
            if (items.size() != 0) {
                for (MediaBean bean : items) {
                    if (TextUtils.equals(bean.getType(), "2")) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onPictureClick();

        void onPictureLoaded(View view);
    }
}
