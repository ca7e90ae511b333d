package com.rallenia.obteto.local.chat.utils;

/**
 * String helpers of the chat layer.
 */
public class StringUtils {
    private static final String SEPARATOR = ";;;";

    /**
     * Joins the parts with ";;;", e.g. a conversation type name and a target id into one cache key.
     */
    public static String joinWithSeparator(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }
}
