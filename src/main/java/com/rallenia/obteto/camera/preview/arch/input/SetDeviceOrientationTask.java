/*
 * Posted by setDeviceOrientation; on run, it passes the orientation to renderParams, so later
 * frames are packed with it.
 */
package com.rallenia.obteto.camera.preview.arch.input;

class SetDeviceOrientationTask implements Runnable {


    public final BaseCameraInput input;
    public final int orientation;

    public SetDeviceOrientationTask(BaseCameraInput baseCameraInput, int orientation) {
        input = baseCameraInput;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        BaseCameraInput.getFrameInfoManager(input).renderParams.setDeviceOrientation(orientation);
    }
}
