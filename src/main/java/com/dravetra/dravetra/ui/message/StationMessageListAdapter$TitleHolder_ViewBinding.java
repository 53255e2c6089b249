/*
 * Looks up the divider and time views of a heading row holder by id and stores them in the
 * holder's fields. unbind nulls both fields and the stored holder, so it may be called only once.
 */
package com.dravetra.dravetra.ui.message;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class StationMessageListAdapter$TitleHolder_ViewBinding implements Unbinder {
  private StationMessageListAdapter.TitleHolder target;

  @UiThread
  public StationMessageListAdapter$TitleHolder_ViewBinding(StationMessageListAdapter.TitleHolder target,
      View source) {
    this.target = target;

    // No type check is needed here because the holder declares viewDivide as a plain View.
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", FontTextView.class);
  }

  @Override
  public void unbind() {
    StationMessageListAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDivide = null;
    target.tvTime = null;
  }
}
