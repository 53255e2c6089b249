/*
 * Resolves the tag row's seven views into a TagHolder and clears them all on unbind. They run from
 * the name and limit texts to the activity block, with its login area and remaining-count text.
 * The adapter needs every one to be present, because it shows and hides llActivity, llLogin and
 * tvValidCount with no null checks.
 */
package com.dravetra.dravetra.ui.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

public class ProductCouponDialogAdapter$TagHolder_ViewBinding implements Unbinder {
  private ProductCouponDialogAdapter.TagHolder target;

  @UiThread
  public ProductCouponDialogAdapter$TagHolder_ViewBinding(ProductCouponDialogAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", FontTextView.class);
    // The two LinearLayouts are looked up as containers, so the adapter can hide or show a whole
    // group with one call.
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_title, "field 'tvTagTitle'", FontTextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", FontTextView.class);
    target.tvValidCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_count, "field 'tvValidCount'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductCouponDialogAdapter.TagHolder target = this.target;
    // A repeated unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLimit = null;
    target.llActivity = null;
    target.tvTagTitle = null;
    target.llLogin = null;
    target.tvLogin = null;
    target.tvValidCount = null;
  }
}
