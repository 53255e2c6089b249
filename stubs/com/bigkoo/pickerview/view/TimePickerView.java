// Stand-in for Android-PickerView 4.x API (com.bigkoo.pickerview, not served here): the time picker.
// A wheel for each shown part of the date (year, month, day, hour, minute, second), in the builder's
// order, kept within the range dates; submit reports the date, with the unshown parts taken from the
// starting date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    // The parts of the date, in the order of the builder's type and label arrays.
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** The chosen value of each part; months 1 to 12. */
    private final int[] mValues = new int[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        mStart = pickerOptions.startDate;
        mEnd = pickerOptions.endDate;
        mValues[YEAR] = date.get(Calendar.YEAR);
        mValues[MONTH] = date.get(Calendar.MONTH) + 1;
        mValues[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = date.get(Calendar.MINUTE);
        mValues[SECOND] = date.get(Calendar.SECOND);
        for (int part : columnOrder()) {
            if (part >= 0 && part < pickerOptions.type.length && pickerOptions.type[part] && mWheels[part] == null) {
                final int changedPart = part;
                mWheels[part] = addWheel();
                mWheels[part].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        mValues[changedPart] = newVal;
                        updateRanges();
                    }
                });
            }
        }
        updateRanges();
    }

    /** The parts in the order of the builder's Calendar field numbers, else year to second. */
    private int[] columnOrder() {
        int[] typesetting = mPickerOptions.typesetting;
        if (typesetting == null) {
            return new int[]{YEAR, MONTH, DAY, HOUR, MINUTE, SECOND};
        }
        int[] order = new int[typesetting.length];
        for (int i = 0; i < typesetting.length; i++) {
            switch (typesetting[i]) {
                case Calendar.YEAR:
                    order[i] = YEAR;
                    break;
                case Calendar.MONTH:
                    order[i] = MONTH;
                    break;
                case Calendar.DAY_OF_MONTH:
                    order[i] = DAY;
                    break;
                case Calendar.HOUR:
                case Calendar.HOUR_OF_DAY:
                    order[i] = HOUR;
                    break;
                case Calendar.MINUTE:
                    order[i] = MINUTE;
                    break;
                case Calendar.SECOND:
                case Calendar.MILLISECOND:
                    order[i] = SECOND;
                    break;
                default:
                    order[i] = -1;
                    break;
            }
        }
        return order;
    }

    /** Narrows each part to what the range dates allow with the parts before it, then shows it. */
    private void updateRanges() {
        int startYear = mStart != null ? mStart.get(Calendar.YEAR) : 1900;
        int endYear = mEnd != null ? mEnd.get(Calendar.YEAR) : 2100;
        mValues[YEAR] = clamp(mValues[YEAR], startYear, endYear);
        show(YEAR, startYear, endYear);

        boolean atStartYear = mStart != null && mValues[YEAR] == startYear;
        boolean atEndYear = mEnd != null && mValues[YEAR] == endYear;
        int minMonth = atStartYear ? mStart.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = atEndYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        mValues[MONTH] = clamp(mValues[MONTH], minMonth, maxMonth);
        show(MONTH, minMonth, maxMonth);

        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mValues[YEAR], mValues[MONTH] - 1, 1);
        boolean atStartMonth = atStartYear && mValues[MONTH] == minMonth;
        boolean atEndMonth = atEndYear && mValues[MONTH] == maxMonth;
        int minDay = atStartMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (atEndMonth) {
            maxDay = Math.min(maxDay, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        mValues[DAY] = clamp(mValues[DAY], minDay, maxDay);
        show(DAY, minDay, maxDay);

        show(HOUR, 0, 23);
        show(MINUTE, 0, 59);
        show(SECOND, 0, 59);
    }

    private void show(int part, int min, int max) {
        NumberPicker wheel = mWheels[part];
        if (wheel == null) {
            return;
        }
        String[] labels = mPickerOptions.timeLabels;
        final boolean twoDigits = part != YEAR;
        setRange(wheel, min, max, labels == null ? null : labels[part], new ValueText() {
            @Override
            public String of(int value) {
                return twoDigits ? String.format(Locale.US, "%02d", value) : String.valueOf(value);
            }
        });
        wheel.setValue(mValues[part]);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        // This stub always passes null as the view, whereas the library passes the view that was
        // last given to show(View).
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
