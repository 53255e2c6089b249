/*
 * Binds the two views of a color swatch holder. The constructor finds select_bg and color in the
 * row's root view and stores them in the holder's fields. unbind clears those fields and its own
 * target, so a second unbind call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.CircleImageView;

public class CollectionColorAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionColorAdapter.Holder target;

  @UiThread
  public CollectionColorAdapter$Holder_ViewBinding(CollectionColorAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // appears in that error.
    target.viewBg = Utils.findRequiredView(source, R.id.select_bg, "field 'viewBg'");
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.color, "field 'ivColor'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CollectionColorAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.ivColor = null;
  }
}
