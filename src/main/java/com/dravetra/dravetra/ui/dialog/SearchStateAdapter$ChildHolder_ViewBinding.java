/*
 * Connects SearchStateAdapter.ChildHolder to the views of its row for ButterKnife: the constructor
 * fills tvName from the row, and unbind() drops both that view and the held target.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SearchStateAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SearchStateAdapter.ChildHolder target;

  @UiThread
  public SearchStateAdapter$ChildHolder_ViewBinding(SearchStateAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SearchStateAdapter.ChildHolder target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
