/*
 * Runs the effect stage for one frame once the frame passes the dispatcher's stream check. It
 * fills the dispatcher's shared effect-frame data and calls GL status observers, then sends each
 * required provider its detection result. Next it runs the renderer chain, which sets the frame's
 * FBO, recycles the detection results of frames that are not ready, and finally tells frame-flow
 * listeners that detection handling is done. All shared state lives in the dispatcher and is read
 * through its static accessors.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.core.nodes.NodesNormalProvider;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesGLStatusObserver;
import com.rallenia.obteto.camera.core.util.BusyLogger;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.MethodTimeUtils;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;

import java.util.ArrayList;

class FrameDispatchHandler implements FboProcessor {

    public final ConsumerDispatcher dispatcher;

    public FrameDispatchHandler(ConsumerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }


    @Override
    public void processFbo(RenderFrameData frame, FboTextureCache cache) {
        // A frame failing the stream check is skipped entirely, so listeners get no end callback
        // for it.
        if (!dispatcher.checkStreamId(frame.inputTimestamp)) {
            Logger.debug("ConsumerDispatcher", "outputTexture stream data is invalid stream");
            return;
        }

        if (BusyLogger.isLoggable()) {
            BusyLogger.log("ConsumerDispatcher", "drawTexture start");
        }

        // Observers see the frame before detection results are sent and before effects are
        // rendered.
        dispatchTextureCallback(frame);
        if (BusyLogger.isLoggable()) {
            BusyLogger.log("ConsumerDispatcher", "drawTexture onDispatchDetectedData");
        }

        // 算法结果转换
        dispatchDetectedData(frame);

        if (BusyLogger.isLoggable()) {
            BusyLogger.log("ConsumerDispatcher", "drawTexture rendererExecute");
        }

        // fbo处理特效
        renderEffects(frame, cache);

        recycleDetectedData(frame);

        // 特效和算法结果转换完成
        int size = ConsumerDispatcher.getFrameFlowListeners(dispatcher).size();
        for (int i = 0; i < size; ++i) {
            ConsumerDispatcher.getFrameFlowListeners(dispatcher).get(i).dispatchDetectedDataEnd(frame.detectData, frame.ready);
        }

        if (BusyLogger.isLoggable()) {
            BusyLogger.log("ConsumerDispatcher", "drawTexture complete");
        }
    }


    public final void dispatchTextureCallback(RenderFrameData frame) {
        // Returns without doing anything when no nodes server is set or the shared effect-frame
        // data is null.
        NodesServer nodesServer = ConsumerDispatcher.getNodesServer(dispatcher);
        if (nodesServer == null) {
            return;
        }
        if (ConsumerDispatcher.getEffectFrameData(dispatcher) == null) {
            if (Logger.isDebug()) {
                Logger.error("ConsumerDispatcher", "onDispatchTexture mEffectFrameData is null.");
            }
            return;
        }

        // One shared effect-frame object is overwritten for every frame with this frame's ready
        // flag, size, camera info, yuv and rgba data.
        ConsumerDispatcher.getEffectFrameData(dispatcher).ready = frame.ready;
        ConsumerDispatcher.getEffectFrameData(dispatcher).width = frame.width;
        ConsumerDispatcher.getEffectFrameData(dispatcher).height = frame.height;
        ConsumerDispatcher.getEffectFrameData(dispatcher).cameraInfo.copyFrom(frame.cameraInfo);
        ConsumerDispatcher.getEffectFrameData(dispatcher).yuvData.copyFrom(frame.yuvData);
        ConsumerDispatcher.getEffectFrameData(dispatcher).rgbaData.copyFrom(frame.rgbaData);

        frame.timeCollector.startProcess("render_texture_callback");
        ArrayList observers = nodesServer.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            // Only NodesGLStatusObserver entries are called; other observers in the list are
            // skipped.
            if (!(observers.get(i) instanceof NodesGLStatusObserver)) {
                continue;
            }

            // The timestamp is 0 when method timing is off and is then never used.
            long timestamp = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            NodesGLStatusObserver observer = (NodesGLStatusObserver) observers.get(i);
            observer.onTextureCallback(ConsumerDispatcher.getEffectFrameData(dispatcher));
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodTime(observers.get(i), "onTextureCallback", timestamp);
            }
        }
        frame.timeCollector.endProcess("render_texture_callback");
    }

    /**
     * 分发算法结果
     */
    public final void dispatchDetectedData(RenderFrameData frame) {
        DetectData data = frame.detectData;
        if (data == null) {
            return;
        }
        // The cast throws ClassCastException if mDetectData holds any other type.
        Detector.DetectedDataWrapper wrapper = (Detector.DetectedDataWrapper) data.mDetectData;

        if (wrapper != null && ConsumerDispatcher.getNodesServer(dispatcher) != null) {

            ArrayList<NodesNormalProvider> providers = ConsumerDispatcher.getNodesServer(dispatcher).getNormalProviders();
            int nodeSize = providers.size();
            for (int i = 0; i < nodeSize; i++) {
                NodesNormalProvider provider = providers.get(i);
                // Providers that do not require processing get nothing this frame.
                if (!provider.isRequiredProcess()) {
                    continue;
                }

                // Results are looked up by provider key; a key with no result sends null to the
                // provider.
                Object inputData = wrapper.results.get(providers.get(i).getProviderKey());
                long timestamp = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                if (TimeConsumingCollector.enabled) {
                    frame.timeCollector.startProcess(TimeConsumingCollector.getSendKey(provider.getName()));
                }
                provider.send(inputData, frame);
                if (TimeConsumingCollector.enabled) {
                    frame.timeCollector.endProcess(TimeConsumingCollector.getSendKey(provider.getName()));
                }
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodTime(providers.get(i), "send", timestamp);
                }
            }
        }
    }

    public final void recycleDetectedData(RenderFrameData frame) {
        DetectData data = frame.detectData;
        if (data == null) {
            return;
        }
        Detector.DetectedDataWrapper wrapper = (Detector.DetectedDataWrapper) data.mDetectData;

        if (wrapper != null && ConsumerDispatcher.getNodesServer(dispatcher) != null) {

            ArrayList<NodesNormalProvider> providers = ConsumerDispatcher.getNodesServer(dispatcher).getNormalProviders();
            int nodeSize = providers.size();
            for (int i = 0; i < nodeSize; i++) {
                // This loop covers every provider, including those skipped by
                // dispatchDetectedData.
                NodesNormalProvider provider = providers.get(i);
                Object inputData = wrapper.results.get(providers.get(i).getProviderKey());
                // Results are recycled only for frames not marked ready; capture frames have ready
                // set, so their results are kept.
                if (!frame.ready) {
                    provider.recycle(inputData);
                }
            }
        }
    }

    public final void renderEffects(RenderFrameData frame, FboTextureCache cache) {
        Fbo tempFbo = frame.fbo;
        // The renderer manager's return value replaces frame.fbo, so any later read of frame.fbo
        // sees the effect output.
        frame.fbo = ConsumerDispatcher.getRendererManager(dispatcher).rendererExecute(frame, tempFbo, cache);
    }
}
