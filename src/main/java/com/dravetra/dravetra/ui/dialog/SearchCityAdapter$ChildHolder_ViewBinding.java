/*
 * Fills the ChildHolder's tvName field with the FontTextView whose id is name inside the given
 * row, and unbind sets it back to null. The constructor throws if that view is missing or has
 * another type. unbind works once; a second call throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SearchCityAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SearchCityAdapter.ChildHolder target;

  @UiThread
  public SearchCityAdapter$ChildHolder_ViewBinding(SearchCityAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SearchCityAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
