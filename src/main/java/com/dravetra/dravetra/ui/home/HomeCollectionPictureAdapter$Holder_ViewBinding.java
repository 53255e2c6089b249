/*
 * Binds the picture holder's image field to the iv_product view found in the row, and sets that
 * field back to null on unbind. The binding keeps its target only until unbind runs.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeCollectionPictureAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCollectionPictureAdapter.Holder target;

  @UiThread
  public HomeCollectionPictureAdapter$Holder_ViewBinding(HomeCollectionPictureAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCollectionPictureAdapter.Holder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
  }
}
