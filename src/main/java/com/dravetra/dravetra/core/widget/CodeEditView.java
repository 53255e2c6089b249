package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input: CODE_LENGTH boxes, one digit each, over one hidden edit field. Typing
 * fills the boxes; the listener hears every change, the whole code once the last digit is typed
 * (or pasted), and when the input is emptied. A whole code locks the input while it is checked;
 * setInputEnabled(true) or showError unlock it. showError outlines the boxes in red until the
 * next change.
 */
public class CodeEditView extends FrameLayout {

    static final int CODE_LENGTH = 6;

    /**
     * Callbacks of the code input. Screens implement the ones they need; onTextChanged and
     * onInputStart are both told of every change, onInputComplete of a code typed to its last
     * digit, onInputFinished and onInputChanged of a code pasted whole, deleteAll of emptying.
     */
    public interface inputEndListener {
        default void onTextChanged(String code) {
        }

        default void onInputStart(String code) {
        }

        default void onInputComplete(String code) {
        }

        default void onInputFinished(String code) {
        }

        default void onInputChanged(String code) {
        }

        default void deleteAll() {
        }
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private inputEndListener listener;
    private boolean error;

    public CodeEditView(Context context) {
        this(context, null);
    }

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            if (i > 0) {
                lp.leftMargin = (int) (8 * density);
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString(), before);
            }
        });
        refreshBoxes();
    }

    public void setOnInputEndCallBack(inputEndListener listener) {
        this.listener = listener;
    }

    /** Outlines the boxes in red (or clears that) and lets the user type a new code. */
    public void showError(boolean error) {
        this.error = error;
        refreshBoxes();
        setInputEnabled(true);
    }

    public void setInputEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    /** Focuses the input and opens the keyboard. */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean focused = editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        return focused;
    }

    private void onCodeChanged(String code, int lengthBefore) {
        error = false;
        refreshBoxes();
        if (listener == null) {
            return;
        }
        listener.onTextChanged(code);
        listener.onInputStart(code);
        if (code.isEmpty()) {
            listener.deleteAll();
        } else if (code.length() == CODE_LENGTH) {
            if (lengthBefore == CODE_LENGTH - 1) {
                listener.onInputComplete(code);
            } else {
                listener.onInputFinished(code);
                listener.onInputChanged(code);
            }
            // The code is being checked: no more typing until the screen allows it again.
            setInputEnabled(false);
        }
    }

    private void refreshBoxes() {
        String code = editText.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            int color = error ? Color.parseColor("#E20909") : (i == code.length() ? Color.BLACK : Color.parseColor("#D8D8D8"));
            border.setStroke((int) Math.max(1, density), color);
            border.setCornerRadius(4 * density);
            boxes[i].setBackground(border);
        }
    }
}
