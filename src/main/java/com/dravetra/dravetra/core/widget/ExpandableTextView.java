/*
 * Toggles a text view between a four-line limit ending in an ellipsis and no limit, flipping the
 * state on each click of the view itself.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text shown folded to COLLAPSED_LINES lines with an ellipsis; a tap unfolds it in full and
 * a second tap folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    static final int COLLAPSED_LINES = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied here so the view starts folded before any tap.
        applyState();
        // A view keeps one click listener, so setting another one later replaces this toggle.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    private void applyState() {
        if (expanded) {
            // Integer.MAX_VALUE lifts the line limit; clearing ellipsize drops the trailing mark.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
