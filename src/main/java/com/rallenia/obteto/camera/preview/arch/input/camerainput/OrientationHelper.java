package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.RectF;

/**
 * Written from its callers (no copy in the tree): the camera input's orientation state. On open
 * it gets the camera's sensor orientation (through setDeviceOrientation, which is what
 * CameraEnvironmentObserverWrapper hands it) and before each preview the camera's facing
 * ("BACK_FACING"/"FRONT_FACING") and the EXIF orientation computed from both; apply makes that
 * state the orientation the render partner is given.
 */
public class OrientationHelper implements FrameSource {

    private int sensorOrientation;
    private String facingName = "BACK_FACING";
    private int exifOrientation = 1;
    private int orientation;
    private final RectF validRect = new RectF();

    public void setDeviceOrientation(int orientation) {
        sensorOrientation = orientation;
    }

    public int getSensorOrientation() {
        return sensorOrientation;
    }

    public void setFacing(String facing) {
        facingName = facing;
    }

    public String getFacingName() {
        return facingName;
    }

    public void setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
    }

    public void setValidRect(RectF rect) {
        validRect.set(rect);
    }

    public void apply() {
        orientation = sensorOrientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
