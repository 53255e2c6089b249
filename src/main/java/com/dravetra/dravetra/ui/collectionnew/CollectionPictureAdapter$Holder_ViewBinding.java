/*
 * Looks up the four views of a CollectionPictureAdapter.Holder by id when constructed and clears
 * them again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong type,
 * so the layout must contain pic, video_pic, video and fl_click of the declared types.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CollectionEmptyControlVideo;

public class CollectionPictureAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionPictureAdapter.Holder holder;

  @UiThread
  public CollectionPictureAdapter$Holder_ViewBinding(CollectionPictureAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    holder.videoPic = Utils.findRequiredViewAsType(source, R.id.video_pic, "field 'videoPic'", ImageView.class);
    holder.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", CollectionEmptyControlVideo.class);
    holder.flClick = Utils.findRequiredViewAsType(source, R.id.fl_click, "field 'flClick'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectionPictureAdapter.Holder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call finds null and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.pic = null;
    holder.videoPic = null;
    holder.video = null;
    holder.flClick = null;
  }
}
