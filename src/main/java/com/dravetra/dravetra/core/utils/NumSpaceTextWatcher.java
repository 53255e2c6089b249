/*
 * afterTextChanged strips all spaces, rebuilds the text with format() using the sizes from
 * groups(), and writes it back only when it differs. The cursor is mapped by counting non-space
 * characters before it in the old text and stepping past as many in the new text. A subclass can
 * override groups() for other patterns.
 */
package com.dravetra.dravetra.core.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an edit field in groups of four characters split by one space, e.g.
 * "42424242" -> "4242 4242", and keeps the cursor after the same character it followed.
 */
public class NumSpaceTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while the text is replaced, because replace() calls afterTextChanged again on this same
     * watcher; the flag makes that nested call return at once.
     */
    private boolean formatting;

    public NumSpaceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Where the spaces go: after the characters at these (0-based) counts, before the next one. */
    protected int[] groups(String compact) {
        return new int[]{4};
    }

    static String format(String compact, int[] groups) {
        StringBuilder sb = new StringBuilder(compact.length() + compact.length() / 4);
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < compact.length(); i++) {
            // Past the end of groups the last size repeats: with {4, 6, 5}, "123456789012345"
            // becomes "1234 567890 12345", and with {4} every group has four.
            int size = groups[Math.min(group, groups.length - 1)];
            // The space goes in before the next character, never after the last, so "1234" gets no
            // trailing space.
            if (inGroup == size) {
                sb.append(' ');
                group++;
                inGroup = 0;
            }
            sb.append(compact.charAt(i));
            inGroup++;
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        String compact = text.replace(" ", "");
        String formatted = format(compact, groups(compact));
        // Returning when nothing changed stops the loop and leaves the cursor where the user put
        // it.
        if (formatted.equals(text)) {
            return;
        }
        int cursor = editText.getSelectionEnd();
        int charsBefore = 0;
        // Typing a fifth digit into "4242" gives text "42424" with cursor 5, so charsBefore is 5;
        // in "4242 4" the loop below stops at 6, after the same digit.
        for (int i = 0; i < Math.min(cursor, text.length()); i++) {
            if (text.charAt(i) != ' ') {
                charsBefore++;
            }
        }
        int newCursor = 0;
        int seen = 0;
        while (newCursor < formatted.length() && seen < charsBefore) {
            if (formatted.charAt(newCursor) != ' ') {
                seen++;
            }
            newCursor++;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        // Clamped to the length after replacement, since the mapped position may pass the end of
        // the text.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
