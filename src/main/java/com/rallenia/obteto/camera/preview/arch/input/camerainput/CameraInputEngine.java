/*
 * Owns the external OES texture and the SurfaceTexture the camera draws into, and feeds their data
 * into each render stage. onPrepare creates both and tells the registered SurfaceTextureListeners;
 * onStop notifies them and then releases both. Each frame-available callback posts the manager's
 * onFrameAvailable through runAction. dispatchStopFinish latches the newest image and copies its
 * transform matrix, and packRenderParams puts that matrix, the texture ids, a timestamp and a
 * mirror flag into the container. The listener list is guarded by synchronizing on the list
 * itself.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.TextureInputData;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.BaseCameraInput;
import com.rallenia.obteto.camera.preview.util.GLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门负责输入SurfaceTexture的数据
 */
public class CameraInputEngine extends BaseCameraInput {
    /**
     * This one buffer is refilled by dispatchStopFinish. packRenderParams stores the same array
     * reference in the container rather than a copy.
     */
    public float[] transformMatrix = new float[16];
    /**
     * One element, allocated in initSurfaceTexture and freed by glDeleteTextures in
     * deleteSurfaceTexture.
     */
    public int[] textureIds;
    /**
     * Every read and write of the list happens inside synchronized blocks on the list.
     */
    public final List<SurfaceTextureListener> surfaceTextureListeners = new ArrayList<>();

