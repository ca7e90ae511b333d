/*
 * Hands each processed frame to one settable callback, skipping frames whose yuvData is null and
 * leaving the FBO cache untouched.
 */
package com.rallenia.obteto.camera.preview.arch.render.listener;

import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.consumer.FboProcessor;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;

public class RenderFrameForwarder implements FboProcessor {
    public interface FrameCallback {
        @RenderThread
        void onFrame(RenderFrameData renderFrameData);
    }

    public FrameCallback callback;

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void processFbo(RenderFrameData renderFrameData, FboTextureCache fboTextureCache) {
        // Reading the field once into a local means a concurrent setCallback(null) between check
        // and call cannot cause a NullPointerException.
        FrameCallback frameCallback = callback;
        if (frameCallback != null) {
            if (renderFrameData.yuvData != null) {
                frameCallback.onFrame(renderFrameData);
            }
        }
    }
}
