// Stand-in for Android-PickerView 4.x API (com.bigkoo.pickerview, not served here): told the chosen
// date when the time picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is null. */
    void onTimeSelect(Date date, View v);
}
