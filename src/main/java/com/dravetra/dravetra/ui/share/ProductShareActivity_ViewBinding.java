/*
 * Connects ProductShareActivity's five view fields to the views with matching ids in the inflated
 * layout, and clears them on unbind. The constructor looks up each view as a required view of the
 * stated type, and unbind nulls the fields so the activity no longer keeps them.
 */
package com.dravetra.dravetra.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class ProductShareActivity_ViewBinding implements Unbinder {
  private ProductShareActivity target;

  @UiThread
  public ProductShareActivity_ViewBinding(ProductShareActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required view is missing or has
    // another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llFacebook = Utils.findRequiredViewAsType(source, R.id.ll_facebook, "field 'llFacebook'", LinearLayout.class);
    target.llIns = Utils.findRequiredViewAsType(source, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    target.llPinterest = Utils.findRequiredViewAsType(source, R.id.ll_pinterest, "field 'llPinterest'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductShareActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llFacebook = null;
    target.llIns = null;
    target.llPinterest = null;
    target.llMessage = null;
  }
}