    /**
     * This is volatile because it is read in packRenderParams and listener registration and
     * replaced in init and delete.
     */
    public volatile SurfaceTexture surfaceTexture;
    public final class OnFrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        private OnFrameAvailableListener() {}

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // The frame-available callback only routes to onPendingStop, which hands the work to
            // runAction.
            onPendingStop();
        }
    }

    /** Whether the opened camera records (CameraRenderManager keeps it in step on each open). */
    public volatile boolean recording;

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public CameraInputEngine(EglEngineProvider eglEngineProvider, int frameFlow) {
        super(eglEngineProvider, frameFlow);
    }

    @Override
    public void packRenderParams(StageDataContainer container) {
        super.packRenderParams(container);

        TextureInputData mTextureBundle = container.inputData.textureData;
        // matrix and transformMatrix both point at the shared transformMatrix array.
        container.inputData.textureData.matrix = transformMatrix;
        mTextureBundle.transformMatrix = transformMatrix;
        mTextureBundle.textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        mTextureBundle.textureIds = textureIds;
        // The field is copied to a local, so a concurrent deleteSurfaceTexture nulling it cannot
        // fail between the check and getTimestamp.
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (null != surfaceTexture) {
            mTextureBundle.timestamp = surfaceTexture.getTimestamp();
        }
        // A negative timestamp falls back to wall-clock milliseconds scaled by 1,000,000 to
        // nanoseconds; for example, 5 ms becomes 5,000,000.
        if (mTextureBundle.timestamp < 0) {
            mTextureBundle.timestamp = System.currentTimeMillis() * 1000000L;
        }

        boolean mirror;
        // With height 180 or 0, the frame is mirrored when the output is taller than it is wide;
        // otherwise it is mirrored when it is wider than tall. For example, output 720x1280 is
        // mirrored at height 0 but not at height 90.
        if (container.inputData.height == 180 || container.inputData.height == 0) {
            Size size = container.inputData.textureData.outputSize;
            mirror = size.width < size.height;
        } else {
            Size size = container.inputData.textureData.outputSize;
            mirror = size.width > size.height;
        }
        container.inputData.textureData.mirrored = mirror;
        // The default matrix follows the mirror flag just set.
        container.inputData.textureData.defaultMatrix = getDefaultTransformMatrix(container.inputData.textureData.mirrored);
    }

    @Override
    public void onContainerTaken(StageDataContainer container) {
        List<AbsRenderPartner.FrameFlowListener> listeners = getFrameFlowListeners();

        int list_size = listeners.size();
        for (int i = 0; i < list_size; i++) {
            // Only CameraInputFrameFlowListener instances among the frame-flow listeners get
            // afterTakeDrawingStageData.
            if (listeners.get(i) instanceof CameraInputFrameFlowListener) {
                ((CameraInputFrameFlowListener) listeners.get(i)).afterTakeDrawingStageData(container);
            }
        }

        // The next image is latched only after every listener has seen the taken container.
        dispatchStopFinish();
    }

    @Override
    public void onPendingStop() {
        runAction(new Runnable() {
            @Override
            public void run() {
                getSuperClassManager().onFrameAvailable();
            }
        });
    }

    public void dispatchAlreadyPrepareFinish() {
        // dispatchStopFinish runs on the engine provider's thread rather than the caller's.
        engineProvider.postOnThread(new Runnable() {
            public void run() {
                dispatchStopFinish();
            }
        });
    }

    public void dispatchStopFinish() {
        if (null != surfaceTexture) {
            try {
                // A RuntimeException from updateTexImage is printed and swallowed. The transform
                // matrix is still read afterwards.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            surfaceTexture.getTransformMatrix(transformMatrix);
        }
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        if (Logger.isEnabled()) {
            Logger.d("CameraInputEngine", "addSurfaceTextureListener");
        }

        synchronized (surfaceTextureListeners) {
            // Duplicate listeners are ignored. A listener added after the texture exists gets
            // onCameraSurfaceTextureCreated at once, so it can register before or after prepare.
            if (!surfaceTextureListeners.contains(listener)) {
                surfaceTextureListeners.add(listener);

                if (surfaceTexture != null) {
                    listener.onCameraSurfaceTextureCreated(surfaceTexture);
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.d("CameraInputEngine", "stListener is exist, ignore.");
                }
            }
        }
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        if (Logger.isEnabled()) {
            Logger.d("CameraInputEngine", "removeSurfaceTextureListener");
        }

        synchronized (surfaceTextureListeners) {
            if (surfaceTextureListeners.contains(listener)) {
                // The destroy callback fires only while a texture exists, but the listener is
                // removed either way.
                if (surfaceTexture != null) {
                    listener.onBeforeCameraSurfaceTextureDestroyed();
                }

                surfaceTextureListeners.remove(listener);
            } else {
                if (Logger.isEnabled()) {
                    Logger.d("CameraInputEngine", "stListener is not exist, ignore.");
                }
            }
        }
    }

    /**
     * This returns the shared ConstantValues arrays themselves.
     */
    public float[] getDefaultTransformMatrix(boolean mirror) {
        return mirror ? ConstantValues.MIRRORED_TEXTURE_MATRIX : ConstantValues.TEXTURE_MATRIX;
    }

    @Override
    public String getPartnerName() {
        return "CameraInputEngine";
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void prepareWithCallback(Runnable onPrepare) {
        super.prepareWithCallback(onPrepare);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The texture is created after the superclass prepare steps have run.
        initSurfaceTexture();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The texture is deleted after the superclass stop steps have run.
        deleteSurfaceTexture();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void stopWithCallback(Runnable onStop) {
        super.stopWithCallback(onStop);
    }

    public final void initSurfaceTexture() {
        if (Logger.isEnabled()) {
            Logger.d("CameraInputEngine", "[LifeCycle] initSurfaceTexture");
        }

        // The cache size is set to 0x0 on every call, even when the texture already exists.
        getSuperClassManager().setCacheSize(0, 0);
        // This guard makes a repeated prepare keep the existing texture instead of creating a
        // second one.
        if (surfaceTexture == null) {
            textureIds = new int[1];
            GLUtils.createExternalTextures(textureIds);
            surfaceTexture = new SurfaceTexture(textureIds[0]);
            surfaceTexture.setOnFrameAvailableListener(new OnFrameAvailableListener());

            synchronized (this.surfaceTextureListeners) {
                if (!surfaceTextureListeners.isEmpty()) {
                    if (Logger.isEnabled()) {
                        Logger.d("CameraInputEngine", "surfaceTextureCreated");
                    }

                    int listeners_size = surfaceTextureListeners.size();
                    for (int i = 0; i < listeners_size; i++) {
                        // Listeners are notified under the list lock, so none can be added or
                        // removed mid-loop.
                        surfaceTextureListeners.get(i).onCameraSurfaceTextureCreated(surfaceTexture);
                    }
                }
            }
        }
    }

    public final void deleteSurfaceTexture() {
        if (Logger.isEnabled()) {
            Logger.d("CameraInputEngine", "deleteSurfaceTexture");
        }

        if (surfaceTexture != null) {
            // Listeners are told while the texture is still valid, before release and
            // glDeleteTextures.
            synchronized (this.surfaceTextureListeners) {
                if (!surfaceTextureListeners.isEmpty()) {
                    int listeners_size = surfaceTextureListeners.size();
                    for (int i = 0; i < listeners_size; i++) {
                        surfaceTextureListeners.get(i).onBeforeCameraSurfaceTextureDestroyed();
                    }
                }
            }

            surfaceTexture.release();
            surfaceTexture = null;
            // The textureIds array is kept, but the GL texture it names is gone until
            // initSurfaceTexture allocates a new one.
            GLES20.glDeleteTextures(1, textureIds, 0);
        }
    }

    /**
     * Both callbacks are marked PrimaryThread.
     */
    public interface SurfaceTextureListener {
        @PrimaryThread
        void onCameraSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        @PrimaryThread
        void onBeforeCameraSurfaceTextureDestroyed();
    }

    /**
     * Called from onContainerTaken for each frame taken for drawing, before the next image is
     * latched.
     */
    public interface CameraInputFrameFlowListener extends AbsRenderPartner.FrameFlowListener {
        @PrimaryThread
        void afterTakeDrawingStageData(StageDataContainer container);
    }
}
