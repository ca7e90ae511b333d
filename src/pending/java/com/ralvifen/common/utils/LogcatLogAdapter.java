/*
 * Forwards log records to Android logcat without filtering: isLoggable accepts every priority and
 * tag, and log passes priority, tag and message straight to Log.println.
 */
package com.ralvifen.common.utils;

import android.util.Log;

import com.orhanobut.logger.LogAdapter;

/**
 * Implementation of {@link LogAdapter} based on {@link Log}
 */
public class LogcatLogAdapter implements LogAdapter {
    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
