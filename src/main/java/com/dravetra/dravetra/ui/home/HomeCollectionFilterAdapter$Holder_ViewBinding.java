/*
 * Attaches a filter-header holder to its row: the constructor finds the name text and the arrow
 * image by id and stores them in the holder. unbind releases them and can run only once, because
 * it nulls the target first and throws on a repeat call.
 */
package com.dravetra.dravetra.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeCollectionFilterAdapter$Holder_ViewBinding implements Unbinder {
  private HomeCollectionFilterAdapter.Holder target;

  @UiThread
  public HomeCollectionFilterAdapter$Holder_ViewBinding(HomeCollectionFilterAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCollectionFilterAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
  }
}
