/*
 * Connects nineteen views of CheckoutQuickAddCartActivity's layout to fields of the activity, and
 * releases them again. The constructor finds each id inside the given source view and assigns the
 * result to the matching field. unbind sets the same nineteen fields and the stored target to
 * null, and a second unbind throws.
 */
package com.dravetra.dravetra.ui.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class CheckoutQuickAddCartActivity_ViewBinding implements Unbinder {
  private CheckoutQuickAddCartActivity target;

  /**
   * Runs on the UI thread after the activity's layout is present in source, because every lookup
   * requires its id to be found.
   */
  @UiThread
  public CheckoutQuickAddCartActivity_ViewBinding(CheckoutQuickAddCartActivity target,
      View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, when the id is missing or the view is not
    // of the given class, such as the consecutive scroller layout expected for cslContent.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", FontTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", FontTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", FontTextView.class);
    target.llNoReturn = Utils.findRequiredViewAsType(source, R.id.ll_no_return, "field 'llNoReturn'", LinearLayout.class);
    target.ivNoReturn = Utils.findRequiredViewAsType(source, R.id.iv_no_return, "field 'ivNoReturn'", ImageView.class);
    target.tvNoReturn = Utils.findRequiredViewAsType(source, R.id.tv_no_return, "field 'tvNoReturn'", FontTextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", FontTextView.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
    target.rvProductInfo = Utils.findRequiredViewAsType(source, R.id.rv_product_info, "field 'rvProductInfo'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
    target.cslContent = Utils.findRequiredViewAsType(source, R.id.csl_content, "field 'cslContent'", ConsecutiveScrollerLayout.class);
    // viewTag, viewNoReturn and viewBg are bound as plain Views, so no type check applies to them.
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    target.viewNoReturn = Utils.findRequiredView(source, R.id.view_no_return, "field 'viewNoReturn'");
    target.dialog_rela = Utils.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialog_rela'", RelativeLayout.class);
    target.ivDialogLoading = Utils.findRequiredViewAsType(source, R.id.iv_dialog_loading, "field 'ivDialogLoading'", ImageView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  public void unbind() {
    CheckoutQuickAddCartActivity target = this.target;
    // A null target means the bindings were already cleared, so the repeated unbind fails at once
    // with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this method finishes, every bound field on the activity is null, so the activity must
    // not use them past unbind.
    this.target = null;

    target.ivClose = null;
    target.rvProduct = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.llNoReturn = null;
    target.ivNoReturn = null;
    target.tvNoReturn = null;
    target.tvSize = null;
    target.llProductInfo = null;
    target.rvProductInfo = null;
    target.tvSubmit = null;
    target.cslContent = null;
    target.viewTag = null;
    target.viewNoReturn = null;
    target.dialog_rela = null;
    target.ivDialogLoading = null;
    target.viewBg = null;
  }
}
