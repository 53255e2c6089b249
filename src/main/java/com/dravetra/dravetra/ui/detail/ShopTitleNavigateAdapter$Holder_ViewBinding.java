/*
 * Binds a ShopTitleNavigateAdapter.Holder's title text view and selection indicator view by id,
 * and clears both references on unbind.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ShopTitleNavigateAdapter$Holder_ViewBinding implements Unbinder {
  private ShopTitleNavigateAdapter.Holder target;

  @UiThread
  public ShopTitleNavigateAdapter$Holder_ViewBinding(ShopTitleNavigateAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvIsSelected = Utils.findRequiredViewAsType(source, R.id.tv_is_selected, "field 'tvIsSelected'", FontTextView.class);
    target.vIsSelected = Utils.findRequiredView(source, R.id.view_is_selected, "field 'vIsSelected'");
  }

  @Override
  public void unbind() {
    ShopTitleNavigateAdapter.Holder target = this.target;
    // The first unbind clears target, so calling it again throws instead of touching the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIsSelected = null;
    target.vIsSelected = null;
  }
}
