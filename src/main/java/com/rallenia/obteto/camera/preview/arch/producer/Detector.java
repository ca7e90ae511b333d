/*
 * Runs the detection providers registered with a NodesServer over each camera frame and collects
 * their output in a pooled DetectData. detect hands the frame to detectSync unless the detector is
 * paused. detectSync takes a DetectData from the shared static pool, resets the async providers'
 * countdowns and calls runDetection. runDetection picks providers through getProviders and calls
 * processProvider for each one that reports it needs processing. Results go into a
 * DetectedDataWrapper map, which recycle clears before pooling the object again. setNodesServer
 * must be called before detect or requestDetect, because both read nodesServer without a null
 * check.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import com.rallenia.obteto.camera.core.nodes.AbsNodesAsyncProvider;
import com.rallenia.obteto.camera.core.nodes.NodesNormalProvider;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.MethodTimeUtils;
import com.rallenia.obteto.camera.core.util.SynchronizedPool;
import com.rallenia.obteto.camera.core.util.TraceCompatUtil;
import com.rallenia.obteto.camera.core.util.thread.NamedRunnable;
import com.rallenia.obteto.camera.core.util.thread.ThreadUtils;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

/**
 * 检测执行类
 *
 */
public class Detector implements DetectorInterface {

    /**
     * 并发检测时决栅栏的数量
     */
    public int barrierCount;
    /**
     * 并发检测时执行检测的同步栅栏
     */
    public CyclicBarrier barrier;
    /**
     * 在检测时不断缓存在此集合里根据配置决定是否需要执行的检测器
     */
    public final List providerCache;
    /**
     * When non-null, set through setProviders, getProviders returns this list as it is and skips
     * the interval filtering of async providers.
     */
    public List cachedProviders;
    /**
     * Volatile, so a pause or resume made on one thread is seen by detect running on another.
     */
    public volatile boolean paused;


    /**
     * 唤起 Interval Provider更新结果
     * @return 返回包含目前已有检测结果的标志 标志所对应的检测结果都不为空
     */
    @Override
    public int requestDetect() {
        // Each provider returns a set of bit flags, and OR-ing merges them: 0b001 | 0b100 gives
        // 0b101. The result stays 0 when the server has no provider list or the list is empty.
        int resultTrigger = 0;
        ArrayList<NodesNormalProvider> providers = nodesServer.getNormalProviders();
        if (null != providers) {
            for (NodesNormalProvider provider : providers) {
                resultTrigger = resultTrigger | provider.requestDataForDetect();
            }
        }
        return resultTrigger;
    }

    /**
     * Stored in DetectData.mDetectData. The concurrent map, with initial capacity 8, lets the
     * worker threads in runDetection's parallel branch write without extra locking.
     */
    public static class DetectedDataWrapper {
        public final Map results;

        public DetectedDataWrapper() {
            results = new ConcurrentHashMap<>(8);
        }
    }

    /**
     * @param detectFrameData 数据帧
     * @return detectDatas 返回初步检测结果
     */
    @Override
    public DetectData detect(DetectFrameData detectFrameData) {
        // While paused no provider runs, but the caller still gets an empty pooled DetectData and
        // must recycle it like a normal result.
        if (paused) {
            if (Logger.isLoggable()) {
                Logger.info("Detector", "Stop Detection after onPause() is called.");
            }
            return obtainDetectData();
        } else {
            return detectSync(detectFrameData);
        }
    }

    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    /**
     * Static, so every Detector instance shares this pool, built with size 4. When the pool is
     * empty, obtainDetectData allocates a new object.
     */
    public static SynchronizedPool detectDataPool = new SynchronizedPool<>(4);

    /**
     * The map is cleared first so that a reused DetectData starts empty. The cast assumes
     * mDetectData is a DetectedDataWrapper, as obtainDetectData sets it. A null argument is
     * ignored.
     */
    public void recycle(DetectData detectData) {
        if (detectData != null) {
            ((DetectedDataWrapper) detectData.mDetectData).results.clear();
            detectDataPool.release(detectData);
        }
    }

    /**
     * 依次执行列表中所有的{@link NodesNormalProvider}.
     * @param stateParam 用于检测的原始数据帧信息
     * @param detectData 实体数据对象,用于存放检测结果
     */
    public void runDetection(DetectFrameData stateParam, DetectData detectData) {
        List providers = this.getProviders();
        // prepareBarrier returns true when at most one provider is required, which keeps the
        // sequential branch. Since shouldParallelize returns false, the sequential branch is the
        // one taken.
        if (this.shouldParallelize() && !this.prepareBarrier(providers)) {
            int size = this.activeProviders.size();

            for(int i = 0; i < size; ++i) {
                final NodesNormalProvider activeProvider = (NodesNormalProvider) this.activeProviders.get(i);
                // Each active provider runs on a worker thread and then waits at the barrier. The
                // caller waits too, so with three providers the four-party barrier opens only
                // after all three have finished.
                ThreadUtils.execute2(new NamedRunnable(activeProvider.getName() + "_Count_" + size) {
                    @Override
                    public void doWork() {
                        if (activeProvider.isRequiredProcess()) {
                            Detector.this.processProvider(stateParam, detectData, activeProvider);
                        }

                        Detector.this.awaitBarrier();
                    }
                });
            }

            this.awaitBarrier();
            // The reset readies the barrier for the next frame, because prepareBarrier reuses it
            // while the required count stays the same.
            this.barrier.reset();
        } else {
            // Providers run in list order on the calling thread, and any provider that does not
            // report isRequiredProcess is skipped.
            int size = providers.size();

            for(int i = 0; i < size; ++i) {
                NodesNormalProvider provider = (NodesNormalProvider)providers.get(i);
                if (provider.isRequiredProcess()) {
                    this.processProvider(stateParam, detectData, provider);
                }
            }
        }

    }

