/*
 * Shifts the baseline by half of ascent plus descent for both measuring and drawing. For example,
 * ascent -40 and descent 10 add -15.
 */
package com.dravetra.dravetra.core.widget;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CenterVerticalSpan extends MetricAffectingSpan {

    private int computeBaselineShift(TextPaint tp) {
        return (int) ((tp.ascent() + tp.descent()) / 2);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.baselineShift += computeBaselineShift(ds);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.baselineShift += computeBaselineShift(ds);
    }
}
