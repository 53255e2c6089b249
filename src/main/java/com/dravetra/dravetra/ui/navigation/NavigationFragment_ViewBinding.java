/*
 * Constructing it sets the fragment's list field and a click listener on the search view; unbind
 * nulls the field and removes the listener, after which this binding can't be used again.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * Binds the expandable category list and routes clicks on navigation_search_layout to
 * onViewClicked.
 */
public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSearch;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    target.mNavigationListView = Utils.findRequiredViewAsType(source, R.id.navigation_expand_list, "field 'mNavigationListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.navigation_search_layout, "method 'onViewClicked'");
    viewSearch = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap doesn't open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw instead of clearing twice.
    this.target = null;

    target.mNavigationListView = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
