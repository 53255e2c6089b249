/*
 * Fills the view fields of a HomeSweaterSeasonAdapter.Holder from its inflated item view and later
 * clears them again. The constructor looks up each layout id inside source, checks the view's type
 * and stores it in the matching Holder field. unbind then sets every one of those fields back to
 * null and drops the holder reference. The two calls must come in that order, and unbind works
 * once, because the cleared target field is what marks the bindings as released.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.language.view.FontTextView;

/**
 * Implementing Unbinder gives a caller a single method, unbind, to release all the view references
 * this object assigned.
 */
public class HomeSweaterSeasonAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays set until unbind, and null afterwards means the
     * bindings were already released.
     */
    private HomeSweaterSeasonAdapter.Holder target;

    @UiThread
    public HomeSweaterSeasonAdapter$Holder_ViewBinding(HomeSweaterSeasonAdapter.Holder target, View source) {
        this.target = target;

        // Ids and classes here must agree with the @BindView declarations on Holder. The
        // FontTextView fields need FontTextView instances in the layout, so a plain TextView under
        // one of these ids would fail the type check.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FontTextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", FontTextView.class);
        target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", FontTextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", FontTextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", FontTextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", FontTextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FontTextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        // Both style containers, llStyle1 and flStyle2, and every view inside each are looked up.
        // The single item layout therefore has to hold both variants, even though the adapter
        // shows only one at a time.
        target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_style_1, "field 'llStyle1'", LinearLayout.class);
        target.tvDayTip = Utils.findRequiredViewAsType(source, R.id.tv_day_tip, "field 'tvDayTip'", FontTextView.class);
        target.tvHourTip = Utils.findRequiredViewAsType(source, R.id.tv_hour_tip, "field 'tvHourTip'", FontTextView.class);
        target.tvMinuteTip = Utils.findRequiredViewAsType(source, R.id.tv_minute_tip, "field 'tvMinuteTip'", FontTextView.class);
        target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_second_tip, "field 'tvSecondTip'", FontTextView.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        target.flStyle2 = Utils.findRequiredViewAsType(source, R.id.fl_style_2, "field 'flStyle2'", FrameLayout.class);
        target.ivStyle2 = Utils.findRequiredViewAsType(source, R.id.iv_style_2, "field 'ivStyle2'", ImageView.class);
        target.tvStyle2Title = Utils.findRequiredViewAsType(source, R.id.tv_style_2_title, "field 'tvStyle2Title'", FontTextView.class);
        target.llStyle2Day = Utils.findRequiredViewAsType(source, R.id.ll_style_2_day, "field 'llStyle2Day'", LinearLayout.class);
        target.tvStyle2Day = Utils.findRequiredViewAsType(source, R.id.tv_style_2_day, "field 'tvStyle2Day'", FontTextView.class);
        target.tvStyle2DayTip = Utils.findRequiredViewAsType(source, R.id.tv_style_2_day_tip, "field 'tvStyle2DayTip'", FontTextView.class);
        target.tvStyle2DayDot = Utils.findRequiredViewAsType(source, R.id.tv_style_2_day_dot, "field 'tvStyle2DayDot'", FontTextView.class);
        target.tvStyle2Hour = Utils.findRequiredViewAsType(source, R.id.tv_style_2_hour, "field 'tvStyle2Hour'", FontTextView.class);
        target.tvStyle2HourTip = Utils.findRequiredViewAsType(source, R.id.tv_style_2_hour_tip, "field 'tvStyle2HourTip'", FontTextView.class);
        target.tvStyle2HourDot = Utils.findRequiredViewAsType(source, R.id.tv_style_2_hour_dot, "field 'tvStyle2HourDot'", FontTextView.class);
        target.tvStyle2Minute = Utils.findRequiredViewAsType(source, R.id.tv_style_2_minute, "field 'tvStyle2Minute'", FontTextView.class);
        target.tvStyle2MinuteTip = Utils.findRequiredViewAsType(source, R.id.tv_style_2_minute_tip, "field 'tvStyle2MinuteTip'", FontTextView.class);
        target.tvStyle2MinuteDot = Utils.findRequiredViewAsType(source, R.id.tv_style_2_minute_dot, "field 'tvStyle2MinuteDot'", FontTextView.class);
        target.tvStyle2Second = Utils.findRequiredViewAsType(source, R.id.tv_style_2_second, "field 'tvStyle2Second'", FontTextView.class);
        target.tvStyle2SecondTip = Utils.findRequiredViewAsType(source, R.id.tv_style_2_second_tip, "field 'tvStyle2SecondTip'", FontTextView.class);
        target.tvStyle2Btn = Utils.findRequiredViewAsType(source, R.id.tv_style_2_btn, "field 'tvStyle2Btn'", FontTextView.class);
    }

    /**
     * Releases the views bound by the constructor. A second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    public void unbind() {
        HomeSweaterSeasonAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder is detached from the holder
        // while the clearing below works through the local copy.
        this.target = null;

        // Each Holder field is set to null, so the holder no longer keeps the item's views
        // reachable through these fields.
        target.ivPicture = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvStart = null;
        target.llDay = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvSubmit = null;
        target.llTime = null;
        target.llStyle1 = null;
        target.tvDayTip = null;
        target.tvHourTip = null;
        target.tvMinuteTip = null;
        target.tvSecondTip = null;
        target.llSubmit = null;
        target.flStyle2 = null;
        target.ivStyle2 = null;
        target.tvStyle2Title = null;
        target.llStyle2Day = null;
        target.tvStyle2Day = null;
        target.tvStyle2DayTip = null;
        target.tvStyle2DayDot = null;
        target.tvStyle2Hour = null;
        target.tvStyle2HourTip = null;
        target.tvStyle2HourDot = null;
        target.tvStyle2Minute = null;
        target.tvStyle2MinuteTip = null;
        target.tvStyle2MinuteDot = null;
        target.tvStyle2Second = null;
        target.tvStyle2SecondTip = null;
        target.tvStyle2Btn = null;
    }
}
