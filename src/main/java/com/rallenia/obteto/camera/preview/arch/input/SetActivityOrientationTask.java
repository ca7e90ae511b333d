/*
 * Posted by setActivityOrientation; on run, it passes the orientation to renderParams, so the
 * change applies from the next packed frame.
 */
package com.rallenia.obteto.camera.preview.arch.input;

class SetActivityOrientationTask implements Runnable {

    public final BaseCameraInput input;
    public final int orientation;

    public SetActivityOrientationTask(BaseCameraInput baseCameraInput, int orientation) {
        input = baseCameraInput;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        BaseCameraInput.getFrameInfoManager(input).renderParams.setActivityOrientation(orientation);
    }
}
