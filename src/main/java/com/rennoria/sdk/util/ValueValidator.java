package com.rennoria.sdk.util;

/**
 * Checks the keys and texts handed to the agent. Emptiness, blankness and over-long names or
 * units are left to the callers, which trim or cut them; a key over 200 characters is refused.
 */
public class ValueValidator {

    private static final int MAX_KEY_LENGTH = 200;

    /**
     * A valid key is a valid text of at most 200 characters.
     */
    public static boolean isValidKey(String key) {
        return isValidText(key) && key.length() <= MAX_KEY_LENGTH;
    }

    /**
     * A valid text is non-null and holds no control characters (line breaks, tabs, NUL...).
     */
    public static boolean isValidText(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isISOControl(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
