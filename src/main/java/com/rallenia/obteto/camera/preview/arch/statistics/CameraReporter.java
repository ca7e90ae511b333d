/*
 * Accumulates timing samples in one FpsSampler.AnalysisEntity per event name, and flushes all of
 * them as a single report through the supplied IReportProxy. The enabled and paused flags are only
 * combined in isEnabled. recordTime, report and addDuration record no matter how those flags are
 * set, so the check rests with the caller.
 */
package com.rallenia.obteto.camera.preview.arch.statistics;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.preview.arch.input.camerainput.FpsSampler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CameraReporter {
    /**
     * Keyed by event name; reportPauseTimes empties it after every flush.
     */
    public Map<String, FpsSampler.AnalysisEntity> timings = new HashMap<>(4);

    public boolean paused = false;

    public final IReportProxy reportProxy;

    public CameraReporter(@NonNull IReportProxy reportProxy) {
        this.reportProxy = reportProxy;
    }

    public void recordTime(String eventName, long difValue) {
        // The first sample for a name creates its entity, and later samples with the same name
        // feed that same entity's refreshTime.
        FpsSampler.AnalysisEntity timerEntity = timings.get(eventName);
        if (timerEntity == null) {
            timerEntity = new FpsSampler.AnalysisEntity();
            timings.put(eventName, timerEntity);
        }
        timerEntity.refreshTime(difValue);
    }

    // The render engine's callers name these: statistics are collected only while enabled and not
    // paused; report and addDuration record a duration like recordTime.
    public boolean statisticsEnabled;

    public void setStatisticsEnabled(boolean enabled) {
        statisticsEnabled = enabled;
    }

    public boolean isEnabled() {
        return statisticsEnabled && !paused;
    }

    public void report(String eventName, long difValue) {
        recordTime(eventName, difValue);
    }

    public void addDuration(String eventName, long difValue) {
        recordTime(eventName, difValue);
    }

    public IReportProxy getReportProxy() {
        return reportProxy;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public interface IReportProxy {
        void onReport(String eventName, String key, String value);

        void onReport(String eventName, Map<String, String> map);
    }

    public void reportPauseTimes() {
        // Each entry becomes two string pairs. Example: entry "draw" with sum 120 and count 4
        // gives {"draw_total": "120", "draw_count": "4"}, and the whole map is sent once under
        // event_name_pause_time.
        final Set<Map.Entry<String, FpsSampler.AnalysisEntity>> entrySet = timings.entrySet();
        if (entrySet.size() > 0) {
            Map<String, String> map = new HashMap<>(4);
            for (Map.Entry<String, FpsSampler.AnalysisEntity> entry : entrySet) {
                map.put(entry.getKey() + "_total", entry.getValue().getSumTimeConsuming() + "");
                map.put(entry.getKey() + "_count", entry.getValue().getCount() + "");
            }
            reportProxy.onReport("event_name_pause_time", map);
        }
        // Cleared even when nothing was reported, so every flush starts a fresh accumulation.
        timings.clear();
    }
}
