/*
 * Looks up the three views of a DiscoveryNewInProductAdapter.Holder by id in its row view and
 * stores them in the holder's fields: the product grid, the view-all text and the content
 * container. unbind sets them back to null and throws if it is called a second time.
 */
package com.dravetra.dravetra.ui.discovery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class DiscoveryNewInProductAdapter$Holder_ViewBinding
  implements Unbinder
{
  private DiscoveryNewInProductAdapter.Holder target;
  
  @UiThread
  public DiscoveryNewInProductAdapter$Holder_ViewBinding(DiscoveryNewInProductAdapter.Holder target, View source)
  {
    this.target = target;
    // Each required lookup throws when its id is absent or the view has another type, so the
    // holder's constructor can use rvProduct right after binding.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    DiscoveryNewInProductAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled first, so a repeated unbind fails at the check above rather than clearing
    // fields twice.
    this.target = null;
    target.rvProduct = null;
    target.tvViewAll = null;
    target.llContent = null;
  }
}
