/*
 * Counts frames over sampling windows of at least one second and can also aggregate per-stage
 * timing values reported with each frame. Callers invoke updateFps once per frame. It adds up the
 * time between calls, and when the total reaches one second it sets fps to the number of calls in
 * that window, builds a report map, notifies the listener and starts a new window. Timing values
 * are kept per key as AnalysisEntity objects, copied into a pooled report map when a window ends,
 * and the map is returned through recycleTimeConsumingMap. Without a listener nothing is counted.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.util.SynchronizedPool;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 不论是输出FPS还是输入FPS 都应该采用同一套算法，采样周期为1 s
 * 具体策略： 接收到数据后，判断当前采样过程中的逻辑过程已经处理了的时间（不论是否回调）
 * 1. 处理时间 <1,000,000,000 纳秒（1 s），采样过程继续，把当前处理时间记录下来
 * 2. 处理时间 >=1,000,000,000 纳秒（1 s），采样过程结束
 *
 * Fps 统计器
 * 回调频率=采样频率
 */
public final class FpsSampler {

    //记录当前帧采样过程中总的逻辑执行时间，单位纳秒
    private long elapsedTime = 0;
    //FPS 监听器
    private OnFpsUpdateListener listener;
    //FPS 采样名称
    private String name;
    //FPS
    private long fps;
    //FPS 计数器
    private long frameCount = 0;
    //最后接收本次采样数据的时间，单位纳秒
    private Long lastUpdateTime;

    /**
     * 业务方分析数据集合，KEY：业务数据，Value：耗时时间集合
     */
    private HashMap<String, AnalysisEntity> entities = new HashMap<>(16);
    /**
     * 是否需要采集耗时，默认关闭
     */
    private boolean timeConsumingCollectEnabled;
    /**
     * Pool of report maps, created at the first window end while collection is enabled and
     * constructed with size 4.
     */
    private SynchronizedPool<Map<String, AnalysisEntity>> mapPool;
    /**
     * Counts how many times each handed-out report map has been recycled. It is guarded by the
     * pool's lock, and a map's entry is removed when that map goes back to the pool.
     */
    private final Map<Map<String, AnalysisEntity>, Integer> poolUseCounts = new HashMap<>(16);
    private Map<String, AnalysisEntity> currentMap;

    /**
     * 逻辑处理以及累积
     * @param frameTimeConsuming    当前帧内的统计数据
     * @param elapsedTime     采样周期总时间，大于0时记录到max_second_time
     */
    private void accumulateStats(@Nullable Map<String, Long> frameTimeConsuming, long elapsedTime) {
        //更新帧数
        frameCount++;

        // The frame is counted even when it carries no timing data or collection is off, so fps
        // never depends on timing collection.
        if (frameTimeConsuming == null || !timeConsumingCollectEnabled) {
            return;
        }

        //更新采样阶段的渲染流程中各阶段耗时
        for (Entry<String, Long> entry : frameTimeConsuming.entrySet()) {
            String key = entry.getKey();
            AnalysisEntity analysisEntity = entities.get(key);
            // frame_render_interval values are kept as a list in a SecondAnalysisEntity. Every
            // other key gets a plain AnalysisEntity that folds each value into a sum, count, max
            // and min.
            if ("frame_render_interval".equals(key)) {
                if (analysisEntity == null) {
                    analysisEntity = new SecondAnalysisEntity();
                    entities.put(key, analysisEntity);
                }
            } else {
                if (analysisEntity == null) {
                    analysisEntity = new AnalysisEntity();
                    entities.put(key, analysisEntity);
                }
            }

            if (analysisEntity instanceof SecondAnalysisEntity) {
                if ("frame_render_interval".equals(key)) {
                    ((SecondAnalysisEntity) analysisEntity).addRenderInterval(entry.getValue());
                }
            } else {
                analysisEntity.refreshTime(entry.getValue());
            }
        }

        //更新采样阶段，总渲染时间即elapsedTime的最大值
        if (elapsedTime > 0) {
            // Only the call that ends a window passes a positive elapsedTime, so max_second_time
            // gets one sample per window, in milliseconds. For example, a window closing at
            // 1,020,000,000 ns records 1020.
            AnalysisEntity maxSecondAnalysisEntity = entities.get("max_second_time");

            if (maxSecondAnalysisEntity == null) {
                maxSecondAnalysisEntity = new AnalysisEntity();
                entities.put("max_second_time", maxSecondAnalysisEntity);
            }

            maxSecondAnalysisEntity.refreshTime(TimeUtils.nanosToMillis(elapsedTime));
        }

    }

    /**
     * @return 监听器是否设置过
     */
    private boolean hasListener() {
        return listener != null;
    }

    public FpsSampler(String name) {
        this.name = name;
    }

