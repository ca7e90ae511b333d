/*
 * Drives a CAEngine from host lifecycle events it receives as a NodesUiStatusObserver. onCreate
 * starts the engine threads. onResume prepares the engine and then the image input, unless paused
 * is set. onDestroy releases the fps manager and then all engine threads. The Builder supplies
 * optional collaborators, and the constructor replaces a missing engine or fps manager with a
 * default instance. At construction, the viewport is set to the rectangle from (0,0) to (1,1).
 */
package com.rallenia.obteto.camera.preview.arch.input.image;

import android.graphics.RectF;
import android.os.Bundle;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.FrameSource;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.OrientationHelper;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.RenderFpsManager;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorNotifier;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;

public class ImageRenderManager implements NodesUiStatusObserver {
    public boolean paused = false;
    public NodesServer nodesServer;

    public ImageInput imageInput;

    public final int bufferCount = 2;
    public boolean imageReaderEnabled;

    /**
     * Defaults to an OrientationHelper instance at field initialisation; the constructor does not
     * change it.
     */
    public FrameSource frameSource = new OrientationHelper();
    public RenderFpsManager renderFpsManager;
    public ErrorNotifier errorNotifier;

    public CAEngine engine;

    /**
     * All collaborators are assigned before the viewport is set, so the object is fully wired
     * except for the input's viewport by that point.
     */
    public ImageRenderManager(Builder builder) {
        errorNotifier = builder.errorNotifier;
        // A null fps manager from the Builder is replaced by one built with
        // RenderFpsManager.Builder defaults.
        renderFpsManager = builder.renderFpsManager == null
                ? new RenderFpsManager.Builder().build() : builder.renderFpsManager;
        setImageReaderEnabled(builder.enableImageReader);
        // A null engine is replaced by a new CAEngine, whose threads this manager later releases
        // in onDestroy.
        engine = builder.engine == null ? new CAEngine() : builder.engine;

        imageInput.setViewport(new RectF(0, 0, 1, 1));
    }

    private void setImageReaderEnabled(boolean enabled) {
        imageReaderEnabled = enabled;
    }

    public void addOutputReceiver(final AbsTextureOutputReceiver receiver) {

    }

    public void removeOutputReceiver(final AbsTextureOutputReceiver receiver) {

    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onViewCreated(CameraContainer cameraContainer, Bundle savedInstance) {

    }

    @Override
    public void onCreate(CameraContainer cameraContainer, Bundle savedInstance) {
        // Threads are started here so they exist before onResume asks the engine to prepare.
        engine.startEglThreads(true);
    }

    @Override
    public void onPause(CameraContainer cameraContainer) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer cameraContainer, Bundle outState) {

    }

    @Override
    public void onResume(CameraContainer cameraContainer) {
        // This flag is checked only here; while it is true, a resume prepares neither the engine
        // nor the input.
        if (paused)
            return;
        engine.prepare(null);
        imageInput.prepare();
    }

    @Override
    public void onStart(CameraContainer cameraContainer) {

    }

    @Override
    public void onStop(CameraContainer cameraContainer) {

    }

    @Override
    public void onDestroy(CameraContainer cameraContainer) {
        // Guarded because the public field can be reassigned to null after construction; the
        // engine threads are released unconditionally afterwards.
        if (renderFpsManager != null) renderFpsManager.release();
        engine.releaseAllThreads();
    }

    /**
     * enableImageReader starts as true, and the other fields stay null until set. The constructor
     * treats a null engine or fps manager as a request for the default, and keeps a null
     * errorNotifier as null. Every setter returns this, so calls can be chained.
     */
    public static final class Builder {
        private boolean enableImageReader = true;
        private ErrorNotifier errorNotifier;
        private RenderFpsManager renderFpsManager;
        private CAEngine engine;

        public Builder setEnableImageReader(boolean enableImageReader) {
            this.enableImageReader = enableImageReader;
            return this;
        }

        public Builder setEngine(CAEngine engine) {
            this.engine = engine;
            return this;
        }

        public Builder setErrorNotifier(ErrorNotifier errorNotifier) {
            this.errorNotifier = errorNotifier;
            return this;
        }

        public Builder setRenderFpsManager(RenderFpsManager renderFpsManager) {
            this.renderFpsManager = renderFpsManager;
            return this;
        }

        public ImageRenderManager build() {
            return new ImageRenderManager(this);
        }
    }
}
