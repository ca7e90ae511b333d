package com.ralvifen.framework.mobile.logservice.utils;

import java.io.Closeable;

/**
 * Closes streams without letting a failure to close escape.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeItQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
