/*
 * Declares the callback types used around rendering. They are a single notification after the
 * first frame is rendered, a capture callback with Bitmap and CaptureInfo completion overloads
 * plus an isFBO query, and a listener for original and effect frames in both Bitmap and
 * CaptureInfo forms.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;

public abstract class AbsRenderManager {

    /**
     * Runs on the render thread, as its annotation states.
     */
    public interface FirstFrameRenderCallback {

        @RenderThread
        void onFirstFrameRendered();
    }


    /**
     * Both onCaptureCompleted overloads also receive the render thread as a plain Object, so
     * implementations must cast it themselves.
     */
    public interface CaptureCallback {

        /**
         * @return true,fbo texture.false bitmap
         */
        boolean isFBO();

        /**
         * @param bitmap       captured bitmap.
         * @param renderThread the thread image captured
         */
        @RenderThread
        void onCaptureCompleted(Bitmap bitmap, Object renderThread);

        /**
         * @param captureInfo  captured fbo wrapped texture.
         * @param renderThread the thread image captured
         */
        @RenderThread
        void onCaptureCompleted(BaseCamera.CaptureInfo captureInfo, Object
                renderThread);
    }


    /**
     * An abstract class with empty bodies, so a subclass overrides only the callbacks it needs;
     * the CaptureInfo variants accept null.
     */
    public abstract static class OnFrameCapturedListener {

        public void onOriginalFrameCaptured(Bitmap bitmap, int renderTimes,
                                            Detector.DetectedDataWrapper detectedDataWrapper) {
        }

        public void onOriginalFboFrameCaptured(@Nullable BaseCamera.CaptureInfo captureInfo,
                                               int renderTimes,
                                               Detector.DetectedDataWrapper detectedDataWrapper) {
            //do nothing
        }

        public void onEffectFboFrameCaptured(@Nullable BaseCamera.CaptureInfo captureInfo,
                                             int renderTimes,
                                             Detector.DetectedDataWrapper detectedDataWrapper) {
            //do nothing
        }

        public void onEffectFrameCaptured(Bitmap bitmap, int renderTimes,
                                          Detector.DetectedDataWrapper detectedDataWrapper) {
        }
    }
}
