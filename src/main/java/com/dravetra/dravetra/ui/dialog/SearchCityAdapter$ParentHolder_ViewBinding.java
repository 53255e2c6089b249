/*
 * Looks up the title text, the separator line and the title container in a ParentHolder's row and
 * stores them in its three fields; unbind nulls all three. Both find calls throw if an id is
 * missing, and findRequiredViewAsType also throws when the view has another type. After unbind
 * clears target, a repeat call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SearchCityAdapter$ParentHolder_ViewBinding implements Unbinder {
  private SearchCityAdapter.ParentHolder target;

  @UiThread
  public SearchCityAdapter$ParentHolder_ViewBinding(SearchCityAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCityAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.llTitle = null;
  }
}
