// Stand-in for Android-PickerView 4.x API (com.bigkoo.pickerview, not served here): told the chosen
// options when the options picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes into the first, second and third lists (0 for a list not given); v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
