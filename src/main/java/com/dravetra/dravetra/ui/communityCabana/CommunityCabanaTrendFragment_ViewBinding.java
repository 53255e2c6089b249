/*
 * Connects the fragment's list, empty_view and status_empty_img fields to views looked up by id in
 * the source view, and unbind clears them again. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CommunityCabanaTrendFragment_ViewBinding implements Unbinder {
  private CommunityCabanaTrendFragment target;

  public CommunityCabanaTrendFragment_ViewBinding(CommunityCabanaTrendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the field's type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", NestedScrollView.class);
    target.status_empty_img = Utils.findRequiredViewAsType(source, R.id.status_empty_img, "field 'status_empty_img'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityCabanaTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;
    target.status_empty_img = null;
  }
}
