package com.rallenia.obteto.camera.video.recorder.timestamper;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.video.recorder.VideoRecorder;

import java.util.ArrayList;

public class SkipTimeStamper extends AbsTimeStamper {

    public ArrayList skipValues;

    public int skipIndex = 0;
    public long totalSkipped;
    public VideoRecorder.SkipTimeValue currentSkip;

    public SkipTimeStamper(ArrayList<VideoRecorder.SkipTimeValue> skipTimes) {
        this.skipValues = skipTimes;
    }

    @Override
    public boolean shouldKeep(long timeNs) {
        //convert the time into the unit of the skip time values for comparison.
        float timeSecond = timeNs / (1000f * 1000f);

        // skipIndex only moves forward, so timestamps must arrive in increasing order; an earlier
        // time after a passed period is never skipped again.
        while (skipIndex < skipValues.size()) {
            currentSkip = (VideoRecorder.SkipTimeValue) skipValues.get(skipIndex);

            //timestamp within a skip period, discard current timestamp.
            if (timeSecond >= currentSkip.getStartTime() && timeSecond <= currentSkip.getEndTime()) {
                if (Logger.isLoggable()) Logger.log("SkipTimeStamper", "skip current time:" + timeSecond);
                return false;
            } else if (timeSecond > currentSkip.getEndTime()) {
                // Advance without returning so that one timestamp can pass several finished
                // periods at once.
                skipIndex++;

                //whenever passing a skip period, update the total skipped time,
                //which would be used to adjust the timestamp.
                totalSkipped += (currentSkip.getEndTime() - currentSkip.getStartTime()) * 1000f * 1000f;

                if (Logger.isLoggable()) Logger.log("SkipTimeStamper", "Total Skip Time:" + totalSkipped);
            } else if (timeSecond < currentSkip.getStartTime()) {
                // Periods are assumed sorted by start time; the first future period ends the scan.
                break;
            }
        }
        return true;
    }

    @Override
    public long adjustTimestamp(long timeNs) {
        // Only periods already passed in shouldKeep are subtracted, so shouldKeep must run for
        // this timestamp first.
        return timeNs - totalSkipped;
    }

}
