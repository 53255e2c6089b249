/*
 * Connects the views of the CMS activity's layout to its fields and later clears them. The
 * constructor looks up each id in source and assigns the view to the matching field on target.
 * unbind sets every one of those fields, and the stored target, back to null. Construction must
 * come first, and unbind may run only once per binding.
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
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CMSActivity_ViewBinding implements Unbinder {
  private CMSActivity target;

  @UiThread
  public CMSActivity_ViewBinding(CMSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is of another class. The layout must therefore hold all eleven ids with these
    // types.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    // Here tv_title must be a TopTitleBar, unlike in the half-screen activities, where the same id
    // is bound as a FontTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TopTitleBar.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.iv_activity_close, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityPicture = Utils.findRequiredViewAsType(source, R.id.iv_activity_picture, "field 'ivActivityPicture'", ImageView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flCouponPg = Utils.findRequiredViewAsType(source, R.id.fl_coupon_pg, "field 'flCouponPg'", FrameLayout.class);
    target.ivCouponPgLittle = Utils.findRequiredViewAsType(source, R.id.iv_coupon_pg_little, "field 'ivCouponPgLittle'", ImageView.class);
  }

  @Override
  public void unbind() {
    CMSActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.dialog_rela = null;
    target.tvTitle = null;
    target.flActivity = null;
    target.ivActivityClose = null;
    target.ivActivityPicture = null;
    target.flLoading = null;
    target.ivLoading = null;
    target.flContent = null;
    target.flCouponPg = null;
    target.ivCouponPgLittle = null;
  }
}
