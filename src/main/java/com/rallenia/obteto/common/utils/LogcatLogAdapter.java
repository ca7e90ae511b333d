/*
 * Orhanobut LogAdapter that accepts every priority and tag and writes each message straight to
 * Android logcat through Log.println.
 */
package com.rallenia.obteto.common.utils;

import android.util.Log;

import com.orhanobut.logger.LogAdapter;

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
