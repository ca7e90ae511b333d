/*
 * Extends CAEngine to record EGL create failures and report them later. The constructor's error
 * listener sets eglCreateFailed. handleShareContextError turns that flag into a stop-finish on the
 * producer, a camera release on the main thread and an error report, then clears it. prepare calls
 * its listener on the thread of whichever provider is in use, the resource provider or the render
 * provider.
 */
package com.rallenia.obteto.camera.preview.arch.customlifecycle;

import android.os.Handler;
import android.os.Looper;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.preview.arch.consumer.CameraConsumer;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngine;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.AbsInput;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorNotifier;
import com.rallenia.obteto.camera.preview.arch.producer.CameraProducer;

public class CustomLifecycleEglEngine extends CAEngine {

    /**
     * Set from the EGL error listener and cleared by handleShareContextError, so each recorded
     * failure is reported only once.
     */
    public boolean eglCreateFailed = false;

    /**
     * Bound to the main looper so that the camera release in handleShareContextError runs on the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CustomLifecycleEglEngine() {
        setErrorListener(new EglEngine.EGLErrorListener() {
            @Override
            public void onEglCreateFail() {
                eglCreateFailed = true;
            }
        });
    }

    @Override
    public EglEngineProvider getRenderEngineProvider() {
        return super.getRenderEngineProvider();
    }

    @Override
    public EglEngineProvider getResourceEngineProvider() {
        return super.getResourceEngineProvider();
    }

    @Override
    public void prepare(final PrepareListener listener) {
        // A null listener is ignored and nothing is posted.
        if (listener != null) {
            // The resource provider is used when the resource engine is enabled, otherwise the
            // render provider; if the chosen provider's EGL core is not available, the listener is
            // never called.
            if (isResourceEnabled() && getResourceEngineProvider().checkEglCoreAvailable()) {
                getResourceEngineProvider().postOnThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPrepareFinish();
                    }
                });
            } else if (!isResourceEnabled() && getRenderEngineProvider().checkEglCoreAvailable()) {
                getRenderEngineProvider().postOnThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPrepareFinish();
                    }
                });
            }
        }
    }

    @Override
    public void startEglThreads(boolean force) {

    }

    @Override
    public void releaseEglCore() {

    }

    @Override
    public void releaseAllThreads() {

    }

    public void handleShareContextError(final BaseCamera baseCamera,
                                        AbsInput input,
                                        final CameraProducer cameraProducer,
                                        CameraConsumer cameraConsumer,
                                        final ErrorNotifier errorNotifier) {
        // Does nothing unless the error listener has recorded a create failure since the last
        // report.
        if (eglCreateFailed) {
            cameraProducer.dispatchStopFinish();
            // The release is posted, so it runs on the main thread after this method returns; a
            // null camera is skipped there.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (baseCamera != null) {
                        baseCamera.release2();
                    }
                }
            });
            errorNotifier.notifyError(18, "Share context error");
            // Cleared so that a later call without a new failure does nothing.
            eglCreateFailed = false;
        }
    }
}
