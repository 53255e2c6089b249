/*
 * Binds the two views of a DiscoveryFeaturedTitleAdapter.Holder, looking each up by id in the row
 * view, and clears them again on unbind. The constructor fills the fields, and unbind may run only
 * once for each instance.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class DiscoveryFeaturedTitleAdapter$Holder_ViewBinding
  implements Unbinder
{
  private DiscoveryFeaturedTitleAdapter.Holder target;
  
  @UiThread
  public DiscoveryFeaturedTitleAdapter$Holder_ViewBinding(DiscoveryFeaturedTitleAdapter.Holder target, View source)
  {
    this.target = target;
    // The required lookup throws when the id is missing from the row layout, so a built holder
    // never holds a null title or arrow.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    DiscoveryFeaturedTitleAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;
    target.tvTitle = null;
    target.ivArrow = null;
  }
}
