package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

/**
 * Product titles with a small boxed tag (e.g. "NEW") in front, and the search result line.
 * Without a tag the title is returned as it is. Several names are aliases that lists use for the
 * same title.
 */
public class SpanUtil {

    /**
     * tag + " " + title, the tag drawn as a black box with white text, centred on the text line.
     * lineSpacingExtra is the title view's extra line spacing, which the box leaves out.
     */
    public static CharSequence buildTagTitle(Context context, String tag, String title, float lineSpacingExtra) {
        String text = title == null ? "" : title;
        if (TextUtils.isEmpty(tag)) {
            return text;
        }
        SpannableString spannable = new SpannableString(tag + " " + text);
        spannable.setSpan(new TagSpan(context, lineSpacingExtra), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence getNewTagSpan(Context context, String tag, String title, float lineSpacingExtra) {
        return buildTagTitle(context, tag, title, lineSpacingExtra);
    }

    public static CharSequence getNewTagTitle(Context context, String tag, String title, float lineSpacingExtra) {
        return buildTagTitle(context, tag, title, lineSpacingExtra);
    }

    public static CharSequence getTagTitleSpan(Context context, String tag, String title, float lineSpacingExtra) {
        return buildTagTitle(context, tag, title, lineSpacingExtra);
    }

    public static CharSequence prependTag(Context context, String tag, String title, float lineSpacingExtra) {
        return buildTagTitle(context, tag, title, lineSpacingExtra);
    }

    /** The same title for a view without extra line spacing. */
    public static CharSequence buildTagText(Context context, String tag, String title) {
        return buildTagTitle(context, tag, title, 0);
    }

    /**
     * "label "word" (count)", the word in bold; with a category prediction (predictNum not null)
     * a second line "predictWord (predictNum)".
     */
    public static CharSequence getSearchResultText(Context context, String label, String num, String word,
                                                   String predictNum, String predictWord) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(label)) {
            builder.append(label).append(' ');
        }
        int start = builder.length();
        builder.append('"').append(word == null ? "" : word).append('"');
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" (").append(num).append(')');
        if (predictNum != null) {
            builder.append('\n');
            int predictStart = builder.length();
            builder.append(predictWord == null ? "" : predictWord);
            builder.setSpan(new StyleSpan(Typeface.BOLD), predictStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" (").append(predictNum).append(')');
        }
        return builder;
    }

    /** Draws its text smaller, in white, on a black box. */
    static class TagSpan extends ReplacementSpan {
        private final float density;
        private final float lineSpacingExtra;

        TagSpan(Context context, float lineSpacingExtra) {
            this.density = context.getResources().getDisplayMetrics().density;
            this.lineSpacingExtra = lineSpacingExtra;
        }

        private Paint tagPaint(Paint paint) {
            Paint tag = new Paint(paint);
            tag.setTextSize(paint.getTextSize() * 0.8f);
            tag.setFakeBoldText(true);
            return tag;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            float padding = 4 * density;
            return (int) (tagPaint(paint).measureText(text, start, end) + padding * 2 + 0.5f);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint tag = tagPaint(paint);
            float padding = 4 * density;
            float width = tag.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = tag.getFontMetrics();
            float lineBottom = bottom - lineSpacingExtra;
            float centerY = (top + lineBottom) / 2f;
            float boxHeight = fm.descent - fm.ascent + 2 * density;
            RectF box = new RectF(x, centerY - boxHeight / 2, x + width, centerY + boxHeight / 2);
            Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxPaint.setColor(Color.BLACK);
            canvas.drawRoundRect(box, 2 * density, 2 * density, boxPaint);
            tag.setColor(Color.WHITE);
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, start, end, x + padding, baseline, tag);
        }
    }
}
