/*
 * Binds CategoryActivity's title bar, filter menu and border view to its fields, and sends clicks
 * on border to target.onClick through a debouncing listener. unbind later clears the fields and
 * detaches that listener.
 */
package com.dravetra.dravetra.ui.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.FilterDropMenu;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view7f080107;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mCategoryTitleBar = Utils.findRequiredViewAsType(source, R.id.category_title_bar, "field 'mCategoryTitleBar'", TopTitleBar.class);
    target.mCategoryFilterView = Utils.findRequiredViewAsType(source, R.id.category_filter_view, "field 'mCategoryFilterView'", FilterDropMenu.class);
    // Throws if no view with this id exists; the string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.border, "field 'border' and method 'onClick'");
    target.border = view;
    // This separate reference lets unbind detach the listener after target.border has been
    // cleared.
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryTitleBar = null;
    target.mCategoryFilterView = null;
    target.border = null;

    view7f080107.setOnClickListener(null);
    view7f080107 = null;
  }
}
