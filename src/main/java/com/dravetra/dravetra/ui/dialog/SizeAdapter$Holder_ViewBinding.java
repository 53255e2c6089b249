/*
 * Binds the four view fields of SizeAdapter.Holder from an item view by id and clears them again
 * on unbind.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SizeAdapter$Holder_ViewBinding implements Unbinder {
  private SizeAdapter.Holder target;

  @UiThread
  public SizeAdapter$Holder_ViewBinding(SizeAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at bind time with an error naming the field if the view is missing or has
    // another type.
    target.rlSize = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rlSize'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
    target.ivShortGrey = Utils.findRequiredViewAsType(source, R.id.iv_short_size_grey, "field 'ivShortGrey'", ImageView.class);
    target.ivShortBlack = Utils.findRequiredViewAsType(source, R.id.iv_short_size_black, "field 'ivShortBlack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SizeAdapter.Holder target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSize = null;
    target.tvSize = null;
    target.ivShortGrey = null;
    target.ivShortBlack = null;
  }
}
