package com.dravetra.dravetra.core.utils;

/**
 * Shortens text for a narrow view.
 */
public class ViewTextUtil {

    /** The first maxLength characters followed by "..." when the text is longer; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
