/*
 * Posted by setDisableAutoMirrorWhenCapturing; on run, it hands the flag to renderParams through
 * setDisableAutoMirrorWhenCapturing. applyAutoMirrorDisabled writes through setAutoMirrorDisabled
 * directly instead.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.core.util.Logger;

class SetAutoMirrorDisabledTask implements Runnable {

    public final BaseCameraInput input;
    public final boolean mirrorDisabled;

    public SetAutoMirrorDisabledTask(BaseCameraInput baseCameraInput, boolean mirrorDisabled) {
        input = baseCameraInput;
        this.mirrorDisabled = mirrorDisabled;
    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "handle setDisableAutoMirrorWhenCapturing");
        }
        BaseCameraInput.getFrameInfoManager(input).renderParams
                .setDisableAutoMirrorWhenCapturing(mirrorDisabled);
    }
}
