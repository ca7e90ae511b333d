/*
 * Routes each rendered frame on the GL render thread. processFbo hands the FBO result first to a
 * frame forwarder and then to a dispatch handler. outputTexture draws the final texture into every
 * registered output receiver, but only when the frame's stream id matches. Receivers can be added
 * or removed from any thread: off the render thread the change is posted to the GL thread, or
 * applied directly to the list under mRenderLock when that thread is unavailable. Engine lifecycle
 * calls set up or release the GL state of all receivers and notify node observers, while
 * mMakeCurrentPending records that the receiver set changed so readiness is rechecked before the
 * next draw.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.NodesTextureProvider;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesDrawSceneObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesGLStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.MethodTimeUtils;
import com.rallenia.obteto.camera.core.util.TraceCompatUtil;
import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.arch.data.frame.EffectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;
import com.rallenia.obteto.camera.preview.arch.render.listener.RenderFrameForwarder;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * 用于分发管理纹理消费者的类
 */
@SuppressWarnings({"WeakerAccess", "AlibabaClassShouldExtendNoOperationBaseClass"})
public class ConsumerDispatcher implements TextureOutputListener, FboProcessor {

    // Listeners registered through addFrameFlowListener; this list is not guarded by mRenderLock.
    public final List<DetectedDataListener> mFrameFlowListeners = new ArrayList<>();

    /**
     * 整个对象树的{@link EglCore}管理
     */
    public final EglEngineProvider mEglEngineProvider;
    // Set true whenever the receiver list changes; outputTexture then checks isReady on the next
    // frame and clears the flag at the first receiver it visits.
    public boolean mMakeCurrentPending = true;
    public NodesServer mNodesServer;
    // Starts at -1, and checkStreamId only accepts values above zero, so outputTexture drops every
    // frame until a positive id is set.
    public int mExpectedStreamId = -1;
    // Created fresh by notifyGLResourceInit and set to null by notifyGLResourceRelease, so it is
    // non-null only between engine prepare and engine stop.
    public EffectFrameData mEffectFrameData;

    /**
     * 用于{@link #addOutputReceiver(AbsTextureOutputReceiver)}与引擎生命周期回调之间同步的锁对象
     */
    public final Object mRenderLock = new Object();
    // Must stay declared before mConsumers: field initializers run in order, so
    // createDefaultConsumers adds this instance rather than null.
    public FboProcessor mBufferProcessor = new FrameDispatchHandler(this);
    public List<FboProcessor> mConsumers = createDefaultConsumers();
    // Changed on the render thread, and changed under mRenderLock from other threads when the GL
    // thread cannot take the task.
    public final List<AbsTextureOutputReceiver> mOutputReceivers = new ArrayList<>();
    public RendererManager mRendererManager = new RendererManager();
    // Volatile so a write from setEngineListenerAttached on any thread is seen by the render
    // thread; while false, receivers are added or removed without initGl or release.
    public volatile boolean mEngineListenerAttached;

    public ConsumerDispatcher(@NonNull EglEngineProvider eglEngineProvider) {
        this.mEglEngineProvider = eglEngineProvider;
    }

    public static List<DetectedDataListener> getFrameFlowListeners(ConsumerDispatcher dispatcher) {
        return dispatcher.mFrameFlowListeners;
    }

    public static RendererManager getRendererManager(ConsumerDispatcher dispatcher) {
        return dispatcher.mRendererManager;
    }

    // Static wrapper around the private processNodeTextures, so code holding a dispatcher instance
    // can run node texture processing.
    public static void runNodeTextureProcessing(ConsumerDispatcher dispatcher, RenderFrameData renderFrameData) {
        dispatcher.processNodeTextures(renderFrameData);
    }

    public static void addOutputReceiverOnRenderThread(ConsumerDispatcher dispatcher, AbsTextureOutputReceiver outputReceiver) {
        dispatcher.handleAddOutputReceiver(outputReceiver);
    }

    public static boolean isExpectedStream(ConsumerDispatcher dispatcher, long streamId) {
        return dispatcher.checkStreamId(streamId);
    }

    // Returns the value it stores so a caller can use the assignment inline.
    public static boolean setMakeCurrentPending(ConsumerDispatcher dispatcher, boolean pending) {
        dispatcher.mMakeCurrentPending = pending;
        return pending;
    }

