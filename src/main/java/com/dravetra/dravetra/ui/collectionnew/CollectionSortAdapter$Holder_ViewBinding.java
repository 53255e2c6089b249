/*
 * Looks up the sort label and check icon of a CollectionSortAdapter.Holder when constructed and
 * nulls them on unbind. A missing or mistyped tv_sort or iv_sort view fails at bind time, and a
 * second unbind throws.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CollectionSortAdapter$Holder_ViewBinding implements Unbinder {
  private CollectionSortAdapter.Holder holder;

  @UiThread
  public CollectionSortAdapter$Holder_ViewBinding(CollectionSortAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    holder.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionSortAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvSort = null;
    holder.ivSort = null;
  }
}
