/*
 * Builds a camera preview pipeline of three partners from a lifecycle manager (camera input, frame
 * producer, frame consumer) and drives it through the host's lifecycle, EGL engine events and node
 * observer callbacks. Each frame container flows from input to producer to consumer, and every
 * path ends by returning it to the input's queue. Three partner-ready flags, the engine-prepared
 * flag and the resumed flag are guarded by stateLock, and the first time all are true any
 * waitPrepared() caller is released. Pausing with asyncPause waits for that point before the
 * partners and the EGL core are stopped. Capture goes through a CameraCapturer that calls back
 * into this manager.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.Nodes;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesFrameNotifyObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesReporterObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesResetFirstFrameObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesSizeChangedObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesUiStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesActivityOrientationObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDeviceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesFrameCallbackObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.util.BusyLogger;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.CommonRenderPartnerLifecycleManager;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.consumer.CameraConsumer;
import com.rallenia.obteto.camera.preview.arch.consumer.ConsumerDispatcher;
import com.rallenia.obteto.camera.preview.arch.consumer.RendererManager;
import com.rallenia.obteto.camera.preview.arch.customlifecycle.CustomLifecycleEglEngine;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngine;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.arch.eglengine.EngineProxy;
import com.rallenia.obteto.camera.preview.arch.input.AbsInput;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.BaseCameraInput;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorNotifier;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;
import com.rallenia.obteto.camera.preview.arch.producer.CameraProducer;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseCameraRenderManager extends AbsRenderManager implements InternalNodesUiStatusObserver, InternalNodesResetFirstFrameObserver, NodesUiStatusObserver, NodesDeviceStatusObserver, NodesActivityOrientationObserver, NodesDisplayRectObserver, NodesFrameCallbackObserver, InternalNodesFrameNotifyObserver, InternalNodesReporterObserver, NodesCameraStatusObserver {
    /**
     * Set once in the constructor from the lifecycle manager, so the input, producer and consumer
     * always belong to the same lifecycle manager as the penetrate helper built from them.
     */
    public final BaseCameraInput cameraInput;
    public final CameraProducer frameProducer;
    public final CommonRenderPartnerLifecycleManager lifecycleManager;
    public final CameraConsumer frameConsumer;
    /**
     * Bound to the main looper, so runnables posted through SuperClassManager.post run on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int streamType = 0;
    public CameraCapturer cameraCapturer;
    /**
     * Either the builder's engine or a new CAEngine; its provider listeners are added in the
     * constructor and removed in onDestroy.
     */
    public CAEngine engine;
    public ErrorNotifierProxy errorNotifierProxy = new ErrorNotifierProxy();
    /**
     * Picks which engine provider renderEngineListener is attached to. The constructor's choice
     * must match the one in onDestroy, or the listener would be removed from the wrong provider.
     */
    public boolean useResourceEngine;
    public int deviceFormatOrientation;
    /**
     * Set only by applyPreviewSizeScale and cleared by SuperClassManager.clearScaledPreviewSize. A
     * null value forces the next apply to push a size and notify observers.
     */
    public BaseCamera.PreviewSize scaledPreviewSize;
    public float previewSizeScale = 1f;
    public boolean autoMirrorDisabled = true;
    /**
     * True by default and never changed here, so onInternalResume prepares partners after the
     * engine and onInternalPause waits for prepare to finish.
     */
    public boolean asyncPause = true;
    public RenderFpsManager fpsManager;
    public CameraReporter cameraReporter;
    public ErrorNotifier errorListener;
    public CameraCapturer.CaptureListener captureListener;
    public final Object stateLock = new Object();
    /**
     * Readiness state guarded by stateLock. prepareFinished is set once all five other flags are
     * true, and it is reset only in onInternalResume.
     */
    public boolean firstPartnerReady, secondPartnerReady, thirdPartnerReady, resumed, enginePrepared, prepareFinished;
    public int orientation;
    public NodesServer nodesServer;
    public SuperClassManager superClassManager = new SuperClassManager();
    public BaseCamera.PreviewSize originalPreviewSize;
    public CameraRenderPenetrateHelper penetrateHelper;
    /**
     * Volatile because onResetFirstFrame reads it from observer callbacks after the constructor
     * set it from the builder.
     */
    public volatile boolean skipFirstFrame;

    public boolean statisticsEnabled = false;

    /**
     * Watches the primary EGL engine. Its stop clears enginePrepared, but its prepare does not set
     * it; only renderEngineListener marks the engine ready.
     */
    public final EglEngineListener primaryEngineListener = new EglEngineListener() {
        @Override
        public void onEngineStopBefore() {
            setEnginePrepared(false);
        }

        @Override
        public void onEnginePrepareBefore() {

        }

        @Override
        public void onEnginePrepareAfter(EglCore eglCore) {

        }
    };

    /**
     * Attached to the resource or the render provider depending on useResourceEngine. Its
     * prepare-after is the only place enginePrepared becomes true.
     */
    public final EglEngineListener renderEngineListener = new EglEngineListener() {
        @Override
        public void onEnginePrepareBefore() {

        }

        @Override
        public void onEnginePrepareAfter(EglCore eglCore) {
            setEnginePrepared(true);
        }

        @Override
        public void onEngineStopBefore() {
            setEnginePrepared(false);
        }
    };

    /**
     * Wires everything in a fixed order: capturer first, then the engine, then the lifecycle
     * manager and its partners from that engine, then error and engine listeners, and last the
     * partner frame-flow listeners, which need all three partners.
     */
    public BaseCameraRenderManager(Builder builder) {
        captureListener = new CameraCapturer.CaptureListener() {
            @Override
            public boolean canCapture() {
                return isReadyForCapture();
            }

            @Override
            public void onBeforeCapture(boolean disableInput) {
                BaseCameraRenderManager.this.beforeCapture();
                updateInputEnabled(disableInput);
            }

            @Override
            public void captureNextFrame(AbsRenderManager.CaptureCallback beforeCallback, AbsRenderManager.CaptureCallback afterCallback, int rotation, Size size, boolean forceFront) {
                cameraInput.requestCapture(beforeCallback, afterCallback, rotation, size, forceFront);
                frameConsumer.setWaitingCapture(true);
            }

            @Override
            public void onAfterCapture() {
                BaseCameraRenderManager.this.afterCapture();
            }

            @Override
            public int getFormatDeviceOrientation() {
                return deviceFormatOrientation;
            }

            // Hands the capturer the unscaled size only when it differs from the current scaled
            // size. Example: original 1280x720 at scale 0.5 gives scaled 640x360, so 1280x720 is
            // returned; at scale 1 the sizes match and null is returned.
            @Override
            public BaseCamera.PreviewSize getOriginalPreviewSize() {
                BaseCamera.PreviewSize previewSize = BaseCameraRenderManager.this.getOriginalPreviewSize();
                BaseCamera.Size scaledPreviewSize = BaseCameraRenderManager.this.getScaledPreviewSize();
                if (previewSize != null) {
                    // Multiplying by 1.0F keeps the original dimensions; the int cast then matches
                    // the truncation done in applyPreviewSizeScale.
                    int width = (int) (previewSize.width * 1.0F);
                    int height = (int) (previewSize.height * 1.0F);
                    if (scaledPreviewSize == null || scaledPreviewSize.width != width || scaledPreviewSize.height != height) {
                        if (Logger.isDebugEnabled()) {
                            Logger.debug(getTag(), "getCapture surface texture size: " + width + "x" + height);
                        }
                        return new BaseCamera.PreviewSize(width, height);
                    }
                }

                return null;
            }
        };
        // The capturer receives this manager and the listener above, so canCapture and the before,
        // after and size queries all answer from this manager's state.
        cameraCapturer = new CameraCapturer(captureListener, builder.frameCapturedListener, this);
        errorListener = builder.errorListener;
        skipFirstFrame = builder.skipFirstFrame;

        previewSizeScale = builder.previewSizeScale;
        autoMirrorDisabled = builder.autoMirrorDisabled;
        statisticsEnabled = builder.statisticsEnabled;
        if (cameraReporter != null) {
            cameraReporter.setStatisticsEnabled(statisticsEnabled);
        }

        fpsManager = builder.fpsManager == null ? new RenderFpsManager.Builder().build() : builder.fpsManager;
        useResourceEngine = builder.useResourceEngine;

        // A supplied engine decides useResourceEngine itself, overriding the builder's flag; only
        // a newly created CAEngine keeps the builder's value.
        if (builder.engine == null) {
            engine = new CAEngine();
        } else {
            engine = builder.engine;
            useResourceEngine = engine.isResourceEnabled();
        }
        // Builder.threadFlag is passed as the isSharedEngine argument, and the subclass decides
        // what the lifecycle manager does with it.
        lifecycleManager = createLifecycleManager(engine, builder.threadFlag);

        // The cast requires the subclass's lifecycle manager to return a BaseCameraInput as its
        // input, or construction fails with ClassCastException.
        cameraInput = (BaseCameraInput) lifecycleManager.getInput();
        frameProducer = lifecycleManager.getProducer();
        frameConsumer = lifecycleManager.getConsumer();

        setCameraEnabled(builder.enabled);
        // The tree's camera input takes the manager's frame-rate cap (it counts no fps itself; the
        // manager does in onPreviewFrameUpdate).
        cameraInput.setRenderMaxFps(fpsManager.getRenderMaxFps());
        cameraInput.applyAutoMirrorDisabled(builder.autoMirrorDisabled);

        attachCustomLifecycle();
        engine.setErrorListener(new EglEngine.EGLErrorListener() {
            @Override
            public void onEglCreateFail() {
                // A failed shared context drops the producer to YUV mode (the tree's CameraProducer names it so).
                CameraProducer.fallbackToYuvMode(frameProducer);
                // Routed through the proxy, which for code 18 also resets the lifecycle manager's
                // thread flag before telling the external listener.
                errorNotifierProxy.notifyError(18, "Share context error");
            }
        });

        frameProducer.setErrorNotifier(new ErrorNotifier() {
            @Override
            public void notifyError(int code, String msg) {
                // Code 16 clears the thread flag right here, and the proxy clears it as well for
                // codes 16 and 18.
                if (code == 16) {
                    lifecycleManager.setThreadFlag(false);
                }
                errorNotifierProxy.notifyError(code, msg);
            }
        });

        engine.getPrimaryEglEngineProvider().addEngineListener(primaryEngineListener);
        if (useResourceEngine) {
            engine.getResourceEngineProvider().addEngineListener(renderEngineListener);
        } else {
            engine.getRenderEngineProvider().addEngineListener(renderEngineListener);
        }

        // Registered last so the frame-flow listeners see a producer that already has its error
        // notifier.
        registerPartnerListeners();
    }

    /**
     * Runs on EGL engine callbacks. The flag is written under stateLock so tryNotifyPrepare sees a
     * consistent set of flags.
     */
    private void setEnginePrepared(boolean prepared) {
        synchronized (stateLock) {
            enginePrepared = prepared;
            tryNotifyPrepare();
        }
    }

    // Wakes up waitPrepared() once all partners, the engine and the resume state are ready.
    private void tryNotifyPrepare() {
        synchronized (stateLock) {
            // The !prepareFinished check makes the notify happen once per resume. Later flag
            // changes do nothing until onInternalResume resets prepareFinished.
            if (firstPartnerReady && secondPartnerReady && thirdPartnerReady && enginePrepared && resumed && !prepareFinished) {
                prepareFinished = true;
                stateLock.notifyAll();
            } else {
                if (Logger.isDebugEnabled()) {
                    Logger.debug(getTag(), "tryNotifyPrepareLock but " + firstPartnerReady + " " + secondPartnerReady + " "
                            + thirdPartnerReady + " " + enginePrepared + " " + resumed + " " + prepareFinished);
                }
            }
        }
    }

    /**
     * Called from the constructor before subclass fields are initialised, so implementations may
     * use only the engine and flag passed in.
     */
    public abstract CommonRenderPartnerLifecycleManager createLifecycleManager(CAEngine engine, boolean isSharedEngine);

    private void attachCustomLifecycle() {
        if (engine instanceof CustomLifecycleEglEngine) {
            ((CustomLifecycleEglEngine) engine).handleShareContextError(null, cameraInput, frameProducer, frameConsumer, errorListener);
        }
    }

    private void receiveYuvData(byte[] data, int width, int height) {
        frameProducer.receiveYuvData(data, width, height);
    }

    public abstract String getTag();

    @Override
    public boolean isOnPreviewFrameEnabled() {
        // In image-reader mode (the lifecycle manager's thread flag) preview frames are not used.
        return !lifecycleManager.isThreadFlag();
    }

    @Override
    public boolean isOnPreviewFrameNotifyEnabled() {
        return true;
    }

    /**
     * Blocks the caller until tryNotifyPrepare has run its notify. If prepareFinished is already
     * true it returns at once. On interrupt it prints the trace and returns without further
     * checks.
     */
    public final void waitPrepared() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), " [LifeCycle]waitPrepared " + prepareFinished);
        }
        synchronized (stateLock) {
            if (!prepareFinished) {
                try {
                    stateLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), " [LifeCycle]waitPrepared completed.");
        }
    }

    /**
     * Goes through the penetrate helper's input, which is the same cameraInput instance because
     * the helper is built from this manager's partners.
     */
    public final void updateInputEnabled(boolean busy) {
        getPenetrateHelper().cameraInput.setEnabled(!busy);
    }

    public boolean isAsyncPause() {
        return asyncPause;
    }

    public abstract boolean isReadyForCapture();

    public abstract void afterCapture();

    public abstract void beforeCapture();

    /**
     * Only stores the size; applyPreviewSizeScale must run afterwards for the input and observers
     * to see a new scaled size.
     */
    public final void setOriginalPreviewSize(BaseCamera.PreviewSize previewSize) {
        originalPreviewSize = previewSize;
    }

    public final BaseCamera.PreviewSize getOriginalPreviewSize() {
        return originalPreviewSize;
    }

    public BaseCamera.Size getScaledPreviewSize() {
        return scaledPreviewSize;
    }

    public void setCameraEnabled(boolean enabled) {
        cameraInput.setEnabled(enabled);
    }

    /**
     * Created lazily on first use and then reused, so all callers share one pending-orientation
     * holder.
     */
    public CameraRenderPenetrateHelper getPenetrateHelper() {
        if (penetrateHelper == null) {
            penetrateHelper = new CameraRenderPenetrateHelper(cameraInput, frameProducer, frameConsumer);
        }
        return penetrateHelper;
    }

    public abstract void handlePreviewBreak();

    /**
     * The overloads fill defaults step by step: disableClipRound false, output size 0x0, and
     * forceFrontCamera false.
     */
    public void startCapture(boolean disableInput, boolean needBeautyShape, boolean needFilter,
                             boolean needWatermark) {
        startCapture(disableInput, needBeautyShape, needFilter, needWatermark, false);
    }

    public void startCapture(boolean disableInput, boolean needBeautyShape, boolean needFilter,
                             boolean needWatermark, boolean disableClipRound) {
        startCapture(disableInput, needBeautyShape, needFilter, needWatermark, disableClipRound, 0, 0);
    }

    public void startCapture(boolean disableInput, boolean needTransformShape, boolean needFilter,
                             boolean needWatermark, boolean disableClipRound, int outputWidth,
                             int outputHeight) {
        startCaptureInternal(disableInput, needTransformShape, needFilter, needWatermark, disableClipRound,
                false, outputWidth, outputHeight);
    }

    public void startCaptureInternal(boolean disableInput, boolean needTransformShape, boolean needFilter,
                                     boolean needWatermark, boolean disableClipRound, boolean forceFrontCamera,
                                     int outputWidth, int outputHeight) {
        cameraCapturer.startCapture(disableInput, needTransformShape, needFilter,
                needWatermark, disableClipRound, forceFrontCamera, outputWidth, outputHeight);
    }

    public void addRenderers(RendererManager.Renderer... renderer) {
        frameConsumer.addRenderers(renderer);
    }

    public void removeOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        frameConsumer.removeOutputReceiver(outputReceiver);
    }

    public void addOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        frameConsumer.addOutputReceiver(outputReceiver);
    }

    public EngineProxy getEngineProxy() {
        return engine;
    }

    public void setDrawScene(DrawScene drawScene) {
        cameraInput.setDrawScene(drawScene);
    }

    /**
     * Whether the preview reaches the screen through the screen texture receiver (the preview
     * manager's only output here), so surface size updates are forwarded to it. Named so by
     * BaseCameraPreviewManger.
     */
    public boolean isRenderToScreenTexture() {
        return true;
    }

    /**
     * Whether the hardware recorder may take its frames from this manager (every camera render
     * manager here can be recorded). Named so by VideoRecorderHardware.
     */
    public boolean isRecordEnabled() {
        return true;
    }

    public RenderFpsManager getFpsManager() {
        return fpsManager;
    }

    /**
     * Both fps listener adders do nothing after onDestroy, since fpsManager is null then.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addOnInputFpsUpdateListener(RenderFpsManager.OnFpsUpdateListener onFpsUpdateListener) {
        if (fpsManager != null) {
            fpsManager.addOnInputFpsUpdateListener(onFpsUpdateListener);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addOnOutputFpsUpdateListener(RenderFpsManager.OnFpsUpdateListener onFpsUpdateListener) {
        if (fpsManager != null) {
            fpsManager.addOnOutputFpsUpdateListener(onFpsUpdateListener);
        }
    }

    public void resetThreadFlag() {
        lifecycleManager.setThreadFlag(false);
    }

    /**
     * Stores the scale and applies it immediately. If no original preview size has been set yet,
     * nothing changes until a later apply.
     */
    public void setPreviewSizeScale(float scale) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "setPreviewSizeScale scale: " + scale);
        }
        this.previewSizeScale = scale;
        applyPreviewSizeScale();
    }

    // Returns true when the scaled size changed and observers were notified.
    public final boolean applyPreviewSizeScale() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "Set preview size scale to " + previewSizeScale);
        }
        if (originalPreviewSize != null) {
            BaseCamera.Size previewSize = getOriginalPreviewSize();
            // The int cast truncates. Example: 1920x1080 at 0.75 gives 1440x810, and 1080 at 0.33
            // gives 356.
            int width = (int) (previewSize.width * previewSizeScale);
            int height = (int) (previewSize.height * previewSizeScale);

            // Only an actual change resizes the input texture and notifies observers, so repeating
            // the same scale is a no-op that returns false.
            if (scaledPreviewSize == null || scaledPreviewSize.width != width || scaledPreviewSize.height != height) {
                Logger.debug(getTag(), "Set surface texture size: " + width + "x" + height);
                cameraInput.setPreviewTextureSize(width, height);
                scaledPreviewSize = new BaseCamera.PreviewSize(width, height);
                if (getNodesServer() != null) {
                    // Only the server's observers that implement InternalNodesSizeChangedObserver
                    // are told the new scaled size.
                    ArrayList list = getNodesServer().getObservers();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof InternalNodesSizeChangedObserver) {
                            ((InternalNodesSizeChangedObserver) list.get(i)).onScaledPreviewSizeChange(scaledPreviewSize);
                        }
                    }
                }

                return true;
            }
        }
        return false;
    }

    public boolean isAutoMirrorDisabled() {
        return autoMirrorDisabled;
    }

    @Override
    public void onFirstFrameAvailable() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "onFirstFrameAvailable");
        }
        // After the first frame, the producer stops skipping. The set flag also lets the
        // consumer's onFinish start counting output fps.
        frameProducer.setSkipFirstFrame(false);
        firstFrameAvailable.set(true);
    }

    @Override
    public void onResetFirstFrame() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "onResetFirstFrame, skip first frame detect: " + skipFirstFrame);
        }
        // Restores the builder's skip setting, so after a reset the producer again treats the
        // first frame as the builder chose.
        frameProducer.setSkipFirstFrame(skipFirstFrame);
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        receiveYuvData(data, width, height);
    }

    @Override
    public void onPreviewFrameUpdate() {
        if (fpsManager != null) {
            fpsManager.updateInputFps();
        }
    }

    @Override
    public void afterRemovedPreviewFrameListener() {
        if (fpsManager != null) {
            fpsManager.resetInputFps();
        }
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    /**
     * Stopping the preview clears first-frame state and both fps counters, so output fps is not
     * counted again until the next first frame.
     */
    @Override
    public void afterCameraStopPreview() {
        firstFrameAvailable.set(false);
        if (fpsManager != null) {
            fpsManager.resetInputFps();
            fpsManager.resetOutputFps();
        }
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {

    }

    @Override
    public void onCameraOpenFailed(String s) {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onCameraError(String s) {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    /**
     * Handled like a preview stop: before the aspect ratio changes, the first-frame flag and both
     * fps counters are reset.
     */
    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio oldAspectRatio, BaseCamera.AspectRatio newAspectRatio) {
        firstFrameAvailable.set(false);
        if (fpsManager != null) {
            fpsManager.resetInputFps();
            fpsManager.resetOutputFps();
        }
    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio oldAspectRatio) {

    }

    /**
     * Cleared on preview stop and aspect ratio change, set on first frame; gates output-fps
     * updates in the consumer listener.
     */
    public AtomicBoolean firstFrameAvailable = new AtomicBoolean();

    @Override
    public void onViewCreated(CameraContainer container, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {
        // The consumer's GL resources come with its prepare; before the first one it only clears a
        // pending capture wait (the tree's CameraConsumer has no init).
        frameConsumer.setWaitingCapture(false);
        // The capturer is given the container's own view holder from the CameraContainer.
        cameraCapturer.init(container.container);
    }

    @Override
    public void onResume(CameraContainer container) {

    }

    @Override
    public void onPause(CameraContainer container) {

    }

    @Override
    public void onStart(CameraContainer container) {

    }

    @Override
    public void onStop(CameraContainer container) {

    }

    /**
     * Releases in a fixed order: capturer, fps manager, renderers, detector, then detaches the
     * engine's server, error listener and the same provider listeners the constructor added.
     * Fields set to null here make later capture or fps calls fail or do nothing.
     */
    @Override
    public void onDestroy(CameraContainer container) {
        cameraCapturer.release();
        cameraCapturer = null;
        errorListener = null;

        if (fpsManager != null) {
            fpsManager.release();
        }
        frameConsumer.dispatcher.recycleRenderers();
        fpsManager = null;
        frameProducer.detector.clearActive();
        engine.setNodesServer(null);
        engine.setErrorListener(null);
        engine.getPrimaryEglEngineProvider().removeEngineListener(primaryEngineListener);
        if (useResourceEngine) {
            engine.getResourceEngineProvider().removeEngineListener(renderEngineListener);
        } else {
            engine.getRenderEngineProvider().removeEngineListener(renderEngineListener);
        }
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle outState) {

    }

    @Override
    public void onInternalViewCreated(CameraContainer container, Bundle savedInstanceState) {

    }

    @Override
    public void onInternalCreate(CameraContainer container, Bundle savedInstanceState) {
        // Starts EGL threads for the resource engine only when useResourceEngine is set;
        // onInternalDestroy releases them all.
        engine.startEglThreads(useResourceEngine);
    }

    @Override
    public void onInternalResume(CameraContainer container) {
        Logger.debug(getTag(), " [LifeCycle]onInternalResume");
        // These flags are written without stateLock. prepareFinished is reset so the next full
        // readiness notifies waitPrepared again.
        resumed = true;
        prepareFinished = false;
        // With asyncPause, the render partners are prepared from the engine's prepare-finished
        // callback; with a null listener nothing here prepares them.
        engine.prepare(asyncPause ? new CAEngine.PrepareListener() {
            @Override
            public void onPrepareFinish() {
                if (Logger.isDebugEnabled()) {
                    Logger.debug(getTag(), "mEngine.prepareEglCore prepareRenderPartner");
                }
                getSuperClassManager().prepareRenderPartner();
            }
        } : null);
    }

    @Override
    public void onInternalStart(CameraContainer container) {
    }

    @Override
    public void onInternalStop(CameraContainer container) {
    }

    /**
     * With asyncPause, pausing first waits for prepare to finish so partners are never stopped
     * mid-prepare. Then the detector, the partners and the EGL core are stopped in that order.
     */
    @Override
    public void onInternalPause(CameraContainer container) {
        Logger.debug(getTag(), " [LifeCycle]onInternalPause");
        BusyLogger.setEnabled(true);
        if (asyncPause) {
            CameraReporter reporter = cameraReporter;
            // pauseStart is zero when no reporter is enabled, which skips both duration records
            // below.
            long pauseStart = reporter != null && reporter.isEnabled() ? TimeUtils.nowNanos() : 0;

            waitPrepared();

            if (reporter != null && reporter.isEnabled() && pauseStart > 0) {
                // wait_resume measures only the wait for prepare; all_pause below also includes
                // stopping partners and releasing the EGL core.
                reporter.addDuration("wait_resume", TimeUtils.nanosToMillis(TimeUtils.nowNanos() - pauseStart));
            }
            frameProducer.detector.pause();
            lifecycleManager.stop();
            engine.releaseEglCore();
            if (reporter != null && reporter.isEnabled() && pauseStart > 0) {
                reporter.addDuration("all_pause", TimeUtils.nanosToMillis(TimeUtils.nowNanos() - pauseStart));
            }
        } else {
            engine.releaseEglCore();
        }
        // Clears resumed so tryNotifyPrepare cannot finish again until the next onInternalResume.
        resumed = false;
        BusyLogger.setEnabled(false);
    }

    @Override
    public void onInternalDestroy(CameraContainer container) {
        engine.releaseAllThreads();
    }

    @Override
    public void onInternalSaveInstanceState(CameraContainer container, Bundle outState) {

    }

    @Override
    public void onActivityOrientationChanged(int orientationDegrees) {
        cameraInput.setActivityOrientation(orientationDegrees);

    }

    @Override
    public void onDeviceFormatOrientationChanged(int orientationDegrees) {
        // The incoming degrees are kept for the capturer's getFormatDeviceOrientation; the process
        // orientation set below does not depend on them.
        deviceFormatOrientation = orientationDegrees;
        updateProcessOrientation();
    }

    @Override
    public void onDeviceOrientationChanged(int orientationDegrees) {

    }

    @Override
    public void onValidRectChange(RectF contentMappedRect, boolean blocked, Rect blockedRect, boolean intentBlocked, Rect intentRect) {
        cameraInput.setValidRect(contentMappedRect);
    }

    private void updateProcessOrientation() {
        // The process orientation is 90 for every device orientation.
        int processOrientation = 90;
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "Update process orientationB: " + processOrientation);
        }
        setOrientation(processOrientation);
    }

    /**
     * Stored locally and placed on the helper's pending orientation;
     * SuperClassManager.prepareRenderPartner applies it after the lifecycle prepare.
     */
    private void setOrientation(int orientation) {
        this.orientation = orientation;
        getPenetrateHelper().getPendingOrientation().setDeviceOrientation(orientation);
    }

    /**
     * Spreads one server to every partner and to the engine. A lifecycle manager that is itself a
     * Nodes is also bound and registered as a node.
     */
    @Override
    public void bindServer(NodesServer server) {
        this.nodesServer = server;
        frameConsumer.setNodesServer(server);
        frameProducer.setNodesServer(nodesServer);
        engine.setNodesServer(nodesServer);
        lifecycleManager.setNodesServer(nodesServer);
        if (lifecycleManager instanceof Nodes) {
            ((Nodes) lifecycleManager).bindServer(nodesServer);
            nodesServer.addNode(((Nodes) lifecycleManager));
        }
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    /**
     * The reporter gets the builder's statistics flag before it is shared with the lifecycle
     * manager and the engine and kept for pause timing.
     */
    @Override
    public void onCameraReportCreate(CameraReporter cameraReporter) {
        if (cameraReporter != null) {
            cameraReporter.setStatisticsEnabled(statisticsEnabled);
        }
        lifecycleManager.setReporter(cameraReporter);
        engine.setReporter(cameraReporter);
        this.cameraReporter = cameraReporter;
    }

    /**
     * A null argument leaves that partner's flag unchanged, so each partner's listener updates
     * only its own flag. All three null is logged as an error and changes nothing.
     */
    public final void updatePartnerReady(Boolean firstReady, Boolean secondReady, Boolean thirdReady) {
        synchronized (stateLock) {
            if (firstReady != null || secondReady != null || thirdReady != null) {
                if (firstReady != null) {
                    firstPartnerReady = firstReady;
                }
                if (secondReady != null) {
                    secondPartnerReady = secondReady;
                }
                if (thirdReady != null) {
                    thirdPartnerReady = thirdReady;
                }

                tryNotifyPrepare();

                if (firstPartnerReady && secondPartnerReady && thirdPartnerReady) {
                    if (Logger.isDebugEnabled()) {
                        Logger.debug(getTag(), "[LifeCycle]--------------RenderPartner prepare end, prepare preview step(2/4)--------------");
                    }
                }
                // All three flags false means every partner finished stopping; this is logged at
                // error level without a debug check.
                if (!firstPartnerReady && !secondPartnerReady && !thirdPartnerReady) {
                    Logger.error(getTag(), "--------------[LifeCycle]RenderPartner stop end, stop preview step(2/4)--------------");
                }
            } else {
                if (Logger.isDebugEnabled()) {
                    Logger.error(getTag(), "onOneRenderPartnerStateChange error,state all null!");
                }
            }
        }
    }

    /**
     * Chains the partners: input finish goes to the producer, producer finish goes to the
     * consumer, consumer finish returns the container. Prepare and stop events set the first,
     * second or third ready flag respectively.
     */
    private void registerPartnerListeners() {
        cameraInput.setProducer(frameProducer);
        cameraInput.addFrameFlowListener(new CameraInputEngine.CameraInputFrameFlowListener() {


            @Override
            public void onAlreadyPrepareFinish() {
                updatePartnerReady(true, null, null);
            }

            @Override
            public void onPrepareFinish() {
                updatePartnerReady(true, null, null);
            }

            @Override
            public void onStopFinish() {
                updatePartnerReady(false, null, null);
            }

            @Override
            public void afterTakeDrawingStageData(StageDataContainer stageDataContainer) {

            }

            @Override
            public void onBreak(int errorCode, StageDataContainer stageDataContainer, String msg) {
                // -2 is a dropped frame and is not treated as a preview break
                if (errorCode != -2) {
                    handlePreviewBreak();
                }
                // A break may come without a container; only a present one is returned to the
                // input's queue.
                if (stageDataContainer != null) {
                    cameraInput.returnContainerToQueue(stageDataContainer);
                }
                if (Logger.isDebugEnabled() && !TextUtils.isEmpty(msg)) {
                    Logger.error(cameraInput.getPartnerName(), msg);
                }
            }

            @Override
            public void onFinish(int errorCode, StageDataContainer stageDataContainer) {
                // Result code 0 passes the container on to the producer; any other code returns it
                // to the input queue without processing.
                if (errorCode == 0) {
                    frameProducer.processFrame(stageDataContainer);
                } else {
                    Logger.error(getTag(), "CameraInputEngine frameFlowListener onFinish resultCode:" + errorCode);
                    cameraInput.returnContainerToQueue(stageDataContainer);
                }
            }
        });
        frameProducer.addFrameFlowListener(new CameraProducer.NewFrameListener() {
            @Override
            public void onAlreadyPrepareFinish() {
                updatePartnerReady(null, true, null);
            }

            @Override
            public void handleNewFrameIfDoingDetect() {
                // When the producer has a new frame while detection runs, the input checks whether
                // a deferred stop can proceed.
                cameraInput.checkPendingStop();
            }

            @Override
            public void onPrepareFinish() {
                updatePartnerReady(null, true, null);
            }

            @Override
            public void onStopFinish() {
                updatePartnerReady(null, false, null);
            }

            @Override
            public void onBreak(int errorCode, StageDataContainer stageDataContainer, String msg) {
                if (stageDataContainer != null) {
                    // Producer and consumer breaks apply the producer's frame transform with the
                    // error code before the container goes back to the queue.
                    frameProducer.applyFrameTransform(errorCode, stageDataContainer);
                    cameraInput.returnContainerToQueue(stageDataContainer);
                }
                if (Logger.isDebugEnabled() && !TextUtils.isEmpty(msg)) {
                    Logger.error(frameProducer.getPartnerName(), msg);
                }
            }

            @Override
            public void onFinish(int errorCode, StageDataContainer stageDataContainer) {
                if (errorCode == 0) {

                    // Closes the primary_total timing before the consumer starts on the frame.
                    stageDataContainer.timeCollector.endProcess("primary_total");
                    frameConsumer.processFrame(stageDataContainer);
                } else {
                    Logger.error(getTag(), "Producer frameFlowListener onFinish resultCode:" + errorCode);
                    frameProducer.applyFrameTransform(errorCode, stageDataContainer);
                    cameraInput.returnContainerToQueue(stageDataContainer);
                }
            }
        });
        frameConsumer.addFrameFlowListener(new ConsumerDispatcher.DetectedDataListener() {
            @Override
            public void onAlreadyPrepareFinish() {
                updatePartnerReady(null, null, true);
            }

            @Override
            public void onPrepareFinish() {
                updatePartnerReady(null, null, true);
            }

            @Override
            public void onStopFinish() {
                updatePartnerReady(null, null, false);
            }

            @Override
            public void onBreak(int errorCode, StageDataContainer stageDataContainer, String msg) {
                if (stageDataContainer != null) {
                    frameProducer.applyFrameTransform(errorCode, stageDataContainer);
                    cameraInput.returnContainerToQueue(stageDataContainer);
                }
                if (Logger.isDebugEnabled() && !TextUtils.isEmpty(msg)) {
                    Logger.error(frameConsumer.getPartnerName(), msg);
                }
            }

            @Override
            public void onFinish(int errorCode, StageDataContainer stageDataContainer) {
                // The timings are closed and output fps recorded only on success. Example label: a
                // 1280x720 frame costing 33 total gives "1280x720 33ms".
                if (errorCode == 0) {
                    stageDataContainer.timeCollector.endProcess("render_total");
                    stageDataContainer.timeCollector.endProcess("one_frame_handle");
                    RenderFpsManager renderFpsManager = getFpsManager();
                    if (renderFpsManager != null && firstFrameAvailable.get()) {

                        long totalCost = stageDataContainer.timeCollector.getTotalCost();
                        String sizeDes = stageDataContainer.inputData.textureData.size.width + "x" + stageDataContainer.inputData.textureData.size.height;
                        renderFpsManager.updateOutputFps(stageDataContainer.timeCollector.getProcessDurations(), sizeDes + " " + totalCost + "ms");
                    }
                }
                // Runs for both success and failure, so every frame reaching the consumer ends
                // with a transform and its container back in the input queue.
                frameProducer.applyFrameTransform(errorCode, stageDataContainer);
                cameraInput.returnContainerToQueue(stageDataContainer);
            }

            @Override
            public void dispatchDetectedDataEnd(DetectData detectData, boolean predicateChanged) {
                // Detect data reaches the producer only when the predicate did not change.
                if (!predicateChanged) {
                    frameProducer.updateDetectData(detectData);
                }
            }
        });
    }

    public SuperClassManager getSuperClassManager() {
        return superClassManager;
    }

    /**
     * Inner class that gives callers access to this manager's partners and state without reaching
     * into its fields.
     */
    public class SuperClassManager {
        public boolean isAutoMirrorDisabled() {
            return BaseCameraRenderManager.this.isAutoMirrorDisabled();
        }

        public AbsInput getCameraInput() {
            return cameraInput;
        }

        public void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        public void clearScaledPreviewSize() {
            scaledPreviewSize = null;
        }

        /**
         * The lifecycle prepare runs before the pending orientation is applied, so the orientation
         * lands on prepared partners.
         */
        public void prepareRenderPartner() {
            lifecycleManager.prepare();
            getPenetrateHelper().getPendingOrientation().applyPendingOrientation();
        }

        public void setOriginalPreviewSize(BaseCamera.PreviewSize size) {
            BaseCameraRenderManager.this.setOriginalPreviewSize(size);
        }

        public void setSurfaceSize(int width, int height) {
            cameraInput.setSurfaceSize(width, height);
        }

        /**
         * The same int feeds both the input's frame timestamp and the consumer's frame count.
         */
        public void setFrameValue(int time) {
            cameraInput.setFrameTimestamp(time);
            BaseCameraRenderManager.this.frameConsumer.setFrameCount(time);
        }

        public void applyPreviewSizeScale() {
            BaseCameraRenderManager.this.applyPreviewSizeScale();
        }

        public void stopCurrentDetect() {
            frameProducer.stopCurrDetect();
        }

        public void updateProcessOrientation() {
            BaseCameraRenderManager.this.updateProcessOrientation();
        }
    }

    public class ErrorNotifierProxy implements ErrorNotifier {

        /**
         * The private constructor means only the manager's own field creates this proxy.
         */
        private ErrorNotifierProxy() {
        }

        @Override
        public void notifyError(int code, String msg) {
            if (Logger.isDebugEnabled()) {
                Logger.error(getTag(), "ErrorNotifierProxy notifyError code:" + code);
            }
            // Codes 16 and 18 reset the thread flag before the external listener hears of them;
            // other codes are only forwarded.
            if (code == 16 || code == 18) {
                resetThreadFlag();
            }

            // errorListener is nulled in onDestroy, so errors arriving afterwards are dropped
            // here.
            if (errorListener != null) {
                errorListener.notifyError(code, msg);
            }
        }
    }

    /**
     * Holds constructor defaults. Only setFrameCapturedListener is defined here, and it returns
     * the raw Builder instead of T.
     */
    public abstract static class Builder<T extends Builder<T>> {
        public CAEngine engine;

        /**
         * Passed to createLifecycleManager as its isSharedEngine argument.
         */
        public boolean threadFlag = true;
        /**
         * Used only when no engine is supplied; a supplied engine's isResourceEnabled takes its
         * place.
         */
        public boolean useResourceEngine = true;
        public boolean enabled = true;
        public AbsRenderManager.OnFrameCapturedListener frameCapturedListener;
        public ErrorNotifier errorListener;
        /**
         * True by default, so the producer skips the first frame until onFirstFrameAvailable turns
         * it off.
         */
        public boolean skipFirstFrame = true;

        public float previewSizeScale = 1f;
        public boolean autoMirrorDisabled = true;
        public boolean statisticsEnabled = false;
        public RenderFpsManager fpsManager;

        public Builder setFrameCapturedListener(AbsRenderManager.OnFrameCapturedListener frameCapturedListener) {
            this.frameCapturedListener = frameCapturedListener;
            return this;
        }
    }
}
