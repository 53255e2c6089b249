// Stand-in for Android-PickerView 4.x API (com.bigkoo.pickerview, not served here): the settings the
// builders collect and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Where the picker is added; null: the activity's content view. */
    public ViewGroup decorView;
    public String textContentTitle = "";
    public String textContentConfirm = "Confirm";
    public String textContentCancel = "Cancel";
    public int textColorConfirm = 0xFF057DFF;
    /** Text size of the wheels, in sp. */
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    /** The line between the title bar and the wheels. */
    public int dividerColor = 0xFFD5D5D5;
    /** Whether a tap outside the panel closes it. */
    public boolean cancelable = true;

    /** The options picker's wheel: its unit label and the item selected when it opens. */
    public String label1;
    public int option1;

    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels;
    /** The column order, as Calendar field numbers (YEAR, MONTH, DAY_OF_MONTH, ...). */
    public int[] typesetting;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
