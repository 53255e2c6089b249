/*
 * Connects the holder's title field to the tv_title view of an item layout, and clears it again on
 * unbind so the holder no longer references that view.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class DiscoveryNewInTitleAdapter$Holder_ViewBinding implements Unbinder {
  private DiscoveryNewInTitleAdapter.Holder target;

  @UiThread
  public DiscoveryNewInTitleAdapter$Holder_ViewBinding(DiscoveryNewInTitleAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
  }

  @Override
  public void unbind() {
    DiscoveryNewInTitleAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
