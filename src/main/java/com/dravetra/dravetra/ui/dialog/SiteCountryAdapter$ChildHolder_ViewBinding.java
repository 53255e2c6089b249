/*
 * Connects SiteCountryAdapter.ChildHolder to its row for ButterKnife: the constructor finds the
 * name text and the check image by id and stores them, and unbind() clears both along with the
 * target.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class SiteCountryAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SiteCountryAdapter.ChildHolder target;

  @UiThread
  public SiteCountryAdapter$ChildHolder_ViewBinding(SiteCountryAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", FontTextView.class);
    // Both views are required; a row layout without iv_check makes this constructor throw, with
    // 'ivCheck' in the message.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    SiteCountryAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
