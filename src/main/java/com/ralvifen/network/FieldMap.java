/*
 * String-to-string map whose putSafety calls return the same map for chaining. A null or empty
 * String value is skipped, while long, int and boolean values are always stored as their text
 * form.
 */
package com.ralvifen.network;

import android.text.TextUtils;

import java.util.HashMap;

public class FieldMap extends HashMap<String, String> {

    public FieldMap putSafety(String key, String value) {
        // Skipping a value leaves any earlier entry under that key in place; it does not remove
        // it.
        if (!TextUtils.isEmpty(value)) {
            put(key, value);
        }
        return this;
    }

    public FieldMap putSafety(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public FieldMap putSafety(String key, int value) {
        put(key, String.valueOf(value));
        return this;
    }

    public FieldMap putSafety(String key, boolean value) {
        put(key, String.valueOf(value));
        return this;
    }
}
