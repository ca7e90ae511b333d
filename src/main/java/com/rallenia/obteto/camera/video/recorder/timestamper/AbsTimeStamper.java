package com.rallenia.obteto.camera.video.recorder.timestamper;

public abstract class AbsTimeStamper {

    /**
     * Method to adjust the timestamp according to certain rules
     *
     * @param timeNs input timestamp
     *
     * @return adjusted timestamp
     */
    public abstract long adjustTimestamp(long timeNs);

    /**
     * Method to decide if certain timestamp should be stored
     *
     * @param timeNs input timestamp
     * @return whether the timestamp should be stored
     */
    @SuppressWarnings("SameReturnValue")
    public boolean shouldKeep(long timeNs) {
        // Default keeps every timestamp; subclasses override to drop frames, and callers are
        // expected to ask this before adjustTimestamp.
        return true;
    }

}