    /**
     * A report map goes back to the pool only after it has been recycled useLimitCount times. With
     * 2, the first call stores a count of 1 and keeps the map out; the second reaches 2 and
     * releases it. A limit of 1 or less releases it on the first call. Nothing happens before the
     * pool exists.
     */
    public void recycleTimeConsumingMap(int useLimitCount, Map<String, AnalysisEntity> timeConsumingMap) {
        if (mapPool != null) {
            synchronized (mapPool.getLock()) {
                if (!poolUseCounts.containsKey(timeConsumingMap)) {
                    poolUseCounts.put(timeConsumingMap, 0);
                }
    
                int current = poolUseCounts.get(timeConsumingMap) + 1;
                if (current < useLimitCount) {
                    poolUseCounts.put(timeConsumingMap, current);
                } else {
                    poolUseCounts.remove(timeConsumingMap);
                    mapPool.release(timeConsumingMap);
                }
            }
        }
    }

    /**
     * 重置FPS信息
     */
    public void resetFps() {
        // Clearing lastUpdateTime makes the next updateFps start a fresh window at zero elapsed
        // time. Timing entities and the pool are left untouched.
        fps = 0;
        lastUpdateTime = null;
        elapsedTime = 0;
        frameCount = 0;
    }

    /**
     * 设置FPS监听器
     * @param listener    FPS监听器
     */
    public void setOnFpsUpdateListener(OnFpsUpdateListener listener) {
        this.listener = listener;
    }

    public void setTimeConsumingCollectEnable(boolean timeConsumingCollectEnable) {
        this.timeConsumingCollectEnabled = timeConsumingCollectEnable;
    }

    /**
     * 更新FPS数据
     * @param timeConsumingMap 流程分析耗时集合
     * @param txszString 以txsz为键上报的字符串
     * @return 采样结束时返回FPS，否则返回-1
     */
    public long updateFps(@Nullable Map<String, Long> timeConsumingMap, String txszString) {
        // Without a listener the call returns at once, so neither frames nor time are recorded.
        if (!hasListener()) {
            return -1;
        }

        //计算出两次数据更新的时间间隔
        long currentTime = TimeUtils.nowNanos();
        // The first call after construction or reset starts with no elapsed time, and later calls
        // add the gap since the previous call. With calls at 0, 0.4, 0.8 and 1.2 s the totals are
        // 0, 0.4, 0.8 and 1.2 s, so the fourth call ends the window with four frames and fps 4.
        if (lastUpdateTime == null) {
            elapsedTime = 0;
        } else {
            elapsedTime += (currentTime - lastUpdateTime);
        }
        lastUpdateTime = currentTime;
        //采样时间达到1秒则结束本次采样并回调，否则继续累积统计数据
        if (elapsedTime >= 1000000000L) {
            //计算采样帧的统计数据
            accumulateStats(timeConsumingMap, elapsedTime);
            fps = frameCount;

            //待发送数据重新组装
            if (timeConsumingCollectEnabled) {
                if (mapPool == null) {
                    mapPool = new SynchronizedPool<>(4);
                }
                // A pooled map still holds entities from an earlier window. They are cleared below
                // so that the hasData filter at the end drops keys that were not refreshed in this
                // window.
                currentMap = mapPool.acquire();
                if (currentMap == null) {
                    currentMap = new HashMap<>(16);
                }
                //清空字段
                for (AnalysisEntity entity: currentMap.values()) {
                    entity.clearEntity();
                }
                // When the closing call carries no timing map, nothing is copied, and the report
                // holds at most the txsz text.
                if (timeConsumingMap != null) {
                    //复制到默认数据
                    Iterator<Entry<String, AnalysisEntity>> iterator = entities.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Entry<String, AnalysisEntity> entry = iterator.next();

                        // Entities with nothing recorded since their last copy are removed from
                        // entities, so a key that stops being reported disappears after one empty
                        // window. A SecondAnalysisEntity is judged by its interval list, and other
                        // types by their count.
                        if ((entry.getValue() instanceof SecondAnalysisEntity
                                && ((SecondAnalysisEntity)entry.getValue()).getRenderIntervalList().size() == 0)
                                || (!(entry.getValue() instanceof SecondAnalysisEntity)
                                && entry.getValue().getCount() == 0)) {
                            iterator.remove();
                            continue;
                        }

                        // Each remaining key gets a report entity of the matching type, reusing
                        // the one already in the pooled map if there is one. The values are copied
                        // and the source is cleared, so the next window starts from zero while the
                        // report keeps this window's values.
                        String key = entry.getKey();
                        AnalysisEntity defaultEntity = null;
                        if (currentMap.containsKey(key)) {
                            defaultEntity = currentMap.get(key);
                        } else {
                            if ("frame_render_interval".equals(key)) {
                                defaultEntity = new SecondAnalysisEntity();
                            } else {
                                defaultEntity = new AnalysisEntity();
                            }

                            currentMap.put(key, defaultEntity);
                        }
                        //更新映射
                        defaultEntity.copy(entry.getValue());
                        //清空原有的
                        entry.getValue().clearEntity();
                    }
                }

                // The txsz text is stored as a StringAnalysisEntity under the txsz key, replacing
                // any earlier text left in a reused map.
                if (!TextUtils.isEmpty(txszString)) {
                    AnalysisEntity data = currentMap.get("txsz");
                    if (data == null) {
                        data = new StringAnalysisEntity();
                    }

                    ((StringAnalysisEntity)data).setStrValue(txszString);
                    currentMap.put("txsz", data);
                }

                //清理默认无效数据
                Iterator<Entry<String, AnalysisEntity>> iterator = currentMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Drops entries with no count, no intervals and no text, including stale ones
                    // left in a reused map.
                    if (!iterator.next().getValue().hasData()) {
                        iterator.remove();
                    }
                }
            }

