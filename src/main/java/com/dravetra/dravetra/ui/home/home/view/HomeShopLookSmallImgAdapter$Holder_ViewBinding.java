/*
 * Connects the thumbnail image and price text fields of HomeShopLookSmallImgAdapter.Holder to
 * views in an item layout, throwing if either view is missing or has the wrong type. unbind nulls
 * both fields, and a second call throws IllegalStateException because target is already cleared.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeShopLookSmallImgAdapter$Holder_ViewBinding implements Unbinder {
  private HomeShopLookSmallImgAdapter.Holder target;

  @UiThread
  public HomeShopLookSmallImgAdapter$Holder_ViewBinding(HomeShopLookSmallImgAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivSmallImg = Utils.findRequiredViewAsType(source, R.id.iv_small_img, "field 'ivSmallImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HomeShopLookSmallImgAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSmallImg = null;
    target.tvPrice = null;
  }
}
