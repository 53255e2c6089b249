/*
 * Looks up the two views that MyPointActivity declares with @BindView, recyclerView and
 * topTitleBar, and assigns them to its fields; the lookup fails with an exception if either view
 * is missing or has another type.
 */
package com.dravetra.dravetra.ui.points;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // With no source view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPointActivity_ViewBinding(MyPointActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'recyclerView'", RecyclerView.class);
    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topTitleBar'", TopTitleBar.class);
  }

  @Override
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topTitleBar = null;
  }
}
