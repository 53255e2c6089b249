/*
 * Finds the image view of a HomeSubjectAImageAdapter.Holder by id in its item view and stores it
 * in the holder, throwing if the id is missing or is not an ImageView; unbind clears it.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeSubjectAImageAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSubjectAImageAdapter.Holder target;

  @UiThread
  public HomeSubjectAImageAdapter$Holder_ViewBinding(HomeSubjectAImageAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSubjectAImageAdapter.Holder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
