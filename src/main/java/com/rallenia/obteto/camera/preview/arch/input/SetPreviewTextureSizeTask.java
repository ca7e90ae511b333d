/*
 * Posted by setPreviewTextureSize; on run, it sets the preview texture size in renderParams. A
 * pending capture also overwrites this size with the capture size for its frame.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.core.util.Logger;

class SetPreviewTextureSizeTask implements Runnable {

    public final BaseCameraInput input;
    public final int width;
    public final int height;

    public SetPreviewTextureSizeTask(BaseCameraInput baseCameraInput, int width, int height) {
        input = baseCameraInput;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "setPreviewTextureSize w,h:" + width + "," + height);
        }
        BaseCameraInput.getFrameInfoManager(input).renderParams.setPreviewTextureSize(width, height);
    }
}
