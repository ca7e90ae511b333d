/*
 * Runnable posted by BaseCameraInput.requestCapture that arms a one-shot capture on the input's
 * shared frame state. When run, it records the capture size, falling back to the current surface
 * texture size when none was given. It then fills the CaptureState with both callbacks, the render
 * count and the video flag. The next handled frame sees requested set, skips throttling, and
 * copies this request into that frame's container.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;

class CaptureRequestTask implements Runnable {

    public final BaseCameraInput input;
    public final Size captureSize;
    public final AbsRenderManager.CaptureCallback callback;
    public final AbsRenderManager.CaptureCallback extraCallback;
    public final boolean videoCapture;
    public final int renderTimes;

    public CaptureRequestTask(BaseCameraInput baseCameraInput,
                              Size captureSize, AbsRenderManager.CaptureCallback captureCallback1,
                              AbsRenderManager.CaptureCallback captureCallback2, int renderTimes,
                              boolean isVideoCapture) {
        input = baseCameraInput;
        this.captureSize = captureSize;
        callback = captureCallback1;
        extraCallback = captureCallback2;
        this.renderTimes = renderTimes;
        videoCapture = isVideoCapture;

    }

    @Override
    public void run() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(input.getPartnerName(), "need capture image " + captureSize);
        }
        Size size = captureSize;
        // A null size means capture at the current surface texture size; a 1080x1920 surface
        // texture, for example, gives a 1080x1920 capture.
        if (size == null) {
            size =
                    BaseCameraInput.getFrameInfoManager(input).renderParams.getSurfaceTextureSize();
        }

        // skipUpdateTexImageForCapture reads this size back and sets it as the preview texture
        // size for the capture frame.
        BaseCameraInput.getFrameInfoManager(input).renderParams.setCaptureSize(size.width, size.height);
        // requested is the flag that skipUpdateTexImageForCapture and packRenderParams test;
        // packRenderParams clears it once a frame has copied this request.
        BaseCameraInput.FrameInfoManager.getCaptureRequest(BaseCameraInput.getFrameInfoManager(input)).requested
                = true;
        BaseCameraInput.FrameInfoManager.getCaptureRequest(BaseCameraInput.getFrameInfoManager(input)).callback
                = callback;
        BaseCameraInput.FrameInfoManager.getCaptureRequest(BaseCameraInput.getFrameInfoManager(input)).extraCallback
                = extraCallback;
        BaseCameraInput.FrameInfoManager.getCaptureRequest(BaseCameraInput.getFrameInfoManager(input)).renderTimes
                = renderTimes;
        BaseCameraInput.FrameInfoManager.getCaptureRequest(BaseCameraInput.getFrameInfoManager(input)).videoCapture
                = videoCapture;

    }
}
