/*
 * Looks up the style 3 row's grid RecyclerView by id when the holder is built, and clears that
 * field on unbind. Because the target reference is cleared first, a second unbind call throws.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeChannelAdapter$NewHolder_ViewBinding implements Unbinder {
  private HomeChannelAdapter.NewHolder target;

  @UiThread
  public HomeChannelAdapter$NewHolder_ViewBinding(HomeChannelAdapter.NewHolder target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeChannelAdapter.NewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
  }
}
