/*
 * Binds the five views of a filter-option row into its holder: the name container and text, the
 * close and vector icons, and the color swatch. Each lookup throws if the id is absent or the view
 * has the wrong type, and the error message names the field.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeCollectionFilterWindowAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCollectionFilterWindowAdapter.Holder target;

  @UiThread
  public HomeCollectionFilterWindowAdapter$Holder_ViewBinding(
      HomeCollectionFilterWindowAdapter.Holder target, View source) {
    this.target = target;

    target.flName = Utils.findRequiredViewAsType(source, R.id.fl_name, "field 'flName'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivVector = Utils.findRequiredViewAsType(source, R.id.iv_vector, "field 'ivVector'", ImageView.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    HomeCollectionFilterWindowAdapter.Holder target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of running twice.
    // Nulling the fields stops the holder keeping the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flName = null;
    target.tvName = null;
    target.ivClose = null;
    target.ivVector = null;
    target.ivColor = null;
  }
}
