/*
 * Posted by setSurfaceSize; on run, it forwards both integers unchanged to
 * renderParams.setSurfaceSize, so frames packed afterwards use the new values.
 */
package com.rallenia.obteto.camera.preview.arch.input;

class SetSurfaceSizeTask implements Runnable {

    public final BaseCameraInput input;
    public final int surfaceSize;
    public final int cameraSize;

    public SetSurfaceSizeTask(BaseCameraInput baseCameraInput, int surfaceSize, int cameraSize) {
        input = baseCameraInput;
        this.surfaceSize = surfaceSize;
        this.cameraSize = cameraSize;
    }

    @Override
    public void run() {
        BaseCameraInput.getFrameInfoManager(input).renderParams.setSurfaceSize(surfaceSize, cameraSize);
    }
}
