/*
 * Connects each view field of a HomeChannelItemAdapter.Holder to its child in the inflated item
 * view, and later releases those references. The constructor looks up every id in the source view
 * and stores the result in the matching holder field. unbind nulls the same sixteen fields and can
 * succeed only once, because it clears the stored target first and throws if called again.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

//Generated code from Butter Knife. Do not modify!
public class HomeChannelItemAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it, so null means the
   * bindings are already released.
   */
  private HomeChannelItemAdapter.Holder target;

  @UiThread
  public HomeChannelItemAdapter$Holder_ViewBinding(HomeChannelItemAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class; the quoted field name appears in that error. Removing or retyping any of
    // these ids in the layout therefore makes holder creation fail.
    target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style_1, "field 'llStyle1'", LinearLayout.class);
    target.ivStyle1Top = Utils.findRequiredViewAsType(source, R.id.iv_style_1_top, "field 'ivStyle1Top'", ImageView.class);
    target.ivStyle1Bottom = Utils.findRequiredViewAsType(source, R.id.iv_style_1_bottom, "field 'ivStyle1Bottom'", ImageView.class);
    target.llStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_style_2, "field 'llStyle2'", LinearLayout.class);
    target.ivStyle2Top = Utils.findRequiredViewAsType(source, R.id.iv_style_2_top, "field 'ivStyle2Top'", ImageView.class);
    target.ivStyle2Bottom = Utils.findRequiredViewAsType(source, R.id.iv_style_2_bottom, "field 'ivStyle2Bottom'", ImageView.class);
    target.tvStyle2Top = Utils.findRequiredViewAsType(source, R.id.tv_style_2_top, "field 'tvStyle2Top'", TextView.class);
    target.tvStyle2Bottom = Utils.findRequiredViewAsType(source, R.id.tv_style_2_bottom, "field 'tvStyle2Bottom'", TextView.class);
    target.llStyle2Top = Utils.findRequiredViewAsType(source, R.id.ll_style_2_top, "field 'llStyle2Top'", LinearLayout.class);
    target.llStyle2Bottom = Utils.findRequiredViewAsType(source, R.id.ll_style_2_bottom, "field 'llStyle2Bottom'", LinearLayout.class);
    target.llStyle1Top = Utils.findRequiredViewAsType(source, R.id.ll_style_1_top, "field 'llStyle1Top'", LinearLayout.class);
    target.tvStyle1Top = Utils.findRequiredViewAsType(source, R.id.tv_style_1_top, "field 'tvStyle1Top'", FontTextView.class);
    target.llStyle1Bottom = Utils.findRequiredViewAsType(source, R.id.ll_style_1_bottom, "field 'llStyle1Bottom'", LinearLayout.class);
    target.tvStyle1Bottom = Utils.findRequiredViewAsType(source, R.id.tv_style_1_bottom, "field 'tvStyle1Bottom'", FontTextView.class);
    // These two spacers are bound as plain View with no class check, so any view type with these
    // ids satisfies the binding.
    target.viewStyle1 = Utils.findRequiredView(source, R.id.view_style_1, "field 'viewStyle1'");
    target.viewStyle2 = Utils.findRequiredView(source, R.id.view_style_2, "field 'viewStyle2'");
  }

  @Override
  public void unbind() {
    HomeChannelItemAdapter.Holder target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later unbind.
    this.target = null;

    target.llStyle1 = null;
    target.ivStyle1Top = null;
    target.ivStyle1Bottom = null;
    target.llStyle2 = null;
    target.ivStyle2Top = null;
    target.ivStyle2Bottom = null;
    target.tvStyle2Top = null;
    target.tvStyle2Bottom = null;
    target.llStyle2Top = null;
    target.llStyle2Bottom = null;
    target.llStyle1Top = null;
    target.tvStyle1Top = null;
    target.llStyle1Bottom = null;
    target.tvStyle1Bottom = null;
    target.viewStyle1 = null;
    target.viewStyle2 = null;
  }
}
