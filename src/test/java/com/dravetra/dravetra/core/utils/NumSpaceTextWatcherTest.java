/*
 * Types into real EditTexts with a space-grouping watcher attached and checks the text after each
 * change.
 */
package com.dravetra.dravetra.core.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Card and gift card numbers as typed into the wallet and checkout fields. */
@RunWith(RobolectricTestRunner.class)
public class NumSpaceTextWatcherTest {

    private static EditText field(boolean card) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(card ? new CardNumSpaceTextWatcher(editText) : new NumSpaceTextWatcher(editText));
        return editText;
    }

    @Test
    public void numbersAreGroupedAndRegroupedAfterEdits() {
        EditText gift = field(false);
        gift.setText("ABCD1234EF");
        assertEquals("ABCD 1234 EF", gift.getText().toString());
        // Deleting the C at index 2 leaves ABD1234EF, which is regrouped in fours from the start
        // rather than keeping the old gaps.
        gift.getText().delete(2, 3);
        assertEquals("ABD1 234E F", gift.getText().toString());

        EditText card = field(true);
        card.setText("4242424242424242");
        assertEquals("4242 4242 4242 4242", card.getText().toString());
        // A 15-digit number is grouped 4-6-5, unlike the 4-4-4-4 grouping of the 16-digit one.
        card.setText("378282246310005");
        assertEquals("3782 822463 10005", card.getText().toString());
    }
}
