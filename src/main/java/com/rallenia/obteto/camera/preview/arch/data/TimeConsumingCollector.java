/*
 * Measures how long named stages of one frame take. startProcess records a start time in
 * nanoseconds under a stage name. endProcess subtracts that start from the end time and stores the
 * converted duration, which getProcessDurations then exposes. Recording and clearing depend on the
 * static enabled flag, which all instances share, while the debug logging runs either way.
 * getSendKey builds "<stage>_Send" names and caches them in a static map.
 */
package com.rallenia.obteto.camera.preview.arch.data;

import android.text.TextUtils;

import com.rallenia.obteto.camera.core.util.BusyLogger;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeConsumingCollector {

    public static boolean enabled = false;
    /**
     * Cache for getSendKey, shared by all instances.
     */
    public static Map sendKeyCache = new HashMap<>(4);
    /**
     * Fixed stage names; the double-brace initializer makes this an anonymous ArrayList subclass
     * filled once when the class loads.
     */
    public final static List renderTimeKeys = new ArrayList<String>() {
        {
            add("render_total");
            add("primary_total");
            add("one_frame_handle");
        }
    };
    /**
     * Fixed rate and detector names, built the same way as renderTimeKeys.
     */
    public final static List fpsKeys = new ArrayList<String>() {
        {
            add("output_fps");
            add("input_fps");
            add("Face_Detect");
            add("HA_Detect");
            add("AnimalDetect");
            add("SkeletonDetect");
            add("Segment_Detect");
            add("stuck_frame");
        }
    };
    /**
     * Stage name to the value returned by TimeUtils.nanosToMillis; entries stay until clear.
     */
    public Map processDurations = new HashMap<>(16);
    /**
     * Stage name to start time in nanoseconds; an entry lasts only until its stage ends.
     */
    public Map processStartTimes = new HashMap<>(16);

    public static String getSendKey(String stageName) {
        String sendKey = (String) sendKeyCache.get(stageName);
        // Null and empty cached values are both rebuilt, e.g. "render" becomes "render_Send" and
        // is cached for the next call.
        if (TextUtils.isEmpty(sendKey)) {
            sendKey = stageName + "_Send";
            sendKeyCache.put(stageName, sendKey);
        }
        return sendKey;
    }

    public void endProcess(String processName) {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TimeController", "endProcess: " + processName);
        }
        endProcessAt(processName, TimeUtils.nowNanos());
    }

    public void endProcessAt(String processName, long timeNs) {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TimeController", "endProcess: " + processName + " " + timeNs);
        }
        // When disabled, no duration is recorded even though the call was logged.
        if (!enabled) {
            return;
        }
        final Long startTimeNs = (Long) processStartTimes.get(processName);
        // An end with no matching start is ignored.
        if (startTimeNs != null) {
            // E.g. start 1_000_000 and end 5_000_000 give durationNs 4_000_000 before conversion.
            final long durationNs = timeNs - startTimeNs;
            processDurations.put(processName, TimeUtils.nanosToMillis(durationNs));
            // Removing the start makes a second end for the same name do nothing until the stage
            // is started again.
            processStartTimes.remove(processName);
        }
    }

    /**
     * The whole frame's cost in ms: the "one_frame_handle" stage the render manager ends last (0
     * when it was not collected). Named so by its caller.
     */
    public long getTotalCost() {
        Object cost = processDurations.get("one_frame_handle");
        return cost instanceof Long ? (Long) cost : 0L;
    }

    public Map getProcessDurations() {
        // Returns the map itself, not a copy, so callers see later puts and clears.
        return processDurations;
    }

    public void clear() {
        // When disabled, both maps keep their contents.
        if (!enabled) {
            return;
        }
        processDurations.clear();
        processStartTimes.clear();
    }

    public void startProcess(String processName) {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TimeController", "startProcess: " + processName);
        }
        startProcessAt(processName, TimeUtils.nowNanos());
    }

    public void startProcessAt(String processName, long timeNs) {
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("TimeController", "startProcess: " + processName);
        }
        if (!enabled) {
            return;
        }
        // A second start before the end overwrites the earlier start time.
        processStartTimes.put(processName, timeNs);
    }
}
