/*
 * Binds ShipMethodActivity's title bar and list fields to views in its layout with ButterKnife,
 * and clears them again on unbind.
 */
package com.dravetra.dravetra.ui.shipmethod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class ShipMethodActivity_ViewBinding implements Unbinder {
  private ShipMethodActivity target;

  public ShipMethodActivity_ViewBinding(ShipMethodActivity target) {
    // With no source view given, the views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShipMethodActivity_ViewBinding(ShipMethodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout and the field types must match.
    target.ship_method_toptitlebar = Utils.findRequiredViewAsType(source, R.id.ship_method_toptitlebar, "field 'ship_method_toptitlebar'", TopTitleBar.class);
    target.ship_method_rlv = Utils.findRequiredViewAsType(source, R.id.ship_method_rlv, "field 'ship_method_rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipMethodActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ship_method_toptitlebar = null;
    target.ship_method_rlv = null;
  }
}
