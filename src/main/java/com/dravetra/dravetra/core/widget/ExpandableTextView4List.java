/*
 * Subclass of ExpandableTextView2 that, on every setText, marks the view for relayout before
 * delegating and then reapplies the expanded state if the view is currently expanded.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ExpandableTextView4List extends ExpandableTextView2 {

    public ExpandableTextView4List(Context context) {
        this(context,null,0);
    }

    public ExpandableTextView4List(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExpandableTextView4List(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, boolean forceRefresh) {
        // Set before the super call, so anything reading the flag during super.setText already
        // sees true.
        this.needsRelayout = true;
        super.setText(text, forceRefresh);
        // Runs after the new text is in place, so the expanded state is applied to it rather than
        // to the old text.
        if (expanded){
            applyExpandedState();
        }
    }

}
