/*
 * Measures named intervals. startProcess stores a start time per key. endProcess turns the
 * matching start into a millisecond duration kept in durations, then drops the start. Both record
 * only while the static enabled flag is on, and it starts off. An end with no stored start is
 * ignored, and starting the same key twice keeps only the later start.
 */
package com.ralvifen.camera.preview.arch.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimeLog;
import unnamed.TimeUtil;

/**
 * 用于耗时数据的收集
 */
public class TimeConsumingCollector {
    public Map<String, Long> durations = new HashMap<>(16);
    public Map<String, Long> startTimes = new HashMap<>(16);

    static {
        new ArrayList<String>() {{
            add("render_total");
            add("primary_total");
            add("one_frame_handle");
        }};
    }

    public static final List<String> reportKeys = new ArrayList<String>() {{
        add("output_fps");
        add("input_fps");
        add("Face_Detect");
        add("HA_Detect");
        add("AnimalDetect");
        add("SkeletonDetect");
        add("Segment_Detect");
        add("stuck_frame");
    }};
    public static boolean enabled = false;

    public static Map<String, String> sendKeys = new HashMap<>(4);

    /**
     * Builds originKey + "_Send" once per key and caches it. For example, "input_fps" maps to
     * "input_fps_Send".
     */
    public static String getSendKey(String originKey) {
        String ans = sendKeys.get(originKey);
        if (TextUtils.isEmpty(ans)) {
            ans = originKey + "_Send";
            sendKeys.put(originKey, ans);
        }
        return ans;
    }

    /**
     * The current time from TimeUtil.now is passed to the overload, which treats it as
     * nanoseconds.
     */
    public void endProcess(String processKey) {
        if (TimeLog.isEnabled()) {
            TimeLog.log("TimeController", "endProcess: " + processKey);
        }
        endProcess(processKey, TimeUtil.now());
    }

    public void startProcess(String processKey) {
        if (TimeLog.isEnabled()) {
            TimeLog.log("TimeController", "startProcess: " + processKey);
        }
        startProcess(processKey, TimeUtil.now());
    }

    public void endProcess(String processKey, long timeNanos) {
        if (TimeLog.isEnabled()) {
            TimeLog.log("TimeController", "endProcess: " + processKey + " " + timeNanos);
        }
        if (!enabled) {
            return;
        }
        Long prevTime = startTimes.get(processKey);
        if (prevTime == null) {
            return;
        }

        // The gap is converted with TimeUtil.toMillis, and a later end for the same key overwrites
        // its duration. Removing the start makes a second end without a new start do nothing.
        long gap = timeNanos - prevTime;
        long gapInMills = TimeUtil.toMillis(gap);
        durations.put(processKey, gapInMills);
        startTimes.remove(processKey);
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates and whatever clear()
     * empties.
     */
    public Map<String, Long> getDurations() {
        return durations;
    }

    /**
     * Does nothing while disabled, so values recorded earlier stay in place.
     */
    public void clear() {
        if (enabled) {
            durations.clear();
            startTimes.clear();
        }
    }

    public void startProcess(String processKey, long timeNanos) {
        if (TimeLog.isEnabled()) {
            TimeLog.log("TimeController", "startProcess: " + processKey);
        }
        if (!enabled) {
            return;
        }
        startTimes.put(processKey, timeNanos);
    }
}
