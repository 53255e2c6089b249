package com.dravetra.dravetra.core.utils;

import android.widget.EditText;

/**
 * Card number formatting: groups of four ("4242 4242 4242 4242"), and 4-6-5 for American
 * Express numbers (starting 34 or 37: "3782 822463 10005").
 */
public class CardNumSpaceTextWatcher extends NumSpaceTextWatcher {

    public CardNumSpaceTextWatcher(EditText editText) {
        super(editText);
    }

    @Override
    protected int[] groups(String compact) {
        if (compact.startsWith("34") || compact.startsWith("37")) {
            return new int[]{4, 6, 5};
        }
        return new int[]{4};
    }
}
