package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * One-line text that scrolls sideways without end. setTexts shows the given texts one after the
 * other, separated by wide gaps.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final String GAP = "          ";

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void setTexts(Context context, List<String> texts) {
        setText(texts == null ? "" : TextUtils.join(GAP, texts));
        // The marquee runs only while the view counts as selected.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
