package com.rallenia.obteto.camera.preview.arch.data.frame;

public class CameraInfo extends BaseFrameData<CameraInfo> {
    public boolean available;
    /** The frame's camera faces back (BaseCameraInput sets it per frame; CameraProducer reads it). */
    public boolean backFacing;

    public void reset() {}

    /**
     * The availability and facing flags are copied; reset leaves them unchanged.
     */
    public void copyFrom(CameraInfo target) {
        available = target.available;
        backFacing = target.backFacing;
    }
}