    public static NodesServer getNodesServer(ConsumerDispatcher dispatcher) {
        return dispatcher.mNodesServer;
    }

    public static void removeOutputReceiverOnRenderThread(ConsumerDispatcher dispatcher, AbsTextureOutputReceiver outputReceiver) {
        dispatcher.handleRemoveOutputReceiver(outputReceiver);
    }

    public static EffectFrameData getEffectFrameData(ConsumerDispatcher dispatcher) {
        return dispatcher.mEffectFrameData;
    }

    /**
     * 创建默认的消费者调度数据处理列表
     */
    public final List<FboProcessor> createDefaultConsumers() {
        // List order is the order processFbo calls them: the forwarder, whose callback is a
        // RenderFrameListener bound to this dispatcher, runs before mBufferProcessor.
        List<FboProcessor> consumers = new ArrayList<>();

        RenderFrameForwarder forwarder = new RenderFrameForwarder();
        consumers.add(forwarder);
        forwarder.setCallback(new RenderFrameListener(this));

        consumers.add(mBufferProcessor);
        return consumers;
    }

    @Override
    public void outputTexture(RenderTexturePrograms traceId, RenderFrameData renderFrameData, int externalTexture) {
        // Compares the frame's inputTimestamp with the expected stream id; with mExpectedStreamId
        // of 5, a frame stamped 5 is drawn and one stamped 6 is dropped before any receiver sees
        // it.
        if (!checkStreamId(renderFrameData.inputTimestamp)) {
            Logger.debug("ConsumerDispatcher", "outputTexture stream data is invalid stream");
            return;
        }
        // Receivers are drawn in the order they were added.
        int size = mOutputReceivers.size();
        for (int i = 0; i < size; i++) {
            AbsTextureOutputReceiver outputReceiver = mOutputReceivers.get(i);
            //TimeConsuming
            TimeConsumingCollector consumingCollector = renderFrameData.timeCollector;
            if (consumingCollector != null) {
                consumingCollector.startProcess(outputReceiver.getName());
            }

            // With more than one receiver, every receiver is checked for readiness on every frame;
            // with a single receiver, the check happens only on the first frame after the list
            // changed. For example, after one receiver is added, frame one calls isReady and
            // clears the flag, and later frames draw straight away.
            if (mMakeCurrentPending || size > 1) {
                if (mMakeCurrentPending) {
                    mMakeCurrentPending = false;
                }
                // A receiver that is not ready is skipped for this frame only.
                if (!outputReceiver.isReady()) {
                    Logger.warn("ConsumerDispatcher", "onOutPutTexture makeCurrent failed!" + outputReceiver);
                    continue;
                }
            }

            outputReceiver.drawFrame(traceId, renderFrameData, externalTexture);

            consumingCollector = renderFrameData.timeCollector;
            if (consumingCollector != null) {
                consumingCollector.endProcess(outputReceiver.getName());
            }
        }
    }

    @Override
    public void processFbo(RenderFrameData renderFrameData, FboTextureCache fboTextureCache) {
        // Each consumer from createDefaultConsumers receives the same frame and cache, in list
        // order.
        int size = mConsumers.size();
        for (int i = 0; i < size; i++) {
            mConsumers.get(i).processFbo(renderFrameData, fboTextureCache);
        }
    }

    public void recycleRenderers() {
        mRendererManager.recycleRenders();
    }

    // A value of zero or below makes checkStreamId reject every frame.
    public void setExpectedStreamId(int expectedStreamId) {
        this.mExpectedStreamId = expectedStreamId;
    }

    public void setNodesServer(NodesServer nodesServer) {
        this.mNodesServer = nodesServer;
    }

    public void setTexturePrograms(RenderTexturePrograms texturePrograms) {
        mRendererManager.setTexturePrograms(texturePrograms);
    }

