/*
 * Looks up each view field of a video-list row holder by its resource id in the given root view
 * and assigns it to the holder, then clears those fields again on unbind. Each lookup throws an
 * exception naming the field if the id is absent or the view has another type, so a row layout
 * missing any of the nine ids fails as soon as the holder is built.
 */
package com.dravetra.dravetra.ui.videolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.core.widget.VideoListVideoPlayer;
import com.dravetra.dravetra.language.view.FontTextView;

public class VideoListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null the binding counts as spent.
   */
  private VideoListAdapter.Holder target;

  @UiThread
  public VideoListAdapter$Holder_ViewBinding(VideoListAdapter.Holder target, View source) {
    this.target = target;

    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoPlayer'", VideoListVideoPlayer.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", ExpandableTextView4List.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.flStart = Utils.findRequiredViewAsType(source, R.id.fl_start, "field 'flStart'", FrameLayout.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", FontTextView.class);
    target.ivBag = Utils.findRequiredViewAsType(source, R.id.iv_bag, "field 'ivBag'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.Holder target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlur = null;
    target.videoPlayer = null;
    target.ivCover = null;
    target.tvDes = null;
    target.rvProduct = null;
    target.flStart = null;
    target.ivStart = null;
    target.tvNum = null;
    target.ivBag = null;
  }
}
