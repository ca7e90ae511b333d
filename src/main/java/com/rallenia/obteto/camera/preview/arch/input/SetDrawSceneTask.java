/*
 * Posted by setDrawScene; on run, it stores the scene in renderParams. packRenderParams then
 * copies it into every following frame's container, and onStop resets it to null.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;

class SetDrawSceneTask implements Runnable {

    public final BaseCameraInput input;
    public final DrawScene scene;

    public SetDrawSceneTask(BaseCameraInput baseCameraInput, DrawScene scene) {
        input = baseCameraInput;
        this.scene = scene;
    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "setDrawScene scene:" + scene);
        }
        BaseCameraInput
                .getFrameInfoManager(input)
                .renderParams
                .setDrawScene(scene);
    }
}
