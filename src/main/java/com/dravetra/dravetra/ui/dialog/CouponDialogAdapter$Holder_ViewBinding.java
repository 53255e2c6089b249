/*
 * Connects each view field of a coupon row holder to the view with the matching id in the inflated
 * row, and clears those fields again on unbind. The constructor runs once per holder, from
 * ButterKnife.bind in the holder's constructor. The holder keeps the fields for the adapter to
 * fill. unbind is the only way to undo the binding, and it may run just once.
 */
package com.dravetra.dravetra.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * Keeps the one holder it filled so that unbind can reach the same fields later. A null target
 * means the bindings were already cleared.
 */
public class CouponDialogAdapter$Holder_ViewBinding implements Unbinder {
  private CouponDialogAdapter.Holder target;

  /**
   * Each lookup searches the source view tree by id, and a missing required view makes ButterKnife
   * throw with the quoted field description. The AsType variants also fail if the found view is
   * not of the given class. So the row layout must contain every id below, each with a matching
   * type.
   */
  @UiThread
  public CouponDialogAdapter$Holder_ViewBinding(CouponDialogAdapter.Holder target, View source) {
    this.target = target;

    // These plain View lookups need no cast, because the adapter only sets their background color
    // or recolors their background drawable.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", FontTextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", FontTextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.viewCircle1 = Utils.findRequiredView(source, R.id.view_circle_1, "field 'viewCircle1'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewCircle2 = Utils.findRequiredView(source, R.id.view_circle_2, "field 'viewCircle2'");
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", FontTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", FontTextView.class);
    target.tvDayTip1 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip1, "field 'tvDayTip1'", FontTextView.class);
    target.tvDayTip2 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip2, "field 'tvDayTip2'", FontTextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", FontTextView.class);
    target.tvHourTip1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_tip1, "field 'tvHourTip1'", FontTextView.class);
    target.tvHourTip2 = Utils.findRequiredViewAsType(source, R.id.tv_hour_tip2, "field 'tvHourTip2'", FontTextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", FontTextView.class);
    target.tvMinuteTip1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_tip1, "field 'tvMinuteTip1'", FontTextView.class);
    target.tvMinuteTip2 = Utils.findRequiredViewAsType(source, R.id.tv_minute_tip2, "field 'tvMinuteTip2'", FontTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", FontTextView.class);
    target.tvSecondTip1 = Utils.findRequiredViewAsType(source, R.id.tv_second_tip1, "field 'tvSecondTip1'", FontTextView.class);
    target.etvRule = Utils.findRequiredViewAsType(source, R.id.etv_rule, "field 'etvRule'", ExpandableTextView4List.class);
  }

  /**
   * Takes the target out before clearing, so a second call finds null and throws instead of
   * clearing again. It then drops every field so the holder no longer references any views.
   */
  @Override
  public void unbind() {
    CouponDialogAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvName = null;
    target.tvCondition = null;
    target.llCode = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.viewCircle1 = null;
    target.viewLine = null;
    target.viewCircle2 = null;
    target.tvExpire = null;
    target.tvDay = null;
    target.tvDayTip1 = null;
    target.tvDayTip2 = null;
    target.tvHour = null;
    target.tvHourTip1 = null;
    target.tvHourTip2 = null;
    target.tvMinute = null;
    target.tvMinuteTip1 = null;
    target.tvMinuteTip2 = null;
    target.tvSecond = null;
    target.tvSecondTip1 = null;
    target.etvRule = null;
  }
}
