/*
 * Builds the log directory path inside the app files directory and makes message ids from random
 * UUID strings.
 */
package com.md.im.utils;

import android.content.Context;

import com.md.im.MDLog;

import java.util.UUID;

/**
 * Description : 一些通用工具
 * <p>
 */

public class IMUtils {

    public static String getLogPath(Context context) {
        return context.getFilesDir() + "/" + "log";
    }

    // 获取messege的mid
    public static String getMID() {
        try {
            return UUID.randomUUID().toString();
        } catch (Exception e1) {
            MDLog.d(e1);
            // The fallback id is "MD" followed by the current epoch milliseconds.
            return "MD"+System.currentTimeMillis();
        }
    }
}
