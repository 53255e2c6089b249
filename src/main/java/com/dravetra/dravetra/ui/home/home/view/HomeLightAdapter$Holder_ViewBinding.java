/*
 * Wires the title text and the two inner lists of a HomeLightAdapter.Holder to its fields by
 * resource id, and clears them again on unbind. The constructor fills the fields first, and unbind
 * may then run only once.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeLightAdapter$Holder_ViewBinding implements Unbinder {
  private HomeLightAdapter.Holder target;

  @UiThread
  public HomeLightAdapter$Holder_ViewBinding(HomeLightAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the item layout or the view
    // has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rvDivide = Utils.findRequiredViewAsType(source, R.id.rv_divide, "field 'rvDivide'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeLightAdapter.Holder target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvData = null;
    target.rvDivide = null;
  }
}
