/*
 * Binds a PromtionItemAdapter.Holder to its single product image. The constructor looks the image
 * up by id and stores it in the holder's field, and unbind clears that field so the holder no
 * longer references the view.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CornerImageView;

public class PromtionItemAdapter$Holder_ViewBinding implements Unbinder {
  private PromtionItemAdapter.Holder target;

  @UiThread
  public PromtionItemAdapter$Holder_ViewBinding(PromtionItemAdapter.Holder target, View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    PromtionItemAdapter.Holder target = this.target;
    // Calling unbind again after the target is cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
  }
}
