package com.rallenia.obteto.camera.core.util;

public class Logger {

    /**
     * Gates only the IfEnabled methods. The Always and Warning methods ignore it.
     */
    public static boolean enabled = false;

    /**
     * Shared by every throttled method and tag, so any call that passes restarts the period for
     * all of them.
     */
    public static long lastLogTime = 0;

    public static void logIfEnabled(String tag, String message) {
        logIfEnabledThrottled(tag, message, 0);
    }

    /**
     * A period of 0 lets every call through unless the clock moves backwards.
     */
    public static void logIfEnabledThrottled(String tag, String message, long periodMills) {
        if (enabled) {
            long time = System.currentTimeMillis();
            if (time - lastLogTime >= periodMills) {
                lastLogTime = time;
                message = "[" + Thread.currentThread().getName() + "][" + tag + "] " + message;
            }
        }
    }

    public static void logAlways(String tag, String message) {
        logAlwaysThrottled(tag, message, 0);
    }

    public static void logAlwaysThrottled(String tag, String message, long periodMills) {
        long time = System.currentTimeMillis();
        if (time - lastLogTime >= periodMills) {
            lastLogTime = time;
            message = "[" + Thread.currentThread().getName() + "][" + tag + "] " + message;
        }
    }

    public static void logErrorIfEnabled(String tag, String message, Throwable error) {
        if (enabled) {
            message = "[" + Thread.currentThread().getName() + "][" + tag + "] " + message;
        }
    }

    public static void logThrowableIfEnabled(String tag, Throwable error) {
        if (enabled) {
            String message = "[" + Thread.currentThread().getName() + "][" + tag + "] ";
        }
    }

    /**
     * 用于判断是否输出较多的 log
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void logWarning(String tag, String msg) {
        logWarningThrottled(tag, msg, 0);
    }

    /**
     * 带有时间间隔的 logWarning
     */
    public static void logWarningThrottled(String tag, String msg, int periodMillis) {
        long time = System.currentTimeMillis();
        if (time - lastLogTime >= periodMillis) {
            lastLogTime = time;
            msg = "[" + Thread.currentThread().getName() + "][" + tag + "] " + msg;
        }
    }

    /**
     * throable must be non-null. Its message may be null.
     */
    public static void logThrowable(String tag, Throwable throable) {
        logWarningThrottled(tag, throable.getMessage(), 0);
    }


    // The render engine's callers name these (written from their calls; none in the tree): each logs
    // through android.util.Log when the camera's logging is enabled, and the checks answer that switch.
    public static boolean enabled() { return enabled; }
    public static boolean isLoggable() { return enabled; }
    public static boolean isDebugEnabled() { return enabled; }
    public static boolean isDebug() { return enabled; }
    public static boolean isLogEnabled() { return enabled; }
    public static boolean g() { return enabled; }

    private static void print(int priority, String tag, String msg) {
        if (enabled) android.util.Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void d(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void a(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void h(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void log(String tag, String msg) { print(android.util.Log.DEBUG, tag, msg); }
    public static void astrology(String tag, String msg) { print(android.util.Log.INFO, tag, msg); }
    public static void info(String tag, String msg) { print(android.util.Log.INFO, tag, msg); }
    public static void warn(String tag, String msg) { print(android.util.Log.WARN, tag, msg); }
    public static void w(String tag, String msg) { print(android.util.Log.WARN, tag, msg); }
    public static void error(String tag, String msg) { print(android.util.Log.ERROR, tag, msg); }
    public static void e(String tag, String msg) { print(android.util.Log.ERROR, tag, msg); }
    public static void c(String tag, String msg) { print(android.util.Log.ERROR, tag, msg); }
    public static void error(String tag, Throwable error) { print(android.util.Log.ERROR, tag, android.util.Log.getStackTraceString(error)); }
    public static void exception(String tag, Throwable error) { error(tag, error); }
    public static void logException(String tag, Throwable error) { error(tag, error); }

}
