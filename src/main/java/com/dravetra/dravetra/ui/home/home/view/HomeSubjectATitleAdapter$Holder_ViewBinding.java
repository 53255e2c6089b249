/*
 * Finds the tab text of a HomeSubjectATitleAdapter.Holder by id in its item view and stores it in
 * the holder, throwing if the id is missing or is not a TextView; unbind clears it.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class HomeSubjectATitleAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSubjectATitleAdapter.Holder target;

  @UiThread
  public HomeSubjectATitleAdapter$Holder_ViewBinding(HomeSubjectATitleAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSubjectATitleAdapter.Holder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
