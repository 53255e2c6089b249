/*
 * Looks up the six views of one market-module row by resource id and stores them into the row
 * holder's fields, then clears them again on unbind. The constructor fills every field in one
 * pass. Unbind runs only once: it nulls its own target reference first, so a second call finds it
 * null and throws.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeMarketCAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private HomeMarketCAdapter.Holder target;

  @UiThread
  public HomeMarketCAdapter$Holder_ViewBinding(HomeMarketCAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlShim = Utils.findRequiredViewAsType(source, R.id.rl_shim, "field 'rlShim'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeMarketCAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitle = null;
    target.rvProduct = null;
    target.tvViewAll = null;
    target.llContent = null;
    target.rlShim = null;
  }
}
