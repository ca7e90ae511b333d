/*
 * Static logging helpers behind a global enabled flag, each building a line of the form
 * "[thread][tag] message". The interval overloads share one static timestamp, so a call at any
 * level or tag can hold back a following call at another. The overloads that take only a tag and
 * message pass an interval of zero, which lets every call through unless the clock moves backward.
 */
package com.rallenia.obteto.common.utils;

import kotlin.jvm.JvmStatic;

/**
 * Log tool
 */
public class Logger {
    private static final String TAG = "ObtetoKit";

    /**
     * Checked by d and by the e overloads that take a Throwable; the interval forms of w and e
     * ignore it.
     */
    private static boolean mEnabled = true;
    private static long mLastTime;

    @JvmStatic
    public static void d(String tag, String message) {
        d(tag, message, 0);
    }

    @JvmStatic
    public static void e(String tag, String message) {
        e(tag, message, 0);
    }

    @JvmStatic
    public static void w(String tag, String message) {
        w(tag, message, 0);
    }

    @JvmStatic
    public static void d(String tag, Throwable throwable) {
        // A null message becomes the text "null" when concatenated.
        d(tag, throwable.getMessage());
    }

    @JvmStatic
    public static void e(String tag, Throwable throwable) {
        if (mEnabled) {
            String threadName = Thread.currentThread().getName();
            String text = "[" + threadName + "][" + tag + "] ";
        }
    }

    @JvmStatic
    public static void w(String tag, Throwable throwable) {
        w(tag, throwable.getMessage());
    }

    @JvmStatic
    public static void d(String tag, String message, long intervalMillis) {
        if (mEnabled) {
            long nowTime = System.currentTimeMillis();
            // Example with intervalMillis 1000 and mLastTime 5000: a call at 5800 is skipped, and
            // one at 6000 passes and moves mLastTime to 6000.
            if (nowTime - mLastTime >= intervalMillis) {
                mLastTime = nowTime;
                String threadName = Thread.currentThread().getName();
                String text = "[" + threadName + "][" + tag + "] " + message;
            }
        }
    }

    @JvmStatic
    public static void w(String tag, String message, int intervalMillis) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastTime >= intervalMillis) {
            mLastTime = nowTime;
            String threadName = Thread.currentThread().getName();
            String text = "[" + threadName + "][" + tag + "] " + message;
        }
    }

    @JvmStatic
    public static void e(String tag, String message, Throwable throwable) {
        if (mEnabled) {
            String threadName = Thread.currentThread().getName();
            String text = "[" + threadName + "][" + tag + "] " + message;
        }
    }

    @JvmStatic
    public static void e(String tag, String message, long intervalMillis) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastTime >= intervalMillis) {
            mLastTime = nowTime;
            String threadName = Thread.currentThread().getName();
            String text = "[" + threadName + "][" + tag + "] " + message;
        }
    }

    @JvmStatic
    public static boolean enabled() {
        return mEnabled;
    }

    @JvmStatic
    public static void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
