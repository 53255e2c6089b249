/*
 * Binds the three view fields of the horizontal channel row holder and later releases them. The
 * constructor looks up each view by id in the row's view and stores it on the holder. unbind
 * clears all three fields, and calling it a second time throws.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeChannelAdapter$Holder_ViewBinding implements Unbinder {
  private HomeChannelAdapter.Holder target;

  @UiThread
  public HomeChannelAdapter$Holder_ViewBinding(HomeChannelAdapter.Holder target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeChannelAdapter.Holder target = this.target;
    // The target reference is cleared before the views, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.viewProgress = null;
    target.flProgress = null;
  }
}
