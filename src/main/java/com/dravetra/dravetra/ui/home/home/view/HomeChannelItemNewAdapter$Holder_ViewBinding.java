/*
 * Binds the divider, picture and description views of a HomeChannelItemNewAdapter.Holder from the
 * item view, then releases them in unbind. unbind can succeed only once.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

//Generated code from Butter Knife. Do not modify!
public class HomeChannelItemNewAdapter$Holder_ViewBinding implements Unbinder {
  private HomeChannelItemNewAdapter.Holder target;

  @UiThread
  public HomeChannelItemNewAdapter$Holder_ViewBinding(HomeChannelItemNewAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if view_divide is missing from the source view. The other two calls also check the
    // view's class.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HomeChannelItemNewAdapter.Holder target = this.target;
    // Once the target has been cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide = null;
    target.ivPic = null;
    target.tvDes = null;
  }
}
