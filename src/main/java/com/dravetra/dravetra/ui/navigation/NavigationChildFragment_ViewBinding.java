/*
 * Looks up the required RecyclerView in the fragment's root view at construction and clears the
 * field again on unbind; a missing view id fails at bind time through findRequiredViewAsType.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * Binds the child list of NavigationChildFragment.
 */
public class NavigationChildFragment_ViewBinding implements Unbinder {
  private NavigationChildFragment target;

  public NavigationChildFragment_ViewBinding(NavigationChildFragment target, View source) {
    this.target = target;

    target.mChildListView = Utils.findRequiredViewAsType(source, R.id.navigation_child_list, "field 'mChildListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavigationChildFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildListView = null;
  }
}
