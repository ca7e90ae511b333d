/*
 * Builds log messages in the form "[thread][tag] msg", gated by the mEnabled switch and by a time
 * throttle. The interval overloads compare the current time with mLastTime, which every level and
 * tag shares, so one accepted call suppresses any other call that comes within the given number of
 * milliseconds.
 */
package com.ralvifen.common.utils;

import kotlin.jvm.JvmStatic;

/**
 * 日志控制
 */

public class Logger {

    public static final String TAG = "YDLocalKit";

    /**
     * Time in ms of the last call that passed an interval check, shared by d, w and e; with
     * interval 1000 and the last call at 5000, a call at 5600 gives 600 < 1000 and is skipped.
     */
    public static long mLastTime;

    /**
     * Read by the d and e overloads that check it; defaults to true.
     */
    public static boolean mEnabled = true;

    @JvmStatic
    public static boolean enabled() {
        return mEnabled;
    }

    @JvmStatic
    public static void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @JvmStatic
    public static void d(String tag, String msg) {
        // Interval 0 passes whenever the clock has not gone back since mLastTime.
        d(tag, msg, 0);
    }

    @JvmStatic
    public static void w(String tag, String msg, int interval) {
        long now = System.currentTimeMillis();
        if (now - mLastTime >= interval) {
            mLastTime = now;
            String message = dumpThreadInfo() + "[" + tag + "] " + msg;
        }
    }

    @JvmStatic
    public static void e(String tag, String msg) {
        e(tag, msg, 0);
    }

    @JvmStatic
    public static void w(String tag, String msg) {
        w(tag, msg, 0);
    }

    @JvmStatic
    public static void e(String tag, String msg, long interval) {
        long now = System.currentTimeMillis();
        if (now - mLastTime >= interval) {
            mLastTime = now;
            String message = dumpThreadInfo() + "[" + tag + "] " + msg;
        }
    }

    @JvmStatic
    public static void w(String tag, Throwable throwable) {
        // Dereferences throwable, so it must not be null; its message itself may be null.
        w(tag, throwable.getMessage());
    }

    @JvmStatic
    public static void e(String tag, Throwable throwable) {
        if (mEnabled) {
            String message = dumpThreadInfo() + "[" + tag + "] ";
        }
    }

    @JvmStatic
    public static void d(String tag, String msg, long interval) {
        if (mEnabled) {
            long now = System.currentTimeMillis();
            if (now - mLastTime >= interval) {
                mLastTime = now;
                String message = dumpThreadInfo() + "[" + tag + "] " + msg;
            }
        }
    }

    @JvmStatic
    public static void d(String tag, Throwable throwable) {
        d(tag, throwable.getMessage());
    }

    @JvmStatic
    public static void e(String tag, String msg, Throwable throwable) {
        if (mEnabled) {
            String message = dumpThreadInfo() + "[" + tag + "] " + msg;
        }
    }

    /**
     * Prefix naming the calling thread, e.g. "[main]".
     */
    private static String dumpThreadInfo(){
        return "[" + Thread.currentThread().getName() + "]";
    }

}
