/*
 * Binds the four views of HomeActivityImageAdapter.Holder for ButterKnife. The constructor looks
 * up each view by id in the row's root view and fails at once, naming the field, if a view is
 * missing or has the wrong type. unbind clears all four fields and the stored holder, and throws
 * if it is called a second time.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeActivityImageAdapter$Holder_ViewBinding implements Unbinder {
  private HomeActivityImageAdapter.Holder holder;

  @Override
  public void unbind() {
    HomeActivityImageAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.viewDivide = null;
    holder.ivImage = null;
    holder.flClick = null;
    holder.viewDivide2 = null;
  }

  @UiThread
  public HomeActivityImageAdapter$Holder_ViewBinding(HomeActivityImageAdapter.Holder holder,
      View source) {
    this.holder = holder;
    holder.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    holder.flClick = Utils.findRequiredViewAsType(source, R.id.fl_click, "field 'flClick'", FrameLayout.class);
    holder.viewDivide2 = Utils.findRequiredView(source, R.id.view_divide_2, "field 'viewDivide2'");
  }
}
