/*
 * Chainable string map, built through newInstance or the constructor. Its putSafety methods store
 * numbers and booleans as text and drop a String value that is null or empty.
 */
package com.ralvifen.network;

import android.text.TextUtils;

import java.util.HashMap;

public class QueryMap extends HashMap<String, String> {

    public static QueryMap newInstance() {
        return new QueryMap();
    }

    public QueryMap putSafety(String key, String value) {
        // A skipped value does not clear an existing entry for that key.
        if (!TextUtils.isEmpty(value)) {
            put(key, value);
        }
        return this;
    }

    public QueryMap putSafety(String key, long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public QueryMap putSafety(String key, int value) {
        put(key, String.valueOf(value));
        return this;
    }

    public QueryMap putSafety(String key, boolean value) {
        put(key, String.valueOf(value));
        return this;
    }
}
