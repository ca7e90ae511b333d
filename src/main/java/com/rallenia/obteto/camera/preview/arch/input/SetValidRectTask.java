/*
 * Posted by setValidRect; on run, it hands the rect to renderParams, and packRenderParams copies
 * it into each frame's regionRect. The task holds the caller's RectF reference, so changes made
 * before run are seen.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import android.graphics.RectF;

import com.rallenia.obteto.camera.core.util.Logger;

class SetValidRectTask implements Runnable {

    public final BaseCameraInput input;
    public final RectF validRect;

    public SetValidRectTask(BaseCameraInput baseCameraInput, RectF validRect) {
        input = baseCameraInput;
        this.validRect = validRect;
    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "handle setValidRect:" + validRect);
        }
        BaseCameraInput.getFrameInfoManager(input)
                .renderParams.setValidRect(validRect);
    }
}
