/*
 * Keeps the full text and, once a measure pass gives a usable width, replaces what is shown with
 * either a folded copy (the first lines cut to leave room for an ellipsis and a bold tappable
 * expand label) or the full copy with an optional collapse label. Setters and the collapse tap
 * only change state and mark needsRelayout; onMeasure does the folding, so the shown text follows
 * the latest width, labels and state. The expand tap sets the full text at once without waiting
 * for a measure.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to COLLAPSED_LINES lines and ending in "... " plus a tappable label (setExpandLabel)
 * when it is longer; tapping the label shows it all and tells both listeners. With a collapse
 * label (setCollapseLabel) the whole text ends in that label, and tapping it folds the text again.
 * Text that fits is shown as it is. The fold is worked out once the view knows its width.
 */
public class ExpandableTextView2 extends AppCompatTextView {

    static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "... ";

    /**
     * Told the new state after either label is tapped; OnDrawClickListener gets the same value
     * right after it.
     */
    public interface OnToggleListener {
        void onToggle(boolean expanded);
    }

    public interface OnDrawClickListener {
        void onDrawClick(boolean expanded);
    }

    /** Set when the fold must be worked out again before the next draw. */
    protected boolean needsRelayout;
    /** The whole text is shown. */
    protected boolean expanded;

    /**
     * The text as given, kept apart from the shown text because the shown copy may be cut or carry
     * a label.
     */
    private CharSequence fullText = "";
    private String expandLabel = "";
    private String collapseLabel = "";
    private OnToggleListener toggleListener;
    private OnDrawClickListener drawClickListener;

    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod routes taps to the ClickableSpan on each label; without it the labels
        // would not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpandLabel(String label) {
        expandLabel = label == null ? "" : label;
        needsRelayout = true;
        requestLayout();
    }

    public void setCollapseLabel(String label) {
        collapseLabel = label == null ? "" : label;
        needsRelayout = true;
        requestLayout();
    }

    public void setToggleListener(OnToggleListener listener) {
        this.toggleListener = listener;
    }

    public void setOnDrawClickListener(OnDrawClickListener listener) {
        this.drawClickListener = listener;
    }

    /** Sets the text, shown whole when expanded is true and folded otherwise. */
    public void setText(CharSequence text, boolean expanded) {
        this.fullText = text == null ? "" : text;
        this.expanded = expanded;
        needsRelayout = true;
        // The whole text shows until the next measure folds it, since folding needs the width.
        super.setText(fullText);
        requestLayout();
    }

    /** Shows the whole text. */
    protected void applyExpandedState() {
        expanded = true;
        // Cleared so a pending measure does not fold the text again right after the tap.
        needsRelayout = false;
        super.setText(unfold());
    }

    /**
     * The whole text, followed by the collapse label when there is one; tapping it folds the text
     * again and tells both listeners.
     */
    private CharSequence unfold() {
        if (TextUtils.isEmpty(collapseLabel)) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        builder.append(" ");
        int labelStart = builder.length();
        builder.append(collapseLabel);
        builder.setSpan(new StyleSpan(Typeface.BOLD), labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Only state is changed here; the next measure folds the text at the current
                // width.
                expanded = false;
                needsRelayout = true;
                requestLayout();
                if (toggleListener != null) {
                    toggleListener.onToggle(false);
                }
                if (drawClickListener != null) {
                    drawClickListener.onDrawClick(false);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the label in the normal text colour with no underline, instead of link
                // styling.
                ds.setColor(getCurrentTextColor());
                ds.setUnderlineText(false);
            }
        }, labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsRelayout) {
            // The fold uses the width inside the padding; when that is 0 or less, needsRelayout
            // stays set and the next measure tries again.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                needsRelayout = false;
                if (expanded) {
                    // The text is swapped before super.onMeasure so the height is measured for the
                    // text that will be shown.
                    super.setText(unfold());
                } else {
                    super.setText(fold(width));
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence fold(int width) {
        TextPaint paint = getPaint();
        Layout full = layout(fullText, paint, width);
        // Text of at most three lines at this width is shown as it is, with no label.
        if (full.getLineCount() <= COLLAPSED_LINES) {
            return fullText;
        }
        String tail = ELLIPSIS + expandLabel;
        float tailWidth = paint.measureText(tail);
        // Only the last kept line is cut; the lines before it are kept whole.
        int lastLine = COLLAPSED_LINES - 1;
        int start = full.getLineStart(lastLine);
        int end = full.getLineEnd(lastLine);
        float available = width - tailWidth;
        int cut = start;
        // Adds characters from the start of the last line while they fit beside the tail: at width
        // 300 with a tail 80 wide, the line is kept up to 220 px.
        while (cut < end && paint.measureText(fullText, start, cut + 1) <= available) {
            cut++;
        }
        // Trailing spaces and line breaks are dropped so the ellipsis follows the last visible
        // character.
        while (cut > start && (fullText.charAt(cut - 1) == '\n' || fullText.charAt(cut - 1) == ' ')) {
            cut--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText.subSequence(0, cut));
        builder.append(ELLIPSIS);
        int labelStart = builder.length();
        builder.append(expandLabel);
        builder.setSpan(new StyleSpan(Typeface.BOLD), labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                applyExpandedState();
                if (toggleListener != null) {
                    toggleListener.onToggle(true);
                }
                if (drawClickListener != null) {
                    drawClickListener.onDrawClick(true);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getCurrentTextColor());
                ds.setUnderlineText(false);
            }
        }, labelStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Lays the text out with the view's own paint, line spacing and font padding, so the line
     * count matches what the view would show; StaticLayout.Builder is used from API 23, the older
     * constructor below that.
     */
    private Layout layout(CharSequence text, TextPaint paint, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
