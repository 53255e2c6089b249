/*
 * Wires the image, label and background container of a HomeLightItemAdapter.Holder by id and nulls
 * them on unbind. The constructor runs first, and unbind may run only once.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeLightItemAdapter$Holder_ViewBinding implements Unbinder {
  private HomeLightItemAdapter.Holder target;

  @UiThread
  public HomeLightItemAdapter$Holder_ViewBinding(HomeLightItemAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the expected
    // class.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeLightItemAdapter.Holder target = this.target;
    // Repeated unbind is rejected because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.llContent = null;
  }
}
