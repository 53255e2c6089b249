/*
 * Binds four views of the second half-screen CMS activity and nulls them again on unbind. It uses
 * the same ids as the other half-screen binding, minus fl_activity, iv_activity_close and
 * iv_activity_picture.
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

public class CMSHalfScreenV2Activity_ViewBinding implements Unbinder {
  private CMSHalfScreenV2Activity target;

  @UiThread
  public CMSHalfScreenV2Activity_ViewBinding(CMSHalfScreenV2Activity target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    // tv_title must be a FontTextView and iv_close an ImageView, or construction throws an
    // exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CMSHalfScreenV2Activity target = this.target;
    // Throws when unbind is called again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.dialog_rela = null;
    target.tvTitle = null;
    target.ivClose = null;
  }
}
