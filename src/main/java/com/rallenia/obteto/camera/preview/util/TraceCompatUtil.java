/*
 * Wraps TraceCompat sections, logging each begin and end through BusyLogger when loggable, even
 * while enabled is false.
 */
package com.rallenia.obteto.camera.preview.util;

import androidx.core.os.TraceCompat;

import com.rallenia.obteto.camera.core.util.BusyLogger;

public class TraceCompatUtil {

    /**
     * Toggling this between a begin and its end leaves a section open or ends one never begun.
     */
    public static boolean enabled = true;

    public static void beginTrace(String webSectionName) {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TraceCompat", "beginSection " + webSectionName);
        }

        if (enabled) {
            TraceCompat.beginSection(webSectionName);
        }
    }

    public static void endTrace() {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TraceCompat", "endSection");
        }

        if (enabled) {
            TraceCompat.endSection();
        }
    }
}
