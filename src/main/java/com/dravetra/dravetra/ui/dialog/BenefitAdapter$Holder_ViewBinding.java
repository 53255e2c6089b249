/*
 * Binds the three views of a BenefitAdapter.Holder by id: coupon description, coupon name and copy
 * icon. unbind sets all three fields back to null.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class BenefitAdapter$Holder_ViewBinding implements Unbinder {
  private BenefitAdapter.Holder target;

  @UiThread
  public BenefitAdapter$Holder_ViewBinding(BenefitAdapter.Holder target, View source) {
    this.target = target;

    target.tvBenefitDesc = Utils.findRequiredViewAsType(source, R.id.tv_benefit_desc, "field 'tvBenefitDesc'", FontTextView.class);
    target.tvBenefitName = Utils.findRequiredViewAsType(source, R.id.tv_benefit_name, "field 'tvBenefitName'", FontTextView.class);
    target.ivCopyIcon = Utils.findRequiredViewAsType(source, R.id.iv_copy_icon, "field 'ivCopyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BenefitAdapter.Holder target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefitDesc = null;
    target.tvBenefitName = null;
    target.ivCopyIcon = null;
  }
}
