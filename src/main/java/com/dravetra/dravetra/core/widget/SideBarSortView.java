/*
 * Splits its height into equal cells, one per letter, and draws each letter centred in its cell,
 * using the chosen colour and size for the selected index. Touch down and move map the y position
 * to a cell, store it as selected and report the letter when it changes. Up and cancel report the
 * end of the touch without clearing the selection. The colour and size setters do not redraw, so
 * their values show from the next draw.
 */
package com.dravetra.dravetra.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters (A-Z or the list given): touching or dragging over it selects the
 * letter under the finger, drawn in the chosen colour and size, and reports it.
 */
public class SideBarSortView extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter);

        void onTouchEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    /**
     * Index into letters, or -1 for none; selectLetter with a letter not in the list also gives
     * -1.
     */
    private int selected = -1;
    /**
     * These four start at 0, which is a transparent colour and a zero text size, until their
     * setters are called.
     */
    private int mTextColor;
    private float mTextSize;
    private int mTextColorChoose;
    private float mTextSizeChoose;
    private OnIndexChangedListener listener;

    public SideBarSortView(Context context) {
        this(context, null);
    }

    public SideBarSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    public void setmTextColor(int color) {
        mTextColor = color;
    }

    public void setmTextSize(float size) {
        mTextSize = size;
    }

    public void setmTextColorChoose(int color) {
        mTextColorChoose = color;
    }

    public void setmTextSizeChoose(float size) {
        mTextSizeChoose = size;
    }

    public void setLetterList(List<String> letters) {
        // The list is copied, so later changes to the caller's list do not reach the view; the
        // selection is cleared because old indexes may no longer match.
        this.letters = new ArrayList<>(letters);
        selected = -1;
        requestLayout();
        invalidate();
    }

    /** Highlights the letter (no report). */
    public void selectLetter(String letter) {
        selected = letters.indexOf(letter);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            boolean chosen = i == selected;
            paint.setColor(chosen ? mTextColorChoose : mTextColor);
            paint.setTextSize(chosen ? mTextSizeChoose : mTextSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Puts the text's vertical middle on the cell centre: ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline down.
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // Example: 26 letters over 520 px give 20 px cells, so y = 75 maps to index 3 (D); a y
        // above or below the view clamps to the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of cell is reported, so moving within one letter fires once.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChanged(letters.get(index));
                    }
                }
                return true;
            // The highlight stays on the last letter after the finger lifts.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