    /**
     * 在渲染线程上直接添加；否则投递到GL线程添加，GL线程不可用时直接加入列表
     */
    public void addOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "begin addOutputReceiver");
        }
        long startTime = System.currentTimeMillis();
        // The lock keeps the fallback list edit from interleaving with onEnginePrepareAfter and
        // onEngineStopBefore, which iterate the receivers under the same lock.
        synchronized (mRenderLock) {
            // On the GL thread the add runs immediately, including initGl when the engine is
            // ready.
            if (mEglEngineProvider.isCurrentThread()) {
                handleAddOutputReceiver(outputReceiver);
                if (Logger.isEnabled()) {
                    Logger.debug("ConsumerDispatcher", "added in this render thread");
                }
            } else {
                // Unlike removeOutputReceiver, no barrier is awaited here, so this method does not
                // wait for the posted add. If posting fails because the GL thread is unavailable,
                // the receiver only joins the list; onEnginePrepareAfter later calls initGl on it
                // along with every other receiver.
                if (!postOnGlThread(new AddOutputReceiverTask(this,outputReceiver))){
                    if (mOutputReceivers.contains(outputReceiver)) {
                        Logger.debug("ConsumerDispatcher", "handleAddOutputReceiver failed, it was added!");
                        return;
                    }
                    mMakeCurrentPending = true;
                    mOutputReceivers.add(outputReceiver);
                }
            }
        }
        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "addOutputReceiver cost time:" + (System.currentTimeMillis() - startTime));
        }
    }

    // Runs on the GL thread. Adding the same receiver twice does nothing. Otherwise the receiver
    // is appended and flagged for a readiness check. initGl runs only when the EGL core is
    // available and the engine listener is attached; in any other case the receiver waits for
    // onEnginePrepareAfter.
    public final void handleAddOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "handleAddOutputReceiver:" + outputReceiver);
        }
        if (mOutputReceivers.contains(outputReceiver)) {
            Logger.debug("ConsumerDispatcher", "handleAddOutputReceiver failed, it was added!");
            return;
        }
        mMakeCurrentPending = true;
        mOutputReceivers.add(outputReceiver);

        if (!mEglEngineProvider.checkEglCoreAvailable()) {
            if (Logger.isEnabled()) {
                Logger.debug("ConsumerDispatcher", "the curr state is " + mEglEngineProvider.getEngineState()
                        + ",it isn't required to release the output gl resource");
            }
            return;
        }

        if (!mEngineListenerAttached) {
            if (Logger.isEnabled()) {
                Logger.info("ConsumerDispatcher", "add a receiver success,but eglEngineListener is not exists" +
                        ",do not notify outputReceiver to prepare gl resource");
            }
            return;
        }
        // Falls back to the shared EGL core when the provider has no core of its own.
        EglCore eglCore = mEglEngineProvider.getEglCore() == null
                ? mEglEngineProvider.getShareEglCore() : mEglEngineProvider.getEglCore();
        outputReceiver.initGl(eglCore);
    }

    /**
     * 移除一个输出接收者，非渲染线程调用时会同步等待GL线程完成移除
     *
     * @param outputReceiver 渲染输出接收者
     */
    public void removeOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        long startTime = TimeUtils.nowNanos();
        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "[MainLock]removeOutputReceiver begin :" + Thread.currentThread().getName()
                    + " obj:" + outputReceiver);
        }

        if (mEglEngineProvider.isCurrentThread()) {
            handleRemoveOutputReceiver(outputReceiver);
            if (Logger.isEnabled()) {
                Logger.debug("ConsumerDispatcher", "removed in this render thread");
            }
        } else {

            /*
            移除操作需要进行GL资源的相关操作，应当放在GL线程操作
             */
            CyclicBarrier barrier = new CyclicBarrier(2);
            // The barrier has two parties and this thread is one of them, so await returns only
            // once a second party, such as the posted task holding the barrier, reaches it. An
            // interrupt or a broken barrier is logged, and the method returns without confirming
            // the removal.
            if (postOnGlThread(new RemoveOutputReceiverTask(this, outputReceiver, barrier))) {
                try {
                    if (Logger.isEnabled()) {
                        Logger.debug("ConsumerDispatcher", "[MainLock]removeOutputReceiver wait");
                    }
                    barrier.await();
                } catch (InterruptedException | BrokenBarrierException e) {
                    Logger.error("ConsumerDispatcher", e);
                    e.printStackTrace();
                }
            }else{
                // With no GL thread, the receiver is simply dropped from the list under the lock,
                // without release; the flag is set only if the receiver was present.
                synchronized (mRenderLock) {
                    if (mOutputReceivers.remove(outputReceiver)) {
                        mMakeCurrentPending = true;
                    }
                }
                if (Logger.isEnabled()){
                    Logger.warn("ConsumerDispatcher","remove outputReceiver but gl thread not create, removed in this thread");
                }
            }
        }

        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "[MainLock]removeOutputReceiver cost time:" + TimeUtils.nanosToMillis(TimeUtils.nowNanos() - startTime));
        }
    }

    // Runs on the GL thread. Removing an unknown receiver does nothing. After removal, release
    // runs only when the EGL core is available and the listener is attached. When the last
    // receiver is gone, syncMakeDefaultEglCurrent switches to the default context, but that step
    // is skipped whenever the core is unavailable.
    public final void handleRemoveOutputReceiver(AbsTextureOutputReceiver outputReceiver) {
        Logger.debug("ConsumerDispatcher", "handleRemoveOutputReceiver");
        if (!mOutputReceivers.remove(outputReceiver)) {
            Logger.debug("ConsumerDispatcher", "handleRemoveOutputReceiver failed, it is not exist!");
            return;
        }
        mMakeCurrentPending = true;
        if (!mEglEngineProvider.checkEglCoreAvailable()) {
            if (Logger.isEnabled()) {
                Logger.debug("ConsumerDispatcher", "the curr state is " + mEglEngineProvider.getEngineState()
                        + ",it isn't required to release the output gl resource");
            }
            return;
        }
        if (mEngineListenerAttached) {
            outputReceiver.release();
        } else {
            if (Logger.isEnabled()) {
                Logger.info("ConsumerDispatcher", "remove a receiver success,but eglEngineListener is not exists" +
                        ",do not notify outputReceiver to release gl resource");
            }
        }

        if (mOutputReceivers.size() == 0) {
            mEglEngineProvider.syncMakeDefaultEglCurrent();
        }
    }

    public void setRenderers(RendererManager.Renderer... renderers) {
        mRendererManager.setRenderers(renderers);
    }

    public void setEngineListenerAttached(boolean attached) {
        this.mEngineListenerAttached = attached;
    }

    // Called after the engine prepares. Every receiver gets initGl with the new core under the
    // lock, then node observers are told outside it. This is where receivers added while the GL
    // thread was down get their GL setup.
    public void onEnginePrepareAfter(EglCore eglCore) {
        synchronized (mRenderLock) {
            if (Logger.isEnabled()) {
                Logger.debug("ConsumerDispatcher", "[LifeCycle]start onEnginePrepareAfter");
            }
            int size = mOutputReceivers.size();
            for (int i = 0; i < size; i++) {
                mOutputReceivers.get(i).initGl(eglCore);
            }
        }
        notifyGLResourceInit();
        if (Logger.isEnabled()) {
            Logger.debug("ConsumerDispatcher", "[LifeCycle]end onEnginePrepareAfter");
        }
    }

    // Teardown reverses the prepare order, all under the lock: node observers are notified and
    // mEffectFrameData is cleared first, then every receiver releases its GL resources. Receivers
    // stay in the list, so the next onEnginePrepareAfter sets them up again.
    public void onEngineStopBefore() {
        synchronized (mRenderLock) {
            if (Logger.isEnabled()) {
                Logger.debug("ConsumerDispatcher", "[LifeCycle]start onEngineStopBefore");
            }
            notifyGLResourceRelease();
            for (AbsTextureOutputReceiver outputReceiver : mOutputReceivers) {
                outputReceiver.release();
            }
        }
    }

    // Replaces mEffectFrameData on every call, even without a nodes server. Only observers
    // implementing NodesGLStatusObserver are notified, in list order.
    public final void notifyGLResourceInit() {
        // 创建EffectFrameData
        mEffectFrameData = new EffectFrameData();
        if (mNodesServer != null) {
            ArrayList<?> lstObservers = mNodesServer.getObservers();
            for (int i = 0; i < lstObservers.size(); i++) {
                if (lstObservers.get(i) instanceof NodesGLStatusObserver) {
                    ((NodesGLStatusObserver) lstObservers.get(i)).onGLResourceInit();
                }
            }
        }
    }

    // Clears mEffectFrameData before notifying, so getEffectFrameData returns null from here until
    // the next init.
    public final void notifyGLResourceRelease() {
        mEffectFrameData = null;
        if (mNodesServer != null) {
            ArrayList<?> lstObservers = mNodesServer.getObservers();
            for (int i = 0; i < lstObservers.size(); i++) {
                if (lstObservers.get(i) instanceof NodesGLStatusObserver) {
                    ((NodesGLStatusObserver) lstObservers.get(i)).onGLResourceRelease();
                }
            }
        }
    }

    /**
     * 添加一个渲染拦截器
     *
     */
    public void addRenderInterceptor(RendererManager.RenderInterceptor interceptor) {
        mRendererManager.addRenderInterceptor(interceptor);
    }

    /**
     * 移除一个渲染拦截器
     *
     */
    public void removeRenderInterceptor(RendererManager.RenderInterceptor interceptor) {
        mRendererManager.removeRenderInterceptor(interceptor);
    }

    public void addFrameFlowListener(DetectedDataListener frameFlowListener) {
        mFrameFlowListeners.add(frameFlowListener);
    }

    // Only InternalNodesDrawSceneObserver observers get the scene, and with no nodes server
    // nothing happens. Time is measured only while MethodTimeUtils is enabled.
    public void notifySceneChanged(DrawScene scene) {
        if (mNodesServer == null) {
            return;
        }
        ArrayList<?> lstObservers = mNodesServer.getObservers();
        for (int i = 0; i < lstObservers.size(); i++) {
            if (!(lstObservers.get(i) instanceof InternalNodesDrawSceneObserver)) {
                continue;
            }
            long startTime = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            ((InternalNodesDrawSceneObserver) lstObservers.get(i)).onSceneChangedBeforeRender(scene);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodTime(lstObservers.get(i),"renderProcessSceneChanged", startTime);
            }
        }
    }

    // Frame flow listener that also receives the detection result and state once detection
    // dispatch ends, on the render thread.
    public interface DetectedDataListener extends AbsRenderPartner.FrameFlowListener {

        /**
         * 在render线程被调用
         *
         * @param detectData    算法识别数据
         * @param detectedState 识别状态
         */
        @RenderThread
        void dispatchDetectedDataEnd(DetectData detectData, boolean detectedState);
    }


    // Runs processTexture on each provider that asks for it, in provider order. Each call is
    // wrapped in a trace section and a timing span named after the provider. Providers whose
    // isRequiredProcessTexture returns false are skipped without tracing.
    private void processNodeTextures(RenderFrameData renderFrameData) {
        if (mNodesServer != null) {
            ArrayList<NodesTextureProvider> arrayList = mNodesServer.getTextureProviders();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                NodesTextureProvider textureProvider = arrayList.get(i);
                if (!textureProvider.isRequiredProcessTexture()) {
                    continue;
                }
                String processTextureName = textureProvider.getName();
                TraceCompatUtil.beginTrace(processTextureName);

                TimeConsumingCollector consumingCollector = renderFrameData.timeCollector;
                if (consumingCollector != null) {
                    consumingCollector.startProcess(processTextureName);
                }
                long startTime = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                textureProvider.processTexture(renderFrameData);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodTime(arrayList.get(i), "processTexture", startTime);
                }
                consumingCollector = renderFrameData.timeCollector;
                if (consumingCollector != null) {
                    consumingCollector.endProcess(processTextureName);
                }
                TraceCompatUtil.endTrace();
            }
        }
    }

    // Non-positive expected ids never match: with the default -1, even a stream id of -1 returns
    // false.
    public final boolean checkStreamId(long streamId) {
        return mExpectedStreamId > 0 && streamId == mExpectedStreamId;
    }

    // Returns false without posting when the GL thread is unavailable; callers then apply the
    // change on their own thread instead.
    public boolean postOnGlThread(Runnable runnable) {
        boolean r = mEglEngineProvider.checkThreadAvailable();
        if (r) {
            mEglEngineProvider.postOnThread(runnable);
            return true;
        }
        return false;
    }

    // Forces the next outputTexture to recheck receiver readiness even if the receiver list is
    // unchanged.
    public void markMakeCurrentPending() {
        this.mMakeCurrentPending = true;
    }

}
