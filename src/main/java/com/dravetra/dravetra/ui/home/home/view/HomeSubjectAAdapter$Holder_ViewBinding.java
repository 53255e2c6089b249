/*
 * Looks up the title text and the two inner lists of a HomeSubjectAAdapter.Holder by id in its
 * item view and stores them in the holder's fields. Each lookup throws if the id is absent or the
 * view has another type. unbind nulls those fields again.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeSubjectAAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSubjectAAdapter.Holder target;

  @UiThread
  public HomeSubjectAAdapter$Holder_ViewBinding(HomeSubjectAAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSubjectAAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTab = null;
    target.rvImage = null;
  }
}
