/*
 * Connects SearchStateAdapter.ParentHolder to its header row for ButterKnife: the constructor
 * fills tvTitle, viewLine and llTitle from the row by id, and unbind() clears those three fields
 * and the target, so a second unbind() throws.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SearchStateAdapter$ParentHolder_ViewBinding implements Unbinder {
  private SearchStateAdapter.ParentHolder target;

  @UiThread
  public SearchStateAdapter$ParentHolder_ViewBinding(SearchStateAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    // viewLine is fetched as a plain View, so any view type with that id satisfies it; the other
    // two must match their declared classes.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchStateAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.llTitle = null;
  }
}
