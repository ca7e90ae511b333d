/*
 * Writes a debug log line made of a prompt followed by an exception's text.
 */
package com.md.im.logic.message;

import com.md.im.MDLog;

public final class MessageLogHelper {

    public static void logMessage(String prompt, Exception exception, String TAG) {
        MDLog.d(TAG, prompt + exception);
    }

}
