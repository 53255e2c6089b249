/*
 * Assigns the tab strip and the pager of the category layout to CategoryFragment's fields, and
 * clears them on unbind. Each lookup fails when its id is missing or has another type. unbind
 * nulls target first, so a second call throws.
 */
package com.dravetra.dravetra.ui.navigation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab strip and the pager of CategoryFragment.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.category_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
