/*
 * Connects the half-screen CMS activity's seven views to its fields and releases them on unbind.
 * The constructor resolves each id from source in turn. unbind nulls the same seven fields and the
 * stored target, and a second call throws.
 */
package com.dravetra.dravetra.ui.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CMSHalfScreenActivity_ViewBinding implements Unbinder {
  private CMSHalfScreenActivity target;

  @UiThread
  public CMSHalfScreenActivity_ViewBinding(CMSHalfScreenActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, stops construction with an exception that names
    // the quoted field, so the layout must contain all seven ids.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CMSHalfScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    target.llParent = null;
    target.dialog_rela = null;
    target.flActivity = null;
    target.ivActivityClose = null;
    target.ivActivityPicture = null;
    target.tvTitle = null;
    target.ivClose = null;
  }
}
