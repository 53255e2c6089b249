// Stand-in for Android-PickerView 4.x API (com.bigkoo.pickerview, not served here): the options
// picker. setPicker gives the items of its one wheel (each shown by toString); submit reports the
// chosen index as options1.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private List<T> mOptions1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        setRange(mWheel1, 0, mOptions1Items.size() - 1, mPickerOptions.label1, new ValueText() {
            @Override
            public String of(int value) {
                return mOptions1Items.isEmpty() ? "" : String.valueOf(mOptions1Items.get(value));
            }
        });
        mWheel1.setValue(Math.max(0, Math.min(mWheel1.getMaxValue(), mPickerOptions.option1)));
    }

    @Override
    protected void onSubmit() {
        if (mPickerOptions.optionsSelectListener != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), 0, 0, null);
        }
    }
}
