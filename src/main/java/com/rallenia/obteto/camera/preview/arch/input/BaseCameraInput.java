/*
 * Turns each camera frame notification into a filled StageDataContainer for the render pipeline.
 * Most setters post small tasks that write into the shared FrameInfoManager. handleFrameAvailable,
 * reached through SuperClassManager.onFrameAvailable, checks engine and producer state, applies
 * the fps limit unless a capture is pending, and takes a free container from a bounded queue.
 * packRenderParams then copies the current parameters and an FBO into the container before it is
 * dispatched. Containers come back through returnContainerToQueue; onPrepare must build the queue,
 * pool and size cache before frames arrive, and onStop releases them.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import android.graphics.RectF;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.CaptureState;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.InputStageData;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.TextureInputData;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraInputState;
import com.rallenia.obteto.camera.preview.arch.producer.ProducerStatus;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboSizeCacheWrap;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCacheOneByOneImpl;
import com.rallenia.obteto.camera.preview.util.FpsController;
import com.rallenia.obteto.camera.preview.util.TimeUtils;
import com.rallenia.obteto.camera.preview.util.TraceCompatUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class BaseCameraInput extends AbsInput {

    /**
     * Created with -1; setRenderMaxFps later sets the target, and handleFrameAvailable consults it
     * once per frame that carries no capture.
     */
    public final FpsController fpsController = new FpsController(-1);
    /**
     * Holds the free containers; take blocks while all queueCapacity containers are in flight,
     * which bounds the frames in the pipeline.
     */
    public ArrayBlockingQueue<StageDataContainer> containerQueue;
    /**
     * Every container created in onPrepare, including those currently out of the queue, so onStop
     * can release all of their FBOs.
     */
    public final List<StageDataContainer> containerPool = new LinkedList<>();
    /**
     * Last output size seen by packRenderParams, compared in either orientation to decide when the
     * FBO size cache must be reset.
     */
    public int cacheWidth;
    public int cacheHeight;

    public int queueCapacity;
    /**
     * When false, frames are dropped without a break being dispatched, except the frame that
     * carries a pending capture request.
     */
    public boolean enabled = true;
    /**
     * Set when handleFrameAvailable finds producer.isReady() true; checkPendingStop consumes it.
     */
    public boolean stopPending;


    /**
     * Shared frame state, written by the posted setter tasks and read when each frame is packed.
     */
    public final FrameInfoManager frameInfoManager = new FrameInfoManager();
    /**
     * Must be set through setProducer before the first frame, because handleFrameAvailable
     * dereferences it without a null check.
     */
    public ProducerStatus producer;
    /**
     * Built in onPrepare and nulled in onStop; it supplies the per-frame FBOs and takes them back
     * for reuse.
     */
    public FboSizeCacheWrap sizeCache;

    public BaseCameraInput(EglEngineProvider engineProvider, int queueCapacity) {
        super(engineProvider);
        this.queueCapacity = queueCapacity;
    }

    /**
     * Gives outside callers access to the private frame handling and to the cache size.
     */
    public SuperClassManager superClassManager = new SuperClassManager();

    public static FrameInfoManager getFrameInfoManager(BaseCameraInput input) {
        return input.frameInfoManager;
    }

    /**
     * Hook called with each container right after it is reset and timed, and before
     * packRenderParams fills it.
     */
    public void onContainerTaken(StageDataContainer stageDataContainer) {

    }

    public SuperClassManager getSuperClassManager() {
        return superClassManager;
    }

    public abstract void onPendingStop();


    /**
     * The flag is cleared before onPendingStop runs, so the hook fires once for each time the flag
     * was set.
     */
    public void checkPendingStop() {
        if (stopPending) {
            stopPending = false;
            onPendingStop();
        }
    }


    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns fpsController.shouldProcessFrame() unchanged; handleFrameAvailable drops the frame
     * when this is true.
     */
    public final boolean shouldSkipFrame() {
        return fpsController.shouldProcessFrame();
    }

    private void throttleFrame() {
        fpsController.advanceFrame();
    }

    /**
     * Every early exit except the disabled case dispatches a break with code -1, so downstream
     * learns the frame was not produced; a packed container is dispatched with code 0.
     */
    private void handleFrameAvailable() {
        // Taken before any check, so the take_queue and one_frame_handle timings include the wait
        // for a free container.
        long startNano = TimeUtils.nowNanos();
        //1. check engine's state.
        if (!state.equals("STATE_PREPARE_FINISH") || stopping) {
            dispatchBreak(-1, null, "handleFrameAvailable return .state:" + state);
            return;
        }

        // The producer must report the same prepared text as this partner, otherwise the frame is
        // dropped.
        if (!"STATE_PREPARE_FINISH".equals(producer.getStatusText())) {
            dispatchBreak(-1, null, "handleFrameAvailable return ,producer state:" +
                    producer.getStatusText());
            return;
        }

        if (!engineProvider.checkEglCoreAvailable()) {
            dispatchBreak(-1, null, "handleFrameAvailable return,engine state :" +
                    engineProvider.getEngineState());
            return;
        }

        // Marks the stop as pending and breaks with no container and no message; checkPendingStop
        // later runs onPendingStop.
        if (producer.isReady()) {
            stopPending = true;
            dispatchBreak(-1, null, null);
            return;
        }

        //2.check if is enabled
        // Mended: a capture that disables the input (startCapture's disableInput, applied before the capture
        // request) still takes its one frame; the input dropped it too, so the shot never completed.
        if (!isEnabled() && !FrameInfoManager.getCaptureRequest(frameInfoManager).requested) {
            return;
        }

        // A pending capture applies its sizes and bypasses fps throttling, so the rate limit never
        // drops the frame that carries the capture.
        if (!skipUpdateTexImageForCapture()) {
            if (shouldSkipFrame()) {
                dispatchBreak(-1, null, "skip one frame");
                return;
            } else {
                throttleFrame();
            }
        }

        //3.take stage data container
        StageDataContainer stageDataContainer;
        try {
            // Blocks this thread until a container is returned whenever all queueCapacity
            // containers are in use.
            stageDataContainer = containerQueue.take();
            // The FBO from the container's previous frame goes back to the size cache first;
            // packRenderParams assigns a fresh one.
            sizeCache.recycle(stageDataContainer.fbo);
            stageDataContainer.fbo = null;
            stageDataContainer.reset();
            stageDataContainer.timeCollector.startProcessAt("take_queue", startNano);
            stageDataContainer.timeCollector.endProcess("take_queue");
            stageDataContainer.timeCollector.startProcess("primary_total");
            stageDataContainer.timeCollector.startProcessAt("one_frame_handle", startNano);
        } catch (InterruptedException e) {
            if (Logger.isDebugEnabled()) {
                Logger.logException(getPartnerName(), e);
            }
            dispatchBreak(-1, null, e.getMessage());
            return;
        }

        //subclass hook for the taken container
        onContainerTaken(stageDataContainer);

        //fill render params in stage data container
        packRenderParams(stageDataContainer);

        // A missing FBO, or one of zero width or height, sends the container to dispatchBreak
        // instead of the pipeline.
        if (stageDataContainer.fbo == null || stageDataContainer.fbo.getWidth() <=
                0 ||
                stageDataContainer.fbo.getHeight() <= 0) {
            Logger.debug(getPartnerName(), "draw error!" +
                    "drawingFbo width or height equal zero! drawingFbo is null!!");

            //4.dispatchBreak
            dispatchBreak(-1, stageDataContainer, null);

            TraceCompatUtil.endTrace();
        } else {
            //check state again,put data into process.
            if (!state.equals("STATE_PREPARE_FINISH") && !stopping) {
                dispatchBreak(-1, stageDataContainer, "frame available but surfaceEngine not " +
                        "prepared");
                return;
            }
            //4.put data into process.
            dispatchFinish(0, stageDataContainer);
        }
    }

    /**
     * outputSize and the draw scene are copied before the capture block restores the saved size,
     * so a capture frame carries capture-time values. The FBO is fetched last, using getWidth and
     * getHeight as they stand after that restore.
     */
    public void packRenderParams(StageDataContainer stageDataContainer) {

        //清理渲染信息
        frameInfoManager.renderParams.clearFrameState();

        //拷贝渲染数据
        DrawScene drawScene = frameInfoManager.renderParams.getDrawScene();
        stageDataContainer.drawScene.copyFrom(drawScene);


        boolean mirror;
        // With a cache of 720x1280, params of 720x1280 or 1280x720 leave mirror false. Params of
        // 1080x1920 store 1080x1920 as the new cache and set mirror true.
        if (cacheWidth == frameInfoManager.renderParams.getWidth() && cacheHeight ==
                frameInfoManager.renderParams.getHeight()) {
            //No change
            mirror = false;
        } else if ((cacheHeight == frameInfoManager.renderParams.getWidth()) && (cacheWidth
                == frameInfoManager.renderParams.getHeight())) {
            //swapped sizes are already cached
            mirror = false;
        } else {
            cacheWidth = frameInfoManager.renderParams.getWidth();
            cacheHeight = frameInfoManager.renderParams.getHeight();
            mirror = true;
        }

        if (mirror) {
            Logger.debug(getPartnerName(), "clear cache");
            // Resets the size cache for the new dimensions and registers both orientations, so a
            // later width and height swap needs no further reset.
            sizeCache.clearAllCacheSize();
            sizeCache.addCacheSize(cacheWidth, cacheHeight);
            sizeCache.addCacheSize(cacheHeight, cacheWidth);
            sizeCache.clear();
        }

        //填充输入数据
        InputStageData inputStageData = stageDataContainer.inputData;
        inputStageData.timestamp = FrameInfoManager.getTimestamp(frameInfoManager);
        // True only on the frame where the output size changed to a pair that matches the cache in
        // neither orientation.
        inputStageData.mirrored = mirror;
        inputStageData.cameraInfo.backFacing = !frameInfoManager.renderParams.isFrontCamera();
        inputStageData.width = frameInfoManager.renderParams.getInputWidth();
        inputStageData.height = frameInfoManager.renderParams.getInputHeight();
        inputStageData.regionRect.set(frameInfoManager.renderParams.getValidRect());

        //填充纹理输入数据
        TextureInputData textureInputData = inputStageData.textureData;
        textureInputData.viewport.copyFrom(frameInfoManager.renderParams.getViewport());
        textureInputData.flipped = frameInfoManager.renderParams.isFlipped();
        textureInputData.extraMatrix = frameInfoManager.renderParams.getExtraMatrix();
        textureInputData.size.copyFrom(frameInfoManager.renderParams.getTextureSize());
        textureInputData.outputSize.set(frameInfoManager.renderParams.getWidth(),
                frameInfoManager.renderParams.getHeight());

        // Exactly one frame consumes a capture request: its state is copied into the container,
        // then requested is cleared so the next frame renders normally.
        if (FrameInfoManager.getCaptureRequest(frameInfoManager).requested) {
            inputStageData.captureState.copyFrom(FrameInfoManager.getCaptureRequest(frameInfoManager));
            // The capture is mirrored only for the front camera, and only when capture mirroring
            // is enabled.
            inputStageData.captureState.mirror = frameInfoManager.renderParams.isCaptureMirrorEnabled() &&
                    frameInfoManager.renderParams.isFrontCamera();
            FrameInfoManager.getCaptureRequest(frameInfoManager).requested = false;

            // Puts renderParams back to its saved size once the capture frame has its parameters.
            frameInfoManager.renderParams.restoreSize(frameInfoManager.renderParams.getSavedSize());
            Logger.debug(getPartnerName(), "packRenderParamInfo SurfaceTextureSize w，h:" +
                    frameInfoManager.renderParams.getSurfaceTextureSize().width + " "
                    + frameInfoManager.renderParams.getSurfaceTextureSize().height);
        }

        // Fetched at the current output size after any cache reset above; handleFrameAvailable
        // rejects a null or empty result.
        stageDataContainer.fbo = sizeCache.getFboTexture(frameInfoManager.renderParams.getWidth(),
                frameInfoManager.renderParams.getHeight());

    }

    public void requestCapture(AbsRenderManager.CaptureCallback captureCallback1,
                               AbsRenderManager.CaptureCallback captureCallback2,
                               int renderTimes, Size sampleSize,
                               boolean isVideoCapture) {
        // Deferred through postAction; the request affects the first frame handled after the task
        // runs.
        postAction(new CaptureRequestTask(this,
                sampleSize, captureCallback1, captureCallback2, renderTimes, isVideoCapture));
    }


    /**
     * Has side effects only while a capture is pending. The surface texture size is applied and
     * the preview texture size becomes the capture size for that frame.
     */
    public final boolean skipUpdateTexImageForCapture() {
        if (FrameInfoManager.getCaptureRequest(frameInfoManager).requested) {
            Logger.debug(getPartnerName(), "skip updateTexImage when need capture");

            Size surfaceTextureSize = frameInfoManager.renderParams.getSurfaceTextureSize();
            frameInfoManager.renderParams.applySurfaceTextureSize(surfaceTextureSize);
            Size cacheSize = frameInfoManager.renderParams.getCaptureSize();
            frameInfoManager.renderParams.setPreviewTextureSize(cacheSize.width, cacheSize.height);
            return true;

        }
        return false;
    }


    /**
     * Called after downstream use so handleFrameAvailable can take the container again. If the put
     * is interrupted or the container is null, the failure is only logged and nothing is queued.
     */
    public void returnContainerToQueue(StageDataContainer stageDataContainer) {
        try {
            containerQueue.put(stageDataContainer);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Logger.warn(getPartnerName(), "return fbo into produce queue failed");

        } catch (NullPointerException e) {
            e.printStackTrace();
            Logger.warn(getPartnerName(),
                    "return fbo into produce queue failed " +
                    ",stageDataContainer is null");
        }
    }

    /**
     * Like most setters here, this only posts a task, so the value reaches renderParams when the
     * task runs, not when this returns.
     */
    public void setActivityOrientation(int activityOrientation) {
        postActionWithDescription(new SetActivityOrientationTask(this,
                activityOrientation),
                "setActivityOrientation");
    }

    public void setCameraFacing(boolean cameraFacing) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getPartnerName(), "setCameraFacing");
        }
        postActionWithDescription(new SetCameraFacingTask(this, cameraFacing),
                "setCameraFacing");
    }

    /**
     * @param deviceOrientation device orientation
     * @return Whether Succeed
     */
    public boolean setDeviceOrientation(final int deviceOrientation) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getPartnerName(), "new processOrientation:" + deviceOrientation);
        }
        // Returns the post result; unlike setValidRect, nothing is applied directly when posting
        // fails.
        return postActionWithDescription(new SetDeviceOrientationTask(this, deviceOrientation),
                "setDeviceOrientation");
    }

    public void setDisableAutoMirrorWhenCapturing(boolean disableAutoMirrorWhenCapturing) {
        postActionWithDescription(new SetAutoMirrorDisabledTask(this,
                disableAutoMirrorWhenCapturing),
                "setDisableAutoMirrorWhenCapturing");
    }


    public void setDrawScene(DrawScene scene) {
        postActionWithDescription(new SetDrawSceneTask(this, scene), "setDrawScene");
    }

    public void applyAutoMirrorDisabled(boolean flag) {
        frameInfoManager.renderParams.setAutoMirrorDisabled(flag);
    }

    /**
     * Written directly on the caller's thread, not posted; it takes effect from the next frame
     * checked.
     */
    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public void setSurfaceSize(int surfaceSize, int cameraSize) {
        postAction(new SetSurfaceSizeTask(this, surfaceSize, cameraSize));
    }

    public void setPreviewTextureSize(int w, int h) {
        postActionWithDescription(new SetPreviewTextureSizeTask(this, w, h),
                "setPreviewTextureSize");
    }

    public void setProducer(ProducerStatus producer) {
        this.producer = producer;
    }

    public void setRenderMaxFps(int maxFps) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(getPartnerName(), "setRenderMaxFps:" + maxFps);
        }
        // Applied directly on the caller's thread, without posting a task.
        fpsController.setTargetFps(maxFps);
    }

    public void setFrameTimestamp(long timestamp) {
        postAction(new SetFrameTimestampTask(this, timestamp));
    }

    public void setValidRect(final RectF realRect) {
        boolean postResult = postActionWithDescription(new SetValidRectTask(this,
                        realRect),
                "setValidRect");
        // When posting fails, the rect is written directly on the calling thread instead.
        if (postResult) {
            return;
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(getPartnerName(), "post setValidRect fail,set on other thread:" +
                    realRect.toString());
        }
        frameInfoManager.renderParams.setValidRect(realRect);
    }

    /**
     * Fills the queue with queueCapacity fresh containers and also keeps each one in
     * containerPool. An interruption leaves fewer containers, which lowers how many frames can be
     * in flight.
     */
    @Override
    public void onPrepare() {
        stopPending = false;
        containerQueue =
                new ArrayBlockingQueue<>(queueCapacity);
        try {
            for (int i = 0; i < queueCapacity; i++) {
                StageDataContainer stageDataContainer = new StageDataContainer();
                containerQueue.put(stageDataContainer);
                containerPool.add(stageDataContainer);
            }
        } catch (InterruptedException e) {
            Logger.error(getPartnerName(), "[LifeCycle]init produce queue failed", e);
        }


        // Must exist before the first frame, because packRenderParams and handleFrameAvailable use
        // it without a null check.
        sizeCache = new FboSizeCacheWrap(new FboTextureCacheOneByOneImpl());
    }


    /**
     * Drops any pending capture and the draw scene, then releases each container's FBO through the
     * pool, which lists queued and in-flight containers alike. Finally it empties both collections
     * and the size cache.
     */
    @Override
    public void onStop() {
        FrameInfoManager.getCaptureRequest(frameInfoManager).requested = false;
        frameInfoManager.renderParams.setDrawScene(null);
        //clean all fbo
        for (StageDataContainer stageDataContainer : containerPool) {
            if (stageDataContainer.fbo != null) {
                stageDataContainer.fbo.release();
                stageDataContainer.fbo = null;
            }
        }
        containerPool.clear();
        if (containerQueue != null) {
            containerQueue.clear();
        }

        if (sizeCache != null) {
            sizeCache.clear();
            sizeCache = null;
        }
    }

    /**
     * Inner class that lets outside code drive frame handling and seed the cache size that
     * packRenderParams compares against.
     */
    public class SuperClassManager {

        public void onFrameAvailable() {
            handleFrameAvailable();
        }

        /**
         * Seeding the cache with the first output size stops packRenderParams from treating that
         * size as a change and resetting the FBO cache.
         */
        public void setCacheSize(int width, int height) {
            cacheWidth = width;
            cacheHeight = height;
        }
    }

    /**
     * Per-input frame state, holding the pending capture request, the latest frame timestamp and
     * the render parameters; the posted tasks reach it through static accessors.
     */
    public static class FrameInfoManager {

        public final CaptureState captureRequest = new CaptureState();
        public long timestamp;
        public final CameraInputState renderParams = new CameraInputState();


        public static CaptureState getCaptureRequest(FrameInfoManager frameInfoManager) {
            return frameInfoManager.captureRequest;
        }

        public static long getTimestamp(FrameInfoManager frameInfoManager) {
            return frameInfoManager.timestamp;
        }

        /**
         * Returns the value just stored.
         */
        public static long setTimestamp(FrameInfoManager frameInfoManager, long timestamp) {
            frameInfoManager.timestamp = timestamp;
            return timestamp;
        }


    }

}
