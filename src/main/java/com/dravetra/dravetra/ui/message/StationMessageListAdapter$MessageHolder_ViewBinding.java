/*
 * Fills the five view fields of a message row holder from its root view and clears them again on
 * unbind, following Butter Knife's Unbinder contract. The constructor keeps the holder so that
 * unbind can null each field it set.
 */
package com.dravetra.dravetra.ui.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class StationMessageListAdapter$MessageHolder_ViewBinding implements Unbinder {
  private StationMessageListAdapter.MessageHolder target;

  @UiThread
  public StationMessageListAdapter$MessageHolder_ViewBinding(
      StationMessageListAdapter.MessageHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given class. The quoted string names the field in that error.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", FontTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FontTextView.class);
  }

  @Override
  public void unbind() {
    StationMessageListAdapter.MessageHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
  }
}
