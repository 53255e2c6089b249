package com.dravetra.dravetra.core.widget;

import android.content.Context;

/**
 * Flexbox list that shows at most MAX_LINES lines; items that would start a further line are not
 * laid out.
 */
public class LinesFlexboxLayoutManager extends MyFlexboxLayoutManager {

    static final int MAX_LINES = 2;

    public LinesFlexboxLayoutManager(Context context) {
        super(context);
        setMaxLine(MAX_LINES);
    }
}
