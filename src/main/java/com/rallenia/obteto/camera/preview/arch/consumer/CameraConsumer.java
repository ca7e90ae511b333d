/*
 * Takes staged frames and copies each frame's metadata into one reused RenderFrameData. It draws
 * the input texture into a target FBO from the cache, then either serves capture callbacks or
 * hands the FBO to the dispatcher for effects and output. processFrame is the per-frame entry: it
 * calls drawFrame, returns the target FBO to the cache unless a capture callback kept it, resets
 * the reused frame data and reports finish or break. onPrepare must run before any frame so the
 * texture programs and FBO cache exist; onStop releases both and sets them to null. Engine
 * listener callbacks forward EGL lifecycle events to the dispatcher.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.BitmapUtils;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.ImageCapture;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.TextureProgram;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.RgbaData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.CaptureState;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageFrameData;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCacheOneByOneImpl;
import com.rallenia.obteto.camera.preview.util.TraceCompatUtil;

import java.util.Arrays;

public class CameraConsumer extends AbsRenderPartner implements EglEngineListener {

    public static String TAG = "CameraConsumer";

    /**
     * Snapshot of the last scene seen; updateDrawScene compares new scenes against it so the
     * dispatcher is notified only on a real change.
     */
    public DrawScene drawScene;


    /**
     * 等待截图，不作为停止标志
     */
    public volatile boolean waitingCapture = false;

    /**
     * Created once in the constructor; renderers, receivers, interceptors and listeners are all
     * held by it, and most public methods here just delegate.
     */
    public final ConsumerDispatcher dispatcher;

    /**
     * Null until onPrepare and again after onStop; drawing in between relies on it.
     */
    public RenderTexturePrograms texturePrograms;
    /**
     * Same lifecycle as texturePrograms; supplies target FBOs sized like the input FBO.
     */
    public FboTextureCache fboTextureCache;

    /**
     * One instance reused for every frame; processFrame resets it after each frame, so its
     * contents are valid only during one processFrame call.
     */
    public RenderFrameData renderFrameData = new RenderFrameData();

    /**
     * Written at the end of each capture; when false, processFrame keeps the capture frame's FBO
     * out of the cache because a callback received it.
     */
    public boolean needRecycleFbo = true;

    public CameraConsumer(@NonNull EglEngineProvider engineProvider) {
        super(engineProvider);
        dispatcher = new ConsumerDispatcher(engineProvider);
        dispatcher.setTexturePrograms(texturePrograms);
    }

    @Override
    public void onPrepare() {
        // Clears a capture wait left from an earlier run, otherwise every normal frame after a
        // restart would be dropped.
        setWaitingCapture(false);

        if (texturePrograms == null) {
            texturePrograms = new RenderTexturePrograms();
        } else {
            if (Logger.isDebug()) {
                Logger.warn(TAG, "[LifeCycle]runPrepare mTexturePrograms is not null");
            }
        }
        // Passed again here because onStop nulls the field and a new instance may have just been
        // created.
        dispatcher.setTexturePrograms(texturePrograms);

        // Releasing before init means a reused instance never keeps objects from an earlier init.
        texturePrograms.release();
        texturePrograms.init();

        // A new cache per prepare; the previous one was cleared in onStop.
        fboTextureCache = new FboTextureCacheOneByOneImpl();
    }


    @Override
    public void onStop() {
        // After this, drawFrame must not run until onPrepare creates both again, since they are
        // dereferenced without null checks.
        texturePrograms.release();
        texturePrograms = null;

        fboTextureCache.clear();
        fboTextureCache = null;
    }

    public final void updateDrawScene(DrawScene drawScene) {
        // Example: the same scene passed twice returns early the second time, so the dispatcher
        // sees one notifySceneChanged.
        if (this.drawScene != null && this.drawScene.isSameAs(drawScene)) {
            return;
        }
        // Stores a copy, so later changes to the caller's object do not alter the snapshot used by
        // isSameAs.
        this.drawScene = new DrawScene(drawScene);
        if (Logger.isDebug()) {
            Logger.debug(TAG, "scene changed:" + this.drawScene);
        }
        dispatcher.notifySceneChanged(this.drawScene);
    }

    public final void dispatchTexture(RenderFrameData renderFrameData) {
        if (dispatcher != null) {
            // The cache goes along so the effect step can take further FBOs from it.
            dispatcher.processFbo(renderFrameData, fboTextureCache);
        }
    }

    public final void dispatchOutput(RenderFrameData renderFrameData, int textureId) {
        if (dispatcher != null) {
            dispatcher.outputTexture(texturePrograms, renderFrameData, textureId);
        }
    }

    @Override
    public String getPartnerName() {
        return TAG;
    }

    public void setFrameCount(int frameCount) {
        // The dispatcher stores the count as its expected stream id, which frames are later
        // checked against.
        this.dispatcher.setExpectedStreamId(frameCount);
    }


    /**
     * 投递绘制帧任务
     *
     * @param inputData 待绘制的帧数据
     */
    public void postFrame(StageDataContainer inputData) {
        // Drawing happens later through the partner's action queue, not on the calling thread.
        postAction(new DrawFrameTask(this, inputData));
    }


    public final void fillFrameData(StageDataContainer cache, RenderFrameData renderFrameData) {
        Fbo fbo = cache.fbo;
        // The target FBO has the input FBO's width and height, so one viewport fits both when
        // drawing.
        renderFrameData.fbo = fboTextureCache.getFboTexture(fbo.getWidth(), fbo.getHeight());

        // Yuv, rgba, region and camera info are copied into objects the reused frame already owns,
        // while detectData and timeCollector are shared references.
        StageFrameData frameData = cache.frameData;
        renderFrameData.inputTimestamp = frameData.inputTimestamp;
        renderFrameData.outputTimestamp = frameData.outputTimestamp;
        renderFrameData.detectData = frameData.detectData;
        renderFrameData.yuvData.copyFrom(frameData.yuvData);
        renderFrameData.rgbaData.copyFrom(frameData.rgbaData);
        renderFrameData.mirrored = frameData.mirrored;
        renderFrameData.height = frameData.height;
        renderFrameData.width = frameData.width;
        renderFrameData.isCropTextureForOutput = frameData.hasRegion;
        renderFrameData.regionRect.set(frameData.regionRect);
        renderFrameData.cameraInfo.copyFrom(frameData.cameraInfo);
        // ready mirrors captureFrame, so downstream code sees capture frames as ready and normal
        // frames as not ready.
        renderFrameData.ready = frameData.captureState.captureFrame;
        renderFrameData.firstFrame = frameData.firstFrame;
        renderFrameData.timeCollector = cache.timeCollector;
    }

    private void draw2DTextureToTarget(int textureId, int fboTexture) {
        // Uses the default program and the shared constant vertex and texture buffers and
        // matrices; slot 0 of the shared texture-id array is overwritten on each call.
        TextureProgram textureProgram = texturePrograms.getDefaultProgram();
        int[] textureIds = texturePrograms.getTextureIds();
        textureIds[0] = textureId;
        textureProgram.draw(
                ConstantValues.VERTEX_BUFFER, ConstantValues.TEXTURE_BUFFER
                , textureIds
                , GLES20.GL_TEXTURE_2D
                , fboTexture
                , ConstantValues.VERTEX_MATRIX, ConstantValues.TEXTURE_MATRIX
        );
    }


    public final boolean shouldRecycle(boolean isCaptureState) {
        // Normal frames are always recycled; a capture frame only when the last capture left
        // needRecycleFbo true. Example: a capture with an FBO filtered callback sets it false, so
        // shouldRecycle(true) returns false.
        return !isCaptureState || needRecycleFbo;
    }


    // 返回frameType
    public final int drawFrame(StageDataContainer cache) {
        // Returns -1 when the frame is dropped or aborted, 2 for a capture frame and 0 for a
        // normal frame; processFrame turns -1 into a break and the others into a finish.
        Fbo fbo = cache == null ? null : cache.fbo;
        if (fbo == null) {
            return -1;
        }

        StageFrameData frameData = cache.frameData;
        RenderFrameData renderFrameData = this.renderFrameData;
        int typeState;
        // A frame is drawn only if prepare has finished, no stop is underway and, while a capture
        // is awaited, the frame is itself the capture frame.
        if (!state.equals("STATE_PREPARE_FINISH") || stopping || waitingCapture && !frameData.captureState.captureFrame) {
            Logger.debug(TAG, "handleMessage MSG_ON_FRAME_AVAILABLE error, the curr state is " + state
                    + ",mIsStopping:" + stopping + ",mWaitingCapture:" + waitingCapture
                    + ",isCaptureFrame:" + (!frameData.captureState.captureFrame));
            return -1;
        }

        // A mirrored input clears the whole FBO cache before this frame's target is taken, so no
        // FBO cached from earlier frames is reused for it.
        if (cache.inputData.mirrored) {
            Logger.debug(TAG, "draw clear cache");
            fboTextureCache.clear();
        }
        //【步骤1】准备好渲染参数
        fillFrameData(cache, renderFrameData);
        //【步骤2】更新drawScene
        updateDrawScene(cache.drawScene);

        if (frameData.captureState.captureFrame) {//截图帧
            // Ending the wait first means normal frames after this one are no longer dropped.
            setWaitingCapture(false);
            takeCapture(cache, fbo);
            typeState = 2;
        } else {//非截图帧
            // 绘制纹理到FBO
            GLES20.glViewport(0, 0, fbo.getWidth(), fbo.getHeight());
            // Copies the input FBO's texture into the target FBO taken in fillFrameData.
            draw2DTextureToTarget(fbo.getTexture().getTextureId(), renderFrameData.fbo.getFrameBufferId());
            // An extra glFlush, done only for one specific device model.
            if ("Redmi 5 Plus".equals(Build.MODEL)) {
                GLES20.glFlush();
            }
            //【步骤3】dispatchTexture
            if (stopping) {
                Logger.error(TAG, "draw dispatcherDrawTexture begin, return .the curr state is stopping");
                return -1;
            }
            // stopping is checked again before each step because a stop can be requested while
            // drawing; a stop here skips both effects and output and returns -1.
            dispatchTexture(renderFrameData);
            //【步骤4】dispatchOutput
            // 画到目标上去了，把最终的纹理id传递过去
            int destTextureId = renderFrameData.fbo.getTexture().getTextureId();
            if (stopping) {
                Logger.error(TAG, "draw dispatcherOutputTexture begin, return .the curr state is stopping");
                return -1;
            }
            dispatchOutput(renderFrameData, destTextureId);
            typeState = 0;
        }

        return typeState;
    }

    /**
     * Draws the input into the target FBO, then serves up to two callbacks: the original image
     * before effects and the filtered image after dispatchTexture. Each callback gets either a
     * CaptureInfo holding an FBO or a Bitmap read back from one, and clipping first produces a new
     * FBO. Finally it records whether processFrame may recycle the target FBO.
     */
    public final void takeCapture(StageDataContainer cache, Fbo fbo) {
        if (Logger.isDebug()) {
            Logger.debug(TAG, "takeCapture");
        }
        RenderFrameData renderFrameData = this.renderFrameData;
        CaptureState captureState = cache.frameData.captureState;
        DetectData detectData = renderFrameData.detectData;
        // This same value, null when there is no detect data, goes to both callbacks.
        Object detectedDataWrapper = detectData == null ? null : detectData.mDetectData;
        GLES20.glViewport(0, 0, fbo.getWidth(), fbo.getHeight());
        // 绘制纹理到FBO
        draw2DTextureToTarget(fbo.getTexture().getTextureId(), renderFrameData.fbo.getFrameBufferId());
        if (Logger.isDebug()) {
            Logger.debug(TAG, "takeCapture draw2DTextureToTarget end");
        }
        //【步骤2】使用shader
        if (Logger.isDebug()) {
            Logger.debug(TAG, "takeCapture isCaptureUsedAlphaPipe：" + captureState.useAlphaPipe);
        }
        // ImageCapture is built with this one program for every copy and read in this capture.
        TextureProgram textureProgram = captureState.useAlphaPipe ? texturePrograms.getAlphaProgram() : texturePrograms.getDefaultProgram();
        ImageCapture imageCapture = new ImageCapture(textureProgram);
        // 截图
        AbsRenderManager.CaptureCallback originalImageCallback = captureState.originalCallback;//原图
        AbsRenderManager.CaptureCallback filteredImageCallback = captureState.filteredCallback;//滤镜图
        Fbo originalFbo;
        // When the original callback wants an FBO and a filtered image follows, the original is
        // first copied to its own FBO, because dispatchTexture later renders effects over
        // renderFrameData.fbo.
        if (originalImageCallback != null && filteredImageCallback != null
                && originalImageCallback.isFBO()) {
            ImageCapture.Config params = new ImageCapture.Config();
            params.clip = false;
            params.fbo = renderFrameData.fbo;
            // The copy is unclipped; clipping is applied below as for any other original.
            originalFbo = imageCapture.captureFbo(params);
        } else {
            // With a single callback, or a Bitmap original, the original is read before effects
            // run, so no separate copy is needed.
            originalFbo = renderFrameData.fbo;
        }

        if (captureState.originalCallback != null) {
            //原图
            boolean clip = captureState.clip;// 是否裁切
            ImageCapture.Config params = new ImageCapture.Config();
            params.clip = clip;
            params.fbo = originalFbo;
            if (originalImageCallback.isFBO()) {//fbo的话，转换成nativeImage
                // Clipping yields a new FBO and the unclipped source is released; when a copy was
                // made above, the copy is what gets released.
                if (params.clip) {
                    Fbo newFbo = imageCapture.captureFbo(params);
                    params.fbo.release();
                    params.fbo = newFbo;
                }
                // For mirrored frames the CaptureInfo also carries deep copies of the rgba and yuv
                // data; otherwise those fields are null.
                BaseCamera.CaptureInfo captureInfo = packageCaptureInfo(params, renderFrameData);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture originalNativeImage read end");
                }
                originalImageCallback.onCaptureCompleted(captureInfo, detectedDataWrapper);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture originalNativeImage onCaptureCompleted end");
                }
            } else {//否则，转换成bitmap
                // The Bitmap path reads pixels back, so the FBO itself is not handed to the
                // callback.
                Bitmap bitmap = imageCapture.captureBitmap(params);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture originalImage read end");
                }
                originalImageCallback.onCaptureCompleted(bitmap, detectedDataWrapper);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture originalImage onCaptureCompleted end");
                }
            }
        }

        if (captureState.filteredCallback != null) {
            //滤镜图
            dispatchTexture(renderFrameData);
            if (Logger.isDebug()) {
                Logger.debug(TAG, "takeCapture filteredImageCallback dispatcherDrawTexture end");
            }

            boolean clip = captureState.clip;
            ImageCapture.Config params = new ImageCapture.Config();
            params.clip = clip;
            // renderFrameData.fbo here is the FBO the effect step left after dispatchTexture.
            params.fbo = renderFrameData.fbo;
            if (filteredImageCallback.isFBO()) {//fbo的话，转换成nativeImage
                if (params.clip) {
                    Fbo newFbo = imageCapture.captureFbo(params);
                    params.fbo.release();
                    params.fbo = newFbo;
                }
                BaseCamera.CaptureInfo captureInfo = packageCaptureInfo(params, renderFrameData);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture filteredNativeImage read end");
                }
                filteredImageCallback.onCaptureCompleted(captureInfo, detectedDataWrapper);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture filteredNativeImage onCaptureCompleted end");
                }
            } else {//否则，转换成bitmap
                Bitmap bitmap = imageCapture.captureBitmap(params);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture filteredImage read end");
                }
                filteredImageCallback.onCaptureCompleted(bitmap, detectedDataWrapper);
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "takeCapture filteredImage onCaptureCompleted end");
                }
            }
        }

        // Must come after both callbacks, because processFrame reads this value right after
        // drawFrame returns.
        needRecycleFbo = isNeedRecycleFbo(captureState);
        if (Logger.isDebug()) {
            Logger.debug(TAG, "takeCapture end isNeedRecycleFboWhenCapture: " + needRecycleFbo);
        }
    }

    /**
     * The filtered callback decides when present (an original wanting an FBO has its own copy),
     * otherwise the original one; with no callback or no state the FBO is recycled.
     */
    public final boolean isNeedRecycleFbo(CaptureState captureState) {
        if (captureState == null) {
            return true;
        }
        // Example: a filtered callback with isFBO true gives false; a Bitmap filtered callback
        // gives true even if the original wants an FBO, since that original got its own copy.
        if (captureState.filteredCallback != null) {
            return !captureState.filteredCallback.isFBO();
        }
        // With no filtered callback, only the original callback's type decides.
        AbsRenderManager.CaptureCallback captureCallback = captureState.originalCallback;
        boolean isFbo;
        if (captureCallback != null) {
            isFbo = captureCallback.isFBO();
        } else {
            captureCallback = captureState.filteredCallback;
            if (captureCallback == null) {
                return true;
            }
            isFbo = captureCallback.isFBO();
        }

        return !isFbo;
    }


    // 包装截图信息，返回的info中：如果当前参数中的mirrored为true，则会拷贝renderFrameData中的rgbaData和yuvData
    public final BaseCamera.CaptureInfo packageCaptureInfo(ImageCapture.Config params, RenderFrameData renderFrameData) {
        // On null input it returns null, and that null is what the FBO callback then receives.
        if (params == null || renderFrameData == null) {
            if (Logger.isDebug()) {
                Logger.error(TAG, "packageCaptureInfo params error! config:" + params + " renderFrameData:" + renderFrameData);
            }
            return null;
        }

        BaseCamera.CaptureInfo captureInfo = new BaseCamera.CaptureInfo();
        captureInfo.fbo = params.fbo;
        // Deep copies are made only for mirrored frames, so the capture does not share data with
        // the reused frame.
        captureInfo.rgbaData = renderFrameData.mirrored ? copyRgbaData(renderFrameData.rgbaData) : null;
        captureInfo.yuvData = renderFrameData.mirrored ? copyYuvData(renderFrameData.yuvData) : null;

        return captureInfo;
    }

    /**
     * After copyFrom, a present buffer is replaced by a BitmapUtils copy, so the result does not
     * point at the source's buffer; null input gives null.
     */
    public final RgbaData copyRgbaData(RgbaData rgbaData) {
        if (rgbaData == null) {
            return null;
        }

        RgbaData newRgbaData = new RgbaData();
        newRgbaData.copyFrom(rgbaData);
        if (rgbaData.buffer != null) {
            newRgbaData.buffer = BitmapUtils.copyRgba(rgbaData.buffer);
        }

        return newRgbaData;
    }

    public final YuvData copyYuvData(YuvData yuvData) {
        if (yuvData == null) {
            return null;
        }

        YuvData newYuvData = new YuvData();
        newYuvData.copyFrom(yuvData);
        if (yuvData.bytes != null) {
            // Arrays.copyOf with the full length gives a separate array of the same size; the two
            // log lines print both array references to show they differ.
            newYuvData.bytes = Arrays.copyOf(yuvData.bytes, yuvData.bytes.length);
            Logger.debug(TAG, "copyYUV srcData length:" + yuvData.bytes.length + " width:" + yuvData.width + " height:" + yuvData.height + " this:" + yuvData.bytes);
            Logger.debug(TAG, "copyYUV destData length:" + newYuvData.bytes.length + " width:" + newYuvData.width + " height:" + newYuvData.height + " this:" + newYuvData.bytes);
        }

        return newYuvData;
    }

    public void addRenderInterceptor(RendererManager.RenderInterceptor renderInterceptor) {
        // Interceptors and receivers are only forwarded; the dispatcher decides how and on which
        // thread they are applied.
        dispatcher.addRenderInterceptor(renderInterceptor);
    }

    public void removeRenderInterceptor(RendererManager.RenderInterceptor renderInterceptor) {
        dispatcher.removeRenderInterceptor(renderInterceptor);
    }

    public void addOutputReceiver(AbsTextureOutputReceiver receiver) {
        dispatcher.addOutputReceiver(receiver);
    }

    public void removeOutputReceiver(AbsTextureOutputReceiver receiver) {
        dispatcher.removeOutputReceiver(receiver);
    }

    public void setNodesServer(NodesServer nodesServer) {
        dispatcher.setNodesServer(nodesServer);
    }

    @Override
    public void addFrameFlowListener(FrameFlowListener listener) {
        super.addFrameFlowListener(listener);

        // Every listener goes to the base class; only those that also implement the dispatcher's
        // detected-data interface are registered with the dispatcher as well.
        if (listener instanceof ConsumerDispatcher.DetectedDataListener) {
            dispatcher.addFrameFlowListener((ConsumerDispatcher.DetectedDataListener) listener);
        }
    }

    @Override
    public void onEnginePrepareAfter(EglCore eglCore) {
        dispatcher.onEnginePrepareAfter(eglCore);
    }

    @Override
    public void onEnginePrepareBefore() {
        // A new engine prepare clears any capture wait before the dispatcher is marked to make its
        // context current again.
        setWaitingCapture(false);
        dispatcher.markMakeCurrentPending();
    }

    @Override
    public void onEngineStopBefore() {
        dispatcher.onEngineStopBefore();
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void prepareWithCallback(
            Runnable callback
    ) {
        super.prepareWithCallback(callback);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void stopWithCallback(
            Runnable callback
    ) {
        super.stopWithCallback(callback);
    }

    public void setWaitingCapture(boolean waitingCapture) {
        this.waitingCapture = waitingCapture;
    }

    public void addRenderers(
            RendererManager.Renderer... renderers
    ) {
        // The whole array is passed in a single setRenderers call on the dispatcher.
        dispatcher
                .setRenderers(renderers)
        ;
    }

    public final void processFrame(StageDataContainer inputData) {
        TraceCompatUtil.beginTrace("RenderFrame");
        // Order matters: drawFrame, then the recycle decision, then reset, then finish or break.
        int frameType = drawFrame(inputData);
        // Computed with null checks of its own because drawFrame returns -1 for null input and
        // this still runs.
        boolean isCaptureFrame = inputData != null
                && inputData.frameData != null
                && inputData.frameData.captureState != null
                && inputData.frameData.captureState.captureFrame
                ;
        // The target FBO goes back to the cache unless a capture callback kept it.
        if (renderFrameData.fbo != null && shouldRecycle(isCaptureFrame)) {
            fboTextureCache.recycle(renderFrameData.fbo);
        }
        // Reset after the recycle check so the next frame starts from an empty RenderFrameData.
        renderFrameData.reset();
        if (frameType == -1) {
            // A -1 result is reported as a break, with no extra data.
            dispatchBreak(frameType, inputData, null);
        } else {
            dispatchFinish(frameType, inputData);
        }
        TraceCompatUtil.endTrace();
    }


    public void dispatchAlreadyPrepareFinish() {
        // Starts receiving engine lifecycle callbacks once prepare has finished, and tells the
        // dispatcher it is attached.
        engineProvider.addEngineListener(this);
        dispatcher.setEngineListenerAttached(true);
    }

    public void dispatchStopFinish() {
        // Reverses dispatchAlreadyPrepareFinish and also has the dispatcher recycle its renderers.
        engineProvider.removeEngineListener(this);
        dispatcher.recycleRenderers();
        dispatcher.setEngineListenerAttached(false);
    }
}
