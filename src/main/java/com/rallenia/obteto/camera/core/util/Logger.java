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

}
