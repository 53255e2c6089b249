/*
 * Binds the title holder's llTitle, tvTitle and viewDivide fields to their views when constructed
 * and clears them in unbind. Unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeMarketBViewTitleAdapter$Holder_ViewBinding implements Unbinder {
  private HomeMarketBViewTitleAdapter.Holder target;

  @UiThread
  public HomeMarketBViewTitleAdapter$Holder_ViewBinding(HomeMarketBViewTitleAdapter.Holder target,
      View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    // findRequiredView returns a plain View, matching the field's type, and throws if the id is
    // missing from the layout.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
  }

  @Override
  public void unbind() {
    HomeMarketBViewTitleAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the holder no longer references views after unbinding.
    target.llTitle = null;
    target.tvTitle = null;
    target.viewDivide = null;
  }
}
