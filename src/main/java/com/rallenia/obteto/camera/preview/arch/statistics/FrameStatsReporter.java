/*
 * Adds a stuck-preview report to CameraReporter. It is sent through the same proxy as event
 * preview_stuck, with is_stuck set to "1" or "0".
 */
package com.rallenia.obteto.camera.preview.arch.statistics;

import androidx.annotation.NonNull;

public class FrameStatsReporter extends CameraReporter{

    public FrameStatsReporter(@NonNull IReportProxy reportProxy) {
        super(reportProxy);
    }

    public void reportStuck(boolean isStuck) {
        getReportProxy().onReport("preview_stuck", "is_stuck", isStuck ? "1" : "0");
    }
}
