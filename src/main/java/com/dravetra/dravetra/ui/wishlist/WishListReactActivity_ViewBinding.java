/*
 * Finds the popup views of WishListReactActivity by id in the given root view and stores them in
 * its five fields, then nulls them on unbind. Each lookup is required and typed, so a missing id
 * or a view of another class makes the constructor throw instead of leaving a null field. After
 * the first unbind the target is cleared, and any further unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class WishListReactActivity_ViewBinding implements Unbinder {
  private WishListReactActivity target;

  @UiThread
  public WishListReactActivity_ViewBinding(WishListReactActivity target, View source) {
    this.target = target;

    // The field names, including dialog_rela, must match the activity's fields exactly, since the
    // lookups assign them directly.
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.ivPopupClose = Utils.findRequiredViewAsType(source, R.id.iv_popup_close, "field 'ivPopupClose'", ImageView.class);
    target.tvPopupDesc = Utils.findRequiredViewAsType(source, R.id.tv_popup_desc, "field 'tvPopupDesc'", FontTextView.class);
    target.tvPopupBtn = Utils.findRequiredViewAsType(source, R.id.tv_popup_btn, "field 'tvPopupBtn'", FontTextView.class);
  }

  @Override
  public void unbind() {
    WishListReactActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields lets a repeated unbind be caught by the check above.
    this.target = null;

    target.dialog_rela = null;
    target.llPopup = null;
    target.ivPopupClose = null;
    target.tvPopupDesc = null;
    target.tvPopupBtn = null;
  }
}