    /**
     * Wraps one provider's process call, which writes into detectData. Around it go a trace
     * section, optional per-provider timing in the frame's collector, and method-time logging.
     */
    public final void processProvider(DetectFrameData detectFrameData, DetectData detectData, NodesNormalProvider provider) {
        String providerName = provider.getName();
        TimeConsumingCollector collector = detectFrameData.timeCollector;
        TraceCompatUtil.beginTrace(providerName);
        if (collector != null) {
            collector.startProcess(providerName);
        }

        // The clock is read only when MethodTimeUtils is enabled, and logMethodTime is called
        // under the same check.
        long start = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0L;
        provider.process(detectFrameData, detectData);
        if (MethodTimeUtils.isEnabled()) {
            MethodTimeUtils.logMethodTime(provider, "process", start);
        }

        if (collector != null) {
            collector.endProcess(providerName);
        }

        TraceCompatUtil.endTrace();
    }


    public NodesServer nodesServer;
    public final DetectData detectSync(DetectFrameData frameData) {
        DetectData detectData = this.obtainDetectData();
        TraceCompatUtil.beginTrace("primary_all_required_detections");
        TimeConsumingCollector timeCollector = frameData.timeCollector;
        if (timeCollector != null) {
            timeCollector.startProcess("primary_all_required_detections");
        }

        ArrayList providers = this.nodesServer.getNormalProviders();
        // With no provider list, the empty DetectData is returned at once and no provider runs.
        if (null == providers) {
            Logger.warn("Detector", "run detect but nodesProviders is null");
            return detectData;
        }

        // Async providers get their countdown reset before runDetection, whose getProviders then
        // checks their isIntervalReached.
        for(int i = 0; i < providers.size(); ++i) {
            if (providers.get(i) instanceof AbsNodesAsyncProvider) {
                ((AbsNodesAsyncProvider)providers.get(i)).resetCountdown();
            }
        }

        this.runDetection(frameData, detectData);
        if (timeCollector != null) {
            timeCollector.endProcess("primary_all_required_detections");
        }

        TraceCompatUtil.endTrace();
        return detectData;
    }

    /**
     * Always false, so runDetection never calls prepareBarrier or starts worker threads.
     */
    public final boolean shouldParallelize() {
        return false;
    }

    public ArrayList activeProviders = new ArrayList();

    public void clearActive() {
        this.activeProviders.clear();
    }

    /**
     * Fills activeProviders with the providers that need processing and returns true when there is
     * at most one, telling the caller to stay sequential. Otherwise the barrier has count + 1
     * parties, the extra one being the caller: 3 required providers give a barrier of 4. The
     * barrier is rebuilt only when the count differs from barrierCount.
     */
    public final boolean prepareBarrier(List providers) {
        int size = providers.size();
        this.activeProviders.clear();
        int requiredCount = 0;

        for(int cycles = 0; cycles < size; ++cycles) {
            if (((NodesNormalProvider) providers.get(cycles)).isRequiredProcess()) {
                ++requiredCount;
                this.activeProviders.add(providers.get(cycles));
            }
        }

        if (requiredCount <= 1) {
            return true;
        } else {
            if (null == this.barrier || this.barrierCount != requiredCount) {
                this.barrier = new CyclicBarrier(requiredCount + 1);
                this.barrierCount = requiredCount;
            }

            return false;
        }
    }

    /**
     * An interruption or a broken barrier is printed and swallowed, so the caller goes on even if
     * not every party arrived.
     */
    public final void awaitBarrier() {
        if (null != this.barrier) {
            try {
                this.barrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                e.printStackTrace();
            }
        }

    }

    public Detector() {
        this.cachedProviders = null;
        this.paused = false;
        this.providerCache = new ArrayList();
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    /**
     * A new DetectData gets its DetectedDataWrapper here, and recycle relies on that type.
     */
    public final DetectData obtainDetectData() {
        DetectData detectData = (DetectData) detectDataPool.acquire();
        if (detectData == null) {
            detectData = new DetectData();
            detectData.mDetectData = new DetectedDataWrapper();
        }

        return detectData;
    }

    /**
     * Unless setProviders supplied a fixed list, rebuilds providerCache from the server's normal
     * providers. It keeps each non-async provider and each async provider whose interval is
     * reached. The same list object is returned on every call, so it holds only until the next
     * call.
     */
    public final List getProviders() {
        List providerList = this.cachedProviders;
        if (providerList != null) {
            return providerList;
        } else {
            List providercache = this.nodesServer.getNormalProviders();
            this.providerCache.clear();

            for (int i = 0; i < providercache.size(); ++i) {
                if (!(providercache.get(i) instanceof AbsNodesAsyncProvider) || ((AbsNodesAsyncProvider)providercache.get(i)).isIntervalReached()) {
                    this.providerCache.add(providercache.get(i));
                }
            }
            return this.providerCache;
        }
    }

    /**
     * Passing null restores the interval-based filtering in getProviders.
     */
    public void setProviders(List providers) {
        this.cachedProviders = providers;
    }
}
