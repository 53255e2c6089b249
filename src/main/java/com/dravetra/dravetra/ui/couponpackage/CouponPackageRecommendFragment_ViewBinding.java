/*
 * Butter Knife binding that finds the RecyclerView with id rv_product in the fragment's view and
 * assigns it to rvProduct, then clears that field again on unbind.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

public class CouponPackageRecommendFragment_ViewBinding implements Unbinder {
  private CouponPackageRecommendFragment target;

  @UiThread
  public CouponPackageRecommendFragment_ViewBinding(CouponPackageRecommendFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponPackageRecommendFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
