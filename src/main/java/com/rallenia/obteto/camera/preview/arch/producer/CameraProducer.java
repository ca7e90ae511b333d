/*
 * Turns each camera input frame into a finished stage frame for the rest of the render pipeline.
 * processFrame draws the frame through the input-texture processor into the frame's FBO, then
 * either copies it to outputFbo (YUV mode) or draws it into an ImageReader-backed EGL surface
 * (image reader mode), and starts detection through the frame source. Detection ends in
 * onDetected, which fills the pending stage data from detectFrameData and dispatches it as
 * finished or broken. pendingStageData and detectFrameData hold per-frame state between these
 * calls. onPrepare must run before frames arrive, and onStop releases every GL resource created
 * along the way.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.nodes.AbsNodesAsyncProvider;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.TextureProgram;
import com.rallenia.obteto.camera.preview.arch.Viewport;
import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.InputStageData;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.TextureInputData;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.listeners.DetectListener;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorListener;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorNotifier;
import com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor.InputTextureProcessResultData;
import com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor.InputTextureProcessSrcData;
import com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor.InputTextureProcessor2;
import com.rallenia.obteto.camera.preview.gles.BaseEglSurface;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.FboFactory;
import com.rallenia.obteto.camera.preview.util.TraceCompatUtil;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CameraProducer extends AbsRenderPartner implements DetectListener, ProducerStatus {
    private static final String TAG = "CameraProducer";

    /**
     * Passed to the frame source as its detector on every frame; it also receives the nodes server
     * and is paused, resumed and cleared through the lifecycle methods below.
     */
    public Detector detector;

    /**
     * A 1x1 FBO created by ensureRenderResources; it is the YUV-mode copy target of
     * renderFboToOutput and is released in onStop.
     */
    public Fbo outputFbo;

    /**
     * Either an ImageReaderProducer or a YuvPreviewDataProducer; its runtime type alone decides
     * the mode, through isImageReaderMode.
     */
    public FrameProducer frameSource;

    /**
     * Rebuilt from textureType on every onPrepare and handed to sourceProcessor; in image reader
     * mode it also draws the raw input when the source processor did not render into the FBO.
     */
    public TextureProgram yuvProgram;

    /**
     * Created lazily on the first processed image-reader frame and released in onStop.
     */
    public TextureProgram offscreenProgram;

    public RenderTexturePrograms renderPrograms;

    public BaseEglSurface eglSurface;

    public int textureType;

    /**
     * Set when detection starts in processFrame and cleared when a finished frame is dispatched or
     * onPrepare runs; isReady reports it.
     */
    public boolean doingDetect;

    /**
     * Filled by the frame source during detection, then copied into the stage frame and reset by
     * fillStageData.
     */
    public DetectFrameData detectFrameData = new DetectFrameData();

    /**
     * The frame currently in flight; processFrame stores it and onDetected takes and clears it.
     */
    public StageDataContainer pendingStageData;

    /**
     * Last unswapped size passed to createImageReaderSurface, compared on each frame so the
     * surface is rebuilt only when the size changes.
     */
    public final Size previewSize = new Size();

    public NodesServer nodesServer;

    /**
     * Set by dispatchStopFinish; the next onPrepare clears it and switches to YUV mode, so the
     * producer comes back from that stop in YUV mode.
     */
    public boolean needsSurfaceRecreate = false;

    /** Whether the first frame after a (re)start is to be skipped; the render manager sets it. */
    public volatile boolean skipFirstFrame;

    public void setSkipFirstFrame(boolean skip) {
        skipFirstFrame = skip;
    }

    @Override
    public boolean isReady() {
        return doingDetect;
    }

    public static ErrorNotifier getErrorNotifier(CameraProducer producer) {
        return producer.errorNotifier;
    }

    /**
     * Replaces the current frame source with a YuvPreviewDataProducer and makes sure the YUV-mode
     * output resources exist.
     */
    public static void fallbackToYuvMode(CameraProducer producer) {
        producer.switchToYuvMode();
    }

    public ErrorNotifier errorNotifier;

    /**
     * Guards stopping2.
     */
    public ReadWriteLock stateLock = new ReentrantReadWriteLock();

    /**
     * When set, frames skip detection.
     */
    public boolean stopping2;

    /**
     * The imageReader flag chooses the frame source. frameListener is already non-null at this
     * point because field initializers run before the rest of the constructor body. The detect
     * listener is not set here; onPrepare registers it.
     */
    public CameraProducer(@NonNull EglEngineProvider engineProvider, boolean imageReader, int format,
            int textureType) {
        super(engineProvider);
        this.textureType = textureType;
        detector = new Detector();
        if (imageReader) {
            Logger.info(TAG, "use imageReader mode");
            ImageReaderProducer imageReaderProcessor = new ImageReaderProducer(format);
            this.frameSource = imageReaderProcessor;
            imageReaderProcessor.setErrorListener(frameListener);
        } else {
            Logger.info(TAG, "use yuv mode");
            this.frameSource = new YuvPreviewDataProducer();
        }
    }

    /**
     * Must be called before resumeDetectAndProviders or runStop, which read nodesServer without a
     * null check.
     */
    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
        detector.setNodesServer(nodesServer);
        sourceProcessor.setNodesServer(nodesServer);
    }

    public void updateDetectData(DetectData detectData) {
        detector.recycle(detectData);
    }

    /**
     * In image reader mode this only hands the container's YUV buffer and user data back to the
     * ImageReaderProducer; in YUV mode, or for a null container, it does nothing.
     */
    public void applyFrameTransform(int orientation, StageDataContainer pendingStageData) {
        if(pendingStageData == null) {
            return;
        }
        if (isImageReaderMode()) {
            ImageReaderProducer producer = (ImageReaderProducer) frameSource;
            producer.recycleFrame(pendingStageData.frameData.yuvData, pendingStageData.frameData.userData);
        }
    }

    private boolean isImageReaderMode() {
        return frameSource instanceof ImageReaderProducer;
    }

    /**
     * Takes the pending frame and clears the field, then completes it. The finish branch uses the
     * same state test as processFrame, so a frame that began while prepared finishes with code 0
     * unless the state changed meanwhile. doingDetect is cleared before the NewFrameListeners run,
     * so isReady already returns false when they are called.
     */
    @Override
    public void onDetected(DetectData detectData, RectF regionRect) {
        StageDataContainer stageFrameData = pendingStageData;
        pendingStageData = null;
        fillStageData(stageFrameData, detectData, regionRect);
        if ("STATE_PREPARE_FINISH".equals(state) && !stopping) {
            dispatchFinish(0, stageFrameData);
            doingDetect = false;
            List listeners = getFrameFlowListeners();
            for (int i = 0, size = listeners.size(); i < size; i++) {
                if (listeners.get(i) instanceof NewFrameListener) {
                    ((NewFrameListener) (listeners.get(i))).handleNewFrameIfDoingDetect();
                }
            }
        } else {
            dispatchBreak(
                    -1,
                    stageFrameData,
                    "onDetectProcessEnd send output frame return .the curr state is " + state
                            + ",mIsStopping:" + stopping);
        }
    }

    /**
     * Merges detection output from detectFrameData with the input metadata of the stage frame.
     * Resetting detectFrameData at the end leaves it empty for the next frame.
     */
    public final void fillStageData(StageDataContainer stageFrameData, DetectData detectData,
            RectF regionRect) {
        StageFrameData frameData = stageFrameData.frameData;
        frameData.yuvData.copyFrom(detectFrameData.yuvData);
        frameData.rgbaData.copyFrom(detectFrameData.rgbaData);
        frameData.inputTimestamp = stageFrameData.inputData.timestamp;
        frameData.outputTimestamp = stageFrameData.inputData.textureData.timestamp;
        frameData.userData = detectFrameData.userData;
        frameData.needDetect = detectFrameData.detected;
        frameData.detectData = detectData;
        frameData.height = detectFrameData.height;
        frameData.width = detectFrameData.width;

        // A region counts only if it is not unit-sized: (0,0,1,1) gives width 1 and height 1, so
        // hasRegion is false; (0.25,0,0.75,1) has width 0.5, so it is true. A null rect is stored
        // as the full unit square.
        if (regionRect != null) {
            frameData.hasRegion = regionRect.width() != 1 || regionRect.height() != 1;
            frameData.regionRect.set(regionRect);
        } else {
            frameData.hasRegion = false;
            frameData.regionRect.set(0, 0, 1, 1);
        }
        frameData.mirrored = stageFrameData.inputData.mirrored;
        frameData.flipped = stageFrameData.inputData.textureData.flipped;
        frameData.captureState.copyFrom(stageFrameData.inputData.captureState);
        frameData.cameraInfo.copyFrom(stageFrameData.inputData.cameraInfo);
        detectFrameData.reset();
    }

    public void setErrorNotifier(ErrorNotifier errorNotifier) {
        this.errorNotifier = errorNotifier;
    }

    /**
     * Wraps this producer and is registered as the ImageReaderProducer's error listener in the
     * constructor.
     */
    public ErrorListener frameListener = new ErrorForwarder(this);

    /**
     * Does nothing in YUV mode or when a surface of the same size already exists. For 1920x1080,
     * previewSize stores 1920x1080 while the surface is created as 1080x1920, because the swap
     * below makes width the shorter side. The old surface is released first, and the new one is
     * made current so the draws in processFrame land in it.
     */
    private void createImageReaderSurface(int width, int height) {
        if (!isImageReaderMode()) {
            return;
        }
        if (this.eglSurface != null) {
            if (width == this.previewSize.width && height == this.previewSize.height) {
                return;
            }
        }
        if (Logger.isLoggable()) {
            Logger.info(TAG, "[LifeCycle]Create imageReader surface star");
        }
        this.previewSize.width = width;
        this.previewSize.height = height;
        if (width > height) {
            int tmpW = width;
            width = height;
            height = tmpW;
        }
        if (this.eglSurface != null) {
            this.eglSurface.releaseSurface();
            this.eglSurface = null;
        }
        this.eglSurface = ((ImageReaderProducer) this.frameSource).createSurface(engineProvider.getEglCore(), engineProvider.getHandler(), width, height);
        this.eglSurface.makeCurrent();
        if (Logger.isLoggable()) {
            Logger.info(TAG, "[LifeCycle]Create imageReader surface end prepare preview step(4/4)");
        }
    }

    /**
     * Copies the texture of inputFbo into outputFbo with the shared vertex, projection and flip
     * data; processFrame calls it only in YUV mode.
     */
    public final void renderFboToOutput(Fbo inputFbo) {
        renderPrograms
                .getProgram()
                .draw(
                        ConstantValues.vertexBuffer,
                        ConstantValues.textureCoordBuffer,
                        new int[]{inputFbo.getTexture().getId()},
                        GLES20.GL_TEXTURE_2D,
                        outputFbo.getFramebufferId(),
                        ConstantValues.projectionMatrix,
                        ConstantValues.flipMatrix
                );
    }

    /**
     * Writes under the write lock; isStopping reads the same flag under the read lock.
     */
    public void setStopping2(boolean flag) {
        stateLock.writeLock().lock();
        stopping2 = flag;
        stateLock.writeLock().unlock();
    }

    /**
     * Entry point for camera YUV buffers. A null buffer clears the current color buffer, and
     * frames that arrive before the prepared state are dropped. Otherwise the
     * YuvPreviewDataProducer copies the frame and wakes a processNextFrame that is waiting for it.
     */
    public void receiveYuvData(byte[] data, int width, int height) {
        if (data == null) {
            Logger.debug(TAG, "yuv data is null!!!");
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        } else if (!"STATE_PREPARE_FINISH".equals(state)) {
            if (Logger.isLoggable()) {
                Logger.warn(TAG, "receive yuv data but producer state is " + state);
            }
        } else {
            if (!isImageReaderMode() && frameSource instanceof YuvPreviewDataProducer) {
                ((YuvPreviewDataProducer) frameSource).onYuvFrame(data, width, height);
            }
        }
    }

    /**
     * Draws the input frame, starts detection for it and reports the result through onDetected.
     */
    public void processFrame(StageDataContainer stageFrameData) {
        // Without an EGL core the frame is broken at once, and pendingStageData keeps its previous
        // value.
        if (!engineProvider.checkEglCoreAvailable()) {
            dispatchBreak(
                    -1,
                    stageFrameData,
                    "configEglSurfaceForImageReader but provider state is "
                            + engineProvider.getEngineState());
            return;
        }
        // Stored before any path that can reach onDetected, including the synchronous
        // processNextFrame call and the stopping shortcut, since onDetected reads this field.
        pendingStageData = stageFrameData;
        InputStageData inputFrameData = stageFrameData.inputData;
        Size inputSize = inputFrameData.textureData.outputSize;
        // The surface has to exist and be current before the draws below.
        createImageReaderSurface(inputSize.width, inputSize.height);
        TraceCompatUtil.beginTrace("SurfaceFrame");
        Fbo outFbo = stageFrameData.fbo;
        frameSource.setTimeCollector(stageFrameData.timeCollector);
        if ("STATE_PREPARE_FINISH".equals(state) && !stopping) {
            boolean isBackCamera = inputFrameData.cameraInfo.backFacing;
            frameSource.start(detector, detectFrameData, inputFrameData.textureData.size,
                    inputFrameData.textureData.outputSize, isBackCamera, inputFrameData.width, inputFrameData.height,
                    inputFrameData.regionRect, inputFrameData.captureState.active, inputFrameData.textureData.mirrored);
            // Falls back to the default texture coordinates when the input provides none.
            FloatBuffer texCoord = inputFrameData.textureData.vertexBuffer;
            if (texCoord == null) {
                texCoord = ConstantValues.textureCoordBuffer;
            }
            // Returns whether the source processor rendered the input into outFbo; in image reader
            // mode this decides which texture the surface draw samples.
            boolean inputProcessed = processInputTexture(inputFrameData, inputFrameData.textureData.viewport,
                    inputFrameData.textureData.textureIds, inputFrameData.textureData.textureTarget, outFbo,
                    texCoord, inputFrameData.textureData.extraMatrix, inputFrameData.textureData.matrix);
            if (!isImageReaderMode()) {
                renderFboToOutput(outFbo);
            }
            // When stopping2 is set, glFinish waits until the preview draw is complete, and the
            // frame is completed without detection.
            if (isStopping()) {
                GLES20.glFinish();
                onDetected(null, null);
                if (Logger.isLoggable()) {
                    Logger.debug(TAG, "Skip detect to show preview faster");
                }
            } else {
                doingDetect = true;
                if (isImageReaderMode()) {
                    ImageReaderProducer imageReaderProcessor = (ImageReaderProducer) this.frameSource;
                    stageFrameData.timeCollector.startProcess("primary_imr_image_available");
                    int[] textureIds = this.textureIds;
                    TextureInputData textureData = inputFrameData.textureData;
                    Viewport viewport = textureData.viewport;
                    TextureProgram program;
                    float[] matrix;
                    float[] defaultMatrix;
                    int textureTarget;
                    // Processed input is sampled as a 2D texture from outFbo over the whole FBO,
                    // with an identity default matrix and the processor's rotation matrix.
                    // Otherwise the raw input texture is drawn with its own target, transform and
                    // yuvProgram.
                    if (inputProcessed) {
                        matrix = sourceProcessor.getRotationMatrix(inputFrameData.height);
                        defaultMatrix = ConstantValues.identityMatrix;
                        textureIds[0] = outFbo.getTexture().getId();
                        tempViewport.set(0, 0, outFbo.getWidth(), outFbo.getHeight());
                        viewport = tempViewport;
                        if (offscreenProgram == null) {
                            offscreenProgram = new TextureProgram(5);
                        }
                        program = offscreenProgram;
                        textureTarget = GLES20.GL_TEXTURE_2D;
                    } else {
                        matrix = textureData.transformMatrix;
                        textureIds = textureData.textureIds;
                        textureTarget = textureData.textureTarget;
                        program = yuvProgram;
                        defaultMatrix = textureData.defaultMatrix;
                    }
                    drawWithViewport(program, textureIds, textureTarget, texCoord, defaultMatrix, matrix, viewport,
                            imageReaderProcessor.getScale(), inputFrameData.height, inputFrameData.textureData.mirrored);
                    // Hands the image drawn into the ImageReaderProducer's surface on to that
                    // surface.
                    eglSurface.swapBuffers2();
                } else {
                    // Submits the queued GL commands before processNextFrame, which can block
                    // while it waits for a camera frame.
                    GLES20.glFlush();
                }
                TraceCompatUtil.beginTrace("ProcessData");
                // Runs detection synchronously on this thread and ends by calling onDetected.
                if (!isImageReaderMode()) {
                    ((YuvPreviewDataProducer) this.frameSource).processNextFrame();
                }
                TraceCompatUtil.endTrace();
            }
            TraceCompatUtil.endTrace();
        } else {
            // Reached when not prepared or when stopping; onDetected applies the same test, so the
            // frame is normally dispatched as broken.
            onDetected(null, null);
        }
    }

    /**
     * The parameter named height carries the rotation. Rotations 90 and 270 keep the viewport
     * axes, while 0 and 180 exchange x with y and width with height. Next, flipped exchanges x and
     * y; otherwise width and height are exchanged. glViewport then receives height2 as the width
     * and width as the height, each divided by scale. Rotation 90, viewport (0,0,1080,1920), not
     * flipped, scale 1 gives glViewport(0,0,1080,1920); flipped gives (0,0,1920,1080). Drawing
     * goes to framebuffer 0, the current EGL surface.
     */
    public final void drawWithViewport(TextureProgram program, int[] textureIds, int textureTarget,
            FloatBuffer texCoord, float[] defaultMatrix, float[] matrix, Viewport viewport,
            float scale, int height, boolean flipped) {
        int x, y, width, height2;
        int rotation = height;
        if (rotation != 180 && rotation != 0) {
            x = viewport.x;
            y = viewport.y;
            width = viewport.width;
            height2 = viewport.height;
        } else {
            x = viewport.y;
            y = viewport.x;
            width = viewport.height;
            height2 = viewport.width;
        }
        if (flipped) {
            int tmp = y;
            y = x;
            x = tmp;
        } else {
            int tmp = width;
            width = height2;
            height2 = tmp;
        }
        GLES20.glViewport(
                (int) (x / scale),
                (int) (y / scale),
                (int) (height2 / scale),
                (int) (width / scale));
        program.draw(
                ConstantValues.vertexBuffer,
                texCoord,
                textureIds,
                textureTarget,
                0,
                defaultMatrix,
                matrix);
    }


    /**
     * The detector is resumed even when the provider list is null; only providers that are
     * AbsNodesAsyncProvider instances are resumed.
     */
    public void resumeDetectAndProviders() {
        detector.resume();
        ArrayList nodesProviders = nodesServer.getNormalProviders();
        if (nodesProviders == null) {
            Logger.warn(TAG, "resume detect but nodesProviders is null");
            return;
        }

        for (int i = 0; i < nodesProviders.size(); i++) {
            if (nodesProviders.get(i) instanceof AbsNodesAsyncProvider) {
                ((AbsNodesAsyncProvider) (nodesProviders.get(i))).resumeDetector();
            }
        }
    }

    /**
     * In YUV mode, stopping the frame source marks it stopped and wakes a processNextFrame that is
     * waiting, which then reports an empty result.
     */
    public void stopCurrDetect() {
        if (Logger.isLoggable()) {
            Logger.info(TAG, "stopCurrDetect");
        }

        if (!engineProvider.checkEglCoreAvailable()) {
            if (Logger.isLoggable()) {
                Logger.info(
                        TAG, "setPreviewSize but failed,engine state is " + engineProvider.getEngineState());
            }
            return;
        }

        if (!isImageReaderMode()) {
            frameSource.stop();
        }
    }

    /**
     * The new source is registered as this producer's detect listener straight away, because
     * onPrepare may not run before its next frame.
     */
    public final void switchToYuvMode() {
        frameSource = new YuvPreviewDataProducer();
        frameSource.setDetectListener(this);
        ensureRenderResources();
    }

    /**
     * Both resources are created only once and kept until onStop releases them.
     */
    private void ensureRenderResources() {
        if (outputFbo == null) {
            outputFbo = FboFactory.create(1, 1);
        }
        if (renderPrograms == null) {
            renderPrograms = new RenderTexturePrograms();
            renderPrograms.init();
        }
    }

    /**
     * Shared one-element scratch array reused for the FBO texture id in image reader mode.
     */
    public final int[] textureIds = new int[1];

    /**
     * Fills the reused source and result holders and delegates to the input processor. The
     * rotation comes from the input's height field, and the input is marked as an OES texture only
     * in YUV mode.
     */
    public final boolean processInputTexture(
            InputStageData inputStageData,
            Viewport viewport,
            int[] textureId,
            int target,
            Fbo outFbo,
            FloatBuffer texCoord,
            float[] extraTransform,
            float[] matrix) {
        inputSrcData.textureIds = textureId;
        inputSrcData.textureCount = target;
        inputSrcData.viewport.copyFrom(viewport);
        inputSrcData.vertexBuffer = texCoord;
        inputSrcData.texMatrix = matrix;
        inputSrcData.mvpMatrix = extraTransform;
        inputSrcData.rotation = inputStageData.height;
        inputSrcData.oesTexture = !isImageReaderMode();
        inputResultData.fbo = outFbo;
        return sourceProcessor.processInputTexture(
                inputSrcData,
                inputResultData);
    }

    public final boolean isStopping() {
        stateLock.readLock().lock();
        try {
            return stopping2;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    public Viewport tempViewport = new Viewport();

    public InputTextureProcessor2 sourceProcessor = new InputTextureProcessor2();

    public InputTextureProcessSrcData inputSrcData = new InputTextureProcessSrcData();

    public InputTextureProcessResultData inputResultData = new InputTextureProcessResultData();

    @Override
    public String getStatusText() {
        return state;
    }

    @Override
    public String getPartnerName() {
        return TAG;
    }

    /**
     * Clears the detector's active state once preparation has already finished.
     */
    public void dispatchAlreadyPrepareFinish() {
        detector.clearActive();
    }

    public void dispatchStopFinish() {
        needsSurfaceRecreate = true;
    }

    /**
     * Mirrors resumeDetectAndProviders: the detector is paused first, then every async provider.
     */
    public void runStop() {
        detector.pause();
        ArrayList nodesProviders = nodesServer.getNormalProviders();
        if (nodesProviders == null) {
            Logger.warn(TAG, "resume detect but nodesProviders is null");
            return;
        }

        for (int i = 0; i < nodesProviders.size(); i++) {
            if (nodesProviders.get(i) instanceof AbsNodesAsyncProvider) {
                ((AbsNodesAsyncProvider) (nodesProviders.get(i))).pauseDetector();
            }
        }
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void prepareWithCallback(Runnable callback) {
        super.prepareWithCallback(callback);
    }

    /**
     * Registers the listener on the current source before a possible switch to YUV mode, which
     * registers it again on the new source. yuvProgram is rebuilt each time and given to
     * sourceProcessor. ensureRenderResources does nothing if switchToYuvMode already created the
     * resources.
     */
    @Override
    public void onPrepare() {
        doingDetect = false;
        frameSource.setDetectListener(this);
        if (yuvProgram != null) {
            yuvProgram.release();
        }
        yuvProgram = new TextureProgram(textureType);
        if (needsSurfaceRecreate) {
            needsSurfaceRecreate = false;
            switchToYuvMode();
        }
        sourceProcessor.setTextureProgram(yuvProgram);
        if (!isImageReaderMode()) {
            ensureRenderResources();
        }
        if (Logger.isLoggable()) {
            Logger.info(TAG, "[Lifecycle]yuv do not need crate surface mIsMadeOffScreenSurface ture");
        }
    }

    /**
     * After the frame source is destroyed, the engine's default EGL surface is made current again,
     * so later GL calls still have a current surface. Clearing eglSurface makes the next
     * createImageReaderSurface build a new one.
     */
    @Override
    public void onStop() {
        if (yuvProgram != null) {
            yuvProgram.release();
            yuvProgram = null;
        }
        if (offscreenProgram != null) {
            offscreenProgram.release();
            offscreenProgram = null;
        }
        if (frameSource != null) {
            frameSource.destroy();
            engineProvider.syncMakeDefaultEglCurrent();
            if (Logger.isLoggable()) {
                Logger.info(TAG, "[LifeCycle]release imageReader surface end stop preview step(4/4)");
            }
        }
        if (outputFbo != null) {
            outputFbo.release();
            outputFbo = null;
        }
        if (renderPrograms != null) {
            renderPrograms.release();
            renderPrograms = null;
        }
        eglSurface = null;
    }

    /**
     * The frame source is stopped before the base stop, which wakes a processNextFrame that may be
     * waiting.
     */
    @Override
    public void stop() {
        frameSource.stop();
        super.stop();
    }

    @Override
    public void stopWithCallback(Runnable runnable) {
        frameSource.stop();
        super.stopWithCallback(runnable);
    }

    /**
     * Called on the primary thread after a frame has been dispatched as finished, with doingDetect
     * already cleared.
     */
    public interface NewFrameListener extends AbsRenderPartner.FrameFlowListener {
        @PrimaryThread
        void handleNewFrameIfDoingDetect();
    }
}
