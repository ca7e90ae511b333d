package com.rallenia.obteto.camera.preview.arch.data.frame;

public class CameraInfo extends BaseFrameData<CameraInfo> {
    public boolean available;

    public void reset() {}

    /**
     * Only the availability flag is copied; reset leaves it unchanged.
     */
    public void copyFrom(CameraInfo target) {
        available = target.available;
    }
}
