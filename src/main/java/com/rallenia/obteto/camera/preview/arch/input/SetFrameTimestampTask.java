/*
 * Posted by setFrameTimestamp; on run, it stores the timestamp in FrameInfoManager, where
 * packRenderParams reads it into each following frame's InputStageData.
 */
package com.rallenia.obteto.camera.preview.arch.input;

class SetFrameTimestampTask implements Runnable {

    public final BaseCameraInput input;
    public final long timestamp;

    public SetFrameTimestampTask(BaseCameraInput baseCameraInput, long timestamp) {
        this.input = baseCameraInput;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        BaseCameraInput.FrameInfoManager.setTimestamp(BaseCameraInput.getFrameInfoManager
        (input), timestamp);
    }
}
