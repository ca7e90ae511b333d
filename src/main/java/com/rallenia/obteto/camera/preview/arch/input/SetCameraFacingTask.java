/*
 * Posted by setCameraFacing; on run, it stores the facing flag in renderParams. packRenderParams
 * then reads isFrontCamera from it for the backFacing field and for capture mirroring.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.core.util.Logger;

class SetCameraFacingTask implements Runnable {

    public final BaseCameraInput input;
    public final boolean front;

    public SetCameraFacingTask(BaseCameraInput baseCameraInput, boolean front) {
        input = baseCameraInput;
        this.front = front;
    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "setCameraFacing:" + front);
        }
        BaseCameraInput.getFrameInfoManager(input).renderParams.setCameraFacing(front);

    }
}
