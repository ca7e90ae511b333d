/*
 * Switch for verbose logging: messages are passed to Logger's throttled logger only while the
 * static enabled flag is set.
 */
package com.rallenia.obteto.camera.core.util;

public class BusyLogger {

    public static boolean enabled;

    public static void log(String tag, String message) {
        logTimed(tag, message, 0);
    }

    public static void logTimed(String tag, String message, long beginMs) {
        if (enabled) Logger.logIfEnabledThrottled(tag, message, beginMs);
    }

    /**
     * True only when both this flag and Logger's own switch are on.
     */
    public static boolean isLoggable() {
        return enabled && Logger.isEnabled();
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

}
