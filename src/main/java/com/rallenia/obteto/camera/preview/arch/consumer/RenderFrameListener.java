/*
 * Frame callback that passes a rendered frame to the dispatcher's node texture processing,
 * ignoring null frames and frames without YUV bytes.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.render.listener.RenderFrameForwarder;

class RenderFrameListener implements RenderFrameForwarder.FrameCallback {
    public final ConsumerDispatcher dispatcher;

    public RenderFrameListener(ConsumerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFrame(RenderFrameData frame) {
        // A frame with rgba data but no yuv bytes is dropped as well.
        if (frame == null || frame.yuvData.bytes == null) {
            return;
        }

        ConsumerDispatcher.runNodeTextureProcessing(dispatcher, frame);
    }
}
