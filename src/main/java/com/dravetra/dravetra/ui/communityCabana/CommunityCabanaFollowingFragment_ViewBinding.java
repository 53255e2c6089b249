/*
 * Binds the fragment's list field to the view with id list under the given root, and unbind clears
 * both that field and the stored target. A second call to unbind throws IllegalStateException.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CommunityCabanaFollowingFragment_ViewBinding implements Unbinder {
  private CommunityCabanaFollowingFragment target;

  public CommunityCabanaFollowingFragment_ViewBinding(CommunityCabanaFollowingFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityCabanaFollowingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