            if (listener != null) {
                // currentMap is sent only while collection is enabled. With collection disabled,
                // this passes null.
                listener.onFpsUpdate(fps, timeConsumingCollectEnabled ? currentMap : null);
            }

            // Only the frame count and elapsed time restart. lastUpdateTime is kept, so the next
            // window is measured from this call.
            frameCount = 0;
            elapsedTime = 0;
            return fps;
        } else {
            // Inside a window, stats are accumulated with an elapsed time of 0, so max_second_time
            // is left unchanged.
            accumulateStats(timeConsumingMap, 0);
        }

        return -1;
    }

    /**
     * Keeps the running sum, count, maximum and minimum of the values added through refreshTime.
     * min starts at Long.MAX_VALUE and max at 0, so the first value sets both.
     */
    public static class AnalysisEntity implements Serializable {
        private long sumTimeConsuming;//指定渲染流程时间之和
        private long maxTimeConsuming = 0;
        private long minTimeConsuming = Long.MAX_VALUE;
        private int count;//渲染流程累积次数
        private String reportMainKey;
        private String reportCountKey;
        private String reportMaxKey;

        public AnalysisEntity() {

        }

        public void refreshTime(long newTimeConsuming) {
            refreshTime(newTimeConsuming, 1);
        }

        /**
         * count grows by one on each call.
         */
        public void refreshTime(long newTimeConsuming, int newCount) {
            sumTimeConsuming += newTimeConsuming;
            count++;
            if (newTimeConsuming >= maxTimeConsuming) {
                maxTimeConsuming = newTimeConsuming;
            }
            if (newTimeConsuming < minTimeConsuming) {
                minTimeConsuming = newTimeConsuming;
            }
        }

        public void clearEntity() {
            sumTimeConsuming = 0;
            count = 0;
            minTimeConsuming = Long.MAX_VALUE;
            maxTimeConsuming = 0;
        }

        public void copy(AnalysisEntity entity) {
            if (entity != null) {
                this.count = entity.count;
                this.sumTimeConsuming = entity.sumTimeConsuming;
                this.maxTimeConsuming = entity.maxTimeConsuming;
                this.minTimeConsuming = entity.minTimeConsuming;
            }
        }

        /**
         * Derives three report key names from one base key; for example, fps gives fps, fps_count
         * and fps_max.
         */
        public void generateReportKey(String key) {
            reportMainKey = key;
            reportCountKey = key + "_count";
            reportMaxKey = key + "_max";
        }

        public int getCount() {
            return count;
        }

        public long getMaxTimeConsuming() {
            return maxTimeConsuming;
        }

        public long getMinTimeConsuming() {
            return minTimeConsuming;
        }

        public String getReportCountKey() {
            return reportCountKey;
        }

        public String getReportMainKey() {
            return reportMainKey;
        }

        public String getReportMaxKey() {
            return reportMaxKey;
        }

        public long getSumTimeConsuming() {
            return sumTimeConsuming;
        }

        public boolean hasData() {
            return count > 0;
        }

        public void plus(AnalysisEntity entity) {
            this.sumTimeConsuming += entity.sumTimeConsuming;
            this.count += entity.count;
            if (entity.maxTimeConsuming >= this.maxTimeConsuming) {
                this.maxTimeConsuming = entity.maxTimeConsuming;
            }
            if (entity.minTimeConsuming < this.minTimeConsuming) {
                this.minTimeConsuming = entity.minTimeConsuming;
            }
        }

        /**
         * Sets a single total and forces count to 1, so hasData becomes true even for a total of
         * 0.
         */
        public void setSumTimeConsuming(long sumTimeConsuming) {
            this.sumTimeConsuming = sumTimeConsuming;
            this.count = 1;
        }
    }

    public interface OnFpsUpdateListener {
        void onFpsUpdate(long fps, @Nullable Map<String, AnalysisEntity> frameTimeConsuming);
    }
}
