/*
 * Fills the three text fields of a row holder in the available-rule list from its item view, and
 * nulls them on unbind. A second unbind throws because the target is cleared first.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class CouponPackageAvailableAdapter$Holder_ViewBinding implements Unbinder {
  private CouponPackageAvailableAdapter.Holder target;

  @UiThread
  public CouponPackageAvailableAdapter$Holder_ViewBinding(
      CouponPackageAvailableAdapter.Holder target, View source) {
    this.target = target;

    // All three ids must exist in the row layout as FontTextView, or construction throws with the
    // quoted field name.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPackageAvailableAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.tvName = null;
    target.tvCondition = null;
  }
}
