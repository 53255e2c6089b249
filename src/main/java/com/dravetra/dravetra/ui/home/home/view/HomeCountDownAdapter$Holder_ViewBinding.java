/*
 * Wires each view field of HomeCountDownAdapter.Holder to its child in the row view, looking each
 * one up by id, and later clears those fields again. The constructor fills every field at once and
 * fails if any id is missing or has the wrong view type. unbind may run only once per binding,
 * because a second call throws.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;

/**
 * HomeCountDownAdapter.Holder 的视图绑定
 */
public class HomeCountDownAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding filled; it is set to null by unbind, which marks the
   * binding as cleared.
   */
  private HomeCountDownAdapter.Holder holder;

  @UiThread
  public HomeCountDownAdapter$Holder_ViewBinding(HomeCountDownAdapter.Holder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not the given
    // class, and the quoted field name is used in that error message.
    holder.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvStage = Utils.findRequiredViewAsType(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    holder.tvHour = Utils.findRequiredViewAsType(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    holder.tvHourUnit = Utils.findRequiredViewAsType(view, R.id.tv_hour_unit, "field 'tvHourUnit'", TextView.class);
    holder.tvMinute = Utils.findRequiredViewAsType(view, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    holder.tvMinuteUnit = Utils.findRequiredViewAsType(view, R.id.tv_minute_unit, "field 'tvMinuteUnit'", TextView.class);
    holder.tvSecond = Utils.findRequiredViewAsType(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
    holder.tvSecondUnit = Utils.findRequiredViewAsType(view, R.id.tv_second_unit, "field 'tvSecondUnit'", TextView.class);
    holder.llCountDown = Utils.findRequiredViewAsType(view, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    holder.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeCountDownAdapter.Holder holder = this.holder;
    // A second unbind finds holder already null and throws instead of quietly doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.holder = null;

    // Nulling each bound field drops the holder's references to the row's views.
    holder.ivBg = null;
    holder.tvTitle = null;
    holder.tvStage = null;
    holder.tvHour = null;
    holder.tvHourUnit = null;
    holder.tvMinute = null;
    holder.tvMinuteUnit = null;
    holder.tvSecond = null;
    holder.tvSecondUnit = null;
    holder.llCountDown = null;
    holder.flContent = null;
  }
}
