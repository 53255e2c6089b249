/*
 * Binds the view fields of a HomeNewInAdapter.Holder to the child views of its item layout, and
 * later releases them. The constructor looks up each id inside the source view with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view is not of the given
 * class. unbind nulls the same thirteen fields and may run only once per binding.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.MyAnimatedGradientTextView;
import com.dravetra.dravetra.language.view.FontTextView;

public class HomeNewInAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private HomeNewInAdapter.Holder target;

  @UiThread
  public HomeNewInAdapter$Holder_ViewBinding(HomeNewInAdapter.Holder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when this lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", FontTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvFlashTitle = Utils.findRequiredViewAsType(source, R.id.flash_title, "field 'tvFlashTitle'", MyAnimatedGradientTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", FontTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlShim = Utils.findRequiredViewAsType(source, R.id.rl_shim, "field 'rlShim'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewInAdapter.Holder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its layout without keeping the views
    // reachable.
    target.tvTitle = null;
    target.tvStage = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rvProduct = null;
    target.tvFlashTitle = null;
    target.llTime = null;
    target.tvViewAll = null;
    target.ivArrow = null;
    target.llTitle = null;
    target.llContent = null;
    target.rlShim = null;
  }
}
