/*
 * Holds localized error messages keyed by numeric error code in one static SparseArray shared
 * across the process. Constructing any subclass instance fills it from string resources, and
 * NetworkException reads it through getMessage to build its own message.
 */
package com.rallenia.obteto.network.exception;

import android.content.Context;
import android.util.SparseArray;

import com.rallenia.obteto.R;

public abstract class NetworkErrorCodeMessageMap {
    /**
     * Static, so every instance writes the same keys again; it stays empty until some subclass is
     * constructed.
     */
    public static final SparseArray messages = new SparseArray<>();

    public NetworkErrorCodeMessageMap(Context context) {
        initMessages(context);
    }

    public static String getMessage(int errorCode) {
        // Returns null for a code that has no entry, or before any instance has filled the map.
        return (String) messages.get(errorCode);
    }

    public final void initMessages(Context context) {
        messages.put(0, context.getString(R.string.operation_succeeded));
        messages.put(20101, context.getString(R.string.abnormal_network_connection));
        messages.put(4, context.getString(R.string.transmission_failed_try_again));
        messages.put(20102, context.getString(R.string.network_awesome_try_again));
        // Codes 20103 and 10 share the same message.
        messages.put(20103, context.getString(R.string.operation_failed_try_again));
        messages.put(10, context.getString(R.string.operation_failed_try_again));
        messages.put(20104, context.getString(R.string.data_error_try_again));
    }
}
