/*
 * Connects a color-row holder to its layout: the constructor looks up the swatch image and the
 * selection marker by id and stores them in the holder. unbind clears both fields so the holder
 * stops referring to the row's views.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;

public class HomeCollectionColorAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCollectionColorAdapter.Holder target;

  @UiThread
  public HomeCollectionColorAdapter$Holder_ViewBinding(HomeCollectionColorAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", CircleImageView.class);
    target.viewSelect = Utils.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
  }

  @Override
  public void unbind() {
    HomeCollectionColorAdapter.Holder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColor = null;
    target.viewSelect = null;
  }
}
