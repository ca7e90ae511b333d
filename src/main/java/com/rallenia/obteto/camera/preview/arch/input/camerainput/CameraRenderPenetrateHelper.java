/*
 * Groups a camera input, producer and consumer so callers can reach them through one object.
 * Render interceptors are forwarded to the consumer and the capture flag to the input. The inner
 * PendingOrientation keeps a device orientation that the input refused, so applyPendingOrientation
 * can apply it later.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.consumer.CameraConsumer;
import com.rallenia.obteto.camera.preview.arch.consumer.RendererManager;
import com.rallenia.obteto.camera.preview.arch.input.BaseCameraInput;
import com.rallenia.obteto.camera.preview.arch.producer.CameraProducer;

/**
 * 用于穿透渲染的辅助类
 */
public class CameraRenderPenetrateHelper {
    public PendingOrientation pendingOrientation = new PendingOrientation();

    public final CameraProducer frameProducer;
    public final CameraConsumer frameConsumer;
    public final BaseCameraInput cameraInput;

    public CameraRenderPenetrateHelper(@NonNull BaseCameraInput cameraInput, @NonNull CameraProducer frameProducer, @NonNull CameraConsumer frameConsumer) {
        this.cameraInput = cameraInput;

        this.frameProducer = frameProducer;
        this.frameConsumer = frameConsumer;
    }

    public PendingOrientation getPendingOrientation() {
        return pendingOrientation;
    }

    public void setDisableAutoRenderWhenCapturing(boolean v) {
        // The flag goes to the input's setDisableAutoMirrorWhenCapturing.
        cameraInput.setDisableAutoMirrorWhenCapturing(v);
    }

    public void addRenderInterceptor(RendererManager.RenderInterceptor renderInterceptor) {
        frameConsumer.addRenderInterceptor(renderInterceptor);
    }

    public void removeRenderInterceptor(RendererManager.RenderInterceptor renderInterceptor) {
        frameConsumer.removeRenderInterceptor(renderInterceptor);
    }


    /**
     * 如果初始化耗时，可能出现方向设置不上的问题，这里简单处理了方向不对的问题
     */
    public class PendingOrientation {
        /**
         * This stays null until a setDeviceOrientation call is refused.
         */
        public Integer modeOrientation;

        public PendingOrientation() {

        }

        /**
         * The stored value is kept after this call, and the input's return value is ignored here.
         */
        public void applyPendingOrientation() {
            if (modeOrientation != null) {
                cameraInput.setDeviceOrientation(modeOrientation);
            }
        }

        public void setDeviceOrientation(int deviceOrientation) {
            // A false return means the input did not take the value, so it is stored for
            // applyPendingOrientation; a true return leaves any earlier stored value unchanged.
            if (!cameraInput.setDeviceOrientation(deviceOrientation)) {
                if (Logger.isEnabled()) {
                    Logger.e("CameraRenderPenetrateHelper", "setDeviceOrientation by handler failed,record first and init it later");
                }
                this.modeOrientation = deviceOrientation;
            }
        }
    }
}
