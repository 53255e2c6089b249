/*
 * Looks up the Holder's divider and name views by id when constructed, and nulls them again in
 * unbind, which may run only once.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CollectionFilterTagAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionFilterTagAdapter.Holder target;

  @UiThread
  public CollectionFilterTagAdapter$Holder_ViewBinding(CollectionFilterTagAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id throws at once with the field named in the message, and tv_name must also be a
    // FontTextView or subclass.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    CollectionFilterTagAdapter.Holder target = this.target;
    // A second unbind lands here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide = null;
    target.tvName = null;
  }
}
